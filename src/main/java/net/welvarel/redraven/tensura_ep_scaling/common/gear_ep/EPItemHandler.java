/*
 * Keeps a static table that maps item registry names to EPItem settings, read from JSON files in
 * three data folders. reload clears the table and loads gear_existence, then
 * epscaling_item_groups, then epscaling_items. parseObject skips names already in the table, so
 * earlier sources take priority over later ones. init fills the table at server start, the reload
 * command rebuilds it, and hasEP and getItemEP are the lookups used by ItemUtils and ItemEvoEvent.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.gear_ep;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.welvarel.redraven.tensura_ep_scaling.common.ItemUtils;

public class EPItemHandler {
    /**
     * Keyed by registry name, so every lookup goes through arch$registryName().
     */
    private static final HashMap<ResourceLocation, EPItem> EP_ITEMS = new HashMap<>();

    private static void parseObject(JsonObject jsonObject){
        // A missing key makes get return null and the call throw; the loader's catch then skips
        // the file, or the rest of its group.
        double startingEP = jsonObject.get("startingEP").getAsDouble();
        double maxEP = jsonObject.get("maxEP").getAsDouble();
        double epGain = jsonObject.get("epGain").getAsDouble();
        Item item = ItemUtils.getItem(ResourceLocation.parse(jsonObject.get("item").getAsString()));
        Item evoItem = Items.AIR;

        if(jsonObject.has("evoItem")){
            evoItem = ItemUtils.getItem(ResourceLocation.parse(jsonObject.get("evoItem").getAsString()));
            // An unknown evolution id falls back to AIR, which means no evolution.
            if(evoItem == null) evoItem = Items.AIR;
        }

        if(item == null) return;
        // First entry wins: an item already loaded from gear_existence or an earlier file keeps
        // its settings.
        if(EP_ITEMS.containsKey(item.arch$registryName())) return;

        EP_ITEMS.put(item.arch$registryName(),
                new EPItem(item, evoItem,startingEP, maxEP, epGain)
        );
        System.out.println("ADDED ITEM [" + item.arch$registryName() + "] TO EP ITEMS");
    }

    public static void loadTensuraGear(ResourceManager resourceManager){
        // Collects every .json under this folder, across all namespaces.
        Map<ResourceLocation, Resource> resources = resourceManager.listResources("gear_existence", (path) -> path.getPath().endsWith(".json"));
        resources.forEach((id, resource) -> {
            try(BufferedReader reader = resource.openAsReader()){
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();

                // This format uses different fields: type, minEP (used as the starting EP) and
                // maxEP, with no epGain.
                Item item = ItemUtils.getItem(ResourceLocation.parse(json.get("type").getAsString()));
                double startingEP = json.get("minEP").getAsDouble();
                double maxEP = json.get("maxEP").getAsDouble();

                // Returning from the lambda skips only this file.
                if(item == null) return;

                Item evoItem = Items.AIR;

                if(json.has("evolution")){
                    evoItem = ItemUtils.getItem(ResourceLocation.parse(json.get("evolution").getAsString()));
                    if(evoItem == null) evoItem = Items.AIR;
                }

                // put overwrites, so a later gear file for the same item replaces an earlier one.
                EP_ITEMS.put(item.arch$registryName(), new EPItem(item, evoItem, startingEP, maxEP, true));
                System.out.println("ADDED ITEM [" + item.arch$registryName() + "] TO EP ITEMS");
            }catch (Exception e){
                // A parse error is logged and loading continues with the remaining files.
                e.printStackTrace();
            }
        });
    }

    public static void loadGroupItems(ResourceManager resourceManager){
        Map<ResourceLocation, Resource> resources = resourceManager.listResources("epscaling_item_groups", (path) -> path.getPath().endsWith(".json"));
        resources.forEach((id, resource) -> {
            try (BufferedReader reader = resource.openAsReader()){
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();

                // A bad entry throws out of the loop, so later entries in the same file are
                // skipped while earlier ones stay added.
                JsonArray group = root.getAsJsonArray("group");
                for(JsonElement element : group){
                    parseObject(element.getAsJsonObject());
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        });
    }

    public static void loadItems(ResourceManager resourceManager){
        Map<ResourceLocation, Resource> resources = resourceManager.listResources("epscaling_items", (path) -> path.getPath().endsWith(".json"));
        resources.forEach((id, resource) -> {
            try(BufferedReader reader = resource.openAsReader()){
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                parseObject(json);
            }catch(Exception e){
                e.printStackTrace();
            }
        });
    }

    public static boolean hasEP(Item item){
        return EP_ITEMS.containsKey(item.arch$registryName());
    }

    public static EPItem getItemEP(Item item){
        // Returns null for items with no entry.
        if(!hasEP(item)) return null;

        return EP_ITEMS.get(item.arch$registryName());
    }

    public static void reload(ResourceManager resourceManager){
        // Clearing first removes entries whose files are gone; loading order then sets priority.
        EP_ITEMS.clear();
        loadTensuraGear(resourceManager);
        loadGroupItems(resourceManager);
        loadItems(resourceManager);
    }

    public static void init(MinecraftServer server){
        reload(server.getResourceManager());
    }
}

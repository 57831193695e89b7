/*
 * Checks how the mod reads its JSON data and how the reload command rereads it. Each test gets a
 * fresh temporary folder laid out as namespace/folder/name.json under the namespace t, with the
 * folders gear_existence, epscaling_item_groups and epscaling_items. The test writes files there,
 * starts a server over the folder so the mod's start hook runs, and then asks EPItemHandler what
 * it holds for each item.
 */
package net.welvarel.redraven.tensura_ep_scaling;

import static example.ExampleHost.DISPATCHER;
import static example.ExampleHost.item;
import static example.ExampleHost.startServer;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Items;
import net.welvarel.redraven.tensura_ep_scaling.common.gear_ep.EPItem;
import net.welvarel.redraven.tensura_ep_scaling.common.gear_ep.EPItemHandler;
import net.welvarel.redraven.tensura_ep_scaling.common.items.TestItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
    @TempDir
    Path data;

    private void write(String path, String json) throws IOException {
        Path file = data.resolve(path);
        // The relative path nests a namespace and a folder, so the parent directories must exist
        // before writing.
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
    }

    private static EPItem entry(String id) {
        // Gives null for an item with no entry, which the assertions use to show that an item was
        // left out.
        return EPItemHandler.getItemEP(item(id));
    }

    @Test
    void startRegistersTestItem() {
        // Registered under the mod's namespace when ExampleHost constructs the mod.
        assertInstanceOf(TestItem.class, item("tensura_ep_scaling:test_item"));
    }

    @Test
    void serverStartLoadsAllThreeFoldersInOrderAndSkipsBadEntries() throws IOException {
        // b.json is read after a.json, since files come in name order, and its values win. Its
        // unknown evolution "nope" leaves AIR, and the broken c.json is skipped without stopping
        // the load.
        write("t/gear_existence/a.json", "{\"type\":\"iron_sword\",\"minEP\":1,\"maxEP\":100}");
        write("t/gear_existence/b.json", "{\"type\":\"iron_sword\",\"minEP\":2,\"maxEP\":200,\"evolution\":\"nope\"}");
        write("t/gear_existence/c.json", "{");
        // The group gives diamond_sword a maxEP of 10 and an epGain of 0.5, which it keeps
        // although d.json gives 99. The netherite entry has no values, and the test_item entry
        // leaves no entry for that item at all.
        write("t/epscaling_item_groups/g.json", "{\"group\":["
                + "{\"item\":\"iron_sword\",\"startingEP\":1,\"maxEP\":7,\"epGain\":1},"
                + "{\"item\":\"diamond_sword\",\"startingEP\":1,\"maxEP\":10,\"epGain\":0.5,\"evoItem\":\"nope\"},"
                + "{\"item\":\"netherite_sword\"},"
                + "{\"item\":\"tensura_ep_scaling:test_item\",\"startingEP\":1,\"maxEP\":20,\"epGain\":1}]}");
        write("t/epscaling_items/d.json", "{\"item\":\"diamond_sword\",\"startingEP\":1,\"maxEP\":99,\"epGain\":1}");
        // e.json has no epGain, and netherite_sword ends with z.json's maxEP of 30.
        write("t/epscaling_items/e.json", "{\"item\":\"netherite_sword\",\"startingEP\":1,\"maxEP\":40}");
        write("t/epscaling_items/f.json", "{\"item\":\"nope\",\"startingEP\":1,\"maxEP\":50,\"epGain\":1}");
        write("t/epscaling_items/z.json", "{\"item\":\"netherite_sword\",\"startingEP\":1,\"maxEP\":30,\"epGain\":1}");
        startServer(data);

        EPItem gear = entry("iron_sword");
        assertTrue(gear.isTensuraItem());
        // iron_sword keeps b.json's values (minEP 2, maxEP 200), not a.json's and not the group's
        // maxEP of 7.
        assertEquals(2, gear.getStartingEP());
        assertEquals(200, gear.getMaxEP());
        assertEquals(Items.AIR, gear.getEvolution());
        assertEquals(Items.AIR, entry("diamond_sword").getEvolution());
        assertEquals(10, entry("diamond_sword").getMaxEP());
        assertEquals(0.5, entry("diamond_sword").getEPGain());
        assertEquals(30, entry("netherite_sword").getMaxEP());
        assertNull(entry("tensura_ep_scaling:test_item"));
    }

    @Test
    void reloadCommandRereadsDataForGamemastersOnly() throws Exception {
        write("t/epscaling_items/one.json", "{\"item\":\"iron_sword\",\"startingEP\":1,\"maxEP\":10,\"epGain\":1}");
        MinecraftServer server = startServer(data);
        // The data changes after the server has started, so only a reload can see two.json or drop
        // one.json.
        Files.delete(data.resolve("t/epscaling_items/one.json"));
        write("t/epscaling_items/two.json", "{\"item\":\"diamond_sword\",\"startingEP\":1,\"maxEP\":10,\"epGain\":1}");

        // At level 0 the dispatcher refuses the command and the old data stays loaded.
        assertThrows(CommandSyntaxException.class, () -> DISPATCHER.execute("reloadScalingEP", new CommandSourceStack(server, 0)));
        assertNotNull(entry("iron_sword"));
        // At gamemaster level 2 the command returns 1 and the data is replaced, not merged:
        // iron_sword is gone and diamond_sword is present.
        assertEquals(1, DISPATCHER.execute("reloadScalingEP", new CommandSourceStack(server, 2)));
        assertNull(entry("iron_sword"));
        assertNotNull(entry("diamond_sword"));
    }
}

// Stand-in for Minecraft's ResourceManager: reads a folder laid out like a data pack's data/,
// where <namespace>/<folder>/<name>.json has the id namespace:folder/name.json.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final Path dataFolder;

    public ResourceManager(Path dataFolder) {
        this.dataFolder = dataFolder;
    }

    public Map<ResourceLocation, Resource> listResources(String folder, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        try (Stream<Path> files = Files.walk(dataFolder)) {
            files.filter(Files::isRegularFile).forEach(file -> {
                Path relative = dataFolder.relativize(file);
                // Compares the folder with a single path name, so a multi-segment folder such as
                // tags/items never matches here, unlike in Minecraft's manager.
                if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals(folder)) return;
                String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
                ResourceLocation id = new ResourceLocation(relative.getName(0).toString(), path);
                if (filter.test(id)) found.put(id, new Resource(file));
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}

// Stand-in for Minecraft's RegistryAccess: serves the built-in registries plus biomes and jukebox songs (a few vanilla biomes and data/<ns>/... JSON on the classpath).
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.level.biome.Biome;

public class RegistryAccess implements HolderLookup.Provider {
    private static final Map<String, Float> VANILLA_BIOMES = Map.of("plains", 0.8F, "cherry_grove", 0.5F, "snowy_slopes", -0.3F, "snowy_plains", 0.0F, "the_nether", 2.0F, "the_end", 0.5F);
    private final Map<ResourceKey<?>, Registry<?>> loaded = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        for (Registry<?> r : BuiltInRegistries.ALL) if (r.key().equals(key)) return (Registry<T>) r;
        return (Registry<T>) loaded.computeIfAbsent(key, k -> {
            if (k.equals(Registries.BIOME)) {
                Registry<Biome> r = new Registry<>(Registries.BIOME);
                new TreeMap<>(VANILLA_BIOMES).forEach((id, t) -> {
                    // Every biome here gets precipitation and a 0.5 downfall, while in vanilla
                    // data the nether and end have none and downfall varies by biome.
                    JsonObject o = new JsonObject();
                    o.addProperty("has_precipitation", true);
                    o.addProperty("temperature", t);
                    o.addProperty("downfall", 0.5F);
                    r.register(ResourceLocation.withDefaultNamespace(id), Biome.fromJson(o));
                });
                return readData("worldgen/biome", r, Biome::fromJson);
            }
            if (k.equals(Registries.JUKEBOX_SONG)) return readData("jukebox_song", new Registry<>(Registries.JUKEBOX_SONG), JukeboxSong::fromJson);
            // Any other data registry throws here, where Minecraft serves it from loaded
            // datapacks.
            throw new IllegalStateException("Missing registry: " + k.location());
        });
    }

    private static <T> Registry<T> readData(String dir, Registry<T> registry, Function<JsonObject, T> decoder) {
        try {
            for (URL url : Collections.list(RegistryAccess.class.getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) jar(uri);
                Path root = Path.of(uri);
                try (Stream<Path> namespaces = Files.list(root)) {
                    for (Path ns : namespaces.toList()) {
                        Path base = ns.resolve(dir);
                        if (!Files.isDirectory(base)) continue;
                        try (Stream<Path> files = Files.walk(base)) {
                            for (Path f : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                                String path = base.relativize(f).toString().replace('\\', '/').replaceAll("\\.json$", "");
                                JsonObject json = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                                // The same id under two classpath roots throws as a duplicate,
                                // while Minecraft lets the later datapack override it.
                                registry.register(ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString().replace("/", ""), path), decoder.apply(json));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read data/*/" + dir, e);
        }
        return registry;
    }

    private static void jar(URI uri) throws java.io.IOException {
        try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) { }
    }
}

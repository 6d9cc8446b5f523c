// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: keeps each entity type's spawn placement type and predicate for reading and running.
package net.neoforged.neoforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
    public final Map<EntityType<?>, SpawnPlacementType> placementTypes = new LinkedHashMap<>();
    public final Map<EntityType<?>, Heightmap.Types> heightmaps = new LinkedHashMap<>();
    public final Map<EntityType<?>, SpawnPlacements.SpawnPredicate<?>> predicates = new LinkedHashMap<>();

    /**
     * The operation argument is ignored and each call overwrites the earlier entry, whereas
     * NeoForge's event also offers AND and OR, which combine predicates.
     */
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        placementTypes.put(type, placementType);
        heightmaps.put(type, heightmap);
        predicates.put(type, predicate);
    }

    public enum Operation { REPLACE }
}

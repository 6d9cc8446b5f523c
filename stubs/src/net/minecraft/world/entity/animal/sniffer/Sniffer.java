// Stand-in for Minecraft's Sniffer: an animal with sniffer attributes whose offspring is a sniffer (vanilla sniffer food isn't needed here).
package net.minecraft.world.entity.animal.sniffer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Sniffer extends Animal {
    public Sniffer(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.MAX_HEALTH, 14).add(Attributes.MOVEMENT_SPEED, 0.1); }
    public boolean isFood(ItemStack stack) { return false; }
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) { return EntityType.SNIFFER.create(level); }
}

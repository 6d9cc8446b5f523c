// Stand-in for Minecraft's Cow: an animal with cow attributes whose offspring is a cow.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Cow extends Animal {
    public Cow(EntityType<? extends Cow> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.MAX_HEALTH, 10).add(Attributes.MOVEMENT_SPEED, 0.2); }
    /**
     * Nothing counts as food in this stub, unlike Minecraft, where cows are bred with wheat.
     */
    public boolean isFood(ItemStack stack) { return false; }
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) { return EntityType.COW.create(level); }
}

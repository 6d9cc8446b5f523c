// Stand-in for Minecraft's Player: inventory and hands, creative abilities, food, messages recorded, a menu opened from a MenuProvider; each tick posts PlayerTickEvent.Post.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.DimensionTransition;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public AbstractContainerMenu containerMenu;
    private int containerCounter;
    public final List<Component> messages = new ArrayList<>();

    // Host: a player standing at the block's bottom centre, facing yRot.
    public Player(Level level, BlockPos pos, float yRot) {
        super(EntityType.PLAYER, level);
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0);
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    public void sendSystemMessage(Component message) { messages.add(message); }
    /**
     * Goes straight to the entity here, with no spectator check or event, unlike Minecraft and
     * NeoForge.
     */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : super.getItemBySlot(slot); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.setItem(inventory.selected, stack);
        else super.setItemSlot(slot, stack);
    }

    public OptionalInt openMenu(MenuProvider provider) {
        closeContainer();
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        return OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }

    public void tick() {
        super.tick();
        // Only the Post event is posted here; NeoForge also posts PlayerTickEvent.Pre before the
        // player's tick.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    // The player itself moves to the new level (the old level still lists it until it can drop a player without removing it).
    public Entity changeDimension(DimensionTransition transition) {
        ServerLevel target = transition.newLevel();
        setLevel(target);
        target.addFreshEntity(this);
        moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
        return this;
    }
}

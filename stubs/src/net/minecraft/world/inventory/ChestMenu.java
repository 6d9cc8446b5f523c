// Stand-in for Minecraft's ChestMenu: a menu over a container of rows*9 slots; closing tells the container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(MenuType<?> type, int id, Inventory playerInventory, Container container, int rows) { super(type, id); this.container = container; }
    public Container getContainer() { return container; }
    public void removed(Player player) { super.removed(player); container.stopOpen(player); }
}

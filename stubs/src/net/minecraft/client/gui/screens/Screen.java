// Stand-in for Minecraft's Screen: a titled screen; nothing is shown.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    protected Screen(Component title) { }
}

package com.weldezo.arctic_expansion;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Loaded only on the physical client, so client-only classes such as Minecraft can be referenced
 * here without reaching a dedicated server.
 */
@Mod(value = "teatms_arctic_expansion", dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = "teatms_arctic_expansion", value = Dist.CLIENT)
public class TeaTMsArcticExpansionClient {
    public TeaTMsArcticExpansionClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Client setup fires after the Minecraft instance exists, so getUser() here reads the
        // current session's player name.
        TeaTMsArcticExpansion.LOGGER.info("HELLO FROM CLIENT SETUP");
        TeaTMsArcticExpansion.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}

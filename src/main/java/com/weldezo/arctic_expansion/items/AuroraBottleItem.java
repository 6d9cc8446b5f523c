/*
 * Block item for the aurora bottle that is also a GeckoLib animatable, so AuroraBottleItemRenderer
 * can draw it even though it has no animations of its own. Its tooltip reads the block entity data
 * saved on the stack and shows either a rainbow label or the stored dye name tinted in its color.
 * The client extension creates the item renderer on first request and keeps it.
 */
package com.weldezo.arctic_expansion.items;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;
import software.bernie.geckolib.util.RenderUtil;

public class AuroraBottleItem extends BlockItem implements GeoAnimatable {
    /**
     * Created once per item instance; GeckoLib keeps its render state in this cache, which
     * getAnimatableInstanceCache hands out.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AuroraBottleItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public double getTick(Object itemStack) {
        // The stack argument is ignored, so every stack uses the global render tick as its
        // animation clock.
        return RenderUtil.getCurrentTick();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animations
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // Tooltip showing the stored color or rainbow style
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        CustomData customData = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        // Stacks without saved block entity data get no extra tooltip line.
        if (customData != null) {
            CompoundTag tag = customData.copyTag();
            // isRainbow takes precedence over colorName when both are set, and each letter of the
            // label gets its own chat color.
            if (tag.getBoolean("isRainbow")) {
                tooltip.add(Component.literal("Style: ").withStyle(ChatFormatting.GRAY)
                        .append(Component.literal("R").withStyle(ChatFormatting.RED))
                        .append(Component.literal("a").withStyle(ChatFormatting.GOLD))
                        .append(Component.literal("i").withStyle(ChatFormatting.YELLOW))
                        .append(Component.literal("n").withStyle(ChatFormatting.GREEN))
                        .append(Component.literal("b").withStyle(ChatFormatting.AQUA))
                        .append(Component.literal("o").withStyle(ChatFormatting.BLUE))
                        .append(Component.literal("w").withStyle(ChatFormatting.LIGHT_PURPLE))
                );
            } else if (tag.contains("colorName")) {
                String name = tag.getString("colorName");
                // An unknown name falls back to white for the text tint, but the translation key
                // still uses the raw name. For example, "light_blue" yields
                // color.minecraft.light_blue, tinted with the light blue dye color.
                DyeColor dye = DyeColor.byName(name, DyeColor.WHITE);
                MutableComponent colorDisplayName = Component.translatable("color.minecraft." + name);
                // The dye's diffuse color is a packed int and is applied directly as the style
                // color.
                int textHex = dye.getTextureDiffuseColor();
                tooltip.add(Component.literal("Color: ").withStyle(ChatFormatting.GRAY)
                        .append(colorDisplayName.withStyle(style -> style.withColor(textHex)))
                );
            }
        }
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private AuroraBottleItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built lazily on the first render request and then reused, so each extension
                // creates only one renderer.
                if (renderer == null) {
                    renderer = new AuroraBottleItemRenderer();
                }
                return renderer;
            }
        });
    }
}

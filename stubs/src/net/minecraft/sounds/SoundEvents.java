// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, registered as minecraft:<field name>.
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent SHULKER_BOX_OPEN = register("shulker_box_open");
    public static final SoundEvent SHULKER_BOX_CLOSE = register("shulker_box_close");
    public static final SoundEvent MOOSHROOM_CONVERT = register("mooshroom_convert");
    public static final SoundEvent MOOSHROOM_SHEAR = register("mooshroom_shear");
    public static final SoundEvent SOUL_ESCAPE = register("soul_escape");
    public static final SoundEvent BUBBLE_COLUMN_UPWARDS_AMBIENT = register("bubble_column_upwards_ambient");
    public static final SoundEvent AMETHYST_BLOCK_STEP = register("amethyst_block_step");
    public static final SoundEvent AMETHYST_BLOCK_CHIME = register("amethyst_block_chime");
    public static final SoundEvent AMETHYST_BLOCK_HIT = register("amethyst_block_hit");
    public static final SoundEvent PINK_PETALS_PLACE = register("pink_petals_place");
    public static final SoundEvent GLASS_BREAK = register("glass_break");
    public static final SoundEvent ENDERMAN_TELEPORT = register("enderman_teleport");
    public static final SoundEvent ENDER_EYE_DEATH = register("ender_eye_death");
    public static final SoundEvent SCULK_SHRIEKER_SHRIEK = register("sculk_shrieker_shriek");
    public static final SoundEvent EGG_THROW = register("egg_throw");
    public static final SoundEvent SNIFFER_EGG_CRACK = register("sniffer_egg_crack");
    public static final SoundEvent SNIFFER_EGG_HATCH = register("sniffer_egg_hatch");
    public static final SoundEvent CHICKEN_EGG = register("chicken_egg");
    public static final SoundEvent BUCKET_FILL_POWDER_SNOW = register("bucket_fill_powder_snow");

    /**
     * Ids come out as minecraft:<lowercase field name>, such as minecraft:shulker_box_open,
     * whereas Minecraft's sound ids are dotted paths such as block.shulker_box.open.
     */
    private static SoundEvent register(String name) {
        SoundEvent e = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
        BuiltInRegistries.SOUND_EVENT.register(e.getLocation(), e);
        return e;
    }
}

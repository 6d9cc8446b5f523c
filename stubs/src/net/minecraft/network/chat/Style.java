// Stand-in for Minecraft's Style: a text colour and a set of formats (bold, italic, ...).
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

/**
 * Holds only a colour and a set of formats. Minecraft's Style also carries click, hover, insertion
 * and font, and can mark a format as explicitly off.
 */
public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    private final TextColor color;
    private final Set<ChatFormatting> formats;

    private Style(TextColor color, Set<ChatFormatting> formats) { this.color = color; this.formats = formats; }
    public TextColor getColor() { return color; }
    public boolean isItalic() { return formats.contains(ChatFormatting.ITALIC); }
    public Style withColor(int rgb) { return new Style(TextColor.fromRgb(rgb), formats); }
    public Style withColor(ChatFormatting f) { return new Style(TextColor.fromLegacyFormat(f), formats); }

    public Style applyFormat(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return EMPTY;
        if (f.isColor()) return withColor(f);
        EnumSet<ChatFormatting> s = EnumSet.noneOf(ChatFormatting.class);
        s.addAll(formats);
        s.add(f);
        return new Style(color, s);
    }

    public boolean equals(Object o) { return o instanceof Style s && java.util.Objects.equals(color, s.color) && formats.equals(s.formats); }
    public int hashCode() { return java.util.Objects.hash(color, formats); }
    public String toString() { return "Style{color=" + color + ", formats=" + formats + "}"; }
}

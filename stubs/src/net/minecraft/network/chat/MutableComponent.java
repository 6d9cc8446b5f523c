// Stand-in for Minecraft's MutableComponent: text (literal or a lang key) with a style and appended siblings.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

/**
 * Translates keys from the lang files of namespaces found in the key itself, whereas Minecraft
 * looks keys up in its loaded Language.
 */
public class MutableComponent implements Component {
    private static final Map<String, String> LANG = new HashMap<>();
    private static final Set<String> LOADED = new HashSet<>();
    private final String text;
    private final String key;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key) { this.text = text; this.key = key; }

    public Style getStyle() { return style; }
    public List<Component> getSiblings() { return siblings; }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent withStyle(UnaryOperator<Style> f) { style = f.apply(style); return this; }
    public MutableComponent withStyle(ChatFormatting... formats) { for (ChatFormatting f : formats) style = style.applyFormat(f); return this; }

    public String getString() {
        StringBuilder b = new StringBuilder(text != null ? text : translate(key));
        for (Component c : siblings) b.append(c.getString());
        return b.toString();
    }

    public String toString() { return getString(); }

    // Loads the lang file of every namespace the key names (e.g. tooltip.<ns>.x) once; unknown keys stay as they are.
    private static synchronized String translate(String key) {
        for (String ns : key.split("\\.")) {
            if (!LOADED.add(ns) || !ns.matches("[a-z0-9_.-]+")) continue;
            try (InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                if (in == null) continue;
                JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                o.entrySet().forEach(e -> LANG.putIfAbsent(e.getKey(), e.getValue().getAsString()));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return LANG.getOrDefault(key, key);
    }
}

// Stand-in for Minecraft's Component: styled text, literal or translated from assets/<ns>/lang/en_us.json.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent literal(String text) { return new MutableComponent(text, null); }
    static MutableComponent translatable(String key) { return new MutableComponent(null, key); }

    String getString();
    Style getStyle();
    List<Component> getSiblings();
}

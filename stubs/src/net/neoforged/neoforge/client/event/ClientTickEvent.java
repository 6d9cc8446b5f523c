// Stand-in for NeoForge's ClientTickEvent: posted on the game bus by the host's client level tick.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    public static class Post extends ClientTickEvent {}
}

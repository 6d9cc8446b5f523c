// Stand-in for Minecraft's GoalSelector: each tick stops goals that can't continue, starts usable goals whose flags are free or held by interruptable goals of a later priority, then ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void tick() {
        for (Entry e : entries) if (e.running && !e.goal.canContinueToUse()) e.stop();
        for (Entry e : entries) {
            if (e.running || !flagsFreeFor(e) || !e.goal.canUse()) continue;
            for (Entry o : entries) if (o.running && conflict(o, e)) o.stop();
            e.running = true;
            e.goal.start();
        }
        for (Entry e : entries) if (e.running) e.goal.tick();
    }

    private boolean flagsFreeFor(Entry e) {
        for (Entry o : entries) if (o.running && conflict(o, e) && (o.priority <= e.priority || !o.goal.isInterruptable())) return false;
        return true;
    }

    private static boolean conflict(Entry a, Entry b) { return !Collections.disjoint(a.goal.getFlags(), b.goal.getFlags()); }

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
        void stop() { running = false; goal.stop(); }
    }
}

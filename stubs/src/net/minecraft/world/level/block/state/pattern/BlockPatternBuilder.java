// Stand-in for Minecraft's BlockPatternBuilder: aisles of rows of characters, each character bound to a predicate (' ' matches anything).
package net.minecraft.world.level.block.state.pattern;

import java.util.*;
import java.util.function.Predicate;

public class BlockPatternBuilder {
    private final List<String[]> aisles = new ArrayList<>();
    private final Map<Character, Predicate<BlockInWorld>> lookup = new HashMap<>(Map.of(' ', b -> true));

    public static BlockPatternBuilder start() { return new BlockPatternBuilder(); }

    public BlockPatternBuilder aisle(String... rows) { aisles.add(rows); return this; }
    public BlockPatternBuilder where(char symbol, Predicate<BlockInWorld> predicate) { lookup.put(symbol, predicate); return this; }

    @SuppressWarnings("unchecked")
    public BlockPattern build() {
        Predicate<BlockInWorld>[][][] p = new Predicate[aisles.size()][aisles.get(0).length][aisles.get(0)[0].length()];
        // In this stub, an unbound symbol throws NullPointerException rather than Minecraft's
        // IllegalStateException, and rows of unequal length are not rejected.
        for (int k = 0; k < p.length; k++)
            for (int j = 0; j < p[k].length; j++)
                for (int i = 0; i < p[k][j].length; i++) p[k][j][i] = Objects.requireNonNull(lookup.get(aisles.get(k)[j].charAt(i)), "Unbound pattern symbol");
        return new BlockPattern(p);
    }
}

package com.weldezo.arctic_expansion.entity.custom;

/**
 * Penguin variants. The id is what PenguinEntity syncs and saves; the name is spliced into model
 * and texture paths.
 */
public enum PenguinVariant {
    NORMAL(0, "normal"),
    NETHER(1, "nether"),
    END(2, "end"),
    SKULK(3, "skulk"),
    CHERRY(4, "cherry"),
    FROZEN(5, "frozen");

    private final int id;
    private final String name;

    PenguinVariant(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * An unknown id, for example from an old save, gives NORMAL.
     */
    public static PenguinVariant byId(int id) {
        for (PenguinVariant variant : values()) {
            if (variant.id == id) {
                return variant;
            }
        }
        return NORMAL;
    }
}

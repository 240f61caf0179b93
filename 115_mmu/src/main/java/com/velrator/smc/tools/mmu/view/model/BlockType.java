/*
 * Lists the memory attribute kinds a block can have. Each kind has a readable label and a colour
 * read from preferences under a fixed key.
 */
package com.velrator.smc.tools.mmu.view.model;

import com.velrator.smc.tools.mmu.preferences.PreferenceUtil;

import java.util.Locale;

import javafx.scene.paint.Color;

public enum BlockType {
    STRONGLY_ORDERED,
    NORMAL,
    NORMAL_NONCACHE,
    DEVICE,
    RESERVED;

    public static final Color LIGHT_YELLOW = Color.web("#ffff66", 0.65);
    public static final Color LIGHT_GREEN = Color.web("#a1eaa1", 0.65);
    public static final Color LIGHT_RED = Color.web("#ff9a88", 0.65);
    public static final Color LIGHT_GRAY = Color.web("#cbcbcb", 0.65);
    public static final Color PURPLE = Color.web("#6666ff", 0.65);
    public static final Color WHITE = Color.web("#ffffff");

    @Override
    public String toString() {
        String name = this.name().replace("_", "-");
        // Example: NORMAL_NONCACHE becomes "Normal-noncache"; Locale.ENGLISH keeps the case
        // mapping independent of the default locale.
        return name.substring(0, 1).toUpperCase(Locale.ENGLISH) + name.substring(1).toLowerCase(Locale.ENGLISH);
    }

    public static Color getColor(BlockType type) {
        // Switching on a null type throws NullPointerException; the default branch, which returns
        // WHITE, is not reached by any of the five current constants.
        switch (type) {
            case STRONGLY_ORDERED:
                return PreferenceUtil.getColor("ordered");
            case NORMAL:
                return PreferenceUtil.getColor("normalcache");
            case NORMAL_NONCACHE:
                return PreferenceUtil.getColor("normalnoncache");
            case DEVICE:
                return PreferenceUtil.getColor("device");
            case RESERVED:
                return PreferenceUtil.getColor("reserved");
            default:
                return WHITE;
        }
    }

}

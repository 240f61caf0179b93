/*
 * Fixed label and value arrays for the WDT/IWDT settings UI, where a label array and its matching
 * value array line up by index. The class cannot be instantiated, and its protected fields are
 * reachable from within this package.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.Messages;

/**
 * UI constants
 */
public final class UIConstants {

    // Constructor for UIConstants
    private UIConstants() {
        // Throwing, rather than just hiding the constructor, also blocks creation through
        // reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * Sixteen localized labels; index n matches "Leveln" in valuesPri, so index 3 pairs
     * Messages.level3 with "Level3".
     */
    protected static final String[] itemsPri = { Messages.level0, Messages.level1, Messages.level2, Messages.level3,
                                                 Messages.level4, Messages.level5, Messages.level6, Messages.level7,
                                                 Messages.level8, Messages.level9, Messages.level10, Messages.level11,
                                                 Messages.level12, Messages.level13, Messages.level14, Messages.level15 };
    protected static final String[] valuesPri = { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6",
                                                  "Level7", "Level8", "Level9", "Level10", "Level11", "Level12",
                                                  "Level13", "Level14", "Level15" };
    /**
     * Pairs by index with valuesClkDiv; for example, index 2 "PCLK/128" maps to "128".
     */
    protected static final String[] itemsClkDiv =
        { "PCLK/4", "PCLK/64", "PCLK/128", "PCLK/512", "PCLK/2048", "PCLK/8192" };
    /**
     * Pairs by index with valuesiClkDiv; undivided "IWDTCLK" maps to "1" and "IWDTCLK/256" maps to
     * "256".
     */
    protected static final String[] itemsiClkDiv =
        { "IWDTCLK", "IWDTCLK/16", "IWDTCLK/32", "IWDTCLK/64", "IWDTCLK/128", "IWDTCLK/256" };
    protected static final String[] itemsTimeoutPeriod = { "1024", "4096", "8192", "16384" };

    protected static final String[] itemsRx130TmoutCyc = { "128", "512", "1024", "2048" };

    /**
     * Both arrays hold four entries, and itemsEndPos is itemsStartPos subtracted from 100 at each
     * index: 25 gives 75 and 100 gives 0.
     */
    protected static final String[] itemsStartPos = { "25", "50", "75", "100" };
    protected static final String[] itemsEndPos = { "75", "50", "25", "0" };
    protected static final String[] valuesClkDiv = { "4", "64", "128", "512", "2048", "8192" };
    protected static final String[] valuesiClkDiv = { "1", "16", "32", "64", "128", "256" };
}

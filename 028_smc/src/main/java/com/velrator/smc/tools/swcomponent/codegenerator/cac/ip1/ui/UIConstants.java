/*
 * Holds paired arrays for the UI: each items array gives display labels from Messages, and the
 * values array with the same index gives the identifier stored for that label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;

/**
 *
 * Class Documentation:
 *
 * <p>
 * This class collects the constants that are used in the UI.
 * </p>
 *
 *
 */
public final class UIConstants {

    /* Cannot be instantiated. */
    private UIConstants() {
        // Throwing here means even a reflective call to the private constructor cannot produce an
        // instance.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /*
     * refference clock series
     */
    protected final static String[] itemsRefClk = {
        Messages.mainclock,  Messages.subclock,
        Messages.hOCOclock, Messages.lOCOclock,
        Messages.iWDTCLKclock, Messages.pCLKBclock, Messages.cacPin};
    /**
     * Same order as itemsRefClk, so index 6, the CAC pin label, maps to CACREFpin.
     */
    protected final static String[] valuesRefClk = {
        "MainClk", "SubClk",
        "HOCOClk", "LOCOClk",
        "IWDTCLKClk", "PCLKB", "CACREFpin"};
    /*
     * target clock series
     */
    protected final static String[] itemsTgtClk = {
            Messages.mainclock,  Messages.subclock,
            Messages.hOCOclock, Messages.lOCOclock,
            Messages.iWDTCLKclock, Messages.pCLKBclock};
        /**
         * The target list is the reference list without the pin entry, giving six pairs, with
         * index 5 pairing the PCLKB label with PCLKB.
         */
        protected final static String[] valuesTgtClk = {
            "MainClk", "SubClk",
            "HOCOClk", "LOCOClk",
            "IWDTCLKClk", "PCLKB"};

    /**
     * Sixteen priority labels, for levels 0 through 15.
     */
    protected final static String[] itemsPri = {Messages.level0,
            Messages.level1, Messages.level2, Messages.level3,
            Messages.level4, Messages.level5, Messages.level6,
            Messages.level7, Messages.level8, Messages.level9,
            Messages.level10, Messages.level11, Messages.level12,
            Messages.level13, Messages.level14, Messages.level15};
    /**
     * Level n pairs with itemsPri[n], so any edit must keep both arrays the same length and order.
     */
    protected final static String[] valuesPri = {"Level0",
            "Level1", "Level2", "Level3", "Level4", "Level5",
            "Level6", "Level7", "Level8", "Level9", "Level10",
            "Level11", "Level12", "Level13", "Level14", "Level15"};
    protected static final String TEXTOUTRANGE_ID = "textE_OutOfRange";
}

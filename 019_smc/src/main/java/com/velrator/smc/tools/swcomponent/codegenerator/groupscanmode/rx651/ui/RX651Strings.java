/*
 * Holds fixed string tables for the RX651 group scan settings: display labels taken from Messages
 * and the matching identifier values for the trigger and restart options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;

public class RX651Strings {

    /**
     * Private constructor; the class only serves its static arrays and is never instantiated.
     */
    private RX651Strings(){}

    /**
     * Two identifier values for the restart setting.
     */
    protected static final String[] valuesRestartSet = new String[]{"1stChan","IncompChan"}; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Labels for the trigger list that includes ADTRG; its 22 entries follow the same order as
     * valuesRX651Trigger_A, so position i in one names the same trigger as position i in the
     * other, and both must be edited together.
     */
    protected static final String[] RX651TriggerItems_A = new String[]{Messages.itemADTRG, Messages.itemTRGA0N, Messages.itemTRGA1N, Messages.itemTRGA2N,
        Messages.itemTRGA3N,Messages.itemTRGA4N, Messages.itemTRGA6N, Messages.itemTRGA7N, Messages.itemTRG0N, Messages.itemTRG4AN, Messages.itemTRG4BN,
        Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN, Messages.itemTRG7AN, Messages.itemTRG7BN, Messages.itemTRG7ANorTRG7BN, Messages.itemTRG7ABN,
        Messages.itemTMTRG0AN_0, Messages.itemTMTRG0AN_1, Messages.itemTPTRGAN, Messages.itemTPTRG0AN, Messages.itemELC };

    /**
     * Same labels without ADTRG, 21 entries, kept in the order of valuesRX651Trigger.
     */
    protected static final String[] RX651TriggerItems_sync = new String[]{Messages.itemTRGA0N, Messages.itemTRGA1N, Messages.itemTRGA2N,
        Messages.itemTRGA3N,Messages.itemTRGA4N, Messages.itemTRGA6N, Messages.itemTRGA7N, Messages.itemTRG0N, Messages.itemTRG4AN, Messages.itemTRG4BN,
        Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN, Messages.itemTRG7AN, Messages.itemTRG7BN, Messages.itemTRG7ANorTRG7BN, Messages.itemTRG7ABN,
        Messages.itemTMTRG0AN_0, Messages.itemTMTRG0AN_1, Messages.itemTPTRGAN, Messages.itemTPTRG0AN, Messages.itemELC};


    protected static final String[] valuesRX651Trigger = {"TRGA0N","TRGA1N","TRGA2N","TRGA3N","TRGA4N",
        "TRGA6N","TRGA7N","TRG0N","TRG4AN","TRG4BN","TRG4ANorTRG4BN","TRG4ABN","TRG7AN","TRG7BN","TRG7ANorTRG7BN","TRG7ABN",
        "TMTRG0AN_0","TMTRG0AN_1","TPTRGAN","TPTRG0AN","ELC"};


    protected static final String[] valuesRX651Trigger_A = new String[]{"ADTRG","TRGA0N","TRGA1N","TRGA2N","TRGA3N","TRGA4N",
        "TRGA6N","TRGA7N","TRG0N","TRG4AN","TRG4BN","TRG4ANorTRG4BN","TRG4ABN","TRG7AN","TRG7BN","TRG7ANorTRG7BN","TRG7ABN",
        "TMTRG0AN_0","TMTRG0AN_1","TPTRGAN","TPTRG0AN","ELC"};
}

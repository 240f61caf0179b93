/*
 * Holds the power control and sleep mode choices as parallel arrays, where entry i of each items
 * array is the displayed label and entry i of the matching values array is the stored value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;

/**
 * 
 * UI constants of this IP
 * 
 * 
 */

public final class UIConstants {

    protected static final String[] itemsPowerCtrl = new String[] { Messages.High, Messages.Mdl, Messages.Low };
    protected static final String[] valuesPowerCtrl = new String[] { "High", "Mdl", "Low" };

    protected static final String[] itemsSleepMd = new String[] { Messages.Disabled, Messages.LOCO, Messages.HOCO, Messages.Main };
    protected static final String[] valuesSleepMd = new String[] { "Disabled", "LOCO", "HOCO", "Main" };

    // do not instantiate
    private UIConstants() {
        // Throwing here also stops instantiation through reflection, not only through ordinary
        // code.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

}

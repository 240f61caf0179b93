/*
 * No-op callback taking an OptionEvent; subclasses override it, as OptionToToogleGroupListener
 * does.
 */
package com.velrator.smc.rl78.clocks.model.listener;

public class OptionSelectionListener {
    public void selectionChanged(OptionEvent event) {
    }
}

/*
 * Callback for a change in an option's selection; the default body does nothing.
 */
package com.velrator.smc.tools.system.riscv.model.service.listener;

public class OptionSelectionListener {
    public void selectionChanged(OptionEvent event) {
    }
}

/*
 * Base class whose selectionChanged does nothing; the radio button selection binding overrides it
 * to set its button again.
 */
package com.velrator.smc.tools.system.rx.model.service.listener;

public class OptionSelectionListener {
    public void selectionChanged(OptionEvent event) {
    }
}

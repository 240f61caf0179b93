/*
 * Base class whose enableChanged does nothing; RadioButtonDecorationBindingToItemIssue overrides
 * it to refresh its decoration.
 */
package com.velrator.smc.tools.system.rx.model.service.listener;

public class OptionEnableListener {
    public void enableChanged(OptionEvent event) {
    }

}

/*
 * Callback receiving an OptionSelectionEvent when an option's selected item changes.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IOptionSelectionListener {

    void selectionChanged(OptionSelectionEvent event);
}

/*
 * Callback receiving an OptionEvent when an option's editable flag changes.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IOptionEditableListener {

    void editableChanged(OptionEvent event);
}

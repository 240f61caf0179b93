/*
 * Sets a CheckBox's text to an IOption's name once, at construction. No listener is registered, so
 * later name changes are not shown.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import javafx.scene.control.CheckBox;

/**
 * A binding of the CheckBox and IOption
 *
 */
public class ButtonTextOptionName {
    protected CheckBox button;

    protected IOption option;

    /**
     * Constructor
     *
     * @param button
     * @param option
     */
    public ButtonTextOptionName(CheckBox button, IOption option) {
        if (button == null) {
            return ;
        }
        if (option == null) {
            return ;
        }
        this.button = button;
        this.option = option;

        refreshText();
    }

    /**
     * refresh Text
     *
     */
    protected void refreshText() {
        button.setText(option.getName());
    }

    /**
     * disconnect
     *
     */
    public void disconnect() {
        if (button == null) {
            return;

        }
        if (option == null) {
            return;
        }
        // Dropping the references is all disconnect does, since nothing was registered. With a
        // null argument at construction both fields stay null and it returns early.
        button = null;
        option = null;
    }

}

/*
 * Sets a label's text to the option's name once, at construction. No listeners are registered, so
 * later name changes are not shown, and disconnect only clears the two references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import javafx.scene.control.Label;

public class LabelTextOptionName {
    protected Label label;
    protected IOption option;

    public LabelTextOptionName(Label label, IOption option) {
        if (label == null || option == null) {
            return;
        }

        this.label = label;
        this.option = option;

        refreshText();
    }

    protected void refreshText() {
        label.setText(option.getName());
    }

    public void disconnect() {
        if (label == null || option == null) {
            return;
        }

        label = null;
        option = null;
    }
}

/*
 * Copies an option's name into a label's text once at construction; nothing is registered, so
 * disconnect just drops both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import javafx.scene.control.Label;

public class LabelTextBindingToOptionName {
    protected Label label;
    protected IOption option;

    public LabelTextBindingToOptionName(Label label, IOption option) {
        // A null argument leaves both fields null and the label's text untouched.
        if (label == null || option == null)
            return;
        this.label = label;
        this.option = option;
        refreshText();
    }

    protected void refreshText() {
        label.setText(option.getName());
    }

    public void disconnect() {
        if (label == null || option == null)
            return;
        label = null;
        option = null;
    }

}

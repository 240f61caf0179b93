/*
 * Keeps a label's disabled state as the inverse of an option's enabled flag, applied once when
 * constructed and again on each enable event from the option. Disconnect removes the same listener
 * the constructor added and clears both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import javafx.scene.control.Label;

public class LabelEnableBindingToOptionEnable {
    protected Label label;
    protected IOption option;
    protected OptEnableListener optEnableListener = new OptEnableListener();

    public LabelEnableBindingToOptionEnable(Label label, IOption option) {
        // With a null argument nothing is stored or registered.
        if (label == null || option == null)
            return;
        this.label = label;
        this.option = option;
        refreshEnable();
        installListeners();
    }

    protected void refreshEnable() {
        label.disableProperty().set(!option.getEnabled());
    }

    public void disconnect() {
        // The null check makes a second disconnect, or one after a null construction, return
        // without touching the option.
        if (label == null || option == null)
            return;
        unstallListeners();
        label = null;
        option = null;
    }

    private void installListeners() {
        option.addEnableListener(optEnableListener);
    }

    private void unstallListeners() {
        option.removeEnableListener(optEnableListener);
    }

    private class OptEnableListener implements IOptionEnableListener {

        @Override
        public void enableChanged(OptionEnableEvent event) {
            refreshEnable();
        }

    }

}

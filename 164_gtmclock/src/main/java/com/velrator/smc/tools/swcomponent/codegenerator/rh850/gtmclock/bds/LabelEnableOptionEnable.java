/*
 * Keeps a JavaFX label's disabled state in step with an option's enabled flag. The constructor
 * applies the current flag once and then registers a listener, so each enable change on the option
 * reapplies it. disconnect removes that listener and drops both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import javafx.scene.control.Label;

public class LabelEnableOptionEnable {
    protected Label label;
    protected IOption option;
    /**
     * Held in a field so disconnect removes the same instance that was added.
     */
    protected OptEnableListener optEnableListener = new OptEnableListener();

    public LabelEnableOptionEnable(Label label, IOption option) {
        // With a null label or option nothing is stored or registered, so a later disconnect
        // returns at once as well.
        if(label == null || option == null) {
            return;
        }

        this.label = label;
        this.option = option;

        refreshEnable();
        installListeners();
    }

    protected void refreshEnable() {
        // An enabled option gives an enabled label, and a disabled option gives a greyed-out one.
        label.disableProperty().set(!option.getEnabled());
    }

    public void disconnect() {
        if(label == null || option == null) {
            return;
        }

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
        public void enableChanged(OptionEnableEvent evt) {
            refreshEnable();
        }
    }
}

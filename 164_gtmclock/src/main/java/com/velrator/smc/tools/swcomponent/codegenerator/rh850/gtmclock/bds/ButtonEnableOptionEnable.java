/*
 * Keeps a CheckBox's disabled state the inverse of an IOption's enabled flag. The constructor
 * applies the current flag and registers a listener, and each enable change reapplies it.
 * disconnect removes the listener and drops both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import javafx.scene.control.CheckBox;

/**
 * A binding of the CheckBox and IOption
 *
 */
public class ButtonEnableOptionEnable {
    protected CheckBox button;

    protected IOption option;

    private OptEnableListener optEnableListener = new OptEnableListener();

    /**
     * Constructor
     *
     * @param button
     * @param option
     */
    public ButtonEnableOptionEnable(CheckBox button,
            IOption option) {
        // With a null button or option the object stays unbound, so disconnect later returns at
        // once.
        if (button == null) {
            return ;
        }
        if (option == null) {
            return ;
        }
        this.button = button;
        this.option = option;

        // Sync first so the button matches the option before any event arrives.
        refreshEnable();
        installListeners();
    }

    /**
     * refresh Enable
     *
     */
    protected void refreshEnable() {
        button.disableProperty().set(!option.getEnabled());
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
        // The listener is removed before the fields are cleared; after that, a second disconnect
        // does nothing.
        unstallListeners();
        button = null;
        option = null;
    }

    private void installListeners() {
        option.addEnableListener(optEnableListener);
    }

    private void unstallListeners() {
        option.removeEnableListener(optEnableListener);
    }

    /**
     * Option enable listener
     *
     */
    private class OptEnableListener implements IOptionEnableListener {
        public void enableChanged(OptionEnableEvent event) {
            refreshEnable();
        }
    };
}

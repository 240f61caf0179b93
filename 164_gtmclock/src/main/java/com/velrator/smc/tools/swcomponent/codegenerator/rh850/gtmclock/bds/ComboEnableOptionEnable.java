/*
 * Keeps a ComboBox disabled exactly while its IOption is disabled. The current flag is applied at
 * construction, and an enable listener reapplies it on each change. disconnect removes the
 * listener and clears both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import javafx.scene.control.ComboBox;

/**
 * Class ComboEnableOptionEnable.
 */
public class ComboEnableOptionEnable {

    protected ComboBox<String> combo;

    protected IOption option;

    private OptEnableListener optEnableListener = new OptEnableListener();

    /**
     * Constructor.
     *
     * @param combo
     *            the combo.
     * @param option
     *            the option.
     */
    public ComboEnableOptionEnable(ComboBox<String> combo, IOption option) {
        // A null combo or option leaves the object unbound; refreshEnable is then never reached
        // and disconnect returns early.
        if (combo == null) {
            return ;
        }
        if (option == null) {
            return ;
        }
        this.combo = combo;
        this.option = option;

        // Applied before the listener is registered so the combo is right even if no enable event
        // ever fires.
        refreshEnable();
        installListeners();
    }

    /**
     * Method refreshEnable.
     */
    protected void refreshEnable() {
        combo.disableProperty().set(!option.getEnabled());
    }

    /**
     * Method disconnect.
     */
    public void disconnect() {
        if (combo == null) {
            return;
        }
        if (option == null) {
            return;
        }
        // The listener is removed while option is still set, since removal goes through it; the
        // nulled fields make a second call do nothing.
        unstallListeners();
        combo = null;
        option = null;
    }

    private void installListeners() {
        option.addEnableListener(optEnableListener);
    }

    private void unstallListeners() {
        option.removeEnableListener(optEnableListener);
    }

    /**
     * Class OptEnableListener.
     */
    private class OptEnableListener implements IOptionEnableListener {
        public void enableChanged(OptionEnableEvent event) {
            refreshEnable();
        }
    };
}

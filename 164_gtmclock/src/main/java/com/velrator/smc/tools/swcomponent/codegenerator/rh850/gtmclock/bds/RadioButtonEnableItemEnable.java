/*
 * Disables a radio button unless both its item and the item's owning option are enabled. The
 * constructor applies the state and then subscribes to enable events on the item and on the
 * option. Each event recomputes the state through synRefreshEnable. disconnect removes both
 * listeners and clears the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.IControllerHelper;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import javafx.scene.control.RadioButton;

public class RadioButtonEnableItemEnable {
    protected RadioButton button;
    protected IItem item;

    public RadioButtonEnableItemEnable(RadioButton button, IItem item, IControllerHelper helper) {
        if(button == null || item == null) {
            return;
        }

        this.button = button;
        this.item = item;

        refreshEnable();
        installListeners();
    }

    protected void refreshEnable() {
        // Example: item enabled and option disabled gives !true || !false = true, so the button is
        // disabled. Only when both flags are true is it enabled.
        button.setDisable(!item.getEnabled() || !item.getOption().getEnabled());
    }

    public void disconnect() {
        if(button == null || item == null) {
            return;
        }

        unstallListeners();

        button = null;
        item = null;
    }

    private void installListeners() {
        item.addEnableListener(itemEnableListener);
        // The option is fetched from the item here and again in unstallListeners. The listener is
        // therefore removed from whatever option the item reports at disconnect.
        item.getOption().addEnableListener(optionEnableListener);
    }

    private void unstallListeners() {
        item.removeEnableListener(itemEnableListener);
        item.getOption().removeEnableListener(optionEnableListener);
    }

    private void synRefreshEnable() {
        refreshEnable();
    }

    private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {

        @Override
        public void enableChanged(OptionEnableEvent evt) {
            synRefreshEnable();
        }
    };

    private IItemEnableListener itemEnableListener = new IItemEnableListener() {

        @Override
        public void enableChanged(ItemEnableEvent evt) {
            synRefreshEnable();
        }
    };
}

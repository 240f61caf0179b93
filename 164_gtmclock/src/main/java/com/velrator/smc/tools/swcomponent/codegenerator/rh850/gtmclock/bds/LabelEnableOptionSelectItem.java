/*
 * Sets a label's disabled state from an option and one of its items. It recomputes the state
 * whenever the option's selection, the option's enabled flag or the item's enabled flag changes.
 * The constructor stores the three references, applies the state once and then registers the
 * listeners. The option-enable and item-enable listeners are anonymous objects created during
 * registration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import javafx.scene.control.Label;

public class LabelEnableOptionSelectItem {
    protected Label label;
    protected IOption option;
    protected IItem item;
    protected OptSelectedListener optSelectListener = new OptSelectedListener();

    public LabelEnableOptionSelectItem(Label label, IOption option, IItem item) {
        if (label == null || option == null) {
            return;
        }

        this.label = label;
        this.option = option;
        this.item = item;

        refreshEnable();
        installListeners();
    }

    /**
     * There are three cases. When this item is the active selection, the label is enabled only if
     * both the item and the option are enabled. When another item is active, the label follows the
     * option's enabled flag alone. Example: option enabled and item disabled gives a disabled
     * label while the item is active and an enabled one while it is not.
     */
    protected void refreshEnable() {

        if (option.isActive(item.getId())) {
            label.disableProperty().set(!item.getEnabled() || !option.getEnabled());
        } else if(option.getEnabled()){
            label.disableProperty().set(false);
        }else {
            label.disableProperty().set(true);
        }

    }

    private void installListeners() {
        option.addSelectionListener(optSelectListener);
        option.addEnableListener(new IOptionEnableListener() {

            @Override
            public void enableChanged(OptionEnableEvent evt) {
                refreshEnable();
            }
        });

        item.addEnableListener(new IItemEnableListener() {

            @Override
            public void enableChanged(ItemEnableEvent evt) {
                refreshEnable();

            }
        });
    }

    private class OptSelectedListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent evt) {
            refreshEnable();
        }
    }
}

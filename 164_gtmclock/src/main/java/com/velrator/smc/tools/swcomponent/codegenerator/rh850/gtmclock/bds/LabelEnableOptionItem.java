/*
 * Greys out a label unless the item's owning option is enabled and this item is that option's
 * active one. The option is taken from the item once, at construction. The constructor applies the
 * state and then registers three listeners: item enable, option enable and option selection. Each
 * of them recomputes the whole state through refreshEnable. disconnect removes all three and
 * clears the label and item references.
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

public class LabelEnableOptionItem {
    protected Label label;
    protected IOption option;
    protected IItem item;
    /**
     * The three listeners live in fields so disconnect can pass the same instances to the remove
     * calls that were given to the add calls.
     */
    protected ItemEnableListener enableListener = new ItemEnableListener();
    protected OptEnableListener optEnableListener = new OptEnableListener();
    protected OptionSelectionListener optionSelectionListener = new OptionSelectionListener();

    public LabelEnableOptionItem(Label label, IItem item) {
        if(label == null || item == null) {
            return;
        }

        this.label = label;
        this.item = item;
        this.option = item.getOption();

        refreshEnable();
        installListeners();
    }

    protected void refreshEnable() {
        // Example: option enabled but another item active gives !true || !false = true, so the
        // label is disabled. Only an enabled option whose isActive returns true for this item's id
        // leaves the label enabled.
        label.disableProperty().set(!option.getEnabled() || !option.isActive(item.getId()));
    }

    private void installListeners() {
        item.addEnableListener(enableListener);
        option.addEnableListener(optEnableListener);
        option.addSelectionListener(optionSelectionListener);
    }

    private void unstallListeners() {
        item.removeEnableListener(enableListener);
        option.removeEnableListener(optEnableListener);
        option.removeSelectionListener(optionSelectionListener);
    }

    public void disconnect() {
        // This guard matches the constructor's. A binding built with a null label or item
        // registered nothing, so there is nothing to remove.
        if(label == null || item == null) {
            return;
        }

        unstallListeners();

        label = null;
        item = null;
    }

    private class ItemEnableListener implements IItemEnableListener {
        @Override
        public void enableChanged(ItemEnableEvent evt) {
            refreshEnable();
        }
    }

    private class OptEnableListener implements IOptionEnableListener {
        @Override
        public void enableChanged(OptionEnableEvent evt) {
            refreshEnable();
        }
    }

    private class OptionSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent evt) {
            refreshEnable();
        }
    }
}

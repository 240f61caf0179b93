/*
 * Enables a label only while its item is the active selection of an enabled option. The
 * constructor takes the option from the item, then listens to the item's enable events and to the
 * option's enable and selection events; each of the three listeners recomputes the same condition.
 * Disconnect removes all three and clears the label and item references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import javafx.scene.control.Label;

public class LabelEnableBindingToOptionItem {
    protected Label label;
    protected IOption option;
    protected IItem item;
    protected ItemEnableListener enableListener = new ItemEnableListener();
    protected OptEnableListener optEnableListener = new OptEnableListener();
    protected OptionSelectionListener optionSelectionListener = new OptionSelectionListener();

    public LabelEnableBindingToOptionItem(Label label, IItem item) {
        if (label == null || item == null)
            return;

        this.label = label;
        this.item = item;
        // The option is fetched once and kept, so unstallListeners removes its listeners from this
        // same option.
        this.option = item.getOption();

        refreshEnable();
        installListeners();
    }

    protected void refreshEnable() {
        // Example: option enabled and item active give disabled=false; option disabled, or another
        // item selected, give disabled=true. The item's own enabled flag is not read, though its
        // events trigger a recompute.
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
        // Guards on label and item, the two fields cleared below, so a repeated call returns
        // early.
        if (label == null || item == null)
            return;
        unstallListeners();
        label = null;
        item = null;
    }

    private class ItemEnableListener implements IItemEnableListener {

        @Override
        public void enableChanged(ItemEnableEvent event) {
            refreshEnable();
        }

    }

    private class OptEnableListener implements IOptionEnableListener {

        @Override
        public void enableChanged(OptionEnableEvent event) {
            refreshEnable();
        }

    }

    private class OptionSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            refreshEnable();
        }

    }

}

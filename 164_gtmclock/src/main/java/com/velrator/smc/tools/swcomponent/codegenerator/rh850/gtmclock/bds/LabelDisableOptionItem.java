/*
 * Greys out a Label for one IItem whenever its option is disabled or the item is the option's
 * active choice. The state is computed at construction and recomputed on three events: an enable
 * change of the item, an enable change of the option, and a selection change of the option.
 * disconnect removes all three listeners.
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

/**
 * A binding of IItem and IOption, based on the inactive option item
 *
 * @see IItem
 * @see IOption
 *
 */
public class LabelDisableOptionItem {
    protected Label label;

    protected IOption option;
    protected IItem item;

    protected ItemEnableListener enableListener = new ItemEnableListener();

    protected OptEnableListener optEnableListener = new OptEnableListener();
    protected OptionSelectionListener optionSelectionListener = new OptionSelectionListener();

    /**
     * Constructor
     *
     * @param label
     * @param item
     */
    public LabelDisableOptionItem(Label label, IItem item) {
        if (label == null) {
            return ;
        }
        if (item == null) {
            return ;
        }
        this.label = label;
        this.item = item;
        // The option is read once here, so installListeners and unstallListeners work on the same
        // object.
        this.option = item.getOption();

        refreshEnable();
        installListeners();
    }

    /**
     * refresh Enable
     *
     */
    protected void refreshEnable() {
        // The label is disabled if either condition holds. Example: an enabled option with the
        // item not active gives an enabled label; an enabled option with the item active, or a
        // disabled option, gives a disabled one. The item's own enabled flag is not part of the
        // test.
        label.disableProperty().set
                (
                        ((!option.getEnabled())) ||
                        (option.isActive(item.getId()))
                        );
    }

    /**
     * Each of the three listeners only calls refreshEnable, so any order of events leaves the
     * label matching the current state.
     */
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

    /**
     * disconnect
     *
     */
    public void disconnect() {
        if (label == null) {
            return;
        }
        if (item == null) {
            return;
        }
        // Listeners are removed before label and item are cleared, since unstallListeners needs
        // the item.
        unstallListeners();
        label = null;
        item = null;
    }

    /**
     * ItemEnableListener
     *
     */
    private class ItemEnableListener implements IItemEnableListener {
        public void enableChanged(ItemEnableEvent event) {
            refreshEnable();
        }
    };

    /**
     * OptEnableListener
     *
     */
    private class OptEnableListener implements IOptionEnableListener {
        public void enableChanged(OptionEnableEvent event) {
            refreshEnable();
        }
    };

    /**
     * OptionSelectionListener
     *
     */
    private class OptionSelectionListener implements IOptionSelectionListener {
        public void selectionChanged(OptionSelectionEvent event) {
            refreshEnable();
        }
    };
}

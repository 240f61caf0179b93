/*
 * Two-way binding between a CheckBox's checked state and whether one IItem is the active choice of
 * its option. Option selection events copy isActive into the box. When the user toggles the box,
 * the binding writes back by selecting this item, or, on uncheck, another item. Listeners go on
 * both sides at construction and come off in disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

/**
 * <b>A binding of  a CheckBox  and IItem, based on user choice.</b><BR> <BR>
 * When the checkbox is unselected, the bound option selects the first item that is not equal to this item<BR>
 *
 */
public class CheckButtonSelectOptionSelect {
    protected CheckBox button;

    protected IItem item;

    /**
     * CheckBox listening interface class
     *
     */
    protected class CheckBoxToIOptionSelectListerner implements ChangeListener<Boolean> {

        @Override
        public void changed(
                ObservableValue<? extends Boolean> source,
                Boolean oldContent, Boolean newContent) {

            // Unchecking selects the first item of the option that is not this same object,
            // compared by reference. If the option holds only this item, the selection is left as
            // it is. With items A, B and C bound to B, unchecking selects A.
            if (!button.isSelected()) {
                IOption option = item.getOption();
                for (IItem tempItem : option.getItems()) {
                    if (tempItem != item) {
                        option.setSelection(tempItem.getId());
                        break;
                    }
                }
            }
            else {
                // setSelection fires the option's selection listeners, including this binding's,
                // which calls refreshSelection. When isActive then agrees with the box,
                // setSelected raises no new change event, which ends the round trip.
                item.getOption().setSelection(item.getId());
            }

        }
    }

    protected CheckBoxToIOptionSelectListerner checkBoxToIOptionSelectListerner;

    protected OptionSelectionListener optionSelectionListener = new OptionSelectionListener();

    /**
     * Constructor
     *
     * @param button
     * @param item
     */
    public CheckButtonSelectOptionSelect(
            CheckBox button, IItem item) {
        if (button == null) {
            return ;
        }
        if (item == null) {
            return ;
        }
        this.button = button;
        this.item = item;

        checkBoxToIOptionSelectListerner = new CheckBoxToIOptionSelectListerner();
        // Runs before the listeners are installed, so setting the initial checked state does not
        // write a selection back into the option.
        refreshSelection();
        installListeners();

    }

    /**
     * disconnect
     *
     */
    public void disconnect() {
        if (button == null) {
            return;
        }
        if (item == null) {
            return;

        }

        unstallListeners();
        button = null;
        item = null;
    }

    /**
     * refresh Select
     *
     */
    protected void refreshSelection() {
        button.setSelected(
                (item.getOption().isActive(item.getId())));

    }

    private void installListeners() {
        item.getOption().addSelectionListener(optionSelectionListener);
        button.selectedProperty().addListener(checkBoxToIOptionSelectListerner);
    }

    private void unstallListeners() {
        item.getOption().removeSelectionListener(optionSelectionListener);
        button.selectedProperty().removeListener(checkBoxToIOptionSelectListerner);

    }

    /**
     * Option selection listener
     *
     */
    private class OptionSelectionListener implements IOptionSelectionListener {
        public void selectionChanged(OptionSelectionEvent event) {
            refreshSelection();
        }
    }
}

/*
 * Keeps a radio button's selected state in step with whether an option item has a given static
 * item active, in both directions. Model selection changes call refreshRadioSelection, and radio
 * state changes write back through setSelection. disconnect detaches both listeners and drops the
 * references.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.RadioButton;

public class RadioSelectionBindingToOptionItem implements IControlBinding {
    protected RadioButton radioButton;
    protected OptionItem optionItem;
    protected StaticItem staticItem;

    private IOptionSelectionListener optionSelectionListener = e -> {
        refreshRadioSelection();
    };

    /**
     * JavaFX calls this only when the selected value actually changes, and that includes changes
     * made by refreshRadioSelection.
     */
    private ChangeListener<Boolean> radioSelectionListener = new ChangeListener<Boolean>() {

        @Override
        public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
            // Deselecting moves the option to the first item in getItems() that is not this static
            // item, compared by reference. If no such item exists, the selection is left as it
            // was.
            if (newValue == false) {
                // On deselection, select the first other item of the option
                for (Options.Option.Item tempItem : optionItem.getItems()) {
                    if (tempItem != staticItem) {
                        optionItem.setSelection(tempItem.getId());
                        return;
                    }
                }
            } else {
                optionItem.setSelection(staticItem.getId());
            }
        }

    };

    public RadioSelectionBindingToOptionItem(RadioButton radioButton, OptionItem optionItem, StaticItem staticItem) {
        // A null argument leaves the binding inert, with no listeners and a disconnect that does
        // nothing.
        if (radioButton == null || optionItem == null || staticItem == null) {
            return;
        }

        this.radioButton = radioButton;
        this.optionItem = optionItem;
        this.staticItem = staticItem;
        // The radio is synced before its listener is attached, so the initial state is not written
        // back to the option.
        refreshRadioSelection();
        installListeners();
    }

    protected void refreshRadioSelection() {
        radioButton.setSelected(optionItem.isActive(staticItem.getId()));
    }

    private void installListeners() {
        optionItem.addSelectionListener(optionSelectionListener);
        radioButton.selectedProperty().addListener(radioSelectionListener);
    }

    private void unstallListeners() {
        radioButton.selectedProperty().removeListener(radioSelectionListener);
        optionItem.removeSelectionListener(optionSelectionListener);
    }

    @Override
    public void disconnect() {
        if (radioButton != null && optionItem != null && staticItem != null) {
            unstallListeners();
            radioButton = null;
            optionItem = null;
            staticItem = null;
        }
    }
}

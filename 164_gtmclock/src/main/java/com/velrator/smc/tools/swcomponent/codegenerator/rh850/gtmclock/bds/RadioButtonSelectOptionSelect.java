/*
 * Keeps a radio button's selected state and its item's option selection in step in both
 * directions. An option selection event sets the button from whether this item is the active one.
 * When the button turns on, the item becomes the option's selection. For an id with a single
 * underscore, the helper also finds a matching box and fires its mouse-entered handler. disconnect
 * removes both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMVBox;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.IControllerHelper;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.RadioButton;

public class RadioButtonSelectOptionSelect {
    protected RadioButton button;
    protected IItem item;
    protected IControllerHelper helper;

    public RadioButtonSelectOptionSelect(RadioButton button, IItem item, IControllerHelper helper) {
        if(button == null || item == null) {
            return;
        }

        this.button = button;
        this.item = item;
        this.helper = helper;

        refreshSelection();
        installListeners();
    }

    public void disconnect() {
        if(button == null || item == null) {
            return;
        }

        unstallListeners();

        button = null;
        item = null;
    }

    protected void refreshSelection() {
        // The button is set to both true and false, so it is unchecked when another item becomes
        // active.
        button.setSelected(item.getOption().isActive(item.getId()));
    }

    private void installListeners() {
        item.getOption().addSelectionListener(optionSelectionListener);
        // This is registered after the constructor's refreshSelection, so the initial setSelected
        // does not write back into the option.
        button.selectedProperty().addListener(buttonSelectionlistener);
    }

    private void unstallListeners() {
        item.getOption().removeSelectionListener(optionSelectionListener);
        button.selectedProperty().removeListener(buttonSelectionlistener);
    }

    private ChangeListener<Boolean> buttonSelectionlistener = new ChangeListener<Boolean>() {

        @Override
        public void changed(ObservableValue<? extends Boolean> item, Boolean oldValue, Boolean newValue) {
            // Only a change to selected acts. Deselection is ignored, because the option is
            // updated by whichever button becomes selected.
            if(newValue == true) {
                IOption option = RadioButtonSelectOptionSelect.this.item.getOption();
                // This fires option selection events that call refreshSelection here. The button
                // is already selected, so the JavaFX property sees no change and this listener
                // does not run again.
                option.setSelection(RadioButtonSelectOptionSelect.this.item.getId());

                // An id of the form "<prefix>_<key>" highlights the matching box
                String[] splits = RadioButtonSelectOptionSelect.this.item.getId().split("_");
                Map<String, GTMVBox> vboxMap  = RadioButtonSelectOptionSelect.this.helper.getAllVbox();
                // The option selection has already been made by this point, so a missing box map
                // skips only the highlight.
                if(vboxMap == null ){
                    return;
                }
                // Example: id "sel_A" splits into ["sel", "A"], and the box keyed "A" has its
                // handler called with a null event. Ids with no underscore or with more than one
                // give a different length and skip the call.
                if(splits.length == 2 && vboxMap.containsKey(splits[1])){
                    RadioButtonSelectOptionSelect.this.helper.getAllVbox().get(splits[1]).getOnMouseEntered().handle(null);
                }
            }
        }
    };

    private void synRefreshSelection() {
        refreshSelection();
    }

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent evt) {
            synRefreshSelection();
        }
    };
}

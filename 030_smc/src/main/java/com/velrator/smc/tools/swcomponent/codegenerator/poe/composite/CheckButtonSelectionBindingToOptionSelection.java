/*
 * Keeps a check box and one item of an option in two-way agreement on whether that item is the
 * option's active selection. Option selection events re-read isActive for the item and set the
 * box; changes to the box write a selection back to the option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

public class CheckButtonSelectionBindingToOptionSelection {
    
    protected CheckBox button;
    protected IItem item;
    protected CheckBoxToIOptionSelectListerner checkBoxToIOptionSelectListerner;
    

    protected class CheckBoxToIOptionSelectListerner implements ChangeListener<Boolean> {
        
        @Override
        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldValue, Boolean newValue) {
            // Example: with items A, B and C and this box bound to B, unchecking selects A; bound
            // to A, it selects B. If the option holds only this item, the loop ends without
            // setting anything.
            if (!button.isSelected()) {
                // Unchecking selects the first other item of the option
                IOption option = item.getOption();
                for (IItem item : option.getItems()) {
                    // Compares by reference against the outer field, since the loop variable
                    // shadows it.
                    if ( item == CheckButtonSelectionBindingToOptionSelection.this.item ) {
                        continue;
                    }
                    option.setSelection(item.getId());
                    return;
                }
            } else {
                item.getOption().setSelection(item.getId());
            }
            
                      
           
        }
    }

    public CheckButtonSelectionBindingToOptionSelection(CheckBox button,IItem item) {
        // A null argument leaves the fields null, so disconnect returns at once.
        if (button == null || item == null) return;
        this.button = button;
        this.item = item;
        checkBoxToIOptionSelectListerner = new CheckBoxToIOptionSelectListerner();
        // The box is set from the option before its listener is attached, so this first sync does
        // not write a selection back.
        refreshSelection();
        installListeners();
    }
    
    public void disconnect() {
        if (button == null ||  item == null) return;
        unstallListeners();
        button = null;
        item = null;        
    }
    
    protected void refreshSelection() {        
        button.setSelected(item.getOption().isActive(item.getId()));        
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
     * Field initializers run before the constructor body, so this listener exists when
     * installListeners registers it even though it is declared below.
     */
    protected OptionSelectionListener optionSelectionListener = new OptionSelectionListener();
    
    private class OptionSelectionListener implements IOptionSelectionListener {
        
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            refreshSelection();            
        }
        
        
    }

}

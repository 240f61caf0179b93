/*
 * Combines an items-and-selection binding and an enable binding for one string combo box and one
 * option, and disconnects both together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import javafx.scene.control.ComboBox;

public class ComboBindingOption {
    private ComboItemsBindingToOptionItems itemsBinding;    
    private ComboEnableBindingOptionEnable enableBinding;

    public ComboBindingOption(ComboBox<String> combo, IOption option) {
        // With a null argument neither binding is built, so disconnect does nothing.
        if(combo == null || option == null){
            return;
        }
        itemsBinding = new ComboItemsBindingToOptionItems(combo, option);        
        enableBinding = new ComboEnableBindingOptionEnable(combo, option);
    }

    public void disconnect() {

        if(itemsBinding != null){
            itemsBinding.disconnect();
        }
        if(enableBinding != null){
            enableBinding.disconnect();
        }
    }

}

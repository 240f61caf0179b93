/*
 * Wires one check box to an item through three bindings: enable and text follow the item's owning
 * option, while selection ties the box to this item's id within that option. Disconnect forwards
 * to each binding that was created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import javafx.scene.control.CheckBox;

public class CheckButtonBindingItem {
    
    private ButtonEnableBindingToOptionEnable enableBinding;
    private ButtonTextBindingToOptionName textBinding;
    private CheckButtonSelectionBindingToOptionSelection selectionBinding;
    
  
    public CheckButtonBindingItem(CheckBox button,IItem item) {
        // With a null argument no binding is created, so every field stays null and disconnect
        // skips it.
        if (button == null || item == null) return;        
        
        
        enableBinding = new ButtonEnableBindingToOptionEnable(button,item.getOption());
        textBinding = new ButtonTextBindingToOptionName(button,item.getOption());
        selectionBinding = new CheckButtonSelectionBindingToOptionSelection(button,item);
        
    }
  
    public void disconnect() {
        if (enableBinding != null) {
            enableBinding.disconnect();            
        }
        if (textBinding != null) {
            textBinding.disconnect();     
        }
        if (selectionBinding != null) {
            selectionBinding.disconnect();     
        }        
    }


}

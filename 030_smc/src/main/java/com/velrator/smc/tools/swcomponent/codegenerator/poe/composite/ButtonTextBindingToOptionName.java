/*
 * Sets a check box's text to an option's name once at construction; no listener is registered, so
 * disconnect only drops the two references and later name changes are not copied.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import javafx.scene.control.CheckBox;

public class ButtonTextBindingToOptionName {
    
    protected CheckBox button;
    protected IOption option;
    
    
    public ButtonTextBindingToOptionName(CheckBox button,IOption option) {
        // A null argument leaves both fields null.
        if (button == null || option == null) return;
        this.button = button;
        this.option = option;
        refreshText();
    }
  
    protected void refreshText() {
        button.setText(option.getName());   
    }
    
    public void disconnect() {
        if (button == null ||  option == null) return;
        button = null;
        option = null;        
    }


}

/*
 * Keeps a check box's disabled state as the inverse of an option's enabled flag, applying it once
 * at construction and again on every enable event the option sends. The constructor stores both
 * references, refreshes, then registers one listener instance; disconnect removes that same
 * instance and clears the references, so later events no longer reach the box.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import javafx.scene.control.CheckBox;

public class ButtonEnableBindingToOptionEnable {
    
    protected CheckBox button;
    protected IOption option;
    private OptEnableListener optEnableListener = new OptEnableListener();
    
    
    public ButtonEnableBindingToOptionEnable(CheckBox button,IOption option) {
        // With a null argument nothing is stored or registered, and a later disconnect returns at
        // once.
        if (button == null || option == null) return;
        this.button = button;
        this.option = option;
        refreshEnable();
        installListeners();
    }
    protected void refreshEnable() {
        button.disableProperty().set(!option.getEnabled());
    }

    public void disconnect() {
        if (button == null ||  option == null) return;
        unstallListeners();
        button = null;
        option = null;
    }
  
    
    private void installListeners() {        
        option.addEnableListener(optEnableListener);
    }
    
    private void unstallListeners() {
        option.removeEnableListener(optEnableListener);
    }
    
    private class OptEnableListener implements IOptionEnableListener {
        
        @Override
        public void enableChanged(OptionEnableEvent event) {
            refreshEnable();
        }
        
        
    }


}

/*
 * Pairs a name binding and an enable binding for one label and one option, and disconnects both
 * together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import javafx.scene.control.Label;

public class LabelBindingOption {
    private LabelTextBindingToOptionName textBinding;
    private LabelEnableBindingToOptionEnable enableBinding;

    public LabelBindingOption(Label label, IOption option) {
        // Either null argument leaves both bindings null; disconnect checks only textBinding
        // because the two are created together.
        if(label == null){
            return;
        }
        if(option == null){
            return;
        }
        textBinding = new LabelTextBindingToOptionName(label, option);        
        enableBinding = new LabelEnableBindingToOptionEnable(label, option);
    }

    public void disconnect() {
        if(textBinding != null){
            textBinding.disconnect();
            enableBinding.disconnect();
        }
    }
}

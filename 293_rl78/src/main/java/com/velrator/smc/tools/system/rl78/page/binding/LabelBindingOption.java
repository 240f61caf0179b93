package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;

import org.eclipse.swt.widgets.Label;

/**
 * The Class LabelBindingOption.
 */
@SuppressWarnings("restriction")
public class LabelBindingOption {

    /** The text binding. */
    private LabelTextBindingToOptionName textBinding;
    
    /** The enable binding. */
    private LabelEnableBindingToOptionEnable enableBinding;


    /**
     * Instantiates a new label binding option.
     *
     * @param label 
     * Instace of the lable.
     * 
     * @param option 
     * Instace of the option.
     */
    public LabelBindingOption(Label label, OptionDao option) {
        // With a null argument neither sub-binding is built, and disconnect does nothing.
        if (label == null || option == null) {
            return;
        }
        textBinding = new LabelTextBindingToOptionName(label, option);
        enableBinding = new LabelEnableBindingToOptionEnable(label, option);
    }

    /**
     * Disconnect.
     */
    public void disconnect() {
        // Both sub-bindings are always created together, so a non-null textBinding means
        // enableBinding is set too.
        if (textBinding != null) {
            textBinding.disconnect();
            enableBinding.disconnect();
        }
    }

}

package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;

import org.eclipse.swt.widgets.Combo;

/**
 * The Class ComboBindingOption.
 */
@SuppressWarnings("restriction")
public class ComboBindingOption {

    /** The items binding. */
    private ComboItemsBindingToOptionItems itemsBinding;
    
    /** The enable binding. */
    private ComboEnableBindingOptionEnable enableBinding;
    private ComboDecorationBindingToItemIssue decorationBinding;

    /**
     * Instantiates a new combo binding option.
     *
     * @param combo Instance of the combo.
     * @param option Instance of the option.
     */
    public ComboBindingOption(Combo combo, OptionDao option) {
        // With a null argument no sub-binding is built, and disconnect then finds all three null.
        if (combo == null || option == null) {
            return;
        }
        itemsBinding = new ComboItemsBindingToOptionItems(combo, option);
        enableBinding = new ComboEnableBindingOptionEnable(combo, option);
        decorationBinding = new ComboDecorationBindingToItemIssue(combo, option);
    }

    /**
     * Disconnect.
     */
    public void disconnect() {
        // Each sub-binding is checked on its own. Each one's own disconnect returns early when it
        // is already disconnected.
        if (itemsBinding != null) {
            itemsBinding.disconnect();
        }
        if (enableBinding != null) {
            enableBinding.disconnect();
        }
        if(decorationBinding != null){
            decorationBinding.disconnect();
        }
    }
}

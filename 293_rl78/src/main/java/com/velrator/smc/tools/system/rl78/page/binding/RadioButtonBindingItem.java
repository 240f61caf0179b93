package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;

import org.eclipse.swt.widgets.Button;

/**
 * The Class RadioButtonBindingItem.
 */
@SuppressWarnings("restriction")
public class RadioButtonBindingItem {
    
    /** The enable binding. */
    private ButtonEnableBindingToItemEnable enableBinding;
    
    /** The text binding. */
    private ButtonTextBindingToItemName textBinding;
    
    /** The selection binding. */
    private RadioButtonSelectionBindingToOptionSelection selectionBinding;
    private RadioButtonDecorationBindingToItemIssue decorationBinding;

    /**
     * Instantiates a new radio button binding item.
     *
     * @param button 
     * Instance of the button.
     * 
     * @param item 
     * Instance of the item.
     */
    public RadioButtonBindingItem(Button button, ItemDao item) {
        // With a null argument no binding is built, and disconnect finds all four null.
        if (button == null || item == null) {
            return;
        }
        // The four bindings are independent. Each one registers its own listeners on the button
        // and the model.
        enableBinding = new ButtonEnableBindingToItemEnable(button,item);
        textBinding = new ButtonTextBindingToItemName(button, item);
        selectionBinding = new RadioButtonSelectionBindingToOptionSelection(button, item);
        decorationBinding = new RadioButtonDecorationBindingToItemIssue(button, item);
    }

    /**
     * Disconnect.
     */
    public void disconnect() {
        // Each binding is null-checked on its own. Each one's disconnect also returns early when
        // it was already disconnected by the button's dispose.
        if (enableBinding != null) {
            enableBinding.disconnect();
        }
        if (textBinding != null) {
            textBinding.disconnect();
        }
        if (selectionBinding != null) {
            selectionBinding.disconnect();
        }
        if (decorationBinding != null) {
            decorationBinding.disconnect();
        }
    }

}

/*
 * Wires one check button to one item by building four bindings at once: enabled state and label
 * from the item's option, checked state from the option's selection, and an issue decoration from
 * the item. disconnect releases each binding that was created, and each of those does nothing once
 * disconnected.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;

import org.eclipse.swt.widgets.Button;

public class CheckButtonBindingItem {
    private ButtonEnableBindingToOptionEnable enableBinding;
    private ButtonTextBindingToOptionName textBinding;
    private CheckButtonSelectionBindingToOptionSelection selectionBinding;
    private CheckButtonDecorationBindingToItemIssue decorationBinding;

    public CheckButtonBindingItem(Button button, IItem item) {
        // With a null argument no binding is created, and disconnect skips all four.
        if (button == null || item == null) {
            return;
        }
        this.enableBinding = new ButtonEnableBindingToOptionEnable(button, item.getOption());
        this.textBinding = new ButtonTextBindingToOptionName(button, item.getOption());
        this.selectionBinding = new CheckButtonSelectionBindingToOptionSelection(button, item);
        this.decorationBinding = new CheckButtonDecorationBindingToItemIssue(button, item);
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
        if (decorationBinding != null) {
            decorationBinding.disconnect();
        }

    }
}

/*
 * Binds a combo control to an option by composing up to four bindings: its item list, enabled
 * state and issue decoration, plus editable state when the control is a CCombo. disconnect
 * releases whichever bindings exist.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Control;

public class ComboBindingOption {
    private ComboItemsBindingToOptionItems itemsBinding;
    private ComboEnableBindingOptionEnable enableBinding;
    private ComboEditableBindingOptionEditable editableBinding;
    private ComboDecorationBindingToItemIssue decorationBinding;

    public ComboBindingOption(Control combo, IOption option, IDynamicItem item) {
        // The item may be null; only the control and option are required, and if either is missing
        // no binding is built.
        if (combo == null || option == null) {
            return;
        }
        this.itemsBinding = new ComboItemsBindingToOptionItems(combo, option, item);
        this.enableBinding = new ComboEnableBindingOptionEnable(combo, option);
        this.decorationBinding = new ComboDecorationBindingToItemIssue(combo, option, item);
        // Other control types get no editable binding, and disconnect skips it as null.
        if (combo instanceof CCombo) {
            this.editableBinding = new ComboEditableBindingOptionEditable((CCombo) combo, option);
        }
    }

    public void disconnect() {
        if (itemsBinding != null) {
            itemsBinding.disconnect();
        }
        if (enableBinding != null) {
            enableBinding.disconnect();
        }
        if (editableBinding != null) {
            editableBinding.disconnect();
        }
        if (decorationBinding != null) {
            decorationBinding.disconnect();
        }
    }
}

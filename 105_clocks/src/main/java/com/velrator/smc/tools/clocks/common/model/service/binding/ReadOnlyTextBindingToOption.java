/*
 * Mirrors a dynamic item's input value into a non-editable text field, showing "-" and disabling
 * the field while the owning option item is disabled. Enable changes on the option and input
 * changes on the item both trigger refreshText. disconnect removes the two listeners and clears
 * the references.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;

import javafx.scene.control.TextField;

public class ReadOnlyTextBindingToOption implements IControlBinding {
    protected TextField text;
    protected DynamicItem dynamicItem;
    protected OptionItem optionItem;

    private IOptionEnableListener optionEnableListener = e -> {
        refreshText();
    };
    private IItemInputListener itemInputListener = e -> {
        refreshText();
    };

    public ReadOnlyTextBindingToOption(TextField text, OptionItem optionItem, DynamicItem dynamicItem) {
        // Null arguments leave the field untouched and install no listeners.
        if (text == null || optionItem == null || dynamicItem == null) {
            return;
        }
        this.text = text;
        this.optionItem = optionItem;
        this.dynamicItem = dynamicItem;
        this.text.setEditable(false);
        refreshText();
        installListeners();
    }

    protected void refreshText() {
        // A disabled option hides the stored input: the field shows "-" whatever getInputVaule
        // returns, and the real value comes back on the next enable event.
        if (!optionItem.getEnable()) {
            text.setText("-");
            text.setDisable(true);
        } else {
            text.setText(dynamicItem.getInputVaule());
            text.setDisable(false);
        }
    }

    private void installListeners() {
        optionItem.addEnableListener(optionEnableListener);
        dynamicItem.addInputListener(itemInputListener);
    }

    private void unstallListeners() {
        dynamicItem.removeInputListener(itemInputListener);
        optionItem.removeEnabledListener(optionEnableListener);
    }

    @Override
    public void disconnect() {
        // The guard makes repeated calls harmless: after the first call the references are null,
        // so nothing is removed twice.
        if (text != null && optionItem != null && dynamicItem != null) {
            unstallListeners();
            text = null;
            optionItem = null;
            dynamicItem = null;
        }
    }
}

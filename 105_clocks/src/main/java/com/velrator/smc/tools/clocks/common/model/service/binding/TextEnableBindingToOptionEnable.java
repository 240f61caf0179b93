/*
 * Disables a text field whenever its option item is disabled and re-enables it when the option is
 * enabled again, refreshing once at construction and then on every enable event of the option.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;

import javafx.scene.control.TextField;

public class TextEnableBindingToOptionEnable implements IControlBinding {
    protected TextField text;
    protected OptionItem optionItem;

    private IOptionEnableListener optionEnableListener = e -> {
        refreshEnable();
    };

    public TextEnableBindingToOptionEnable(TextField text, OptionItem optionItem) {
        // A null argument leaves the binding inert, and disconnect then skips listener removal.
        if (text == null || optionItem == null) {
            return;
        }
        this.text = text;
        this.optionItem = optionItem;
        refreshEnable();
        installListeners();
    }

    protected void refreshEnable() {
        // The value is inverted because setDisable takes the opposite of getEnable: an enabled
        // option gives setDisable(false).
        text.setDisable(!optionItem.getEnable());
    }

    private void installListeners() {
        optionItem.addEnableListener(optionEnableListener);
    }

    private void unstallListeners() {
        optionItem.removeEnabledListener(optionEnableListener);
    }

    @Override
    public void disconnect() {
        if (text != null && optionItem != null) {
            unstallListeners();
            text = null;
            optionItem = null;
        }
    }
}

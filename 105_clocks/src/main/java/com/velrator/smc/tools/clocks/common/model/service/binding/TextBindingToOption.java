/*
 * Combines the enable, text and optional error bindings for one text field into a single binding,
 * so callers hold and disconnect one object. The shorter constructor leaves out the error
 * decoration. With any null argument no child is created and disconnect does nothing.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;

import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class TextBindingToOption implements IControlBinding {
    private TextEnableBindingToOptionEnable enableBinding;
    private TextTextBindingToItemText textBinding;
    private TextErrorBindingToItem errorBinding;

    public TextBindingToOption(TextField text, OptionItem optionItem, DynamicItem dynamicItem) {
        if (text == null || optionItem == null || dynamicItem == null) {
            return;
        }
        // The enable binding controls the field's disabled state, while the text binding syncs its
        // content in both directions with the dynamic item.
        enableBinding = new TextEnableBindingToOptionEnable(text, optionItem);
        textBinding = new TextTextBindingToItemText(text, dynamicItem);
    }

    public TextBindingToOption(TextField text, OptionItem optionItem, DynamicItem dynamicItem, ImageView decoration, IMessageProvider messageProvider) {
        if (text == null || decoration == null || optionItem == null || dynamicItem == null || messageProvider == null) {
            return;
        }
        enableBinding = new TextEnableBindingToOptionEnable(text, optionItem);
        textBinding = new TextTextBindingToItemText(text, dynamicItem);
        errorBinding = new TextErrorBindingToItem(text, decoration, optionItem, dynamicItem, messageProvider);
    }

    @Override
    public void disconnect() {
        // Each child is checked separately because errorBinding stays null with the shorter
        // constructor.
        if (enableBinding != null) {
            enableBinding.disconnect();
        }
        if (textBinding != null) {
            textBinding.disconnect();
        }
        if (errorBinding != null) {
            errorBinding.disconnect();
        }
    }
}

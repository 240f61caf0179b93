/*
 * Keeps a text field and a dynamic item's input in sync in both directions. Item input events push
 * getInputVaule into the field, and every edit of the field writes the new text into the item as
 * both its input and its value.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TextField;

public class TextTextBindingToItemText implements IControlBinding {
    protected TextField text;
    protected DynamicItem dynamicItem;
    protected OptionItem optionItem;

    private IItemInputListener itemInputListener = e -> {
        refreshText();
    };

    public TextTextBindingToItemText(TextField text, DynamicItem dynamicItem) {
        if (text == null || dynamicItem == null) {
            return;
        }
        this.text = text;
        this.dynamicItem = dynamicItem;
        // Syncing before the listeners are installed keeps the initial load from being written
        // back to the item through textChangeListener.
        refreshText();
        installListeners();
    }

    protected void refreshText() {
        String input = dynamicItem.getInputVaule();
        // Skipping an equal value stops the round trip: an edit sets the item, the item's input
        // event calls refreshText, and the unchanged text ends the cycle.
        if (!text.getText().equals(input)) {
            text.setText(input);
        }
    }

    private void installListeners() {
        dynamicItem.addInputListener(itemInputListener);
        text.textProperty().addListener(textChangeListener);
    }

    private void unstallListeners() {
        dynamicItem.removeInputListener(itemInputListener);
        text.textProperty().removeListener(textChangeListener);
    }

    /**
     * This is declared after the methods, but as a field initializer it is set before the
     * constructor runs installListeners.
     */
    private ChangeListener<String> textChangeListener = new ChangeListener<String>() {

        @Override
        public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
            dynamicItem.setInput(newValue);
            dynamicItem.setValue(newValue);
        }

    };

    @Override
    public void disconnect() {
        if (text != null && dynamicItem != null) {
            unstallListeners();
            text = null;
            dynamicItem = null;
        }
    }
}

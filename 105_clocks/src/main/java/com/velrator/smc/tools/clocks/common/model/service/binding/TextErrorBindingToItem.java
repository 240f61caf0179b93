/*
 * Flags a text field as wrong by showing a decoration icon and red text while the message provider
 * reports a non-blank message and the option item is enabled. The provider's message is also the
 * icon's tooltip text. Refreshes run on option enable changes and provider message changes; the
 * dynamic item is only held, not listened to. disconnect detaches both listeners and disposes the
 * provider.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;

import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class TextErrorBindingToItem implements IControlBinding {
    protected TextField text;
    protected ImageView decoration;
    protected OptionItem optionItem;
    protected DynamicItem dynamicItem;
    protected IMessageProvider messageProvider;
    private Tooltip tooltip;

    private IOptionEnableListener optEnableListener = e -> {
        refreshDecoration();
    };
    private IMessageChangeListener messageChangeListener = e -> {
        refreshDecoration();
    };

    public TextErrorBindingToItem(TextField text, ImageView decoration, OptionItem optionItem, DynamicItem dynamicItem,
            IMessageProvider messageProvider) {
        if (text == null || decoration == null || optionItem == null || dynamicItem == null
                || messageProvider == null) {
            return;
        }
        this.text = text;
        this.decoration = decoration;
        this.optionItem = optionItem;
        this.dynamicItem = dynamicItem;
        this.messageProvider = messageProvider;
        // The tooltip is created first because refreshDecoration writes the message into it.
        setToolTipInfo();
        refreshDecoration();
        installListeners();
    }

    private void setToolTipInfo() {
        tooltip = new Tooltip();
        Tooltip.install(decoration, tooltip);
        if (messageProvider != null) {
            tooltip.setText(messageProvider.getMessage());
        }
    }

    protected void refreshDecoration() {
        String tempMessageString = null;
        if (messageProvider != null) {
            tempMessageString = messageProvider.getMessage();
            tooltip.setText(tempMessageString);
        }
        // Example: the message "out of range" with the option enabled shows the icon. The same
        // message with the option disabled hides it, and so does an empty or blank message.
        if (tempMessageString != null && !tempMessageString.isBlank() && optionItem.getEnable()) {
            showDecoration();
        } else {
            hideDecoration();
        }
    }

    protected final void hideDecoration() {
        // setStyle replaces the field's whole inline style, so any other inline style set on this
        // text field is lost on each refresh.
        text.setStyle("-fx-text-inner-color: black;");
        decoration.setVisible(false);
    }

    protected final void showDecoration() {
        text.setStyle("-fx-text-inner-color: red;");
        decoration.setVisible(true);
    }

    /**
     * This is protected, so subclasses can extend registration, and unstallLinsteners must remove
     * whatever is added here.
     */
    protected void installListeners() {
        optionItem.addEnableListener(optEnableListener);
        messageProvider.addMessageChangeListener(messageChangeListener);
    }

    protected void unstallLinsteners() {
        optionItem.removeEnabledListener(optEnableListener);
        messageProvider.removeMessageChangeListener(messageChangeListener);
    }

    @Override
    public void disconnect() {
        if (text != null && decoration != null && optionItem != null || dynamicItem != null
                && messageProvider != null) {
            // Listeners are removed before the provider is disposed and cleared.
            unstallLinsteners();
            text = null;
            decoration = null;
            optionItem = null;
            dynamicItem = null;
            messageProvider.dispose();
            messageProvider = null;
        }
    }
}

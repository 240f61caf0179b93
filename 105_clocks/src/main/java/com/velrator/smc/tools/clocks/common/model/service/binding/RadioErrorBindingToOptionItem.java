/*
 * Shows an error icon beside a radio button while three things hold: its option item has this
 * static item active, the static item is enabled, and an error message is non-blank. The message
 * is either a fixed string or read from a provider on each refresh, and it is also the icon's
 * tooltip. Enable changes of either item, selection changes of the option and provider message
 * changes all lead to refreshDecoration. disconnect removes those listeners and disposes the
 * provider.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import javafx.scene.control.RadioButton;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class RadioErrorBindingToOptionItem implements IControlBinding {
    protected RadioButton radioButton;
    protected ImageView decoration;
    protected OptionItem optionItem;
    protected StaticItem staticItem;
    protected String errorMessage;
    protected IMessageProvider messageProvider;
    private Tooltip tooltip;

    /**
     * Field initializers run before the constructor body, so these listeners exist when
     * installListeners registers them, and each one just re-evaluates the decoration.
     */
    private IItemEnableListener itemEnableListener = e -> {
        refreshDecoration();
    };
    private IOptionEnableListener optionEnableListener = e -> {
        refreshDecoration();
    };
    private IOptionSelectionListener optionSelectionListener = e -> {
        refreshDecoration();
    };
    private IMessageChangeListener messageChangeListener = e -> {
        refreshDecoration();
    };

    public RadioErrorBindingToOptionItem(RadioButton radioButton, ImageView decoration, OptionItem optionItem,
            StaticItem staticItem, String errorMessage) {
        // If any argument is null, the fields stay null and no listener is installed, leaving an
        // inert binding that disconnect skips.
        if (radioButton == null || decoration == null || optionItem == null || staticItem == null
                || errorMessage == null) {
            return;
        }
        this.radioButton = radioButton;
        this.decoration = decoration;
        this.optionItem = optionItem;
        this.staticItem = staticItem;
        this.errorMessage = errorMessage;
        // The tooltip must exist before refreshDecoration runs, because that method writes to it
        // when a provider is set.
        setToolTipInfo();
        refreshDecoration();
        installListeners();
    }

    /**
     * Works like the fixed-message constructor, but the message comes from the provider, so
     * errorMessage stays null and refreshes follow message changes.
     */
    public RadioErrorBindingToOptionItem(RadioButton radioButton, ImageView decoration, OptionItem optionItem,
            StaticItem staticItem, IMessageProvider messageProvider) {
        if (radioButton == null || decoration == null || optionItem == null || staticItem == null
                || messageProvider == null) {
            return;
        }
        this.radioButton = radioButton;
        this.decoration = decoration;
        this.optionItem = optionItem;
        this.staticItem = staticItem;
        this.messageProvider = messageProvider;
        setToolTipInfo();
        refreshDecoration();
        installListeners();
    }

    private void setToolTipInfo() {
        tooltip = new Tooltip();
        Tooltip.install(decoration, tooltip);
        if (errorMessage != null) {
            tooltip.setText(errorMessage);
        } else if (messageProvider != null) {
            tooltip.setText(messageProvider.getMessage());
        }
    }

    protected void refreshDecoration() {
        String tempMessageString = errorMessage;
        // When a provider is set, its message replaces errorMessage and also updates the tooltip.
        // For example, a provider returning a blank string hides the icon, because a blank message
        // counts as no error.
        if (messageProvider != null) {
            tempMessageString = messageProvider.getMessage();
            tooltip.setText(tempMessageString);
        }
        if (tempMessageString != null && !tempMessageString.isBlank()) {
            // Both conditions must hold: the option's active item must be this static item's id,
            // and the static item must be enabled.
            decoration.setVisible(optionItem.isActive(staticItem.getId()) && staticItem.getEnable());
        } else {
            decoration.setVisible(false);
        }
    }

    private void installListeners() {
        staticItem.addEnableListener(itemEnableListener);
        optionItem.addEnableListener(optionEnableListener);
        optionItem.addSelectionListener(optionSelectionListener);
        if (messageProvider != null) {
            messageProvider.addMessageChangeListener(messageChangeListener);
        }
    }

    private void unstallListeners() {
        optionItem.removeSelectionListener(optionSelectionListener);
        optionItem.removeEnabledListener(optionEnableListener);
        staticItem.removeEnableListener(itemEnableListener);
        if (messageProvider != null) {
            messageProvider.removeMessageChangeListener(messageChangeListener);
        }
    }

    @Override
    public void disconnect() {
        // The provider is released in a separate check, so it is disposed even when the other
        // references are already null.
        if (radioButton != null && decoration != null && optionItem != null && staticItem != null) {
            unstallListeners();
            radioButton = null;
            decoration = null;
            optionItem = null;
            staticItem = null;
            errorMessage = null;
        }
        if (messageProvider != null) {
            messageProvider.dispose();
            messageProvider = null;
        }
    }
}

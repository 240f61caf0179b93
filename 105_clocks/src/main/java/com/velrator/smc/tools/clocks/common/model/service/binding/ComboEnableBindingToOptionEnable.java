package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;

import javafx.scene.control.ComboBox;

/**
 * Synchronous Combo's enable and unable with it's associative OptionItem.
 */
public class ComboEnableBindingToOptionEnable implements IControlBinding {
    protected ComboBox<String> combo;
    protected OptionItem optionItem;

    /**
     * the option enable listener.
     */
    private IOptionEnableListener optionEnableListener = (e) -> {
        this.refreshEnable();
    };

    /**
     * Constructor.
     * @param combo - the associative Combo control.
     * @param optionItem - the associative option item.
     */
    public ComboEnableBindingToOptionEnable(ComboBox<String> combo,
            OptionItem optionItem) {
        // A null argument leaves both fields null, so disconnect returns immediately.
        if (combo == null || optionItem == null)
            return;
        this.combo = combo;
        this.optionItem = optionItem;
        // Syncs the current state before listening, so the combo is correct even if the option
        // never fires.
        this.refreshEnable();
        this.installListeners();
    }

    /**
     * Refresh enable / disable .
     */
    protected void refreshEnable() {
        this.combo.setDisable(!this.optionItem.getEnable());
    }

    /**
     * Install the enable listener on OptionItem.
     */
    private void installListeners() {
        this.optionItem.addEnableListener(this.optionEnableListener);
    }

    /**
     * Uninstall the enable listener on OptionItem.
     */
    private void unstallListeners() {
        this.optionItem.removeEnabledListener(this.optionEnableListener);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.clocks.common.model.service.binding.IControlBinding#disconnect()
     */
    public void disconnect() {
        if (this.combo == null || this.optionItem == null)
            return;
        
        this.unstallListeners();

        // Clearing the fields makes a second disconnect a no-op.
        this.combo = null;
        this.optionItem = null;
    }
}

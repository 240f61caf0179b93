package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;

import javafx.scene.control.CheckBox;

/**
 * Synchronous CheckBox's enable and unable with it's associative OptionItem.
 */
public class CheckBoxEnableBindingToOptionEnable implements IControlBinding {
    protected CheckBox chkBox;
    protected OptionItem optionItem;

    /**
     * the option enable listener.
     */
    private IOptionEnableListener optionEnableListener = (e) -> {
        this.refreshEnable();
    };

    /**
     * Constructor.
     * @param chkBox - the associative CheckBox control.
     * @param optionItem - the associative option item.
     */
    public CheckBoxEnableBindingToOptionEnable(CheckBox chkBox,
            OptionItem optionItem) {
        // A null argument leaves both fields null, so disconnect returns immediately.
        if (chkBox == null || optionItem == null)
            return;
        this.chkBox = chkBox;
        this.optionItem = optionItem;
        // Syncs the current state before listening, so the check box is correct even if the option
        // never fires.
        this.refreshEnable();
        this.installListeners();
    }

    /**
     * Refresh enable of chkBox control's.
     */
    protected void refreshEnable() {
        this.chkBox.setDisable(!this.optionItem.getEnable());
    }

    /**
     * Install the listeners to OptionItem.
     */
    private void installListeners() {
        this.optionItem.addEnableListener(this.optionEnableListener);
    }

    /**
     * Uninstall the listeners to OptionItem.
     */
    private void unstallListeners() {
        this.optionItem.removeEnabledListener(this.optionEnableListener);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.clocks.common.model.service.binding.IControlBinding#disconnect()
     */
    public void disconnect() {
        if (this.chkBox == null || this.optionItem == null)
            return;
        
        this.unstallListeners();

        // Clearing the fields makes a second disconnect a no-op.
        this.chkBox = null;
        this.optionItem = null;
    }
}

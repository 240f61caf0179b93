package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;

import javafx.scene.control.CheckBox;

/**
 * Synchronous CheckBox's selection and enable with it's associative
 * OptionItem.
 */
public class CheckBoxBindingToOption implements IControlBinding {
    /**
     * Composes the enable and selection bindings for one check box; disconnect forwards to
     * whichever were created.
     */
    private CheckBoxEnableBindingToOptionEnable enableBinding;
    private CheckBoxSelectionBindingToOptionSelection selectionBinding;

    /**
     * Constructor.
     * 
     * @param chkBox
     *            - the chkBox control
     * @param optionItem
     *            - the associative option item.
     * @param staticItem
     *            - The associative static item
     */
    public CheckBoxBindingToOption(CheckBox chkBox,
            OptionItem optionItem,
            StaticItem staticItem) {
        // If any argument is null neither sub-binding is created, and disconnect then does
        // nothing.
        if (chkBox == null || optionItem == null || staticItem == null)
            return;

        this.enableBinding = new CheckBoxEnableBindingToOptionEnable(
                chkBox,
                optionItem);
        this.selectionBinding = new CheckBoxSelectionBindingToOptionSelection(
                chkBox,
                optionItem,
                staticItem);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.clocks.common.model.service.binding.
     * IControlBinding#disconnect()
     */
    @Override
    public void disconnect() {
        if (this.enableBinding != null)
            this.enableBinding.disconnect();

        if (this.selectionBinding != null)
            this.selectionBinding.disconnect();
    }
}

/*
 * Combines three bindings on one CheckBox. Enabled state and text follow the item's option, while
 * selection follows the item itself, and disconnect releases whichever bindings were created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import javafx.scene.control.CheckBox;

/**
 *  Binds the enable state, text and selection of a CheckBox to an IItem
 *
 */
public class CheckButtonBindingItem {

    private ButtonEnableOptionEnable enableBinding;
    private ButtonTextOptionName textBinding;
    private CheckButtonSelectOptionSelect selectionBinding;

    /**
     * Constructor
     *
     * @param button
     * @param item
     */
    public CheckButtonBindingItem(CheckBox button, IItem item) {
        // A null button or item leaves every binding null, so disconnect then does nothing.
        if (button == null) {
            return ;
        }
        if (item == null) {
            return ;
        }
        // The enable and text bindings use the owning option, so check boxes bound to items of the
        // same option share its enabled flag and show its name.
        enableBinding = new ButtonEnableOptionEnable(button, item.getOption());
        textBinding = new ButtonTextOptionName(button, item.getOption());
        selectionBinding = new CheckButtonSelectOptionSelect(button, item);

    }

    /**
     * disconnect
     */
    public void disconnect() {
        if (enableBinding != null) {
            enableBinding.disconnect();
        }

        if (textBinding != null) {
            textBinding.disconnect();
        }

        if (selectionBinding != null) {
            selectionBinding.disconnect();
        }

    }

}

/*
 * Bundles two ComboBox bindings for one IOption: one for the item list and selection, one for the
 * enabled state. Both are created together and released together by disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import javafx.scene.control.ComboBox;

/**
 * Class ComboBindingOption.
 */
public class ComboBindingOption {
    private ComboItemsOptionItems itemsBinding;
    private ComboEnableOptionEnable enableBinding;

    /**
     * Constructor.
     *
     * @param combo
     *            the combo.
     * @param option
     *            the option.
     */
    public ComboBindingOption(ComboBox<String> combo, IOption option) {
        if (combo == null) {
            return ;
        }

        if (option == null) {
            return ;
        }

        itemsBinding = new ComboItemsOptionItems(combo, option);
        enableBinding = new ComboEnableOptionEnable(combo, option);
    }

    /**
     * Method disconnect.
     */
    public void disconnect() {

        // Each child is checked separately, because a null combo or option at construction leaves
        // both fields null.
        if (itemsBinding != null) {
            itemsBinding.disconnect();
        }

        if (enableBinding != null) {
            enableBinding.disconnect();
        }
    }

}

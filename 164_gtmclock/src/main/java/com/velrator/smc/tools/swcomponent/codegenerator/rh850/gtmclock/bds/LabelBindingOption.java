/*
 * Binds a Label to an IOption through two helpers, one for its text and one for its enabled state,
 * and releases both in disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import javafx.scene.control.Label;

/**
 * Class LabelBindingOption.
 */
public class LabelBindingOption {
    private LabelTextOptionName textBinding;
    private LabelEnableOptionEnable enableBinding;

    /**
     * Constructor.
     *
     * @param label
     *            the label.
     * @param option
     *            the option.
     */
    public LabelBindingOption(Label label, IOption option) {

        if (label == null) {
            return ;
        }

        if (option == null) {
            return ;
        }
        textBinding = new LabelTextOptionName(label, option);
        enableBinding = new LabelEnableOptionEnable(label, option);

    }

    /**
     * Method disconnect.
     */
    public void disconnect() {
        // Both helpers are created together or not at all, so a non-null textBinding means
        // enableBinding is set too.
        if (textBinding != null) {
            textBinding.disconnect();
            enableBinding.disconnect();
        }

    }

}

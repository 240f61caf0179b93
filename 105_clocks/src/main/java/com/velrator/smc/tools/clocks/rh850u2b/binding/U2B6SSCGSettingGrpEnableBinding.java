/*
 * Enables a JavaFX Node from the single SSCGSettingSwitcher option. initialize fetches the option
 * and registers it as a trigger. calculateEnable passes to setEnable whether the option's
 * SSCGSetting_SSCGSettingSwitcher entry is active. Unlike the Group-based bindings above, the
 * constructor takes any Node. No second switcher pair is consulted.
 */
package com.velrator.smc.tools.clocks.rh850u2b.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.binding.AbstractGUIEnableBindingToOptionsSelection;

import javafx.scene.Node;

public class U2B6SSCGSettingGrpEnableBinding extends AbstractGUIEnableBindingToOptionsSelection {

    private OptionItem optSSCGSettingSwitcher;

    /**
     * Creates the new binding between guiInput and one single option.
     * 
     * @param guiInput
     * @param optionService
     */
    public U2B6SSCGSettingGrpEnableBinding(Node guiInput, OptionService optionService) {
        super(guiInput, optionService);
    }

    @Override
    protected void initialize() {
        optSSCGSettingSwitcher = optionService.getOptionItem("SSCGSettingSwitcher");
        registerTriggers(optSSCGSettingSwitcher);
    }

    @Override
    protected void calculateEnable() {
        boolean SSCGEnable = optSSCGSettingSwitcher.isActive("SSCGSetting_SSCGSettingSwitcher");
        setEnable(SSCGEnable);
    }

}

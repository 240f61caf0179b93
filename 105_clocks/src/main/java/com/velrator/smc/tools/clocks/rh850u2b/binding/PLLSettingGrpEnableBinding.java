/*
 * Enables or disables a JavaFX Group from one option, PLLSettingSwitcher, depending on whether its
 * PLLSetting_PLLSettingSwitcher entry is active. initialize looks the option up through the option
 * service and registers it as a trigger. calculateEnable then reads its state and hands the result
 * to setEnable, so initialize must run before calculateEnable, because the field is null until
 * then.
 */
package com.velrator.smc.tools.clocks.rh850u2b.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.binding.AbstractGUIEnableBindingToOptionsSelection;

import javafx.scene.Group;

public class PLLSettingGrpEnableBinding extends AbstractGUIEnableBindingToOptionsSelection {

    private OptionItem optPLLSettingSwitcher;

    /**
     * Creates the new binding between guiInput and one single option.
     * 
     * @param guiInput
     * @param optionService
     */
    public PLLSettingGrpEnableBinding(Group guiInput,OptionService optionService) {
        super(guiInput,optionService);
    }

    @Override
    protected void initialize() {
        optPLLSettingSwitcher = optionService.getOptionItem("PLLSettingSwitcher");
        registerTriggers(optPLLSettingSwitcher);
    }

    @Override
    protected void calculateEnable() {
        setEnable(optPLLSettingSwitcher.isActive("PLLSetting_PLLSettingSwitcher"));
    }

}

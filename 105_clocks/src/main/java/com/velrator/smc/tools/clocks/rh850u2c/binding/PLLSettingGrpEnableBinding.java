/*
 * Ties the enabled state of a JavaFX group to a single option. initialize looks up
 * PLLSettingSwitcher and registers it as the only trigger. calculateEnable passes whether its
 * "PLLSetting_PLLSettingSwitcher" item is active straight to setEnable.
 */
package com.velrator.smc.tools.clocks.rh850u2c.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.binding.AbstractGUIEnableBindingToOptionsSelection;

import javafx.scene.Group;

/**
 * enable PLL Setting group if the PLL Setting Switcher is active
 */
public class PLLSettingGrpEnableBinding extends AbstractGUIEnableBindingToOptionsSelection
{
    private OptionItem optPLLSettingSwitcher;

    public PLLSettingGrpEnableBinding(Group uiContainer, OptionService optionService)
    {
        super(uiContainer, optionService);
    }

    @Override
    protected void initialize()
    {
        optPLLSettingSwitcher = optionService.getOptionItem("PLLSettingSwitcher");
        registerTriggers(optPLLSettingSwitcher);
    }

    @Override
    protected void calculateEnable()
    {
        // The item key passed to isActive differs from the option key used in initialize.
        setEnable(optPLLSettingSwitcher.isActive("PLLSetting_PLLSettingSwitcher"));
    }
}

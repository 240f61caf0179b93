/*
 * Ties the enabled state of a JavaFX group to a single option. initialize looks up
 * SSCGSettingSwitcher and registers it as the only trigger. calculateEnable passes whether its
 * "SSCGSetting_SSCGSettingSwitcher" item is active straight to setEnable.
 */
package com.velrator.smc.tools.clocks.rh850u2c.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.binding.AbstractGUIEnableBindingToOptionsSelection;

import javafx.scene.Group;

/**
 * enable SSCG Setting group if the SSCG Setting Switcher is active
 */
public class SSCGSettingGrpEnableBinding extends AbstractGUIEnableBindingToOptionsSelection
{
    private OptionItem optSSCGSettingSwitcher;

    public SSCGSettingGrpEnableBinding(Group uiContainer, OptionService optionService)
    {
        super(uiContainer, optionService);
    }

    @Override
    protected void initialize()
    {
        optSSCGSettingSwitcher = optionService.getOptionItem("SSCGSettingSwitcher");
        registerTriggers(optSSCGSettingSwitcher);
    }

    @Override
    protected void calculateEnable()
    {
        // The item key passed to isActive differs from the option key used in initialize.
        setEnable(optSSCGSettingSwitcher.isActive("SSCGSetting_SSCGSettingSwitcher"));
    }
}

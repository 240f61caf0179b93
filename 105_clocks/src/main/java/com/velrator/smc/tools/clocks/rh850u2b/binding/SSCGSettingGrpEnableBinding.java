/*
 * Enables a JavaFX Group when either the SSCGSettingSwitcher entry is active, or CLKSSCG1OSwitcher
 * and CLKSYSSSCG1Switcher both have their given entries active. initialize fetches the three
 * options and registers each as a trigger. calculateEnable folds their states into one flag for
 * setEnable. The fields are set only in initialize, so it must run first.
 */
package com.velrator.smc.tools.clocks.rh850u2b.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.binding.AbstractGUIEnableBindingToOptionsSelection;

import javafx.scene.Group;

public class SSCGSettingGrpEnableBinding extends AbstractGUIEnableBindingToOptionsSelection {

    private OptionItem optSSCGSettingSwitcher;
    private OptionItem optCLKSSCG1OSwitcher;
    private OptionItem optCLKSYSSSCG1Switcher;

    /**
     * Creates the new binding between guiInput and the switcher options.
     * 
     * @param guiInput
     * @param optionService
     */
    public SSCGSettingGrpEnableBinding(Group guiInput,OptionService optionService) {
        super(guiInput,optionService);
    }

    @Override
    protected void initialize() {
        optSSCGSettingSwitcher = optionService.getOptionItem("SSCGSettingSwitcher");
        optCLKSSCG1OSwitcher = optionService.getOptionItem("CLKSSCG1OSwitcher");
        optCLKSYSSSCG1Switcher = optionService.getOptionItem("CLKSYSSSCG1Switcher");

        registerTriggers(optSSCGSettingSwitcher);
        registerTriggers(optCLKSSCG1OSwitcher);
        registerTriggers(optCLKSYSSSCG1Switcher);
    }

    @Override
    protected void calculateEnable() {
        // This is a short-circuit OR. If SSCGSetting_SSCGSettingSwitcher is active, the other two
        // options are not read. Otherwise both checks in the parentheses must pass, so one active
        // and one inactive switcher leaves the group disabled.
        boolean SSCGEnable = optSSCGSettingSwitcher.isActive("SSCGSetting_SSCGSettingSwitcher")  || 
                ( optCLKSSCG1OSwitcher.isActive("SSCGSetting_CLKSSCG1OSwitcher") && optCLKSYSSSCG1Switcher.isActive("CLKSSCG1OSwitcher_CLKSYSSSCG1Switcher"));
        setEnable(SSCGEnable);
    }

}

/*
 * Enables a JavaFX Group only when two switcher options both have their given entries active.
 * initialize fetches CLKSSCG1OSwitcher and CLKSYSSSCG1Switcher from the option service and
 * registers each as a trigger. calculateEnable combines them with a logical AND and passes the
 * flag to setEnable.
 */
package com.velrator.smc.tools.clocks.rh850u2b.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.binding.AbstractGUIEnableBindingToOptionsSelection;

import javafx.scene.Group;

public class SSCG1SettingGrpEnableBinding extends AbstractGUIEnableBindingToOptionsSelection {

    private OptionItem optCLKSSCG1OSwitcher;
    private OptionItem optCLKSYSSSCG1Switcher;

    /**
     * Creates the new binding between guiInput and the switcher options.
     * 
     * @param guiInput
     * @param optionService
     */
    public SSCG1SettingGrpEnableBinding(Group guiInput,OptionService optionService) {
        super(guiInput,optionService);
    }

    @Override
    protected void initialize() {
        optCLKSSCG1OSwitcher = optionService.getOptionItem("CLKSSCG1OSwitcher");
        optCLKSYSSSCG1Switcher = optionService.getOptionItem("CLKSYSSSCG1Switcher");

        registerTriggers(optCLKSSCG1OSwitcher);
        registerTriggers(optCLKSYSSSCG1Switcher);
    }

    @Override
    protected void calculateEnable() {
        // Both checks must pass. If CLKSSCG1OSwitcher is inactive, the second option is not read
        // at all and the group stays disabled whatever CLKSYSSSCG1Switcher holds.
        boolean SSCG1Enable =optCLKSSCG1OSwitcher.isActive("SSCG1Setting_CLKSSCG1OSwitcher") && optCLKSYSSSCG1Switcher.isActive("CLKSSCG1OSwitcher_CLKSYSSSCG1Switcher");
        setEnable(SSCG1Enable);
    }

}

/*
 * Adjusts the shared clock settings for RL78F22: on 32- and 24-pin devices the sub-clock options
 * are masked and fslswitcher loses its sub-clock item.
 */
package com.velrator.smc.rl78.clocks.rl78f22;

import com.velrator.smc.rl78.clocks.page.ClockSetting;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RL78F22ClockSetting extends ClockSetting {

    public RL78F22ClockSetting(SettingServiceEntry settingService, ISMCProject p) {
        super(settingService, p);
    }

    @Override
    protected void initializeOptions() {
        // Any other pin count, for example 48, leaves the options unchanged in this method.
        if(pinCount == 32 || pinCount == 24){
            maskOptions("subfrequency", "cmbsuboperation", "enablesubClock", "lblsubmode", "fsub");
            settingService.getOption("fslswitcher").getDefaultSelection().clearCondition();
            settingService.getOption("fslswitcher").maskItem("subclock_fslswitcher");
        }
    }
}

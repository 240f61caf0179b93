/*
 * Adjusts the RX66N clock settings for 100-pin packages, which it reads from the inherited
 * pinCount. On those packages it masks the SDCLK output options and their SDCLK_OUTPUT binding. It
 * also cuts the CLKOUT25M wording from the clkout25m tooltip but leaves that option in place.
 */
package com.velrator.smc.rx.clocks.rx66n;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.page.Messages;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX66NClockSetting extends ClockSetting {
    
    public RX66NClockSetting(SettingServiceEntry settingService, ISMCProject project) {
        super(settingService, project);
    }
    
    @Override 
	protected void initializeOptions(){
    	if (pinCount == 100) {
    		maskOptions("sdclkenable", "sdclk");
    		Option optOutck = settingService.getOption("clkout25m");
    		optOutck.setTooltip(optOutck.getTooltip().replace(Messages.ClockTooltip_Clkout25m, "")); // Drop the CLKOUT25M part of the tooltip
    	}
    }
    
    @Override
    protected void initializeBindings() {    	
        // Uses the same 100-pin test as initializeOptions, so the SDCLK options and their binding
        // are dropped together.
        if (pinCount == 100) {
            maskBindings("SDCLK_OUTPUT");
        }
    }
}

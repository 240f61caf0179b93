/*
 * Masks RX66T clock options and their command bindings by device variant and by package. The ninth
 * character of deviceId picks the variant, so deviceId must be at least nine characters long.
 * pinCount picks the package. The three tests are independent, so more than one can apply to the
 * same device.
 */
package com.velrator.smc.rx.clocks.rx66t;

import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX66TClockSetting extends ClockSetting {
    public RX66TClockSetting(SettingServiceEntry settingService, ISMCProject project) {
        super(settingService, project);
    }
    
    @Override 
    protected void initializeOptions() {
    	//when uclk is not provided by the MCU: mask some options and their corresponding command generators.
    	if((deviceId.charAt(8) != 'C') && (deviceId.charAt(8) != 'G')) {
    		maskOptions ("uckenable", "uckdivider", "uclk");
    		maskBindings("UCK_DIV");
    	}

    	// Variants 'B' and 'F' lose the AN000 to AN102 and PGAVSS0/1 negative inputs, and each of
    	// those has two bindings, _0 and _1. Neither letter is 'C' or 'G', so such a device has
    	// also lost uclk in the test above.
    	if((deviceId.charAt(8) == 'B') || (deviceId.charAt(8) == 'F')) {
    		maskOptions ("an000", "an001", "an002", "pgavss0", "an100", "an101", "an102", "pgavss1");
    		maskBindings("AD_NEGATIVE_VOLTAGE_INPUT_AN000_0", "AD_NEGATIVE_VOLTAGE_INPUT_AN000_1",
		    			 "AD_NEGATIVE_VOLTAGE_INPUT_AN001_0", "AD_NEGATIVE_VOLTAGE_INPUT_AN001_1",
		    			 "AD_NEGATIVE_VOLTAGE_INPUT_AN002_0", "AD_NEGATIVE_VOLTAGE_INPUT_AN002_1",
		    			 "AD_NEGATIVE_VOLTAGE_INPUT_PGAVSS0_0", "AD_NEGATIVE_VOLTAGE_INPUT_PGAVSS0_1",
		    			 "AD_NEGATIVE_VOLTAGE_INPUT_AN100_0", "AD_NEGATIVE_VOLTAGE_INPUT_AN100_1",
		    			 "AD_NEGATIVE_VOLTAGE_INPUT_AN101_0", "AD_NEGATIVE_VOLTAGE_INPUT_AN101_1",
		    			 "AD_NEGATIVE_VOLTAGE_INPUT_AN102_0", "AD_NEGATIVE_VOLTAGE_INPUT_AN102_1",
		    			 "AD_NEGATIVE_VOLTAGE_INPUT_PGAVSS1_0", "AD_NEGATIVE_VOLTAGE_INPUT_PGAVSS1_1");
    	}

    	// Packages of 80 pins or fewer, such as a 64-pin device, lose the BCK clock path.
    	if(pinCount <= 80)
    	{
    		maskOptions("bck", "bckdivider", "bckpin", "bckselector", "bckselectorenable");
    		maskBindings("BCK_DIV", "BCLK_OUTPUT");
    	}
    }
}

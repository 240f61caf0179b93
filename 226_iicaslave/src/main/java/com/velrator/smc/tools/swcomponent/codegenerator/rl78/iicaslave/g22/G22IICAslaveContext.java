package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g22;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G22IICAslaveContext extends AbstractComponentContext {
    public G22IICAslaveContext() {

    }

    /**
     * Supported only when the base context accepts the project and the device has more than 20
     * pins. A 20-pin device is rejected; a 24-pin one passes.
     */
    public boolean isSupport() {
        if (super.isSupport()) {
        
            int nPinCnt = this.getPinCounts(this.getProject()).intValue();
        
            // models with 20 pins or fewer are not supported.
            if (nPinCnt <= 20) {
                return false;
            }
        
        } else { // when not supported by the base context, return false.
            return false;
        }

        return true;
    }
  	
    //
    // get pin count.
    // @param	project		SMC project.
    // @return	Pin count of this MCU device.
    //
    private Integer getPinCounts(ISMCProject project) {
    	// Reads the pin count for the given project through the platform service. isSupport
    	// unboxes the result with intValue.
    	ServiceReader<IPlatformService, Integer> getPinCounts = 
    			new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {

			protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                
                return platformServiceEntry.getPlatform().getPinCount();
            }
    	};
    	return getPinCounts.run();
    }
}

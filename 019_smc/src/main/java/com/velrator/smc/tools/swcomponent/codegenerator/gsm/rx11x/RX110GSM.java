/*
 * Specialises the RX111 group-scan setup for RX110. After the inherited option initialization, it
 * passes the "StartTriggerA" and "StartTriggerB" options, each with the maskRX110Trigger names, to
 * the inherited maskdiffOptItems.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * RX110 GSM class
 * 
 * 
 */
public class RX110GSM extends RX111GSM {

    protected String[] maskRX110Trigger = { "TRG4AN",
    		                                "TRG4BN",
    		                                "TRG4ABN",
    		                                "ELC" };


    
    /**
     * The super call must run first so that the trigger options exist before maskTriggerItem
     * adjusts them.
     */
    @Override
	protected AllocatableOptionSource initializeOptions() {

        AllocatableOptionSource optionSource = super.initializeOptions();
        
        maskTriggerItem(optionSource);

        return optionSource;
    }

	protected  void maskTriggerItem(AllocatableOptionSource optionSource) {

		Option optTriggerA = optionSource.getOption("StartTriggerA");

		Option optTriggerB = optionSource.getOption("StartTriggerB");

        maskdiffOptItems(optTriggerA, maskRX110Trigger);

        maskdiffOptItems(optTriggerB, maskRX110Trigger);

	}

}

/*
 * Base for CSI slave allocatables that hides allocator options that do not fit the chosen resource
 * or transfer mode, once the inherited option setup has run. It also fixes the setting id used by
 * its subclasses unless they override it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.AbstractCsiAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractCsiSlave extends AbstractCsiAllcatable{
	
	
	/**
	 * Masks the options of the allocator that do not apply to the resource and transfer mode
	 * @param optionSource the option source of the allocator
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// The inherited setup runs first, so the options named below are in place before they are
		// masked.
		super.initializeOptionSource(optionSource);
		
		// The match ignores case, so "csig" and "CSIG" both hide CS behavior, Timeout and the 2 to
		// 6 bit data length items.
		if(this.resource.equalsIgnoreCase("CSIG")){
			optionSource.getOption("CS behavior").setMasked(true);
			optionSource.getOption("Timeout").setMasked(true);
			optionSource.getOption("Datalength").getItem("2bitsItem").setMasked(true);
			optionSource.getOption("Datalength").getItem("3bitsItem").setMasked(true);
			optionSource.getOption("Datalength").getItem("4bitsItem").setMasked(true);
			optionSource.getOption("Datalength").getItem("5bitsItem").setMasked(true);
			optionSource.getOption("Datalength").getItem("6bitsItem").setMasked(true);
		}
		
		// The transmit mode hides the receive-side interrupt and callback, while the receive mode
		// hides the transmit-side options.
		if(this.getfiltermode().equalsIgnoreCase("transmit")){
    		optionSource.getOption("Receptioninterrupt").setMasked(true);
    		optionSource.getOption("Receivecallback").setMasked(true);
    	}
		else if(this.getfiltermode().equalsIgnoreCase("receive")){
			optionSource.getOption("CSIxnSODriveStrength").setMasked(true);
    		optionSource.getOption("Communicationinterrupt").setMasked(true);
    		optionSource.getOption("Transmitcallback").setMasked(true);
			optionSource.getOption("CommunicationinterruptTime").setMasked(true);
			optionSource.getOption("DataConsistency").setMasked(true);
    	}
		else{
			optionSource.getOption("Communicationinterrupt").setMasked(true);
		}
	}
	
	/**
	 * Returns a fixed setting id string that does not depend on the resource or mode.
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.slave.csig";
	}		
}

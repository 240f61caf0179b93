/*
 * No-op base handler; subclasses override enableChanged to receive an OptionEvent.
 */
package com.velrator.smc.tools.clocks.model.listener;

public class OptionEnableListener {
	
	public void enableChanged(OptionEvent event){
		
	}

}

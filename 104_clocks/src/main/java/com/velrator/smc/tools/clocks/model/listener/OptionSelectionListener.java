/*
 * No-op base handler; subclasses override selectionChanged to receive an OptionEvent.
 */
package com.velrator.smc.tools.clocks.model.listener;

public class OptionSelectionListener {
	
	public void selectionChanged(OptionEvent event){
		
	}

}

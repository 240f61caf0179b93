/*
 * No-op base handler; subclasses override enableChanged to react to an ItemEvent.
 */
package com.velrator.smc.tools.clocks.model.listener;

public class ItemEnableListener {
	
	public void enableChanged(ItemEvent event){
		
	}

}

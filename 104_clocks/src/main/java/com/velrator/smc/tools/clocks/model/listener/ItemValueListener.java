/*
 * No-op base handler; subclasses override valueChanged to receive an ItemEvent.
 */
package com.velrator.smc.tools.clocks.model.listener;

public class ItemValueListener {
	
	public void valueChanged(ItemEvent event){
		
	}

}

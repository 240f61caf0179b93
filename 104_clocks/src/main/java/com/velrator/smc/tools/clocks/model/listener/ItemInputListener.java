/*
 * No-op base handler; subclasses override inputChanged to receive an ItemEvent.
 */
package com.velrator.smc.tools.clocks.model.listener;

public class ItemInputListener {
	
	public void inputChanged(ItemEvent event){
		
	}

}

package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.AbastractObjectDeserializer;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;

public class RXFreeRTOSDeserializer extends AbastractObjectDeserializer{

	@Override
	protected AbstractAllocatable addChildAllocatable(AbstractAllocatable parent, String key, TabType tabType) {
		AbstractAllocatable allocatable = parent.getChild(key);
        //if the value is wrong return the null
        if (!key.isEmpty() && allocatable == null) {
         //If the incidence relation does exist, the old classes are also deleted, parent-child relationship and the son of the child node should be re-created
            if(!key.contains("OBJECTLINK")) {
            	RXObjectFreeRTOS.addChildTab(parent, tabType);
            }else {
            	String id = key;
            	RXFreeRTOSTab.addChildLink(parent, id, tabType);
            }
            
            allocatable = parent.getChild(key);
        }
		return allocatable;
	}

	
}

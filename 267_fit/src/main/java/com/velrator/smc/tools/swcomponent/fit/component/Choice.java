/*
 * Wraps one extension configuration element and reads its componentId and allocatorId attributes
 * on each call, returning null where the attribute is absent; only code in this package can create
 * one.
 */
package com.velrator.smc.tools.swcomponent.fit.component;

import org.eclipse.core.runtime.IConfigurationElement;

public class Choice {
	// Attributes
    private static final String attComponentId = "componentId"; //$NON-NLS-1$
    private static final String attAllocatorId = "allocatorId"; //$NON-NLS-1$
    
    private IConfigurationElement element;
    
    Choice(IConfigurationElement element){
    	this.element = element;
    }
    
    public String getComponentId(){
    	return element.getAttribute(Choice.attComponentId);
    }
    
    public String getAllocatorId(){
    	return element.getAttribute(Choice.attAllocatorId);
    }
}

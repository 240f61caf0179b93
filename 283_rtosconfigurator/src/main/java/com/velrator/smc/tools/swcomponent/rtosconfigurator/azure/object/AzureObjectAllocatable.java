/*
 * Links the allocatable to the Azure object model: it creates a composite source bound to itself
 * for the UI, and it hands out the shared AzureObject singleton as its RTOS object.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.azure.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.allocatable.ObjectAllocatable;

public class AzureObjectAllocatable extends ObjectAllocatable {

    @Override
    protected ICompositeSource initializeComposite() {
        return new AzureRTOSCompositeSource(this);
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    protected String getSettingId() {
        return null;
    }

    protected String getBindingId() {
        return null;
    }

    @Override
    public RtosObject getRtosObject() {
        // AzureObject.getInstance creates the object on the first call and returns that same
        // instance afterwards, so this class and AzureRTOSComposite work on one set of tabs and
        // generations.
        return AzureObject.getInstance();
    }
}

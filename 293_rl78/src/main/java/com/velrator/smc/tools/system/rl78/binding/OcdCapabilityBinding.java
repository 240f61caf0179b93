/*
 * A dependence capability with no behaviour of its own. Each lifecycle and event callback has an
 * empty body and getAdapter returns null. getSource builds a new anonymous source on every call,
 * labelled "System" for its id, display and description. That source offers no capabilities or
 * requirements and ignores name listener registration, so this capability adds nothing to
 * dependence resolution beyond its presence.
 */
package com.velrator.smc.tools.system.rl78.binding;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceNameListener;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.IDependenceSource;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.service.dependence.RequirementServiceEvent;

import java.util.Collection;
import java.util.LinkedList;

public class OcdCapabilityBinding extends AbstractCapability {
    
    public OcdCapabilityBinding() {
        super();
    }
    
    @Override
    public IDependenceSource getSource() {
        // A fresh source object is built per call, so two calls never return the same instance.
        IDependenceSource source = new IDependenceSource(){
            @Override
            public String getId() {
                return "System";
            }
            @Override
            public String getDisplay() {
                return "System";
            }
            @Override
            public String getDescription() {
                return "System";
            }
            @Override
            public Collection<ICapability> getCapabilities() {
                // Each call returns a new empty list, so callers cannot share or alter a stored
                // collection.
                return new LinkedList<ICapability>();
            }
            @Override
            public Collection<IRequirement> getRequirements() {
                return new LinkedList<IRequirement>();
            }
            @Override
            public void addNameListener(IDependenceNameListener listeners) {
            }
            @Override
            public void removeNameListener(IDependenceNameListener listeners) {
            }
        };
        return source;
    }

    @Override
    public void initialize(IDependenceServiceEntry serviceEntry) {
    }

    @Override
    public void deinitialize(IDependenceServiceEntry serviceEntry) {
    }

    @Override
    public void capabilityServiceEvent(CapabilityServiceEvent serviceEvent) {
    }

    @Override
    public void requirementServiceEvent(RequirementServiceEvent serviceEvent) {
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }
}

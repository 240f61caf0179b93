/*
 * A dependence capability that only carries the namespace, id, attribute and effective flag that
 * SystemModel sets on it. Its source is a fixed descriptor named "System". It ignores capability
 * and requirement service events and adapts to nothing.
 */
package com.velrator.smc.tools.system.model;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceNameListener;
import com.velrator.smc.service.dependence.IDependenceSource;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.service.dependence.RequirementServiceEvent;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Capability Binding
 */
public class CapabilityBinding extends AbstractCapability {
    /**
     * Serves as the source's id, display name and description alike.
     */
    private static final String SYSTEM = "System";

    /*
     * {@inheritDoc}
     */
    @Override
    public IDependenceSource getSource() {
        // Builds a new anonymous source on every call, so two calls never return the same object.
        // The source reports no capabilities or requirements and drops name listeners, so no name
        // change is ever sent from it.
        return new IDependenceSource() {

            @Override
            public String getId() {
                return SYSTEM;
            }

            @Override
            public String getDisplay() {
                return SYSTEM;
            }

            @Override
            public String getDescription() {
                return SYSTEM;
            }

            @Override
            public Collection<ICapability> getCapabilities() {
                // A fresh empty list on each call, so anything a caller adds to it is not seen by
                // later calls.
                return new LinkedList<ICapability>();
            }

            @Override
            public Collection<IRequirement> getRequirements() {
                return new LinkedList<IRequirement>();
            }

            @Override
            public void addNameListener(IDependenceNameListener listener) {
            }

            @Override
            public void removeNameListener(IDependenceNameListener listener) {
            }

        };
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void capabilityServiceEvent(CapabilityServiceEvent event) {
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void requirementServiceEvent(RequirementServiceEvent event) {
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Returns null for every adapter type.
        return null;
    }

}

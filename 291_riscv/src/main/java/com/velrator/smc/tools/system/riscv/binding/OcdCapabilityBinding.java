/*
 * A dependence capability that does little beyond naming its source. The source reports "System"
 * as id, display and description and lists no capabilities or requirements. Lifecycle and event
 * callbacks are empty, and getAdapter answers null for every type.
 */
package com.velrator.smc.tools.system.riscv.binding;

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

    /**
     * Builds a new anonymous source on each call, so two calls never return the same object.
     */
    @Override
    public IDependenceSource getSource() {
        return new IDependenceSource() {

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
                // A fresh empty LinkedList on each call, so callers may change it without
                // affecting later results.
                return new LinkedList<ICapability>();
            }

            @Override
            public Collection<IRequirement> getRequirements() {
                return new LinkedList<IRequirement>();
            }

            // Listeners are dropped, since the name never changes.
            @Override
            public void addNameListener(final IDependenceNameListener listener) {
            }

            @Override
            public void removeNameListener(final IDependenceNameListener listener) {
            }
        };
    }

    /**
     * Nothing is set up or released for a service entry.
     */
    @Override
    public void initialize(final IDependenceServiceEntry serviceEntry) {
    }

    @Override
    public void deinitialize(final IDependenceServiceEntry serviceEntry) {
    }

    /**
     * Capability and requirement events are ignored.
     */
    @Override
    public void capabilityServiceEvent(final CapabilityServiceEvent event) {
    }

    @Override
    public void requirementServiceEvent(final RequirementServiceEvent event) {
    }

    @Override
    public <T> T getAdapter(final Class<T> adapter) {
        return null;
    }

}

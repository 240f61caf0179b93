/*
 * Holds the capability and requirement bindings of one Allocatable and presents them to the
 * dependence service. Id, display text and description all come from that allocatable. Adding a
 * binding stores it and then calls the binding's addTo with this source, which lets the binding
 * reach the allocatable. The namespace getters return only bindings whose namespace exactly equals
 * the one asked for.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dependence;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Dependence source of an Allocatable. It holds the capability bindings and requirement bindings by id and
 * returns them as capabilities and requirements.
 *
 */
public class AllocatableDependenceSource implements IAllocatableDependenceSource {

    private Allocatable allocatable;
    /**
     * Keyed by binding id, so adding a second binding with the same id replaces the first one in
     * both the map and the returned collections.
     */
    private Map<String, CapabilityBinding> capabilities = new HashMap<String, CapabilityBinding>();
    private Map<String, RequirementBinding> requirments = new HashMap<String, RequirementBinding>();

    public AllocatableDependenceSource(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    @Override
    public String getId() {
        // is the ID of the Allocatable
        return allocatable.getId();
    }

    @Override
    public String getDisplay() {
        // is the Allocatable name
        return allocatable.getName();
    }

    @Override
    public String getDescription() {
        // is the Allocatable name
        return allocatable.getName();
    }

    @Override
    public Collection<ICapability> getCapabilities() {
        // The result is a read-only view over the map values, so bindings added later also show up
        // in a collection obtained earlier.
        return Collections.unmodifiableCollection(capabilities.values());
    }

    @Override
    public Collection<ICapability> getCapabilities(String namespace) {
        // A new list is built on every call, and a namespace with no matches gives an empty list;
        // the namespace argument must not be null, since equals is called on it.
        Collection<ICapability> results = new LinkedList<>();
        for (CapabilityBinding capability : capabilities.values()) {
            if (namespace.equals(capability.getNamespace())) {
                results.add(capability);
            }
        }
        return results;
    }

    public void addCapability(CapabilityBinding output) {
        // The binding is stored before addTo runs; for a CapabilityBinding, addTo reads this
        // source's allocatable and names the output socket found under the binding's socket key.
        capabilities.put(output.getId(), output);
        output.addTo(this);
    }

    @Override
    public Collection<IRequirement> getRequirements() {
        return Collections.unmodifiableCollection(requirments.values());
    }

    @Override
    public Collection<IRequirement> getRequirements(String namespace) {
        Collection<IRequirement> results = new LinkedList<>();
        for (RequirementBinding requirment : requirments.values()) {
            if (namespace.equals(requirment.getNamespace())) {
                results.add(requirment);
            }
        }
        return results;
    }

    public void addRequirement(RequirementBinding input) {
        // As with capabilities, the requirement is put in the map first and then told which source
        // it belongs to.
        requirments.put(input.getId(), input);
        input.addTo(this);
    }

    @Override
    public Allocatable getAllocatable() {
        return this.allocatable;
    }
}

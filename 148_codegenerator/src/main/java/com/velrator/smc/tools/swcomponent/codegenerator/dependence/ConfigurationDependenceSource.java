/*
 * Presents a Configuration to the dependence service by gathering the capabilities and
 * requirements of its allocatable tree. Each getter builds a new list from this source's own sets,
 * then walks depth-first from the configuration's root allocatable, adding whatever each node's
 * IAllocatableDependenceSource adapter reports. Id and display names come from the configuration,
 * and name changes on the configuration are forwarded to the registered dependence name listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dependence;

import com.velrator.smc.service.dependence.DependenceSourceNameEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceNameListener;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.ConfigurationNameEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.IConfigurationNameListener;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Configuration Dependence Source Adapter for Configuration. It collect AllocatableDependence and put them together
 * as a ConfigurationDependence. provide capability and requirement getter interface.
 *
 */
public class ConfigurationDependenceSource implements IConfigurationDependenceSource {

    private Configuration configuration;
    private Set<ICapability> capabilities = new HashSet<>();
    private Set<IRequirement> requirments = new HashSet<>();

    /**
     * Created on the first addNameListener call; while it is null, notifyNameChanged and
     * removeNameListener return without doing anything.
     */
    private Set<IDependenceNameListener> listeners;

    public ConfigurationDependenceSource(Configuration configuration) {
        this.configuration = configuration;
        // The configuration's name events are forwarded from construction on, so a listener added
        // at any later time receives the changes that follow.
        this.configuration.addNameListener(new IConfigurationNameListener() {
            @Override
            public void nameChanged(ConfigurationNameEvent event) {
                notifyNameChanged();
            }
        });
    }

    private void notifyNameChanged() {
        if (listeners != null) {
            // One event object, pointing at this source, is shared by all listeners for a given
            // name change.
            DependenceSourceNameEvent event = new DependenceSourceNameEvent(this);
            for (IDependenceNameListener listener : listeners) {
                listener.nameChanged(event);
            }
        } else {
            return;
        }
    }

    @Override
    public String getId() {
        return configuration.getId();
    }

    @Override
    public String getDisplay() {
        return configuration.getName();
    }

    public String getDescription() {
        return configuration.getName();
    }

    @Override
    public Collection<ICapability> getCapabilities() {

        // A new list is returned on each call, so callers may change it without affecting this
        // source or the allocatables.
        Collection<ICapability> results = new LinkedList<>();
        results.addAll(capabilities);

        // The configuration must have a root allocatable here, since the walk calls methods on it
        // directly.
        getAllocatableCapability(results, getAllocatable());
        return results;
    }

    /**
     * The walk is pre-order: for a root R with children A and B, R's capabilities come first, then
     * A's and its whole subtree, then B's. A LinkedList is used, so entries are not de-duplicated.
     */
    private void getAllocatableCapability(Collection<ICapability> results, Allocatable allocatable) {
        IAllocatableDependenceSource dependenceSource = allocatable.getAdapter(IAllocatableDependenceSource.class);
        // A node without a dependence source adds nothing itself, but its children are still
        // visited.
        if (dependenceSource != null) {
            results.addAll(dependenceSource.getCapabilities());
        }
        for (Allocatable child : allocatable.getChildren()) {
            getAllocatableCapability(results, child);
        }
    }

    @Override
    public Collection<IRequirement> getRequirements() {

        Collection<IRequirement> results = new LinkedList<>();
        results.addAll(requirments);

        getAllocatableRequirments(results, getAllocatable());
        return results;
    }

    /**
     * Same pre-order walk as for capabilities, collecting each node's requirements instead.
     */
    private void getAllocatableRequirments(Collection<IRequirement> results, Allocatable allocatable) {
        IAllocatableDependenceSource dependenceSource = allocatable.getAdapter(IAllocatableDependenceSource.class);
        if (dependenceSource != null) {
            results.addAll(dependenceSource.getRequirements());
        }
        for (Allocatable child : allocatable.getChildren()) {
            getAllocatableRequirments(results, child);
        }
    }

    public IConfiguration getConfiguration() {
        return this.configuration;
    }

    public Allocatable getAllocatable() {
        return this.configuration.getAllocatable();
    }

    @Override
    public void addNameListener(IDependenceNameListener listener) {
        // Uses a HashSet, so registering the same listener twice keeps only one copy and notifies
        // it once per change.
        if (listeners == null) {
            listeners = new HashSet<>();
        }
        listeners.add(listener);
    }

    @Override
    public void removeNameListener(IDependenceNameListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }
}

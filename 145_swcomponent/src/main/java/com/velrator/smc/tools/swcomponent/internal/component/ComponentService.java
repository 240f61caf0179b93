/*
 * Keeps the registry of components by id, the sources they come from, and one service entry per
 * loaded project. initializeService reads the sources from their extension point and has each load
 * its components. Adding or removing components first snapshots, for every project, the
 * configurations of those components into a memento. It then changes the registry, updates and
 * refreshes each entry from its snapshot, and sends a synchronous event followed by an
 * asynchronous one. Loading and unloading only change the registry and leave configurations and
 * events alone.
 */
package com.velrator.smc.tools.swcomponent.internal.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.Source;
import com.velrator.smc.tools.swcomponent.component.event.AsynComponentAddedEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynComponentRemovedEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynComponentAddedEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynComponentRemovedEvent;
import com.velrator.smc.tools.swcomponent.internal.project.SWModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ComponentService implements IComponentService
{
    /**
     * Keyed by component id, so registering a component with an id already present replaces the
     * earlier one.
     */
    private Map<String, IComponent> components = new HashMap<String, IComponent>();

    private Map<String, Source> sources = new HashMap<String, Source>();

    /**
     * One entry per project, created by loadServiceEntry and dropped by releaseServiceEntry;
     * getServiceEntry returns null for a project that was never loaded.
     */
    private HashMap<ISMCProject, ComponentServiceEntry> serviceEntrys 
    	= new HashMap<ISMCProject, ComponentServiceEntry>();

    public ComponentService()
    {
        // Do nothing
    }

    public void initializeService()
    {
        parseSource();
    }

    @Override
    public boolean containsServiceEntry(ISMCProject project)
    {
        return serviceEntrys.containsKey(project);
    }

    @Override
    public void loadServiceEntry(ISMCProject project)
    {
        // Loading a project that already has an entry keeps the existing entry and its
        // configurations.
        if (!serviceEntrys.containsKey(project))
        {
            serviceEntrys.put(project, new ComponentServiceEntry(project, this));
        }
    }

    @Override
    public IComponentServiceEntry getServiceEntry(ISMCProject project)
    {
        return serviceEntrys.get(project);
    }

    @Override
    public void releaseServiceEntry(ISMCProject project)
    {
        if (!serviceEntrys.containsKey(project))
        {
            return;
        }

        serviceEntrys.remove(project);
    }

    @Override
    public void addComponent(IComponent addedComponent)
    {
        Collection<IComponent> addedComponents = new LinkedList<IComponent>();

        addedComponents.add(addedComponent);

        addComponents(addedComponents);
    }

    @Override
    public void addComponents(Collection<IComponent> addedComponents)
    {
        // An empty collection returns at once, with no snapshots and no events.
        if (addedComponents.isEmpty())
        {
            return;
        }

        try
        {
            Map<IComponentServiceEntry, Memento> mementos = new HashMap<IComponentServiceEntry, Memento>();

            // Snapshots are taken for every project before register runs, so each entry's affected
            // configurations are serialized while the old component set is still in place.
            // updateConfigurations then gets that memento together with the new components.
            for (IComponentServiceEntry entry : serviceEntrys.values())
            {
                mementos.put(entry, serializeConfigurations(entry, addedComponents));
            }

            register(addedComponents);

            for (IComponentServiceEntry entry : serviceEntrys.values())
            {
            	entry.updateConfigurations(addedComponents, mementos.get(entry));

            	entry.getOrganization().referesh();
            }

            // The synchronous event is sent only after every entry has been updated and refreshed;
            // the asynchronous event is posted after it.
            SynComponentAddedEvent.sendEvent(addedComponents);

            AsynComponentAddedEvent.postEvent(addedComponents);
        }
        catch (Exception e)
        {
            SWPlugin.logException(e);
        }
    }

    @Override
    public void removeComponent(IComponent removdeComponent)
    {
        Collection<IComponent> removedComponents = new LinkedList<IComponent>();

        removedComponents.add(removdeComponent);

        removeComponents(removedComponents);
    }

    @Override
    public void removeComponents(Collection<IComponent> removedComponents)
    {
        if (removedComponents.isEmpty())
        {
            return;
        }

        try
        {
            Map<IComponentServiceEntry, Memento> mementos = new HashMap<IComponentServiceEntry, Memento>();

            for (IComponentServiceEntry entry : serviceEntrys.values())
            {
                // Snapshots are taken before unregister for the same reason as in addComponents,
                // while the removed components are still registered.
                mementos.put(entry, serializeConfigurations(entry, removedComponents));
            }

            unregister(removedComponents);
            
            for (IComponentServiceEntry entry : serviceEntrys.values())
            {
                entry.updateConfigurations(removedComponents, mementos.get(entry));

            	entry.getOrganization().referesh();
            }

            SynComponentRemovedEvent.sendEvent(removedComponents);

            AsynComponentRemovedEvent.postEvent(removedComponents);
        }
        catch (Exception e)
        {
            SWPlugin.logException(e);
        }
    }

    @Override
    public void loadComponent(IComponent loadedComponent)
    {
        Collection<IComponent> loadedComponents = new LinkedList<IComponent>();

        loadedComponents.add(loadedComponent);

        loadComponents(loadedComponents);
    }

    @Override
    public void loadComponents(Collection<IComponent> loadedComponents)
    {
        if (loadedComponents.isEmpty())
        {
            return;
        }

        register(loadedComponents);
    }

    @Override
    public void unloadComponent(IComponent unloadedComponent)
    {
        Collection<IComponent> unloadedComponents = new LinkedList<IComponent>();

        unloadedComponents.add(unloadedComponent);

        unloadComponents(unloadedComponents);
    }

    @Override
    public void unloadComponents(Collection<IComponent> unloadedComponents)
    {
        if (unloadedComponents.isEmpty())
        {
            return;
        }

        unregister(unloadedComponents);
    }

    private void register(Collection<IComponent> registeredComponents)
    {
        for (IComponent component : registeredComponents)
        {
            components.put(component.getId(), component);
        }
    }

    private void unregister(Collection<IComponent> unregisteredComponents)
    {
        for (IComponent component : unregisteredComponents)
        {
            components.remove(component.getId());
        }
    }

    /**
     * Collects the entry's configurations for each given component id and serializes all of them
     * into one memento for the entry's project. A component listed twice contributes its
     * configurations twice.
     */
    private Memento serializeConfigurations(IComponentServiceEntry entry,
            Collection<IComponent> components)
    {
        Collection<IConfiguration> updatedConfigurations = new LinkedList<IConfiguration>();

        for (IComponent component : components)
        {
            updatedConfigurations.addAll(entry.getConfigurations(component.getId()));
        }

        return SWModel.serializeModel(entry.getProject(), updatedConfigurations);
    }

    @Override
    public boolean containsComponent(String componentId)
    {
        return components.containsKey(componentId);
    }

    @Override
    public IComponent getComponent(String componentId)
    {
        // Returns null for an unknown id instead of raising an error.
        if (containsComponent(componentId))
        {
            return components.get(componentId);
        }

        return null;
    }

    /**
     * Returns a new list, so callers can change it without touching the registry.
     */
    @Override
    public Collection<IComponent> getComponents()
    {
        Collection<IComponent> result = new LinkedList<IComponent>();

        result.addAll(components.values());

        return result;
    }

    @Override
    public boolean containsSource(String sourceId)
    {
        return sources.containsKey(sourceId);
    }

    @Override
    public Source getSource(String sourceId)
    {
        return sources.get(sourceId);
    }

    @Override
    public Collection<Source> getSources()
    {
        Collection<Source> result = new LinkedList<Source>();

        result.addAll(sources.values());

        return result;
    }

    /**
     * Replaces the whole sources map with the parsed result, then asks each source to load its
     * components.
     */
    private void parseSource()
    {
        sources = Source.parseExtensionPoint();
        
        for(Source source : sources.values())
        {
            source.loadComponent();
        }
    }
}

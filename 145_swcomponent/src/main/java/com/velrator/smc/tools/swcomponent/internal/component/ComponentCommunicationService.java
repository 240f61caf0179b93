/*
 * Answers component and configuration questions for one project on behalf of
 * IComponentModelService by running each call as a ServiceReader or ServiceWriter against
 * IComponentService. Queries find components by id or by source, and configurations in the
 * project's service entry. Changes turn mementos into configurations through the V1_0_0_0
 * serializer, remove configurations by name, or serialize one configuration back into a memento.
 * The single-item create and remove methods wrap their argument in a one-element list and use the
 * collection forms, so both paths behave the same.
 */
package com.velrator.smc.tools.swcomponent.internal.component;

import com.velrator.smc.service.communication.IComponentModelService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.Source;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.internal.serialize.SWComponentSerializer_V1_0_0_0;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;
import java.util.LinkedList;

public class ComponentCommunicationService implements IComponentModelService
{
    /**
     * The project whose service entry every configuration query and change works on.
     */
    private ISMCProject smcProject;

    public ComponentCommunicationService(ISMCProject smcProject)
    {
        this.smcProject = smcProject;
    }

    @Override
    public boolean isSupport(final String componentId)
    {
        ServiceReader<IComponentService, Boolean> isSupport = 
        		new ServiceReader<IComponentService, Boolean>(IComponentService.class)
        		{
        			protected Boolean operation(IComponentService service)
                    {
                        IComponent component  = service.getComponent(componentId);

                        if (component == null)
                        {
                            return false;
                        }

                        return component.isSupport(smcProject);
                    }
        		};

        return isSupport.run();
    }

    /**
     * Copies id, version and full display name of the registered component into a new
     * ComponentInfo; returns null for an unknown id.
     */
    public ComponentInfo getComponentInfo(final String componentId)
    {
        ServiceReader<IComponentService, ComponentInfo> getComponentInfo =
        		new ServiceReader<IComponentService, ComponentInfo>(IComponentService.class)
        		{
        			protected ComponentInfo operation(IComponentService service)
                    {
                        IComponent component  = service.getComponent(componentId);

                        if (component == null)
                        {
                            return null;
                        }

                        ComponentInfo componentInfo = new ComponentInfo();

                        componentInfo.setId(component.getId());
                        componentInfo.setVersion(component.getVersion());
                        componentInfo.setFullName(component.getFullDisplay());

                        return componentInfo;
                    }
        		};
        		
        return getComponentInfo.run();
    }

    /**
     * Asks the given source for its latest component matching both id and display name. sourceId
     * must name a known source, because the looked-up source is used without a check; null comes
     * back only when the source has no match.
     */
    public ComponentInfo getLatestComponentInfo(final String componentId, final String displayName,
            final String sourceId)
    {
        ServiceReader<IComponentService, ComponentInfo> getComponentInfo =
        		new ServiceReader<IComponentService, ComponentInfo>(IComponentService.class)
        		{
        			protected ComponentInfo operation(IComponentService service)
                    {
                        Source source = service.getSource(sourceId);

                        IComponent latestComponent = source.getLatestComponent(
                        		componentId, displayName);

                        if (latestComponent == null)
                        {
                            return null;
                        }

                        ComponentInfo componentInfo = new ComponentInfo();

                        componentInfo.setId(latestComponent.getId());
                        componentInfo.setVersion(latestComponent.getVersion());
                        componentInfo.setFullName(latestComponent.getFullDisplay());

                        return componentInfo;
                    }
        		};
        		
        return getComponentInfo.run();
    }

    @Override
    public boolean hasConfiguration(final String configurationName)
    {
        ServiceReader<IComponentService, Boolean> hasConfiguration =
        		new ServiceReader<IComponentService, Boolean>(IComponentService.class)
        		{
        			protected Boolean operation(IComponentService service)
                    {
                        IComponentServiceEntry entry = service.getServiceEntry(smcProject);		

                        return entry.containsConfiguration(configurationName);
                    }
        		};
        		
        return hasConfiguration.run();
    }

    @Override
    public void createConfiguration(Memento configurationMemento)
    {
        Collection<Memento> configurationMementos = new LinkedList<Memento>();

        configurationMementos.add(configurationMemento);

        createConfigurations(configurationMementos);
    }

    /**
     * Each memento is first test-deserialized. A valid tracker is turned into a configuration for
     * the normal group; any other result, including a null tracker, is still deserialized and put
     * in the invalid group. A null collection does nothing.
     */
    @Override
    public void createConfigurations(final Collection<Memento> configurationMementos)
    {
        ServiceWriter<IComponentService> createConfigurations = 
        		new ServiceWriter<IComponentService>(IComponentService.class)
        		{
        			protected void operation(IComponentService service)
                    {
                        if(configurationMementos == null)
                        {
                            return;
                        }
                        
                        SWComponentSerializer_V1_0_0_0 serializer =
                                new SWComponentSerializer_V1_0_0_0();
                        
                        Collection<IConfiguration> normalConfigurations = new LinkedList<IConfiguration>();
                        Collection<IConfiguration> invalidConfigurations = new LinkedList<IConfiguration>();
                        
                        for(Memento configurationMemento : configurationMementos)
                        {
                            IConfigurationSerializeTracker tracker = serializer.testDeserializeConfiguration(
                                    smcProject, configurationMemento);
                            
                            if(tracker != null && tracker.isValid())
                            {
                                IConfiguration configuration = serializer.deserializeConfiguration(smcProject, tracker);
                                
                                normalConfigurations.add(configuration);
                            }
                            else
                            {
                                IConfiguration configuration = serializer.deserializeConfiguration(smcProject, tracker);
                                
                                invalidConfigurations.add(configuration);
                            }
                        }

                        IComponentServiceEntry serviceEntry
                            = service.getServiceEntry(smcProject);
                        
                        // The normal group is added through addConfigurations before the invalid
                        // group is handled, and each step runs only if its group is non-empty.
                        if(!normalConfigurations.isEmpty())
                        {
                            serviceEntry.addConfigurations(normalConfigurations);
                        }
                        
                        if(!invalidConfigurations.isEmpty())
                        {
                            // Invalid configurations are loaded rather than added. The
                            // organization is then refreshed, and an asynchronous
                            // configuration-added event is posted for this group only.
                            serviceEntry.loadConfigurations(invalidConfigurations);
                            
                            serviceEntry.getOrganization().referesh();
                            
                            AsynConfigurationAddedEvent.postEvent(smcProject, 
                                    invalidConfigurations);
                        }
                    }
        		};

        		createConfigurations.run();      
    }

    @Override
    public void removeConfiguration(String configurationName)
    {
        // A null name is ignored here before the one-element list is built.
        if(configurationName == null)
        {
            return;
        }
        
        Collection<String> configurationNames = new LinkedList<String>();
        
        configurationNames.add(configurationName);
        
        removeConfigurations(configurationNames);
    }

    @Override
    public void removeConfigurations(final Collection<String> configurationNames)
    {
        ServiceWriter<IComponentService> removeConfiguration = 
        		new ServiceWriter<IComponentService>(IComponentService.class)
        		{
        			protected void operation(IComponentService service)
                    {
                        if (configurationNames.isEmpty())
                        {
                            return;
                        }

                        IComponentServiceEntry serviceEntry = service
                                .getServiceEntry(smcProject);

                        Collection<IConfiguration> removedConfigurations = new LinkedList<IConfiguration>();

                        for (String configurationName : configurationNames)
                        {
                            if (serviceEntry.containsConfiguration(configurationName))
                            {
                                IConfiguration removedConfiguration = serviceEntry
                                        .getConfiguration(configurationName);

                                removedConfigurations.add(removedConfiguration);
                            }
                        }

                        serviceEntry.removeConfigurations(removedConfigurations);
                    }
        		};

        		removeConfiguration.run();
    }

    /**
     * Picks the first configuration whose name matches case-insensitively, so "Config_A" finds
     * "config_a". If none matches, null is handed to the serializer. A new serializer builds the
     * full memento for the project.
     */
    public Memento serializeConfigurations(final String configurationName)
    {
        ServiceReader<IComponentService, IConfiguration> getConfigSettings = 
        		new ServiceReader<IComponentService, IConfiguration>(IComponentService.class)
        		{
        			protected IConfiguration operation(IComponentService service)
                    {
                        IComponentServiceEntry serviceEntry = service
                                .getServiceEntry(smcProject);

                        for (IConfiguration configuration : serviceEntry.getConfigurations())
                        {
                            if (configuration.getName().equalsIgnoreCase(configurationName))
                            {
                                return configuration;
                            }
                        }

                        return null;
                    }
        		};

        		IConfiguration configuration = getConfigSettings.run();

        SWComponentSerializer_V1_0_0_0 serializer = new SWComponentSerializer_V1_0_0_0();

        return serializer.fullSerializeConfiguration(smcProject, configuration);
    }
}

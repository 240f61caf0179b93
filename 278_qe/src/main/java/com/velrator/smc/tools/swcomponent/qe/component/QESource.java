package com.velrator.smc.tools.swcomponent.qe.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.ISource;
import com.velrator.smc.tools.swcomponent.qe.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.qe.serialize.ComponentNotSupportConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.qe.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

/**
 * The implement of the QE component source.
 */
public class QESource implements ISource {
    /**
     * {@inheritDoc}
     */
    public void loadComponent() {
        // Register all QE component
        this.registerComponent();
    }

    /**
     * Register components.
     */
    private void registerComponent() {
        // Parse the QE components into the component service.
        final ServiceWriter<IComponentService> parserComponent = 
            new ServiceWriter<IComponentService>(IComponentService.class) {
            /**
             * {@inheritDoc}
             */
            @Override
            protected void operation(final IComponentService service) {
                // Parses the QE component definitions into the component service handed to this
                // writer.
                QEComponent.parseComponent(service);
            }
        };
        parserComponent.run();
    }
    
    /**
     * {@inheritDoc}
     * 
     * A Memento is something like this:
     * <pre>
     * 
     * <configuration id="$(the id of the configuration)" 
     *                name="$(the name of the configuration)" 
     *                inuse="$(true|false)">
     *                
     *     <component id="$(the id of the component)"
     *                display="$(the display name of the component)"
     *                description="$(the description of the component)" 
     *                detailDescription="$(the detail description of the component)" 
     *                version="$(the version of the component)"/>
     *  
     *     $(the serialized data model)
     *  
     * </configuration>
     * </pre> 
     */
    public Memento serialize(
        final ISMCProject project, final IConfiguration configuration) {
        // A configuration whose component was missing or unsupported at load time is written back
        // with its original memento. Such data therefore survives a load and save round trip
        // unchanged.
        if (configuration instanceof ComponentNotSupportConfiguration) {
            return ((ComponentNotSupportConfiguration) configuration).getMemento();
        }
        
        // Every other configuration must be a QEConfiguration; any other type fails with
        // ClassCastException.
        final QEConfiguration qeConfiguration = (QEConfiguration) configuration;
        final Memento configurationMemento = 
            new Memento("configuration", qeConfiguration.getId());
        
        configurationMemento.putString("name", qeConfiguration.getName());
        configurationMemento.putBoolean("inuse", qeConfiguration.getInuse());
        
        final ServiceReader<IComponentService, IComponent> getComponent =
            new ServiceReader<IComponentService, IComponent>(IComponentService.class) {
            
            @Override
            protected IComponent operation(final IComponentService service) {
                return service.getComponent(qeConfiguration.getComponent());
            }
        };
        // The component must still be registered under the configuration's component id. A null
        // result fails on getId below.
        final IComponent component = getComponent.run();
        
        // The component element is found by the name "component" in deserialize, so this name must
        // match there.
        final Memento componentMemento = new Memento("component", component.getId());
        componentMemento.putString("display", component.getDisplay());
        componentMemento.putString("description", component.getDescription());
        componentMemento.putString("detailDescription", component.getDetailDescription());
        componentMemento.putString("version", component.getVersion());
        configurationMemento.putChild(componentMemento);

        // The serialized data model follows the component element as a second child.
        configurationMemento.putChild(qeConfiguration.getModel().serialize());
        
        return configurationMemento;
    }

    /**
     * {@inheritDoc}
     * 
     * The Memento should be like the following structure:
     * <pre>
     *
     * <configuration id="$(the id of the configuration)" 
     *                name="$(the name of the configuration)" 
     *                inuse="$(true|false)">
     *                
     *     <component id="$(the id of the component)"
     *                display="$(the display name of the component)"
     *                description="$(the description of the component)" 
     *                detailDescription="$(the detail description of the component)" 
     *                version="$(the version of the component)"/>
     *  
     *     $(the serialized data model)
     *
     * </configuration>
     *
     * </pre>
     */
    public IConfigurationSerializeTracker deserialize(
        final ISMCProject project, final Memento configurationMemento) {
        // The memento must contain a component child; without one, getId below fails with
        // NullPointerException.
        Memento componentMemento = configurationMemento.getChild("component");
        
        // Check whether the component is registered.
        ServiceReader<IComponentService, Boolean> containsComponent =
            new ServiceReader<IComponentService, Boolean>(IComponentService.class) {
            @Override
            protected Boolean operation(final IComponentService service) {
                return service.containsComponent(componentMemento.getId());
            }
        };
        
        // An unknown component id does not fail the load. The configuration is kept as an
        // unsupported one that holds the whole memento.
        if (!containsComponent.run()) {
            return new ComponentNotSupportConfigurationSerializeTracker(
                project, 
                configurationMemento);
        }
        
        // Get the registered component.
        ServiceReader<IComponentService, QEComponent> getComponent =
            new ServiceReader<IComponentService, QEComponent>(IComponentService.class) {
            @Override
            protected QEComponent operation(final IComponentService service) {
                // Every component registered under this id is assumed to be a QEComponent; any
                // other type fails this cast.
                return (QEComponent) service.getComponent(componentMemento.getId());
            }
        };
        
        final QEComponent component = getComponent.run();
        
        // A component that is registered but does not support this project gets the same fallback
        // as an unknown one.
        if (!component.isSupport(project)) {
            return new ComponentNotSupportConfigurationSerializeTracker(
                project, 
                configurationMemento);
        }

        // The context must be an AbstractComponentContext because the QEConfiguration constructors
        // accept only that type.
        return new ConfigurationSerializeTracker(
            project, 
            (AbstractComponentContext) component.createContext(project),
            configurationMemento);
    }

    /**
     * {@inheritDoc}
     */
    public void load(final ISMCProject project) {
        // Empty method implement.
    }

    /**
     * {@inheritDoc}
     */
    public void close(ISMCProject project) {
        // Empty method implement.
    }

    /**
     * {@inheritDoc}
     */
    public <T> T getAdapter(Class<T> adapter) {
        // This source offers no adapters.
        return null;
    }
}

/*
 * Registers the PFG component with the component service and converts PFG configurations to and
 * from Memento trees. loadComponent registers the component through a ServiceWriter. serialize
 * builds a "configuration" memento holding name, in-use flag and API mode, a "component" child
 * describing the component, and the model's own memento. deserialize chooses a tracker by whether
 * the component is registered and supports the project, and the three-argument form runs only
 * after supportDeserialize has matched source and component ids. close releases the per-project
 * data models that PfgComponentContext recorded.
 */
package com.velrator.smc.tools.swcomponent.pfg.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.ISource;
import com.velrator.smc.tools.swcomponent.pfg.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.serialize.ComponentNotSupportConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.pfg.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.serialize.ConfigurationMementoUtility;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

public class PFGSource implements ISource {
    /**
     * Identifier this source answers to; supportDeserialize requires both the configuration's
     * source and the memento's source id to equal it.
     */
    private static String SOURCE_ID = "com.velrator.smc.tools.swcomponent.pfg.source";
    
    @Override
    public void loadComponent() {
        registerComponent();
    }
    
    private void registerComponent() {
    	// The anonymous writer only defines the work of parsing the PFG component into the
    	// service; the run() call below is what triggers it.
    	ServiceWriter<IComponentService> parserComponent=new ServiceWriter<IComponentService>(IComponentService.class){
    		@Override
    		protected void operation(IComponentService service) {
    			PFGComponent.parseComponent(service);
    		}
    	};
    	parserComponent.run();
    }
    
    @Override
    public Memento serialize(ISMCProject project,
    		IConfiguration configuration) {
        // A ComponentNotSupportConfiguration is written back as the memento it carries, not
        // rebuilt from fields, so its stored data passes through unchanged.
        if (configuration instanceof ComponentNotSupportConfiguration) {
            return ((ComponentNotSupportConfiguration)configuration).getMemento();
        }

        // Every other configuration is cast to PFGConfiguration, so any other type fails here with
        // a ClassCastException.
        final PFGConfiguration pfgConfiguration = (PFGConfiguration) configuration;
        Memento configurationMemento = new Memento(
        		"configuration", pfgConfiguration
                        .getId());
        configurationMemento.putString("name", pfgConfiguration
                        .getName());
        configurationMemento.putBoolean("inuse", pfgConfiguration
                        .getInuse());
        // The API mode is stored as its toString() text under the "apiMode" key, so getAPIMode()
        // must not return null here.
        configurationMemento.putString(PfgConfigurationMementoConstants.Att_Configuration_APIMode, pfgConfiguration
                .getAPIMode().toString());
        
        // Component metadata is looked up by the configuration's component id; if the service
        // returns null, component.getId() below throws.
        ServiceReader<IComponentService,IComponent> getComponent=new ServiceReader<IComponentService,IComponent>(IComponentService.class){
    		@Override
    		protected IComponent operation(IComponentService service) {
    			return service.getComponent(pfgConfiguration.getComponent());
    		}
    	};
        IComponent component = getComponent.run();

        Memento componentMemento = new Memento(
        		"component", component.getId());
        componentMemento.putString("display", component
                        .getDisplay());
        componentMemento.putString("description", component
                        .getDescription());
        componentMemento.putString("detailDescription", component
                        .getDetailDescription());
        componentMemento.putString("version", component
                        .getVersion());

        // The component description is added as a child before the model memento, so a
        // configuration memento has these two children in this order.
        configurationMemento.putChild(componentMemento);
        configurationMemento.putChild(pfgConfiguration.getModel()
                        .serialize());
        return configurationMemento;
    }

    @Override
    public void load(ISMCProject project) {
    }

    @Override
    public void close(ISMCProject project) {
    	// Removes every data model recorded for this project, together with the option resources
    	// of their contexts.
    	PfgComponentContext.clearDataModel(project);
    }
    @Override
    public void stopMonitorModel(ISMCProject project) {
    	ISource.super.stopMonitorModel(project);
    }
    
    @Override
    public void startMonitorModel(ISMCProject project) {
    }
    
    @Override
    public IConfigurationSerializeTracker deserialize(
            final ISMCProject project,
            Memento configurationMemento) {
        
        // Three outcomes follow: an unregistered component id or a component that does not support
        // the project yields a ComponentNotSupportConfigurationSerializeTracker that keeps the raw
        // memento, otherwise a ConfigurationSerializeTracker with a fresh context.
        final Memento componentMemento = configurationMemento.getChild("component");
        ServiceReader<IComponentService,Boolean> containsComponent=new ServiceReader<IComponentService,Boolean>(IComponentService.class){
    		@Override
    		protected Boolean operation(IComponentService service) {
    			return service.containsComponent(componentMemento.getId());
    		}
    	};
    	Boolean containFlag=containsComponent.run();
        if (!containFlag) {
            return new ComponentNotSupportConfigurationSerializeTracker(project,
                    configurationMemento);
        }

        ServiceReader<IComponentService,PFGComponent> getComponent=new ServiceReader<IComponentService,PFGComponent>(IComponentService.class){
    		@Override
    		protected PFGComponent operation(IComponentService service) {
    			// A registered component under this id is assumed to be a PFGComponent; any other
    			// component type throws a ClassCastException.
    			return (PFGComponent) service.getComponent(componentMemento.getId());
    		}
    	};
        final PFGComponent component = getComponent.run();
        if(!component.isSupport(project)){
        	return new ComponentNotSupportConfigurationSerializeTracker(project,
                    configurationMemento);
        }
        // A new context is created for the project and cast to AbstractComponentContext, and this
        // source is handed to the tracker along with the memento.
        return new ConfigurationSerializeTracker(project,(AbstractComponentContext)component.createContext(project),
                configurationMemento,this);
    }

    @Override
    public IConfigurationSerializeTracker deserialize(ISMCProject project,
            IConfiguration configuration, Memento configurationMemento) {
        // Delegates to the two-argument form, then attaches the existing configuration only when
        // both the tracker and the configuration are PFG types; otherwise the tracker is returned
        // as built.
        IConfigurationSerializeTracker tracker = deserialize(project, configurationMemento);
        if (tracker instanceof ConfigurationSerializeTracker && configuration instanceof PFGConfiguration) {
            ((ConfigurationSerializeTracker) tracker).setExistingConfiguration((PFGConfiguration) configuration);
        }
        return tracker;
    }

    @Override
    public boolean supportExport(ISMCProject project, IConfiguration configuration) {
        // Export is allowed for any project and configuration without checks.
        return true;
    }
    @Override
    public boolean supportImport(ISMCProject project, Memento configurationMemento) {
        // Import is allowed for any memento without checks.
        return true;
    }

    @Override
    public boolean supportDeserialize(ISMCProject project,IConfiguration configuration, Memento configurationMemento) {
        // All three checks must pass: configuration source, memento source and component ids must
        // match, and any mismatch returns false at once.
        if (!SOURCE_ID.equals(configuration.getSource())) {
            return false;
        }

        if (!SOURCE_ID.equals(ConfigurationMementoUtility.getSourceId(configurationMemento))) {
            return false;
        }
        if(!configuration.getComponent().equals(ConfigurationMementoUtility.getComponentId(configurationMemento))){
        	return false;
        }
        return true;
    }

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapter types are offered by this source.
		return null;
	}
}

/*
 * Builds or reuses one configuration for one component of a project. The constructor stores the
 * project and component and fetches the project's component service entry once through a
 * ServiceReader. Later, createConfiguration asks that entry whether the component already has
 * configurations. It returns the first existing one, or else a new PFGConfiguration with a default
 * name.
 */
package com.velrator.smc.tools.swcomponent.pfg.ui.page;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.pfg.component.DataModel;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGComponent;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.utility.ServiceReader;

public class ConfigurationPageItem {

    private PFGComponent component;
    
    private IComponentServiceEntry iComponentServiceEntry;
    
    private ISMCProject project;
    
    public ConfigurationPageItem(ISMCProject project,IComponent component){
        this.project=project;
        // The cast requires a PFGComponent. Any other IComponent throws ClassCastException here,
        // and setComponent applies the same rule.
        this.component = (PFGComponent) component;
        
        ServiceReader<IComponentService, IComponentServiceEntry> getComponentService=new ServiceReader<IComponentService,IComponentServiceEntry>(IComponentService.class){
            @Override
            protected IComponentServiceEntry operation(
                    IComponentService service) {
                // This uses the constructor parameter, not the field. The entry is fetched once
                // and reused by every later createConfiguration call.
                return service.getServiceEntry(project);
            }
        };
        iComponentServiceEntry=getComponentService.run();
    }
    
    
    public void setComponent(IComponent icomponent) {
        this.component = (PFGComponent) icomponent;
    }
    
    

    public PFGComponent getComponent()
    {
        return component;
    }
    
    
    private String getConfigurationName() {
        
        // For example, a component named ADC yields Config_ADC.
        return "Config_" + component.getName();
    }
    
    public IConfiguration createConfiguration() {
        
        // A context and model are built on every call, even when an existing configuration is
        // returned in the else branch.
        AbstractComponentContext  context    =(AbstractComponentContext) component.createContext(project);
        DataModel model=context.createModel();
        
        if(iComponentServiceEntry.getConfigurations(component.getId()).isEmpty()){
            PFGConfiguration pp=new PFGConfiguration(context, getConfigurationName(),true,model);
            return pp;
        }else{
          // With several existing configurations, whichever the collection's iterator yields first
          // is returned.
          return  iComponentServiceEntry.getConfigurations(component.getId()).iterator().next();
        }
    }
}

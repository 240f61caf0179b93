/*
 * Component context for PFG that creates PfgDataModel instances and records each one in a static
 * map keyed by project, so PFGSource.close can later release them through clearDataModel. It also
 * supplies the composite source, the code source and a PFGResourceQuery adapter, each built around
 * the configuration cast to PFGConfiguration.
 */
package com.velrator.smc.tools.swcomponent.pfg.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IResourceQuery;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.pfg.code.pfgcode.ElcConfigurationCodeSource;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.PFGConfigurationCompositeSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PfgComponentContext extends AbstractComponentContext {
	/**
	 * Shared by all contexts; entries are added only in createModel and removed only in
	 * clearDataModel, so models stay referenced until their project is closed.
	 */
	public static Map<ISMCProject,List<DataModel>> dataModelMap=new HashMap<ISMCProject,List<DataModel>>();
	
	/**
	 * For each recorded model, SettingService drops the option resources tied to its context, then
	 * the list is cleared and the project key removed. An unknown project returns at once.
	 */
	public static void clearDataModel(ISMCProject project){
		if(!dataModelMap.containsKey(project)) return;
		for(DataModel dataModel:dataModelMap.get(project)){
			SettingService.removeOptionResource(dataModel.getComponentContext());
		}
		dataModelMap.get(project).clear();
		dataModelMap.remove(project);
	}
	
    @Override
    public DataModel createModel() {
    	// The first model for a project creates its list and later ones append, so two createModel
    	// calls for one project leave a list of two.
    	PfgDataModel dataModel=new PfgDataModel(this);
    	if(!dataModelMap.containsKey(getProject())){
    		List<DataModel> dataModels=new ArrayList<DataModel>();
    		dataModels.add(dataModel);
    		dataModelMap.put(getProject(), dataModels);
    	}else{
    		dataModelMap.get(getProject()).add(dataModel);
    	}
        return dataModel;
    }
    
    @Override 
    public IConfigurationCompositeSource createCompositeSource(IConfiguration configuration) {
        // The configuration must be a PFGConfiguration, otherwise the cast throws a
        // ClassCastException; the same holds for createCodeSource.
        return new PFGConfigurationCompositeSource((PFGConfiguration) configuration);
    }
    
    @Override
    public IConfigurationFileSource createCodeSource(IConfiguration configuration) {
        return new ElcConfigurationCodeSource((PFGConfiguration) configuration);
    }
    
    @SuppressWarnings("unchecked")
	@Override
    public <T> T getAdapter(Class<T> arg0) {
        // Each request for IResourceQuery builds a new PFGResourceQuery over this context; other
        // types go to the parent class.
        if (arg0 == IResourceQuery.class) {
            return (T) new PFGResourceQuery(this);
        }
        return super.getAdapter(arg0);
    }
}

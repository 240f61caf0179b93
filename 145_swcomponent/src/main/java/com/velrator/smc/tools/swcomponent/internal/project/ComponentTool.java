/*
 * Adapts the software-component model to the project's tool interface by forwarding each lifecycle
 * call (initialize, serialize, deserialize, checkup, monitor, dispose) to one SWModel. initialize
 * must run first, because it is the only place that sets the model and the project; any other
 * model call before it fails on a null model. Deserialization runs in two steps:
 * testDeserializeModel wraps per-configuration trackers in an SWComponentDeserializeTracker, and
 * deserializeModel can then reuse those trackers instead of reading the memento again.
 */
package com.velrator.smc.tools.swcomponent.internal.project;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.service.communication.IComponentModelService;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.code.FileSource;
import com.velrator.smc.tools.swcomponent.internal.component.ComponentCommunicationService;

public class ComponentTool implements ISmcTool {

    public static final String TOOL_ID = "Component"; //$NON-NLS-1$

    private SWModel model;

    private ISMCProject smcProject;

	/**
	 * Each call builds a new adapter object; any type other than the two handled gets null.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter==IFileSource.class){
			return (T) new FileSource();
		}
		else if (adapter==IComponentModelService.class){
			return (T) new ComponentCommunicationService(smcProject);
		}
		else{
			return null;
		}
	}

	public String getId(){
		return TOOL_ID;
	}

	/**
	 * Matching is by prefix, so any group id starting with one of the three names is excluded.
	 */
	public boolean isSupport(ISMCProject project){
	    // not supported by the RCar, RZA1 or RZG1 groups
        String group = PlatformUtility.getGroupId(project);
        if(group.startsWith("RCar") || group.startsWith("RZA1") || group.startsWith("RZG1")){
            return false;
        }
        return true;
	}

	public void initialize(ISMCProject project){
		smcProject = project;

		model = new SWModel(project);
		model.initializeService();
	}

	public void serializeModel(Memento rootMemento){
		model.serializeModel(rootMemento);
	}

	public void fullSerializeModel(Memento rootMemento){
		model.fullSerializeModel(rootMemento);
	}

	/**
	 * Configurations are unloaded while the service entry still exists, because
	 * deinitializeService releases that entry.
	 */
	public void disposeModel(){
        model.disposeModel();
        model.deinitializeService();
	}

	public IToolDeserializeTracker testDeserializeModel(Memento rootMemento){
		return new SWComponentDeserializeTracker(model.testDeserializeModel(rootMemento));
	}

	public void deserializeModel(Memento rootMemento, IToolDeserializeTracker toolTracker){
		if (toolTracker==null){
			model.deserializeModel(rootMemento);
		}
		else{
			// The cast only holds for a tracker produced by this tool's testDeserializeModel.
			model.deserializeModel(rootMemento, ((SWComponentDeserializeTracker)toolTracker).getConfigurationTrackers());
		}

	}

	public void checkupModel(){
		model.checkupModel();
	}

	public void startMonitorModel(){
		model.startMonitorModel();
	}

	public void stopMonitorModel(){
		model.stopMonitorModel();
	}
}

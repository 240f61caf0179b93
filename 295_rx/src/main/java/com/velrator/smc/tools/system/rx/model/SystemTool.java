/*
 * Plugs the System settings into the project's tool framework under id System, delegating storage,
 * restore, disposal and adapters to a SystemModel. initialize has to come first, since it creates
 * the model every other method uses and registers it as the project's allocator.
 */
package com.velrator.smc.tools.system.rx.model;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.rx.SystemDeserializeTracker;
import com.velrator.smc.tools.system.rx.SystemUtility;
import com.velrator.smc.tools.system.rx.page.SystemPageProjectService;

/**
 * system tools main
 */
public class SystemTool implements ISmcTool {

	private SystemModel model;
	
	
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		return model.getAdapter(adapterType);
	}

	
	@Override
	public String getId() {
		return "System";
	}

	@Override
	public boolean isSupport(ISMCProject project) {   
		// Supports any platform whose group name contains RX, such as RX65N.
		if (SystemUtility.getPlatform(project).getGroup().contains("RX")) {
			return true;
		}
		return false;
	}

	@Override
	public void initialize(ISMCProject project) {
		model = new SystemModel(project);
		SystemPageProjectService.setAllocatorByProject(project, model);
	}

	@Override
	public void disposeModel() {
		// The model is de-initialized before the allocator registered in initialize is released.
		model.dispose();
		SystemPageProjectService.releaseAllocator(model.getProject());

	}

	@Override
	public void serializeModel(Memento rootMemento) {
		model.saveContent(rootMemento);
	}

	@Override
	public void fullSerializeModel(Memento rootMemento) {
		model.saveFullContent(rootMemento);		
	}

	@Override
	public IToolDeserializeTracker testDeserializeModel(Memento memento) {
		// Builds a tracker from the saved memento without changing the model; deserializeModel
		// takes it later.
		return new SystemDeserializeTracker(this, memento);
	}

	@Override
	public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker) {
		// Saved data is restored before migration status is computed, so trackers are compared
		// with the restored selections; a null tracker skips that step.
		model.deserializationData(rootMemento);
		
		if (tracker != null){
			model.getSectionOptionChangeStatus(tracker);
		}
	}

	@Override
	public void checkupModel() {
	}

	@Override
	public void startMonitorModel() {
	}

	@Override
	public void stopMonitorModel() {
	}

}

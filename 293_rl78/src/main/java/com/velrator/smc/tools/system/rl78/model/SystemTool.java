package com.velrator.smc.tools.system.rl78.model;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.page.SystemPageProjectService;
import com.velrator.smc.tools.system.rl78.page.unknown.UnknowSystemModel;

/**
 * The System tool of an RL78 project: it holds the System page's model, saves and restores it in
 * the "System" tool element of the .scfg, and hands on its file source (the on-chip debug globals)
 * to code generation.
 */
public class SystemTool implements ISmcTool {

	private ISMCProject project;

	private SystemModel model;

	public <T> T getAdapter(Class<T> adapterType) {
		return model.getAdapter(adapterType);
	}

	public String getId() {
		return "System";
	}

	public boolean isSupport(ISMCProject project) {
		return SystemUtility.getPlatform(project).getGroup().contains("RL78");
	}

	public void initialize(ISMCProject project) {
		this.project = project;
		model = SystemPageProjectService.getAllocator(project);
	}

	public void disposeModel() {
		model.dispose();
		SystemPageProjectService.releaseAllocator(project);
	}

	public void checkupModel() {
	}

	public void serializeModel(Memento rootMemento) {
		if (model instanceof UnknowSystemModel) {
			return;
		}
		model.saveContent(rootMemento);
	}

	public void fullSerializeModel(Memento rootMemento) {
		serializeModel(rootMemento);
	}

	/**
	 * No migration tracking for RL78 system settings.
	 */
	public IToolDeserializeTracker testDeserializeModel(Memento memento) {
		return null;
	}

	public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker) {
		if (model instanceof UnknowSystemModel) {
			return;
		}
		model.deserializationData(rootMemento);
	}

	public void startMonitorModel() {
	}

	public void stopMonitorModel() {
	}
}

/*
 * Exposes the per-project System model as a pluggable tool. initialize fetches the model from the
 * project allocator, and every other method delegates to it, so initialize must run first.
 * Serialization and deserialization are skipped for an unknown-device model, but full
 * serialization is not.
 */
package com.velrator.smc.tools.system.riscv.model;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.riscv.SystemDeserializeTracker;
import com.velrator.smc.tools.system.riscv.SystemUtility;
import com.velrator.smc.tools.system.riscv.page.SystemPageProjectService;
import com.velrator.smc.tools.system.riscv.page.unknown.UnknowSystemModel;

public class SystemTool implements ISmcTool {

	private static String toolId = "System";

	private SystemModel model;

	public SystemTool() {
	}

	public <T> T getAdapter(Class<T> adapterType) {
		return model.getAdapter(adapterType);
	}

	public String getId() {
		return toolId;
	}

	/**
	 * Supported only when the platform group name contains "R9".
	 */
	public boolean isSupport(ISMCProject project) {
		if (SystemUtility.getPlatform(project).getGroup().contains("R9")) {
			return true;
		}
		return false;
	}

	public void initialize(ISMCProject project) {
		model = SystemPageProjectService.getAllocator(project);
	}

	/**
	 * The model is disposed before its allocator entry is released for the project.
	 */
	public void disposeModel() {
		model.dispose();
		SystemPageProjectService.releaseAllocator(model.getProject());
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
		model.saveFullContent(rootMemento);
	}

	public IToolDeserializeTracker testDeserializeModel(Memento memento) {
		return new SystemDeserializeTracker(this, memento);
	}

	/**
	 * After loading, a non-null tracker is filled with per-option comparison results.
	 */
	public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker) {
		if (model instanceof UnknowSystemModel) {
			return;
		}

		model.deserializationData(rootMemento);
		if (tracker != null) {
			model.getSectionOptionChangeStatus(tracker);
		}
	}

	public void startMonitorModel() {

	}

	public void stopMonitorModel() {

	}

}

/*
 * Connects the RISC-V interrupt tool to the project lifecycle through ISmcTool. initialize must
 * run first: it creates the InterruptController and registers it with InterruptAllocatorService,
 * and every later call except getId and isSupport goes through that controller. Settings are saved
 * and loaded under a "tool" memento child whose id is "Interrupt". startMonitorModel registers the
 * added/removed event handlers, and stopMonitorModel undoes this, so the two are called in pairs.
 * disposeModel releases the allocator and drops the controller.
 */
package com.velrator.smc.tools.interrupt.riscv.model;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.riscv.InterruptDeserializeTracker;
import com.velrator.smc.tools.interrupt.riscv.InterruptUtility;
import com.velrator.smc.tools.interrupt.riscv.eventhandler.InterruptAddedEventHandler;
import com.velrator.smc.tools.interrupt.riscv.eventhandler.InterruptAllocatorService;
import com.velrator.smc.tools.interrupt.riscv.eventhandler.InterruptRemovedEventHandler;

public class InterruptTool implements ISmcTool {

	private static String toolId = "Interrupt";
	private InterruptController interruptController;
	private ISMCProject project;
	private InterruptAddedEventHandler interruptAddedEventHandler;
	private InterruptRemovedEventHandler interruptRemovedEventHandler;

	/**
	 * Delegates to the model, so it works only after initialize and before disposeModel.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return interruptController.getInterruptModel().getAdapter(adapter);
	}

	public String getId() {
		return toolId;
	}

	public boolean isSupport(ISMCProject project) {
		// Supported when the device group's family name contains "RISC".
		if (InterruptUtility.getGroup(project).getFamily().contains("RISC")) {
			return true;
		}
		return false;
	}

	public void initialize(ISMCProject project) {
		this.project = project;
		this.interruptController = new InterruptController(project);
		InterruptAllocatorService.setAllocatorByProject(project, this.interruptController);
	}

	public void disposeModel() {
		InterruptAllocatorService.releaseAllocator(project);
		this.interruptController = null;
	}

	public void serializeModel(Memento rootMemento) {
		// Reuses an existing child so repeated saves overwrite one entry; fullSerializeModel
		// instead always appends a new child.
		Memento memento = rootMemento.getChild("tool", toolId);
		if (memento == null) {
			memento = new Memento("tool", toolId);
			rootMemento.putChild(memento);
		}

		this.interruptController.saveSetting(memento);

	}

	public IToolDeserializeTracker testDeserializeModel(Memento memento) {
		return new InterruptDeserializeTracker(this.project, memento);
	}

	public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker) {
		// If the root has no such child, null is passed on to the controller.
		Memento memento = rootMemento.getChild("tool", toolId);

		this.interruptController.loadSetting(this.project, memento);
	}

	public void checkupModel() {
		this.interruptController.checkInterrupts();
	}

	/**
	 * Each handler listens on its own event topic and registers in the shared bundle context
	 * before the controller begins monitoring.
	 */
	public void startMonitorModel() {
		interruptAddedEventHandler = new InterruptAddedEventHandler(this.project,
				new String[] { "com/velrator/smc/syn/InterruptAdded" });
		interruptAddedEventHandler.register(InterruptUtility.getContext());
		interruptRemovedEventHandler = new InterruptRemovedEventHandler(this.project,
				new String[] { "com/velrator/smc/syn/InterruptRemoved" });
		interruptRemovedEventHandler.register(InterruptUtility.getContext());
		this.interruptController.monitorInterrupts();
	}

	public void stopMonitorModel() {
		// Stops controller monitoring first, then unregisters the handlers; the handlers exist
		// only after startMonitorModel has run.
		this.interruptController.unmonitorInterrupts();
		interruptAddedEventHandler.unregister();
		interruptRemovedEventHandler.unregister();
	}

	public void fullSerializeModel(Memento rootMemento) {
		Memento memento = new Memento("tool", toolId);
		rootMemento.putChild(memento);
		this.interruptController.saveFullSetting(memento);
	}

}

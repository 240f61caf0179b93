/*
 * Plugs the interrupt tool into project deserialization. It gives a fixed id, name and
 * description, and reports every migration as matched and transferred. Its one real job is handing
 * out an IReporter. That reporter compares the project's current interrupt model with the saved
 * interrupt tool memento.
 */
package com.velrator.smc.tools.interrupt.riscv;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.riscv.eventhandler.InterruptAllocatorService;
import com.velrator.smc.tools.interrupt.riscv.international.Messages;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptController;

public class InterruptDeserializeTracker implements IToolDeserializeTracker {

	private static String pageId = "Interrupt";

	private static String pageName = Messages.InterruptPage_PageName;

	private static String pageDescription = Messages.InterruptPage_PageDesc;

	private ISMCProject smcProject;

	private Memento rootMemento;

	public InterruptDeserializeTracker(ISMCProject project, Memento rootMemento) {
		smcProject = project;
		this.rootMemento = rootMemento;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// With no interrupt controller for the project, no adapter of any type is produced.
		InterruptController interruptController = InterruptAllocatorService.getAllocator(smcProject);
		if (null == interruptController) {
			return null;
		}

		if (adapter == IReporter.class) {
			// Only IReporter is supported; the reporter gets the root memento's child looked up
			// with "tool" and "Interrupt", so the old settings come from that saved tool entry.
			return adapter.cast(new InterruptReporter(interruptController.getInterruptModel(),
					rootMemento.getChild("tool", "Interrupt")));
		}

		return null;
	}

	@Override
	public String getId() {
		return pageId;
	}

	@Override
	public String getName() {
		return pageName;
	}

	@Override
	public String getDescription() {
		return pageDescription;
	}

	@Override
	public boolean getMatch() {

		// Interrupt settings migrate automatically
		return true;
	}

	/**
	 * The flag is ignored because getTransfer always reports true.
	 */
	@Override
	public void setTransfer(boolean transfer) {
		// intentionally blank
	}

	@Override
	public boolean getTransfer() {

		// Interrupt settings migrate automatically
		return true;
	}

}

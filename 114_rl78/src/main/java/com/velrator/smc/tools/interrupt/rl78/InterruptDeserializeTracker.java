/*
 * Reads the saved interrupt settings from a project memento into a list of Tracker records, and
 * offers them as a tool deserialize tracker with a fixed page id, name and description. The
 * constructor does the parsing once. getAdapter then pairs those trackers with the project's
 * current interrupt controller in a new InterruptReporter, so the report can set each saved value
 * beside the live model.
 */
package com.velrator.smc.tools.interrupt.rl78;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.rl78.eventhandler.InterruptAllocatorService;
import com.velrator.smc.tools.interrupt.rl78.international.Messages;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptController;

import java.util.ArrayList;
import java.util.Collection;

public class InterruptDeserializeTracker implements IToolDeserializeTracker{

	private ISMCProject smcProject;
	/**
	 * Filled only by the constructor, and stays empty when the memento has no matching tool child.
	 * InterruptReporter changes the Tracker objects it holds.
	 */
	private Collection<Tracker> interrupTrackers = new ArrayList<Tracker>();

	private static String pageId = "Interrupt"; //$NON-NLS-1$
	private static String pageName = Messages.InterruptPage_PageName;
	private static String pageDescription = Messages.InterruptPage_PageDesc;

	public InterruptDeserializeTracker(ISMCProject project,Memento fullMemento) {
		
		this.smcProject = project;
		intialInterruptTracker(fullMemento);
	}
	
	private void intialInterruptTracker(Memento fullMemento){
		
		// Only the child of type "tool" whose id is "Interrupt" is read, and each of its direct
		// children becomes one Tracker.
		Memento memento = fullMemento.getChild("tool", pageId); //$NON-NLS-1$

		if (memento == null) {
			return;
		}
		for (Memento one : memento.getChildren()) {
			// The child's own id becomes the tracker id, which the reporter later compares with
			// group function ids.
			Tracker tracker = new Tracker(one.getId(),one.getString("vectnum"), //$NON-NLS-1$
					one.getString("name")); //$NON-NLS-1$
			tracker.setBank(one.getInteger("bank")); //$NON-NLS-1$
			tracker.setPriority(one.getInteger("priority")); //$NON-NLS-1$
			tracker.setUsed(one.getBoolean("checked")); //$NON-NLS-1$
			interrupTrackers.add(tracker);
		}
	}
	
	public Collection<Tracker> geTrackers(){
		return this.interrupTrackers;
	}
	
	/**
	 * Returns null unless the project has an allocator and the adapter asked for is IReporter.
	 * Each call builds a new reporter over this same tracker list.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		InterruptController interruptController = InterruptAllocatorService.getAllocator(smcProject);
		if (interruptController == null) {
			return null;
		}
		if (adapter == IReporter.class) {
			return adapter.cast(new InterruptReporter(this,interruptController));
		}
		return null;
	}

	public String getId() {
		return this.pageId;
	}

	public String getName() {
		return this.pageName;
	}

	public String getDescription() {
		return this.pageDescription;
	}

	public boolean getMatch() {
		return true;
	}

	public boolean getTransfer() {
		return true;
	}
	
	public void setTransfer(boolean transfer) {

	}

}

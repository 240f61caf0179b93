/*
 * Ties the interrupt feature to a project's tool lifecycle. initialize creates the controller,
 * registers it as the project's allocator and attaches C and header code generators to the model's
 * file source. Saving and loading use a "tool" memento child whose id is "Interrupt". Monitoring
 * registers handlers for the interrupt added and removed topics and then starts the controller,
 * and stopping undoes these steps in reverse order. Adapter requests go through the controller's
 * model, so they fail once disposeModel has cleared the controller.
 */
package com.velrator.smc.tools.interrupt.rl78.model;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.rl78.InterruptDeserializeTracker;
import com.velrator.smc.tools.interrupt.rl78.InterruptUtility;
import com.velrator.smc.tools.interrupt.rl78.code.InterruptFileSource;
import com.velrator.smc.tools.interrupt.rl78.code.SmcInterruptCCode;
import com.velrator.smc.tools.interrupt.rl78.code.SmcInterruptHCode;
import com.velrator.smc.tools.interrupt.rl78.eventhandler.InterruptAddedEventHandler;
import com.velrator.smc.tools.interrupt.rl78.eventhandler.InterruptAllocatorService;
import com.velrator.smc.tools.interrupt.rl78.eventhandler.InterruptRemovedEventHandler;

public class InterruptTool implements ISmcTool{
	private static String toolId="Interrupt";
	private InterruptController interruptController;
	private InterruptFileSource fileSource;
	private ISMCProject project;	
	private InterruptAddedEventHandler interruptAddedEventHandler;
	private InterruptRemovedEventHandler interruptRemovedEventHandler;
	
	public <T> T getAdapter(Class<T> adapter) {
		return interruptController.getInterruptModel().getAdapter(adapter);
	}

	public String getId() {
		return toolId;
	}

	/**
	 * Supported when the project's group name contains "RL" anywhere, using a case-sensitive
	 * substring test.
	 */
	public boolean isSupport(ISMCProject project) {
		if(InterruptUtility.getGroup(project).getGroup().contains("RL")){
			return true;
		}
		return false;
	}

	/**
	 * The controller has to exist before initInterruptCode runs, because getAdapter reaches the
	 * file source through it.
	 */
	public void initialize(ISMCProject project) {
		this.project=project;
		interruptController=new InterruptController(project);
		InterruptAllocatorService.setAllocatorByProject(project, interruptController);
		initInterruptCode();
	}
	
	/**
	 * The cast holds because the model answers IFileSource with an InterruptFileSource; both
	 * generators share the same model and project.
	 */
	private void initInterruptCode(){
		fileSource=(InterruptFileSource)getAdapter(IFileSource.class);
		fileSource.addInterruptCode(new SmcInterruptCCode(interruptController.getInterruptModel(),project));
		fileSource.addInterruptCode(new SmcInterruptHCode(interruptController.getInterruptModel(),project));
	}

	/**
	 * After this call, getAdapter and every other method that uses the controller throw
	 * NullPointerException until initialize runs again.
	 */
	public void disposeModel() {
		InterruptAllocatorService.releaseAllocator(project);
		interruptController = null;
	}

	/**
	 * Reuses an existing child with this tool id or creates one, so repeated saves write into the
	 * same node.
	 */
	public void serializeModel(Memento rootMemento) {
		Memento memento = rootMemento.getChild("tool",toolId);
		if (memento == null) {
			memento = new Memento("tool",toolId);
			rootMemento.putChild(memento);
		}
		
		interruptController.saveSetting(memento);
	}

	public IToolDeserializeTracker testDeserializeModel(Memento memento) {
		return new InterruptDeserializeTracker(this.project, memento);
	}

	public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker) {
		Memento memento = rootMemento.getChild("tool", toolId);
		// If the root has no child for this tool, the controller receives null.
		interruptController.loadSetting(project, memento);
	}

	public void checkupModel() {
		interruptController.checkInterrupts();
	}

	public void startMonitorModel() {
		interruptAddedEventHandler=new InterruptAddedEventHandler(project, new String[] { "com/velrator/smc/syn/InterruptAdded" });
		interruptAddedEventHandler.register(InterruptUtility.getContext());
		interruptRemovedEventHandler=new InterruptRemovedEventHandler(project, new String[] { "com/velrator/smc/syn/InterruptRemoved" });
		interruptRemovedEventHandler.register(InterruptUtility.getContext());
		interruptController.monitorInterrupts();
	}
	
	
	/**
	 * Expects startMonitorModel to have run first; otherwise the handler fields are null and
	 * unregister throws.
	 */
	public void stopMonitorModel() {
		interruptController.unmonitorInterrupts();
		interruptAddedEventHandler.unregister();
		interruptRemovedEventHandler.unregister();
	}
	

	/**
	 * Unlike serializeModel, this always adds a new child instead of looking for an existing one.
	 */
	public void fullSerializeModel(Memento rootMemento) {
		Memento memento = new Memento("tool",toolId);
		rootMemento.putChild(memento);
		interruptController.saveFullSetting(memento);
	}

}

/*
 * Plugs the interrupt tool into a project's tool lifecycle for RX-family platforms, handing all
 * model work to an InterruptController. initialize must run first, because the later methods use
 * the controller and project it sets. Serialize and deserialize delegate to the controller, then
 * cache the project's tool/Interrupt child memento. fullSerializeModel uses that cached copy when
 * it exists. startMonitorModel registers three event handlers and stopMonitorModel unregisters
 * them, so stop expects start to have run.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.eventhandler.InterruptAddedEventHandler;
import com.velrator.smc.tools.interrupt.eventhandler.InterruptAllocatorService;
import com.velrator.smc.tools.interrupt.eventhandler.InterruptRemovedEventHandler;
import com.velrator.smc.tools.interrupt.eventhandler.ResourceChangeHandler;
import com.velrator.smc.tools.interrupt.page.InterruptController;
import com.velrator.smc.tools.interrupt.util.InterruptDeserializeTracker;
import com.velrator.smc.tools.interrupt.util.Utils;

/**
 * <p>
 * The Class Interrupt Tool
 * </p>
 */
public class InterruptTool implements ISmcTool {
	
    /** The id of tool */
	private static String toolId = "Interrupt";
	
	/**
	 * Tool/Interrupt child cached by the last serializeModel or deserializeModel. It stays null
	 * until one of them runs and finds that child.
	 */
	private Memento memento;
    private InterruptController interruptController;
    
    private ISMCProject project;  
    
    private InterruptAddedEventHandler interruptAddedEventHandler;
    private InterruptRemovedEventHandler interruptRemovedEventHandler;
    private ResourceChangeHandler resourceChangeHandler;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.service.project.ISmcTool#getId()
	 */
	@Override
	public String getId() {
		return toolId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.project.ISmcTool#isSupport(com.velrator.smc.service
	 * .project.ISMCProject)
	 */
	@Override
	public boolean isSupport(ISMCProject project) {
		// if the family is RX,then support
		if ("RX".equalsIgnoreCase(Utils.getPlatform(project).getFamily())) {
			return true;
		}
		return false;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.service.project.ISmcTool#initialize(com.velrator.smc.service.project.ISMCProject)
	 */
	@Override
	public void initialize(ISMCProject project) {
		this.project = project;
		interruptController = new InterruptController(this.project);
		// Registers the controller as this project's allocator; disposeModel releases it using the
		// same project.
		InterruptAllocatorService.setAllocatorByProject(this.project, interruptController);
	}

	@Override
	public void disposeModel() {
		InterruptAllocatorService.releaseAllocator(project);		
		interruptController = null;
	}

	@Override
	public void serializeModel(Memento rootMemento) {
		// Put the tool memento to rootMemento
		interruptController.saveCurrentSetting(rootMemento);
		// Read after saving, so the cache holds what the controller has just written into
		// rootMemento.
		memento = rootMemento.getChild("tool", "Interrupt");		
	}

	@Override
	public IToolDeserializeTracker testDeserializeModel(Memento memento){
		// Only builds a tracker from the project and memento, without touching the controller.
		return new InterruptDeserializeTracker(project, memento);
	}
	
	@Override
	public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker) {
		// The controller loads its data first, then the Interrupt child is cached for
		// fullSerializeModel.
		interruptController.initData(rootMemento);
		memento = rootMemento.getChild("tool", "Interrupt");		
	}

	@Override
	public void checkupModel() {		
		interruptController.loadUsedInterrupts();	
	}

	@Override
	public void startMonitorModel() {
		// register interrupt adding event handler
		interruptAddedEventHandler = new InterruptAddedEventHandler(
				project, new String[] { "com/velrator/smc/syn/InterruptAdded" });
		// Each handler listens on one event topic and is kept in a field so stopMonitorModel can
		// unregister it.
		interruptAddedEventHandler.register(Utils.getContext());
		
		// register interrupt removing event handler		
		interruptRemovedEventHandler = new InterruptRemovedEventHandler(
				project, new String[] { "com/velrator/smc/syn/InterruptRemoved" });
		interruptRemovedEventHandler.register(Utils.getContext());
		
		//register relocated interrupt
		resourceChangeHandler = new ResourceChangeHandler(
				project, new String[] { "com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationRelocated" });
		resourceChangeHandler.register(Utils.getContext());
	}

	@Override
	public void stopMonitorModel() {
		interruptAddedEventHandler.unregister();
		interruptRemovedEventHandler.unregister();
		resourceChangeHandler.unregister();
	}
	
	/**
	 * serialize full model for tools
	 */
	@Override
	public void fullSerializeModel(Memento rootMemento) {
		// With a cached memento, its children are copied under the root's tool/Interrupt child,
		// creating that child if it is absent. Otherwise the controller writes the current
		// settings directly.
		if(memento != null) {
			Memento interruptRoot = rootMemento.getChild("tool", "Interrupt");
	   	 	if (interruptRoot == null) {
	   	 		interruptRoot = new Memento("tool", "Interrupt");
	   	 		rootMemento.putChild(interruptRoot);
	   	 	}
	   	 	interruptRoot.putChildren(memento.getChildren());
		} else {
			interruptController.saveCurrentSetting(rootMemento);
		}
	}


	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Adapter lookup goes wholly to the controller.
		return interruptController.getAdapter(adapter);
	}
}

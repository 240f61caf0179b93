/*
 * Plugs the interrupt configuration into the project tool framework, and only for RH850-family
 * projects. initialize must run first: it creates the InterruptController and registers it per
 * project with InterruptControllerService. Most other methods dereference that controller, and
 * disposeModel unregisters and clears it. Settings are stored under a child memento of type "tool"
 * keyed by the tool id, which is created on demand. Monitoring registers handlers for interrupt
 * add/remove and configuration-relocation events and starts controller monitoring, and
 * stopMonitorModel reverses all three steps.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.eventhandler.SynConfigurationRelocateEventHandler;
import com.velrator.smc.tools.interrupt.eventhandler.SynInterruptEventHandler;
import com.velrator.smc.tools.interrupt.internal.model.ToolDeserializeTracker;

public class InterruptTool implements ISmcTool {
    private ISMCProject project;
    private InterruptController interruptController;
    private SynInterruptEventHandler interruptEventHandler;
    private SynConfigurationRelocateEventHandler configurationRelocateEventHandler;
    
    /**
     * Delegates to the controller's model, so it works only between initialize and disposeModel.
     */
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return interruptController.getInterruptModel().getAdapter(adapter);
    }
    
    @Override
    public String getId() {
        return "Interrupt";
    }
    
    @Override
    public boolean isSupport(ISMCProject project) {
        // The constant is on the left, so a null family id gives false instead of an exception.
        return "RH850".equals(PlatformUtility.getFamilyId(project));
    }
    
    @Override
    public void initialize(ISMCProject project) {
        this.project = project;
        interruptController = new InterruptController(this.project);
        InterruptControllerService.registerEntry(this.project, interruptController);
    }
    
    @Override
    public void disposeModel() {
        InterruptControllerService.unregisterEntry(project);
        interruptController = null;
    }
    
    @Override
    public void serializeModel(Memento rootMemento) {
        // An existing "tool"/id child is reused, so repeated saves write into one node instead of
        // adding sibling nodes.
        Memento toolMemento = rootMemento.getChild("tool", getId());
        if (toolMemento == null) {
            toolMemento = new Memento("tool", getId());
            rootMemento.putChild(toolMemento);
        }
        interruptController.saveSetting(toolMemento);
    }
    
    @Override
    public void fullSerializeModel(Memento rootMemento) {
        // Uses the same child lookup as serializeModel, but writes the controller's full setting
        // instead of the regular one.
        Memento toolMemento = rootMemento.getChild("tool", getId());
        if (toolMemento == null) {
            toolMemento = new Memento("tool", getId());
            rootMemento.putChild(toolMemento);
        }
        interruptController.saveFullSetting(toolMemento);
    }
    
    @Override
    public IToolDeserializeTracker testDeserializeModel(Memento rootMemento) {
        // Builds a tracker over the controller and the root memento without loading anything into
        // the model.
        return new ToolDeserializeTracker(interruptController, rootMemento);
    }
    
    @Override
    public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker) {
        // The tracker is not consulted here. The child may be null if no earlier save wrote it,
        // and it is handed to loadSetting as is.
        Memento toolMemento = rootMemento.getChild("tool", getId());
        interruptController.loadSetting(project, toolMemento);
    }
    
    @Override
    public void checkupModel() {
        // The controller is looked up through the service. After initialize, this is the same
        // object as the field.
        InterruptController controller = InterruptControllerService.getEntry(project);
        controller.checkInterrupts();
    }
    
    @Override
    public void startMonitorModel() {
        interruptEventHandler = new SynInterruptEventHandler(interruptController, project,
                                                             new String[] {"com/velrator/smc/syn/InterruptAdded",
                                                                           "com/velrator/smc/syn/InterruptRemoved" });
        interruptEventHandler.register(Activator.getContext());
        configurationRelocateEventHandler = new SynConfigurationRelocateEventHandler(interruptController, project,
                                                                                     new String[] {
                                                                                             "com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationRelocated",
                                                                                             "com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationRelocating" });
        configurationRelocateEventHandler.register(Activator.getContext());
        // Controller monitoring starts only after both event handlers are registered with the
        // bundle context.
        interruptController.monitorInterrupts();
    }
    
    @Override
    public void stopMonitorModel() {
        // Depends on startMonitorModel having run, because the handler fields are assigned only
        // there.
        interruptEventHandler.unregister();
        configurationRelocateEventHandler.unregister();
        interruptController.unmonitorInterrupts();
    }
    
}

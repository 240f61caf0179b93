/*
 * Connects the system tool to the project lifecycle. initialize builds a SystemModel and registers
 * it in SystemModelService, and the deserialize, serialize, full-serialize and test-deserialize
 * methods each look that model up again by the stored project. Settings are kept under a
 * tool/Multicore child of the root memento, which serializing creates if it is missing. initialize
 * must run before those methods, because each one finds the model only through the project it
 * stored. disposeModel removes the registration.
 */
package com.velrator.smc.tools.system.model;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.MultiCoreConstants;
import com.velrator.smc.tools.system.MultiCoreUtility;

/**
 * Tool
 */
public class SystemTool implements ISmcTool {

    /**
     * project
     */
    private ISMCProject project;

    /*
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
     */
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapter) {
        // Each IFileSource request returns a new FileSourceGlobalTag, which still needs its own
        // initialize before getGlobals. Any other adapter type gives null.
        if (adapter == IFileSource.class) {
            return (T) new FileSourceGlobalTag();
        }
        // else
        return null;
    }

    /**
     * Return Tool ID
     * 
     * @return ID
     */
    public String getId() {

        // The same id that ToolDeserializeTracker reports.
        return MultiCoreConstants.SYSTEM;
    }

    /*
     * find support
     * 
     * @see
     * com.velrator.smc.service.project.ISmcTool#isSupport(com.velrator.smc.service
     * .project.ISMCProject)
     */
    @Override
    public boolean isSupport(ISMCProject smcProject) {
        // Uses only the CPUInformation property test, the same property the model's constructor
        // splits.
        return MultiCoreUtility.isSupportMultiCore(smcProject);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void initialize(ISMCProject smcProject) {
        // Each call makes a new model and replaces any model already registered for the project.
        // Until deserializeModel loads saved values, the first listed core is marked used and the
        // rest unused. Capabilities are registered with the dependence service only during
        // loadSetting, so they exist only after deserializeModel.
        this.project = smcProject;
        SystemModelService.setEntry(smcProject, new SystemModel(smcProject));
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void disposeModel() {
        // Removes by the project stored in initialize, and does nothing if no model is registered
        // for it.
        SystemModelService.releaseEntry(project);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void checkupModel() {
        // no check
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void deserializeModel(Memento rootMemento,
            IToolDeserializeTracker tracker) {
        // get memento
        Memento toolMemento = rootMemento
                .getChild(MultiCoreConstants.TOOL, MultiCoreConstants.MULTICORE);
        // get multi core model
        SystemModel systemModel = SystemModelService.getEntry(project);
        // load setting
        systemModel.loadSetting(toolMemento);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void serializeModel(Memento rootMemento) {
        // root memento
        Memento toolMemento = rootMemento.getChild(MultiCoreConstants.TOOL,
                MultiCoreConstants.MULTICORE);
        // null
        if (toolMemento == null) {
            // new memento
            toolMemento = new Memento(MultiCoreConstants.TOOL,
                    MultiCoreConstants.MULTICORE);
            // add it
            rootMemento.putChild(toolMemento);
        }
        // get multi core model
        SystemModel systemModel = SystemModelService.getEntry(project);
        // save it
        systemModel.saveSetting(toolMemento);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void fullSerializeModel(Memento rootMemento) {
        // root memento
        Memento toolMemento = rootMemento.getChild(MultiCoreConstants.TOOL,
                MultiCoreConstants.MULTICORE);
        // null
        if (toolMemento == null) {
            // new memento
            toolMemento = new Memento(MultiCoreConstants.TOOL,
                    MultiCoreConstants.MULTICORE);
            // add it
            rootMemento.putChild(toolMemento);
        }
        // get multi core model
        SystemModel systemModel = SystemModelService.getEntry(project);
        // full save it
        systemModel.saveFullSetting(toolMemento);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void startMonitorModel() {
        // no monitor
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void stopMonitorModel() {
        // no monitor
    }

    /*
     * @see
     * com.velrator.smc.service.project.ISmcTool#testDeserializeModel(com.velrator
     * .smc.service.serialize.Memento)
     */
    @Override
    public IToolDeserializeTracker testDeserializeModel(Memento rootMemento) {
        // get multi core model
        SystemModel systemModel = SystemModelService.getEntry(project);
        // root memento
        Memento toolMemento = rootMemento.getChild(MultiCoreConstants.TOOL,
                MultiCoreConstants.MULTICORE);
        // create and return tracker
        return new ToolDeserializeTracker(systemModel, toolMemento);
    }

}

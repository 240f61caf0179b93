package com.velrator.smc.tools.system.model;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.MultiCoreConstants;

/**
 * MultiCore tool deserialize tracker
 * 
 */
public class ToolDeserializeTracker implements IToolDeserializeTracker {

    /**
     * multi core model
     */
    private SystemModel systemModel;

    /**
     * tool memento
     */
    private Memento toolMemento;

    /**
     * tool deserialize tracker constructor
     * 
     * @param systemModel
     *            multi core model
     * @param toolMemento
     *            tooldata to serialize
     */
    public ToolDeserializeTracker(SystemModel systemModel, Memento toolMemento) {
        // Stores the current model and the saved block, which may be null, exactly as
        // testDeserializeModel passes them.
        this.systemModel = systemModel;
        this.toolMemento = toolMemento;
    }

    /**
     * get adapter
     * 
     * @param adapter
     *            adapter
     * @param <T>
     *            adapter type
     * @return reporter for IReporter, otherwise null
     */
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapter) {
        // Only IReporter is offered. Each call builds a fresh report from the saved block and the
        // model.
        if (adapter == IReporter.class) {
            return adapter.cast(new SystemReporter(systemModel, toolMemento));
        }
        return null;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        // Id, name and description all return the SYSTEM constant, the same id SystemTool uses.
        return MultiCoreConstants.SYSTEM;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return MultiCoreConstants.SYSTEM;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public String getDescription() {
        return MultiCoreConstants.SYSTEM;
    }

    /*
     * @return false
     * 
     * @see
     * com.velrator.smc.service.project.IToolDeserializeTracker#getMatch()
     */
    @Override
    public boolean getMatch() {
        // Always reports no match. getTransfer is always false and setTransfer ignores its
        // argument.
        return false;
    }

    /*
     * @return false
     * 
     * @see
     * com.velrator.smc.service.project.IToolDeserializeTracker#getTransfer()
     */
    @Override
    public boolean getTransfer() {
        return false;
    }

    /*
     * @see com.velrator.smc.service.project.IToolDeserializeTracker#setTransfer
     * (boolean)
     */
    @Override
    public void setTransfer(boolean transfer) {
    }

}

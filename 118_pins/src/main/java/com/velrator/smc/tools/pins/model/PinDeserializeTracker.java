package com.velrator.smc.tools.pins.model;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.util.PinSerializer;

/**
 * The Class PinDeserializeTracker.
 *
 */
public class PinDeserializeTracker implements IToolDeserializeTracker {

    /** The PINS. */
    private final static String PINS = "Pins";

    /** The allocator. */
    private IPinAllocator allocator;

    /** The root memento. */
    private Memento rootMemento;

    /**
     * Instantiates a new pin deserialize tracker.
     *
     * @param allocator    the allocator
     * @param rootMemento  the root memento
     */
    public PinDeserializeTracker(IPinAllocator allocator, Memento rootMemento) {
        this.allocator = allocator;
        this.rootMemento = rootMemento;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.service.project.IToolDeserializeTracker#getAdapter(java.lang.Class)
     */
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // No adapter is offered until the allocator exists and is bound to a project.
        if ((allocator == null) || (allocator.getProject() == null)) {
            return null;
        }

        // IReporter is the only adapter supported. The migration report is sorted again on every
        // request before it is handed out.
        if (adapter == IReporter.class) {
            PinSerializer serializer = allocator.getPinSerializer();
            serializer.sortPinMigrationReport();
            return adapter.cast(serializer.getPinMigrationReport());
        }

        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.service.project.IToolDeserializeTracker#getId()
     */
    @Override
    public String getId() {
        // Uses the same id as PinTool, so the tracker reports under the pin tool's id.
        return PinTool.TOOL_ID;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.service.project.IToolDeserializeTracker#getName()
     */
    @Override
    public String getName() {
        return PINS;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.service.project.IToolDeserializeTracker#getDescription()
     */
    @Override
    public String getDescription() {
        return PINS;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.service.project.IToolDeserializeTracker#getMatch()
     */
    @Override
    public boolean getMatch() {
        // Always reports a match, whatever the memento holds.
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.service.project.IToolDeserializeTracker#getTransfer()
     */
    @Override
    public boolean getTransfer() {
        // Always true, because setTransfer below ignores its argument.
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.service.project.IToolDeserializeTracker#setTransfer(boolean)
     */
    @Override
    public void setTransfer(boolean transfer) {
    }

    /**
     * Gets the root memento.
     *
     * @return the root memento
     */
    public Memento getRootMemento() {
        // PinTool.checkupModel reads this memento to synchronise after a platform change.
        return this.rootMemento;
    }
}

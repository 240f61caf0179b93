/*
 * Top of the import tree for one FAA configuration, taking its id and name from the owning
 * ConfigurationSerializeTracker. It lazily builds one LibraryImportTracker per library saved under
 * the memento's allocatable child. Each library tracker gets the matching current library service,
 * or null when the allocatable has none. The isNew flag is passed down unchanged.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This is an implementation of {@link ISettingGroupImportTracker} for an FAA configuration.
 * 
 */
public class SettingGroupImportTracker implements ISettingGroupImportTracker {

    // //////////////////////////////////////////
    // Instance Members
    private ConfigurationSerializeTracker tracker;

    private Memento memento;

    private List<ISettingImportTracker> settingTrackerList = new ArrayList<ISettingImportTracker>();

    private List<ISettingGroupImportTracker> groupImportTrackers = new ArrayList<ISettingGroupImportTracker>();

    private Allocatable allocatable;

    private boolean isNew;

    // //////////////////////////////////////////
    // Constructors
    /**
     * The Constructor.
     * 
     * @param tracker
     *            tracker
     */
    public SettingGroupImportTracker(IConfigurationSerializeTracker tracker, Memento memento,
            Allocatable allocatable, boolean isNew) {
        // The caller must pass a ConfigurationSerializeTracker; any other implementation throws
        // ClassCastException here.
        this.tracker = (ConfigurationSerializeTracker) tracker;
        this.memento = memento;
        this.allocatable = allocatable;
        this.isNew = isNew;
    }

    // //////////////////////////////////////////
    // ISettingGroupImportTracker Methods
    @Override
    public String getId() {
        // The id is the tracker's component, not the configuration id.
        return tracker.getComponent();
    }

    @Override
    public String getName() {
        return tracker.getConfigurationName();
    }

    @Override
    public SettingGroupImportTracker getParent() {
        return null;
    }

    @Override
    public Collection<ISettingGroupImportTracker> getChildren() {

        // Children are built once. A memento without libraries rebuilds an empty list on each
        // call.
        if (!groupImportTrackers.isEmpty()) {
            return groupImportTrackers;
        }

        memento.getChild(Allocatable.type).getChildren(FAALibraryService.type).spliterator()
                .forEachRemaining(libMemento -> {
                    FAALibraryService faaLibraryService = allocatable
                            .getFaaLibraryService(libMemento.getId());
                    // Both branches add a tracker, so every saved library appears; only the
                    // service argument differs.
                    if (faaLibraryService != null) {
                        groupImportTrackers.add(
                                new LibraryImportTracker(libMemento, faaLibraryService, this.isNew));
                    } else {
                        groupImportTrackers
                                .add(new LibraryImportTracker(libMemento, null, this.isNew));
                    }

                });

        return groupImportTrackers;
    }

    @Override
    public Collection<ISettingImportTracker> getSettingTrackers() {
        // No settings exist at this level; the list is never filled.
        return settingTrackerList;
    }

}

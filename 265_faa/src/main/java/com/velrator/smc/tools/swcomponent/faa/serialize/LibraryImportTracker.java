/*
 * Represents one saved library in the import tree and carries no settings of its own. Its children
 * are feature trackers, built lazily from the library memento's feature children and then cached.
 * Id and name come from the library memento, and the tracker has no parent.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This is an implementation of {@link ISettingGroupImportTracker} for an FAA library.
 * 
 */
public class LibraryImportTracker implements ISettingGroupImportTracker {

    // //////////////////////////////////////////
    // Instance Members
    private Memento memento;

    private List<ISettingImportTracker> settingTrackerList = new ArrayList<ISettingImportTracker>();

    private List<ISettingGroupImportTracker> groupImportTrackers = new ArrayList<ISettingGroupImportTracker>();

    /**
     * Null when the allocatable holds no library with the saved id.
     */
    private FAALibraryService faaLibraryService;

    private boolean isNew;

    // //////////////////////////////////////////
    // Constructors
    /**
     * The Constructor.
     * 
     * @param memento
     *            memento
     */
    public LibraryImportTracker(Memento memento, FAALibraryService faaLibraryService, boolean isNew) {
        this.memento = memento;
        this.faaLibraryService = faaLibraryService;
        this.isNew = isNew;
    }

    // //////////////////////////////////////////
    // ISettingGroupImportTracker Methods
    @Override
    public String getId() {
        return memento.getId();
    }

    @Override
    public String getName() {
        return memento.getString(FAALibraryService.name);
    }

    @Override
    public LibraryImportTracker getParent() {
        return null;
    }

    @Override
    public Collection<ISettingGroupImportTracker> getChildren() {

        // A built list is reused. A memento with no features leaves the list empty, so it is
        // rebuilt, again empty, on each call.
        if (!groupImportTrackers.isEmpty()) {
            return groupImportTrackers;
        }

        memento.getChildren(FeatureService.type).spliterator().forEachRemaining(feature -> {
            // With no library service every saved feature is listed without a feature service, so
            // each shows no settings.
            if (faaLibraryService == null) {
                groupImportTrackers.add(new FeatureImportTracker(feature, null, this.isNew));
            } else {
                FeatureService featureService = faaLibraryService
                        .getFeatureService(feature.getId());
                // With a library service, saved features it does not know are left out of the tree
                // entirely.
                if (featureService != null) {
                    groupImportTrackers
                            .add(new FeatureImportTracker(feature, featureService, this.isNew));
                }
            }

        });

        return groupImportTrackers;
    }

    @Override
    public Collection<ISettingImportTracker> getSettingTrackers() {
        // Never filled, so always empty.
        return settingTrackerList;
    }

}

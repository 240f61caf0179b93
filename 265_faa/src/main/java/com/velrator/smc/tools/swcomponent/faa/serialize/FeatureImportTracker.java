/*
 * Represents one saved feature in the import tree and lazily supplies its setting rows. The rows
 * are the feature's in-use setting followed by one row per saved property, each paired with
 * current FeatureService data. Id and name come from the feature memento; the tracker has no
 * parent and no child groups.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This is an implementation of {@link ISettingGroupImportTracker} for a feature of an FAA library.
 * 
 */
public class FeatureImportTracker implements ISettingGroupImportTracker {

    // //////////////////////////////////////////
    // Instance Members
    private Memento memento;

    /**
     * Filled on the first getSettingTrackers call when a feature service exists, then returned
     * unchanged.
     */
    private List<ISettingImportTracker> settingTrackerList = new ArrayList<ISettingImportTracker>();

    /**
     * Never filled here, so getChildren always returns an empty list.
     */
    private List<ISettingGroupImportTracker> groupImportTrackers = new ArrayList<ISettingGroupImportTracker>();

    private FeatureService featureService;

    /**
     * Passed unchanged to each setting tracker created here.
     */
    private boolean isNew;

    // //////////////////////////////////////////
    // Constructors
    /**
     * The Constructor.
     * 
     * @param memento
     *            memento
     */
    public FeatureImportTracker(Memento memento, FeatureService featureService, boolean isNew) {
        this.memento = memento;
        this.featureService = featureService;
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
    public FeatureImportTracker getParent() {
        return null;
    }

    @Override
    public Collection<ISettingGroupImportTracker> getChildren() {
        return groupImportTrackers;
    }

    @Override
    public Collection<ISettingImportTracker> getSettingTrackers() {
        // Without a feature service the list stays empty, so a feature missing from the current
        // library shows no settings.
        if (featureService == null) {
            return settingTrackerList;
        }

        // A non-empty list means the rows were already built; building again would add duplicates.
        if (!settingTrackerList.isEmpty()) {
            return settingTrackerList;
        }

        // The in-use row is always the first entry.
        settingTrackerList.add(
                new FeatureInuseSettingImportTracker(this.memento, this.isNew, this.featureService));

        memento.getChildren(FeatureService.propertyType).spliterator().forEachRemaining(property -> {
            if (property != null) {
                // The saved property id is looked up on the current service, and the result is
                // handed to the setting tracker as found.
                Property propertyService = featureService.getProperty(property.getId());
                if (featureService != null) {
                    settingTrackerList
                            .add(new SettingImportTracker(property, this.isNew, propertyService));
                }
            }
        });

        return settingTrackerList;
    }

}

/*
 * Describes the "Used" setting of one feature in an import. The saved value is the feature
 * memento's in-use string, and the current value is the feature service's used flag as text. It
 * always reports a match and has no parent. Its imported flag starts true and changes only through
 * setImported.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;

/**
 * This is an implementation of {@link ISettingImportTracker} for the "Used" setting of a feature.
 * 
 */
public class FeatureInuseSettingImportTracker implements ISettingImportTracker {

    // //////////////////////////////////////////
    // Instance Members
    private Memento importMemento;

    private boolean isImported = true;

    private boolean isNew;

    private FeatureService featureService;

    // //////////////////////////////////////////
    // Constructors
    /**
     * The Constructor.
     * 
     * @param importMemento
     *            importMemento
     * @param isNew
     *            isNew
     * @param featureService
     *            featureService
     */
    public FeatureInuseSettingImportTracker(Memento importMemento, boolean isNew,
            FeatureService featureService) {
        this.importMemento = importMemento;
        this.isNew = isNew;
        this.featureService = featureService;
    }

    // //////////////////////////////////////////
    // ISettingImportTracker Methods
    @Override
    public String getId() {
        // A missing memento yields empty strings for the id and the saved value instead of
        // failing.
        if (importMemento == null) {
            return "";
        }

        return importMemento.getId();
    }

    @Override
    public String getName() {
        return "Used";
    }

    @Override
    public String getMementoValue() {
        if (importMemento == null) {
            return "";
        }

        return importMemento.getString(FeatureService.inuseType);
    }

    @Override
    public String getCurrentValue() {
        // A new configuration has no current state, so "-" is shown. Otherwise the flag becomes
        // "true" or "false", which needs a non-null feature service.
        if (isNew) {
            return "-";
        }

        return String.valueOf(featureService.isUsed());
    }

    @Override
    public ISettingGroupImportTracker getParent() {
        return null;
    }

    @Override
    public boolean getMatch() {
        return true;
    }

    @Override
    public boolean getImported() {
        return isImported;
    }

    @Override
    public void setImported(boolean imported) {
        isImported = imported;
    }

}

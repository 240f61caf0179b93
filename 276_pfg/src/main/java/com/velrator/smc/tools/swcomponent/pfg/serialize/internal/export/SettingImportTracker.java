/*
 * Describes one option in an import: its id, its name, the name of the imported selection, the
 * name of the current selection, and whether the two match. Names are looked up through the
 * setting service for the component context on each call rather than stored. The constructor used
 * decides whether an imported memento, a current value, or both are present.
 */
package com.velrator.smc.tools.swcomponent.pfg.serialize.internal.export;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.pfg.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;

public class SettingImportTracker implements ISettingImportTracker {
    private Memento importMemento;
    /**
     * Stays "-" for the import-only constructor, so such a tracker reports no current selection.
     */
    private String currentValue = "-";
    private boolean isImported = true;
    private AbstractComponentContext context;
    private String optionId = "";

    public SettingImportTracker(Memento importMemento, AbstractComponentContext context) {
        this.importMemento = importMemento;
        this.context = context;

    }

    public SettingImportTracker(String currentValue, String optionId, AbstractComponentContext context) {
        this.currentValue = currentValue;
        this.optionId = optionId;
        this.context = context;
    }

    public SettingImportTracker(String currentValue, Memento importMemento, AbstractComponentContext context) {
        this.importMemento = importMemento;
        this.context = context;
        this.currentValue = currentValue;
    }

    @Override
    public String getId() {
        // An option with no imported counterpart has the existing option's id.
        if (importMemento == null) {
            return optionId;
        } else {
            return importMemento.getId();
        }
    }

    public String getName() {
        return SettingService.getSettingService(context).getOption(getId()).getName();
    }

    public String getMementoValue() {
        // An option absent from the import gives an empty string, so getMatch compares "" with the
        // current value.
        if (importMemento == null) {
            return "";
        }
        return SettingService.getSettingService(context).getOption(getId()).getItem(importMemento.getString("selection"))
                .getName();
    }

    @Override
    public String getCurrentValue() {
        return currentValue;
    }

    public ISettingGroupImportTracker getParent() {
        return null;
    }

    /**
     * For example, an imported selection named "On" matches a current value "On", while an
     * import-only tracker compares against "-".
     */
    public boolean getMatch() {
        return getMementoValue().equals(getCurrentValue());
    }

    @Override
    public boolean getImported() {
        return isImported;
    }

    public void setImported(boolean imported) {
        isImported = imported;
    }
}

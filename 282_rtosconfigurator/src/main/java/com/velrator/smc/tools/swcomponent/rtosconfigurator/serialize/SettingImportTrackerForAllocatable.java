/*
 * Pairs a current option with an imported option under a parent group tracker and reports their
 * values and whether the import should be applied. Values are read from the options on each call,
 * and "-" stands for a missing side.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;

public class SettingImportTrackerForAllocatable implements ISettingImportTracker {
    private IOption importOption;
    private IOption currentOption;
    private ISettingGroupImportTracker parent;
    private boolean isImported = true;
    private String importValue = "-";
    private String currentValue = "-";
    /**
     * Starts as imported only when an import option exists and its value differs from the current
     * one; for example, import "5" with current "5" starts as not imported.
     */
    public SettingImportTrackerForAllocatable(ISettingGroupImportTracker parent, IOption currenttOption, IOption importOption) {
		this.importOption = importOption;
		this.currentOption = currenttOption;
		this.parent = parent;
		if(importOption == null || getMementoValue().equals(getCurrentValue())) {
			isImported = false;
		}
    }

    public String getMementoValue() {
    	if(importOption != null) {
    		importValue = importOption.getValue();
    	}
    	return importValue;
    }

    @Override
    public String getId() {
    	if(importOption != null) {
    		return importOption.getId();
    	}
    	// With no import option, the current option must be set, or this throws.
    	return currentOption.getId();
    }

    public String getName() {
    	if(importOption != null) {
    		return importOption.getName();
    	}
    	return currentOption.getName();
    }

    @Override
    public String getCurrentValue() {
    	if(this.currentOption != null) {
    		currentValue = currentOption.getValue();
    	}
	return currentValue;
    }

    public ISettingGroupImportTracker getParent() {
        return parent;
    }

	public boolean getMatch() {
		return importOption != null && !getMementoValue().equals(getCurrentValue());
	}

	@Override
	public boolean getImported() {
		return isImported;
	}

	public void setImported(boolean imported) {
		// Requests on a setting whose values do not differ are ignored, so it keeps its initial
		// flag.
		if(getMatch() == false) {
			return;
		}
		isImported = imported;
	}
}

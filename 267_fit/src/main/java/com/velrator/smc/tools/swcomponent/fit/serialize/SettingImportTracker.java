package com.velrator.smc.tools.swcomponent.fit.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;

import java.util.Map;

/**
 * Pairs a setting's value in the existing project with its value in an imported memento.
 */
public class SettingImportTracker implements ISettingImportTracker {

	private Memento importMemento;
	
	private String currentValue;
	
	/**
	 * Kept as "UNKNOWN" when a constructor receives a null memento.
	 */
	private String settingId = "UNKNOWN";
	
	/** the setting import ability */
	private boolean isImported = true;

	/** FIT Module Info. */
	private ModuleInfo moduleInfo;

    /**
     * Functional constructor for the setting import tracker class
     * @param moduleInfo module info for the current configuration 
     * 
     * @param importMemento memento for the configuration file
     */
	public SettingImportTracker(ModuleInfo moduleInfo, Memento importMemento) {
		// Without a current value getMatch is false, so isImported stays true and setImported
		// cannot change it.
		this.moduleInfo = moduleInfo;
		this.importMemento = importMemento;
		this.settingId = getId(importMemento);
	}

	/**
     * Functional constructor for the setting import tracker class without any memento data
     * @param moduleInfo module info for the current configuration 
     * 
     * @param currentValue current value for the setting
     * 
     * @param settingId id for the setting
     */
	public SettingImportTracker(ModuleInfo moduleInfo, String currentValue, String settingId) {
		this.moduleInfo = moduleInfo;
		this.currentValue = currentValue;
		this.settingId = settingId;
		// getMatch is false without a memento, so this tracker stays not imported for good.
		this.isImported = false;
	}

	
	/**
     * Functional constructor for the setting import tracker class with all arguments
     * @param moduleInfo module info for the current configuration 
     * 
     * @param currentValue current value for the setting
     * 
     * @param importMemento memento for the configuration file
     */
	public SettingImportTracker(ModuleInfo moduleInfo, String currentValue, Memento importMemento) {
		this.moduleInfo = moduleInfo;
		this.currentValue = currentValue;
		this.importMemento = importMemento;
		this.settingId = getId(importMemento);
		// Only settings whose two values differ start out as imported. Equal values start as not
		// imported.
		if(!getMatch()) {
		    this.isImported = false;
		}
	}

	/**
	 * Gets the id of the setting
	 * 
	 * @override
	 */
	@Override
	public String getId() {
		return settingId;
	}
	
	/**
	 * Gets the id of the setting
	 * 
	 * @param importMemento memento for the config file
	 * @return the id of the current setting
	 */
	private String getId(Memento importMemento) {
	    if(importMemento == null) {
	        // Called from constructors, so this returns the field's initial value.
	        return settingId;
	    }
	    return importMemento.getId();
	}

	/**
	 * Gets the name of the setting
	 * 
	 * @return the name of the setting
	 */
	public String getName() {
	    Map<String, BaseNodeModel> nodeMap =  moduleInfo.getNodeModelIdsInfo();
	    // Falls back to the id when the module has no node for it.
	    if (nodeMap != null && nodeMap.containsKey(getId())) {
	        return nodeMap.get(getId()).getName();
	    }
		return getId();
	}

	/**
	 * Gets the value string of the memento
	 * 
	 * @return the value string of the memento
	 */
	public String getMementoValue() {
	    if(importMemento == null) {
	        return "-"; //$NON-NLS-1$
	    }
		return importMemento.getString("selectedIndex"); //$NON-NLS-1$
	}

	/**
	 * Gets the current value of the setting
	 * 
	 * @override
	 * 
	 * @return the current value of the setting
	 */
	@Override
	public String getCurrentValue() {
	    if(currentValue == null) {
	        return "-"; //$NON-NLS-1$
	    }
		return currentValue;
	}
	
	/**
	 * Gets the parent ImportTracker
	 * 
	 * @return the parent import tracker
	 */
	public ISettingGroupImportTracker getParent() {
		return null;
	}
	
	/**
	 * Gets the matched status between import memento and current value
	 * 
	 * @return true if both values exist and differ
	 */
	public boolean getMatch() {
	    // True means the two values differ. Example: current "1" and memento "0" give true.
	    if(importMemento != null && currentValue != null) {
    		if(!getCurrentValue().equals(getMementoValue())) {
    			return true;
    		}
	    }
		return false;
	}

	/**
	 * Gets the import ability of the configuration
	 * 
	 * @override
	 * 
	 * @return true if the configuration is imported; otherwise false.
	 */
	@Override
	public boolean getImported() {
		return isImported;
	}

	/**
	 * Sets the import ability of the configuration
	 * 
	 * @param imported true if the configuration is imported; otherwise false.
	 */
	public void setImported(boolean imported) {
		// Only settings whose values differ can be toggled. The others keep their state.
		if(getMatch()) {
		    this.isImported = imported;
		}
	}

}

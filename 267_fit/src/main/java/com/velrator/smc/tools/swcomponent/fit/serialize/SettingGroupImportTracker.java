package com.velrator.smc.tools.swcomponent.fit.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A flat group with no parent and no children. Its setting trackers are built on first request and
 * kept.
 */
public class SettingGroupImportTracker implements ISettingGroupImportTracker {
	
    private IConfigurationSerializeTracker tracker;
    
	private Memento existingConfigMemento;
	
	private List<ISettingImportTracker> settingTrackerList = new ArrayList<>();
	
	/** FIT Module Info. */
	private ModuleInfo moduleInfo;

    /**
     * Functional constructor the setting group import tracker class
     * @param tracker tracker used for the import 
     * 
     * @param existingConfigMemento memento for the configuration file
     * 
     * @param moduleInfo module info for the current configuration 
     */
	public SettingGroupImportTracker(IConfigurationSerializeTracker tracker, Memento existingConfigMemento, ModuleInfo moduleInfo) {
		this.tracker = tracker;
		this.existingConfigMemento = existingConfigMemento;
		this.moduleInfo = moduleInfo;
	}

	/**
	 * Gets the ID 
	 */
	public String getId() {
		return tracker.getComponent();
	}

	/**
	 * Gets the name 
	 */
	public String getName() {
		return tracker.getConfigurationName();
	}

	/**
	 * Gets the parent setting group tracker
	 * 
	 * @override
	 */
	@Override
	public SettingGroupImportTracker getParent() {
		return null;
	}


	/**
	 * Gets the collection 
	 */
	public Collection<ISettingGroupImportTracker> getChildren() {
		// Returns a new empty list on each call.
		return new ArrayList<ISettingGroupImportTracker>();
	}

	/**
	 * Gets the Setting Tracker list and sets it if it doesnt exist
	 * 
	 * @override
	 */
	@Override
	public Collection<ISettingImportTracker> getSettingTrackers() {
	    // Only a non-empty list is cached. An empty result is rebuilt on the next call.
	    if(!settingTrackerList.isEmpty())
	    {
	        return settingTrackerList;
	    }
	    Memento memento = tracker.getMemento();
	    if(memento == null)
	    {
            return settingTrackerList;
	    }

	    Memento componentMemento = memento.getChild("component");
	    if(componentMemento == null)
	    {
            return settingTrackerList;
	    }
	    // existingConfigMemento must be non-null.
	    Memento existingComponentMemento = existingConfigMemento.getChild("component");
	    if(existingComponentMemento != null)
	    {
	        // Builds one tracker per existing gridItem, paired with the imported item of the same
	        // type and id. Imported items with no existing counterpart are not listed.
	        existingComponentMemento.getChildren("gridItem").forEach(item-> {
	            Memento importSetting = componentMemento.getChild(item.getType(), item.getId());
	            String currentValue = item.getString("selectedIndex");
	            if(importSetting != null)
                {
                    settingTrackerList.add(new SettingImportTracker(moduleInfo, currentValue, importSetting));
                }
	            else
	            {
                    // No imported counterpart, so this tracker is marked not imported.
                    settingTrackerList.add(new SettingImportTracker(moduleInfo, currentValue, item.getId()));	                
	            }
	        });
	    }
	    else
	    {
	        // With no existing component, every imported gridItem is listed with no current value.
	        componentMemento.getChildren("gridItem").forEach(item-> {
	            settingTrackerList.add(new SettingImportTracker(moduleInfo, item));
	        });	        
	    }
		return settingTrackerList;
	}

}

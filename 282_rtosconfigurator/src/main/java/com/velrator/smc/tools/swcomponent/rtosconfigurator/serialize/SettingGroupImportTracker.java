/*
 * Groups setting import trackers for a grid configuration as a flat group with no parent or
 * children, taking id and name from the owning configuration tracker. The tracker list is built on
 * the first getSettingTrackers call by comparing the import memento's "component" child with the
 * existing configuration's, and is cached afterwards.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SettingGroupImportTracker implements ISettingGroupImportTracker {
	private IConfigurationSerializeTracker tracker;
	private Memento existingConfigMemento;
	ModuleInfo moduleInfo;
	
	List<ISettingImportTracker> settingTrackerList = new ArrayList<>();

	public SettingGroupImportTracker(ModuleInfo moduleInfo, IConfigurationSerializeTracker tracker, Memento existingConfigMemento) {
		this.tracker = tracker;
		this.existingConfigMemento = existingConfigMemento;
		this.moduleInfo = moduleInfo;
	}

	public String getId() {
		return this.tracker.getComponent();
	}

	public String getName() {
		return this.tracker.getConfigurationName();
	}

	public ISettingGroupImportTracker getParent() {
		return null;
	}

	public Collection<ISettingGroupImportTracker> getChildren() {
		
		return new ArrayList<ISettingGroupImportTracker>();
	}

	@Override
	public Collection<ISettingImportTracker> getSettingTrackers() {
		return this.getSettingTrackerForGridConfig();
	}

	private Collection<ISettingImportTracker> getSettingTrackerForGridConfig() {
		// Caching works only for a non-empty list; an empty result is rebuilt on every call.
		if ( !settingTrackerList.isEmpty()) {
			return settingTrackerList;
		}

		Memento memento = this.tracker.getMemento();
		if ( memento == null)
			return this.settingTrackerList;

		Memento componentMemento = memento.getChild("component");

		if ( componentMemento == null)
			return this.settingTrackerList;

		// When an existing component is present, there is one tracker per existing gridItem,
		// matched in the import component by type and id, with the current value taken from the
		// existing selectedIndex. Otherwise there is one tracker per imported gridItem. Example:
		// if the existing side has A and B and the import has only A, A gets its import memento
		// and B is tracked by id alone.
		Memento existingComponentMemento = this.existingConfigMemento.getChild("component");
		if ( existingComponentMemento != null) {
			existingComponentMemento.getChildren("gridItem").forEach((existingGridItemMemento)->{
				Memento importSettingMemento = componentMemento.getChild(existingGridItemMemento.getType(), existingGridItemMemento.getId());
				String currentValue = existingGridItemMemento.getString("selectedIndex");
				
				if ( importSettingMemento != null) {
					settingTrackerList.add(new SettingImportTracker(moduleInfo, currentValue, importSettingMemento));
				}
				else {
					settingTrackerList.add(new SettingImportTracker(moduleInfo, currentValue, existingGridItemMemento.getId()));			
				}
			});
		}
		else {
			componentMemento.getChildren("gridItem").forEach((settingMemento)->{
				settingTrackerList.add(new SettingImportTracker(moduleInfo, settingMemento));	
			});
		}

		return settingTrackerList;
	}
}

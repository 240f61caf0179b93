/*
 * Compares one setting read from an import memento with its current value, both as strings. The
 * display name comes from the module's node map, and the imported flag can only stay true while
 * the memento value differs from the current one.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;

import java.util.Map;

public class SettingImportTracker implements ISettingImportTracker {
	private Memento importMemento;
	private String currentValue;
	/**
	 * This default is kept when a constructor gets a null memento, because getId(Memento) then
	 * returns this field.
	 */
	private String settingId = "UNKNOWN";
	private boolean isImported = true;
	private ModuleInfo moduleInfo;
	public SettingImportTracker(ModuleInfo moduleInfo, Memento importMemento) {
		this.importMemento = importMemento;
		this.settingId = getId(importMemento);
		this.moduleInfo = moduleInfo;
	}

	public SettingImportTracker(ModuleInfo moduleInfo, String currentValue, String settingId) {
		this.currentValue = currentValue;
		this.settingId = settingId;
		this.moduleInfo = moduleInfo;
	}

	public SettingImportTracker(ModuleInfo moduleInfo, String currentValue, Memento importMemento) {
		this.currentValue = currentValue;
		this.importMemento = importMemento;
		this.settingId = getId(importMemento);
		this.moduleInfo = moduleInfo;
	}

	@Override
	public String getId() {
		return settingId;
	}

	private String getId(Memento importMemento) {
		if(importMemento == null) {
			return settingId;
		}
		return importMemento.getId();
	}

	public String getName() {
		// Prefers the node model's name for this id and otherwise shows the id itself.
		Map<String, BaseNodeModel> nodeMap = moduleInfo.getNodeModelIdsInfo();
		if(nodeMap != null && nodeMap.containsKey(getId())) {
			return nodeMap.get(getId()).getName();
		}
		return getId();
	}

	/**
	 * "-" marks a setting with no memento; otherwise the "selectedIndex" entry is the imported
	 * value.
	 */
	public String getMementoValue() {
		if(importMemento == null) {
			return "-";
		}
		return importMemento.getString("selectedIndex");
	}

	@Override
	public String getCurrentValue() {
		if(currentValue == null) {
			return "-";
		}
		return currentValue;
	}

	public ISettingGroupImportTracker getParent() {
		return null;
	}

	/**
	 * True means a memento exists and its value differs from the current one, for example "2"
	 * against "3"; equal values or a missing memento give false.
	 */
	public boolean getMatch() {
		if(importMemento == null) {
			return false;
		}
		if(!getMementoValue().equals(currentValue)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean getImported() {
		// Needs both the stored flag and a live difference, so once the values become equal this
		// turns false.
		if(isImported == true && getMatch()) {
			return true;
		}
		return false;
	}

	public void setImported(boolean imported) {
		// A setting without a difference is pinned to not imported; only a differing one follows
		// the argument.
		if(getMatch() == false) {
			isImported = false;
		} else {
			isImported = imported;
		}		
	}

}

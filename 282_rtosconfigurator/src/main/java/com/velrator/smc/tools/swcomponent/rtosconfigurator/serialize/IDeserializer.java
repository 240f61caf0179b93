package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

/**
 * Fills an allocatable either from a saved memento or from import trackers.
 * ConfigurationSerializeTracker uses the first when loading and the second when updating.
 */
public interface IDeserializer {

	/**
	 * Deserializes the memento to the given allocatable
	 * 
	 * @param memento
	 * @param allocatable
	 */
	public void deserialize(Memento memento, AbstractAllocatable allocatable);

	/**
	 * Deserializes the imported settings to the given allocatable
	 * 
	 * @param settingGroupImportTracker
	 * @param allocatable
	 */
	public void deserialize(ISettingGroupImportTracker settingGroupImportTracker, AbstractAllocatable allocatable);

}

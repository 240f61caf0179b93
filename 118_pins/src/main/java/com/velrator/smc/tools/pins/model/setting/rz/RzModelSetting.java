/*
 * Saves and restores the RZ Pins tool settings as a Memento tree with three kinds of child:
 * pinItem for each function, extendedItem for each allocated pin and pinnumItem for each pin
 * comment. Functions are handled first in both directions because they fill allocatedMap, which
 * maps pin number to function id. That map then decides which pins get an extendedItem and which
 * function each pin's deserialize is given. A lazily built view of pin settings sorted by port
 * name is also offered.
 */
package com.velrator.smc.tools.pins.model.setting.rz;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.model.PinFactory;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.LockedFunSetting;
import com.velrator.smc.tools.pins.model.setting.ModelSetting;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class RzModelSetting extends ModelSetting {

	/**
	 * Built on the first call to getPinSettingsByPort and not rebuilt afterwards.
	 */
	private Map<String,RzPinSettingBase> portSettings;

	public RzModelSetting(ISMCProject project, PinFactory factory) {
		super(project, factory);
	}

	@Override
	public Memento serialize(Memento memento) {
		Memento serializeMemento = memento;
		
		if(serializeMemento == null) {
			// The new root gets id "Pins", the id deserialize requires.
			serializeMemento = new Memento("tool", "Pins");
			serializeMemento.putString("version", "1.0.1.0");
		}
		
		Map<String, String> allocatedMap = new HashMap<String, String>();
		
		saveFunSetting(serializeMemento,allocatedMap);
		for(PinSettingBase pinSet: pinSettingMap.values()){
			savePinSetting(serializeMemento,allocatedMap,pinSet);
			saveComments(serializeMemento,pinSet);
		}

		return serializeMemento;

	}
	
	@Override
	public void deserialize(Memento memento) {
		// Mementos that belong to another tool are ignored.
		if(memento == null || !memento.getId().equals("Pins")) {
			return;
		}
		Map<String, String> allocatedMap = new HashMap<String, String>();
		
		loadFunSetting(memento,allocatedMap);
		loadPinSetting(memento,allocatedMap);
		loadComments(memento);
	}
	
	/**
	 * An existing pinItem child is passed on, so it is updated rather than duplicated. A function
	 * is written when it is effective, already saved, or, for locked settings, locked. If two
	 * functions name the same pin, the later one in the map wins.
	 */
	private void saveFunSetting(Memento memento,Map<String, String> allocatedMap) {
		for (FunSettingBase funSet : funSettingMap.values()) {
			Memento child = memento.getChild("pinItem", funSet.getId());

			if (funSet instanceof LockedFunSetting) {
				if (((LockedFunSetting) funSet).getisLocked() || funSet.getEffective() || child != null)
				{
					memento.putChild(funSet.serialize(child));
				}
			} else if (funSet.getEffective() || child != null) {
				memento.putChild(funSet.serialize(child));
			}

			if (funSet.getAllocatedPin() != null && !funSet.getAllocatedPin().isEmpty()) {
				allocatedMap.put(funSet.getAllocatedPin(), funSet.getId());
			}
		}
	}
	
	private void loadFunSetting(Memento memento,Map<String, String> allocatedMap) {
		for (Memento funMemento : memento.getChildren("pinItem")) {
			String funName = funMemento.getId();
			// The result of getFunSetting is used without a null check, so every saved function id
			// must resolve.
			FunSettingBase funSet = getFunSetting(funName);

			funSet.deserialize(funMemento);
			if (funSet.getAllocatedPin() != null && !funSet.getAllocatedPin().isEmpty()) {
				allocatedMap.put(funSet.getAllocatedPin(), funSet.getId());
			}

		}
	}
	
	private void savePinSetting(Memento memento,Map<String, String> allocatedMap,PinSettingBase pinSet) {
		if(!(pinSet instanceof RzPinSettingBase)) {
			return;
		}
		
		RzPinSettingBase rzPinSet = (RzPinSettingBase) pinSet;
		if(!rzPinSet.hasPinInfo()) {
			return;
		}
		
		
		// Only pins that have pin info and an allocated function get an extendedItem.
		if (allocatedMap.containsKey(rzPinSet.getPinNum())) {
			Memento child = memento.getChild("extendedItem", rzPinSet.getPinNum());
			memento.putChild(rzPinSet.serialize(child, allocatedMap.get(rzPinSet.getPinNum())));
		}
	}
	
	private void loadPinSetting(Memento memento,Map<String, String> allocatedMap) {
		for (Memento pinMemento : memento.getChildren("extendedItem")) {
			String pinNum = pinMemento.getId();
			PinSettingBase pinSet = getPinNumSetting(pinNum);
			
			if(!(pinSet instanceof RzPinSettingBase)) {
				continue;
			}
			
			RzPinSettingBase rzPinSet = (RzPinSettingBase) pinSet;
			// The function is null when no loaded function claimed this pin.
			rzPinSet.deserialize(pinMemento, allocatedMap.get(rzPinSet.getPinNum()));
			
		}
	}
	
	private void saveComments(Memento memento,PinSettingBase pinSet) {
		Memento child = memento.getChild("pinnumItem", pinSet.getPinNum());
		// With no comments, any earlier pinnumItem is removed so stale text is not kept.
		if (!pinSet.getComments().isEmpty()) {
			memento.putChild(pinSet.serializeComment(child));
		} else {
			memento.removeChild("pinnumItem", pinSet.getPinNum());
		}
	}
	
	private void loadComments(Memento memento) {
		for (Memento pinMemento : memento.getChildren("pinnumItem")) {
			String pinNum = pinMemento.getId();
			PinSettingBase pinSet = getPinNumSetting(pinNum);
			
			// Comments for pin numbers with no setting are skipped.
			if(pinSet != null) {
				pinSet.deserializeComment(pinMemento);
			}
		}
	}

	
	/**
	 * Get pin settings by port
	 * @return port settings
	 */
	public Map<String, RzPinSettingBase> getPinSettingsByPort()	{
		if (this.portSettings == null) {
			this.portSettings = new TreeMap<>();
			for (PinSettingBase pinSetting : this.pinSettingMap.values()) {
				// Every pin setting must be an RzPinSettingBase, otherwise this throws
				// ClassCastException.
				RzPinSettingBase rzPinSettings = (RzPinSettingBase) pinSetting;
				if (rzPinSettings.hasPinInfo()) {
					// TreeMap sorts by port name, and a second pin with the same port name
					// replaces the first.
					this.portSettings.put(rzPinSettings.getPortName(), rzPinSettings);
				}
			}
		}
		return this.portSettings;
	}
}

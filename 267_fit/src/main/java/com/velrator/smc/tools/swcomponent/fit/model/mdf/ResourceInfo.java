/*
 * Groups the peripherals read from XML into the resource tree and drives their channel and pin
 * selections. initialize prepares each peripheral and adds it as a child. constraintInit,
 * saveCurrentValue and resetDefaults then walk the peripheral list, and autoAssign sets every
 * channel and pin from a list of pin names. Both bulk setters end by re-running constraintInit so
 * constraint state matches the new selections.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Messages;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings({"restriction","nls"})
public class ResourceInfo extends NodeModel {

	@XmlElement(name = "peripheral")
	private List<PeripheralInfo> peripheralInfoList;

	public List<PeripheralInfo> getPeripheralInfo() {
		return peripheralInfoList;
	}

	@Override
	public void initialize(IConfiguration configuration, BaseNodeModel parent, Map<String, BaseNodeModel> nodeModelMap) {
		super.initialize(configuration, parent, nodeModelMap);
		// A missing list becomes empty, so the loops in the other methods need no null check.
		if (peripheralInfoList != null) {
			for (PeripheralInfo one : peripheralInfoList) {
				one.initialize(configuration, this, nodeModelMap);
				getChild().add(one);
			}
		} else
			peripheralInfoList = new LinkedList<PeripheralInfo>();
	}

	@Override
	public void constraintInit() {
		super.constraintInit();
		for (PeripheralInfo one : peripheralInfoList) {
			one.constraintInit();
		}
	}

	@Override
	public void saveCurrentValue(Map<String, String> moduleInfo) {
		for (PeripheralInfo one : peripheralInfoList) {
			one.saveCurrentValue(moduleInfo);
		}
	}

	@Override
	public String toString() {
		return Messages.BaseNodeModel_0;
	}

	// Channels, pins inside channels and pins sitting directly on a peripheral all return to their
	// XML defaults.
	public void resetDefaults() {
		for (PeripheralInfo one : peripheralInfoList) {
			for (ChannelInfo chan : one.getChannelInfo()) {
				chan.setSelectedIndex(chan.getDefault());
				for (PinInfo pin : chan.getPinInfo()) {
					pin.setSelectedIndex(pin.getDefault());
				}
			}
			for (PinInfo pin : one.getPinInfo()) {
				pin.setSelectedIndex(pin.getDefault());
			}
		}
		constraintInit();
	}

	// A pin is set used (1) when its name, or any slash-separated part of it, is in the list. A
	// channel is set used when at least one of its pins matched, and isExist is cleared for each
	// channel. For example, with list [P11], pin "P10/P11" becomes 1 and so does its channel. Pins
	// directly on a peripheral are set without touching any channel.
	public void autoAssign(List<String> pinList) {		
		boolean isExist=false;		
		for (PeripheralInfo one : peripheralInfoList) {
			for (ChannelInfo chan : one.getChannelInfo()) {			
				for (PinInfo pin : chan.getPinInfo()) {
					if(pinList.contains(pin.getName()) || isMatchMultiPin(pinList,pin.getName())){						
						pin.setSelectedIndex(1);
						isExist = true;
					}else{
						pin.setSelectedIndex(0);
					}
				}
				if(isExist){
					chan.setSelectedIndex(1);
				}else{
					chan.setSelectedIndex(0);
				}
				isExist=false;
			}
			for (PinInfo pin : one.getPinInfo()) {
				if(pinList.contains(pin.getName()) || isMatchMultiPin(pinList,pin.getName())){					
					pin.setSelectedIndex(1);
				}else{
					pin.setSelectedIndex(0);
				}
			}			
		}
		constraintInit();
	}
	
	// Only names containing a slash are split, so "P10/P11" matches a list holding P10 or P11.
	// Plain names are left to the contains check in the caller.
	private boolean isMatchMultiPin(List<String> pinList, String pinName) {
		if (pinName.contains("/")) {
			for (String pin : pinName.split("/")) {
				if (pinList.contains(pin))
					return true;
			}
		}
		return false;
	}
	
	@Override
	public Constraint.ActionType getAction() {
		return Constraint.ActionType.NONE;
	}

}

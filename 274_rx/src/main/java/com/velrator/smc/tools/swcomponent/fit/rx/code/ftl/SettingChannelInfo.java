/*
 * JAXB-bound record of one channel: its name, a status that reads UNUSED until set, and its pins,
 * marshalled with field access in the order name, status, pins, the pins wrapped in a single pins
 * element with one pin element each.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code.ftl;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "channel", propOrder = { "channelName", "channelStatus", "pins" })
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class SettingChannelInfo {

	@XmlElementWrapper(name = "pins")
    @XmlElement(name = "pin")
	private ArrayList<SettingPinInfo> pins = new ArrayList<SettingPinInfo>();
	private String channelName;
	private String channelStatus = "UNUSED";

	public void addPinInfo(SettingPinInfo pin) {
		pins.add(pin);
	}

	public ArrayList<SettingPinInfo> getPins() {
		return pins;
	}

	public void setPins(ArrayList<SettingPinInfo> pins) {
		this.pins = pins;
	}

	// Same as addPinInfo: both append to the list that setPins last installed.
	public void addPinsInfo(SettingPinInfo pin) {
		this.pins.add(pin);
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelStatus() {
		return channelStatus;
	}

	public void setChannelStatus(String channelStatus) {
		this.channelStatus = channelStatus;
	}

}

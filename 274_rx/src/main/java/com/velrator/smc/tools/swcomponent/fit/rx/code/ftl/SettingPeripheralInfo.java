/*
 * Describes one peripheral for XML binding: its name, two status strings, and lists of pins and
 * channels, each list written inside a wrapper element. Both statuses start as UNUSED, which
 * SettingModuleInfo.getUsedStatus reads as not in use until a caller sets another value.
 * addPinInfo and addChannelInfo append to the current lists.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code.ftl;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessOrder;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorOrder(XmlAccessOrder.ALPHABETICAL)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "peripheral", propOrder = {
    "peripheralName",
    "channelStatus",
    "pinStatus",
    "pins",
    "channels"
})
@XmlRootElement
public class SettingPeripheralInfo {

    // Returns the live list, so callers can fill it in place.
    public ArrayList<SettingPinInfo> getPins() {
        return pins;
    }

    public String getPinStatus() {
        return pinStatus;
    }

    public void setPinStatus(String pinStatus) {
        this.pinStatus = pinStatus;
    }

    public String getChannelStatus() {
        return channelStatus;
    }

    public void setChannelStatus(String channelStatus) {
        this.channelStatus = channelStatus;
    }

    public void setPins(ArrayList<SettingPinInfo> pins) {
        this.pins = pins;
    }

    public ArrayList<SettingChannelInfo> getChannels() {
        return channels;
    }

    public void setChannels(ArrayList<SettingChannelInfo> channels) {
        this.channels = channels;
    }

    // With field access, JAXB serialises these private lists as well as the public fields below,
    // and the wrapper annotations give pins/pin and channels/channel nesting.
    @XmlElementWrapper(name = "pins")
    @XmlElement(name = "pin")
    private ArrayList<SettingPinInfo> pins = new ArrayList<SettingPinInfo>();

    @XmlElementWrapper(name = "channels")
    @XmlElement(name = "channel")
    private ArrayList < SettingChannelInfo > channels = new ArrayList < SettingChannelInfo >();

    public String peripheralName;
    // The UNUSED default is what marks a peripheral unused: getUsedStatus tests channel status by
    // equality but pin status only by suffix.
    public String pinStatus = "UNUSED";
    public String channelStatus = "UNUSED";

    public String getPeripheralName() {
        return peripheralName;
    }

    public void setPeripheralName(String peripheralName) {
        this.peripheralName = peripheralName;
    }

    public void addPinInfo(SettingPinInfo pin) {
        pins.add(pin);
    }

    public void addChannelInfo(SettingChannelInfo channel) {
        channels.add(channel);
    }
}

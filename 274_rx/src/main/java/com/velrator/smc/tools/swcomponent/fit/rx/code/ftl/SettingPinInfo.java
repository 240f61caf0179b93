/*
 * Describes one pin for XML binding: its names, port and bit numbers, MPC value and attached
 * macros, written from the public fields in propOrder sequence. Every string starts null, so JAXB
 * omits unset values, and the macro list starts empty.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code.ftl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "pin", propOrder = { "pinName", "assignedPinName", "portNum", "pinBitNum", "pinMPC", "macros" })
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class SettingPinInfo {
    public String pinName = null;
    public String assignedPinName = null;
    public String portNum;
    public String pinBitNum;
    public String pinMPC = null;
    // There is no wrapper annotation, so JAXB writes each macro as its own macros element.
    // getMacro and setMacro read and replace this same list.
    public List<SettingMacroInfo> macros;

    public String getPortNum() {
        return portNum;
    }

    public void setPortNum(String portNum) {
        this.portNum = portNum;
    }

    public String getPinBitNum() {
        return pinBitNum;
    }

    public void setPinBitNum(String pinBitNum) {
        this.pinBitNum = pinBitNum;
    }

    public String getAssignedPinName() {
        return assignedPinName;
    }

    public String getPinName() {
        return pinName;
    }

    public SettingPinInfo() {
        this.pinBitNum = null;
        this.portNum = null;
        this.macros = new ArrayList<SettingMacroInfo>();
    }

    public void setPinName(String pinName) {
        this.pinName = pinName;
    }

    public void setAssignedPinName(String assigedPinName) {
        this.assignedPinName = assigedPinName;
    }

    public String getPinMPC() {
        return pinMPC;
    }

    public void setPinMPC(String pinMPC) {
        this.pinMPC = pinMPC;
    }

    // Returns the live list, so macros can be added to it directly.
    public List<SettingMacroInfo> getMacro() {
        return macros;
    }

    public void setMacro(List<SettingMacroInfo> macro) {
        this.macros = macro;
    }
}

/*
 * JAXB-bound pairing of a port macro name and value with a bit macro name and value, marshalled
 * from its fields in that order as a macro element. All four fields start null, and because they
 * are public they can be set directly as well as through the setters.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code.ftl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "macro", propOrder={"macroPortName", "valueOfPort", "macroBitName", "valueOfBit"})
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class SettingMacroInfo {
	public String macroPortName = null;
	public String valueOfPort = null;
	public String macroBitName;
	public String valueOfBit;
	
	public SettingMacroInfo(){
		this.macroPortName = null;
		this.valueOfPort = null;
	}
	public String getMacroPortName() {
		return macroPortName;
	}
	public void setMacroPortName(String macroPortName) {
		this.macroPortName = macroPortName;
	}
	public String getValueOfPort() {
		return valueOfPort;
	}
	public void setValueOfPort(String valueOfPort) {
		this.valueOfPort = valueOfPort;
	}
	public String getMacroBitName() {
		return macroBitName;
	}
	public void setMacroBitName(String macroBitName) {
		this.macroBitName = macroBitName;
	}
	public String getValueOfBit() {
		return valueOfBit;
	}
	public void setValueOfBit(String valueOfBit) {
		this.valueOfBit = valueOfBit;
	}
}

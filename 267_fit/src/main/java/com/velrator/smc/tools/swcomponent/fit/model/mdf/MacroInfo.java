package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * class for generating macro
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class MacroInfo {

	@XmlAttribute(name = "name")
	private String macroName = null;

	@XmlAttribute(name = "value")
	private String macroValue = null;

	@XmlTransient
	private String referPin = null;

	/**
	 * Gets the value of the macroName
	 * 
	 * @return the value of the macroName
	 */
	public String getMacroName() {
		return macroName;
	}

	/**
	 * Sets the value of the macroName
	 * 
	 * @param macroName
	 *            the macro name
	 */
	public void setMacroName(String macroName) {
		this.macroName = macroName;
	}

	/**
	 * Gets the value of the macroValue
	 * 
	 * @return the value of the macroValue
	 */
	public String getMacroValue() {
		return macroValue;
	}

	/**
	 * Sets the value of the macroValue
	 * 
	 * @param macroValue
	 *            the macro value
	 */
	public void setMacroValue(String macroValue) {
		this.macroValue = macroValue;
	}

	/**
	 * Gets the value of the referPin
	 * 
	 * @return the value of the referPin
	 */
	public String getReferPin() {
		return referPin;
	}

	/**
	 * Sets the value of the referPin
	 * 
	 * @param referPin
	 *            the refer pin
	 */
	public void setReferPin(String referPin) {
		this.referPin = referPin;
	}
}

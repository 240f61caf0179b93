/*
 * JAXB registry for the pin-setting package; it supplies the table root, its Dependence entries
 * and its PinSettingItem rows when the XML table is unmarshalled.
 */
package com.velrator.smc.tools.pins.rl78.codes;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
	
	public RL78PinSettingInformation createPinSettingInformation() {
		return new RL78PinSettingInformation();
	}
	
	public RL78PinSettingInformation.Dependence createRL78PinSettingInformationDependence() {
		return new RL78PinSettingInformation.Dependence();
	}
	
	public RL78PinSettingInformation.PinSettingItem createRL78PinSettingInformationPinSettingItem() {
		return new RL78PinSettingInformation.PinSettingItem();
	}
}

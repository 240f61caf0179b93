/*
 * Registry of JAXB factory methods for the pin setting XML classes, giving a JAXBContext built
 * from this package a new empty root, Dependence or PinSettingItem object.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}
	
	public PinSettingInformation createPinSettingInformation() {
		return new PinSettingInformation();
	}

	public PinSettingInformation.Dependence createPinSettingInformationDependence() {
		return new PinSettingInformation.Dependence();
	}

	public PinSettingInformation.PinSettingItem createPinSettingInformationPinSettingItem() {
		return new PinSettingInformation.PinSettingItem();
	}
}

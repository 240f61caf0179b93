/*
 * Registers the XML binding for the pin setting document: a JAXB context built on this package
 * finds this factory, which creates the empty root, dependence and pin setting item objects used
 * during unmarshalling.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.pinsetinformation;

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

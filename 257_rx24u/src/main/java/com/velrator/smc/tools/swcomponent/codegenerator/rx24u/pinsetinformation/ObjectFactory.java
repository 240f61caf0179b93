package com.velrator.smc.tools.swcomponent.codegenerator.rx24u.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory that lets JAXB build the classes of this package from its context path.
 */
@XmlRegistry
public class ObjectFactory {

	public PinSettingInformation createPinSettingInformation() {
		return new PinSettingInformation();
	}

	public PinSettingInformation.MPCItem createPinSettingInformationMPCItem() {
		return new PinSettingInformation.MPCItem();
	}
}

/*
 * Registers JAXB factory methods for the pin-setting XML model, so an unmarshaller can create the
 * root object and its Dependence and PinSettingItem elements through this class.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f23;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}
    public PinSettingInformation createPinSettingInformation() {
        return new PinSettingInformation();
    }
    public PinSettingInformation.Dependence createDependence() {
        return new PinSettingInformation.Dependence();
    }
    public PinSettingInformation.PinSettingItem createPinSettingItem() {
        return new PinSettingInformation.PinSettingItem();
    }

}

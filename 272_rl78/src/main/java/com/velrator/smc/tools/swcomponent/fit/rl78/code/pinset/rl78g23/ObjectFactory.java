/*
 * Registers with JAXB the factory methods for the pin-setting root element and its two nested
 * element types; each method returns a new, empty instance for unmarshalling to fill.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g23;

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

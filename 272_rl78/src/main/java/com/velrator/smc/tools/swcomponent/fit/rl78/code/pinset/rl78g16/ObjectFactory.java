/*
 * JAXB registry that hands out new, empty PinSettingInformation objects and their nested
 * Dependence and PinSettingItem objects, one fresh instance per call, for unmarshalling pin
 * setting data.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g16;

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

/*
 * Gives JAXB one factory method for each type in the pin-setting XML binding: the
 * PinSettingInformation root and its nested Dependence and PinSettingItem. Each method returns a
 * new, unfilled instance.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f24;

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

package com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry that lets a JAXB context be created for this package by name.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public PinSettingInformation createPinSettingInformation() {
        return new PinSettingInformation();
    }

    public PinSettingInformation.PinSettingItem createPinSettingItem() {
        return new PinSettingInformation.PinSettingItem();
    }
}

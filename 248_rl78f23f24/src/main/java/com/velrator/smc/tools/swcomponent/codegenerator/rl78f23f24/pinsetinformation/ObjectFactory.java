package com.velrator.smc.tools.swcomponent.codegenerator.rl78f23f24.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB looks up this registry to create PinSettingInformation and its nested Dependence and
 * PinSettingItem objects when unmarshalling.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory.
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PinSettingInformation }
     * 
     */
    public PinSettingInformation createPinSettingInformation() {
        return new PinSettingInformation();
    }

    /**
     * Create an instance of {@link PinSettingInformation.Dependence }
     * 
     */
    public PinSettingInformation.Dependence createDependence() {
        return new PinSettingInformation.Dependence();
    }

    /**
     * Create an instance of {@link PinSettingInformation.PinSettingItem }
     * 
     */
    public PinSettingInformation.PinSettingItem createPinSettingItem() {
        return new PinSettingInformation.PinSettingItem();
    }

}

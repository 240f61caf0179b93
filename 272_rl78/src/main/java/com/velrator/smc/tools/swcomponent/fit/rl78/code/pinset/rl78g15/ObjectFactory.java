package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g15;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB looks up this registry when a JAXBContext is built for the package. Each factory method
 * returns a new, empty instance, and its item list is created on first access.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g15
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

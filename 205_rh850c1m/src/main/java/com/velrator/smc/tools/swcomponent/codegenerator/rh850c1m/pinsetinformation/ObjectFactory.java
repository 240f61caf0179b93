package com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * ContextFactory.createContext in C1MPinsetProvider is given only this package name, so JAXB finds
 * the mapped classes through this registry. Renaming or moving it breaks that lookup.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.pinsetinformation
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
    public PinSettingInformation.Dependence createPinSettingInformationDependence() {
        return new PinSettingInformation.Dependence();
    }

    /**
     * Create an instance of {@link PinSettingInformation.PinSettingItem }
     * 
     */
    public PinSettingInformation.PinSettingItem createPinSettingInformationPinSettingItem() {
        return new PinSettingInformation.PinSettingItem();
    }

}

package com.velrator.smc.tools.swcomponent.faa.pinInfo.rl78g24;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * com.velrator.smc.tools.swcomponent.faa.pinInfo.rl78g24 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation
 * of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations
 * and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.velrator.smc.tools.swcomponent.faa.pinInfo.rl78g24
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PinSettingInformation }
     * 
     */
    public PinSettingInformation createPinSettingInformation() {
        // A JAXBContext built from this package name finds this @XmlRegistry class, so it must
        // stay in the package that G24PinsetProvider passes to ContextFactory. Each create method
        // returns a new, empty object with every attribute null.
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

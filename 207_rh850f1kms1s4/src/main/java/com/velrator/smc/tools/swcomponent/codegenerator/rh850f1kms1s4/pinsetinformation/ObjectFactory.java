package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the pinsetinformation package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: pinsetinformation
     * 
     */
    public ObjectFactory() {	
    }

    /**
     * Create an instance of {@link PinSettingInformation }
     * 
     */
    public PinSettingInformation createPinSettingInformation() {
        // JAXB calls this when it meets the PinSettingInformation root element. The new object has
        // a null dependence and no item list until getPinSettingItem is first called.
        return new PinSettingInformation();
    }

    /**
     * Create an instance of {@link PinSettingInformation.Dependence }
     * 
     */
    public PinSettingInformation.Dependence createPinSettingInformationDependence() {
        // Builds the holder for the single Dependence child element. Both its text and its
        // attribute stay null until they are set.
        return new PinSettingInformation.Dependence();
    }

    /**
     * Create an instance of {@link PinSettingInformation.PinSettingItem }
     * 
     */
    public PinSettingInformation.PinSettingItem createPinSettingInformationPinSettingItem() {
        // Builds one PinSettingItem. Every attribute field starts null, which callers treat as
        // "attribute absent".
        return new PinSettingInformation.PinSettingItem();
    }

}

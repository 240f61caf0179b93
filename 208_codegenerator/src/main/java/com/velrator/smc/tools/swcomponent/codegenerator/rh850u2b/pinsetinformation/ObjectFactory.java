package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.velrator.smc.tools.swcomponent.
 * codegenerator. rh850u2b.pinsetinformation package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.velrator.smc.tools.swcomponent.codegenerator
     * .rh850u2b.pinsetinformation
     * 
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link PinSettingInformation }
     * 
     */
    public PinSettingInformation createPinSettingInformation()
    {
        // JAXB finds this class through @XmlRegistry when a context is built from the package
        // name. Each create method returns a new, empty instance with every field unset.
        return new PinSettingInformation();
    }

    /**
     * Create an instance of {@link PinSettingInformation.Dependence }
     * 
     */
    public PinSettingInformation.Dependence createPinSettingInformationDependence()
    {
        // The nested types need their own factory methods so the unmarshaller can build Dependence
        // and PinSettingItem elements as well.
        return new PinSettingInformation.Dependence();
    }

    /**
     * Create an instance of {@link PinSettingInformation.PinSettingItem }
     * 
     */
    public PinSettingInformation.PinSettingItem createPinSettingInformationPinSettingItem()
    {
        return new PinSettingInformation.PinSettingItem();
    }

}

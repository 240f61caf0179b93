package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 *@ingroup SWComponentCodeGenerator
 * @defgroup SWComponentF25CodeGenerator SWComponent F25 Code Generator
 * @ingroup SWComponentF22CodeGenerator
 * Generates the initialization code depends on the configurations and its dependency to clock and IO port .
 */
/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.pinsetinformation package.
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 *@ingroup SWComponentF25CodeGenerator
 *
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.pinsetinformation
     * 
     */
    public ObjectFactory() {
    }
    
    /**
     * Create an instance of {@link PinSettingInformation}
     * 
     */
    public PinSettingInformation createPinSettingInformation() {
        // JAXB finds this factory through @XmlRegistry when the context is built for this package,
        // so each bound class needs a create method here.
        return new PinSettingInformation();
    }
    
    /**
     * Create an instance of {@link PinSettingInformation.Dependence }
     * 
     */
    public PinSettingInformation.Dependence createDependence() {
        // Dependence is a static nested class, so it is created without an outer
        // PinSettingInformation instance.
        return new PinSettingInformation.Dependence();
    }
    
    /**
     * Create an instance of {@link PinSettingInformation.PinSettingItem }
     * 
     */
    public PinSettingInformation.PinSettingItem createPinSettingItem() {
        // Items are created empty; every attribute stays null until set or unmarshalled.
        return new PinSettingInformation.PinSettingItem();
    }



}

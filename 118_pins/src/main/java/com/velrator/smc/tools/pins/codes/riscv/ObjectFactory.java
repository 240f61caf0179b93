package com.velrator.smc.tools.pins.codes.riscv;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Object factory for the pin setting information elements.
 */
@XmlRegistry
public class ObjectFactory
{
    /**
     * Create a new PinSettingInformation 
     */
    public RISCVPinSettingInformation createPinSettingInformation()
    {
        // JAXB finds this registry through the package name given in getPinSettingInformation and
        // uses it to create instances while unmarshalling PinSettingInfo.xml.
        return new RISCVPinSettingInformation();
    }

    /**
     * Create a new Dependence 
     */
    public RISCVPinSettingInformation.Dependence createRISCVPinSettingInformationDependence()
    {
        return new RISCVPinSettingInformation.Dependence();
    }

    /**
     * Create a new PinSettingItem
     */
    public RISCVPinSettingInformation.PinSettingItem createRISCVPinSettingInformationPinSettingItem()
    {
    	return new RISCVPinSettingInformation.PinSettingItem();
    }
}

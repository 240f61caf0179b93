/*
 * JAXB registry that creates the PinSettingInformation root object and its nested Dependence and
 * MPCItem objects when XML is unmarshalled into these types.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx261.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
    public ObjectFactory(){
    }
    
    public PinSettingInformation createPinSettingInformation(){
        return new PinSettingInformation();
    }
    
    public PinSettingInformation.Dependence createPinSettingInformationDependence(){
        return new PinSettingInformation.Dependence();
    }
    
    public PinSettingInformation.MPCItem createPinSettingInformationMPCItem(){
        return new PinSettingInformation.MPCItem();
    }
}

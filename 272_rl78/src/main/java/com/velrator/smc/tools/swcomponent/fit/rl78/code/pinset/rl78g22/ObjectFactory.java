/*
 * Registers the JAXB object factory for this package, giving a JAXB context a no-argument way to
 * create the root PinSettingInformation element and its nested Dependence and PinSettingItem
 * types.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g22;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
    
    public PinSettingInformation createPinSettingInformation() {
        return new PinSettingInformation();
    }
    
    public PinSettingInformation.Dependence createDependence() {
        return new PinSettingInformation.Dependence();
    }
    
    public PinSettingInformation.PinSettingItem createPinSettingItem() {
        return new PinSettingInformation.PinSettingItem();
    }
}

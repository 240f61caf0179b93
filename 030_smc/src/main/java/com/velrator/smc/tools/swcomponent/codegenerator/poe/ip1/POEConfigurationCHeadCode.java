/*
 * Builds the C header configuration globals for POE. Under the "RX_POE" namespace it adds a "Type"
 * marker and the device type given to the constructor, after the base globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class POEConfigurationCHeadCode  extends ConfigurationCHeadCode {
    private String deviceType;
    public POEConfigurationCHeadCode(Allocatable allocatable,String deviceType) {
        super(allocatable);
        this.deviceType = deviceType;
    }
    
    @Override
    public Collection<Global> getGlobal(){
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        String namespace = "RX_POE";
        String key  = "Type";
        String value = "RX_POE";
        globles.add(new Global(namespace, key, value));
        
        // deviceType is copied unchanged from the constructor argument into the global's value.
        key  = "deviceType";
        value = deviceType;
        globles.add(new Global(namespace, key, value));
        
        return globles;
    }
}

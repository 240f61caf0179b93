/*
 * Extends the superclass globals for a G24 TAU PWM body file with initialization entries keyed by
 * the Level0 channel and the file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24PWMConfigCBodyCode extends ConfigurationCBodyCode {
    

    public G24PWMConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }
    
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));
        
        // With channel "1" this yields the namespace Init.TAU1Common_Create and the function
        // R_TAU1_Create.
        String channel = getAllocatable().getChannel(((ChannelLevel.Level0)));
        
        namespace = "Init." + getFileName();
        key = "Type";
        value = "TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));
        
        namespace = "Init." + "TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_TAU" +channel  + "_Create";
        globles.add(new Global(namespace, key, value));
        
        return globles;
    }
    

}

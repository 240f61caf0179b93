/*
 * Adds init entries for one TAU PWM channel to the configuration C body globals. The base entries
 * come first, then a generic Init type. After that come one namespace for this file's create
 * function and one for the TAU unit's common create function, both built from the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15PWMConfigCBodyCode extends ConfigurationCBodyCode
{
	public G15PWMConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        // The base entries are copied first, so the PWM entries follow them in list order.
        globles.addAll(super.getGlobal());
        
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));  

        // With channel "0" and file name F, the namespace Init.F gets the Type TAU0_Create and the
        // Function R_F_Create. The namespace Init.TAU0Common_Create gets the Function
        // R_TAU0_Create.
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + getFileName();
        key = "Type";
        value = "TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));  
        
        namespace = "Init.TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
        
        return globles;  
    }
}

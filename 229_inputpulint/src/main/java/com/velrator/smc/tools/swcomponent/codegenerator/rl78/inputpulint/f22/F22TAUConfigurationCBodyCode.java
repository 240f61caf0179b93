/*
 * Body C source code for a TAU channel. Its global entries add to those of the base class and
 * register the channel's initialization functions under the "Init" namespace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Implement render accessible data
 */
public class F22TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

    /**
     * Constructor with allocatable parameter.
     * @param allocatable
     *            The allocatable
     */
    public F22TAUConfigurationCBodyCode(
            Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globals = new LinkedList<Global> ();
        // The base globals are copied into a new list, so the entries added below do not change
        // the base collection.
        globals.addAll(super.getGlobal());
        
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globals.add(new Global(namespace, key, value));

        // Level 0 is the unit. Example: unit "0" and file name F give "Init.F" with Type
        // "TAU0_Create" and Function "R_F_Create", plus "Init.TAU0Common_Create" with Type
        // "Common_Create" and Function "R_TAU0_Create". That second namespace is the same for
        // every channel of the unit.
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + this.getFileName();
        key = "Type";
        value = "TAU" + channel + "_Create";
        globals.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + this.getFileName() + "_Create";
        globals.add(new Global(namespace, key, value));

        namespace = "Init.TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globals.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_TAU" + channel + "_Create";
        globals.add(new Global(namespace, key, value));
        return globals;
    }
    
}

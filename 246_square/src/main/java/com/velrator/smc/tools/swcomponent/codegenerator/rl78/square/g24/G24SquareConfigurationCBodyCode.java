/*
 * Extends the C body generator's global entries with init registrations. After the inherited
 * globals it appends a generic Init entry, then one naming the per-channel create function, then
 * one naming the unit-wide common create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24SquareConfigurationCBodyCode extends ConfigurationCBodyCode {

    public G24SquareConfigurationCBodyCode(final Allocatable allocatable) {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal() {
        final Collection<Global> globals = new LinkedList<Global>();
        // A fresh LinkedList is built on each call, so addAll leaves the inherited collection
        // unchanged and the new entries follow it in order.
        globals.addAll(super.getGlobal());
        
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globals.add(new Global(namespace, key, value));
        
        // Level0 is the unit here: with unit "0", the common entry gets namespace
        // Init.TAU0Common_Create and Function R_TAU0_Create.
        final String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + getFileName();
        key = "Type";
        value = "TAU" + channel + "_Create";
        globals.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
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

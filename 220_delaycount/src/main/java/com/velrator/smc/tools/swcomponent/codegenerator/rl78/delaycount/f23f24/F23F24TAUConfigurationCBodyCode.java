/*
 * Adds the initialization entries for a timer unit's generated C body to the globals inherited
 * from the parent body code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

    public F23F24TAUConfigurationCBodyCode(
            Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal()
    {
    	// A fresh list holds the parent's globals first, and the new entries are appended after
    	// them in this order.
    	Collection<Global> globals = new LinkedList<Global>();
        globals.addAll(super.getGlobal());

        String namespace = null;
        String key = null;
        String value = null;
        namespace = "Init";
        key = "Type";
        value = "Init";
        globals.add(new Global(namespace, key, value));

        // This holds the level-0 value, which is the unit number, not the channel.
        String channel = this.getAllocatable().getChannel(
                ChannelLevel.Level0);
        namespace = "Init." + this.getFileName();
        key = "Type";

        value = "TAU" + channel + "_Create";
        globals.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + this.getFileName() + "_Create";
        globals.add(new Global(namespace, key, value));

        namespace = "Init." + "TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globals.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_TAU" + channel + "_Create";
        globals.add(new Global(namespace, key, value));
        
        return globals;
    }
}

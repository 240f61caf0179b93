/*
 * Extends the base C body code's globals with init entries for a timer array unit channel. The
 * channel comes from the allocatable's level-0 channel and is spliced into type and function
 * names, e.g. channel 0 gives type TAU0_Create and function R_TAU0_Create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

    public F23F24TAUConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() { 

        Collection<Global> globals = new LinkedList<Global>();
        // Base globals come first; the init entries below are appended after them.
        globals.addAll(super.getGlobal());
        String namespace;
        String key;
        String value;
        
        String channel;
        channel = getAllocatable().getChannel(ChannelLevel.Level0);
        
        namespace = "Init";
        key = "Type";
        value = "Init";
        globals.add(new Global(namespace,key,value));
        
        namespace = "Init" + "." + getFileName();
        key = "Type";
        value = "TAU" + channel + "_" + "Create";
        globals.add(new Global(namespace,key,value));
        
        key = "Function";
        value = "R" + "_" + getFileName() + "_" + "Create";
        globals.add(new Global(namespace,key,value));
        
        namespace = "Init" + "." + "TAU" + channel + "Common" + "_" + "Create";
        key = "Type";
        value = "Common_Create";
        globals.add(new Global(namespace,key,value));
        
        key = "Function";
        value = "R" + "_" + "TAU" + channel + "_" + "Create";
        globals.add(new Global(namespace,key,value));
        return globals;
    }

}

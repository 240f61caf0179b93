package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class G22TAUConfigurationCBodyCode.
 */
public class G22TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

    public G22TAUConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {

        Collection<Global> globals = new LinkedList<Global>();

        // Parent globals come first, and the entries below are appended after them in insertion
        // order.
        globals.addAll(super.getGlobal());
        String namespace = null;
        String key = null;
        String value = null;

        namespace = "Init";
        key = "Type";
        value = "Init";
        globals.add(new Global(namespace, key, value));
        // Only the Level0 channel is used here, so with Level0 "0" every channel yields the same
        // Init.TAU0Common_Create namespace and the same R_TAU0_Create function.
        String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
        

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
        value = "R_TAU"+channel+"_Create";
        globals.add(new Global(namespace, key, value));
        
        return globals;
    }

}

package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22PWMConfigCBodyCode extends ConfigurationCBodyCode {

    public G22PWMConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        // Inherited globals go first, so the added entries follow them in the list.
        globles.addAll(super.getGlobal());
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        Global global = new Global(namespace, key, value);
        globles.add(global);
        
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + this.getFileName();
        key = "Type";
        // With level-0 channel "0", the type is TAU0_Create and the common group below names
        // R_TAU0_Create.
        value = "TAU"+channel+"_Create";
        global = new Global(namespace, key, value);
        globles.add(global);
        key = "Function";
        value = "R_"+this.getFileName()+ "_Create";
        global = new Global(namespace, key, value);
        globles.add(global);
        
        namespace = "Init.TAU"+channel+"Common_Create";
        key = "Type";
        value = "Common_Create";
        global = new Global(namespace, key, value);
        globles.add(global);
        key = "Function";
        value = "R_TAU"+channel+ "_Create";
        global = new Global(namespace, key, value);
        globles.add(global);
        return globles;
    }

}

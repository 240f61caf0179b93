package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Code for High Low Measure
 *
 *
 */
public class F22HLMConfigurationCBodyCode extends ConfigurationCBodyCode {

    /**
     * constructor.
     *
     * @param allocatable
     *            code owner
     */
    public F22HLMConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globals = new LinkedList<>();
        // The inherited globals come first, and the Init entries are appended after them in order.
        globals.addAll(super.getGlobal());

        globals.add(new Global("Init", "Type", "Init"));

        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        String namespace = "Init." + getFileName();

        globals.add(new Global(namespace, "Type", "TAU" + channel + "_Create"));
        globals.add(new Global(namespace, "Function", "R_" + getFileName() + "_Create"));

        namespace = "Init.TAU" + channel + "Common_Create";
        globals.add(new Global(namespace, "Type", "Common_Create"));
        globals.add(new Global(namespace, "Function", "R_TAU" + channel + "_Create"));

        return globals;
    }
}

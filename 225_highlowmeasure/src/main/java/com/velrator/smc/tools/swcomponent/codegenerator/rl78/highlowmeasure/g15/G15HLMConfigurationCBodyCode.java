package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15HLMConfigurationCBodyCode extends ConfigurationCBodyCode {

    public G15HLMConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {

        Collection<Global> globals = new LinkedList<Global>();
        // Base globals come first, so the entries added here follow them in the LinkedList.
        globals.addAll(super.getGlobal());

        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globals.add(new Global(namespace, key, value));

        // Only the Level0 unit is used here; with unit "0" this yields "TAU0_Create" and later
        // "R_TAU0_Create".
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + getFileName();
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

package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23SquareConfigurationCBodyCode extends ConfigurationCBodyCode {

    public G23SquareConfigurationCBodyCode(final Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        final Collection<Global> result = new LinkedList<Global>();

        result.addAll(super.getGlobal());

        String namespace;
        String key;
        String value;

        namespace = "Init";
        key = "Type";
        value = "Init";

        result.add(new Global(namespace, key, value));

        // Level0 is the unit number; unit 1 yields namespace Init.TAU1Common_Create with function
        // R_TAU1_Create.
        final String channel = getAllocatable().getChannel(ChannelLevel.Level0);

        namespace = "Init" + "." + getFileName();
        key = "Type";
        value = "TAU" + channel + "_Create";
        result.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_" + getFileName() + "_Create";
        result.add(new Global(namespace, key, value));

        namespace = "Init" + "." + "TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        result.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_" + "TAU" + channel + "_Create";
        result.add(new Global(namespace, key, value));
        return result;
    }

}

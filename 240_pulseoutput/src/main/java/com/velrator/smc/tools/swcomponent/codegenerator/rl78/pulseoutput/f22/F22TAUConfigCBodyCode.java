package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This class implement method of IConfigurationCBodyCode interface. <br>
 * 
 */
public class F22TAUConfigCBodyCode extends ConfigurationCBodyCode {

    /**
     * @param allocatable
     *            Allocatable
     * @see ConfigurationCBodyCode
     */
    public F22TAUConfigCBodyCode(final Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * @return globles globals
     * @see com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode#getGlobal()
     *
     */
    @Override
    public Collection<Global> getGlobal() {
        // A fresh LinkedList puts the base globals first and keeps the added ones in insertion
        // order.
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());

        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));

        // Example: level-0 channel "0" and file name X give the values TAU0_Create, R_X_Create and
        // R_TAU0_Create.
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init" + "." + getFileName();
        key = "Type";
        value = "TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));

        namespace = "Init" + ".TAU" + channel + "Common_Create";
        // This common entry's namespace depends only on the level-0 channel, so every allocatable
        // on the same channel produces the same namespace.
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));

        return globles;
    }
}

/*
 * Extends the configuration C body globals for a UART with initialization entries. Each entry is
 * keyed by the unit number parsed from the level-0 channel and by the generated file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25UartConfigCBodyCode extends ConfigurationCBodyCode {

    public F25UartConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();

        // The base class globals come first. The entries below are appended after them in a fixed
        // order.
        globles.addAll(super.getGlobal());

        String namespace = "Init";
        String key = "Type";
        String value = "Init";

        globles.add(new Global(namespace, key, value));

        // The level-0 channel must be a decimal integer, or parseInt throws.
        int channel0 = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level0));

        namespace = "Init." + getFileName();
        key = "Type";
        value = "SAU" + channel0 + "_Create";

        globles.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_" + getFileName() + "_Create";

        globles.add(new Global(namespace, key, value));

        namespace = "Init.SAU" + channel0 + "Common_Create";
        key = "Type";
        value = "Common_Create";

        globles.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_SAU" + channel0 + "_Create";

        globles.add(new Global(namespace, key, value));

        return globles;
    }

}

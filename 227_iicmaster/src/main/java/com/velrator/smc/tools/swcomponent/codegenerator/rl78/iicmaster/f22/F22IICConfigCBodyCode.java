/*
 * Extends the base body-code globals with initialization entries. It adds a root "Init" namespace,
 * an entry for this file's create function, and a common create entry for the SAU unit. The unit
 * number comes from the allocatable's level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22IICConfigCBodyCode extends ConfigurationCBodyCode {

    public F22IICConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // Base globals come first, and the added entries follow in insertion order.
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());

        String namespace;
        String key;
        String value;

        namespace = "Init";
        key = "Type";
        value = "Init";
        globles.add(new Global(namespace, key, value));

        // The level-0 channel must be a decimal number, otherwise parseInt throws
        // NumberFormatException.
        int sauUnit = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level0));

        namespace = "Init." + getFileName();
        key = "Type";
        value = "SAU" + sauUnit + "_Create";
        globles.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));

        namespace = "Init.SAU" + sauUnit + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_SAU" + sauUnit + "_Create";
        globles.add(new Global(namespace, key, value));

        return globles;
    }
}

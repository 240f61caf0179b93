/*
 * Adds the init entries for a CSI channel to the body code's global list, on top of the ones the
 * parent supplies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class L23CSIConfigurationCBodyCode extends ConfigurationCBodyCode {

    public L23CSIConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        // Parent entries come first; the init entries are appended after them in a fixed order.
        globles.addAll(super.getGlobal());
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));
        // The channel comes from Level0 and names both the per-file create type and the shared SAU
        // create; with channel 0 the entries read SAU0_Create and R_SAU0_Create.
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + getFileName();
        key = "Type";
        value = "SAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));
        namespace = "Init.SAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_SAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));

        return globles;
    }
}

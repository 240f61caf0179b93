/*
 * Body-code generator that adds initialization entries after the globals from
 * ConfigurationCBodyCode. The Level0 channel of the allocatable is used to name both the per-file
 * create entry and a shared common-create entry, so files on the same channel produce the same
 * common namespace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TAUConfigCBody extends ConfigurationCBodyCode {

    public F23F24TAUConfigCBody(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The inherited globals come first in the new list, followed by the Init entries in the
        // order they are added below.
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());

        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        Global global = new Global(namespace, key, value);
        globles.add(global);

        // The Level0 channel is read once and used to build both the per-file names and the common
        // names.
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init" + "." + getFileName();
        key = "Type";
        // For channel "0", the Type is "TAU0_Create".
        value = "TAU" + channel + "_Create";
        global = new Global(namespace, key, value);
        globles.add(global);

        key = "Function";
        // The function name is based on the file name: a file named X gives "R_X_Create".
        value = "R_" + getFileName() + "_Create";
        global = new Global(namespace, key, value);
        globles.add(global);

        namespace = "Init" + "." + "TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        global = new Global(namespace, key, value);
        globles.add(global);

        key = "Function";
        // The common function is named from the channel, not the file name; channel "0" gives
        // "R_TAU0_Create".
        value = "R_" + "TAU" + channel + "_Create";
        global = new Global(namespace, key, value);
        globles.add(global);

        return globles;
    }
}

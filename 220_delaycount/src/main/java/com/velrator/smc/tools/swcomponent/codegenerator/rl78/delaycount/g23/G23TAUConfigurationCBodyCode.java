/*
 * Adds the initialization entries for the G23 timer body file on top of those of the base body
 * code. It registers one init entry for this channel's file and one shared common-create entry for
 * its unit. The output is a fresh list, so the base class result is not modified.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

    public G23TAUConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globals = new LinkedList<Global>();
        globals.addAll(super.getGlobal());
        // add Init Globals
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globals.add(new Global(namespace, key, value));

        // Level 0 is the unit number, so both channels of one unit yield the same common entry;
        // for example unit 0 gives namespace "Init.TAU0Common_Create" with function
        // "R_TAU0_Create".
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + getFileName();
        key = "Type";
        value = "TAU" + channel + "_" + "Create";
        globals.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_" + getFileName() + "_" + "Create";
        globals.add(new Global(namespace, key, value));
        // Add Init.TAUxCommon_Create global

        namespace = "Init." + "TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globals.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_TAU" + channel + "_" + "Create";
        globals.add(new Global(namespace, key, value));
        return globals;
    }

}

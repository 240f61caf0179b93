/*
 * Extends the C body code item so its globals, after the base ones, register initialisation
 * entries. One entry is for this file's create function and one is for the shared create function
 * of its level-0 TAU channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16TAUConfigCBody extends ConfigurationCBodyCode {

    public G16TAUConfigCBody(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));

        // With channel "0" and file name Foo, this yields Type "TAU0_Create" and Function
        // "R_Foo_Create" under "Init.Foo". It then yields Type "Common_Create" and Function
        // "R_TAU0_Create" under "Init.TAU0Common_Create".
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + getFileName();
        // key is still "Type" from above, so this entry pairs the per-file namespace with type
        // TAU<channel>_Create.
        value = "TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));

        namespace = "Init." + "TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
        return globles;
    }
}

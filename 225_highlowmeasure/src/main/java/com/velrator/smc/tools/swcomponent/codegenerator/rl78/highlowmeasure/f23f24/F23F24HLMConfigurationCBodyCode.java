/*
 * Extends the inherited C source globals with initialization entries. The parent's list is copied
 * first, then an Init type entry is appended, then two keyed groups built from the file name and
 * the Level0 value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24HLMConfigurationCBodyCode extends ConfigurationCBodyCode
{
    public F23F24HLMConfigurationCBodyCode(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globals = new LinkedList<Global>();

        globals.addAll(super.getGlobal());

        globals.add(new Global("Init", "Type", "Init"));

        // Although named channel, this holds the Level0 value, which is the unit digit in the TAU
        // id used elsewhere.
        String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);

        // add TAUx_Create

        String prefix = "Init." + this.getFileName();

        // With file name "X" and Level0 "0", this adds Init.X with type TAU0_Create and function
        // R_X_Create. It then adds Init.TAU0Common_Create with type Common_Create and function
        // R_TAU0_Create.
        globals.add(new Global(prefix, "Type", "TAU" + channel + "_Create"));
        globals.add(new Global(prefix, "Function", "R_" + this.getFileName() + "_Create"));

        // add TAUxCommon_Create
        prefix = "Init." + "TAU" + channel + "Common_Create";

        globals.add(new Global(prefix, "Type", "Common_Create"));
        globals.add(new Global(prefix, "Function", "R_TAU" + channel + "_Create"));

        return globals;
    }
}

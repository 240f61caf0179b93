/*
 * Adds initialization globals to the body code, after the superclass's entries. It adds a
 * top-level Init type, then an entry under this file's name. It finishes with a per-unit common
 * entry naming the unit-wide create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23TAUConfigurationCBodyCode extends ConfigurationCBodyCode
{
    public G23TAUConfigurationCBodyCode(final Allocatable allocatable)
    {
        super(allocatable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<Global> getGlobal()
    {
        final Collection<Global> globals = new LinkedList<Global>();

        globals.addAll(super.getGlobal());

        //@formatter:off

        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globals.add(new Global(namespace, key, value));

        // Level 0 gives the timer unit rather than the channel. For example, unit "0" and file
        // name X give type "TAU0_Create", function "R_X_Create" and namespace
        // "Init.TAU0Common_Create" with "R_TAU0_Create".
        final String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);

        namespace = "Init." + this.getFileName();
        key = "Type";
        value = "TAU" + channel + "_Create";
        globals.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_" + this.getFileName() + "_Create";
        globals.add(new Global(namespace, key, value));

        namespace = "Init.TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globals.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_TAU" + channel + "_Create";
        globals.add(new Global(namespace, key, value));

        return globals;

        //@formatter:on
    }
}

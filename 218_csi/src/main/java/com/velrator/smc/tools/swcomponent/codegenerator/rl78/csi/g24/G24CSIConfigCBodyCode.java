/*
 * Adds init entries to the configuration C source's globals that name the channel's create
 * function and the unit-wide common create function. Each Global is a namespace, key and value
 * triple. The base class's globals come first, then a top-level Init type, then one namespace for
 * this file and one for the unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The configuration c body code.
 */
public class G24CSIConfigCBodyCode extends ConfigurationCBodyCode {

    static final String CREATE = "_Create";

    static final String COMMON_CREATE = "Common" + CREATE;

    static final String SAU = "SAU";

    static final String FUNCTION = "Function";

    public G24CSIConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode#getGlobal()
     */
    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));
        // The Level0 channel names the unit; for channel 0 and file name X the entries are Init.X
        // with Type SAU0_Create and Function R_X_Create, then Init.SAU0Common_Create with Type
        // Common_Create and Function R_SAU0_Create.
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init" + "." + getFileName();
        key = "Type";
        value = SAU + channel + CREATE;
        globles.add(new Global(namespace, key, value));
        key = FUNCTION;
        value = "R_" + getFileName() + CREATE;
        globles.add(new Global(namespace, key, value));
        namespace = "Init" + "." + SAU + channel + COMMON_CREATE;
        key = "Type";
        value = COMMON_CREATE;
        globles.add(new Global(namespace, key, value));
        key = FUNCTION;
        value = "R_" + SAU + channel + CREATE;
        globles.add(new Global(namespace, key, value));

        return globles;
    }
}

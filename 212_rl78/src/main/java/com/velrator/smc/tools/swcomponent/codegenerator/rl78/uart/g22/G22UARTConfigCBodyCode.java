package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22UARTConfigCBodyCode extends ConfigurationCBodyCode {

    private final static String CREATE = "_Create";
    private final static String COMMON_CREATE = "Common" + CREATE;
    private final static String FUNCTION = "Function";
    private final static String SAU = "SAU";
    
    public G22UARTConfigCBodyCode(final Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<>();
        globles.addAll(super.getGlobal());
        
        // Add new code: R_Config_XXX_Create.
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));

        // The channel text must be numeric or parseInt throws. Channels 0 and 1 map to unit "0",
        // and any higher channel, for example 3, maps to unit "1".
        int channel0 = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level0));
        String unit = channel0 < 2 ? "0" : "1";

        namespace = "Init" + "." + getFileName();
        key = "Type";
        value = SAU + unit + CREATE;
        globles.add(new Global(namespace, key, value));
        key = FUNCTION;
        value = "R_" + getFileName() + CREATE;
        globles.add(new Global(namespace, key, value));

        // Add new code: R_SAUn_Create.
        namespace = "Init" + "." + SAU + unit + COMMON_CREATE;
        key = "Type";
        value = COMMON_CREATE;
        globles.add(new Global(namespace, key, value));
        key = FUNCTION;
        value = "R_" + SAU + unit + CREATE;
        globles.add(new Global(namespace, key, value));
        return globles;
    }
}

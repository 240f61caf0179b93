package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16UARTConfigCBodyCode extends ConfigurationCBodyCode {

    private static final String CREATE = "_Create";
    private static final String COMMON_CREATE = "Common_Create";
    private static final String FUNCTION = "Function";
    private static final String SAU = "SAU";

    public G16UARTConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<>();
        // The parent's entries come first, so the ones added below always follow them in the list.
        globles.addAll(super.getGlobal());

        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));

        // Channels 0 and 1 map to unit "0" and anything from 2 up maps to unit "1". For example,
        // channel 3 gives type "SAU1_Create" and function "R_SAU1_Create". A non-numeric channel
        // throws NumberFormatException.
        int channel0 = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level0));
        String unit = channel0 < 2 ? "0" : "1";

        namespace = "Init" + "." + getFileName();
        key = "Type";
        value = SAU + unit + CREATE;
        globles.add(new Global(namespace, key, value));
        key = FUNCTION;
        value = "R_" + getFileName() + CREATE;
        globles.add(new Global(namespace, key, value));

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

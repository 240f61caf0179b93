package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24CSIConfigCBodyCode extends ConfigurationCBodyCode {

    final static String CREATE = "_Create";

    final static String COMMON_CREATE = "Common_Create";

    final static String SAU = "SAU";

    final static String FUNCTION = "Function";

    public F23F24CSIConfigCBodyCode(Allocatable allocatable) {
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

        // The level-0 channel selects the SAU unit; for example, channel "0" produces the type
        // "SAU0_Create".
        String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);

        namespace = "Init" + "." + this.getFileName();
        key = "Type";
        value = SAU + channel + CREATE;
        globles.add(new Global(namespace, key, value));

        namespace = "Init" + "." + this.getFileName();
        key = FUNCTION;
        value = "R_" + this.getFileName() + CREATE;
        globles.add(new Global(namespace, key, value));

        namespace = "Init" + "." + SAU + channel + COMMON_CREATE;
        key = "Type";
        value = COMMON_CREATE;
        globles.add(new Global(namespace, key, value));

        namespace = "Init" + "." + SAU + channel + COMMON_CREATE;
        key = FUNCTION;
        value = "R_" + SAU + channel + CREATE;
        globles.add(new Global(namespace, key, value));

        return globles;
    }

}

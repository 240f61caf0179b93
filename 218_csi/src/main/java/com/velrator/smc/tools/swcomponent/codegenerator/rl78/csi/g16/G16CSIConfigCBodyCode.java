package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * the code of c body for CSI mode component
 */
public class G16CSIConfigCBodyCode extends ConfigurationCBodyCode {

    static final String CREATE = "_Create";

    static final String COMMON_CREATE = "Common" + CREATE;

    static final String SAU = "SAU";

    static final String FUNCTION = "Function";

    public G16CSIConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());

        // Adds the "Init" category entry before the entries that are keyed below it.
        globles.add(new Global("Init", "Type", "Init"));
        // SAUxx_Create
        String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
        globles.add(new Global("Init." + this.getFileName(), "Type", SAU + channel + CREATE));
        globles.add(new Global("Init." + this.getFileName(), FUNCTION, "R_" + this.getFileName() + CREATE));
        // SAUxxCommon_Create
        globles.add(new Global("Init." + SAU + channel + COMMON_CREATE, "Type", COMMON_CREATE));
        globles.add(new Global("Init." + SAU + channel + COMMON_CREATE, FUNCTION, "R_" + SAU + channel + CREATE));

        return globles;
    }
}

package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24IICConfigCBodyCode extends ConfigurationCBodyCode {

    public G24IICConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        // The inherited globals come first, and the entries below are appended after them.
        globles.addAll(super.getGlobal());
        String namespace = "Init";
        {
            String key = "Type";
            String value = "Init";
            globles.add(new Global(namespace, key, value));
        }
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        // Integer division maps channel pairs to one unit. Channels "0" and "1" give unit 0, and
        // "3" gives unit 1. A non-numeric channel throws NumberFormatException.
        int sauUnit = Integer.parseInt(channel) / 2;
        namespace = "Init." + getFileName();
        {
            String key = "Type";
            String value = "SAU" + sauUnit + "_Create";
            globles.add(new Global(namespace, key, value));
        }
        {

            String key = "Function";
            String value = "R_" + getFileName() + "_Create";
            globles.add(new Global(namespace,key, value));
        }
        
        namespace = "Init.SAU"+sauUnit+"Common_Create";
        {
            String key = "Type";
            String value = "Common_Create";
            globles.add(new Global(namespace,key, value));
        }
        {
            String key = "Function";
            String value = "R_SAU"+sauUnit+"_Create";
            globles.add(new Global(namespace,key, value));
        }

        return globles;
    }

}

package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * @file ELCConfigCBodyCode.java
 * @brief Allocatable configuration.
 */
public class ELCConfigCBodyCode extends ConfigurationCBodyCode {

    public ELCConfigCBodyCode(final Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();

        String namespace = "Init";
        String key = "Type";
        String value = "Init";

        globles.add(new Global(namespace, key, value));

        namespace = "Init." + this.getFileName();
        value = "ELC_Create";
        globles.add(new Global(namespace, key, value));

        key = "Function";
        // For a file name of Config_ELC this gives "R_Config_ELC_Create".
        value = "R_" + this.getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));

        final String tagType = "ELC_Motor";
        globles.add(new Global(tagType, "Type", tagType));
        globles.add(new Global(tagType, "ConfigELC", this.getFileName()));

        return globles;
    }

}

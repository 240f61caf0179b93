package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Source file of the DTC configuration; it registers its create function and the DTC common
 * create function for the initialization code.
 */
public class DTCConfigurationCBodyCode extends ConfigurationCBodyCode {

    public DTCConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // Copying into a new LinkedList lets entries be appended without altering the collection
        // that super.getGlobal returned.
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        globals.add(new Global("Init", "Type", "Init"));
        String namespace = "Init." + getFileName();
        globals.add(new Global(namespace, "Type", "DTC_Create"));
        // With getFileName() giving Config_DTC, the namespace is Init.Config_DTC and the function
        // is R_Config_DTC_Create.
        globals.add(new Global(namespace, "Function", "R_" + getFileName() + "_Create"));
        // Unlike the file-based namespace above, this one is fixed, so every instance adds entries
        // under the same key.
        globals.add(new Global("Init.DTC Common_Create", "Type", "Common_Create"));
        globals.add(new Global("Init.DTC Common_Create", "Function", "R_DTC_Create"));
        return globals;
    }
}

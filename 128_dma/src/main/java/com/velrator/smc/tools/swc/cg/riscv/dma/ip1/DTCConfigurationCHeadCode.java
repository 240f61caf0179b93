/*
 * Adds include entries to the generated configuration header's inherited globals. It copies the
 * superclass list, appends an Include type entry, then files an ImportDTC entry with this header's
 * full name in a namespace built from the file name.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Header file of the DTC configuration; it registers itself as an include of the generated code.
 */
public class DTCConfigurationCHeadCode extends ConfigurationCHeadCode {

    public DTCConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        globals.add(new Global("Include", "Type", "Include"));
        String namespace = "Include." + getFileName();
        globals.add(new Global(namespace, "Type", "ImportDTC"));
        // With file name Config_DTC and extension h, the namespace is Include.Config_DTC and the
        // header is Config_DTC.h; the dot is inserted here.
        globals.add(new Global(namespace, "Header", getFileName() + "." + getFileExtend()));
        return globals;
    }
}

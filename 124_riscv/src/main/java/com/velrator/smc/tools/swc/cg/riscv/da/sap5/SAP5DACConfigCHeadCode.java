/*
 * Adds include entries to the inherited C header globals. After the inherited globals it appends
 * an Include type entry. Under a namespace built from the file name, it then adds an ImportDAC
 * type and the header file name.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5DACConfigCHeadCode extends ConfigurationCHeadCode {

    public SAP5DACConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }
    @Override
    public Collection<Global> getGlobal() {
        // The inherited globals are copied in first, so the include entries come after them.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles){
        String namespace;
        String key;
        String value;

        //Include
        namespace = "Include";
        key = "Type";
        value = "Include";
        globles.add(new Global(namespace,key,value));

        //Include.r_xxx
        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportDAC";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        // Name and extension are joined with a dot, so name X and extension h give X.h.
        value = getFileName()+"."+getFileExtend();
        globles.add(new Global(namespace,key,value));
    }

}

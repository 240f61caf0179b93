/*
 * Extends the inherited C body globals with init entries. After the inherited globals it appends
 * an Init type entry, then a create entry named after the generated file, then a common DAC create
 * entry. Each entry is a namespace, key and value triple.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5DACConfigCBodyCode extends ConfigurationCBodyCode {

    public SAP5DACConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal(){
        // A fresh list keeps the inherited globals first, and the new entries follow in the order
        // they are added.
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());

        String namespace;
        String key;
        String value;

        //Init
        namespace = "Init";
        key = "Type";
        value = "Init";
        globles.add(new Global(namespace,key,value));

        //Init.r_xxx_create
        namespace = "Init." + getFileName();
        key = "Type";
        value = "DAC_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        // For a file name X, the namespace is Init.X and the function value is R_X_Create.
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));

        //Init.dac common
        namespace = "Init.DAC Common_Create";
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_DAC_Create";
        globles.add(new Global(namespace,key,value));

        return globles;
    }
}

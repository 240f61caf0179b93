/*
 * Adds initialisation entries to the globals used when generating the TRD C body. getGlobal copies
 * the superclass globals into a new list, then appends a generic Init type, a per-file create
 * function and a shared common create function, each as a namespace/key/value triple.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * this class is overwrite of {@link ConfigurationCBodyCode} for macros
 * 
 *
 */
public class G24TRDConfigCBodyCode extends ConfigurationCBodyCode {

    /**
     * constructor of G24TRDConfigCBodyCode
     * 
     * @param allocatable
     *            instance
     */
    public G24TRDConfigCBodyCode(final Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // A new list is built, so the superclass collection itself is not added to.
        Collection<Global> globals = new LinkedList<Global>();
        globals.addAll(super.getGlobal());

        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globals.add(new Global(namespace, key, value));

        namespace = "Init" + "." + this.getFileName();
        key = "Type";
        value = "TRD_Create";
        globals.add(new Global(namespace, key, value));
        key = "Function";
        // With file name "Config_TRD0", this gives namespace "Init.Config_TRD0" and function
        // "R_Config_TRD0_Create".
        value = "R_" + this.getFileName() + "_Create";
        globals.add(new Global(namespace, key, value));

        namespace = "Init.TRD_Common_Create";
        key = "Type";
        value = "Common_Create";
        globals.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_TRD_Create";
        globals.add(new Global(namespace, key, value));
        return globals;
    }
}

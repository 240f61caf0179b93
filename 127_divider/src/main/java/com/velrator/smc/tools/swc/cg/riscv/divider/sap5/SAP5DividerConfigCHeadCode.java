/*
 * Supplies the globals for the generated TAU header file by adding include information to the
 * inherited ones. getGlobal copies the inherited globals into a new list and then has
 * addHeaderFileGlobal append its entries to that copy.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5DividerConfigCHeadCode  extends ConfigurationCHeadCode {
    
    /**
     * Constructor
     *
     * @param allocatable the allocatable source
     */
    public SAP5DividerConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Get global
     *
     * @return global define
     */
    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        this.addHeaderFileGlobal(globles);
        return globles;
    }
    
    /**
     * Add Global Include file
     *
     * @param globles add Globles.
     */
    private void addHeaderFileGlobal(Collection<Global> globles) {
        // Appends three entries: an "Include" type marker, then, under a namespace made from this
        // file's name, a Type of "ImportTAU" and a Header value that joins the file name and its
        // extension with a dot.
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        Global gVal = new Global(namespace, key, value);
        globles.add(gVal);
        namespace = "Include." + this.getFileName();
        key = "Type";
        value = "ImportTAU";
        gVal = new Global(namespace, key, value);
        globles.add(gVal);
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        gVal = new Global(namespace, key, value);
        globles.add(gVal);
    }
}

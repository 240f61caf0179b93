/*
 * Builds the global properties for the generated TAU C source file, which register its
 * initialization functions. getGlobal copies the inherited globals into a new list and appends
 * five entries: an "Init" type marker, a Type and Function pair for this file's create function,
 * and a Type and Function pair for the channel's common create function.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5DividerConfigCBodyCode extends ConfigurationCBodyCode {

    /**
     * Constructor
     *
     * @param allocatable the allocatable source
     */
    public SAP5DividerConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }
    
    
    /**
     * Get global
     *
     * @return global define
     */
    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        // The inherited globals are copied first, so the new Init entries come after them in the
        // returned list.
        globles.addAll(super.getGlobal());

        // add init function
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        Global gVal = new Global(namespace, key, value);
        globles.add(gVal);
        // Only the Level0 channel is used here. For channel "0", the entries name "TAU0_Create"
        // and "R_TAU0_Create".
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);

        // add create function global property
        namespace = "Init." + this.getFileName();
        key = "Type";
        value = "TAU" + channel + "_Create";
        gVal = new Global(namespace, key, value);
        globles.add(gVal);
        key = "Function";
        value = "R_" + this.getFileName() + "_Create";
        gVal = new Global(namespace, key, value);
        globles.add(gVal);
        
        // add common create function global property
        namespace = "Init.TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        gVal = new Global(namespace, key, value);
        globles.add(gVal);
        key = "Function";
        value = "R_TAU" + channel + "_Create";
        gVal = new Global(namespace, key, value);
        globles.add(gVal);
        
        return globles;
    }    
}

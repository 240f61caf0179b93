/*
 * Extends the generated body file's globals with init entries. After the base globals it appends a
 * top-level Init marker, a create entry for this file and a common create entry for the unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This class represents G16Divider  ConfigurationCBodyCode
 */
public class G16DividerConfigCBodyCode extends ConfigurationCBodyCode {
    /**
     * constructor
     * 
     * @param allocatable
     *            Allocatable
     */
    public G16DividerConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The base globals are added first, so the new entries follow them in the returned list.
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        
        String namespace;
        String key;
        String value;
        
        //Add Init add and Init <allocatable>_Create
        namespace = "Init";
        key = "Type";
        value = "Init";
        globles.add(new Global(namespace, key, value));
        
        // Only Level0 is used, so every channel of one unit yields identical common create
        // entries.
        String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + this.getFileName();
        value = "TAU" + channel + "_" + "Create";
        // key still holds "Type" from the block above, so this is the Type entry of the per-file
        // namespace.
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + this.getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));
        
        //Add Init TAU0Common_Create
        namespace = "Init.TAU" + channel + "Common_Create";
        // For unit "0" this gives namespace "Init.TAU0Common_Create" with Type "Common_Create" and
        // Function "R_TAU0_Create".
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
        return globles;
    }
    
    
}

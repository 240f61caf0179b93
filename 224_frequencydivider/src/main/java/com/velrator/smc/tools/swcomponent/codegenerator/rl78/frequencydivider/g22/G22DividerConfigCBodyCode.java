/*
 * Extends the generated body file's globals with init entries. After the base globals it adds a
 * top-level Init marker, a create entry for this file and a common create entry for the unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This class represents G22Divider  ConfigurationCBodyCode
 */
public class G22DividerConfigCBodyCode extends ConfigurationCBodyCode {
    /**
     * constructor
     * 
     * @param allocatable
     *            Allocatable
     */
    public G22DividerConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The base globals come first, so the init entries follow them in the returned list.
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
        
        // Only Level0 is read, so all channels of one unit produce identical common create
        // entries.
        String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + this.getFileName();
        // key is set to "Type" again here, although it already holds that value from the block
        // above.
        key = "Type";
        value = "TAU" + channel + "_" + "Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + this.getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));
        
        //Add Init TAU0Common_Create
        namespace = "Init.TAU" + channel + "Common_Create";
        // For unit "0" this gives namespace "Init.TAU0Common_Create" with Type "Common_Create".
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        // For unit "0" the Function value is "R_TAU0_Create".
        value = "R_TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
        return globles;
    }
    
    
}

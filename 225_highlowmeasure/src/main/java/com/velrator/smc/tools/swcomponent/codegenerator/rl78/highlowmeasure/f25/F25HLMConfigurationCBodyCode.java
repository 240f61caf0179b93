/*
 * Builds the list of globals for the generated TAU source file. The inherited entries come first,
 * then initialisation entries that name the channel's create function and the unit's common create
 * function. These entries are keyed by the Level0 unit of the allocatable and by the file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * F25 ソースファイル (tau.c)を扱うクラス。
 */
public class F25HLMConfigurationCBodyCode extends ConfigurationCBodyCode {
    
    /**
     * コンストラクタ。
     * 
     * @param allocatable
     *            このコンポーネントが属するAllocatable
     */
    public F25HLMConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * @see ConfigurationCBodyCode#getGlobal()
     */
    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> result = new LinkedList<Global>();
        // Inherited globals go first, and the LinkedList keeps insertion order for the entries
        // appended below.
        result.addAll(super.getGlobal());
        
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        result.add(new Global(namespace, key, value));
        
        // With unit "0", the entries below read TAU0_Create, TAU0Common_Create and R_TAU0_Create.
        String unit = getAllocatable().getChannel(ChannelLevel.Level0);

        namespace = "Init." + getFileName();
        key = "Type";
        value = "TAU" + unit + "_Create";
        result.add(new Global(namespace,key,value));
        
        // Same namespace as the Type entry above, so both entries describe the one init block for
        // this file.
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        result.add(new Global(namespace,key,value));
        
        namespace = "Init.TAU" + unit + "Common_Create";
        key = "Type";
        value = "Common_Create";
        result.add(new Global(namespace, key, value));
        
        key = "Function";
        value = "R_TAU" + unit + "_Create";
        result.add(new Global(namespace, key, value));
        
        return result;
    }
}

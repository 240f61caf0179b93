/*
 * Builds the global entries that register the generated TAU body file's initialization functions.
 * It copies the base globals into a new list and appends five entries: a top-level Init type, a
 * per-file entry naming the file's create function, and a unit-wide common entry naming
 * R_TAUm_Create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16TAUConfigurationCBodyCode extends ConfigurationCBodyCode
{

    public G16TAUConfigurationCBodyCode(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globals = new LinkedList<Global>();
        globals.addAll(super.getGlobal());
        
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globals.add(new Global(namespace,key,value));
        
        // With Level0 channel "0" and file name F, the entries are TAU0_Create and R_F_Create
        // under Init.F, then Common_Create and R_TAU0_Create under Init.TAU0Common_Create.
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init."+getFileName();
        value = "TAU"+channel+"_"+"Create";
        globals.add(new Global(namespace,key,value));
        
        key = "Function";
        value = "R" + "_"+getFileName()+"_"+"Create";
        globals.add(new Global(namespace,key,value));
        
        
        namespace = "Init."+"TAU"+channel+"Common"+"_"+"Create";
        key = "Type";
        value = "Common"+"_"+"Create";
        globals.add(new Global(namespace,key,value));
        
        key = "Function";
        value = "R"+ "_"+"TAU"+channel+"_"+"Create";
        globals.add(new Global(namespace,key,value));
        return globals;
    }

}

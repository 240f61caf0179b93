/*
 * Adds initialization globals to the body code's base set: a top-level Init type entry, then
 * entries naming this file's create function and the unit's common create function. The names are
 * built from getFileName() and the level-0 unit channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22TAUConfigurationCBodyCode extends  ConfigurationCBodyCode {
    
    public G22TAUConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globals = new LinkedList<Global>();
        // The base globals come first in the list, and the Init entries are appended after them.
        globals.addAll(super.getGlobal());
        
        // register the init function globals
        String namespacePrefixTop = "Init";
        String key = "Type";
        String value = "Init";
        globals.add(new Global(namespacePrefixTop, key, value));
        
        // With unit "0" and file name F this yields Init.F with Type TAU0_Create and Function
        // R_F_Create, plus Init.TAU0Common_Create with Type Common_Create and Function
        // R_TAU0_Create.
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        String namespacePrefix = namespacePrefixTop + "." + getFileName();
        key = "Type";
        value = "TAU" + channel + "_Create";
        globals.add(new Global(namespacePrefix, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globals.add(new Global(namespacePrefix, key, value));
        
        namespacePrefix = namespacePrefixTop + "." + "TAU"+ channel +"Common_Create";
        key = "Type";
        value = "Common_Create";
        globals.add(new Global(namespacePrefix, key, value));
        key = "Function";
        value = "R_TAU" + channel + "_Create";
        globals.add(new Global(namespacePrefix, key, value));
        
        return globals;
    }
}

/*
 * Builds the globals for a G24 timer channel's generated C body file. It keeps the inherited
 * globals and appends "Init" entries: one names the channel's own create function, and another
 * names the unit-wide common create function. Each entry is a namespace, name and value triple.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 
 * This class is configuration C body code,which used to 
 * add global in .c file for the g24.
 * 
 */
public class G24TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

    /**
     * constructor method.
     */
    public G24TAUConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Set the global in the file.
     */
    public Collection<Global> getGlobal() {
        Collection<Global> globals = new LinkedList<Global>();
        // The base class globals are copied first, so the entries added here follow them in the
        // list.
        globals.addAll(super.getGlobal());
        
        String namespace = "Init";         
        String name = "Type";                
        String value = "Init";     
        globals.add(new Global(namespace, name, value));
        
        // The level-0 channel is used as the unit number, so unit 0 yields the common create
        // function R_TAU0_Create.
        String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + getFileName();         
        name = "Type";                
        value = "TAU" + channel + "_Create";     
        globals.add(new Global(namespace, name, value));
        
        name = "Function";                    
        value = "R_" + getFileName()+"_Create";     
        globals.add(new Global(namespace, name, value));
        
        namespace = "Init.TAU"+ channel + "Common_Create";         
        name = "Type";                
        value = "Common_Create";     
        globals.add(new Global(namespace, name, value));
        
        // This entry reuses the common-create namespace set above, so both entries share it.
        name = "Function";                    
        value = "R_TAU" + channel + "_Create";     
        globals.add(new Global(namespace, name, value));
        
        return globals;
    }

    
}

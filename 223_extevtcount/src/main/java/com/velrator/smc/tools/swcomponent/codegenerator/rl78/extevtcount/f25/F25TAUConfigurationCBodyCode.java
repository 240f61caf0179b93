/*
 * Extends the base body-code globals with init entries: a generic Init type, a per-file Init
 * namespace naming the create function, and a per-unit common-create entry. For file name X on
 * unit 0, it adds Init.X with Type TAU0_Create and Function R_X_Create. It also adds
 * Init.TAU0Common_Create with Function R_TAU0_Create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * TAU body code
 */
public class F25TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

	public F25TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		
		// Base globals come first in the list, then the new ones in the order added.
		Collection<Global> global = new LinkedList<Global>();
        global.addAll(super.getGlobal());
        
		String namespace = null;
        String key = null;
        String value = null;
        
        //add init tau global
        namespace = "Init";
        key = "Type";
        value = "Init";
        global.add(new Global(namespace, key, value));
        
        // Only Level0 is used, so all channels of one unit produce the same common-create
        // namespace and function name.
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);

        //add tau function
        namespace = "Init" + "." + getFileName();
        key = "Type";
        value = "TAU" + channel + "_Create";
        global.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_"+ getFileName() + "_Create";
        global.add(new Global(namespace, key, value));
        
		//add auto generate tau common create
        namespace = "Init" + "." + "TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        global.add(new Global(namespace, key, value));
        
        key = "Function";
        value = "R_" + "TAU" + channel + "_Create";
        global.add(new Global(namespace, key, value));
		
		return global;
	}
}

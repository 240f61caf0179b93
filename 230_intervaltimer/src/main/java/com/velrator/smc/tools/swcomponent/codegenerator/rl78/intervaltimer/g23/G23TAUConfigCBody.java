/*
 * Body code part for a TAU interval timer that adds initialisation globals after the inherited
 * ones. It reads the Level0 channel once and uses it in two places. One is a per-file Init entry
 * whose function is R_ plus the file name plus _Create. The other is a unit-wide common create
 * entry whose function is R_TAU plus the channel plus _Create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23TAUConfigCBody extends ConfigurationCBodyCode {
	
	public G23TAUConfigCBody(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		
		Collection<Global> globles = new LinkedList<Global>();
		
		globles.addAll(super.getGlobal());
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		
		globles.add(new Global(namespace, key, value));
		// Example: with a Level0 channel of 0 this yields type TAU0_Create, namespace
		// Init.TAU0Common_Create and function R_TAU0_Create. The function name of the file-named
		// entry depends only on getFileName.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + getFileName()+ "_Create";
		
		globles.add(new Global(namespace, key, value));
		

		// Common create entry of the TAU unit
		namespace = "Init.TAU" + channel + "Common_Create";

		key = "Type";
		value = "Common_Create";
		
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_TAU" + channel + "_Create";

		globles.add(new Global(namespace, key, value));


		return globles;
	
	}

}

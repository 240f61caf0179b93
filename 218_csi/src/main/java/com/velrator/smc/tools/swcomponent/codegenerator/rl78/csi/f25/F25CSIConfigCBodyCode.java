/*
 * Adds init globals to the configuration C body that link this channel's generated create function
 * to its SAU unit's common create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25CSIConfigCBodyCode extends ConfigurationCBodyCode {

	static final String CREATE = "_Create";
	static final String COMMON_CREATE = "Common_Create";
	static final String SAU = "SAU";
	static final String FUNCTION = "Function";
	
	public F25CSIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// Starts from the superclass globals so the entries below are appended to them rather than
		// replacing them.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace,key,value));
		
		// The Level0 channel selects the SAU unit. Channel "0" gives the type SAU0_Create and a
		// common-create entry under Init.SAU0Common_Create whose function is R_SAU0_Create.
		final String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		// declear the channel create function
		namespace = "Init" + "." + getFileName();
		key = "Type";
		value = SAU + channel + CREATE;
		globles.add(new Global(namespace, key, value));
		key = FUNCTION;
		// The channel's create function is named from the generated file name, so a file name F
		// gives R_F_Create.
		value = "R_" + getFileName() + CREATE;
		globles.add(new Global(namespace, key, value));
		
		// declear CommonCreate
		namespace = "Init" + "." + SAU + channel + COMMON_CREATE;
		key = "Type";
		value = COMMON_CREATE;
		globles.add(new Global(namespace, key, value));
		key = FUNCTION;
		value = "R_" + SAU + channel + CREATE;
		globles.add(new Global(namespace, key, value));
		
		return globles;
	}

}

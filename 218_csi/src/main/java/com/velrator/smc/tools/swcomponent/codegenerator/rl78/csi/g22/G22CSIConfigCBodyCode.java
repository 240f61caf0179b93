/*
 * Adds initialization entries to the body code's globals, after those from the superclass. These
 * are an "Init" type marker, an entry for this file with its create function, and an entry for the
 * shared unit-create step, keyed by the level-0 channel. The generated names are made by joining
 * fixed parts with the file name and the channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22CSIConfigCBodyCode extends ConfigurationCBodyCode{
	static final String CREATE = "_Create";
	static final String COMMON_CREATE = "Common"+CREATE;
	static final String SAU = "SAU";
	static final String FUNCTION = "Function";

	public G22CSIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		
		globles.addAll(super.getGlobal());
		
		//Add sau init global parameter
		String owner = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(owner, key, value));
		
		// For channel "0" and file name "X", this adds Init.X with Type "SAU0_Create" and Function
		// "R_X_Create". The next block adds Init.SAU0Common_Create with Type "Common_Create" and
		// Function "R_SAU0_Create".
		String cName = getAllocatable().getChannel(ChannelLevel.Level0);
		owner = "Init." + getFileName();
		value = SAU + cName+ CREATE;
		globles.add(new Global(owner, key, value));
		key = FUNCTION;
		value = "R_" + getFileName() + CREATE;
		globles.add(new Global(owner, key, value));
		
		owner = "Init." + SAU + cName + COMMON_CREATE;
		// key still holds "Function" from the entry above, so it must be reset to "Type" before
		// the next owner's entries.
		key = "Type";
		value = COMMON_CREATE;
		globles.add(new Global(owner, key, value));
		key = FUNCTION;
		value = "R_" + SAU + cName + CREATE;
		globles.add(new Global(owner, key, value));

		return globles;
	}
}

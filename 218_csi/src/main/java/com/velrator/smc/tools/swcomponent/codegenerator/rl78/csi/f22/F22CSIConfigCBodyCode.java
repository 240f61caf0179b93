/*
 * Extends the base configuration body globals with initialisation entries for one SAU channel.
 * After the inherited globals it adds an Init type entry. It then adds a per-file namespace that
 * names the SAU create type and the R_ create function. Last comes a per-channel Common_Create
 * namespace that names the common type and the SAU create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22CSIConfigCBodyCode  extends ConfigurationCBodyCode {

	static final String CREATE = "_Create";
	static final String COMMON_CREATE = "Common_Create";
	static final String SAU = "SAU";

	static final String FUNCTION = "Function"; //$NON-NLS-1$

	public F22CSIConfigCBodyCode(Allocatable allocatable) {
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
		
		
		
		// With channel 0 and file name F, the entries become Init.F with SAU0_Create and
		// R_F_Create, and Init.SAU0Common_Create with R_SAU0_Create.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		
		namespace = "Init." + getFileName();
		key = "Type";
		value = SAU+channel + CREATE;
		
		globles.add(new Global(namespace, key, value));
		
		key = FUNCTION;
		value = "R_" + getFileName() + CREATE;
		
		globles.add(new Global(namespace, key, value));
		
		
		namespace = "Init." + SAU + channel+COMMON_CREATE;
		key = "Type";
		value = COMMON_CREATE;
		globles.add(new Global(namespace, key, value));
				
		key = FUNCTION;
		value = "R_" + SAU + channel + CREATE;		
		globles.add(new Global(namespace, key, value));
		
		return globles;
	}

}

/*
 * Adds initialization entries to the globals of the generated C body, after everything the parent
 * supplies. It declares an Init section and a per-file entry of type TRD_Create whose function is
 * R_ followed by the file name and _Create. It also adds a shared TRD_Common_Create entry that
 * names R_TRD_Create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TRDCBodyCode extends ConfigurationCBodyCode {

	public F25TRDCBodyCode(Allocatable allocatable) {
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
		
		namespace = "Init." + getFileName();
		key = "Type";
		value = "TRD_Create";
		globles.add(new Global(namespace, key, value));
		
		// The per-file namespace is reused for this key, so a file named Config_TRD gives
		// namespace Init.Config_TRD with function R_Config_TRD_Create.
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Init.TRD_Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		
		key = "Function";
		value = "R_TRD_Create";
		globles.add(new Global(namespace, key, value));
		
		return globles;
	}
}

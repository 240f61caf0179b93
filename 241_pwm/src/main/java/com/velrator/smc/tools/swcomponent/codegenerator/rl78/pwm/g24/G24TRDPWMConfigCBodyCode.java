/*
 * Contributes the initialization globals for a TRD PWM configuration. The base class's globals
 * come first, followed by entries that register the per-file create function and then the shared
 * TRD create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This is a class to represents the source code contribution to the  main function.
 *
 */
public class G24TRDPWMConfigCBodyCode extends ConfigurationCBodyCode {

	public G24TRDPWMConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		// Base entries are added before the TRD ones, so they keep their order at the front of the
		// list.
		globles.addAll(super.getGlobal());
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));
		namespace = namespace + "." + this.getFileName();
		key = "Type";
		value = "TRD_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" +this.getFileName() + "_" + "Create";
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

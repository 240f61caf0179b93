/*
 * Extends the base configuration body globals with initialisation entries. It adds a root "Init"
 * node, a per-file node that names the generated create function, and a shared TRD common create
 * node.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TRDPWMConfigCBodyCode extends ConfigurationCBodyCode {

	public F23F24TRDPWMConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<>();
		globles.addAll(super.getGlobal());
		String namespace = null;
		String key = null;
		String value = null;

		namespace = "Init";
		key = "Type";
		value = "Init";
		globles.add(new Global(namespace, key, value));

		namespace = "Init" + "." + getFileName();
		key = "Type";
		value = "TRD_Create";
		globles.add(new Global(namespace, key, value));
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

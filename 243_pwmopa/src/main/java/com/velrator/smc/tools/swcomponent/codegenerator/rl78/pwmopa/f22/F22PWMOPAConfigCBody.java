/*
 * Builds the globals for the generated config C body. It starts from the inherited globals, then
 * adds an Init section marker and a per-file Init namespace. That namespace holds the create
 * function name and the PWMOPA_CREATE flag. Last come entries for a shared TRD_Common_Create
 * namespace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22PWMOPAConfigCBody extends ConfigurationCBodyCode {

	public F22PWMOPAConfigCBody(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		// Inherited globals come first; LinkedList keeps insertion order.
		globles.addAll(super.getGlobal());
		// init section
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));
		// timer initialize
		namespace = "Init." + getFileName();
		value = "TRD_Create";
		globles.add(new Global(namespace, key, value));
		// Timer create macro
		key = "PWMOPA_CREATE";
		value = "true";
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

package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class F22TRDConfigCBodyCode.
 * 
 * 
 */
public class F22TRDConfigCBodyCode extends ConfigurationCBodyCode {

	/**
	 * Instantiates a new f22 trd configuration c body code.
	 * 
	 * @param module
	 *            the module.
	 */
	public F22TRDConfigCBodyCode(Allocatable module) {
		super(module);
	}

	/** {@inheritDoc} */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();
		// The base globals come first, and the LinkedList keeps insertion order, so the entries
		// added below follow them.
		globals.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add(new Global(namespace, key, value));

		namespace = "Init." + getFileName();
		key = "Type";
		value = "TRD_Create";
		globals.add(new Global(namespace, key, value));

		key = "Function";
		// If getFileName returns "Config_TRD0", the value is "R_Config_TRD0_Create".
		value = "R_" + getFileName() + "_Create";
		globals.add(new Global(namespace, key, value));

		namespace = "Init.TRD_Common_Create";
		key = "Type";
		value = "Common_Create";
		globals.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_TRD_Create";
		// The common namespace is fixed, so every file built with this class adds the same
		// TRD_Common_Create pair.
		globals.add(new Global(namespace, key, value));
		return globals;
	}
}

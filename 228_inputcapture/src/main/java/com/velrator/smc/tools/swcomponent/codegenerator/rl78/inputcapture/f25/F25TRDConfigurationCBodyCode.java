/*
 * Body code generator for trd.c. It extends the inherited global entries with Init-namespace
 * records: a top-level Init type, a per-file create entry and a shared TRD_Common_Create entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TRDConfigurationCBodyCode extends ConfigurationCBodyCode {

	public F25TRDConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();
		
		// Inherited entries come first, and the LinkedList keeps insertion order, so the records
		// added below follow them.
		globals.addAll(super.getGlobal());
		
		String namespace = null;
		String key = "Type";
		String value = null;
		
		// The namespace of Init start from here.
		namespace = "Init";
		value = "Init";
		globals.add(new Global(namespace, key, value));
		
		// The namespace of TRD start from here.
		namespace = "Init." + getFileName();
		value = "TRD_Create";
		globals.add(new Global(namespace, key, value));
		
		key = "Function";
		// For a file name such as X, this gives the function name R_X_Create.
		value = "R_" + getFileName() + "_Create";
		globals.add(new Global(namespace, key, value));
		
		// The namespace of TRD_Common_Create start from here.
		namespace = "Init.TRD_Common_Create";
		// key still holds "Function" from the entry above, so it is reset to "Type" before the
		// common entry is added.
		key = "Type";
		value = "Common_Create";
		globals.add(new Global(namespace, key, value));
		
		key = "Function";
		value = "R_TRD_Create";
		globals.add(new Global(namespace, key, value));

		return globals;

	}
}

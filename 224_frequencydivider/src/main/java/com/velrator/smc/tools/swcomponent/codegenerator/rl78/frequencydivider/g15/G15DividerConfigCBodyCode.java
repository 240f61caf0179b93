/*
 * Adds initialization globals to the configuration C body code: a top-level Init type, an entry
 * for this file's create function and an entry for the TAU unit's common create function. Each
 * Global is a namespace, key and value triple, and the two namespaced entries each carry a Type
 * key and a Function key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The implementation of {@link ICode} for configuration C Code of Frequency Divider of G15 Group.
 * 
 */
public class G15DividerConfigCBodyCode extends ConfigurationCBodyCode {
	/**
	 * Constructor.
	 * 
	 * @param allocatable
	 *            An instance of {@link Allocatable}.
	 */
	public G15DividerConfigCBodyCode(final Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * @see AbstractCodeSource#getGlobal()
	 */
	@Override
	public Collection<Global> getGlobal() {
		final Collection<Global> globles = new LinkedList<Global>();

		// The parent's globals come first, and the LinkedList keeps them ahead of the entries
		// added below.
		globles.addAll(super.getGlobal());
		
		String namespace;
		String key;
		String value;

		namespace = "Init";
		key = "Type";
		value = "Init";
		globles.add(new Global(namespace, key, value));
		
		// Only the unit number (Level0) is read, so for unit 0 the common entry names
		// R_TAU0_Create.
		final String channel = getAllocatable().getChannel(ChannelLevel.Level0);

		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU"+channel+"_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		// For a file name X this gives R_X_Create.
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		namespace = "Init.TAU"+ channel +"Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));

		return globles;
	}
}

/*
 * Supplies the globals for the generated TAU body file, on top of the base class's globals. It
 * registers a plain Init entry, an entry for this file's create function and an entry for the
 * unit's common create function, all keyed by the unit number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

	/**
	 * Global namespace.
	 */
	private static final String NS_INIT = "Init";
	
	/**
	 * Global key - Type;
	 */
	private static final String TYPE = "Type";
	
	/**
	 * Global value - Init;
	 */
	private static final String INIT = "Init";
	
	/**
	 * Instantiates a new configuration c body code.
	 * 
	 * @param allocatable
	 *            the allocatable
	 */
	public G16TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<Global> getGlobal() {
		// The base globals are copied first, so the Init entries added below always come after
		// them.
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal());

		String ns, key, value;
		ns = NS_INIT;
		key = TYPE;
		value = INIT;
		globals.add(new Global(ns, key, value));
		
		String unit = getAllocatable().getChannel(ChannelLevel.Level0);
		// With unit "0" and file name F, this entry gets Type "TAU0_Create" and then Function
		// "R_F_Create".
		ns = NS_INIT + "." + getFileName();
		key = TYPE;
		value = "TAU" + unit + "_Create";
		globals.add(new Global(ns, key, value));

		// Reuses the namespace set above, so Type and Function both describe the same file entry.
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globals.add(new Global(ns, key, value));
		
		// For unit "0" the namespace is "Init.TAU0Common_Create". It gets Type "Common_Create" and
		// Function "R_TAU0_Create", so every channel of one unit points at the same common create
		// function.
		ns = NS_INIT + ".TAU" + unit + "Common_Create";
		key = TYPE;
		value = "Common_Create";
		globals.add(new Global(ns, key, value));
		
		key = "Function";
		value = "R_TAU" + unit + "_Create";
		globals.add(new Global(ns, key, value));
		
		return globals;
	}
}

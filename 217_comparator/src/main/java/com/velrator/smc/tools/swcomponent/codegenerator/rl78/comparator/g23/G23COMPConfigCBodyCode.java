/*
 * Adds Init entries to the configuration C body globals for the generated source. After the base
 * globals it appends five entries in a fixed order: an Init type marker, this file's COMP_Create
 * type and function, and a shared Common_Create type and function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class G23COMPConfigCBodyCode.
 *
 * replace add table init at Init
 */
public class G23COMPConfigCBodyCode extends ConfigurationCBodyCode {

	/**
	 * Instantiates a new G23COMP config c body code.
	 *
	 * @param allocatable
	 *            the allocatable
	 */
	public G23COMPConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// A new list is filled, so adding entries never touches the collection the base returned,
		// and LinkedList keeps insertion order.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		String namespace;
		String key;
		String value;

		namespace = "Init";
		key = "Type";
		value = "Init";
		globles.add(new Global(namespace, key, value));

		namespace = "Init." + getFileName();
		key = "Type";
		value = "COMP_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		// If getFileName() returns Config_COMP0, the function becomes R_Config_COMP0_Create.
		value = "R_" + getFileName()
				+ "_Create";
		globles.add(new Global(namespace, key, value));

		namespace = "Init.COMP Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_COMP_Create";
		globles.add(new Global(namespace, key, value));

		return globles;
	}
}

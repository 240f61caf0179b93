/*
 * Builds the global settings for the g23 body file. It copies the base class globals first, then
 * appends init entries that name a per-file create function and a shared common create function.
 * For a file name FOO the added entries are Init.Type=Init, Init.FOO.Type=DAC_Create and
 * Init.FOO.Function=R_FOO_Create, followed by the fixed Init.DAC Common_Create pair with
 * Type=Common_Create and Function=R_DAC_Create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23DACConfigCBodyCode extends ConfigurationCBodyCode {
	public G23DACConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		// initialize functions
		String namespace = "Init";
		String key = "Type";

		String value = "Init";
		globles.add(new Global(namespace, key, value));
		// Init.DAn
		namespace = "Init." + getFileName();
		key = "Type";
		value = "DAC_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		// Init.DAC Common_Create
		namespace = "Init.DAC Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_DAC_Create";
		globles.add(new Global(namespace, key, value));


		return globles;
	}





}

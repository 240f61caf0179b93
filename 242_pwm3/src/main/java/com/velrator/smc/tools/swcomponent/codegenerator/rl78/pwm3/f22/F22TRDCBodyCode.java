/*
 * Extends the configuration C source code of a TRD allocatable with globals that register its
 * create functions under the Init group. The inherited globals come first, followed by the
 * additions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22TRDCBodyCode extends ConfigurationCBodyCode {

	public F22TRDCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<>();
		globles.addAll(super.getGlobal());
		{
			globles.add(new Global("Init", "Type", "Init"));

			// For a file named Config_TRD0, this adds type TRD_Create and function
			// R_Config_TRD0_Create under the key Init.Config_TRD0.
			globles.add(new Global("Init." + getFileName(), "Type", "TRD_Create"));

			globles.add(new Global("Init." + getFileName(), "Function",
					"R_" + getFileName() + "_Create"));

			// The common create entry uses a fixed key, so every instance adds the same
			// R_TRD_Create pair whatever its file name.
			globles.add(new Global("Init.TRD_Common_Create", "Type",
					"Common_Create"));

			globles.add(new Global("Init.TRD_Common_Create", "Function",
					"R_TRD_Create"));
			
		}
		return globles;
	}

}

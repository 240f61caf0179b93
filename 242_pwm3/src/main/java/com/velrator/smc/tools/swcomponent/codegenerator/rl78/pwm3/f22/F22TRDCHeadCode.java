/*
 * Extends the configuration C header code with globals that list the generated header under the
 * Include group, placed after the inherited globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22TRDCHeadCode extends ConfigurationCHeadCode {

	public F22TRDCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		globles.add(new Global("Include", "Type", "Include"));
		// For a file named Config_TRD0 with extension h, this adds type ImportTRD and header
		// Config_TRD0.h under Include.Config_TRD0.
		globles.add(new Global("Include." + getFileName(), "Type", "ImportTRD"));
		globles.add(new Global("Include." + getFileName(), "Header",
				getFileName() + "." + getFileExtend()));
	}
}

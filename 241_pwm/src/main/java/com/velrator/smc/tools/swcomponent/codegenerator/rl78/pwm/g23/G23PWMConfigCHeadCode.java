/*
 * Adds include entries to the inherited C header globals; the inherited entries are copied first
 * so the returned list can be extended.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23PWMConfigCHeadCode extends ConfigurationCHeadCode {

	public G23PWMConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

		private void addHeaderFileGlobal(Collection<Global> globles) {
			String namespace = "Include";
			String key = "Type";
			String value = "Include";
			globles.add(new Global(namespace, key, value));
			namespace = "Include."+getFileName();
			key = "Type";
			value = "ImportTAU";
			globles.add(new Global(namespace,key,value));
			key = "Header";
			value = getFileName() + "." + getFileExtend();
			globles.add(new Global(namespace,key,value));
		}
}

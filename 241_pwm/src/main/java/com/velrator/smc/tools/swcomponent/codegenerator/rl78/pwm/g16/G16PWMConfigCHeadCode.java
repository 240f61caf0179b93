/*
 * Supplies the Global entries for a configuration C header template: the parent's entries first,
 * then an Include group. The group holds an Include type marker and, under a namespace named after
 * this file, an ImportTAU type plus the header file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16PWMConfigCHeadCode extends ConfigurationCHeadCode {

	public G16PWMConfigCHeadCode(Allocatable allocatable) {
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

		namespace = "Include." + this.getFileName();
		value = "ImportTAU";		
		globles.add(new Global(namespace, key, value));

		// Only the key changes here, so the Type and Header entries share the same namespace and
		// describe one include.
		key = "Header";
		// Example: file name "Config_PWM" with extension "h" gives "Config_PWM.h".
		value = this.getFileName() + "." + this.getFileExtend();
		globles.add(new Global(namespace, key, value));	
	}
}

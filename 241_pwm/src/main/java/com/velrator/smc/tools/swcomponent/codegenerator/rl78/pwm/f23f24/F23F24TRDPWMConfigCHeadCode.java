/*
 * Adds include globals to the base configuration header globals. It adds a root "Include" node and
 * a per-file node of type "ImportTRD" whose Header key names this file with its extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TRDPWMConfigCHeadCode extends ConfigurationCHeadCode {
	public F23F24TRDPWMConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The base globals are copied first, so the include entries come after them.
		Collection<Global> globles = new LinkedList<>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = null;
		String key = null;
		String value = null;

		namespace = "Include";
		key = "Type";
		value = "Include";
		globles.add(new Global(namespace, key, value));

		namespace = "Include" + "." + getFileName();
		key = "Type";
		value = "ImportTRD";
		globles.add(new Global(namespace, key, value));
		key = "Header";
		// For example, the name "Config_TRD0" with the extension "h" gives "Config_TRD0.h".
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));

	}
}

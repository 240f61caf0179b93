/*
 * Produces the .h variant of the configuration code. Its getGlobal puts three include entries
 * before the base globals: an "Include" type entry, then, under "Include.<fileName>", a Type
 * "Import" and a Header naming this file.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationSMSCHeaderCode extends ConfigurationSMSCCode {

	public ConfigurationSMSCHeaderCode(Diagram diagram) {
		super(diagram);
		setFileExtend("h");
	}

	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();

		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();
		key = "Type";
		value = "Import";
		globles.add(new Global(namespace, key, value));

		key = "Header";
		// Uses the current name and extension, so configuration "Config_SMS" gives "Config_SMS.h".
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));

		globles.addAll(super.getGlobal());

		return globles;
	}

}

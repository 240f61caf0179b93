/*
 * Produces the .h header for a configured feature. It reuses the parent's tag parsing and adds
 * Include globals that name this header, ahead of the inherited globals.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationFAACHeaderCode extends ConfigurationFAACCode {

	public ConfigurationFAACHeaderCode(Allocatable allocatable, FeatureService featureService, String tplPath) {
		super(allocatable, featureService, tplPath);
		this.featureService = featureService;
		this.setFileExtend("h");
	}

	@Override
	public Collection<Global> getGlobal() {
		// The list opens with one Include Type entry, then adds a namespace named after the file
		// with Type Import and Header set to the full file name, for example
		// Config_A_Config_FAA.h. The parent's globals follow.
		Collection<Global> globles = new LinkedList<Global>();
		// Include globals for this header file
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		namespace = "Include." + this.getFileName();
		key = "Type";
		value = "Import";
		globles.add(new Global(namespace, key, value));
		key = "Header";
		value = this.getFileName() + '.' + this.getFileExtend();
		globles.add(new Global(namespace, key, value));
		globles.addAll(super.getGlobal());
		return globles;
	}

}

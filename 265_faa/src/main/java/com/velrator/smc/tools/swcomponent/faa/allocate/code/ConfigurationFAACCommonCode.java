/*
 * Produces the shared <configuration>_common.c file for a configuration from one fixed template in
 * the CPU common folder. Its only tag beyond the base tags is the configuration name. It also
 * registers a create-function global so the init code can call R_<configuration>_Create.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationFAACCommonCode extends AbstractFAACode {
	
	protected Allocatable allocatable;
	
	public ConfigurationFAACCommonCode(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.setProject(allocatable.getConfiguration().getProject());
		this.setFileName(allocatable.getConfiguration().getName() + "_common");
		this.setFileExtend("c");
	}

	protected Allocatable getAllocatable() {
		return this.allocatable;
	}
	
	@Override
	public Collection<Global> getGlobal() {
		// The list opens with one FAAInit Type entry, then adds a namespace named after this file
		// with Type Common_FAACreate and a Function entry. Example: configuration Config_A gives
		// namespace FAAInit.Config_A_common and function R_Config_A_Create. The parent's globals
		// are appended afterwards.
		Collection<Global> globles = new LinkedList<Global>();
		// Create globals
		String namespace = "FAAInit";
		String key = "Type";
		String value = "FAAInit";
		globles.add(new Global(namespace, key, value));
		namespace = "FAAInit." + this.getFileName();
		key = "Type";
		value = "Common_FAACreate";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + this.allocatable.getConfiguration().getName() + "_Create";
		globles.add(new Global(namespace, key, value));
		globles.addAll(super.getGlobal());
		return globles;
	}
	
	@Override
	protected URL getTemplate() {
		// The template path is fixed, unlike ConfigurationFAACCode. On a MalformedURLException it
		// logs and returns null.
		File tplFile = new File(FAAPlugin.getCpuCommonFolderPath() + "/Config_FAA_common.c");
		try {
			return tplFile.toURI().toURL();
		} catch (MalformedURLException e) {
			FAAPlugin.logException("Convert URL failed in FAA plugin", e);
			return null;
		}
	}
	
	@Override
	protected String generateCode(Template template) {
		// Adds only ConfigurationName; the tags set by generate are already in place.
		TagDictionary topTag = template.getSymbolTable().getTopTag();
		topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());
		return template.getCode().toString();
	}

}

/*
 * Produces the .c body file for one configured feature. It keeps the parent's tag parsing and adds
 * init-function globals, built from the feature's create names, in front of the inherited globals.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationFAACBodyCode extends ConfigurationFAACCode {

	public ConfigurationFAACBodyCode(Allocatable allocatable, FeatureService featureService, String tplPath) {
		super(allocatable, featureService, tplPath);
		this.setFileExtend("c");
	}

	@Override
	public Collection<Global> getGlobal() {
		// Globals are added only when the create name is non-null and non-empty. The list opens
		// with one FAAInit Type entry, then each comma-separated name gets its own namespace with
		// Type FAACreate and Function set to that name. Example: R_${ConfigurationName}_Create
		// with configuration Config_A gives namespace FAAInit.R_Config_A_Create and function
		// R_Config_A_Create.
		Collection<Global> globles = new LinkedList<Global>();
		// Create globals
		if (featureService.getCreateName() != null && !featureService.getCreateName().isEmpty()) {
			String namespace = "FAAInit";
			String key = "Type";
			String value = "FAAInit";
			globles.add(new Global(namespace, key, value));
			String[] createNames = featureService.getCreateName().split(","); 
			// One component may have multiple create functions
			for (String createName : createNames) {
				namespace = "FAAInit." + createName.replace("${ConfigurationName}", this.allocatable.getConfiguration().getName());
				key = "Type";
				value = "FAACreate";
				globles.add(new Global(namespace, key, value));
				key = "Function";
				value = createName.replace("${ConfigurationName}", this.allocatable.getConfiguration().getName());
				globles.add(new Global(namespace, key, value));
			}
		}
		// The parent's globals come after the create entries, so order is kept.
		globles.addAll(super.getGlobal());
		return globles;
	}

	/**
	 * Only delegates, so it behaves exactly like the parent.
	 */
	@Override
	protected void setParseTag(TagDictionary topTag) {
		super.setParseTag(topTag);
	}

}

/*
 * Produces the .dsp output for a configured feature. It keeps the parent's tag parsing unchanged
 * and adds no globals of its own.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationFAADSPBodyCode extends ConfigurationFAACCode {

	public ConfigurationFAADSPBodyCode(Allocatable allocatable, FeatureService featureService, String tplPath) {
		super(allocatable, featureService, tplPath);
		this.setFileExtend("dsp");
	}

	@Override
	public Collection<Global> getGlobal() {
		// Returns a fresh list holding exactly the parent's globals, in the parent's order.
		Collection<Global> globles = new LinkedList<Global>();
		
		globles.addAll(super.getGlobal());
		return globles;
	}

	@Override
	protected void setParseTag(TagDictionary topTag) {
		super.setParseTag(topTag);
	}

}

/*
 * Link child for the RX23EA event link model: it maps the register name straight to a tag and
 * keeps three tags from reaching the parent's tag initialization.
 */
package com.velrator.smc.swc.cg.rx.elc.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.RX231ELCLink;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;

public class RX23EAELCLink extends RX231ELCLink {
	/**
	 * The register name is returned unchanged as the tag.
	 */
	@Override
	protected String getELSRregTag(String regELSR) {
		return regELSR;
	}

	// tags skipped for RX23EA
	private String[] cutTags = 
		{ "PGCOVE_EN",
		  "PGCOVE_DIS",
		  "PSP_PE"

		};

	/**
	 * An id found in cutTags is skipped, and any other id goes on to the parent.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		if (false == Arrays.asList(cutTags).contains(binding.getId())) {
			super.initializeTag(tagSource, binding);
		}
	}
}

/*
 * Generates r_smc_interrupt.c in the general folder from the matching bundled template, using only
 * the shared top tags and the global tags; it adds no sub tags and does not keep the interrupt
 * model it is given.
 */
package com.velrator.smc.tools.interrupt.rl78.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptModel;

import java.util.Map;

public class SmcInterruptCCode extends AbstractInterruptCode {

	public SmcInterruptCCode(InterruptModel interruptModel, ISMCProject smcProject) {
		super(smcProject);
	}

	@Override
	public String getFileName() {
		return "r_smc_interrupt";
	}

	@Override
	public String getTemplatePath() {
		return "resource/" + getFileName() + "." + getFileExtend();
	}

	@Override
	public String getRelativePath() {
		return "general";
	}

	@Override
	public void addSubTags(Map<String, TagDictionary> subTags) {
	}

	@Override
	public void addTopTags(TagDictionary toptag) {
		super.addTopTags(toptag);
	}

	@Override
	public String getFileExtend() {
		return "c";
	}
}

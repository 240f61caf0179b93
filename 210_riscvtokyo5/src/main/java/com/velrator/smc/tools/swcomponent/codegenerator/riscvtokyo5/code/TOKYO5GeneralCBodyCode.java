/*
 * Generates the general C body with the same interrupt vector sub-tags as the general header.
 * generateTags fills the inherited tags first and then calls TOKYO5GeneralHeadCode.addVectorTags
 * with this file's project. That call writes into the template's top tag and sub-tag map.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;

/**
 * General source that carries the interrupt vector tags; the vector table is generated from it.
 */
public class TOKYO5GeneralCBodyCode extends GeneralCBodyCode {

	/**
	 * Kept for addVectorTags; the superclass is given the same project.
	 */
	private ISMCProject project;

	public TOKYO5GeneralCBodyCode(ISMCProject project) {
		super(project);
		this.project = project;
	}

	@Override
	protected void generateTags(Template codeTemplate, Globals globals) {
		super.generateTags(codeTemplate, globals);
		// Runs after super, so a vector sub-tag whose name is already in the map replaces the
		// earlier entry.
		TOKYO5GeneralHeadCode.addVectorTags(project, codeTemplate.getSymbolTable().getTopTag(), codeTemplate.getSymbolTable().getSubTag());
	}
}

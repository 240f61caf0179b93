package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.f22.code.RL78F22EntryHeadCode;

/**
 * Entry header of RL78/F25: the same vector subtags and ImportCommon2 include globals as RL78/F22.
 */
public class RL78F25EntryHeadCode extends RL78F22EntryHeadCode {

	public RL78F25EntryHeadCode(ISMCProject project) {
		super(project);
	}
}

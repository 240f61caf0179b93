package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.f22.code.RL78F22GeneralHeadCode;

/**
 * General header of RL78/F25: the same vector subtags and ImportCommon include globals as RL78/F22.
 */
public class RL78F25GeneralHeadCode extends RL78F22GeneralHeadCode {

	public RL78F25GeneralHeadCode(ISMCProject project) {
		super(project);
	}
}

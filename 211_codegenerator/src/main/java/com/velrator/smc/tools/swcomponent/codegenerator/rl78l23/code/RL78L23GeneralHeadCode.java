package com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.f22.code.RL78F22GeneralHeadCode;

/**
 * General header of RL78/L23, whose vector table has 62 slots like RL78L23EntryHeadCode.
 */
public class RL78L23GeneralHeadCode extends RL78F22GeneralHeadCode {

	public RL78L23GeneralHeadCode(ISMCProject project) {
		super(project, 62);
	}
}

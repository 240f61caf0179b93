package com.velrator.smc.tools.swcomponent.codegenerator.rl78.g16.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.f22.code.RL78F22EntryHeadCode;

/**
 * Entry header of RL78/G16: the vector subtags and ImportCommon2 include globals shared by the RL78 generators.
 */
public class RL78G16EntryHeadCode extends RL78F22EntryHeadCode {

	public RL78G16EntryHeadCode(ISMCProject project) {
		super(project);
	}
}

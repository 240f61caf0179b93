package com.velrator.smc.tools.swcomponent.codegenerator.rl78.g16.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.f22.code.RL78F22GeneralHeadCode;

/**
 * General header of RL78/G16: the vector subtags and ImportCommon include globals shared by the RL78 generators.
 */
public class RL78G16GeneralHeadCode extends RL78F22GeneralHeadCode {

	public RL78G16GeneralHeadCode(ISMCProject project) {
		super(project);
	}
}

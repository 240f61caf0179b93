package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.f22.code.F22GeneralCBodyCode;

/**
 * Vector table body of RL78/F25: the same security ID, LVD, option byte and vector tags as RL78/F22.
 */
public class F25GeneralCBodyCode extends F22GeneralCBodyCode {

	public F25GeneralCBodyCode(ISMCProject project) {
		super(project);
	}
}

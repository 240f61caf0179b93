package com.velrator.smc.tools.swcomponent.codegenerator.rl78.g16.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.code.RL78L23GeneralCBodyCode;

/**
 * Vector table body of RL78/G16: the 10-byte security ID, trace range and vector tags of the RL78/G family, as for RL78/L23.
 */
public class G16GeneralCBodyCode extends RL78L23GeneralCBodyCode {

	public G16GeneralCBodyCode(ISMCProject project) {
		super(project);
	}
}

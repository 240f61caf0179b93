/*
 * Takes the large sampling channel from the allocatable's getANLargerchan.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ANLargerSamplingCondition;

public class TagANLarger2BCondition extends ANLargerSamplingCondition {

	@Override
	protected void getLargeChanInfo(Allocatable allocatable) {

		// Any other allocatable type leaves samplingChan unchanged.
		if (allocatable instanceof AbstractSSM) {
			AbstractSSM ssm0b = (AbstractSSM) allocatable;
			samplingChan = ssm0b.getANLargerchan();
		}
	}
}

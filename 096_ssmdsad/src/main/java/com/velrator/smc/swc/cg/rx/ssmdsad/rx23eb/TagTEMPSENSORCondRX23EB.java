/*
 * Sets the channel count used by the TEMPSENSOR tag condition to eight.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb;

import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.TagTEMPSENSORCondition;

public class TagTEMPSENSORCondRX23EB extends TagTEMPSENSORCondition{

	@Override
	protected int updateChildNum() {
		return 8;
	}

}

/*
 * Keeps the inherited condition unchanged except that getChildNum reports 8.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb;

import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.OptRefVolDetChannelsCondition;

public class OptRefVolDetChanCondRX23EB extends OptRefVolDetChannelsCondition {
	@Override
	protected int getChildNum() {
		return 8;
	}
}

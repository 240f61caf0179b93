/*
 * Deserializes the RX130 single-scan-mode component with the 2B deserializer's behaviour plus one
 * extra recovery entry. The entry covers the StartTrigger item IDs.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RecoveryData;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.SSMAllocatableDeserializer2B;

/**
 * RX130 SSM allocateble deserializer
 * 
 * 
 */

public class SSMAllocatableDeserializerRX130 extends SSMAllocatableDeserializer2B {

	/**
	 * 
	 * @param allocatable
	 */
	public SSMAllocatableDeserializerRX130(Allocatable allocatable) {
		super(allocatable);

	}

	@Override
	protected void intializeRecoveryData() {
		// The parent's recovery entries are built first; this one is appended after them.
		super.intializeRecoveryData();
		// Pairs TRGB0N with TRG0BN for StartTrigger; TRG0BN is the value listed in
		// triggerValsRX130.
		recoveryDataList.add(new RecoveryData("ItemID", "StartTrigger",
				new String[] { "TRGB0N", "TRG0BN" }));
	}
}

/*
 * Extends the shared 2B deserializer for one device by adding one recovery entry to the list the
 * base builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RecoveryData;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.SSMAllocatableDeserializer2B;

public class SSMAllocatableDeserializerRX231 extends SSMAllocatableDeserializer2B{

	public SSMAllocatableDeserializerRX231(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected void intializeRecoveryData(){
		// The base list is filled first, so this entry is appended after the inherited ones.
		super.intializeRecoveryData();
		// Pairs TRG0AN with TRGA0N, which is the stored value of the first start trigger in
		// RX231SSM.
		recoveryDataList.add(new RecoveryData("ItemID", "StartTrigger", new String[] { "TRG0AN", "TRGA0N" }));
	}

}

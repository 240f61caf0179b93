package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx130.RX130BitShiftCondition;

import java.util.List;

public class IP2BitShiftCondition extends RX130BitShiftCondition {
	//IP2 is the same with RX130.
	//Only modify the S12AD information is used for IP2.
	@Override
	protected void getADInfor(Allocatable allocatable) {
		// For an allocatable that is not an AbstractGSM, adInfor keeps its previous value.
		if (allocatable instanceof AbstractGSM) {
			AbstractGSM grpScan = (AbstractGSM) allocatable;
			// The lookup key is "S12AD" followed by chan.
			adInfor = (List) grpScan.getS12ADinfor().get("S12AD" + chan);	
		}

	}
}

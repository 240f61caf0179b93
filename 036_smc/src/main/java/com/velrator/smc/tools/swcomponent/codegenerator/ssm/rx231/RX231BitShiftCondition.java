/*
 * Narrows the inherited bit-shift check to one converter. When the allocatable is a
 * single-scan-mode component, it loads the list stored under the key "S12AD" plus the channel into
 * the inherited adInfor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx130.RX130BitShiftCondition;

import java.util.List;

public class RX231BitShiftCondition extends RX130BitShiftCondition {

	@Override
	protected void getADInfo(Allocatable allocatable) {
		// For any other allocatable, adInfor keeps whatever value it already had.
		if (allocatable instanceof AbstractSSM) {
			AbstractSSM grpScan = (AbstractSSM) allocatable;
			// With chan equal to 0, the lookup key is "S12AD0".
			adInfor = (List) grpScan.getS12ADinfor().get("S12AD" + chan);
		}
	}
}

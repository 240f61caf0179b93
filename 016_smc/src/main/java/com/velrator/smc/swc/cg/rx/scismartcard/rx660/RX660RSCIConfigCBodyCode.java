/*
 * Reuses the parent's ERI check and group choice, but names the ISR key with RSCI and does not
 * repeat the channel after the interrupt name.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx660;

import com.velrator.smc.content.Global;
import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public class RX660RSCIConfigCBodyCode extends RX651SCIConfigCBodyCode {

	public RX660RSCIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void addGroupIntIsrTag(String intName, String isrName) {
		String namespace = null;
		String key = null;
		String value = null;
		namespace = getGroupIntType();
		key = "Type";
		value = getGroupIntType();
		globles.add(new Global(namespace, key, value));

		// For example, channel 10 with ERI gives GroupAL0_RSCI10_ERI_ISR; the value keeps the r_
		// plus configuration name plus ISR name pattern.
		key = getGroupIntType() + "_RSCI" + chanNo + "_" + intName + "_ISR";
		value = "r_" + getAllocatable().getConfiguration().getName() + "_"+ isrName;
		globles.add(new Global(namespace, key, value));
	}

}

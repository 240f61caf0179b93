/*
 * Builds one AndCondition for a scan group virtual channel from three children: suspendSelect set
 * to "asynSuspend", diagScanGrp set to "checked", and a condition built from the channel number.
 * Construct it once per channel and read the result with getCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * The ADC scan group virtual channel enable or not condition
 */
public class ADCSGVirChanEnableStingCondition {
	/**
	 * Made in the constructor and filled once by initCondition; getCondition returns this same
	 * object each time.
	 */
	private AndCondition SGVirChanEnableStingCondition;

	public ADCSGVirChanEnableStingCondition(int channel) {
		SGVirChanEnableStingCondition = new AndCondition();
		initCondition(channel);
	}

	private void initCondition(int channel) {
		SelectionCondition suspendSelectCondition = new SelectionCondition(
				"suspendSelect", "asynSuspend");
		SelectionCondition diagScanGrpSelectCondition = new SelectionCondition(
				"diagScanGrp", "checked");

		SGVirChanEnableStingCondition.addChild(suspendSelectCondition);
		SGVirChanEnableStingCondition.addChild(diagScanGrpSelectCondition);
		// The third child is the only one that depends on the channel passed to the constructor.
		SGVirChanEnableStingCondition.addChild(new SGVirChanEnableStingCondition(channel));

	}

	public ICondition getCondition() {
		return SGVirChanEnableStingCondition;
	}

}

/*
 * Formats the "CountValue" item of the "CountValue" option as a hex register value. It uses two
 * digits when the mode option exists with "low8bits" active, otherwise four; a count of 300 in the
 * wider case gives "012C".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource opDS =
			getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		// 获取动作模式
		IOption optOperationMode = opDS.getOption("ModeSetting");

		// 取得计数值
		IOption optIntervalValue = opDS.getOption("CountValue");
		IDynamicItem itemCntVal = ((IDynamicItem)optIntervalValue.getItem("CountValue"));

		// A missing ModeSetting option, as a null, falls through to the four-digit form.
		if( optOperationMode != null && optOperationMode.isActive("low8bits") ) {
			// %02X is only a minimum width, so a value above 255 still prints all of its digits.
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemCntVal.getValue()));
		} else {
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntVal.getValue()));
		}
	}
}

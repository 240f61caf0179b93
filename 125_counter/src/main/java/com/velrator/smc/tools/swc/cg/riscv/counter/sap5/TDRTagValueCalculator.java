/*
 * Formats the CountValue setting as uppercase hex, using two digits in low8bits mode and four
 * otherwise.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <p>
 * Value: count value (Hex)<br><br>
 *
 */
public class TDRTagValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optOperationMode = source.getOption("ModeSetting");
		
		IOption optIntervalValue = source.getOption("CountValue");
		IDynamicItem itemCntval = (IDynamicItem) optIntervalValue.getItem("CountValue");
		
		// A missing ModeSetting option, which is masked on channels other than 1 and 3, takes the
		// four-digit path.
		if (optOperationMode != null && optOperationMode.isActive("low8bits")) {
			// Long.valueOf parses decimal text. For 200, this gives "C8" here and "00C8" below.
			// The widths are minimums only.
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemCntval.getValue()));
		}
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntval.getValue()));
		
	}
}

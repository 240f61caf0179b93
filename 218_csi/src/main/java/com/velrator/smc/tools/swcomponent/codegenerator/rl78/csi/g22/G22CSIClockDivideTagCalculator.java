/*
 * Builds a clock-divide tag from two selections. The prescaler id, with "FCLK" removed, gives the
 * divisor, and the operation-clock id, with "CK" removed, picks the clock. The divisor is then
 * placed in the low nibble for clock 0, or shifted up one nibble for any other clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G22CSIClockDivideTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		Allocatable allo = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = allo.getAdapter(IAllocatableOptionSource.class);
		IOption opt1 = optionSource.getOption("Prescaler");
		IOption opt2 = optionSource.getOption("OperationClock");
		int ck_prs = getClockDivide(opt1);
		String ck_operate = getClockCK(opt2);
		String calValue;
		// For example, "FCLK4" with "CK1" gives 4 << 4 = 0x40 and so "_0040_SAU_CK01_FCLK_4". With
		// "CK0" it gives "_0004_SAU_CK00_FCLK_4".
		if (ck_operate.equals("0")) {
			calValue = "_"+String.format(Locale.ENGLISH, "%04X", ck_prs);
		}else {
			calValue = "_"+String.format(Locale.ENGLISH, "%04X", ck_prs << 4);
		}
		return calValue+"_SAU_CK0"+ck_operate+"_FCLK_"+ck_prs;
	}
	private int getClockDivide(IOption opt) {
		// The id must be numeric once "FCLK" is removed, or parseInt throws NumberFormatException.
		return Integer.parseInt(opt.getSelection().getId().replace("FCLK", ""));
	}
	
	private String getClockCK(IOption opt) {
		return opt.getSelection().getId().replace("CK", "");
	}

}

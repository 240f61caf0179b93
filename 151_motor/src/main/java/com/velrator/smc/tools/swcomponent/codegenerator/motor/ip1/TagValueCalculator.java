/*
 * Produces the text for a code-generation tag from the selected dynamic item of an option on the
 * tag's allocatable. Most tag ids read the option with the same name and print its value as
 * uppercase hex of at least four digits. The two clock tags instead map the ClockDivRate value to
 * a fixed symbol string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Default for a tag id that no branch matches, printed as "0064".
		long value = 0x64;
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		if (getTag().getId().equals("PeriodValue")) {
			IDynamicItem item = (IDynamicItem) source.getOption("PeriodValue").getSelection();
			// Half the selected value: 2000 gives 1000, printed as "03E8". Integer division drops
			// an odd remainder.
			value = item.getValue() / 2;
		} else if (getTag().getId().equals("DdTmValue")) {
			IDynamicItem item = (IDynamicItem) source.getOption("DdTmValue").getSelection();
			value = item.getValue();
		} else if (getTag().getId().equals("TGRAValue")) {
			IDynamicItem item = (IDynamicItem) source.getOption("TGRAValue").getSelection();
			value = item.getValue();
		} else if (getTag().getId().equals("TGRBValue")) {
			IDynamicItem item = (IDynamicItem) source.getOption("TGRBValue").getSelection();
			value = item.getValue();
		} else if (getTag().getId().equals("TGRA4Value")) {
			IDynamicItem item = (IDynamicItem) source.getOption("TGRA4Value").getSelection();
			value = item.getValue();
		} else if (getTag().getId().equals("TGRB4Value")) {
			IDynamicItem item = (IDynamicItem) source.getOption("TGRB4Value").getSelection();
			value = item.getValue();
		} else if (getTag().getId().equals("ClockDivRate")) {
			IDynamicItem item = (IDynamicItem) source.getOption("ClockDivRate").getSelection();
			value = item.getValue();
		} else if (getTag().getId().equals("CNT_CLK")) {
			// CNT_CLK also reads ClockDivRate. A rate other than 1, 4, 16, 64, 256 or 1024 returns
			// null.
			IDynamicItem item = (IDynamicItem) source.getOption("ClockDivRate").getSelection();

			switch ((int) item.getValue()) {
			case 1:
				return "_00_MTR_MTU_PCLK_1";

			case 4:
				return "_01_MTR_MTU_PCLK_4";

			case 16:
				return "_02_MTR_MTU_PCLK_16";

			case 64:
				return "_03_MTR_MTU_PCLK_64";

			case 256:
				return "_04_MTR_MTU_PCLK_256";

			case 1024:
				return "_05_MTR_MTU_PCLK_1024";
			default:
				return null;
			}
		} else if (getTag().getId().equals("CNT_CLK2")) {
			IDynamicItem item = (IDynamicItem) source.getOption("ClockDivRate").getSelection();

			// Unlike CNT_CLK, any other rate falls back to "_00_MTR_MTU_PCLK_1", so a rate of 4
			// returns that string.
			switch ((int) item.getValue()) {
			case 2:
				return "_01_MTR_MTU_PCLK_2";

			case 8:
				return "_02_MTR_MTU_PCLK_8";

			case 32:
				return "_03_MTR_MTU_PCLK_32";
			default:
				return "_00_MTR_MTU_PCLK_1";
			}
		}

		// %04X pads to four digits but never truncates, so 70000 gives "11170".
		return String.format(Locale.ENGLISH, "%04X", value);
	}

}

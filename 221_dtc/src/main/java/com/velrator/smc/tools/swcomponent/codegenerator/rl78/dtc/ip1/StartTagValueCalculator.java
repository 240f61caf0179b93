/*
 * Produces the C statement that sets the DTCENn activation-enable bit for the interrupt source
 * selected on this channel. It extracts the number at the end of the selected id of the parent's
 * "actsrc<channel>" option in the same way as SrcItmNumValueCalculator. That number, counted from
 * 1, selects an entry of tagStatItem. When the option is disabled, the result is null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class StartTagValueCalculator extends AbstractTagValueCalculator {


	/**
	 * 39 statements, one per source. DTCEN0 holds 7 bits from 0x40 down to 0x01, and DTCEN1 to
	 * DTCEN4 hold 8 bits each, from 0x80 down to 0x01. Entry k-1 belongs to the item whose id ends
	 * in k.
	 */
	protected String tagStatItem[]={"DTCEN0 |= _40_DTC_INTP0_ACTIVATION_ENABLE",
			"DTCEN0 |= _20_DTC_INTP1_ACTIVATION_ENABLE",
			"DTCEN0 |= _10_DTC_INTP2_ACTIVATION_ENABLE",
			"DTCEN0 |= _08_DTC_INTP3_ACTIVATION_ENABLE",
			"DTCEN0 |= _04_DTC_INTP4_ACTIVATION_ENABLE",
			"DTCEN0 |= _02_DTC_INTP5_ACTIVATION_ENABLE",
			"DTCEN0 |= _01_DTC_INTP6_ACTIVATION_ENABLE",
			"DTCEN1 |= _80_DTC_INTP7_ACTIVATION_ENABLE",
			"DTCEN1 |= _40_DTC_KEY_ACTIVATION_ENABLE",
			"DTCEN1 |= _20_DTC_AD_ACTIVATION_ENABLE",
			"DTCEN1 |= _10_DTC_UART0R_ACTIVATION_ENABLE",
			"DTCEN1 |= _08_DTC_UART0T_ACTIVATION_ENABLE",
			"DTCEN1 |= _04_DTC_UART1R_ACTIVATION_ENABLE",
			"DTCEN1 |= _02_DTC_UART1T_ACTIVATION_ENABLE",
			"DTCEN1 |= _01_DTC_UART2R_ACTIVATION_ENABLE",
			"DTCEN2 |= _80_DTC_UART2T_ACTIVATION_ENABLE",
			"DTCEN2 |= _40_DTC_UART3R_ACTIVATION_ENABLE",
			"DTCEN2 |= _20_DTC_UART3T_ACTIVATION_ENABLE",
			"DTCEN2 |= _10_DTC_UARTA0R_ACTIVATION_ENABLE",
			"DTCEN2 |= _08_DTC_UARTA0T_ACTIVATION_ENABLE",
			"DTCEN2 |= _04_DTC_UARTA1R_ACTIVATION_ENABLE",
			"DTCEN2 |= _02_DTC_UARTA1T_ACTIVATION_ENABLE",
			"DTCEN2 |= _01_DTC_TAU00_ACTIVATION_ENABLE",
			"DTCEN3 |= _80_DTC_TAU01_ACTIVATION_ENABLE",
			"DTCEN3 |= _40_DTC_TAU02_ACTIVATION_ENABLE",
			"DTCEN3 |= _20_DTC_TAU03_ACTIVATION_ENABLE",
			"DTCEN3 |= _10_DTC_TAU04_ACTIVATION_ENABLE",
			"DTCEN3 |= _08_DTC_TAU05_ACTIVATION_ENABLE",
			"DTCEN3 |= _04_DTC_TAU06_ACTIVATION_ENABLE",
			"DTCEN3 |= _02_DTC_TAU07_ACTIVATION_ENABLE",
			"DTCEN3 |= _01_DTC_RTC_ACTIVATION_ENABLE",
			"DTCEN4 |= _80_DTC_ITL_ACTIVATION_ENABLE",
			"DTCEN4 |= _40_DTC_CTSUWR_ACTIVATION_ENABLE",
			"DTCEN4 |= _20_DTC_CTSURD_ACTIVATION_ENABLE",
			"DTCEN4 |= _10_DTC_COMP0_ACTIVATION_ENABLE",
			"DTCEN4 |= _08_DTC_COMP1_ACTIVATION_ENABLE",
			"DTCEN4 |= _04_DTC_ELCL_ACTIVATION_ENABLE",
			"DTCEN4 |= _02_DTC_SMS_ACTIVATION_ENABLE",
			"DTCEN4 |= _01_DTC_LVD_ACTIVATION_ENABLE"
	};

	protected int channel=0;
	protected String vectNumstr;
	/**
	 * Hold the most recent selected id and result between calls.
	 */
	String str,strr;

	
	@Override
	public String getValue() {
		IAllocatableOptionSource sourceparent = getTag().getPeers()
				.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));
		if(sourceparent.getOption("actsrc" + channel).getEnabled()){
		str = sourceparent.getOption("actsrc" + channel).getSelection().getId();
		
		//set the vector number to the C file based on the selected interrupt source.
				if (str.contains("itmx")) {
					vectNumstr = str.substring(str.length() - 1);
				} else {
					vectNumstr = str.substring(str.length() - 2);
				}
		} else {
			vectNumstr =null;
		}
		if(vectNumstr!=null){
		// The suffix must parse to a number from 1 to 39. For example, "01" gives index 0, the
		// INTP0 statement, and "39" gives the LVD statement; other values throw.
		strr = tagStatItem[Integer.parseInt(vectNumstr)-1];
		return strr;
		}
		// Reached only when the activation source option is disabled.
		return null;
	}

}

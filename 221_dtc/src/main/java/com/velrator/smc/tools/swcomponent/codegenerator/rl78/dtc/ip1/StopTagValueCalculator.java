/*
 * Turns the activation source chosen for one DTC channel into the C statement that clears that
 * source's activation-enable bit. getValue reads the channel number of its own allocatable and
 * looks up the option "actsrc" plus that number on the parent allocatable. When that option is
 * enabled, it takes the trailing digits of the selected item's id as a 1-based index into
 * tagStopItem. A disabled option yields null instead of a statement. The fields channel,
 * vectNumstr, str and stop are overwritten by each call, so they hold only the last call's values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class StopTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Holds 39 statements in DTCEN0 to DTCEN4 order, and entry i answers source number i+1. Only
	 * parsed numbers 1 to 39 reach an entry; 0 or anything above 39 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected String[] tagStopItem = {
			"DTCEN0 &= (uint8_t)~_40_DTC_INTP0_ACTIVATION_ENABLE",
			"DTCEN0 &= (uint8_t)~_20_DTC_INTP1_ACTIVATION_ENABLE",
			"DTCEN0 &= (uint8_t)~_10_DTC_INTP2_ACTIVATION_ENABLE",
			"DTCEN0 &= (uint8_t)~_08_DTC_INTP3_ACTIVATION_ENABLE",
			"DTCEN0 &= (uint8_t)~_04_DTC_INTP4_ACTIVATION_ENABLE",
			"DTCEN0 &= (uint8_t)~_02_DTC_INTP5_ACTIVATION_ENABLE",
			"DTCEN0 &= (uint8_t)~_01_DTC_INTP6_ACTIVATION_ENABLE",
			"DTCEN1 &= (uint8_t)~_80_DTC_INTP7_ACTIVATION_ENABLE",
			"DTCEN1 &= (uint8_t)~_40_DTC_KEY_ACTIVATION_ENABLE",
			"DTCEN1 &= (uint8_t)~_20_DTC_AD_ACTIVATION_ENABLE",
			"DTCEN1 &= (uint8_t)~_10_DTC_UART0R_ACTIVATION_ENABLE",
			"DTCEN1 &= (uint8_t)~_08_DTC_UART0T_ACTIVATION_ENABLE",
			"DTCEN1 &= (uint8_t)~_04_DTC_UART1R_ACTIVATION_ENABLE",
			"DTCEN1 &= (uint8_t)~_02_DTC_UART1T_ACTIVATION_ENABLE",
			"DTCEN1 &= (uint8_t)~_01_DTC_UART2R_ACTIVATION_ENABLE",
			"DTCEN2 &= (uint8_t)~_80_DTC_UART2T_ACTIVATION_ENABLE",
			"DTCEN2 &= (uint8_t)~_40_DTC_UART3R_ACTIVATION_ENABLE",
			"DTCEN2 &= (uint8_t)~_20_DTC_UART3T_ACTIVATION_ENABLE",
			"DTCEN2 &= (uint8_t)~_10_DTC_UARTA0R_ACTIVATION_ENABLE",
			"DTCEN2 &= (uint8_t)~_08_DTC_UARTA0T_ACTIVATION_ENABLE",
			"DTCEN2 &= (uint8_t)~_04_DTC_UARTA1R_ACTIVATION_ENABLE",
			"DTCEN2 &= (uint8_t)~_02_DTC_UARTA1T_ACTIVATION_ENABLE",
			"DTCEN2 &= (uint8_t)~_01_DTC_TAU00_ACTIVATION_ENABLE",
			"DTCEN3 &= (uint8_t)~_80_DTC_TAU01_ACTIVATION_ENABLE",
			"DTCEN3 &= (uint8_t)~_40_DTC_TAU02_ACTIVATION_ENABLE",
			"DTCEN3 &= (uint8_t)~_20_DTC_TAU03_ACTIVATION_ENABLE",
			"DTCEN3 &= (uint8_t)~_10_DTC_TAU04_ACTIVATION_ENABLE",
			"DTCEN3 &= (uint8_t)~_08_DTC_TAU05_ACTIVATION_ENABLE",
			"DTCEN3 &= (uint8_t)~_04_DTC_TAU06_ACTIVATION_ENABLE",
			"DTCEN3 &= (uint8_t)~_02_DTC_TAU07_ACTIVATION_ENABLE",
			"DTCEN3 &= (uint8_t)~_01_DTC_RTC_ACTIVATION_ENABLE" ,
			"DTCEN4 &= (uint8_t)~_80_DTC_ITL_ACTIVATION_ENABLE",
			"DTCEN4 &= (uint8_t)~_40_DTC_CTSUWR_ACTIVATION_ENABLE",
			"DTCEN4 &= (uint8_t)~_20_DTC_CTSURD_ACTIVATION_ENABLE",
			"DTCEN4 &= (uint8_t)~_10_DTC_COMP0_ACTIVATION_ENABLE",
			"DTCEN4 &= (uint8_t)~_08_DTC_COMP1_ACTIVATION_ENABLE",
			"DTCEN4 &= (uint8_t)~_04_DTC_ELCL_ACTIVATION_ENABLE",
			"DTCEN4 &= (uint8_t)~_02_DTC_SMS_ACTIVATION_ENABLE",
			"DTCEN4 &= (uint8_t)~_01_DTC_LVD_ACTIVATION_ENABLE" };
	
	protected int channel = 0;
	protected String vectNumstr;
	String str, stop;
	

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource sourceparent = getTag()
				.getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		
		// The Level2 channel string must be a decimal integer, otherwise parseInt throws
		// NumberFormatException before the actsrc option is read.
		channel=Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));

		if(sourceparent.getOption("actsrc"+channel).getEnabled()== true)
		{	
			str = sourceparent.getOption("actsrc"+channel).getSelection().getId();
			
			// Takes only the last character for ids containing "itmx" and the last two otherwise.
			// An id ending in "07" gives 7, so index 6, the INTP6 entry; an "itmx" id ending in
			// "5" gives 5, so index 4, the INTP4 entry.
			if(str.contains("itmx"))
				vectNumstr = str.substring(str.length() - 1);
			else 
				vectNumstr = str.substring(str.length() - 2);
			
		}
		else
			vectNumstr = null;
		
		// vectNumstr doubles as the enabled flag: null here means the actsrc option was disabled.
		if(vectNumstr != null)
		{
			stop = tagStopItem[(Integer.parseInt(vectNumstr))-1];
		
			return stop;
		}
		else
		return null;
	}

}

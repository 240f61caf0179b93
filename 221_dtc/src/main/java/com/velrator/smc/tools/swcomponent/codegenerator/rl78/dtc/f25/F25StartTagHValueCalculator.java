/*
 * Produces, for one DTCH child, the C statement that sets the DTC activation-enable bit of the
 * trigger selected for that child. getValue finds the child's Level4 channel and reads the
 * parent's aHtsrc option for that channel. It turns the trailing digits of the selected id into a
 * one-based vector number and returns the tagStatItem entry at that number minus one. A disabled
 * option gives null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class provides the calculator for initial value of DTC control register.
 */
public class F25StartTagHValueCalculator extends  AbstractTagValueCalculator {

	/**
	 * 51 statements indexed by vector number minus one. The two entries at vectors 35 and 36 hold
	 * the text null as placeholders.
	 */
	protected String[] tagStatItem = {
								"DTCEN0 |= _40_DTC_INTP0_ACTIVATION_ENABLE",
								"DTCEN0 |= _20_DTC_INTP1_ACTIVATION_ENABLE",
								"DTCEN0 |= _10_DTC_INTP2_ACTIVATION_ENABLE",
								"DTCEN0 |= _08_DTC_INTP3_ACTIVATION_ENABLE",
								"DTCEN0 |= _04_DTC_INTP4_ACTIVATION_ENABLE",
								"DTCEN0 |= _02_DTC_INTP5_ACTIVATION_ENABLE",
								"DTCEN0 |= _01_DTC_INTP6_ACTIVATION_ENABLE",
								
								"DTCEN1 |= _80_DTC_KEY_ACTIVATION_ENABLE",
								"DTCEN1 |= _40_DTC_AD_ACTIVATION_ENABLE",
								"DTCEN1 |= _20_DTC_UART0R_ACTIVATION_ENABLE",
								"DTCEN1 |= _10_DTC_UART0T_ACTIVATION_ENABLE",
								"DTCEN1 |= _08_DTC_UART1R_ACTIVATION_ENABLE",
								"DTCEN1 |= _04_DTC_UART1T_ACTIVATION_ENABLE",
								"DTCEN1 |= _02_DTC_LIN0R_ACTIVATION_ENABLE",
								"DTCEN1 |= _01_DTC_LIN0T_ACTIVATION_ENABLE",
								
								"DTCEN2 |= _80_DTC_CTSUC_ACTIVATION_ENABLE",
								"DTCEN2 |= _40_DTC_CTSUM_ACTIVATION_ENABLE",
								"DTCEN2 |= _20_DTC_TAU00_ACTIVATION_ENABLE",
								"DTCEN2 |= _10_DTC_TAU01_ACTIVATION_ENABLE",
								"DTCEN2 |= _08_DTC_TAU02_ACTIVATION_ENABLE",
								"DTCEN2 |= _04_DTC_TAU03_ACTIVATION_ENABLE",
								"DTCEN2 |= _02_DTC_TAU04_ACTIVATION_ENABLE",
								"DTCEN2 |= _01_DTC_TAU05_ACTIVATION_ENABLE",
								
								"DTCEN3 |= _80_DTC_TAU06_ACTIVATION_ENABLE",
								"DTCEN3 |= _40_DTC_TAU07_ACTIVATION_ENABLE",
								"DTCEN3 |= _20_DTC_TMRDA0_ACTIVATION_ENABLE",
								"DTCEN3 |= _10_DTC_TMRDB0_ACTIVATION_ENABLE",
								"DTCEN3 |= _08_DTC_TMRDC0_ACTIVATION_ENABLE",
								"DTCEN3 |= _04_DTC_TMRDD0_ACTIVATION_ENABLE",
								"DTCEN3 |= _02_DTC_TMRDA1_ACTIVATION_ENABLE",
								"DTCEN3 |= _01_DTC_TMRDB1_ACTIVATION_ENABLE",
								
								"DTCEN4 |= _80_DTC_TMRDC1_ACTIVATION_ENABLE",
								"DTCEN4 |= _40_DTC_TMRDD1_ACTIVATION_ENABLE",
								"DTCEN4 |= _20_DTC_TMRJ0_ACTIVATION_ENABLE",
								"null",
								"null",
								"DTCEN4 |= _04_DTC_TAU11_ACTIVATION_ENABLE",
								"DTCEN4 |= _02_DTC_TAU12_ACTIVATION_ENABLE",
								"DTCEN4 |= _01_DTC_TAU13_ACTIVATION_ENABLE",
								
								"DTCEN5 |= _80_DTC_CMP0_ACTIVATION_ENABLE",
								"DTCEN5 |= _40_DTC_TAU10_ACTIVATION_ENABLE",
								"DTCEN5 |= _20_DTC_TAU14_ACTIVATION_ENABLE",
								"DTCEN5 |= _10_DTC_TAU15_ACTIVATION_ENABLE",
								"DTCEN5 |= _08_DTC_TAU16_ACTIVATION_ENABLE",
								"DTCEN5 |= _04_DTC_TAU17_ACTIVATION_ENABLE",
								"DTCEN5 |= _02_DTC_LIN1R_ACTIVATION_ENABLE",
								"DTCEN5 |= _01_DTC_LIN1T_ACTIVATION_ENABLE",
								
								"DTCEN6 |= _80_DTC_LIN2R_ACTIVATION_ENABLE",
								"DTCEN6 |= _40_DTC_LIN2T_ACTIVATION_ENABLE",
								"DTCEN6 |= _20_DTC_CAN0R_ACTIVATION_ENABLE",
								"DTCEN6 |= _10_DTC_CAN1R_ACTIVATION_ENABLE"								
									};
	protected int channel=0;
	protected String vectNumstr;
	String str,strr;
	
	public String getValue() {
		
		// Options come from the parent, where addSlaveChild attaches each child, while the channel
		// comes from the child itself.
		IAllocatableOptionSource sourceparent=getTag()
			.getPeers().getAllocatalbe().getParent().getAdapter(
				IAllocatableOptionSource.class);
		
		// Integer.parseInt throws NumberFormatException if the Level4 channel is not a decimal
		// string.
		channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level4));
		
				
				int num = 0;
				if(sourceparent.getOption("aHtsrc" + channel).getEnabled())
				{
					str = sourceparent.getOption("aHtsrc" + channel).getSelection().getId();
					// A single trailing digit is used, e.g. intp0_itmx1 gives 1 and index 0, the
					// INTP0 line. key_itmx9 is special-cased to 8, so it lands on the KEY line at
					// index 7.
					if(str.contains("itmx")){
						if(str.contains("key_"))
							vectNumstr = "8";
						else
							vectNumstr = str.substring(str.length()-1);
					}else if(str.contains("_nim")|| str.contains("cmp")){
						// Two trailing digits are the vector directly: lin0R_nim14 gives index 13
						// (LIN0R), and cmp0_itm40 gives index 39 (CMP0).
						vectNumstr = str.substring(str.length()-2);
					}else{
						// Remaining itm ids are offset: 10 to 14 drop by one (ad_itm10 becomes 9,
						// the AD line), and 23 to 30 drop by five (tau00_itm23 becomes 18, the
						// TAU00 line).
						num =Integer.parseInt(str.substring(str.length()-2));
						if(10<=num && num<=14)
							vectNumstr = Integer.toString(num-1);
						else if(23<=num && num<=30)
							vectNumstr = Integer.toString(num-5);
						
					}
				}else{
					vectNumstr = null;
				}	
			if(vectNumstr!=null){
				// Vector numbers start at 1, hence the minus one.
				strr = tagStatItem[Integer.parseInt(vectNumstr)-1];
				return strr;
		    }
			else return null;
			
		}

}

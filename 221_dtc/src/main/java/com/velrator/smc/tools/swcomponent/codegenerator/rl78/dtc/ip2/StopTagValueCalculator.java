/*
 * Generates the C statement that clears the DTC activation-enable bit for the source selected in
 * the parent's "actsrc" option. It reads the same channel level and option name as
 * StartTagValueCalculator and maps the id the same way. As a result, the start and stop outputs
 * for one channel set and clear the same mask. It returns null when the option is disabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class StopTagValueCalculator extends AbstractTagValueCalculator {
	/**
	 * Clear statements in the same order as the start table, each applying the inverted mask as a
	 * uint8_t. For example, index 9 clears the UART0R bit in DTCEN1.
	 */
	protected String [] tagStopItem
	= new String [] {
	"DTCEN0 &= "+"(uint8_t)~"+"_"+"40"+"_"+"DTC".toUpperCase()+"_"+"INTP0_ACTIVATION_ENABLE",
	"DTCEN0 &= "+"(uint8_t)~"+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"INTP1_ACTIVATION_ENABLE",
	"DTCEN0 &= "+"(uint8_t)~"+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"INTP2_ACTIVATION_ENABLE",
	"DTCEN0 &= "+"(uint8_t)~"+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"INTP3_ACTIVATION_ENABLE",
	"DTCEN0 &= "+"(uint8_t)~"+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"INTP4_ACTIVATION_ENABLE",
	"DTCEN0 &= "+"(uint8_t)~"+"_"+"02"+"_"+"DTC".toUpperCase()+"_"+"INTP5_ACTIVATION_ENABLE",
	"DTCEN0 &= "+"(uint8_t)~"+"_"+"01"+"_"+"DTC".toUpperCase()+"_"+"INTP6_ACTIVATION_ENABLE",
	"DTCEN1 &= "+"(uint8_t)~"+"_"+"80"+"_"+"DTC".toUpperCase()+"_"+"KEY_ACTIVATION_ENABLE",
	"DTCEN1 &= "+"(uint8_t)~"+"_"+"40"+"_"+"DTC".toUpperCase()+"_"+"AD_ACTIVATION_ENABLE",
	"DTCEN1 &= "+"(uint8_t)~"+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"UART0R_ACTIVATION_ENABLE",
	"DTCEN1 &= "+"(uint8_t)~"+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"UART0T_ACTIVATION_ENABLE",
	"DTCEN1 &= "+"(uint8_t)~"+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"UART1R_ACTIVATION_ENABLE",
	"DTCEN1 &= "+"(uint8_t)~"+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"UART1T_ACTIVATION_ENABLE",
	"DTCEN1 &= "+"(uint8_t)~"+"_"+"02"+"_"+"DTC".toUpperCase()+"_"+"LIN0R_ACTIVATION_ENABLE",
	"DTCEN1 &= "+"(uint8_t)~"+"_"+"01"+"_"+"DTC".toUpperCase()+"_"+"LIN0T_ACTIVATION_ENABLE",
	"DTCEN2 &= "+"(uint8_t)~"+"_"+"80"+"_"+"DTC".toUpperCase()+"_"+"CANR_ACTIVATION_ENABLE",
	"null",
	"DTCEN2 &= "+"(uint8_t)~"+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"TAU00_ACTIVATION_ENABLE", 
	"DTCEN2 &= "+"(uint8_t)~"+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"TAU01_ACTIVATION_ENABLE",
	"DTCEN2 &= "+"(uint8_t)~"+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"TAU02_ACTIVATION_ENABLE",
	"DTCEN2 &= "+"(uint8_t)~"+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"TAU03_ACTIVATION_ENABLE",
	"DTCEN2 &= "+"(uint8_t)~"+"_"+"02"+"_"+"DTC".toUpperCase()+"_"+"TAU04_ACTIVATION_ENABLE",
	"DTCEN2 &= "+"(uint8_t)~"+"_"+"01"+"_"+"DTC".toUpperCase()+"_"+"TAU05_ACTIVATION_ENABLE",
	"DTCEN3 &= "+"(uint8_t)~"+"_"+"80"+"_"+"DTC".toUpperCase()+"_"+"TAU06_ACTIVATION_ENABLE", 
	"DTCEN3 &= "+"(uint8_t)~"+"_"+"40"+"_"+"DTC".toUpperCase()+"_"+"TAU07_ACTIVATION_ENABLE",
	"DTCEN3 &= "+"(uint8_t)~"+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"TMRDA0_ACTIVATION_ENABLE",
	"DTCEN3 &= "+"(uint8_t)~"+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"TMRDB0_ACTIVATION_ENABLE",
	"DTCEN3 &= "+"(uint8_t)~"+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"TMRDC0_ACTIVATION_ENABLE",
	"DTCEN3 &= "+"(uint8_t)~"+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"TMRDD0_ACTIVATION_ENABLE",
	"DTCEN3 &= "+"(uint8_t)~"+"_"+"02"+"_"+"DTC".toUpperCase()+"_"+"TMRDA1_ACTIVATION_ENABLE",
	"DTCEN3 &= "+"(uint8_t)~"+"_"+"01"+"_"+"DTC".toUpperCase()+"_"+"TMRDB1_ACTIVATION_ENABLE",
	"DTCEN4 &= "+"(uint8_t)~"+"_"+"80"+"_"+"DTC".toUpperCase()+"_"+"TMRDC1_ACTIVATION_ENABLE", 
	"DTCEN4 &= "+"(uint8_t)~"+"_"+"40"+"_"+"DTC".toUpperCase()+"_"+"TMRDD1_ACTIVATION_ENABLE",
	"DTCEN4 &= "+"(uint8_t)~"+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"TMRJ0_ACTIVATION_ENABLE",
	"DTCEN4 &= "+"(uint8_t)~"+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"CMP0_ACTIVATION_ENABLE",
	"DTCEN4 &= "+"(uint8_t)~"+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"TAU10_ACTIVATION_ENABLE",
	"DTCEN4 &= "+"(uint8_t)~"+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"TAU11_ACTIVATION_ENABLE",
	"DTCEN4 &= "+"(uint8_t)~"+"_"+"02"+"_"+"DTC".toUpperCase()+"_"+"TAU12_ACTIVATION_ENABLE",
	"DTCEN4 &= "+"(uint8_t)~"+"_"+"01"+"_"+"DTC".toUpperCase()+"_"+"TAU13_ACTIVATION_ENABLE", 
	"DTCEN5 &= "+"(uint8_t)~"+"_"+"80"+"_"+"DTC".toUpperCase()+"_"+"LIN1R_ACTIVATION_ENABLE",
	"DTCEN5 &= "+"(uint8_t)~"+"_"+"40"+"_"+"DTC".toUpperCase()+"_"+"LIN1T_ACTIVATION_ENABLE",
	"DTCEN5 &= "+"(uint8_t)~"+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"TAU14_ACTIVATION_ENABLE",
	"DTCEN5 &= "+"(uint8_t)~"+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"TAU15_ACTIVATION_ENABLE",
	"DTCEN5 &= "+"(uint8_t)~"+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"TAU16_ACTIVATION_ENABLE",
	"DTCEN5 &= "+"(uint8_t)~"+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"TAU17_ACTIVATION_ENABLE"
	};
	
	/**
	 * Holds the 1-based position as text; it is null when actsrc for the channel is disabled.
	 */
	protected String vectNumstr; 
	protected int channel = 0;
	/**
	 * The selected source id from the most recent call.
	 */
	String str;
	String stop;

	@Override
	public String getValue() {
		// The actsrc options belong to the parent allocatable.
		IAllocatableOptionSource sourceparent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		// The Level2 channel must parse as a decimal integer, or Integer.parseInt throws
		// NumberFormatException.
		channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));
		int num=0;
		// When this option is disabled, getValue returns null, matching the start calculator for
		// the same channel.
		if (sourceparent.getOption("actsrc"+ channel).getEnabled()){
			str = sourceparent.getOption("actsrc"+ channel).getSelection().getId();
	       if (str.contains("itmx")) {
	    	   // For itmx ids the key_ check wins, so those ids always map to position 8.
	    	   if (str.contains("key_")) {
	    		   vectNumstr = "8";
	    	   } else {
	    		   // The last character alone is the position. For example, 6 gives index 5, the
	    		   // INTP5 clear.
	    		   vectNumstr = str.substring(str.length() - 1);
	    	   }
			} else if (str.contains("_nim") || str.contains("cmp")){
				// Ids with _nim or cmp take their two final digits as the position. For example,
				// 35 gives index 34, the CMP0 clear.
				vectNumstr = str.substring(str.length() - 2);
			} else {
				// Values 10 to 14 map to positions 9 to 13, and values 23 to 30 map to positions
				// 18 to 25. For example, 30 gives 25, which is the TAU07 clear at index 24.
				num=Integer.parseInt(str.substring(str.length() - 2));
				if (10 <= num && num <= 14){
					vectNumstr = Integer.toString(num - 1);
				} else if (23 <= num && num <= 30) {
					vectNumstr = Integer.toString(num - 5);
				}
			}
		} else {
			vectNumstr = null;
		}
		if (vectNumstr != null) {
			// Subtracting one turns the 1-based position into an array index; an index beyond 44
			// throws ArrayIndexOutOfBoundsException.
			stop = tagStopItem[Integer.parseInt(vectNumstr)-1];
			return stop;
		} else {
			return null;
		}
	}
}

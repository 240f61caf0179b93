/*
 * Generates one C statement that clears a DTC activation-enable bit for the source chosen in the
 * parent's "aHtsrc" option of this allocatable's channel. Unlike the start and stop calculators
 * keyed on actsrc, it reads the channel at Level4. It maps the selected id to a 1-based position
 * with the same rules they use, and indexes a table of clear statements built in the same order.
 * It returns null when that option is disabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class StopTagHValueCalculator extends AbstractTagValueCalculator {
	/**
	 * Each entry ANDs a DTCENn register with the inverted mask, cast to uint8_t so that only that
	 * bit is cleared. The order matches tagStatItem entry for entry, so one position names the
	 * same source in both tables.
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
	 * The computed 1-based position as text, or null when aHtsrc for the channel is disabled.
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
		// The aHtsrc options are read from the parent allocatable.
		IAllocatableOptionSource sourceparent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		// The channel comes from Level4, and the option name becomes aHtsrc followed by that
		// decimal value. For example, channel 3 gives "aHtsrc3".
		channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level4));
		int num=0;
		// When the option is disabled, getValue returns null and no clear statement is produced.
		if (sourceparent.getOption("aHtsrc"+ channel).getEnabled()){
			str = sourceparent.getOption("aHtsrc"+ channel).getSelection().getId();
	       if (str.contains("itmx")) {
	    	   // Ids containing both itmx and key_ go straight to position 8, the KEY entry.
	    	   if (str.contains("key_")) {
	    		   vectNumstr = "8";
	    	   } else {
	    		   // A single trailing digit gives positions 1 to 9. A trailing 1 gives index 0,
	    		   // the INTP0 clear.
	    		   vectNumstr = str.substring(str.length() - 1);
	    	   }
			} else if (str.contains("_nim") || str.contains("cmp")){
				// Ids with _nim or cmp use their last two characters as the position directly, so
				// those characters must be digits.
				vectNumstr = str.substring(str.length() - 2);
			} else {
				// Other ids end in a two-digit number. Values 10 to 14 drop by one, and values 23
				// to 30 drop by five. For example, 27 gives position 22, index 21, which is the
				// TAU04 clear.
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
			// The position is 1-based, hence the minus one. Values outside 1 to 45 throw
			// ArrayIndexOutOfBoundsException.
			stop = tagStopItem[Integer.parseInt(vectNumstr)-1];
			return stop;
		} else {
			return null;
		}
	}
}

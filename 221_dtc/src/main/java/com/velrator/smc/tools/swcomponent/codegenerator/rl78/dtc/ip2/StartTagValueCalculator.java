/*
 * Generates one C statement that sets the DTC activation-enable bit for the activation source
 * chosen for this allocatable's channel. getValue reads the Level2 channel number, finds the
 * parent's option named "actsrc" plus that number, and turns the selected item's id into a 1-based
 * position in tagStatItem. It returns the table entry at that position, or null when the option is
 * disabled. The results of each call are kept in instance fields, so one instance is not meant to
 * serve two calls at once.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class StartTagValueCalculator extends AbstractTagValueCalculator {
	/**
	 * Each entry ORs one mask constant into a DTCENn register, and positions run 1 to 45 in the
	 * order getValue computes them. For example, position 8 (index 7) is the KEY entry, and
	 * position 35 (index 34) is the CMP0 entry.
	 */
	protected String [] tagStatItem
	= new String [] {
	"DTCEN0 |= "+"_"+"40"+"_"+"DTC".toUpperCase()+"_"+"INTP0_ACTIVATION_ENABLE",
	"DTCEN0 |= "+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"INTP1_ACTIVATION_ENABLE",
	"DTCEN0 |= "+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"INTP2_ACTIVATION_ENABLE",
	"DTCEN0 |= "+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"INTP3_ACTIVATION_ENABLE",
	"DTCEN0 |= "+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"INTP4_ACTIVATION_ENABLE",
	"DTCEN0 |= "+"_"+"02"+"_"+"DTC".toUpperCase()+"_"+"INTP5_ACTIVATION_ENABLE",
	"DTCEN0 |= "+"_"+"01"+"_"+"DTC".toUpperCase()+"_"+"INTP6_ACTIVATION_ENABLE",
	"DTCEN1 |= "+"_"+"80"+"_"+"DTC".toUpperCase()+"_"+"KEY_ACTIVATION_ENABLE",
	"DTCEN1 |= "+"_"+"40"+"_"+"DTC".toUpperCase()+"_"+"AD_ACTIVATION_ENABLE",
	"DTCEN1 |= "+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"UART0R_ACTIVATION_ENABLE",
	"DTCEN1 |= "+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"UART0T_ACTIVATION_ENABLE",
	"DTCEN1 |= "+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"UART1R_ACTIVATION_ENABLE",
	"DTCEN1 |= "+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"UART1T_ACTIVATION_ENABLE",
	"DTCEN1 |= "+"_"+"02"+"_"+"DTC".toUpperCase()+"_"+"LIN0R_ACTIVATION_ENABLE",
	"DTCEN1 |= "+"_"+"01"+"_"+"DTC".toUpperCase()+"_"+"LIN0T_ACTIVATION_ENABLE",
	"DTCEN2 |= "+"_"+"80"+"_"+"DTC".toUpperCase()+"_"+"CANR_ACTIVATION_ENABLE",
	"null",
	"DTCEN2 |= "+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"TAU00_ACTIVATION_ENABLE", 
	"DTCEN2 |= "+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"TAU01_ACTIVATION_ENABLE",
	"DTCEN2 |= "+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"TAU02_ACTIVATION_ENABLE",
	"DTCEN2 |= "+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"TAU03_ACTIVATION_ENABLE",
	"DTCEN2 |= "+"_"+"02"+"_"+"DTC".toUpperCase()+"_"+"TAU04_ACTIVATION_ENABLE",
	"DTCEN2 |= "+"_"+"01"+"_"+"DTC".toUpperCase()+"_"+"TAU05_ACTIVATION_ENABLE",
	"DTCEN3 |= "+"_"+"80"+"_"+"DTC".toUpperCase()+"_"+"TAU06_ACTIVATION_ENABLE", 
	"DTCEN3 |= "+"_"+"40"+"_"+"DTC".toUpperCase()+"_"+"TAU07_ACTIVATION_ENABLE",
	"DTCEN3 |= "+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"TMRDA0_ACTIVATION_ENABLE",
	"DTCEN3 |= "+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"TMRDB0_ACTIVATION_ENABLE",
	"DTCEN3 |= "+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"TMRDC0_ACTIVATION_ENABLE",
	"DTCEN3 |= "+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"TMRDD0_ACTIVATION_ENABLE",
	"DTCEN3 |= "+"_"+"02"+"_"+"DTC".toUpperCase()+"_"+"TMRDA1_ACTIVATION_ENABLE",
	"DTCEN3 |= "+"_"+"01"+"_"+"DTC".toUpperCase()+"_"+"TMRDB1_ACTIVATION_ENABLE",
	"DTCEN4 |= "+"_"+"80"+"_"+"DTC".toUpperCase()+"_"+"TMRDC1_ACTIVATION_ENABLE", 
	"DTCEN4 |= "+"_"+"40"+"_"+"DTC".toUpperCase()+"_"+"TMRDD1_ACTIVATION_ENABLE",
	"DTCEN4 |= "+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"TMRJ0_ACTIVATION_ENABLE",
	"DTCEN4 |= "+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"CMP0_ACTIVATION_ENABLE",
	"DTCEN4 |= "+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"TAU10_ACTIVATION_ENABLE",
	"DTCEN4 |= "+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"TAU11_ACTIVATION_ENABLE",
	"DTCEN4 |= "+"_"+"02"+"_"+"DTC".toUpperCase()+"_"+"TAU12_ACTIVATION_ENABLE",
	"DTCEN4 |= "+"_"+"01"+"_"+"DTC".toUpperCase()+"_"+"TAU13_ACTIVATION_ENABLE", 
	"DTCEN5 |= "+"_"+"80"+"_"+"DTC".toUpperCase()+"_"+"LIN1R_ACTIVATION_ENABLE",
	"DTCEN5 |= "+"_"+"40"+"_"+"DTC".toUpperCase()+"_"+"LIN1T_ACTIVATION_ENABLE",
	"DTCEN5 |= "+"_"+"20"+"_"+"DTC".toUpperCase()+"_"+"TAU14_ACTIVATION_ENABLE",
	"DTCEN5 |= "+"_"+"10"+"_"+"DTC".toUpperCase()+"_"+"TAU15_ACTIVATION_ENABLE",
	"DTCEN5 |= "+"_"+"08"+"_"+"DTC".toUpperCase()+"_"+"TAU16_ACTIVATION_ENABLE",
	"DTCEN5 |= "+"_"+"04"+"_"+"DTC".toUpperCase()+"_"+"TAU17_ACTIVATION_ENABLE"
	};

	/**
	 * The 1-based table position as decimal text, or null when the source option is disabled.
	 */
	protected String vectNumstr; 
	protected int channel = 0;
	/**
	 * The id of the selected activation source, kept from the most recent call.
	 */
	String str;
	String strr;

	@Override
	public String getValue() {
		// The actsrc options live on the parent allocatable, not on this one.
		IAllocatableOptionSource sourceparent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		// The Level2 channel text must be a decimal integer; otherwise Integer.parseInt throws
		// NumberFormatException.
		channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));
		int num=0;
		// A disabled option yields null, so the template gets no enable statement for this
		// channel.
		if (sourceparent.getOption("actsrc"+ channel).getEnabled()){
			str = sourceparent.getOption("actsrc"+ channel).getSelection().getId();
	       if (str.contains("itmx")) {
	    	   // The key_ test comes before the last-digit rule, so any itmx id containing key_
	    	   // maps to position 8 whatever its final character.
	    	   if (str.contains("key_")) {
	    		   vectNumstr = "8";
	    	   } else {
	    		   // Only one trailing character is taken, so this branch reaches positions 1 to
	    		   // 9. An id ending in 3 gives index 2, the INTP2 entry.
	    		   vectNumstr = str.substring(str.length() - 1);
	    	   }
			} else if (str.contains("_nim") || str.contains("cmp")){
				// The last two characters must be digits. An id ending in 35 selects index 34, the
				// CMP0 entry.
				vectNumstr = str.substring(str.length() - 2);
			} else {
				// The last two digits are shifted into the table. Values 10 to 14 become positions
				// 9 to 13 (AD through UART1T), and values 23 to 30 become positions 18 to 25
				// (TAU00 through TAU07). For example, 12 gives 11, which is the UART0T entry.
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
			// The minus one converts the 1-based position into an array index. A position above 45
			// or below 1 throws ArrayIndexOutOfBoundsException.
			strr = tagStatItem[Integer.parseInt(vectNumstr)-1];
			return strr;
		} else {
			return null;
		}
	}
}

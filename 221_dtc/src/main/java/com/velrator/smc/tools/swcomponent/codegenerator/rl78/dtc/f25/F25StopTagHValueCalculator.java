/*
 * Builds the C statement that clears DTC activation for the vector picked in a channel's "aHtsrc"
 * option. getValue takes the Level4 channel number, where the start and stop calculators use
 * Level2, and reads option "aHtsrc" plus that number from the allocatable's parent. It turns the
 * selected id into a 1-based vector number, which indexes tagStopItem. Null is returned when the
 * option is disabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F25StopTagHValueCalculator extends AbstractTagValueCalculator
{
	/**
	 * Positions line up with the start table: entry n-1 serves vector n and ANDs DTCEN0 to DTCEN6
	 * with the inverted bit mask, cast to uint8_t, so only that one bit is cleared. Positions 35
	 * and 36 are the text "null".
	 */
	protected String[] tagStopItem =
    {
        "DTCEN0 &= (uint8_t)~_40_DTC_INTP0_ACTIVATION_ENABLE",
        "DTCEN0 &= (uint8_t)~_20_DTC_INTP1_ACTIVATION_ENABLE",
        "DTCEN0 &= (uint8_t)~_10_DTC_INTP2_ACTIVATION_ENABLE",
        "DTCEN0 &= (uint8_t)~_08_DTC_INTP3_ACTIVATION_ENABLE",
        "DTCEN0 &= (uint8_t)~_04_DTC_INTP4_ACTIVATION_ENABLE",
        "DTCEN0 &= (uint8_t)~_02_DTC_INTP5_ACTIVATION_ENABLE",
        "DTCEN0 &= (uint8_t)~_01_DTC_INTP6_ACTIVATION_ENABLE",
        "DTCEN1 &= (uint8_t)~_80_DTC_KEY_ACTIVATION_ENABLE",
        "DTCEN1 &= (uint8_t)~_40_DTC_AD_ACTIVATION_ENABLE",
        "DTCEN1 &= (uint8_t)~_20_DTC_UART0R_ACTIVATION_ENABLE",
        "DTCEN1 &= (uint8_t)~_10_DTC_UART0T_ACTIVATION_ENABLE",
        "DTCEN1 &= (uint8_t)~_08_DTC_UART1R_ACTIVATION_ENABLE",
        "DTCEN1 &= (uint8_t)~_04_DTC_UART1T_ACTIVATION_ENABLE",
        "DTCEN1 &= (uint8_t)~_02_DTC_LIN0R_ACTIVATION_ENABLE",
        "DTCEN1 &= (uint8_t)~_01_DTC_LIN0T_ACTIVATION_ENABLE",
        "DTCEN2 &= (uint8_t)~_80_DTC_CTSUC_ACTIVATION_ENABLE",
        "DTCEN2 &= (uint8_t)~_40_DTC_CTSUM_ACTIVATION_ENABLE",
        "DTCEN2 &= (uint8_t)~_20_DTC_TAU00_ACTIVATION_ENABLE",
        "DTCEN2 &= (uint8_t)~_10_DTC_TAU01_ACTIVATION_ENABLE",
        "DTCEN2 &= (uint8_t)~_08_DTC_TAU02_ACTIVATION_ENABLE",
        "DTCEN2 &= (uint8_t)~_04_DTC_TAU03_ACTIVATION_ENABLE",
        "DTCEN2 &= (uint8_t)~_02_DTC_TAU04_ACTIVATION_ENABLE",
        "DTCEN2 &= (uint8_t)~_01_DTC_TAU05_ACTIVATION_ENABLE",
        "DTCEN3 &= (uint8_t)~_80_DTC_TAU06_ACTIVATION_ENABLE",
        "DTCEN3 &= (uint8_t)~_40_DTC_TAU07_ACTIVATION_ENABLE",
        "DTCEN3 &= (uint8_t)~_20_DTC_TMRDA0_ACTIVATION_ENABLE",
        "DTCEN3 &= (uint8_t)~_10_DTC_TMRDB0_ACTIVATION_ENABLE",
        "DTCEN3 &= (uint8_t)~_08_DTC_TMRDC0_ACTIVATION_ENABLE",
        "DTCEN3 &= (uint8_t)~_04_DTC_TMRDD0_ACTIVATION_ENABLE",
        "DTCEN3 &= (uint8_t)~_02_DTC_TMRDA1_ACTIVATION_ENABLE",
        "DTCEN3 &= (uint8_t)~_01_DTC_TMRDB1_ACTIVATION_ENABLE",
        "DTCEN4 &= (uint8_t)~_80_DTC_TMRDC1_ACTIVATION_ENABLE",
        "DTCEN4 &= (uint8_t)~_40_DTC_TMRDD1_ACTIVATION_ENABLE",
        "DTCEN4 &= (uint8_t)~_20_DTC_TMRJ0_ACTIVATION_ENABLE",
        "null",
        "null",
        "DTCEN4 &= (uint8_t)~_04_DTC_TAU11_ACTIVATION_ENABLE",
        "DTCEN4 &= (uint8_t)~_02_DTC_TAU12_ACTIVATION_ENABLE",
        "DTCEN4 &= (uint8_t)~_01_DTC_TAU13_ACTIVATION_ENABLE",
        "DTCEN5 &= (uint8_t)~_80_DTC_CMP0_ACTIVATION_ENABLE",
        "DTCEN5 &= (uint8_t)~_40_DTC_TAU10_ACTIVATION_ENABLE",
        "DTCEN5 &= (uint8_t)~_20_DTC_TAU14_ACTIVATION_ENABLE",
        "DTCEN5 &= (uint8_t)~_10_DTC_TAU15_ACTIVATION_ENABLE",
        "DTCEN5 &= (uint8_t)~_08_DTC_TAU16_ACTIVATION_ENABLE",
        "DTCEN5 &= (uint8_t)~_04_DTC_TAU17_ACTIVATION_ENABLE",
        "DTCEN5 &= (uint8_t)~_02_DTC_LIN1R_ACTIVATION_ENABLE",
        "DTCEN5 &= (uint8_t)~_01_DTC_LIN1T_ACTIVATION_ENABLE",
        "DTCEN6 &= (uint8_t)~_80_DTC_LIN2R_ACTIVATION_ENABLE",
        "DTCEN6 &= (uint8_t)~_40_DTC_LIN2T_ACTIVATION_ENABLE",
        "DTCEN6 &= (uint8_t)~_20_DTC_CAN0R_ACTIVATION_ENABLE",
        "DTCEN6 &= (uint8_t)~_10_DTC_CAN1R_ACTIVATION_ENABLE"
    };
	
	protected int channel = 0;
    /**
     * Carries the vector number as decimal text from the id parsing to the table lookup.
     */
    protected String vectNumstr;
    String str, stop;

    public String getValue()
    {
        IAllocatableOptionSource sourceparent =
            getTag().getPeers().getAllocatalbe().getParent().getAdapter(
                IAllocatableOptionSource.class);
        // The channel comes from Level4 here; a channel of 2 reads option "aHtsrc2", and a
        // non-numeric channel makes parseInt throw.
        channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level4));
        int num = 0;
        // getEnabled decides whether any statement is produced; the selection is read only when it
        // is true.
        if (sourceparent.getOption("aHtsrc"+channel).getEnabled())
        {
            str = sourceparent.getOption("aHtsrc"+channel).getSelection().getId();
            // For itmx ids, key ids always give vector 8 and the rest give their final character,
            // so these ids reach at most vector 9.
            if (str.contains("itmx"))
            {
                if (str.contains("key_"))
                {
                    vectNumstr = "8";
                }
                else
                {
                	vectNumstr = str.substring(str.length() - 1);
                }
            }
            else if( str.contains("_nim") || str.contains("cmp"))
            {
            	// These two digits are not shifted; an id ending in 47 yields index 46, the LIN1T
            	// line.
            	vectNumstr = str.substring(str.length() - 2);
            }
            else
            {
            	 
                // Two-digit suffixes 10 to 14 lose one and 23 to 30 lose five: 14 gives "13",
                // index 12, UART1T, and 30 gives "25", index 24, TAU07.
                num = Integer.parseInt(str.substring(str.length() - 2));

                  if ((10 <= num) && (num <= 14))
            	 {
            	     vectNumstr = Integer.toString(num - 1);
            	    
            	 }
            	  else if ((23 <= num) && (num <= 30))
            	 {
            	      vectNumstr = Integer.toString(num - 5);
            	    
            	 }
             
            }            

        }
        else
        {
        	vectNumstr = null;//if AHT of this channel is not used, this value shouldn't be set
        }
        if (vectNumstr != null)
        {
        	// Vector n reads entry n-1; vector 8 reads index 7, the KEY clear line. Values outside
        	// 1 to 51 throw ArrayIndexOutOfBoundsException.
        	stop = tagStopItem[Integer.parseInt(vectNumstr) - 1];
            return stop;
        }
        else
        {
            return null;
        }
    }
}

/*
 * Builds the C statement that clears DTC activation for the vector picked in a channel's
 * activation-source option, the counterpart of the start calculator. getValue reads the Level2
 * channel, looks up option "actsrc" plus that number on the allocatable's parent, derives a
 * 1-based vector number from the selected id and returns the matching tagStopItem entry. Null is
 * returned when the option is disabled. It reads the same option with the same rules as the start
 * calculator, and the tables line up, so a channel's stop line clears exactly the bit its start
 * line sets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F25StopTagValueCalculator extends AbstractTagValueCalculator
{    
    /**
     * Entry n-1 serves vector n and clears its bit in DTCEN0 to DTCEN6 by ANDing with the inverted
     * mask cast to uint8_t. Positions 35 and 36 hold the text "null".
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
     * Holds the vector text between its derivation and the lookup; as a field it keeps its value
     * between calls.
     */
    protected String vectNumstr;
    String str, stop;

    public String getValue()
    {
        IAllocatableOptionSource sourceparent =
            getTag().getPeers().getAllocatalbe().getParent().getAdapter(
                IAllocatableOptionSource.class);
        // Channel 5 at Level2 selects option "actsrc5"; a non-numeric channel makes parseInt
        // throw.
        channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));
        int num = 0;
        
        if (sourceparent.getOption("actsrc" + channel).getEnabled())
        {
            str = sourceparent.getOption("actsrc" + channel).getSelection().getId();
            if (str.contains("itmx"))
            {
                if (str.contains("key_"))
                {
                    // Key ids fix the vector at 8, index 7, the KEY line.
                    vectNumstr = "8";
                }
                else
                {
                	// Only the final character is used, so these ids reach vectors 1 to 9; an id
                	// ending in 7 gives index 6, INTP6.
                	vectNumstr = str.substring(str.length() - 1);
                }

            }
            else if (str.contains("_nim") || str.contains("cmp"))
            {
            	// Ids with "_nim" or "cmp" take their last two characters unshifted; a suffix of
            	// 50 gives index 49, the CAN0R line.
            	vectNumstr = str.substring(str.length() - 2);
            }
            else
            {
                // Other ids end in two digits: 10 to 14 map down by one and 23 to 30 by five. A
                // suffix of 11 gives "10", index 9, UART0R; 27 gives "22", index 21, TAU04.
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
        	vectNumstr = null;
        }

        if (vectNumstr != null)
        {
        	// The vector is parsed again and reduced by one; a value outside 1 to 51 throws
        	// ArrayIndexOutOfBoundsException.
        	stop = tagStopItem[Integer.parseInt(vectNumstr) - 1];
            return stop;
        }
        else
        {
            return null;
        }
    }
}

/*
 * Builds the C statement that enables DTC activation for the vector picked in a channel's
 * activation-source option. getValue takes the Level2 channel number and reads option "actsrc"
 * plus that number from the allocatable's parent. It turns the selected id into a 1-based vector
 * number and returns the matching tagStatItem entry, or null when the option is disabled. The
 * vector number passes from the first step to the lookup through the vectNumstr field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F25StartTagValueCalculator extends AbstractTagValueCalculator
{
    /**
     * Entry n-1 serves vector number n, so the 51 entries cover vectors 1 to 51; each ORs one bit,
     * from 80 down to 01, into DTCEN0 to DTCEN6. Positions 35 and 36 hold the text "null", not a
     * Java null, and are returned as that text.
     */
    protected String[] tagStatItem =
        {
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

    protected int channel = 0;
    protected String vectNumstr;
    String str, strr;

    @Override
    public String getValue()
    {
        IAllocatableOptionSource sourceparent =
            getTag().getPeers().getAllocatalbe().getParent().getAdapter(
                IAllocatableOptionSource.class);

        // The Level2 channel must parse as an int or Integer.parseInt throws; channel 3 selects
        // option "actsrc3".
        channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));
        int num = 0;
        
        if (sourceparent.getOption("actsrc" + channel).getEnabled())
        {
            str = sourceparent.getOption("actsrc" + channel).getSelection().getId();
            if (str.contains("itmx"))
            {
                // Key ids map to vector 8, the DTCEN1 _80 KEY entry, whatever their last
                // character.
                if (str.contains("key_"))
                {
                    vectNumstr = "8";
                }
                else
                {
                	// Other itmx ids use only their last character, so they reach vectors 1 to 9;
                	// an id ending in 3 yields index 2, the INTP2 line.
                	vectNumstr = str.substring(str.length() - 1);
                }
            }
            else if (str.contains("_nim") || str.contains("cmp"))
            {
            	// The last two characters are the vector itself; an id ending in 40 yields index
            	// 39, the CMP0 line.
            	vectNumstr = str.substring(str.length() - 2);
            }
            else
            {
           	 
                // Remaining ids end in two digits that are shifted onto the table: 10 to 14 drop
                // by one, 23 to 30 drop by five. So 12 gives "11", index 10, UART0T, and 23 gives
                // "18", index 17, TAU00.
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
        	// The vector text is parsed back and made zero-based; a value outside 1 to 51 throws
        	// ArrayIndexOutOfBoundsException, and a non-digit throws NumberFormatException.
        	strr = tagStatItem[Integer.parseInt(vectNumstr) - 1];
            return strr;
        }
        else
        {

            return null;
        }
    }
}

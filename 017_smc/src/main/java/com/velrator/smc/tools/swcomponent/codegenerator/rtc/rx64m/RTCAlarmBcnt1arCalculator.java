/*
 * Turns the alarm text typed for the alarmValue option into the second-lowest byte of a 32-bit
 * value, written as two uppercase hex digits. The input is parsed as hex when it has a 0x prefix
 * and as decimal otherwise. Input that cannot be parsed or that falls outside 0 to 4294967295 is
 * replaced by 100.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This calculator is used to calculate the value of "bcnt1ar" tag.
 */
public class RTCAlarmBcnt1arCalculator extends AbstractTagValueCalculator {
    /**
     * The fallback of 100 is 00000064 in hex, so this byte comes out as 00 when the input is
     * rejected.
     */
    private static final String DEFAULTVALUE = "100";

    /**
     * Trims the text, then uses Long.decode for 0x or 0X input and parseLong for anything else.
     * Empty text, a bare 0x, or a # prefix throws NumberFormatException, which is caught and
     * turned into 100. A null argument throws NullPointerException at trim.
     */
    private Long verifyInputValue(String strValue)
    {
        String input = strValue.trim();
        
        Long value = null;
        try {
            if (input.startsWith("0x") || input.startsWith("0X")) {
                value = Long.decode(input);
            } else {
                value = Long.parseLong(input);
            }
        } catch (NumberFormatException e) {
            value = Long.parseLong(DEFAULTVALUE);
        }

        return value;
    }
    
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IDynamicItem optAlarmValue = (IDynamicItem) optionSource
        .getOption("alarmValue").getSelection();    //get the alarm parameter
        
        Long bcntarVal = verifyInputValue(optAlarmValue.getInput());
        if (bcntarVal == null) {
            bcntarVal = Long.parseLong(DEFAULTVALUE);
        }
        // The bound is the full 32-bit range rather than the fallback, so values such as -1 or
        // 4294967296 become 100.
        if ((0 > bcntarVal)
                || (Long.parseLong("4294967295") < bcntarVal)) {
            bcntarVal = Long.parseLong(DEFAULTVALUE);
        }
        String bcntar = String.format(Locale.ENGLISH, "%08X", bcntarVal);
        
        // Characters 4 to 6 of the padded text are bits 8 to 15. For example, decimal 300 formats
        // as 0000012C and yields 01.
        return bcntar.substring(4,6);       //return the using bits
    }
}

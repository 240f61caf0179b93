/*
 * Turns the alarm-enable text typed for the alarmEnableValue option into the second-lowest byte of
 * a 32-bit value, written as two uppercase hex digits. The input is parsed as hex when it has a 0x
 * prefix and as decimal otherwise. Input that cannot be parsed, or that falls outside 0 to
 * 4294967295, becomes all ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This calculator is used to calculate the value of "bcnt1aer" tag.
 */
public class RTCAlarmBcnt1aerCalculator extends AbstractTagValueCalculator {
    /**
     * 4294967295 is FFFFFFFF in hex, the largest 32-bit unsigned value. It is both the fallback
     * value and the upper bound.
     */
    private static final String DEFAULTVALUE = "4294967295";

    /**
     * Trims the text, then uses Long.decode for 0x or 0X input and parseLong for anything else.
     * Empty text, a bare 0x, or a # prefix throws NumberFormatException, which is caught and
     * turned into the default. A null argument throws NullPointerException at trim.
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

        IDynamicItem optAlarmEnableValue = (IDynamicItem) optionSource
        .getOption("alarmEnableValue").getSelection();    //get the alarm enable parameter
        
        Long bcntaerVal = verifyInputValue(optAlarmEnableValue.getInput());
        if (bcntaerVal == null) {
            bcntaerVal = Long.parseLong(DEFAULTVALUE);
        }
        // Negative values and anything wider than 32 bits fall back to FFFFFFFF.
        if ((0 > bcntaerVal)
                || (Long.parseLong(DEFAULTVALUE) < bcntaerVal)) {
            bcntaerVal = Long.parseLong(DEFAULTVALUE);
        }
        String bcntaer = String.format(Locale.ENGLISH, "%08X", bcntaerVal);
        
        // Characters 4 to 6 of the padded text are bits 8 to 15. For example, 0x12345678 yields
        // 56, and the default yields FF.
        return bcntaer.substring(4,6);      //return the using bits
    }
}

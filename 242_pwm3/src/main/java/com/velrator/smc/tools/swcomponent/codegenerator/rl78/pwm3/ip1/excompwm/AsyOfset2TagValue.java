/*
 * Produces the tag text for the AsyOfset2 setting. getValue adapts the tag's peers' allocatable to
 * an option source, reads the input item of the AsyOfset2 option, converts it with Long.valueOf
 * and formats it as uppercase hexadecimal padded with zeros to at least four digits, so a value of
 * 255 gives 00FF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class AsyOfset2TagValue extends AbstractTagValueCalculator {

    /**
     * AsyOfset2の値を4桁の16進文字列で返す
     */
    public String getValue() {
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IItem item = source.getOption(ConstantsExComIP1.ASYOFSET2).getItem(ConstantsExComIP1.ITEM_INPUT);

        // Locale.ENGLISH keeps the digits ASCII under any default locale, and a value above 0xFFFF
        // simply gives more than four digits.
        String value = String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));

        return value;
    }
}

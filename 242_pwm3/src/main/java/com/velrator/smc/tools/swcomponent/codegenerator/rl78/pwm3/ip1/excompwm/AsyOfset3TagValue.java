/*
 * Produces the tag text for the AsyOfset3 setting, the same way as for AsyOfset2 but from the
 * AsyOfset3 option. getValue reads that option's input item through the option source adapted from
 * the tag's peers' allocatable and formats it as uppercase hexadecimal padded to at least four
 * digits, so 4096 gives 1000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class AsyOfset3TagValue extends AbstractTagValueCalculator {

    /**
     * AsyOfset3の値を4桁の16進文字列で返す
     */
    public String getValue() {
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IItem item = source.getOption(ConstantsExComIP1.ASYOFSET3).getItem(ConstantsExComIP1.ITEM_INPUT);

        // The %04X width is a minimum only, so values above 0xFFFF come out longer than four
        // digits.
        String value = String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));

        return value;
    }
}

/*
 * Produces the SEG tag value. It returns "1" as soon as one option from SEG00 to SEG39 among the
 * tag's peers exists, is enabled and has the Enable item selected, and "0" otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 *
 * @ClassName: SEGTagValCalculator
 * @Description: Tag value is "1" when any enabled SEG option is set to Enable, otherwise "0".
 */
public class SEGTagValCalculator extends AbstractTagValueCalculator {


    public String getValue() {
        String value = "0";
        IAllocatableOptionSource source = getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        for (int i = 0; i < IP1Constants.SEGSNUM; i++) {
            String input = "SEG" + String.format("%02d", i);
            // Options that are missing or disabled are skipped, so their selection is never read.
            if ( (source.getOption(input) != null)
                    && source.getOption(input).getEnabled()) {
                if (IP1Constants.ITEMENABLE.equals(source.getOption(input).getSelection()
                        .getId())) {
                    value = "1";
                    break;
                }
            }
        }

        return value;
    }
}

/*
 * Emits the TKBO1smoothduty value offset by the pwmDelay value as a hex string of at least four
 * uppercase digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SmoothDuty1ValueTagValue extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource option =  getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);;
        IItem item = option.getOption("TKBO1smoothduty").getItem("input");
        IItem item1 = option.getOption("pwmDelay").getItem("input");
        // The two values are added before formatting, so 499 plus 100 gives 599, printed as 0257.
        // The sum must be an integral type for %X, and sums above 0xFFFF print more than four
        // digits.
        return String.format(Locale.ENGLISH, "%04X",item.getValue()+item1.getValue());	
    }

}

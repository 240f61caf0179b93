/*
 * Reads the TRJ0 count entered as text in the TRJ0value option and renders it as at least four
 * uppercase hex digits for the template tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24TRJ0TagValueCalculator extends AbstractTagValueCalculator {

    public F23F24TRJ0TagValueCalculator() {
        super();
    }

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optTRJ0Value = source.getOption("TRJ0value");
        IDynamicItem itemTRJ0Value = (IDynamicItem)(optTRJ0Value.getItem("TRJ0ValueText"));
        // The text is parsed as a decimal number: "100" yields "0064", and values above 65535
        // produce more than four digits.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemTRJ0Value.getValue()));
    }

}

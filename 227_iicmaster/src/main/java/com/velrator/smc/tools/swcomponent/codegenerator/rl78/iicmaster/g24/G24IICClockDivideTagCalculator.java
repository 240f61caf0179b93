/*
 * Builds the clock-divide tag in the form "_XXXX_SAU_CK0n_FCLK_d". The divider d comes from the
 * "Prescaler" selection id, and the clock number n comes from the "Operation" selection's input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24IICClockDivideTagCalculator extends AbstractTagValueCalculator {
    protected Allocatable allocatabl;

    public G24IICClockDivideTagCalculator() {
        super();
    }

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        // Multiplication binds tighter than <<, so the divider is shifted by 4*n bits. For
        // example, divider 2 with n "1" gives 2 << 4 = 0x20, which produces
        // "_0020_SAU_CK01_FCLK_2".
        String result = "_" + String.format(Locale.ENGLISH, "%04X", getClockDivide(allocatable) << 4 * Integer.parseInt(getClockCk(allocatable)));
        return result + "_SAU_CK0" + getClockCk(allocatable) + "_" + "FCLK_" + getClockDivide(allocatable);
    }

    private int getClockDivide(Allocatable allocatable) {
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optDivide = source.getOption("Prescaler");
        // Strips "FCLK" from the id before parsing it. For example, "FCLK8" gives 8. An id with
        // other text left over throws NumberFormatException.
        return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));

    }

    private String getClockCk(Allocatable allocatable) {
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optSource = source.getOption("Operation");
        // The input text is parsed as an int in getValue, so it must be numeric.
        return optSource.getSelection().getInput();
    }
}

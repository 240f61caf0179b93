/*
 * Builds the clock-divide tag text from the Prescaler selection and the input text of the
 * OperationClock selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class L23CSIClockDivideTagCalculator extends AbstractTagValueCalculator {
    /**
     * {@inheritDoc}
     */
    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        // The divider appears twice, as two-digit hex after the first underscore and as decimal at
        // the end. For selection FCLK10 with operation-clock input "1", the result is
        // _0A_SAU_CK01_FCLK_10.
        String result = "_" + String.format(Locale.ENGLISH, "%02X", getClockDivide(allocatable));
        return result + "_SAU_CK0" + getClockCk(allocatable) + "_FCLK_" + getClockDivide(allocatable);
    }

    private int getClockDivide(final Allocatable allocatable) {
        IAllocatableOptionSource source = allocatable.getAdapter(
                IAllocatableOptionSource.class);

        IOption clockDivision = source.getOption(IP2Constants.OPT_COUNTINGCLOCK);
        // Removes the "FCLK" text and parses the remainder, so ids FCLK0 to FCLK15 give 0 to 15;
        // an id whose remainder is not a decimal number makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(clockDivision.getSelection().getId().replace("FCLK", ""));
    }

    private String getClockCk(final Allocatable allocatable) {
        IAllocatableOptionSource source = allocatable.getAdapter(
                IAllocatableOptionSource.class);
        IOption operationClock = source.getOption(IP2Constants.OPT_OPERATIONCLOCK);
        // Returns the selected item's input text as is; getValue appends it right after _SAU_CK0.
        return operationClock.getSelection().getInput();
    }
}

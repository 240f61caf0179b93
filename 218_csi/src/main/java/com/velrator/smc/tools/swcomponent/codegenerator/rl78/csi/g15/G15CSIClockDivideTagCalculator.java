/*
 * Builds the clock-divide tag text from the selected Prescaler and OperationClock items. The
 * number left after removing "FCLK" from the prescaler id, and the text left after removing "CK"
 * from the clock id, form a hex field plus a symbolic suffix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15CSIClockDivideTagCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {

        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource source =
                allocatable.getAdapter(IAllocatableOptionSource.class);

        IOption clockDivision = source.getOption("Prescaler");
        IOption operationClock = source.getOption("OperationClock");

        int clockDivide = getClockDivide(clockDivision);
        String clockCK = getClockCK(operationClock);

        String hexValue;
        // the prescale value depend on clock
        if (clockCK.equals("0")) {
            hexValue = "_" + String.format(Locale.ENGLISH, "%04X", clockDivide);
        } else {
            hexValue = "_" + String.format(Locale.ENGLISH, "%04X", clockDivide << 4);
        }
        return hexValue + "_SAU_CK0" + clockCK + "_FCLK_" + clockDivide;
    }
    
	/**
	 * Throws NumberFormatException if the id without "FCLK" is not a plain integer.
	 */
	private int getClockDivide(IOption clockDivision) {
		return Integer.parseInt(clockDivision.getSelection().getId()
				.replace("FCLK", ""));
	}
    
    private String getClockCK(IOption operationClock) {
        return operationClock.getSelection().getId().replace("CK", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }
}

package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The clockdivide tag calculator
 * ## the clockdivide tag is made up as "_XXXX_SAU_CK0X_FCLK_Y".
 *
 */
public class G24CSIClockDivideTagCalculator extends AbstractTagValueCalculator {

    /**
     * get the clockdivide tag's value.
     */
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource source = allocatable.getAdapter(
                IAllocatableOptionSource.class);
        IOption clockDivision = source.getOption("Prescaler");
        IOption operationClock = source.getOption("OperationClock");
        // The prescaler id minus "FCLK" must parse as an integer, so "FCLK2" gives 2. Anything
        // else throws NumberFormatException.
        int clockDivide = getClockDivide(clockDivision);
        String clockCK = getClockCK(operationClock);
        String hexValue;
        // Clock 0 keeps the divider in the low nibble, and other clocks shift it by 4. Divider 2
        // gives "_0002" on CK0 and "_0020" on CK1.
        if (clockCK.equals("0")) {
            hexValue = "_"
                    + String.format(Locale.ENGLISH, "%04X", clockDivide);
        } else {
            hexValue = "_"
                    + String.format(Locale.ENGLISH, "%04X", clockDivide << 4);
        }
        // For example, CK1 with FCLK2 yields "_0020_SAU_CK01_FCLK_2".
        return hexValue + "_SAU_CK0" + clockCK
                + "_FCLK_" + clockDivide;
    }

    /**
     * get the clockdivideValue
     * @param clockDivision
     * 			the instance of the Prescaler Option
     * @return
     * 			the value of the prescaler option
     */
    private int getClockDivide(IOption clockDivision) {
        return Integer.parseInt(clockDivision.getSelection().getId().replace(
                "FCLK", ""));
    }

    /**
     * get the clock number of the operation clock
     * @param operationClock
     * 			the instance of the OperationClock Option
     * @return
     * 			the value of the OperationClock Option;
     */
    private String getClockCK(IOption operationClock) {
        // Every "CK" is removed, so "CK1" becomes "1".
        return operationClock.getSelection().getId().replace(
                "CK", "");
    }

}

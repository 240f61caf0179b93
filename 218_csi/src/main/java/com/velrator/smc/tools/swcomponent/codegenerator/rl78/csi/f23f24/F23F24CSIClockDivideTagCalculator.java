/*
 * Builds a clock-divide tag from the "Prescaler" and "OperationClock" selections, in the form "_"
 * + two-digit hex divider + "_SAU_CK0" + operation clock input + "_FCLK_" + decimal divider.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24CSIClockDivideTagCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        // For example, a prescaler id "FCLK4" with operation clock input "0" gives
        // "_04_SAU_CK00_FCLK_4"; the divider is looked up twice, once for each form.
        String result = "_" + String.format(Locale.ENGLISH, "%02X", getClockDivide(allocatable));
        result += "_SAU_CK0" + getClockCk(allocatable) + "_FCLK_" + getClockDivide(allocatable);
        return result;
    }

    private int getClockDivide(Allocatable allocatable) {
        IAllocatableOptionSource source = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        IOption clockDivision = source.getOption("Prescaler");
        // The id must be "FCLK" followed by decimal digits; any other text makes parseInt throw.
        return Integer.parseInt(clockDivision.getSelection().getId().replace("FCLK", ""));
    }
    
    private String getClockCk(Allocatable allocatable) {
        IAllocatableOptionSource source = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        IOption operationClock = source.getOption("OperationClock");
        return operationClock.getSelection().getInput();
    }

}

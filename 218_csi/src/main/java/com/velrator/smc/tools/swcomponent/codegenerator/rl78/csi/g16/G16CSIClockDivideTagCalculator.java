/*
 * Builds a clock-divide tag from two option selections. The number after "FCLK" in the Prescaler
 * id is the divide value, and the digit after "CK" in the OperationClock id chooses the hex nibble
 * that holds it. The tag joins that hex value with a symbolic name that contains the same numbers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16CSIClockDivideTagCalculator extends AbstractTagValueCalculator {

    /**
     * clock_divide_set_g16 [(${Channel.Parent.Option(Prescaler).GetValue("id")} ${Channel.Parent.Option(OperationClock).GetValue("id")}) if ${Channel.Parent.Option(Prescaler)
     * && Channel.Parent.Option(OperationClock)}]
     */
    public String getValue() {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption btClockDivision = source.getOption("Prescaler");
        IOption btOperationClock = source.getOption("OperationClock");
        
        int clockDivide = this.getClockDivide(btClockDivision);
        String clockCK = this.getClockCK(btOperationClock);
        
        String hexValue = "";
        // For CK0 the divide value stays in the low nibble, and for any other clock it moves up
        // four bits: FCLK3 with CK1 gives 3 << 4 = 0x30, so the result is "_0030_SAU_CK01_FCLK_3".
        if(clockCK.equals("0")){
            hexValue = "_" + String.format(Locale.ENGLISH, "%04X", clockDivide );
        } else {
            hexValue = "_" + String.format(Locale.ENGLISH, "%04X", clockDivide << 4);
        }
        
        
       

        return hexValue + "_SAU_CK0" + clockCK + "_FCLK_" + clockDivide; 
    }

    /*
     * get the clock divide
     */
    private int getClockDivide(IOption btClockDivision) {
        String id = btClockDivision.getSelection().getId();
        // Only "FCLK" is removed, so any other non-digit text left in the id makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(id.replace("FCLK", ""));
    }

    /*
     * get the operation Clock
     */
    private String getClockCK(IOption btOperationClock) {
        String id = btOperationClock.getSelection().getId();
        // id = CK0
        return id.replace("CK", "");
    }

}

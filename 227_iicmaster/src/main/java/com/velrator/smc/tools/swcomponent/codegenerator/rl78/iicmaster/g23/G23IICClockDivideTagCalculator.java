/*
 * Builds a clock-setting tag value that combines a hex register code, the CK number and the FCLK
 * divider, read from the "Prescaler" and "Operation" options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23IICClockDivideTagCalculator extends AbstractTagValueCalculator
{

    protected Allocatable allocatabl;

    public String getValue()
    {
        Allocatable allocatable = this.getTag().getPeers()
                .getAllocatalbe();
        // Multiplication binds before the shift, so the divider moves 4 bits per CK number:
        // divider 2 with CK "1" gives 2 << 4 = 0x20, hence "_0020", and the full result is
        // "_0020_SAU_CK01_FCLK_2".
        String result = "_"
                + String.format( Locale.ENGLISH, "%04X", getClockDivide( allocatable ) << 4
                        * Integer.parseInt( getClockCk( allocatable ) ) );

        return result + "_SAU_CK0" + getClockCk( allocatable ) + "_FCLK_" + getClockDivide(
                        allocatable );
    }

    /**
     * Get Clock Divide
     * 
     * @param allocatable
     * @return divide value
     */
    private int getClockDivide( Allocatable allocatable )
    {
        IAllocatableOptionSource source = allocatable
                .getAdapter( IAllocatableOptionSource.class );
        IOption optDivide = source.getOption( "Prescaler" );
        // The selection id with every "FCLK" removed must be a decimal integer, e.g. "FCLK2" gives
        // 2.
        return Integer.parseInt( optDivide.getSelection().getId().replace( "FCLK", "" ) );
    }

    /**
     * Get clock ck
     * 
     * @param allocatable
     * @return ck value
     */
    private String getClockCk( Allocatable allocatable )
    {
        IAllocatableOptionSource source = allocatable
                .getAdapter( IAllocatableOptionSource.class );
        IOption optSource = source.getOption( "Operation" );
        // The selection's input text is returned as given, and getValue also parses it as an
        // integer.
        return optSource.getSelection().getInput();
    }

}

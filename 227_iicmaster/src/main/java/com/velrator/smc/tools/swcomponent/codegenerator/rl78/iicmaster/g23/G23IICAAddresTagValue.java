/*
 * Supplies the code-generation tag value for the IICA address, taken from the "input" item of the
 * allocatable's "address" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23IICAAddresTagValue extends AbstractTagValueCalculator
{

    public String getValue()
    {
        IAllocatableOptionSource source = this.getTag().getPeers()
                .getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
        IItem itemAddressValue = source.getOption( "address" ).getItem("input");
        // The value is written as at least two upper-case hex digits, so 10 gives "0A" and 300
        // gives "12C".
        return String.format( Locale.ENGLISH, "%02X", Long.valueOf( itemAddressValue.getValue() ) );
    }

}

/*
 * Supplies a baud-rate register tag value for the IICA by asking the calculator behind the
 * "transferClock" input item for its register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.IICABaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23IICABaudrateWhTagValue extends AbstractTagValueCalculator
{

    public String getValue()
    {
        IAllocatableOptionSource source = this.getTag().getPeers()
                .getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
        IItem itemBaudrateValue = source.getOption( "transferClock" ).getItem( "input" );
        // The item's IItemValueCalculator adapter must be an IICABaudrateValueCalculator,
        // otherwise the cast throws ClassCastException.
        IICABaudrateValueCalculator calculator = (IICABaudrateValueCalculator) itemBaudrateValue
                .getAdapter( IItemValueCalculator.class );
        // Written as at least two upper-case hex digits, e.g. 5 gives "05".
        return String.format(Locale.ENGLISH, "%02X", calculator.getRegisterDhValue() );
    }

}

package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23IICABaudrateWlTagValue extends AbstractTagValueCalculator
{

    public String getValue()
    {
        IAllocatableOptionSource source = this.getTag().getPeers()
                .getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
        IOption optBaudrateValue = source.getOption( "transferClock" );
        // The cast requires the transferClock input item to be an IDynamicItem.
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem( "input" );
        
        // Unlike the Wh tag, this uses the input item's own long value, written as at
        // least two upper-case hex digits.
        return String.format(Locale.ENGLISH, "%02X", itemBaudrateValue.getValue() );
    }

}

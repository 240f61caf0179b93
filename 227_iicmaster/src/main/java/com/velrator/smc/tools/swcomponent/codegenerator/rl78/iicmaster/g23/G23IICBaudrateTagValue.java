/*
 * Supplies the IIC transfer-rate tag value from the number stored in the "transferRate" option's
 * input item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23IICBaudrateTagValue extends AbstractTagValueCalculator
{

    public String getValue()
    {
        IAllocatableOptionSource source = this.getTag().getPeers()
                .getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
        IOption optBaudrateValue = source.getOption( "transferRate" );
        // The "input" item must be an IDynamicItem, otherwise the cast throws ClassCastException;
        // inputs above 127 give more than four digits, e.g. 255 gives "1FE00".
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem( "input" );
        // The input is shifted left 9 bits and then written as
        // at least four hex digits, e.g. 3 gives "0600".
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue()<<9);
    }

}

/*
 * Picks an interrupt number string from the resource type and level-0 channel in the same way as
 * INTPTICTagValueCalculator, using its own tables. The CSIH values are each two above that class's
 * values (29 becomes 31, for example), and the CSIG values are 57, 225, 328 and 331. Any channel
 * outside "0" to "2" maps to the last entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class INTPTIRETagValueCalculator extends AbstractTagValueCalculator
{
    /**
     * Recomputed on each getValue call: the channel is stored first, and then the chosen setter
     * writes the result.
     */
    private String intterrupttire, channel;

    
    private void setCSIHInterruptNumb()
    {
        if ("0".equalsIgnoreCase(channel))
        {
            intterrupttire = "31";
        }
        else if ("1".equalsIgnoreCase(channel))
        {
            intterrupttire = "118";
        }
        else if ("2".equalsIgnoreCase(channel))
        {
            intterrupttire = "134";
        }
        else
        {
            intterrupttire = "160";
        }
    }

    private void setCSIGInterruptNumb()
    {
        if ("0".equalsIgnoreCase(channel))
        {
            intterrupttire = "57";
        }
        else if ("1".equalsIgnoreCase(channel))
        {
            intterrupttire = "225";
        }
        else if ("2".equalsIgnoreCase(channel))
        {
            intterrupttire = "328";
        }
        else
        {
            intterrupttire = "331";
        }
    }

    public String getValue()
    {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        channel = allocator.getChannelLevel0();
        // Any display name whose digit-stripped form is not "CSIH", ignoring case, uses the CSIG
        // table.
        String resource = allocator.getDisplay().replaceAll("[0-9]", "");
        if (Constants.ITEM_CSIH.equalsIgnoreCase(resource))
        {
            setCSIHInterruptNumb();                 
            
        }
        else
        {
            setCSIGInterruptNumb();           
            
        }
        
            return intterrupttire;
        
    }
}

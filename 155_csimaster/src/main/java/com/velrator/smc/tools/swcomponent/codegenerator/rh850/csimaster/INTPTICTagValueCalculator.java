/*
 * Picks an interrupt number string from the resource type, found by removing digits from the
 * allocator's display name, and the level-0 channel. For example, CSIH channel "2" gives "132" and
 * CSIG channel "1" gives "223". Any channel other than "0", "1" or "2" takes the last branch of
 * its table.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class INTPTICTagValueCalculator extends AbstractTagValueCalculator
{
    /**
     * Scratch state filled on each getValue call: channel first, then the result written by the
     * selected setter.
     */
    private String intterrupttic, channel;

    
    private void setCSIHInterruptNumb()
    {
        if ("0".equalsIgnoreCase(channel))
        {
            intterrupttic = "29";
        }
        else if ("1".equalsIgnoreCase(channel))
        {
            intterrupttic = "116";
        }
        else if ("2".equalsIgnoreCase(channel))
        {
            intterrupttic = "132";
        }
        else
        {
            intterrupttic = "158";
        }
    }

    private void setCSIGInterruptNumb()
    {
        if ("0".equalsIgnoreCase(channel))
        {
            intterrupttic = "27";
        }
        else if ("1".equalsIgnoreCase(channel))
        {
            intterrupttic = "223";
        }
        else if ("2".equalsIgnoreCase(channel))
        {
            intterrupttic = "326";
        }
        else
        {
            intterrupttic = "329";
        }
    }

    public String getValue()
    {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        channel = allocator.getChannelLevel0();
        // Only an exact, case-insensitive "CSIH" chooses the CSIH table; any other display name,
        // not just CSIG, falls to the CSIG table.
        String resource = allocator.getDisplay().replaceAll("[0-9]", "");
        if (Constants.ITEM_CSIH.equalsIgnoreCase(resource))
        {
            setCSIHInterruptNumb();                 
            
        }
        else
        {
            setCSIGInterruptNumb();           
            
        }
        
            return intterrupttic;
        
    }
}

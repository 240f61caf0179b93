/*
 * Computes a tag value that is "Enable" when at least one of pins P60 to P63 in port 6 or P74 to
 * P77 in port 7 is in use and its port's enable checkbox is ticked, and an empty string otherwise.
 * getValue tries the eight pins in a fixed order and stops at the first match. The helper reads
 * the port allocatable that owns the tag and inspects its channel and checkbox children by name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 *  Port CCDE tag calculation .
 *
 */

public class L23PortCCDETagCalculator extends AbstractTagValueCalculator
{

    /**
     * Get Tag value.
     * @return 
            Enable       :use cce if one of the pins is used in port 6 and port 7
            empty string :don't use cce
     * 
     */
    @Override
    public String getValue()
    {
        boolean CCDEEnable;
        // Each later check runs only while no earlier pin has matched, so the order changes how
        // many lookups are done but not the result.
        CCDEEnable = checkOutputCrurrentChildEnable(("PORT6_Chan"),"P63", "6");
        
        if (!CCDEEnable)
        {
            CCDEEnable = checkOutputCrurrentChildEnable(("PORT6_Chan"),"P62", "6");              
        }
        
        if (!CCDEEnable)
        {    
            CCDEEnable = checkOutputCrurrentChildEnable(("PORT6_Chan"),"P61", "6");             
        }

        if (!CCDEEnable)
        {
            CCDEEnable = checkOutputCrurrentChildEnable(("PORT6_Chan"),"P60", "6");              
        }
        
        if (!CCDEEnable)
        {
            CCDEEnable = checkOutputCrurrentChildEnable(("PORT7_Chan"),"P74", "7");              
        }
        
        if (!CCDEEnable)
        {
            CCDEEnable = checkOutputCrurrentChildEnable(("PORT7_Chan"),"P75", "7");             
        }

        if (!CCDEEnable)
        {
            CCDEEnable = checkOutputCrurrentChildEnable(("PORT7_Chan"),"P76", "7");           
        }
        
        if (!CCDEEnable)
        {
            CCDEEnable = checkOutputCrurrentChildEnable(("PORT7_Chan"),"P77", "7");            
        }       
        
      

        if (CCDEEnable)
        {
            return "Enable";
        }
        else
        {
            return "";
        }
    }
    
    /**
     * Check Enable for each port child.
     * @return 
     *         true        :enable cce 
     *         false       :disale cce     
     * 
     */    
    private boolean checkOutputCrurrentChildEnable(String unitName, String itemName, String channelName)
    {
        boolean result = false;
        // Children are found by name on the port allocatable reached through the tag's peers.
        Allocatable portAllocatable = getTag().getPeers().getAllocatalbe();

        // check if unit and item containted
        if (portAllocatable.containsChild(unitName))
        {
            // A missing channel or pin child leaves the result false.
            if (portAllocatable.getChild(unitName).containsChild(itemName))
            {
                // get option, which is use output current
                Allocatable allocatable = portAllocatable.getChild(unitName).getChild(itemName);
                IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
                IOption optUseStatus = options.getOption("UseStatus");
                
                //get port check_box Option
                PortnCheckbox portcheck = (PortnCheckbox)portAllocatable.getChild("PORT" + channelName + "_Check");
                // Reads PortnEnable from the checkbox child of the given channel, for example
                // PORT6_Check for channel 6.
                IAllocatableOptionSource optionsPortcheck = portcheck.getAdapter(IAllocatableOptionSource.class);
                IOption optPortEnable = optionsPortcheck.getOption("PortnEnable");

                // Both conditions must hold: the pin's UseStatus must have something other than
                // Unuse active, and the port checkbox must have Enable active.
                if (!optUseStatus.isActive("Unuse") && optPortEnable.isActive("Enable"))
                {
                    result = true;
                }
            }
        }
        
        return result;        
    }
}

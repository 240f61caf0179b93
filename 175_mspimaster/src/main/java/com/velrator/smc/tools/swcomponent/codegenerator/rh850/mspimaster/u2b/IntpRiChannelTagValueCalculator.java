/*
 * Maps the allocated unit (level 0) and channel (level 1) to a fixed Ri interrupt number text.
 * Only units 0 and 1 with channels 0 to 2 are matched.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpRiChannelTagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {

        Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
        String unit = allocator.getChannelLevel0();
        String channel = allocator.getChannelLevel1();
        // "false" is the result for any pair outside the table, such as unit 2 or channel 3.
        String intterruptri = "false";
        
        // The levels are compared as strings with "0".equals(...), so a null level falls through
        // to "false" and does not throw.
        if("0".equals(unit)){
            if("0".equals(channel)){
                intterruptri = "567";
            }else if("1".equals(channel)){
                intterruptri = "568";
            }else if("2".equals(channel)){
                intterruptri = "569";
            }
        }else if("1".equals(unit)){
            // Each unit 1 number is six higher than the unit 0 number for the same channel, so
            // channel 2 gives 575 where unit 0 gives 569.
            if("0".equals(channel)){
                intterruptri = "573";
            }else if("1".equals(channel)){
                intterruptri = "574";
            }else if("2".equals(channel)){
                intterruptri = "575";
            }
        }
                
        return intterruptri;
    }
}

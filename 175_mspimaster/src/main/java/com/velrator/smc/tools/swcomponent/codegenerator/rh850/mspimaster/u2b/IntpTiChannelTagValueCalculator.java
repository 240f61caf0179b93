/*
 * Maps the allocated unit (level 0) and channel (level 1) to a fixed Ti interrupt number text.
 * Only units 0 and 1 with channels 0 to 2 are matched.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpTiChannelTagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {

        Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
        String unit = allocator.getChannelLevel0();
        String channel = allocator.getChannelLevel1();
        // "false" is the result for any pair outside the table, such as unit 2 or channel 3.
        String intterrupttic = "false";
        
        // The levels are compared as strings with "0".equals(...), so a null level falls through
        // to "false" and does not throw.
        if("0".equals(unit)){
            if("0".equals(channel)){
                // Each number here is three below the Ri channel number for the same pair, so unit
                // 0 channel 0 gives 564 where the Ri lookup gives 567.
                intterrupttic = "564";
            }else if("1".equals(channel)){
                intterrupttic = "565";
            }else if("2".equals(channel)){
                intterrupttic = "566";
            }
        }else if("1".equals(unit)){
            // Each unit 1 number is six higher than the unit 0 number for the same channel, so
            // channel 1 gives 571 where unit 0 gives 565.
            if("0".equals(channel)){
                intterrupttic = "570";
            }else if("1".equals(channel)){
                intterrupttic = "571";
            }else if("2".equals(channel)){
                intterrupttic = "572";
            }
        }
                
        return intterrupttic;
    }
}

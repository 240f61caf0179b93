/*
 * Works out the error interrupt number for the allocated unit from channel level 0 and returns it
 * as decimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpErrTagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {

        Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
        String unit = allocator.getChannelLevel0();
        // The unit text must be an integer, or parseInt throws NumberFormatException.
        int numb = Integer.parseInt(unit);
        int intterruptErr;

        // Units from 7 on use a separate interrupt number range
        if (numb < 7) {
            // Each unit takes four numbers in a row, so unit 2 gives 579 + 8 = 587.
            intterruptErr =  579 + 4 * numb;
        } else {
            // Unit 7 gives 854 and unit 9 gives 862.
            intterruptErr = 854 + 4 * (numb - 7);
        }    
        return String.valueOf(intterruptErr);
    }
}

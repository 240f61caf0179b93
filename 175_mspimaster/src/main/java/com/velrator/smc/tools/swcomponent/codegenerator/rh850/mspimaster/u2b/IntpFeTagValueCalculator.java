/*
 * Works out the Fe interrupt number for the allocated unit from channel level 0 and returns it as
 * decimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpFeTagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {

        Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
        String unit = allocator.getChannelLevel0();
        // The unit text must be an integer, or parseInt throws NumberFormatException.
        int numb = Integer.parseInt(unit);
        int intterruptfe;

        // Units from 7 on use a separate interrupt number range
        if (numb < 7) {
            // Each unit takes four numbers in a row, so unit 3 gives 578 + 12 = 590.
            intterruptfe =  578 + 4 * numb;
        } else {
            // Unit 7 gives 853 and unit 8 gives 857.
            intterruptfe = 853 + 4 * (numb - 7);
        }
    
        return String.valueOf(intterruptfe);
    }
}

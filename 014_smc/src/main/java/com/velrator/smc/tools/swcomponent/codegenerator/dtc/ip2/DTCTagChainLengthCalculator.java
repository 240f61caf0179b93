/*
 * Gives the number of direct children of the owning allocatable as a decimal string, for example
 * "3" for three children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DTCTagChainLengthCalculator  extends AbstractTagValueCalculator {

    public DTCTagChainLengthCalculator() {
    }
    
    @Override
    public String getValue(){
        Allocatable allocator = getTag().getPeers().getAllocatalbe();
        return String.valueOf(allocator.getChildren().size());
    }
    
}

/*
 * Produces "hasTSPMC" when any direct child of the tag's allocatable has a Level1 channel of 1, 5,
 * 6 or 7. Otherwise it produces "".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Iterator;

public class TSPMCisExistCalculator extends AbstractTagValueCalculator {
	
    private boolean getTSPMC(Allocatable child){
        
        String PortNo = child.getChannel(ChannelLevel.Level1);
        
        // Calling equals on the literals makes a null channel simply fail; the match is exact
        // text, so "01" or "14" do not count.
        if("1".equals(PortNo) 
        || "5".equals(PortNo) 
        || "6".equals(PortNo) 
        || "7".equals(PortNo)){
            return true;
        }
        
        return false;
    }
    
    @Override
    public String getValue() {
    	Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
		Iterator<Allocatable> it = allocator.getChildren().iterator();
		
		// Returns at the first matching child; with no children the result is "".
		while (it.hasNext()) {
    	        Allocatable child = it.next();
    	        if (getTSPMC(child)) {
    	            return "hasTSPMC";
    	        }
    	}
    	return "";
    }
}

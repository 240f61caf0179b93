/*
 * Computes an offset literal for a tag from the frame length and frame count options of the tag's
 * allocatable. Lengths up to 8 use the count modulo 4, lengths 9 to 16 use the count modulo 2, and
 * longer lengths give "0U".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RamOffsetTagValue extends AbstractTagValueCalculator {

	/**
	 * Set on every getValue call before the helpers read it.
	 */
	private int count;
	@Override
	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optLength = source.getOption("length");
		IDynamicItem itemValue = (IDynamicItem)optLength.getItem("frame");
		
		IOption optCount = source.getOption("framecount");
		// The long option value is cast to int, so only its low 32 bits are kept.
		count = (int)((IDynamicItem)optCount.getItem("frame")).getValue();
		// For example length 12 with count 3 skips the first test, passes 17 > 12, and returns
		// "2U".
		if(9L > itemValue.getValue()){
			return this.get8bitOffset();
		}else if(17L > itemValue.getValue()){
			return this.get16bitOffset();
		}else{
			return "0U";
		}
	}
	
	/**
	 * Maps count%4 as 0→0, 1→3, 2→2, 3→1, the padding up to a multiple of 4; for example count 5
	 * gives remainder 1 and returns "3U". A negative count gives a negative remainder and falls to
	 * the empty-string default.
	 */
	private String get8bitOffset(){
	    String result = ""; 
	    switch(count%4){
	    case 0:
	    	result = "0U";
	    	break;
	    case 1:
	    	result = "3U";
	    	break;
	    case 2:
	    	result = "2U";
	    	break;
	    case 3:
	    	result = "1U";
	    	break;
	    default:
	    	result = "";
	    }
	    return result;
	}
	
	/**
	 * An even count gives "0U" and an odd count gives "2U"; a negative odd count has remainder -1
	 * and returns an empty string.
	 */
	private String get16bitOffset(){
		String result = "";
		if(count%2 == 0){
			result = "0U";
		}else if(1 == count%2){
			result = "2U";
		}
		return result;
	}
}

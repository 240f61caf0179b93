/*
 * Turns the allocatable's frame length and frame count into a RAM offset tag string. The length
 * picks the 8-bit or 16-bit pattern and the count picks the entry within it. getValue stores the
 * count in a field that both helpers read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class 
RamOffsetTagValue extends AbstractTagValueCalculator 
{

private int count;

@Override
public String getValue() 
{
	
	IAllocatableOptionSource opts = getTag().getPeers().getAllocatalbe().getAdapter( IAllocatableOptionSource.class );

 	IOption Frame = opts.getOption( "length" );
	IDynamicItem frameData = (IDynamicItem)Frame.getItem("frame");


 	IOption framecount = opts.getOption( "framecount" );
 	IDynamicItem frameCount = (IDynamicItem)framecount.getItem("frame");

 	// The count is cast to int and kept in the field that the two helpers read.
 	count =(int)frameCount.getValue();
	
 	// Lengths up to 8 use the 8-bit pattern, lengths 9 to 16 use the 16-bit pattern, and anything
 	// longer gives 0U.
 	if( 9 > frameData.getValue() )
	{
 		return get8bitOffset();
	}
	else if( 17 > frameData.getValue() )
	{
		return get16bitOffset();
	}
	return "0U";
}

private String get8bitOffset()
{
	String result = "";
	
	// The offset cycles with a period of four: count 5 gives 5 % 4 = 1, so 3U, and count 8 gives
	// 0U. A negative count gives a negative remainder and reaches the empty default.
	switch( count % 4 )
	{
	case 0 :
		result = "0U";
		break;
	case 1 :
		result = "3U";
		break;
	case 2 :
		result = "2U";
		break;
	case 3 :
		result = "1U";
		break;
	default :
		result = "";
		break;
	}
	
	return result;
}

private String get16bitOffset()
{
	String result = "";
	
	// Even counts give 0U and odd counts give 2U; count 3 gives 2U. A negative odd count gives a
	// remainder of -1 and matches neither branch, so the result stays empty.
	if( 0 == count % 2 )
	{
		result = "0U";
		
	}
	else if (  1 == count % 2 )
	{
		result = "2U";
	}
		
	return result;
}


}

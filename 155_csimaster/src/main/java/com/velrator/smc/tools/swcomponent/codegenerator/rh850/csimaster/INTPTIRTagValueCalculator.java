/*
 * Picks a fixed per-channel value string for the tag from the allocator's level-0 channel and its
 * display name. getValue first stores the channel in a field and then calls one of two table
 * methods, which read that field and write the result field that getValue returns, so the channel
 * must be set before either table method runs. A display of "CSIH" plus digits uses the first
 * table; any other display uses the second.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class INTPTIRTagValueCalculator extends AbstractTagValueCalculator {
	
	private String intterrupttir;
	private String channel;
	
	/**
	 * Channel "0", "1" and "2" each get their own value; any other channel text, including null,
	 * falls to the last branch.
	 */
	private void setCSIHInterruptNumb()
	{
		if("0".equalsIgnoreCase(channel))
			intterrupttir="30";
		else if("1".equalsIgnoreCase(channel))
			intterrupttir="117";	
		else if("2".equalsIgnoreCase(channel))
			intterrupttir="133";
		else
			intterrupttir="159";	
	}
	
	/**
	 * Same channel rules as the CSIH table but with the second set of values; any channel other
	 * than "0" to "2" gets "330".
	 */
	private void setCSIGInterruptNumb()
	{
		if("0".equalsIgnoreCase(channel))
			intterrupttir="28";
		else if("1".equalsIgnoreCase(channel))
			intterrupttir="224";	
		else if("2".equalsIgnoreCase(channel))
			intterrupttir="327";
		else
			intterrupttir="330";	
	}
	

	public String getValue() {
		
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		channel = allocator.getChannelLevel0();
		
		// Stripping every digit makes "CSIH0" and "CSIH12" both compare as "CSIH"; a display such
		// as "CSIG1" becomes "CSIG" and takes the else branch.
		if("CSIH".equalsIgnoreCase(allocator.getDisplay().replaceAll("[0-9]", "")))
			setCSIHInterruptNumb();
		else
			setCSIGInterruptNumb();
		
		return intterrupttir;
	}

}

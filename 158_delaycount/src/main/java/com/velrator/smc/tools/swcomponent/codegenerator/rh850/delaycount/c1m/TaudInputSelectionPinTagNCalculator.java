/*
 * Computes a pin tag value from the taudinputsel option of the tag's peer allocatable and that
 * allocatable's Level0 channel. TAUD0 selections return the channel unchanged. TAUD1 selections
 * swap it within the pairs 0↔1 and 2↔3. A missing option, any other selection id, or a TAUD1
 * channel outside 0–3 returns an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator 
{
	
	public String getValue() 
	{
		Allocatable allocatalbe = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatalbe
				.getAdapter(IAllocatableOptionSource.class);
		IOption taudinputsel = optionSource
				.getOption("taudinputsel");
		// The empty default is returned whenever no case below assigns a value.
		String pinTagValue = "";
		String channelNo;
		// Read before the option check, but used only when taudinputsel is present.
		channelNo = allocatalbe.getChannel(ChannelLevel.Level0);
		if (taudinputsel != null) 
		{
			String taudinputselid = taudinputsel.getSelection().getId();
			switch (taudinputselid) {
			case "TAUD0I0sel":
			case "TAUD0I1sel":
				
				pinTagValue=channelNo;
				break;
				
			case "TAUD1I0sel":
			case "TAUD1I1sel":
				
				// TAUD1 inputs are wired to the paired neighbouring channel
				if ("0".equals(channelNo)) 
				{
					pinTagValue = "1";
				} 
				else if ("1".equals(channelNo)) 
				{
					pinTagValue = "0";
				}
				else if("2".equals(channelNo))
				{
					pinTagValue="3";
				}
				else if("3".equals(channelNo))
				{
					pinTagValue="2";
				}
				break;
			default:
				break;
			}
		}
		return pinTagValue;
	}
}

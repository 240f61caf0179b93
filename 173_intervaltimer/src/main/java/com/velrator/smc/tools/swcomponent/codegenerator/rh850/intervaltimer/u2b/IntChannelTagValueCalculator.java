/*
 * Computes a tag value from the peer allocatable's unit (Level0) and channel (Level1), both parsed
 * as integers, and returns it as a string. Unit 3 also reads the InterruptNumber option's
 * selection and applies the same formulas as U2BTAUDIntervaltimer.getInterruptChannel, with
 * selections 1 to 3 matching indexes 0 to 2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntChannelTagValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		int iIntChannel = 0;
		IAllocatableOptionSource optionSource = 
			getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		int iTAUDUnitNo = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		int iTAUDChannel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		
		if(iTAUDUnitNo == 0)
		{
			// Unit 0 splits by parity: even channel 6 gives 10+3=13, even channel 8 gives 19+4=23,
			// odd channel 5 gives 320+2=322.
			if(iTAUDChannel%2 == 0)
			{
				if(iTAUDChannel <= 6)
				{
					iIntChannel = 10 + iTAUDChannel / 2;
				}
				else
				{
					iIntChannel = 19 + iTAUDChannel / 2;
				}
			}
			else
			{
				iIntChannel = 320 + (iTAUDChannel-1)/2;
			}
		}
		else if(iTAUDUnitNo == 1)
		{
			iIntChannel = 328 + iTAUDChannel;
		}
		else if(iTAUDUnitNo == 2)
		{
			iIntChannel = 344 + iTAUDChannel;
		}
		else if(iTAUDUnitNo == 3)
		{
			long lITNumberSelectValue = optionSource.getOption("InterruptNumber").getSelection().getValue();
			if(lITNumberSelectValue == 1)
			{
				iIntChannel = 379 + iTAUDChannel;
			}
			else if(lITNumberSelectValue == 2)
			{
				iIntChannel = 505 + iTAUDChannel;
			}
			else if(lITNumberSelectValue == 3)
			{
				if(iTAUDChannel < 12)
				{
					iIntChannel = 793 + iTAUDChannel;
				}
				else
				{
					iIntChannel = 805 + iTAUDChannel;
				}
			}
		}

		// A unit above 3, or a unit-3 selection outside 1 to 3, leaves the value at 0.
		return String.valueOf(iIntChannel);
	}
}

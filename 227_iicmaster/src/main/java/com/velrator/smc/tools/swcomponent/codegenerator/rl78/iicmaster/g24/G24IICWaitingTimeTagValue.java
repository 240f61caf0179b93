/*
 * Computes a tag value like its sibling calculator, but with a factor of 5 instead of 20, still
 * rounding up with a floor of 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G24IICWaitingTimeTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket clockSocket = optionSource.getInputSocket("CountingClock");
		IInputSocket maxSocket = optionSource.getInputSocket("fCLK_MAX");
		double clock = ((Double) clockSocket.getValue()).doubleValue();
		// A zero counting clock falls back to the fCLK_MAX input.
		if(clock == 0)
		{
			clock  = ((Double) maxSocket.getValue()).doubleValue();
		}
		double value = (clock / 1000000 * 5 - 8) / 12;
		if (value > (int) value) value ++;
		// Zero or negative results become 1: a clock of 1000000 gives (5 - 8) / 12 = -0.25,
		// returned as "1".
		if (0.0 >= value) value = 1.0;
		return String.valueOf((int) value);
	}
}

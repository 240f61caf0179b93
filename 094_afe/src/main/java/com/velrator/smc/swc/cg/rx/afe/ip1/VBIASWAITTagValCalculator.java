/*
 * Computes the VBIAS wait register count from the ICLK input socket the same way as the IEXC
 * calculator, but with a factor of 20 instead of 400, and returns it as four uppercase hexadecimal
 * digits.
 */
package com.velrator.smc.swc.cg.rx.afe.ip1;

import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class VBIASWAITTagValCalculator extends AbstractTagValueCalculator {

	protected IOption optEnVBIAS;

	public VBIASWAITTagValCalculator() {
	}

	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
		IInputSocket inputIClock = source.getInputSocket(AFEConstants.INPUT_SOCKET_ICLK);

		// Clock
		optEnVBIAS = source.getOption(AFEConstants.OPT_ENVBIAS);
		double iclk = (double) inputIClock.getValue();
		iclk /= 1000000.0;

		// Calculation
		int regVal = (int)Math.ceil(((20.0*iclk) + 1) / 5.0);

		// Example: 32 MHz gives (640 + 1) / 5 = 128.2, rounded up to 129 and formatted as 0081.
		return String.format(Locale.ENGLISH, "%04X",regVal); //$NON-NLS-1$

	}

}

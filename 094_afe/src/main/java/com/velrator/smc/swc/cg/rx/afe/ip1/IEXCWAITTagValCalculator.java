/*
 * Computes a register count for the IEXC wait from the ICLK input socket and returns it as four
 * uppercase hexadecimal digits.
 */
package com.velrator.smc.swc.cg.rx.afe.ip1;

import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class IEXCWAITTagValCalculator extends AbstractTagValueCalculator {

	protected IOption optEnIEXC;

	public IEXCWAITTagValCalculator() {
	}

	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
		IInputSocket inputIClock = source.getInputSocket(AFEConstants.INPUT_SOCKET_ICLK);

		// Clock
		optEnIEXC = source.getOption(AFEConstants.OPT_ENIEXC);
		double iclk = (double) inputIClock.getValue();
		iclk /= 1000000.0;

		// Calculation
		int regVal = (int)Math.ceil(((400.0*iclk) + 1) / 5.0);

		// regVal is ceil((400 × MHz + 1) / 5). Example: 32 MHz gives 12801 / 5 = 2560.2, rounded
		// up to 2561 and formatted as 0A01. %04X pads short values with zeros but does not shorten
		// longer ones.
		return String.format(Locale.ENGLISH, "%04X",regVal); //$NON-NLS-1$

	}

}

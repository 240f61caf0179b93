/*
 * Computes a noise-filter count tag from two clock sockets and a filter clock option, returned as
 * four uppercase hex digits; getValue re-reads the sockets and option from the tag's peers on
 * every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class GTETRGNFCNTValueCalculator extends AbstractTagValueCalculator {

	private IInputSocket inputClockI;
	private IInputSocket inputClockA;
	private IOption      optNOSFLTCLK;

	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		inputClockI   = source.getInputSocket("CountClockI");
		inputClockA   = source.getInputSocket("CountClockA");
		optNOSFLTCLK  = source.getOption("GPT_NosFltClk");

		double iclk = (Double)inputClockI.getValue();
		double aclk = (Double)inputClockA.getValue();
		// Any selection other than the four listed keeps the divider at 32.
		int aclkdiv = 32;
		if (optNOSFLTCLK.isActive("PclkA")) {
			aclkdiv = 1;
		}
		else if (optNOSFLTCLK.isActive("PclkA2")) {
			aclkdiv = 2;
		}
		else if (optNOSFLTCLK.isActive("PclkA4")) {
			aclkdiv = 4;
		}
		else if (optNOSFLTCLK.isActive("PclkA8")) {
			aclkdiv = 8;
		}
		// noise filter wait count, rounded up in steps of 5
		double fltl = 2 * aclkdiv * (iclk / aclk);
		// Example: iclk 120 MHz, aclk 60 MHz and divider 32 give 128, then ceil(129 / 5) = 26,
		// formatted as 001A.
		fltl = Math.ceil((fltl + 1.0) / 5.0);

		return String.format(Locale.ENGLISH, "%04X", (int)fltl);
	}

}

/*
 * Turns the vddRange input socket's value into a numeric tag string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F22VddTagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputVdd = source.getInputSocket(F22SingleScanADConstants.INPUT_SOCKET_VDD);
		String inputVDDValue = (String) inputVdd.getValue();
		
		// Only the exact string "1.8~5.5" yields "1.8". Any other value, including null, yields
		// "0.0", because String.valueOf on a double always prints a fraction.
		return String.valueOf("1.8~5.5".equals(inputVDDValue) ? 1.8 : 0.0);//$NON-NLS-1$
	}
}

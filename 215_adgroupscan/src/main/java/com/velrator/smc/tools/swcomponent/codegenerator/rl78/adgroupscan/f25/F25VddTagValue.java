/*
 * Turns the selected VDD range from the allocatable's input socket into a numeric string for a
 * code tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F25VddTagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue(){
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputVdd = source.getInputSocket(F25GroupScanADConstants.INPUT_SOCKET_VDD);
		String inputVDDValue = (String)inputVdd.getValue();
		
		// Only the exact string "1.8~5.5" gives "1.8". Any other value, null included, gives
		// "0.0".
		return String.valueOf(
				"1.8~5.5".equals(inputVDDValue) ? 
						1.8 : 0.0
				);
	}
}

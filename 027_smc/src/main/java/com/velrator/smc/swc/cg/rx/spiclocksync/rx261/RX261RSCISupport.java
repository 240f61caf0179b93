/*
 * Decides whether an RX261 RSCI allocator fits the selected filter mode. Any mode containing Slave
 * needs an SS00<channel># pin function in the project's pin info, while all other modes match.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx261;

import com.velrator.smc.swc.cg.rx.spiclocksync.rsci.RSCISupport;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;

import java.util.Map;

public class RX261RSCISupport extends RSCISupport{
	
	@Override
	public boolean isMatch(Allocator allocator,
			Map<String, String> filterSetting){
		String mode = filterSetting.get("Mode");
		if(mode.contains("Slave")){
			// Channel 1, for example, looks up SS001#. A null result means there is no
			// slave-select function, so the slave mode is rejected.
			if(Constants.getPinInfoEntry(allocator.getProject()).getFun("SS00" + allocator.getChannelLevel0() +"#") != null){
				return true;
			}
			return false;
		}
		return true;

	}
}

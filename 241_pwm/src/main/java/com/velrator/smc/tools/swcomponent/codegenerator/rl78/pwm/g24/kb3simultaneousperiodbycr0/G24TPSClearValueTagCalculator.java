/*
 * Works out a tag value from which operation clocks the allocatable's children use. Each child's
 * "operationClock" option records "0" for ck0 and "1" for any other selection in a set. If both
 * clocks are in use, the result is "NoClear", and otherwise it is the one id used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.HashSet;
import java.util.Set;

public class G24TPSClearValueTagCalculator extends AbstractTagValueCalculator {
	/**
	 * Holds the distinct clock ids seen in the current getValue call, so it holds at most two
	 * entries.
	 */
	private Set<String> list = new HashSet<String>() ;

	public G24TPSClearValueTagCalculator() {
	}

	@Override
	public String getValue() {
		String result = "NoClear";
		// The set is a field reused across calls, so it is cleared before each one to drop ids
		// from an earlier evaluation.
		list.clear();
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		for (Allocatable child : allocatable.getChildren()) {
			this.getChildSetting(child); 
		}
		// With three children, two on ck0 and one on ck1, the set is {"0","1"} and "NoClear" is
		// returned. With all children on ck0, "0" is returned.
		if(list.size() == 2){
			return result;
		}else{
			return list.iterator().next();
		}

	}

	private void getChildSetting(Allocatable child) {
		IAllocatableOptionSource options = child
				.getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("operationClock").isActive("ck0")) {
			list.add("0");
		} else {
			list.add("1");
		}
	}
}

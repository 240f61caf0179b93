/*
 * Builds a prescaler macro expression from each child's clock source and operation clock. Each
 * child yields a macro name under key "0" for ck0 or "1" for any other operation clock. getValue
 * joins the ck0 entry then the ck1 entry with " | ". The result is empty if neither is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.HashMap;
import java.util.Map;

public class G24TPSValueTagCalculator extends AbstractTagValueCalculator {
	/**
	 * Holds at most one macro name per operation-clock key. A later child on the same clock
	 * replaces an earlier child's entry.
	 */
	private Map<String, String> macroMap = new HashMap<String, String>();
	/**
	 * Maps a clock-source id to its divider digit, from clk = 0 up to clk32 = 5.
	 */
	private Map<String, String> macroValueMap = new HashMap<String, String>();

	public G24TPSValueTagCalculator(){
		macroValueMap.put("clk", "0");
		macroValueMap.put("clk2", "1");
		macroValueMap.put("clk4", "2");
		macroValueMap.put("clk8", "3");
		macroValueMap.put("clk16", "4");
		macroValueMap.put("clk32", "5");	
	}
	
	/**
	 * The macro map is cleared before each call so that entries from an earlier evaluation are not
	 * carried over. With only a ck1 entry, no separator is added.
	 */
	@Override
	public String getValue() {
		String result = "";
		macroMap.clear();
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		for (Allocatable child : allocatable.getChildren()) {
			this.getChildSetting(child); 
		}
		if(macroMap.containsKey("0")){
			result = macroMap.get("0");
		}
		if(macroMap.containsKey("1")){
			if(!result.isEmpty()){
				result += " | ";
			}
			result += macroMap.get("1");
		}
		return result;
	}

	/**
	 * The digit sits after the "_0" prefix for ck0 and before "0_" for ck1. The clock id without
	 * "clk" is then appended. For example, clk8 on ck0 gives "_03_KB3_CK0_SELECT_FKBKC8". clk4 on
	 * ck1 gives "_20_KB3_CK1_SELECT_FKBKC4". clk on ck0 gives "_00_KB3_CK0_SELECT_FKBKC".
	 */
	private void getChildSetting(Allocatable child) {
		
		IAllocatableOptionSource options = child
				.getAdapter(IAllocatableOptionSource.class);
		
		String dividerId = options.getOption("clockSource").getSelection()
				.getId();
		@SuppressWarnings("unused")
		String dividerValue = macroValueMap.get(dividerId);
		if(options.getOption("operationClock").isActive("ck0")){
			String macroName = "_0" + macroValueMap.get(dividerId) + "_KB3_CK0_SELECT_FKBKC";
			macroMap.put("0", macroName + dividerId.replace("clk", ""));
		}else{
			String macroName = "_" + macroValueMap.get(dividerId) + "0_KB3_CK1_SELECT_FKBKC";
			macroMap.put("1", macroName + dividerId.replace("clk", ""));
		}
	}


}

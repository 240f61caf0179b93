/*
 * Builds a clock-select macro name for the tag from the TKB0 child's clockSource and
 * operationClock options. The clock id picks a digit from the map and also supplies the macro's
 * suffix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.HashMap;
import java.util.Map;

public class G24TPSValueTagCalculator extends AbstractTagValueCalculator {

	private Map<String, String> macroValueMap;




	public G24TPSValueTagCalculator() {
		super();
	

		// Maps each clockSource id to its divider index, from "clk" to 0 up to "clk32" to 5. The
		// map is filled once and only read afterwards.
		macroValueMap = new HashMap<String, String>();
		macroValueMap.put("clk", "0");
		macroValueMap.put("clk2", "1");
		macroValueMap.put("clk4", "2");
		macroValueMap.put("clk8", "3");
		macroValueMap.put("clk16", "4");
		macroValueMap.put("clk32", "5");
	}

	
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatable
				.getChild("TKB0").getAdapter(IAllocatableOptionSource.class);

		String clkId = optionSource.getOption("clockSource").getSelection()
				.getId();

		macroValueMap.get(clkId);

		// Stripping "clk" leaves the divider as the suffix: "clk16" gives "16", and plain "clk"
		// gives an empty suffix.
		String value = clkId.replace("clk", "");
		
		// The digit sits on the right for ck0 and on the left for ck1. For example, "clk4" gives
		// "_02_KB3_CK0_SELECT_FKBKC4" with ck0 and "_20_KB3_CK1_SELECT_FKBKC4" otherwise.
		if(optionSource.getOption("operationClock").isActive("ck0")){
			return "_0"+macroValueMap.get(clkId)+"_KB3_CK0_SELECT_FKBKC"+value;
		}
		
		return "_"+macroValueMap.get(clkId)+"0_KB3_CK1_SELECT_FKBKC"+value;
	}

}

/*
 * Makes a binding condition effective only for listed chip packages and pin counts. parseParameter
 * turns a string such as "FPT##100;144||BGA##272" into a map from package text to pin counts.
 * registerConditionTriggers reads the platform's pin count and PackagePath property.
 * calculateEffective then looks for a key contained in that path whose list holds the pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAUtility;

import java.util.HashMap;
import java.util.Map;

public class ValidInChipBdingCondition extends AbstractComplexCondition {

	/**
	 * "FPT##100;144||BGA##272"
	 */
	private static final String CONDITION_SPLITER = "\\|\\|";
	/**
	 * "FPT##100;144"
	 */
	private static final String CHIP_SPLITER = "##";
	/**
	 * "100;144"
	 */
	private static final String PIN_SPLITER = ";";

	private IPlatform platform;
	private static final int VALID_LENGTH = 2;
	private Map<String, String[]> validConditions = new HashMap<String, String[]>();

	private String packagePath;
	private int pinCount;

	@Override
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		String[] parametersInChips = parameter.split(CONDITION_SPLITER);
		for (int i = 0; i < parametersInChips.length; i++) {
			String parameterInChip = parametersInChips[i];
			String[] values = parameterInChip.trim().split(CHIP_SPLITER);
			// Segments that do not split into exactly two parts, such as "FPT" or "A##1##2", are
			// dropped. A repeated package key replaces its earlier list.
			if (values.length == VALID_LENGTH) {
				validConditions.put(values[0], values[1].trim().split(PIN_SPLITER));
			}
		}
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		if (platform == null) {
			platform = DMAUtility.getPlatform(getAllocatalbe());
		}
		this.pinCount = platform.getPinCount();
		this.packagePath = platform.getProperty("PackagePath");
	}

	protected boolean calculateEffective() {

		// Uses fields set by registerConditionTriggers, so that method must have run. With a path
		// containing "FPT" and pin count 144, the entry FPT -> [100, 144] matches on its second
		// value.
		for (Map.Entry<String, String[]> entrySet : validConditions.entrySet()) {
			if (!packagePath.contains(entrySet.getKey())) {
				continue;
			}
			String[] validPinCounts = entrySet.getValue();
			for (String validPinCount : validPinCounts) {
                 try{
     				// A pin entry that is not an integer, such as "x", throws
     				// NumberFormatException, which is caught so the loop moves on to the next
     				// value.
     				if (Integer.parseInt(validPinCount.trim()) == this.pinCount) {
    					return true;
    				}
                 }catch(NumberFormatException nfe)
                 {
                	 //ignore
                 }
			}
		}
		return false;
	}
}

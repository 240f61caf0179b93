/*
 * Decides whether a setting applies to the current chip by matching the platform's package path
 * and pin count against a parameter list. parseParameter turns the parameter into a map from
 * package-path fragment to pin counts. registerConditionTriggers reads the pin count and package
 * path from the platform, and calculateEffective compares them, so the first two must run before
 * it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

import java.util.HashMap;
import java.util.Map;

public class ValidInChipStingCondition extends AbstractComplexCondition {

	private static final String CONDITION_SPLITER = "\\|\\|"; // $NON-NLS-1$
	private static final String CHIP_SPLITER = "##"; // $NON-NLS-1$
	private static final String PIN_SPLITER = ";"; // $NON-NLS-1$

	private static final int VALID_LENGTH = 2;

	private IPlatform platform;
	private Map<String, String[]> validConditions = new HashMap<>();

	private String packagePath;
	private int pinCount;;

	@Override
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		String[] conditions = parameter.split(CONDITION_SPLITER); // $NON-NLS-1$
		for (int index = 0; index < conditions.length; index++) {
			// For example "AB##100;144 || CD##64" yields AB mapped to [100, 144] and CD mapped to
			// [64]. A part without exactly one "##" is dropped, and a repeated fragment keeps its
			// last pin list.
			String[] chipInfos = conditions[index].trim().split(CHIP_SPLITER); // $NON-NLS-1$
			if (chipInfos.length == VALID_LENGTH) {
				validConditions.put(chipInfos[0], chipInfos[1].trim().split(PIN_SPLITER)); // $NON-NLS-1$
			}
		}
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		if (platform == null) {
			platform = DMAUtility.getPlatform(getAllocatalbe());
		}
		pinCount = platform.getPinCount();
		packagePath = platform.getProperty("PackagePath"); // $NON-NLS-1$
	}

	protected boolean calculateEffective() {
		for (Map.Entry<String, String[]> condition : validConditions.entrySet()) {
			// A fragment matches when it occurs anywhere in the package path, not only when it is
			// the whole path.
			if (!packagePath.contains(condition.getKey())) {
				continue;
			}
			for (String pinCountStr : condition.getValue()) {
				try {
					int parseInt = Integer.parseInt(pinCountStr.trim());
					if (parseInt == pinCount) {
						return true;
					}
				} catch (NumberFormatException e) {
					// entries that are not numbers are skipped
				}
			}
		}
		return false;
	}
}

/*
 * Translates problem types into the marker type ids and integer severities that ProblemInfo stores
 * in each DisplayInfo.
 */
package com.velrator.smc.tools.conflicts.infos;

import com.velrator.smc.service.problem.IProblemType;

public class DecodeInfo {
	
	public static boolean isShowProblem(String code){
		return true;
	}

	/**
	 * Uses IDisplayInfo's 0 to 2 scale, which lines up with IMarker's INFO, WARNING and ERROR
	 * values; for example, a Warning gives 1.
	 */
	public static int getSeverity(IProblemType problemType) {
		switch (problemType.getSeverity()) {
			case Error:
				return 2;
			case Warning:
				return 1;
			case Info:
				return 0;
		}
		return 0;
	}

	public static String getType(IProblemType problemType) {
		switch (problemType.getType()) {
			case Peripheral:
				return IDisplayInfo.MARKER_MODULE_TYPE;
			case Pin:
				return IDisplayInfo.MARKER_PIN_TYPE;
			case Interrupt:
				return IDisplayInfo.MARKER_INTERRUPT_TYPE;
			case Setting:
				return IDisplayInfo.MARKER_SETTING_TYPE;
			case Dependency:
				return IDisplayInfo.MARKER_REQUIREMENT_TYPE;
		}
		// ConflictsView skips rows with a null type when it creates markers.
		return null;

	}
}

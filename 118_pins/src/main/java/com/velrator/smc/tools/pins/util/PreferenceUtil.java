package com.velrator.smc.tools.pins.util;

import com.velrator.smc.issue.EnumErrorType;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.tools.pins.problem.AlternateSWPinConflictProblem;
import com.velrator.smc.tools.pins.problem.BoardMismatchProblem;
import com.velrator.smc.tools.pins.problem.GroupMismatchProblem;
import com.velrator.smc.tools.pins.problem.MissingPinConflictProblem;
import com.velrator.smc.tools.pins.problem.MultiPinConflictProblem;
import com.velrator.smc.tools.pins.problem.PaMissingPinConflictProblem;
import com.velrator.smc.tools.pins.problem.SbdConflictProblem;
import com.velrator.smc.tools.pins.problem.SwMissingPinConflictProblem;

import javafx.scene.paint.Color;

import org.eclipse.core.runtime.Platform;

/**
 * 
 * The preference utility.
 * This provides functions to handle color and severity of problems for Pins.
 * 
 *
 */
public class PreferenceUtil {

	private PreferenceUtil() {
	}

	/**
	 * Convert a string to a color.
	 * (The string must have a format of "X,Y,Z", X is red, Y is green and Z is the blue.)
	 * @param stringColor The given string color.
	 * @return Return with the corresponding JavaFX Color.
	 */
	public static Color stringToColor(String stringColor) {
		// Null or empty input gives null rather than a color, and so does any text that does not
		// split into exactly three parts.
		if (null == stringColor || stringColor.isEmpty()) {
			return null;
		}
		
		// Parts are not trimmed, so "255, 0, 0" fails in Integer.parseInt with
		// NumberFormatException; only "255,0,0" parses.
		String[] rgb = stringColor.split(","); //$NON-NLS-1$
		if(rgb.length != 3) {
			return null;
		}
		
		int r = Integer.parseInt(rgb[0]);
		int g = Integer.parseInt(rgb[1]);
		int b = Integer.parseInt(rgb[2]);
		
		// Each part must be 0 to 255, or Color.rgb throws IllegalArgumentException. Alpha is
		// always fully opaque, so "255,0,0" gives opaque red.
		return Color.rgb(r, g, b, 1.0);
	}

	/**
	 * Get a color by preference ID.
	 * @param prefNameColor The given preference ID.
	 * @return Return with the corresponding color.
	 */
	public static Color getColor(String prefNameColor) {
		// A preference that is not set falls back to "0,0,0", which is black. Null comes back only
		// when an empty value is stored.
		String strColor = Platform.getPreferencesService().getString(
				"com.velrator.smc.prefs", prefNameColor, "0,0,0", null); //$NON-NLS-1$ //$NON-NLS-2$
		if(null == strColor || strColor.isEmpty()) {
			return null;
		}
		return stringToColor(strColor);
	}

	/**
	 * Get problem severity by preference ID.
	 * @param prefNameCheckError The given  preference ID.
	 * @return Return with the corresponding severity.
	 */
	public static IProblemType.Severity getProblemSeverity(String prefNameCheckError) {
		String strError = Platform.getPreferencesService().getString(
				"com.velrator.smc.prefs", prefNameCheckError, "0,0,0", null); //$NON-NLS-1$ //$NON-NLS-2$
		if(null == strError || strError.isEmpty()) {
			return null;
		}
		
		// The stored text must be exactly the name of a Severity constant. Enum.valueOf is
		// case-sensitive and throws IllegalArgumentException on any other text.
		return IProblemType.Severity.valueOf(strError);
	}

	/**
	 * Get remarks (on hover) of the given problem.
	 * The remark will depend on the problem type.
	 * @param problem The given problem.
	 * @return Return with the corresponding message of remarks. 
	 */
	public static String getRemarkByProblemSeverity(IProblem problem) {
		// Problem types not listed below get an empty remark, not null.
		String strRemark = ""; //$NON-NLS-1$
		if (problem instanceof MultiPinConflictProblem) {
			strRemark = EnumErrorType.PIN_PROBLEM_CONFLICT.getRemark();
		} else if (problem instanceof MissingPinConflictProblem) {
			if (problem instanceof PaMissingPinConflictProblem) {
				strRemark = EnumErrorType.PIN_PROBLEM_NO_PA.getRemark();
			} else if (problem instanceof SwMissingPinConflictProblem) {
				strRemark = EnumErrorType.PIN_PROBLEM_NO_SOFTWARE.getRemark();
			} 
		} else if (problem instanceof GroupMismatchProblem) {
			strRemark = EnumErrorType.PIN_PROBLEM_DIFFERENT_GROUP.getRemark();
		} else if (problem instanceof BoardMismatchProblem) {
			strRemark = EnumErrorType.PIN_PROBLEM_BOARD_MISMATCH.getRemark();
		} else if (problem instanceof SbdConflictProblem) {
			// SBD conflicts share the multi-pin conflict remark.
			strRemark = EnumErrorType.PIN_PROBLEM_CONFLICT.getRemark();
		} else if (problem instanceof AlternateSWPinConflictProblem) {
			strRemark = EnumErrorType.PIN_PROBLEM_ALTERNATE_SOFTWARE.getRemark();
		}
		return strRemark;
	}

}

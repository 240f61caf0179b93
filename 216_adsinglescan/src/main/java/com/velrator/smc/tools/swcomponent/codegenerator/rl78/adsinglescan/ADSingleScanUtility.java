/*
 * Static helpers for the single-scan A/D code generator: bundle lookup, version reading and error
 * logging through the Eclipse runtime, platform lookup for an allocatable's project, lenient
 * parsing of decimal and 0x-prefixed numbers, and locale-fixed formatting of doubles. The three
 * *ToString methods pick a fraction-digit count from a unit constant, differ only in rounding
 * mode, and all end in doubleToString.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class ADSingleScanUtility {
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan";

	/**
	 * The UNIT_* values are compared with == in the *ToString methods, so callers must pass one of
	 * these exactly; any other unit gives a scale of 0.
	 */
	public static final long UNIT_1000 = 1000L;
	public static final long UNIT_1000000 = 1000L * 1000L;

	public static final long UNIT_1000000000 = 1000L * 1000L * 1000L;
	private static final int SCALE_3 = 3;
	private static final int SCALE_6 = 6;
	private static final int SCALE_9 = 9;
	private static final String INT_PATTERN = "^\\d+$";
	private static final String DOUBLE_PATTERN = "^\\d+(\\.\\d+)?$";
	private static final String HEX_PATTERN = "^0[xX][0-9a-fA-F]+$";
	private static final int HEX_START_INDEX = 2;
	private static final int HEX_RADIX = 16;

	private ADSingleScanUtility() {

	}

	/**
	 * Resolves the bundle by PLUGINID; getVersion and logException both depend on it.
	 */
	public static Bundle getBundle() {
		return Platform.getBundle(getPluginid());
	}

	/**
	 * Logs at ERROR severity with the exception's message as text and the exception itself
	 * attached.
	 */
	public static void logException(Exception e) {
		Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, getPluginid(), e.getMessage(), e));
	} 
	
	public static String getPluginid(){
		return PLUGINID;
	}

	/**
	 * Keeps only major.minor.micro, so version 1.2.3 with any qualifier yields "1.2.3".
	 */
	public static String getVersion() {
		Version bundleVersion = getBundle().getVersion();
		int major = bundleVersion.getMajor();
		int minor = bundleVersion.getMinor();
		int micro = bundleVersion.getMicro();

		return String.format("%d.%d.%d", major, minor, micro); //$NON-NLS-1$
	}

	/**
	 * Resolves the IPlatform for the project of the allocatable's allocator, via the service entry
	 * the IPlatformService returns for that project.
	 */
	public static IPlatform getPlatform(final Allocatable allocatable) {
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			protected IPlatform operation(IPlatformService service) {
				ISMCProject smcProject = allocatable.getAllocator().getProject();
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}

	/**
	 * Accepts only unsigned decimal or 0x/0X hex after trimming; other text such as "-5" or "1.5"
	 * returns defaultValue without logging. Example: " 0x1F " gives 31. Matching values beyond int
	 * range, such as "99999999999" or "0xFFFFFFFF", make parseInt throw, are logged, and also
	 * return defaultValue.
	 */
	public static int convertToInt(String strValue, int defaultValue) {
		int value = defaultValue;
		if (strValue == null) {
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				// The substring drops the 0x prefix because parseInt with radix 16 does not accept
				// it.
				value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
			} else if (Pattern.matches(INT_PATTERN, valueTemp)) {
				value = Integer.parseInt(valueTemp);
			}
		} catch (NumberFormatException e) {
			logException(e);
		}
		return value;
	}

	/**
	 * Same rules as convertToInt, but a decimal fraction is allowed; signs and exponents fall back
	 * to the default. Hex is parsed as a long and widened, so "0x10" gives 16.0.
	 */
	public static double convertToDouble(String strValue, double defaultValue) {
		double value = defaultValue;
		if (strValue == null) {
			return value;
		} 
		String valueTemp = strValue.trim();
		try {
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				value = Long.parseLong(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
			} else if (Pattern.matches(DOUBLE_PATTERN, valueTemp)) {
				value = Double.parseDouble(valueTemp);
			}
		} catch (NumberFormatException e) {
			logException(e);
		}
		return value;
	}

	/**
	 * Truncating keeps the printed maximum from exceeding the real value: 1.23456789 with
	 * UNIT_1000000 (scale 3) prints "1.234".
	 */
	public static String maxToString(final Double max, long unit) {
		int scale = 0;
		if (unit == UNIT_1000) {
			scale = SCALE_6;
		} else if (unit == UNIT_1000000) {
			scale = SCALE_3;
		} else if (unit == UNIT_1000000000){
			scale = SCALE_9;
		}
		return doubleToString(max, scale, RoundingMode.DOWN);
	}

	/**
	 * Rounding up keeps a positive printed minimum from falling below the real value: 1.23456789
	 * with UNIT_1000000 prints "1.235".
	 */
	public static String minToString(final Double min, long unit) {
		int scale = 0;
		if (unit == UNIT_1000) {
			scale = SCALE_6;
		} else if (unit == UNIT_1000000) {
			scale = SCALE_3;
		} else if (unit == UNIT_1000000000){
			scale = SCALE_9;
		}
		return doubleToString(min, scale, RoundingMode.UP);
	}

	/**
	 * Half-up rounding: 2.0625 with UNIT_1000000 (scale 3) prints "2.063".
	 */
	public static String actualInputToString(final Double actualInput, long unit) {
		int scale = 0;
		if (unit == UNIT_1000) {
			scale = SCALE_6;
		} else if (unit == UNIT_1000000) {
			scale = SCALE_3;
		} else if (unit == UNIT_1000000000){
			scale = SCALE_9;
		}
		return doubleToString(actualInput, scale, RoundingMode.HALF_UP);
	}

	/**
	 * Locale.ENGLISH fixes '.' as the decimal separator, and disabling grouping stops 12345.5 from
	 * printing as "12,345.5". Only the maximum fraction digits are set, so trailing zeros are
	 * dropped: 2.5 at scale 3 prints "2.5", and scale 0 prints a whole number.
	 */
	public static String doubleToString(final Double value, int scale, RoundingMode roundingMode) {
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(scale);
		format.setGroupingUsed(false);
		return format.format(value);
	}
}

package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma;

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

/**
 * Static helpers for DMA code generation. This class cannot be instantiated.
 */
public class DMAUtility {

	/** The unit 1000. */
	private static final long UINT_1000 = 1000;
	/** The unit 1000000. */
	private static final long UNIT_1000000 = 1000000;
	/** The unit 1000000000. */
	private static final long UNIT_1000000000 = 1000000000;
	/** The hex string header. */
	private static final String HEX_HEADER = "0x";
	/** The scale 3. */
	private static final int SCALE_3 = 3;
	/** The scale 6. */
	private static final int SCALE_6 = 6;
	/** The scale 9. */
	private static final int SCALE_9 = 9;
	/** The int numerical value format. */
	private static final String INT_PATTERN = "^\\d+$";
	/** The double numerical format. */
	private static final String DOUBLE_PATTERN = "^\\d+(\\.\\d+)?$";
	/** The hex numerical format. */
	private static final String HEX_PATTERN = "^0[xX][0-9a-fA-F]+$";
	/** The start index of number part. */
	private static final int HEX_START_INDEX = 2;
	/** The hex radix. */
	private static final int HEX_RADIX = 16;

	/**
	 * Instantiates a new DMA utility.
	 */
	private DMAUtility() {
		// Prevent instanced.
	}

	/**
	 * Get the IPlatform of current project.
	 * 
	 * @return - IPlatform;
	 */
	public static IPlatform getPlatform(final Allocatable allocatable) {
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				ISMCProject smcProject = allocatable.getAllocator()
						.getContext().getProject();
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}

	/**
	 * Turn long value to hex string.
	 * 
	 * @param value
	 */
	public static String toHexStr(final long value, final int length) {
		StringBuilder hexStr = new StringBuilder("0x");
		String valueHex = Long.toHexString(value).toUpperCase(Locale.ENGLISH);
		// Pads with leading zeros up to length hex digits and never truncates. For example, 255
		// with length 4 gives "0x00FF". A negative value gives all 16 two's-complement digits.
		for (int index = 0; index < length - valueHex.length(); index++) {
			hexStr.append("0");
		}
		hexStr.append(valueHex);
		return hexStr.toString();
	}


	/**
	 * Converts the specified String to a int, using the default value, if
	 * necessary.
	 * 
	 * @param strValue
	 *            the str
	 * @param defaultValue
	 *            the defaultValue
	 * 
	 * @return the numerical value of the specified String
	 */
	public static int convertToInt(final String strValue,
			final int defaultValue) {
		int value = defaultValue;
		if (strValue == null) {
			return value;
		}
		// Surrounding whitespace is ignored. A sign, an embedded space or any other text matches
		// neither pattern and returns the default without logging.
		String valueTemp = strValue.trim();
		try {
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				// For example, "0x1F" gives 31. "0x80000000" and longer decimals such as
				// "3000000000" overflow int; the error is logged and the default is returned.
				value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX),
						HEX_RADIX);
			} else if (Pattern.matches(INT_PATTERN, valueTemp)) {
				value = Integer.parseInt(valueTemp);
			}
		} catch (NumberFormatException e) {
			DMAPlugin.logException(e);
		}
		return value;
	}

	/**
	 * Converts the specified String to a long, using the default value, if
	 * necessary.
	 * 
	 * @param strValue
	 *            the str
	 * @param defaultValue
	 *            the defaultValue
	 * 
	 * @return the numerical value of the specified String
	 */
	public static long convertToLong(final String strValue, final long defaultValue) {
		long value = defaultValue;
		if (strValue == null) {
			return value;
		}
		// Same rules as convertToInt but with long range. Values above Long.MAX_VALUE are logged
		// and give the default.
		String valueTemp = strValue.trim();
		try {
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				value = Long.parseLong(valueTemp.substring(HEX_START_INDEX),
						HEX_RADIX);
			} else if (Pattern.matches(INT_PATTERN, valueTemp)) {
				value = Long.parseLong(valueTemp);
			}
		} catch (NumberFormatException e) {
			DMAPlugin.logException(e);
		}
		return value;
	}
	
	
	/**
	 * Converts the specified String to a double, using the default value, if
	 * necessary.
	 * 
	 * @param strValue
	 *            the str
	 * @param defaultValue
	 *            the defaultValue
	 * 
	 * @return the numerical value of the specified String
	 */
	public static double convertToDouble(final String strValue, final double defaultValue) {
		double value = defaultValue;
		if (strValue == null) {
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			// A hex string is read as a long and widened to double. Decimals need digits on both
			// sides of any point, so ".5", "-1.0" and "1e3" return the default.
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				value = Long.parseLong(valueTemp.substring(HEX_START_INDEX),
						HEX_RADIX);
			} else if (Pattern.matches(DOUBLE_PATTERN, valueTemp)) {
				value = Double.parseDouble(valueTemp);
			}
		} catch (NumberFormatException e) {
			DMAPlugin.logException(e);
		}
		return value;
	}

	/**
	 * Max Value toString
	 */
	public static String maxToString(Double max, long unit) {
		// Any unit other than the three constants leaves scale 0, so no fraction digits are shown.
		int scale = 0;
		if (unit == UINT_1000) {
			scale = SCALE_6;
		} else if (unit == UNIT_1000000) {
			scale = SCALE_3;
		} else if (unit == UNIT_1000000000) {
			scale = SCALE_9;
		}
		// Rounding toward zero keeps a non-negative shown maximum from exceeding the real value.
		return doubleToString(max, scale, RoundingMode.DOWN);
	}

	/**
	 * Min Value toString
	 */
	public static String minToString(Double min, long unit) {
		int scale = 0;
		if (unit == UINT_1000) {
			scale = SCALE_6;
		} else if (unit == UNIT_1000000) {
			scale = SCALE_3;
		} else if (unit == UNIT_1000000000) {
			scale = SCALE_9;
		}
		// Rounding away from zero keeps a non-negative shown minimum from falling below the real
		// value.
		return doubleToString(min, scale, RoundingMode.UP);
	}

	/**
	 * Actual Input Value toString
	 */
	public static String actualInputToString(Double actualInput, long unit) {
		int scale = 0;
		if (unit == UINT_1000) {
			scale = SCALE_6;
		} else if (unit == UNIT_1000000) {
			scale = SCALE_3;
		} else if (unit == UNIT_1000000000) {
			scale = SCALE_9;
		}
		return doubleToString(actualInput, scale, RoundingMode.HALF_UP);
	}

	/**
	 * Turn double value to string.
	 * 
	 * @param value
	 */
	public static String doubleToString(Double value, int scale,
			RoundingMode roundingMode) {
		// The English locale forces '.' as the decimal separator whatever the default locale is.
		// Without grouping, 1234567 is not printed as "1,234,567". Trailing zeros are dropped, so
		// 1.23456 at scale 3 with DOWN gives "1.234" and 2.0 gives "2".
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(scale);
		format.setGroupingUsed(false);
		return format.format(value);
	}
}

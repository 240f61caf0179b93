/*
 * Looks up the platform of an allocatable's project through a service reader, and turns doubles
 * into English-locale strings. The number of fraction digits follows a unit, and the rounding
 * direction depends on whether the value is a maximum, a minimum or an actual input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Static helpers of the continuous-scan A/D plug-in: platform lookup and unit-based formatting of
 * the maximum, minimum and actual values shown with the input ranges.
 */
public class ADContinuousScanUtility {
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan";

	public static final long UNIT_1000 = 1000L;
	public static final long UNIT_1000000 = 1000L * 1000L;
	public static final long UNIT_1000000000 = 1000L * 1000L * 1000L;
	private static final int SCALE_3 = 3;
	private static final int SCALE_6 = 6;
	private static final int SCALE_9 = 9;

	private ADContinuousScanUtility() {
	}

	public static IPlatform getPlatform(final Allocatable allocatable) {
		// The reader's operation goes from the allocatable's allocator to its project, then to
		// that project's service entry, then to its platform.
		ServiceReader<IPlatformService, IPlatform> platformReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocatable.getAllocator().getProject()).getPlatform();
			}
		};
		return platformReader.run();
	}

	/**
	 * Rounding down keeps a maximum from rising, e.g. 1.23456 with unit 1000000 gives "1.234".
	 */
	public static String maxToString(final Double max, long unit) {
		return doubleToString(max, scale(unit), RoundingMode.DOWN);
	}

	public static String minToString(final Double min, long unit) {
		// Rounding up keeps a minimum from falling, e.g. 1.23401 with unit 1000000 gives "1.235".
		return doubleToString(min, scale(unit), RoundingMode.UP);
	}

	public static String actualInputToString(final Double actualInput, long unit) {
		// Half-up rounding rounds to the nearest digit, e.g. 1.2346 with unit 1000000 gives
		// "1.235".
		return doubleToString(actualInput, scale(unit), RoundingMode.HALF_UP);
	}

	/**
	 * Unit picks the fraction digits: 1000 gives 6, 1000000 gives 3, 1000000000 gives 9, and any
	 * other unit gives 0.
	 */
	private static int scale(long unit) {
		if (unit == UNIT_1000) {
			return SCALE_6;
		} else if (unit == UNIT_1000000) {
			return SCALE_3;
		} else if (unit == UNIT_1000000000) {
			return SCALE_9;
		}
		return 0;
	}

	public static String doubleToString(final Double value, int scale, RoundingMode roundingMode) {
		// Locale.ENGLISH keeps a dot as the decimal sign, and grouping off leaves out thousands
		// separators. Only a maximum digit count is set, so trailing zeros are dropped, e.g.
		// 12345.5 with scale 0 and HALF_UP gives "12346".
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(scale);
		format.setGroupingUsed(false);
		return format.format(value);
	}
}

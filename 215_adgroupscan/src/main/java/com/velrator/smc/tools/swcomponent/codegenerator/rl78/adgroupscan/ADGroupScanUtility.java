/*
 * Static helpers for the RL78 A/D group scan code generator. They locate this plug-in's OSGi
 * bundle, which is used for templates, logging and the version string, and they fetch the
 * project's target platform through the platform service. They also parse user-entered numbers
 * with a fallback value and format doubles for display. Both parsers log any NumberFormatException
 * through logException and then return the default. The three *ToString methods share one
 * unit-to-scale mapping, differ only in rounding mode, and then delegate to doubleToString.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan;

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

public class ADGroupScanUtility {

    /**
     * Symbolic name used by getBundle and in logged statuses; if no installed bundle has this
     * name, Platform.getBundle returns null and every bundle-based method here fails.
     */
    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan";

    /**
     * Unit divisors the *ToString methods recognise; any other unit leaves the scale at 0, so the
     * value is printed with no fraction digits.
     */
    public static final long UNIT_1000 = 1000;
    public static final long UNIT_1000000 = 1_000_000;
    public static final long UNIT_1000000000 = 1_000_000_000;

    /**
     * The *ToString methods map UNIT_1000 to 6 fraction digits, UNIT_1000000 to 3 and
     * UNIT_1000000000 to 9.
     */
    private static final int SCALE_3 = 3;
    private static final int SCALE_6 = 6;
    private static final int SCALE_9 = 9;

    /**
     * Only unsigned digit strings match, so "-5", "+5", "1e3", ".5" or "" keep the default value
     * without any exception being logged.
     */
    private static final String INT_PATTERN = "^\\d+$";
    private static final String DOUBLE_PATTERN = "^\\d+(\\.\\d+)?$";
    /**
     * HEX_START_INDEX skips the "0x" or "0X" prefix, and the remaining digits are parsed in base
     * 16.
     */
    private static final String HEX_PATTERN = "^0[xX][0-9a-fA-F]+$";
    private static final int HEX_START_INDEX = 2;
    private static final int HEX_RADIX = 16;

    /**
     * private constructor
     */
    private ADGroupScanUtility() {
        // do nothing
    }

    public static Bundle getBundle() {
        return Platform.getBundle(getPluginid());
    }

    public static void logException(Exception e) {
        // The status text is the exception's own message, and the exception is attached so its
        // stack trace reaches the platform log.
        Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, getPluginid(), e.getMessage(), e));
    }

    public static String getPluginid() {
        return ADGroupScanUtility.PLUGINID;
    }

    public static String getVersion() {

        String version = null;
        Version bundleVersion = getBundle().getVersion();

        int major = bundleVersion.getMajor();
        int minor = bundleVersion.getMinor();
        int micro = bundleVersion.getMicro();

        // Only major, minor and micro are kept, so a bundle version of 1.2.3.qualifier yields
        // "1.2.3".
        version = String.format("%d.%d.%d", major, minor, micro);

        return version;
    }

    /**
     * Returns platform.
     * 
     * @param allocatable Allocatable
     * @return IPlatform platform
     */
    public static IPlatform getPlatform(Allocatable allocatable) {
        // get platform
        ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                // The project comes from the allocatable's allocator, so the allocatable needs an
                // allocator with a project before this runs.
                ISMCProject smcProject = allocatable.getAllocator().getProject();
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
                return platformServiceEntry.getPlatform();
            }
        };
        return platFormReader.run();
    }

    /**
     * Input is trimmed first: " 0x1F " gives 31 and "42" gives 42, while "4.2" keeps the default.
     * "99999999999" or "0x80000000" matches a pattern but overflows int, so parseInt throws, the
     * exception is logged and the default is returned.
     */
    public static int convertToInt(String strValue, int defaultValue) {
        int value = defaultValue;

        // null -> default value
        if (strValue == null) {
            return value;
        }

        String valueTemp = strValue.trim();
        try {
            if (Pattern.matches(HEX_PATTERN, valueTemp)) {
                // hex -> decimal
                value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
            } else if (Pattern.matches(INT_PATTERN, valueTemp)) {
                // other -> parsed value
                value = Integer.parseInt(valueTemp);
            }
        } catch (NumberFormatException e) {
            // other -> default value
            logException(e);
        }

        return value;
    }

    /**
     * Hex text is parsed as a long and widened, so "0xFF" gives 255.0, and "12.5" gives 12.5. More
     * than 16 hex digits overflow long, so the exception is logged and the default is kept.
     */
    public static double convertToDouble(String strValue, double defaultValue) {
        double value = defaultValue;

        // null -> default value
        if (strValue == null) {
            return value;
        }

        String valueTemp = strValue.trim();
        try {
            if (Pattern.matches(HEX_PATTERN, valueTemp)) {
                // hex -> decimal
                value = Long.parseLong(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
            } else if (Pattern.matches(DOUBLE_PATTERN, valueTemp)) {
                // other -> parsed value
                value = Double.parseDouble(valueTemp);
            }
        } catch (NumberFormatException e) {
            // other -> default value
            logException(e);
        }

        return value;
    }

    /**
     * maximum value的算出
     * 
     * @param max Double
     * @param unit long
     * @return String max value 
     */
    public static String maxToString(Double max, long unit) {
        // DOWN truncates toward zero, so the shown maximum never exceeds max in magnitude: with
        // unit 1000000, 1.23456 becomes "1.234".
        int scale = 0;

        if (unit == UNIT_1000) {
            scale = SCALE_6;
        } else if (unit == UNIT_1000000) {
            scale = SCALE_3;
        } else if (unit == UNIT_1000000000) {
            scale = SCALE_9;
        }

        return doubleToString(max, scale, RoundingMode.DOWN);

    }

    /**
     * @param min Double
     * @param unit long
     * @return String min value.
     */
    public static String minToString(Double min, long unit) {
        // UP rounds away from zero, so a positive minimum is never shown below min: with unit
        // 1000000, 1.23412 becomes "1.235".
        int scale = 0;

        if (unit == UNIT_1000) {
            scale = SCALE_6;
        } else if (unit == UNIT_1000000) {
            scale = SCALE_3;
        } else if (unit == UNIT_1000000000) {
            scale = SCALE_9;
        }

        return doubleToString(min, scale, RoundingMode.UP);

    }

    /**
     * @param actualInput Double
     * @param unit long
     * @return String actual input value
     */
    public static String actualInputToString(Double actualInput, long unit) {
        int scale = 0;

        if (unit == UNIT_1000) {
            scale = SCALE_6;
        } else if (unit == UNIT_1000000) {
            scale = SCALE_3;
        } else if (unit == UNIT_1000000000) {
            scale = SCALE_9;
        }

        // HALF_UP gives ordinary rounding: with unit 1000000, 1.2346 becomes "1.235".
        return doubleToString(actualInput, scale, RoundingMode.HALF_UP);
    }

    /**
     * @param value Double
     * @param scale int
     * @param roundingMode RoundingMode
     * @return String  value
     */
    public static String doubleToString(Double value, int scale, RoundingMode roundingMode) {
        // Locale.ENGLISH fixes '.' as the decimal separator, and with grouping off 1234567.5
        // prints with no commas. Only a maximum fraction count is set, so trailing zeros are
        // dropped: 2.500 with scale 3 prints "2.5".
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(scale);
        format.setGroupingUsed(false);

        return format.format(value);
    }

}

/*
 * Static helpers for the mspislave plugin. getBundle looks up the plugin's OSGi bundle by
 * PLUGINID, and logException writes an error status to that bundle's platform log. convertToInt
 * parses decimal or 0x-prefixed hex text and reports parse failures through logException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave;

import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * All utility method
 * 
 */
public class MSPISlaveUtility
{
    /**
     * Constructor
     */
    private MSPISlaveUtility()
    {
        // Empty the constructor to prevent instances from being created.
    }

    /** Plugin ID */
    private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave";

    /**
     * Matches unsigned decimal digits only, so a sign or inner spaces make convertToInt keep the
     * default.
     */
    private static final String INT_PATTERN = "^\\d+$";

    private static final String HEX_PATTERN = "^0[xX][0-9a-fA-F]+$";

    /**
     * Skips the "0x" or "0X" prefix before parsing with HEX_RADIX.
     */
    private static final int HEX_START_INDEX = 2;

    private static final int HEX_RADIX = 16;
    /**
     * Get bundle
     * 
     * @return
     */
    public static Bundle getBundle()
    {
        return Platform.getBundle(PLUGINID);
    }

    /**
     * logging exception
     * 
     * @param e
     */
    public static void logException(Exception e)
    {
        Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
    }

    /**
     * convert to integer value
     * 
     * @param strValue
     * @param defaultValue default error value
     * @return
     */
    public static int convertToInt(String strValue, int defaultValue)
    {
        // The result falls back to defaultValue for null, for text matching neither pattern, and
        // for values too large for int. For example, "0x1F" gives 31 and " 42 " gives 42 after
        // trimming. "-1" gives the default without logging, while "0xFFFFFFFF" overflows, is
        // logged and gives the default.
        int value = defaultValue;

        if (strValue == null)
            return value;

        String valueTemp = strValue.trim();

        try
        {
            if (Pattern.matches(HEX_PATTERN, valueTemp))
            {
                value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
            }
            else if (Pattern.matches(INT_PATTERN, valueTemp))
            {
                value = Integer.parseInt(valueTemp);
            }
        }
        catch (NumberFormatException e)
        {
            logException(e);
        }

        return value;
    }
}

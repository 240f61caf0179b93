/*
 * Static conversions between setting text and numbers. The convert methods trim the text, accept
 * 0x/0X hex or unsigned digits, and return the caller's default for null, empty, signed or
 * malformed text, logging the error when parsing overflows. The ToString methods turn a unit into
 * a fraction-digit count and format through doubleToString, rounding down for maxima, up for
 * minima and half up for actual values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * @brief OSTM Utility (Data conversion and etc.)
 */
public class OSTMUtil
{
    /**
     * Only these two unit values change the digit count; any other unit gives zero fraction
     * digits.
     */
    private static final int UINT_1000 = 1000;
    private static final int UNIT_1000000 = 1000000;

    private static final int SCALE_3 = 3;
    private static final int SCALE_6 = 6;

    //raw value integer reg exp pattern
    private static final String INT_PATTERN = "^\\d+$"; //$NON-NLS-1$;

    //raw value double reg exp pattern
    private static final String DOUBLE_PATTERN = "^\\d+(\\.\\d+)?$"; //$NON-NLS-1$

    //hex number pattern
    private static final String HEX_PATTERN = "^0[xX][0-9a-fA-F]+$"; //$NON-NLS-1$
    /**
     * Hex parsing skips the two-character 0x prefix and reads the rest in base 16.
     */
    private static final int HEX_START_INDEX = 2;
    private static final int HEX_RADIX = 16;

    private OSTMUtil()
    {
    }

    /**
     * Example: "0x1F" gives 31 and "-5" keeps the default; "0xFFFFFFFF" is above
     * Integer.MAX_VALUE, so parseInt throws, the error is logged and the default is returned.
     */
    public static int convertToInt( String strValue, int defaultValue )
    {
        int value = defaultValue;
        if ( strValue == null )
        {
            return value;
        }

        String valueTemp = strValue.trim();
        try
        {
            if ( Pattern.matches( HEX_PATTERN, valueTemp ) )
            {
                value = Integer.parseInt( valueTemp.substring( HEX_START_INDEX ),
                                          HEX_RADIX );
            }
            else if ( Pattern.matches( INT_PATTERN, valueTemp ) )
            {
                value = Integer.parseInt( valueTemp );
            }
        }
        catch ( NumberFormatException e )
        {
            OSTMPlugin.logException( e );
        }

        return value;
    }

    public static long convertToLong( String strValue, Long defaultValue )
    {
        // The Long default is unboxed here, so it must not be null.
        long value = defaultValue;
        if ( strValue == null )
        {
            return value;
        }
        String valueTemp = strValue.trim();
        try
        {
            if ( Pattern.matches( HEX_PATTERN, valueTemp ) )
            {
                value = Long.parseLong( valueTemp.substring( HEX_START_INDEX ),
                                        HEX_RADIX );
            }
            else if ( Pattern.matches( INT_PATTERN, valueTemp ) )
            {
                value = Long.parseLong( valueTemp );
            }
        }
        catch ( NumberFormatException e )
        {
            OSTMPlugin.logException( e );
        }

        return value;
    }

    /**
     * Accepts one optional fractional part, e.g. "2.5"; signs and exponents keep the default, and
     * hex is parsed as a long then widened to double.
     */
    public static double convertToDouble( String strValue, double defaultValue )
    {
        double value = defaultValue;
        if ( strValue == null )
        {
            return value;
        }

        String valueTemp = strValue.trim();
        try
        {
            if ( Pattern.matches( HEX_PATTERN, valueTemp ) )
            {
                value = Long.parseLong( valueTemp.substring( HEX_START_INDEX ),
                                        HEX_RADIX );
            }
            else if ( Pattern.matches( DOUBLE_PATTERN, valueTemp ) )
            {
                value = Double.parseDouble( valueTemp );
            }
        }
        catch ( NumberFormatException e )
        {
            OSTMPlugin.logException( e );
        }

        return value;
    }

    public static String maxToString( Double max, Double unit )
    {

        int scale = 0;
        // unit is unboxed for the comparison, so a null unit throws. A max of 1.2345678 with unit
        // 1000 keeps six digits rounded down: "1.234567".
        if ( unit == UINT_1000 )
        {
            scale = SCALE_6;
        }
        else if ( unit == UNIT_1000000 )
        {
            scale = SCALE_3;
        }
        return doubleToString( max, scale, RoundingMode.DOWN );
    }

    public static String minToString( Double min, Double unit )
    {
        int scale = 0;
        if ( unit == UINT_1000 )
        {
            scale = SCALE_6;
        }
        else if ( unit == UNIT_1000000 )
        {
            scale = SCALE_3;
        }
        // Rounding away from zero, the same 1.2345678 with unit 1000 gives "1.234568".
        return doubleToString( min, scale, RoundingMode.UP );
    }

    public static String actualInputToString( Double actualInput, Double unit )
    {
        int scale = 0;
        if ( unit == UINT_1000 )
        {
            scale = SCALE_6;
        }
        else if ( unit == UNIT_1000000 )
        {
            scale = SCALE_3;
        }
        // With unit 1000000 (three digits), 1.2346 gives "1.235" and 1.2344 gives "1.234".
        return doubleToString( actualInput, scale, RoundingMode.HALF_UP );
    }

    public static String doubleToString( Double value, int scale, RoundingMode roundingMode )
    {
        // The English locale fixes '.' as the decimal point, grouping is off, and only a maximum
        // digit count is set, so trailing zeros drop: 3.5 at scale 6 gives "3.5", 12.0 at scale 0
        // gives "12".
        NumberFormat formatter = NumberFormat.getInstance( Locale.ENGLISH );
        formatter.setRoundingMode( roundingMode );
        formatter.setMaximumFractionDigits( scale );
        formatter.setGroupingUsed( false );
        return formatter.format( value );
    }

}

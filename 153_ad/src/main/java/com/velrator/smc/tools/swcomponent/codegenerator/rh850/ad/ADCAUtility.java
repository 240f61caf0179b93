/*
 * Static helpers for the A/D code generator: looking up the project's platform through a platform
 * service, parsing decimal or 0x-prefixed hex text into int or double with a fallback default, and
 * formatting limit and input values as plain decimal strings. The three *ToString methods share
 * one unit-to-scale mapping, differ only in rounding mode and all delegate to doubleToString.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad;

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
 * ADCA  type utility class.
 */
public class ADCAUtility {
 
	/*
	 * Private default constructor
	 */
	private ADCAUtility(){
	}
	
	private static final long UINT_1000 = 1000L;//(1000)
	private static final long UNIT_1000000 = 1000000L;//(1000*1000)
	private static final long UNIT_1000000000 = 1000000000L;//(1000*1000*1000)
	
	private static final int SCALE_3 = 3;
	private static final int SCALE_6 = 6;
	private static final int SCALE_9 = 9;
	
	
	//!!!Note:///////////////////////////////////////
	//Hex string must start by '0x' prefix!!!
	//DO NOT remove '^' and '$' in following regex!!!
	private static final String INT_PATTERN = "^\\d+$"; //$NON-NLS-1$
	private static final String DOUBLE_PATTERN = "^\\d+(\\.\\d+)?$"; //$NON-NLS-1$
	private static final String HEX_PATTERN = "^0[xX][0-9a-fA-F]+$"; //$NON-NLS-1$
	
	/**
	 * Index just past the "0x" prefix, so only the hex digits are parsed in base 16.
	 */
	private static final int HEX_START_INDEX = 2;
	private static final int HEX_RADIX = 16;
	/**
	 * Read the platform of the project the allocatable belongs to.
	 */
	public static IPlatform getPlatform(final Allocatable allocatable) {

		// The anonymous reader's operation walks from allocatable to allocator, context and
		// project, then asks the platform service for that project's entry and returns its
		// platform.
		final ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
		IPlatformService.class) {

			@Override
			protected IPlatform operation(final IPlatformService service) {

				ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};

		return platFormReader.run();
	}
	
	/**
	 * Convert a string to integer, if failed, return default value.
	 * 
	 * @param strValue
	 * @param defaultValue
	 * @return
	 */
	public static int convertToInt(String strValue, int defaultValue) {
		// The input is trimmed, tried as hex first and then as unsigned decimal; text matching
		// neither pattern, such as "-5" or "1.5", returns the default without logging, while
		// "0x1F" gives 31.
		int value = defaultValue;
		if (strValue == null){
			return value;
		}
		String valueTemp = strValue.trim();
		
		try {
			if( Pattern.matches(HEX_PATTERN, valueTemp)){
				value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
			}else if ( Pattern.matches(INT_PATTERN, valueTemp)) {
				value = Integer.parseInt(valueTemp);
			}		
		} catch (NumberFormatException e) {
			// Reached when the digits match a pattern but exceed the int range, such as
			// "0xFFFFFFFF"; the exception is logged and the default is returned.
			ADCAPlugin.logException(e);
		}
		return value;
	}
	
	/**
	 * Convert a string to a double value, if failed, return default value.
	 * @param strValue
	 * @param defaultValue
	 * @return
	 */
	public static double convertToDouble (String strValue, double defaultValue) {
		double value = defaultValue;
		if (strValue == null){
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			if( Pattern.matches(HEX_PATTERN, valueTemp)){
				// Hex text is parsed as a long and widened, so "0x10" yields 16.0.
				value = Long.parseLong(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
			}else if ( Pattern.matches(DOUBLE_PATTERN, valueTemp)) {
				// The pattern needs digits on both sides of the point, so "1." or ".5" keep the
				// default.
				value = Double.parseDouble(valueTemp);
			}
		} catch (NumberFormatException e) {
			ADCAPlugin.logException(e);
		}
		return value;
	}
	
	public static String maxToString(Double max, long  unit){
		
		// Only the three unit constants select a nonzero number of fraction digits; any other unit
		// formats the value as a whole number.
		int scale = 0;
		if(unit == ADCAUtility.UINT_1000){
			scale = ADCAUtility.SCALE_6;
		}else if(unit == ADCAUtility.UNIT_1000000){
			scale = ADCAUtility.SCALE_3;
		}else if(unit == ADCAUtility.UNIT_1000000000){
			scale= ADCAUtility.SCALE_9;
		}
		// DOWN truncates, so a maximum is never rounded above its value: 1.23456789 at scale 6
		// gives "1.234567".
		return doubleToString(max, scale, RoundingMode.DOWN);
	}
	
	public static String minToString(Double min, long unit){
		
		int scale = 0;
		if(unit == ADCAUtility.UINT_1000){
			scale = ADCAUtility.SCALE_6;
		}else if(unit == ADCAUtility.UNIT_1000000){
			scale = ADCAUtility.SCALE_3;
		}else if(unit == ADCAUtility.UNIT_1000000000){
			scale= ADCAUtility.SCALE_9;
		}
		// UP rounds away from zero, so a minimum is never rounded below its value: 1.23456789 at
		// scale 6 gives "1.234568".
		return doubleToString(min, scale, RoundingMode.UP);
	}
	
	public static String actualInputToString(Double actualInput, long unit){
		
		int scale = 0;
		if(unit == ADCAUtility.UINT_1000){
			scale = ADCAUtility.SCALE_6;
		}else if(unit == ADCAUtility.UNIT_1000000){
			scale = ADCAUtility.SCALE_3;
		}else if(unit == ADCAUtility.UNIT_1000000000){
			scale= ADCAUtility.SCALE_9;
		}
		// HALF_UP rounds to the nearest digit, with ties going up.
		return doubleToString(actualInput, scale, RoundingMode.HALF_UP);
	}
	
	public static String doubleToString(Double value, int scale, RoundingMode roundingMode )
	{
		// The English locale fixes '.' as the separator, grouping is off so 1234567 prints as
		// "1234567", and trailing zeros are dropped, so 2.50 prints as "2.5".
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(scale);
		format.setGroupingUsed(false);
		return format.format(value);
	}
	
}

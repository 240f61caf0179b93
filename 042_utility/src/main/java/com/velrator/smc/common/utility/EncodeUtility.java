package com.velrator.smc.common.utility;

import java.io.UnsupportedEncodingException;

/**
 * Encode utility
 */
public class EncodeUtility {
	
	/**
	 * BOM character
	 */
	public static final char BOM_CHAR = 65279;
	
	/**
	 * Constructor
	 */
	private EncodeUtility() {
		//do nothing
	}
	
	/**
	 * Change encode
	 * @param input String has been old encode
	 * @param type new encode type
	 * @return  String change encode
	 */
	public static String convert(String input, EncodeType type){
		String output = null;
		String etype = type.getKey();
		// For SYSTEM the file.encoding property is used instead of the name from getKey.
		if (type.equals(EncodeType.SYSTEM)) {
			etype = System.getProperty("file.encoding");
		}
		
		try {
			// Encodes with etype but decodes with the platform default, so the text changes when
			// the two differ. The result is null if etype is unsupported.
			output = new String(input.getBytes(etype));
		} catch (UnsupportedEncodingException e) {
			Activator.logException(e);
		}
		return output;
	}

}

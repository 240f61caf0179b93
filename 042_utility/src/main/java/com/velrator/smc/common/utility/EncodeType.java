package com.velrator.smc.common.utility;

import java.nio.charset.Charset;

/**
 * Encode type
 */
public enum EncodeType {
	
	/**
	 * System default
	 */
	SYSTEM("*"),
	/**
	 * UTF8 with BOM
	 */
	UTF8BOM("UTF-8-BOM"),
	/**
	 * UTF8
	 */
	UTF8("UTF-8"), 
	/**
	 * GB2312
	 */
	GB2312("GB2312"),
	/**
	 * BIG5
	 */
	BIG5("Big5"),
	/**
	 * ISO-8859-1
	 */
	ISO("ISO-8859-1"),
	/**
	 * EUC-JP
	 */
	EUC("EUC-JP"), 
	/**
	 * Shift-JIS
	 */
	SJIS("Shift_JIS"), 
	/**
	 * ASCII
	 */
	ASCII("ASCII"),
	/**
	 * UTF-16LE
	 */
	UTF16LE("UTF-16LE"), 
	/**
	 * UTF-16BE
	 */
	UTF16BE("UTF-16BE"),
	/**
	 * UTF-16
	 */
	UTF16("UTF-16"),
	/**
	 * JIS
	 */
	JIS("ISO-2022-JP");
	
	private String type;
	
	EncodeType(String type){
		this.type = type;
	}
	

	/**
	 * SYSTEM resolves to the JVM default charset each time this is called. The other constants
	 * return their fixed label unchanged.
	 */
	public String getKey(){
		if("*".equals(type)) {
			return Charset.defaultCharset().name();
		}
		return type;
	}
	
}

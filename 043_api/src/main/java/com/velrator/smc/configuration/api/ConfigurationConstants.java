/*
 * Defines string constants used as map keys, grouped under clock, device and project headings; the
 * class holds no state and cannot be instantiated, so every member is reached statically.
 */
package com.velrator.smc.configuration.api;

/**
 * Holds only public static final String fields, so each value is a compile-time constant copied
 * into any class that references it; changing a value needs those classes recompiled.
 */
public class ConfigurationConstants
{
	private ConfigurationConstants ()
	{
		// private constructor to hide implicit public one
	}
	
	// Clock Info
	
	public static final String KEY_CLOCKINFO_VCC = "VCC";
	
	/**
	 * Key values are case-sensitive literals in mixed casing, so a lookup should use the constant
	 * rather than a retyped string.
	 */
	public static final String KEY_CLOCKINFO_SYSCLKSRC = "SysCLKSrc";
	
	public static final String KEY_CLOCKINFO_EXTCLK = "ExtCLK";
	
	public static final String KEY_ClOCKINFO_ICLK = "ICLK";
	
	public static final String KEY_CLOCKINFO_PCLKB = "PCLKB";
	
	public static final String KEY_CLOCKINFO_FCLK = "FCLK";
	
	public static final String KEY_CLOCKINFO_PCLKA = "PCLKA";
	
	public static final String KEY_CLOCKINFO_PCLKC = "PCLKC";
	
	public static final String KEY_CLOCKINFO_PCLKD = "PCLKD";
	
	public static final String KEY_CLOCKINFO_BUSCLK = "BusCLK";
	
	public static final String KEY_CLOCKINFO_SDCLK = "SDCLK";
	
	public static final String KEY_CLOCKINFO_USBCLK = "UsbCLK";
	
	public static final String KEY_CLOCKINFO_CACMAINCLK = "CacMCLK";
	
	public static final String KEY_CLOCKINFO_CACLOCOCLK = "CacLocoCLK";
	
	public static final String KEY_CLOCKINFO_CACHOCOCLK = "CacHocoCLK";
	
	public static final String KEY_CLOCKINFO_CACSUBCLK = "CacSubCLK";
	
	public static final String KEY_CLOCKINFO_CACIWDTCLK = "CacIWDTCLK";
	
	public static final String KEY_CLOCKINFO_RTCCLK = "RtcCLK";
	
	public static final String KEY_CLOCKINFO_LCDCLK = "LcdCLK";
	
	public static final String KEY_CLOCKINFO_SUBCLK = "SubCLK";
	
	public static final String KEY_CLOCKINFO_PLLCLK = "PLLCLK";
	
	public static final String KEY_CLOCKINFO_FIHP = "FIHP";
	
	public static final String KEY_CLOCKINFO_FMAIN = "FMAIN";
	
	public static final String KEY_CLOCKINFO_FIMP = "FIMP";
	
	public static final String KEY_CLOCKINFO_FMXP = "FMXP";
	
	public static final String KEY_CLOCKINFO_FIL = "FIL";
	
	public static final String KEY_CLOCKINFO_FSXL = "FSXL";
	
	public static final String KEY_CLOCKINFO_FSXR = "FSXR";
	
	public static final String KEY_CLOCKINFO_VDD = "VDD";
	
	public static final String KEY_CLOCKINFO_EVDD = "EVDD";
		
	// Device Info
		
	public static final String KEY_DEVICEINFO_SERIES = "Series";
		
	/**
	 * Every key value in this class is distinct from every other, so clock, device and project
	 * keys cannot collide if placed in one map.
	 */
	public static final String KEY_DEVICEINFO_GROUP = "Group";
		
	public static final String KEY_DEVICEINFO_PARTNO = "PartNo";
	
	public static final String KEY_DEVICEINFO_PINCOUNT = "PinCount";
	
	public static final String KEY_DEVICEINFO_BOARD = "Board";
	
	// Project Info
	
	public static final String KEY_PROJECTINFO_SRCGENPATH = "SrcGeneratedPath";	
}

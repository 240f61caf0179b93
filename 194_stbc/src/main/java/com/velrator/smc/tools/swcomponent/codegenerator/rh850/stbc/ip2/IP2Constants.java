/*
 * Holds the string keys and item values for the STBC settings: the setting id, the mode option
 * with its two items, one stop-factor option per wake-up source, one STPMSK option per module
 * mask, and the Enable/Disable item pair. The class holds only constants plus one conversion
 * helper, and it cannot be instantiated. Callers use these strings as option names or values, so
 * each value must stay identical to the key it is matched against. Changing a value, even its case
 * or prefix, breaks that match while the Java name stays the same.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2;

public final class IP2Constants {

	/**
	 * The constructor is private and throws, so neither ordinary code nor reflective access can
	 * create an instance; the class is used only through its static members.
	 */
	private IP2Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}

	/**
	 * Setting id returned by AbstractSTBC.getSettingId; its value is the same text as this
	 * package's name.
	 */
	public static final String IP2STBC = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2";
	/****** STBC Mode Setting option ****** */
	public static final String OPTION_STBCMODE = "STBCMode";
	/**
	 * Item values for the OPTION_STBCMODE option, which selects between these two modes.
	 */
	public static final String ITEM_STOPMODE = "stop";
	public static final String ITEM_DEEPSTOPMODE = "deepStop";
	
	/******* Stop Factor Option *******/
	
	public static final String OPTION_TNMI = "TNMI";
	/**
	 * Stop-factor option keys, one per source, running INTP0 through INTP39 after TNMI; here the
	 * value equals the constant name without the OPTION_ prefix.
	 */
	public static final String OPTION_INTP0 = "INTP0";
	public static final String OPTION_INTP1 = "INTP1";
	public static final String OPTION_INTP2 = "INTP2";
	public static final String OPTION_INTP3 = "INTP3";
	public static final String OPTION_INTP4 = "INTP4";
	public static final String OPTION_INTP5 = "INTP5";
	public static final String OPTION_INTP6 = "INTP6";
	public static final String OPTION_INTP7 = "INTP7";
	public static final String OPTION_INTP8 = "INTP8";
	public static final String OPTION_INTP9 = "INTP9";
	public static final String OPTION_INTP10 = "INTP10";
	public static final String OPTION_INTP11 = "INTP11";
	public static final String OPTION_INTP12 = "INTP12";
	public static final String OPTION_INTP13 = "INTP13";
	public static final String OPTION_INTP14 = "INTP14";
	public static final String OPTION_INTP15 = "INTP15";
	public static final String OPTION_INTP16 = "INTP16";
	public static final String OPTION_INTP17 = "INTP17";
	public static final String OPTION_INTP18 = "INTP18";
	public static final String OPTION_INTP19 = "INTP19";
	public static final String OPTION_INTP20 = "INTP20";
	public static final String OPTION_INTP21 = "INTP21";				
	public static final String OPTION_INTP22 = "INTP22";
	public static final String OPTION_INTP23 = "INTP23";			
	public static final String OPTION_INTP24 = "INTP24";		
	public static final String OPTION_INTP25 = "INTP25";			
	public static final String OPTION_INTP26 = "INTP26";			
	public static final String OPTION_INTP27 = "INTP27";			
	public static final String OPTION_INTP28 = "INTP28";			
	public static final String OPTION_INTP29 = "INTP29";			
	public static final String OPTION_INTP30 = "INTP30";			
	public static final String OPTION_INTP31 = "INTP31";			
	public static final String OPTION_INTP32 = "INTP32";
	public static final String OPTION_INTP33 = "INTP33";			
	public static final String OPTION_INTP34 = "INTP34";			
	public static final String OPTION_INTP35 = "INTP35";			
	public static final String OPTION_INTP36 = "INTP36";			
	public static final String OPTION_INTP37 = "INTP37";			
	public static final String OPTION_INTP38 = "INTP38";			
	public static final String OPTION_INTP39 = "INTP39";						
	/**
	 * OPTION_INTWDTAWO keeps its value equal to its name, and the TAUJ3 group below does the same.
	 */
	public static final String OPTION_INTWDTAWO = "INTWDTAWO";			
	public static final String OPTION_INTTAUJ3I0 = "INTTAUJ3I0";		
	public static final String OPTION_INTTAUJ3I1 = "INTTAUJ3I1";		
	public static final String OPTION_INTTAUJ3I2 = "INTTAUJ3I2";		
	public static final String OPTION_INTTAUJ3I3 = "INTTAUJ3I3";			
	/**
	 * From here through OPTION_INTRTCA0R, the value carries an f1 prefix that the constant name
	 * lacks. Code matching by value must therefore use the constant rather than build the key from
	 * the name.
	 */
	public static final String OPTION_INTTAUJ2I0 = "f1INTTAUJ2I0";		
	public static final String OPTION_INTTAUJ2I1 = "f1INTTAUJ2I1";		
	public static final String OPTION_INTTAUJ2I2 = "f1INTTAUJ2I2";		
	public static final String OPTION_INTTAUJ2I3 = "f1INTTAUJ2I3";		
	public static final String OPTION_INTRTCA01S = "f1INTRTCA01S";		
	public static final String OPTION_INTRTCA0AL = "f1INTRTCA0AL";			
	public static final String OPTION_INTRTCA0R = "f1INTRTCA0R";		
	/**
	 * CAN receive keys come in two runs, each opened by its own INTRCANGRECC entry: channels 0 to
	 * 7 follow GRECC0, and channels 8 to 15 follow GRECC1.
	 */
	public static final String OPTION_INTRCANGRECC0 = "INTRCANGRECC0";		
	public static final String OPTION_INTRCAN0REC = "INTRCAN0REC";		
	public static final String OPTION_INTRCAN1REC = "INTRCAN1REC";		
	public static final String OPTION_INTRCAN2REC = "INTRCAN2REC";		
	public static final String OPTION_INTRCAN3REC = "INTRCAN3REC";		
	public static final String OPTION_INTRCAN4REC = "INTRCAN4REC";		
	public static final String OPTION_INTRCAN5REC = "INTRCAN5REC";		
	public static final String OPTION_INTRCAN6REC = "INTRCAN6REC";			
	public static final String OPTION_INTRCAN7REC = "INTRCAN7REC";		
	public static final String OPTION_INTRCANGRECC1 = "INTRCANGRECC1";		
	public static final String OPTION_INTRCAN8REC = "INTRCAN8REC";	
	public static final String OPTION_INTRCAN9REC = "INTRCAN9REC";		
	public static final String OPTION_INTRCAN10REC = "INTRCAN10REC";		
	public static final String OPTION_INTRCAN11REC = "INTRCAN11REC";		
	public static final String OPTION_INTRCAN12REC = "INTRCAN12REC";		
	public static final String OPTION_INTRCAN13REC = "INTRCAN13REC";		
	public static final String OPTION_INTRCAN14REC = "INTRCAN14REC";			
	public static final String OPTION_INTRCAN15REC = "INTRCAN15REC";		
	/**
	 * The remaining stop-factor keys are WUTRG, DCUTDI, ADC2 and RLIN3 channels 0 to 23. Each
	 * again uses the constant name without OPTION_ as its value.
	 */
	public static final String OPTION_WUTRG0 = "WUTRG0";		
	public static final String OPTION_WUTRG1 = "WUTRG1";		
	public static final String OPTION_INTDCUTDI = "INTDCUTDI";		
	public static final String OPTION_INTADC2I0 = "INTADC2I0";		
	public static final String OPTION_INTADC2I1 = "INTADC2I1";			
	public static final String OPTION_INTADC2I2 = "INTADC2I2";		
	public static final String OPTION_INTADC2I3 = "INTADC2I3";		
	public static final String OPTION_INTADC2I4 = "INTADC2I4";	
	public static final String OPTION_INTRLIN30 = "INTRLIN30";			
	public static final String OPTION_INTRLIN31 = "INTRLIN31";		
	public static final String OPTION_INTRLIN32 = "INTRLIN32";
	public static final String OPTION_INTRLIN33 = "INTRLIN33";			
	public static final String OPTION_INTRLIN34 = "INTRLIN34";		
	public static final String OPTION_INTRLIN35 = "INTRLIN35";
	public static final String OPTION_INTRLIN36 = "INTRLIN36";
	public static final String OPTION_INTRLIN37 = "INTRLIN37";
	public static final String OPTION_INTRLIN38 = "INTRLIN38";			
	public static final String OPTION_INTRLIN39 = "INTRLIN39";		
	public static final String OPTION_INTRLIN310 = "INTRLIN310";
	public static final String OPTION_INTRLIN311 = "INTRLIN311";
	public static final String OPTION_INTRLIN312 = "INTRLIN312";
	public static final String OPTION_INTRLIN313 = "INTRLIN313";
	public static final String OPTION_INTRLIN314 = "INTRLIN314";		
	public static final String OPTION_INTRLIN315 = "INTRLIN315";			
	public static final String OPTION_INTRLIN316 = "INTRLIN316";		
	public static final String OPTION_INTRLIN317 = "INTRLIN317";
	public static final String OPTION_INTRLIN318 = "INTRLIN318";		
	public static final String OPTION_INTRLIN319 = "INTRLIN319";		
	public static final String OPTION_INTRLIN320 = "INTRLIN320";		
	public static final String OPTION_INTRLIN321 = "INTRLIN321";		
	public static final String OPTION_INTRLIN322 = "INTRLIN322";		
	public static final String OPTION_INTRLIN323 = "INTRLIN323";
	

	/**
	 * Module-mask options: unlike the stop factors, each value carries an STPMSK_ prefix, while
	 * the Java name uses OPTION_MSK_.
	 */
	public static final String OPTION_MSK_RSCFD = "STPMSK_RSCFD";
	public static final String OPTION_MSK_RSENT = "STPMSK_RSENT";
	public static final String OPTION_MSK_MSPI = "STPMSK_MSPI";
	public static final String OPTION_MSK_RLIN3 = "STPMSK_RLIN3";
	
	public static final String OPTION_MSK_ADCISO = "STPMSK_ADCISO";
	public static final String OPTION_MSK_CXPI = "STPMSK_CXPI";		
	public static final String OPTION_MSK_EMMC = "STPMSK_EMMC";
	public static final String OPTION_MSK_ENCA = "STPMSK_ENCA";
	public static final String OPTION_MSK_PSI5 = "STPMSK_PSI5";	
	public static final String OPTION_MSK_PSI5S = "STPMSK_PSI5S";
	public static final String OPTION_MSK_PWMD = "STPMSK_PWMD";
	public static final String OPTION_MSK_RHSIF = "STPMSK_RHSIF";	
	public static final String OPTION_MSK_RIIC = "STPMSK_RIIC";
	public static final String OPTION_MSK_SCI3 = "STPMSK_SCI3";
	public static final String OPTION_MSK_SFMA = "STPMSK_SFMA";		
	public static final String OPTION_MSK_TAPA = "STPMSK_TAPA";	
	public static final String OPTION_MSK_TAUD = "STPMSK_TAUD";
	public static final String OPTION_MSK_TAUJISO = "STPMSK_TAUJISO";
	public static final String OPTION_MSK_TPBA = "STPMSK_TPBA";			
	public static final String OPTION_MSK_TSG3 = "STPMSK_TSG3";	
	public static final String OPTION_MSK_WDTISO = "STPMSK_WDTISO";	
	public static final String OPTION_MSK_OSTM = "STPMSK_OSTM";
	public static final String OPTION_MSK_ADCAWO = "STPMSK_ADCAWO";
	public static final String OPTION_MSK_RTC = "STPMSK_RTC";		
	public static final String OPTION_MSK_TAUJAWO = "STPMSK_TAUJAWO";		
	public static final String OPTION_MSK_WDTAWO = "STPMSK_WDTAWO";	
	
	/*item*/
	public static final String ITEM_ENABLE = "Enable";
	/**
	 * Item values for on/off options; bool2String produces exactly these two strings.
	 */
	public static final String ITEM_DISABLE = "Disable";
	
	/* Convert Boolean to string. */
	public static String bool2String(boolean enable) {
		// Maps true to "Enable" and false to "Disable" using literals equal to ITEM_ENABLE and
		// ITEM_DISABLE rather than those constants, so the two must be kept the same by hand.
		return enable ? "Enable" : "Disable";
	}

}

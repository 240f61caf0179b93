/*
 * Eclipse NLS message holder. The static block passes BUNDLE_NAME and this class to
 * NLS.initializeMessages, which fills each public static String field from the bundle key of the
 * same name. A field must therefore match its key exactly, including spellings such as
 * bsicSection.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * NLS resolves this to a messages properties file in this package, with locale variants.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.swc.cg.rx.ssmdsad.messages";

	private Messages() {
		// do not instantiate
	}
	
	public static String bsicSection;
	public static String advanceSection;
	

	public static String grpOptClk;
	public static String grpANChan;
	public static String grpTrigger;
	public static String grpInterrupt;
	//操作信号设置
	public static String grpOptVoltage;
	
	//操作模式
	public static String grpOptMode;
	
	public static String grpInterSync;
	public static String grpChanDetail;
	public static String grpANin;
	public static String grpAmp;
	public static String grpADConv;
	
	public static String grpDDA;
	public static String grpDitFlt;

	public static String chan;
	
	public static String grpNormalCauMess;
	public static String grpLPMCauMess;
	
	public static String grpVoltDetect;
	
	public static String grpCauMess;
	
	public static String noteAIN;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}

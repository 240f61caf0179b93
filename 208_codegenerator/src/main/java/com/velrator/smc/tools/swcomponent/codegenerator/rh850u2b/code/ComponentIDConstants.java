package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.code;

/**
 * class description: for the usage to keep all component ID for the RH850.
 */
public class ComponentIDConstants {

	/**
	 * Holds only constants; the private constructor keeps it from being instantiated. Each value
	 * is an ID compared as a whole string, and the constant name is not part of it. Several names
	 * differ from their values, e.g. ONEPLUSOUTPUTID holds "onepulseoutput", KCRCID holds "dcra"
	 * and TRIANGPWM holds "multipwm", so search by value, not by name. RTCAID and RTCID hold the
	 * same string, so either one matches the same component. CLOCKDIVIDEID and DMAID have no
	 * "codegenerator" segment, so code that selects IDs by the common "codegenerator.rh850."
	 * prefix will not match them.
	 */
	private ComponentIDConstants() {

	}

	/** The Constant CLOCKDIVIDEID. */
	public static final String CLOCKDIVIDEID = "com.velrator.smc.tools.swcomponent.rh850.timers"; //$NON-NLS-1$

	/** The Constant EXTENALEVENTCOUNTID. */
	public static final String EXTENALEVENTCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount"; //$NON-NLS-1$

	/** The Constant DELAYCOUNTID. */
	public static final String DELAYCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount"; //$NON-NLS-1$

	/** The Constant ONEPLUSOUTPUTID. */
	public static final String ONEPLUSOUTPUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput"; //$NON-NLS-1$

	/** The Constant ONESHOTPULSEOUTPUTID. */
	public static final String ONESHOTPULSEOUTPUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput"; //$NON-NLS-1$

	/** The Constant INPUTSIGNALWIDTHMEAID. */
	public static final String INPUTSIGNALWIDTHMEAID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction"; //$NON-NLS-1$

	/** The Constant INPUTPOSITIONDECTID. */
	public static final String INPUTPOSITIONDECTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction"; //$NON-NLS-1$

	/** The Constant INPUTPERIODCOUNTID. */
	public static final String INPUTPERIODCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction"; //$NON-NLS-1$

	/** The Constant INPUTPULSINVERALJID. */
	public static final String INPUTPULSINVERALJID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment"; //$NON-NLS-1$

	/** The Constant INPUTSIGNALWIDTHJID. */
	public static final String INPUTSIGNALWIDTHJID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment"; //$NON-NLS-1$

	/** The Constant OIOFWMID. */
	public static final String OIOFWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth"; //$NON-NLS-1$

	/** The Constant OIOFPERIOD. */
	public static final String OIOFPERIOD = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod"; //$NON-NLS-1$

	/** The Constant RTCAID. */
	public static final String RTCAID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc"; //$NON-NLS-1$

	/** The Constant I2CMID. */
	public static final String I2CMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster"; //$NON-NLS-1$

	/** The Constant I2CSID. */
	public static final String I2CSID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave"; //$NON-NLS-1$

	/** The Constant ICUID. */
	public static final String ICUID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu"; //$NON-NLS-1$

	/** The Constant PORTID. */
	public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port"; //$NON-NLS-1$

	/** The Constant PWMID. */
	public static final String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm"; //$NON-NLS-1$

	/** The Constant ADID. */
	public static final String ADID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"; //$NON-NLS-1$

	/** The Constant DMAID. */
	public static final String DMAID = "com.velrator.smc.tools.swcomponent.rh850.dma"; //$NON-NLS-1$

	/** The Constant INTERVALTIMERID. */
	public static final String INTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer"; //$NON-NLS-1$

	/** The Constant INPUTINTERVALTIMERID. */
	public static final String INPUTINTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer"; //$NON-NLS-1$

	/** The Constant INPUTPULSEINTERVALMID. */
	public static final String INPUTPULSEINTERVALMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction"; //$NON-NLS-1$

	/** The Constant TRIANGPWM. */
	public static final String TRIANGPWM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm"; //$NON-NLS-1$

	/** The Constant TRIANGPWMDT. */
	public static final String TRIANGPWMDT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt"; //$NON-NLS-1$

	/** The Constant OSTMID. */
	public static final String OSTMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm"; //$NON-NLS-1$

	/** The Constant WDTAID. */
	public static final String WDTAID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt"; //$NON-NLS-1$

	/** The Constant UARTID. */
	public static final String UARTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart"; //$NON-NLS-1$

	/** The Constant STBCID. */
	public static final String STBCID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc"; //$NON-NLS-1$

	/** The Constant KCRCID. */
	public static final String KCRCID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra"; //$NON-NLS-1$

	/** The Constant SCI3ASYNMODEID. */
	public static final String SCI3ASYNMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asnymode"; //$NON-NLS-1$

	/** The Constant SCI3SYNMODEIDE. */
	public static final String SCI3SYNMODEIDE = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3snymode"; //$NON-NLS-1$

	/** The Constant MSPIMASTERID. */
	public static final String MSPIMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster"; //$NON-NLS-1$

	/** The Constant MSPISLAVEID. */
	public static final String MSPISLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave"; //$NON-NLS-1$

	/** The Constant ECMID. */
	public static final String ECMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm"; //$NON-NLS-1$

	/** The Constant DTCID. */
	public static final String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"; //$NON-NLS-1$

	/** The Constant TPWM. */
	public static final String TPWM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm"; //$NON-NLS-1$

	/**
	 * From here on, each value is the "codegenerator.rh850." prefix plus the constant name in
	 * lower case, e.g. TPIM gives ending "rh850.tpim". Keep to that pattern when adding IDs to
	 * this group.
	 */
	public static final String TPIM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpim"; //$NON-NLS-1$

	public static final String TIEM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem"; //$NON-NLS-1$

	public static final String TIPM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm"; //$NON-NLS-1$

	public static final String TBCM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm"; //$NON-NLS-1$

	public static final String TGPS = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps"; //$NON-NLS-1$

	public static final String TSSM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm"; //$NON-NLS-1$

	/**
	 * SOMI, SOMC, SOMP and SOMS differ only in the last letter of name and value, so a one-letter
	 * slip selects a different component without any error.
	 */
	public static final String SOMI = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi"; //$NON-NLS-1$

	public static final String SOMC = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc"; //$NON-NLS-1$

	public static final String SOMP = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp"; //$NON-NLS-1$

	public static final String SOMS = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms"; //$NON-NLS-1$

	//TBU
	public static final String TBUID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu"; //$NON-NLS-1$

	//DTM
	public static final String DTMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm"; //$NON-NLS-1$

	//GTMCLOCK
	public static final String GTMCLOCK = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock"; //$NON-NLS-1$

	//ABFG
	public static final String ABFGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg"; //$NON-NLS-1$

	//RTC
	public static final String RTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc"; //$NON-NLS-1$
}

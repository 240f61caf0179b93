/*
 * Holds the string IDs of the component code generators as public static constants, so callers
 * compare or look up components by a shared value instead of repeating the literal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.code;

public class ComponentIDConstants
{
	/**
	 * Private and empty, so the class is never instantiated and its fields are only read
	 * statically.
	 */
	private ComponentIDConstants()
	{
		/* do nothing*/
	}
	
	/**
	 * This value and DMAID leave out the codegenerator segment that most of the other IDs carry,
	 * so the IDs cannot be treated as one common prefix plus a suffix.
	 */
	public final static String CLOCKDIVIDEID = "com.velrator.smc.tools.swcomponent.rh850.timers";
	public final static String EXTENALEVENTCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount";
	public final static String DELAYCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount";
	public final static String ONEPLUSOUTPUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput";
	public final static String ONESHOTPULSEOUTPUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput";
	public final static String INPUTSIGNALWIDTHMEAID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction";
	public final static String INPUTPOSITIONDECTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction";
	public final static String INPUTPERIODCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction";
	public final static String INPUTPULSINVERALJID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment";
	public final static String INPUTSIGNALWIDTHJID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment";
	public final static String OIOFWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth";
	public final static String OIOFPERIOD = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod";
	public final static String RTCAID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc";

	/**
	 * Master and slave get separate IDs, so each is matched on its own value.
	 */
	public final static String I2CMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster";
	public final static String I2CSID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave";
	
	public final static String ICUID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu";
	public final static String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port";
	public final static String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm";
	public final static String ADID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad";
	public final static String DMAID = "com.velrator.smc.tools.swcomponent.rh850.dma";
	public final static String INTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer";
	public final static String INPUTINTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer";
	public final static String INPUTPULSEINTERVALMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction";

	/**
	 * The value ends in multipwm and the next constant's value ends in trianglepwmdt, so the field
	 * name alone does not give the value.
	 */
	public final static String TRIANGPWM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm";

	public final static String TRIANGPWMDT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt";
	public final static String OSTMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm";
	public final static String WDTAID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt";
	public final static String UARTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart";

	public final static String STBCID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc";
	public final static String KCRCID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra";
	
	public final static String SCI3ASYNMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asnymode";
	public final static String SCI3SYNMODEIDE = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3snymode";	

	public final static String MSPIMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster";
	public final static String MSPISLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave";
	
	/**
	 * Not every constant from here on ends in ID. Callers must use the field names exactly as
	 * written.
	 */
	public final static String ECMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm";
	public final static String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc";
	public final static String TPWM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm";
	public final static String TPIM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpim";
	public final static String TIEM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem";
	public final static String TIPM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm";
	public final static String TBCM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm";
	public final static String TGPS = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps";
	public final static String TSSM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm";
	public final static String SOMI = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi";
	public final static String SOMC = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc";
	public final static String SOMP = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp";
	public final static String SOMS = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms";
	public final static String TBUID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu";
	public final static String DTMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm";
	public final static String GTMCLOCK = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock";
}

/*
 * Holds the identifier string of each RH850 software component as a public constant, so other code
 * can compare or look up components by one shared value instead of repeating the literal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.code;

public class ComponentIDConstants
{
  /**
   * The private constructor prevents instances from being created; only the static constants are
   * used.
   */
  private ComponentIDConstants()
  {
  }
	/**
	 * Only these first two identifiers use the shorter com.velrator.smc.tools.swcomponent.rh850
	 * prefix. Every constant below uses the codegenerator.rh850 prefix, so the values cannot all
	 * be built from one base string.
	 */
	public static final String DMAID = "com.velrator.smc.tools.swcomponent.rh850.dma";
	public static final String CLOCKDIVIDEID = "com.velrator.smc.tools.swcomponent.rh850.timers";
	public static final String EXTENALEVENTCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount";
	public static final String DELAYCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount";
	/**
	 * A constant's name and the suffix it holds do not always read the same. ONEPLUSOUTPUTID holds
	 * onepulseoutput and CRCID holds dcra, so match components by the string value, not by the
	 * constant name.
	 */
	public static final String ONEPLUSOUTPUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput";
	public static final String ONESHOTPULSEOUTPUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput";
	public static final String INPUTSIGNALWIDTHMEAID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction";
	public static final String INPUTPOSITIONDECTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction";
	public static final String INPUTPERIODCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction";	
	public static final String INPUTPULSINVERALJID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment";
	public static final String INPUTSIGNALWIDTHJID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment";
	public static final String OIOFWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth";
	public static final String OIOFPERIOD = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod";
	public static final String RTCAID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc";
	public static final String I2CMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster";
	public static final String I2CSID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave";
	public static final String CRCID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra";
	public static final String KRID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.kr";
	public static final String ICUID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu";
	public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port";
	public static final String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm";
	public static final String ADID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad";
	public static final String INTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer";
	public static final String INPUTINTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer";
	public static final String INPUTPULSEINTERVALMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction";
	public static final String TRIANGPWM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm";
	public static final String OSTMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm";
	
	/**
	 * Every value in this class is distinct, so each identifier string maps back to exactly one
	 * constant. Any new constant must keep that property, or lookups by value become ambiguous.
	 */
	public static final String WDTAID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt";
	public static final String CSIHID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster";
	public static final String CSIGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave";
	public static final String UARTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart";
	public static final String STBCID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc";
}

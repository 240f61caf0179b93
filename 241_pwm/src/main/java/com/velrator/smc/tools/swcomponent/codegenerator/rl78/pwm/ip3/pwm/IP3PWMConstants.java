/*
 * Holds the option ids, item ids and numeric limits shared by the IP3 PWM calculators, tags and
 * UI. It also looks up the device group of a project through the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class IP3PWMConstants {

	/* Constructor */
	private IP3PWMConstants() {
		// Throwing here keeps the class from being instantiated, even through reflection.
		throw new IllegalAccessError("Utility class");
	}

	// ///////////////////////////////////////////////////
// global const
	public static final String IP3TRGPWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm";

	// input clock
	public static final String CLOCKINPUTFCLK = "fCLK";

	// The item of opClockSource
	public static final String OPCLOCKSOURCE= "clockSource";		
	public static final String ITEMCLK = "clk";
	public static final String ITEMCLK2= "clk2";
	public static final String ITEMCLK4= "clk4";
	public static final String ITEMCLK8= "clk8";
	public static final String ITEMCLK32= "clk32";
	public static final String ITEMINPUT= "input";
	public static final String ITEMINPUTA = "TRGCLKAinput";
	public static final String ITEMINPUTB = "TRGCLKBinput";

	// CLOCK EDGE OPTION
	public static final String OPCLOCKEDGE = "clockEdge";
	public static final String ITEMRIS = "rising";
	public static final String ITEMFALL = "falling";
	public static final String ITEMBOTH = "both";

	// PWM PERIOD OPTION
	public static final String OPPWMPERIOD = "PWMperiod";
	/**
	 * Exactly one unit item is expected to be active. The calculators map ms, us and ns to 1000,
	 * 1000000 and 1000000000, and treat count as a raw count.
	 */
	public static final String OPPWMPERIODUNIT = "PWMperiodUnit";
	public static final String ITEMMS = "ms";
	public static final String ITEMUS = "us";
	public static final String ITEMNS = "ns";
	public static final String ITEMCOUNT = "count";
	// PWM DUTY OPTION
	public static final String OPDUTY = "dutyvalue";

	// PWM OTHER SETTING 
	public static final String ITEMENABLE= "enable";
	public static final String ITEMDISABLE= "disable";	
	public static final String OPCOUNTOPERATION= "count0Operation";
	public static final String OPTCOUNTERCLEAR= "CounterClear";	
	// MASTER BUFFERGRC
	public static final String OPT_TRGGRCFUNC = "TRDGRCFunction";
	public static final String ITEM_BUFFERGRA = "BufferOfTRDGRA";
	public static final String ITEM_GENERALC = "GeneralRegisterC";
	// SLAVE BUFFERGRD
	public static final String OPT_TRGGRDFUNC = "TRDGRDFunction";
	public static final String ITEM_BUFFERGRB = "BufferOfTRDGRB";
	public static final String ITEM_GENERALD = "GeneralRegisterD";	
	public static final String ITEMSTOP = "stop";
	public static final String ITEMCONTINUE = "continue";

	// channel 0 status output
	public static final String OPTRDIOD0PSM = "TRGIOAoutput";

	// INTP0 freqence control
	public static final String OPINTP0CUTOFF = "INTP0Cutoff";
	public static final String ITEMFCDISABLE = "fcdisable";
	public static final String ITEMHIZOUTPUT = "HiZoutput";

	// interrupt compareA interrupt
	public static final String OPINTA = "interruptCompareA";

	// interrupt compareB interrupt
	public static final String OPINTB = "interruptCompareB";

	// interrupt compareTRG overflow interrupt
	public static final String OPINTTRG = "interruptOverflow";

	// interrupt item priority
	public static final String OPTRGPRIORITY = "INTTRGPriority";
	public static final String ITEMLEVEL0 = "Level0";
	public static final String ITEMLEVEL1 = "Level1";
	public static final String ITEMLEVEL2 = "Level2";
	public static final String ITEMLEVEL3 = "Level3";

	// time unit
	public static final int MSUNIT = 1000;
	public static final int USUNIT = 1000000;
	public static final int NSUNIT= 1000000000;
	// const number
	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;



	/**
	 * The anonymous ServiceReader calls operation with the IPlatformService. It returns the group
	 * of the platform registered for the project, and run hands back that string.
	 */
	public static String getDeviceGroupName(ISMCProject project) {

		ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {

			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getGroup();
			}
		};

		return getGroup.run();
	}
}

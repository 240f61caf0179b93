/*
 * Holds the G24 comparator's binding id, plus the tag and pin ids that G24COMP compares against
 * binding ids to choose placeholder values and pin conditions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g24;

public class G24Constants {
	/**
	 * The private constructor keeps this constants-only class from being instantiated.
	 */
	private G24Constants(){
		
	}
	
	public static final String RL78G24_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g24";
	public static final String TagIVREF0= "IVREF0";
	public static final String TagBothEdge= "BothEdge";
	public static final String TagFallingEdge= "EdgeFalling";
	public static final String TagSamplingFCLK= "FilterClock";
	public static final String TagSamplingFCLK8= "FilterClock8";
	public static final String TagSamplingTO01= "FilterTO01";
	public static final String TagOutputEnable= "OutputEnable";
	public static final String TagInverted= "OutputInverted";
	public static final String TagInterruptEnable ="CMPBInt";
	public static final String TagIVCMP= "IVCMP";
	public static final String TagTimerWindow ="TimerWindowEnable";
}

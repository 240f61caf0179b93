/*
 * Holds the constants shared by the F23/F24 PWMOPA classes. They are the binding id, the device
 * group names compared with the platform group, pin counts, and the ids of the two asynchronous
 * cutoff-source bindings that the problem checker treats specially.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f23f24;

public class F23F24PWMOPAConstants {
	
	/**
	 * 绑定ID
	 */
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f23f24"; 
	
	//device 

	public static final String RL78F23 = "RL78F23";
	
	public static final String RL78F24 = "RL78F24";
	
	
	//pin count
	
	public static final int PIN_COUNT_32 = 32;

	public static final int PIN_COUNT_48 = 48;
	
	public static final int PIN_COUNT_64 = 64;
	
	public static final int PIN_COUNT_80 = 80;
	
	public static final int PIN_COUNT_100 = 100;
 
    /**
	  * cut off source的 intp0的绑定id
	  */
    public static final String ASYN_BINDING_CUTOFF_SOURCE_INTP0="CutoffSourceINTP0Asyn";
	
    /**
	  * cut off source的 事件输入(ELC)的绑定id
	  */
	public static final String ASYN_BINDING_CUTOFF_SOURCE_ELC="CutoffSourceELCAsyn";
 

	/**
	 * The private constructor stops instantiation; only the static members are used.
	 */
	private F23F24PWMOPAConstants(){
		
	} 
	
	
}

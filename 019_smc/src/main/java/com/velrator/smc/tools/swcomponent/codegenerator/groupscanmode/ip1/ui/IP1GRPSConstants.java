/*
 * Holds the fixed strings used by the IP1 group scan mode code generator, along with two small
 * number parsers and one pin-information lookup. Most constants are option keys (OPT_, GRP_), the
 * values stored under them (VAL_), display items (ITEM_), tags and IO names, and the indentation
 * places each value under its key. The parsers trim their input, accept an optional "0x" or "0X"
 * hex prefix, and return -1 instead of throwing on bad text. The lookup runs a one-off
 * ServiceReader for the given project. The class keeps no state and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Constants Java File for IP1 Group Scan Mode
 */
public final class IP1GRPSConstants 
{
	//Hide Default Constructor for Constants class
	private IP1GRPSConstants()
	{
		// Throwing here, rather than only hiding the constructor, makes instantiation fail even
		// through reflection; the class is final, so no subclass can reach this constructor
		// either.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
    /** Constants for Bundle Names */    
    public static final String IP1GRPS                      = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1";
    /**
     * Each bundle name is a full dotted identifier. The IP8 entries use a different package stem
     * from the others, so the set cannot be built from one shared prefix.
     */
    public static final String IP1GSM                       = "com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1";
    public static final String IP2GSM                       = "com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2";
    public static final String IP3GSM                       = "com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3";
    public static final String IP8GSM                       = "com.velrator.smc.swc.cg.rx.gsm.ip8";
    public static final String IP8GSMRX261                  = "com.velrator.smc.swc.cg.rx.gsm.ip8.rx261";
    public static final String BINDINGRX231                 = "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231";
    public static final String BINDINGRX71M                 = "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx71m";
    public static final String BINDINGRX11X                 = "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x";
    public static final String GRPSPLUGIN_ID                = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode";
    
    /**  Constants for Path */
    public static final String ERROR_PATH                   = "resource/icons/icon_error.png";
   
    /** Constants for MCU Internal Peripheral Name */
    public static final String S12AD						= "S12AD";
    /**
     * Differs from VAL_ANX00 ("ANx00") only by its "SDF" ending, so code that uses startsWith to
     * tell the two apart would match both.
     */
    public static final String ANX00SDF						= "ANx00SDF";
    public static final String DSH							= "DSH";

    /** Constants for Item Name */
    // Sufix
    public static final String SUFIX_ADD                    = "_Add";
    /**
     * Every suffix starts with an underscore, so plain concatenation with a base name needs no
     * separator; for example, "ANx00" + SUFIX_ADD gives "ANx00_Add".
     */
    public static final String SUFIX_CMPA                   = "_CMPA";
    public static final String SUFIX_CMPALEVEL 				= "_CMPALEVEL";
    public static final String SUFIX_CMPAERR 				= "_CMPAERR";
    public static final String SUFIX_CMPAERRID 				= "_CMPAERRID";
    public static final String SUFIX_SAMPLING               = "_Sampling";
    public static final String SUFIX_TAG                    = "_Tag";
    // Note Replace String
    public static final String TRGNOTE_REPLACE              = "ooooo";
    public static final String CONVTIME_REPLACE             = "oooooooooooo";
    // String Constants File
    public static final String TEXTOUTRANGE_ID				= "textE_OutOfRange";
    public static final String TEXT_CLOCKRANGE_ID			= "textE_ValidClockSource";

    /** Constants for Value Name */
    // Function Use/Unuse Value
 	public static final String VAL_ENABLE					= "Enable";
    public static final String VAL_DISABLE                  = "Disable";
    public static final String VAL_USE                      = "Use";
    public static final String VAL_UNUSE                    = "Unuse";
    // Input Pin Name
    public static final String VAL_ANX00					= "ANx00";
    public static final String VAL_ANX01					= "ANx01";
    public static final String VAL_ANX02					= "ANx02";
    public static final String VAL_ANX08					= "ANx08";
    public static final String VAL_TEMP						= "Temperature";
    public static final String VAL_INTERNAL					= "Internal";
    public static final String VAL_ANLARGER				    = "ANLarger";
	//-----------------------------------------------------------------------------------------------------
    // Function Wait_Time
    public static final String OPT_TEMPWAIT                 = "Temperature_WaitTime";
    // Group A/B Double Trigger
    public static final String OPT_DOUBLETRG                = "DoubleTriggermode";
    // ADC Scan Mode
    public static final String OPT_GRPSELECT                = "GroupScanSelect";
	    /**
	     * The two values of OPT_GRPSELECT; group C constants further down only pair with the
	     * three-group choice by name, since nothing here links them.
	     */
	    public static final String VAL_2GRP                = "Twogroup";
	    public static final String VAL_3GRP                = "Threegroup"; 
	//-----------------------------------------------------------------------------------------------------
	// Analog Input Group
		public static final String GRP_ANINPUT             = "AnalogInput";
			/**
			 * VAL_GRPB holds the same string as VAL_ELCGRPB ("GroupB"), so equals() cannot tell
			 * them apart; which one is meant depends on the option key the value was read from.
			 */
			public static final String VAL_GRPA                = "GroupA";
			public static final String VAL_GRPB                = "GroupB";
			public static final String VAL_GRPC                = "GroupC";
	//-----------------------------------------------------------------------------------------------------
	// AD Trigger Group
		public static final String GRP_ADTRIGGER           = "ADTrigger";
		    /**
		     * One start-trigger key per group, matching GroupA, GroupB and GroupC above.
		     */
		    public static final String OPT_TRIGGERA                = "StartTriggerA";
			public static final String OPT_TRIGGERB                = "StartTriggerB";
			public static final String OPT_TRIGGERC                = "StartTriggerC";
	//-----------------------------------------------------------------------------------------------------
	// Interrupt Enable Group
		public static final String GRP_BASIC           = "BasicInterrupt";
			/**
			 * Interrupt enable check keys; each name is the interrupt source followed by "check"
			 * or "interruptcheck".
			 */
			public static final String OPT_S12ADICHECK                = "S12ADIinterruptcheck";
			public static final String OPT_S12GBADICHECK               = "S12GBADIinterruptcheck";
			public static final String OPT_S12GCADICHECK               = "S12GCADIinterruptcheck";
			public static final String OPT_S12CMPAICHECK               = "S12CMPAIinterruptcheck";
			public static final String OPT_S12CMPBICHECK               = "S12CMPBIinterruptcheck";
			/**
			 * Per-channel DSH check keys for AN000 to AN002, matching the three lowest input pins
			 * above.
			 */
			public static final String OPT_AN000DSH					   = "AN000DSHcheck";
			public static final String OPT_AN001DSH					   = "AN001DSHcheck";
			public static final String OPT_AN002DSH					   = "AN002DSHcheck";
	// SDF SDFMode
		public static final String OPT_CMBSDFMODE				   = "SDFmode";
		    /**
		     * The three values stored under OPT_CMBSDFMODE.
		     */
		    public static final String VAL_UNUSED					   = "Unused";
		    public static final String VAL_ROTATION					   = "Rotation";
		    public static final String VAL_FIXED					   = "Fixed";
	// SDFVoltage
		public static final String OPT_CMBSDFVOLT				   = "SDFvoltage";
			/**
			 * VAL_ strings are stored values and ITEM_ strings are shown labels. Only the 0V pair
			 * is identical; the AVCC1 labels have no VAL_ counterpart in this class.
			 */
			public static final String VAL_0V					       = "0V";		
			public static final String VAL_VREF_2				       = "Refvol_Half";
			public static final String VAL_VREF				           = "Refvol";

			public static final String ITEM_0V					       = "0V";		
			public static final String ITEM_VREFHALF				   = "VREFH0 x 1/2";
			public static final String ITEM_VREF				       = "VREFH0";
			public static final String ITEM_AVCCHALF				   = "AVCC1 x 1/2";
			public static final String ITEM_AVCC				       = "AVCC1";
	//CMB_DDCharge
		public static final String OPT_CMBDDCHARGE				   = "DDcharge";
			public static final String VAL_PRECHARGE				   = "Precharge";
			public static final String VAL_DISCHARGE				   = "Discharge";
	//CMB_DDPeriod
		public static final String OPT_CMBDDPERIOD				   = "DDperiod";
			/**
			 * Fourteen period values, 2 through 15 ADCLK. VAL_ strings have no space and ITEM_
			 * strings do, so "2ADCLK" and "2 ADCLK" must be mapped explicitly, not compared.
			 */
			public static final String VAL_2ADCLK                  = "2ADCLK";
			public static final String VAL_3ADCLK                  = "3ADCLK";
			public static final String VAL_4ADCLK                  = "4ADCLK";
			public static final String VAL_5ADCLK                  = "5ADCLK";
			public static final String VAL_6ADCLK                  = "6ADCLK";
			public static final String VAL_7ADCLK                  = "7ADCLK";
			public static final String VAL_8ADCLK                  = "8ADCLK";
			public static final String VAL_9ADCLK                  = "9ADCLK";
			public static final String VAL_10ADCLK                 = "10ADCLK";
			public static final String VAL_11ADCLK                 = "11ADCLK";
			public static final String VAL_12ADCLK                 = "12ADCLK";
			public static final String VAL_13ADCLK                 = "13ADCLK";
			public static final String VAL_14ADCLK                 = "14ADCLK";
			public static final String VAL_15ADCLK                 = "15ADCLK";
			
			/**
			 * Display labels for the same 2 to 15 range, in the same order as the VAL_ list above.
			 */
			public static final String ITEM_2ADCLK                 = "2 ADCLK";
			public static final String ITEM_3ADCLK                 = "3 ADCLK";
			public static final String ITEM_4ADCLK                 = "4 ADCLK";
			public static final String ITEM_5ADCLK                 = "5 ADCLK";
			public static final String ITEM_6ADCLK                 = "6 ADCLK";
			public static final String ITEM_7ADCLK                 = "7 ADCLK";
			public static final String ITEM_8ADCLK                 = "8 ADCLK";
			public static final String ITEM_9ADCLK                 = "9 ADCLK";
			public static final String ITEM_10ADCLK                = "10 ADCLK";
			public static final String ITEM_11ADCLK                = "11 ADCLK";
			public static final String ITEM_12ADCLK                = "12 ADCLK";
			public static final String ITEM_13ADCLK                = "13 ADCLK";
			public static final String ITEM_14ADCLK                = "14 ADCLK";
			public static final String ITEM_15ADCLK                = "15 ADCLK";
	//CMB_GRPPriority
		public static final String OPT_CMBGRPPRIORITY			   = "GRPPriority";
			/**
			 * The two values of OPT_CMBGRPPRIORITY.
			 */
			public static final String VAL_NOPRIORITY				   = "WithoutPriority";
			public static final String VAL_WITHPRIORITY				   = "WithPriority";
    //CMB_GRPAction
		public static final String OPT_CMBGRPACTION 			   = "GRPAction";
			/**
			 * The three values of OPT_CMBGRPACTION.
			 */
			public static final String VAL_NOACTION				   = "NoAction";
			public static final String VAL_RESTART				   = "Restart";
			public static final String VAL_CONTINUE				   = "Continue";
	//CMB_GRPReset
		public static final String OPT_CMBGRPRESET 				   = "GRPRestartSet";
			/**
			 * The two values of OPT_CMBGRPRESET.
			 */
			public static final String VAL_1STCHAN				   = "1stChan";
			public static final String VAL_INCOMCHAN			   = "IncompChan";
	//CMB_Dataplacement
		public static final String OPT_CMBDTAPLACE 				   = "Dataplacement";
			/**
			 * The two values of OPT_CMBDTAPLACE.
			 */
			public static final String VAL_RIGHT				   = "Right";
			public static final String VAL_LEFT			   		   = "Left";	
	//CMB_Autoclean
		public static final String OPT_CMBAUTOCLEAN 			   = "Autoclean";
			/**
			 * The two values of OPT_CMBAUTOCLEAN.
			 */
			public static final String VAL_DISAUTO			       = "DisableAutoclean";
			public static final String VAL_ENAUTO			       = "EnableAutoclean";
	//----------------------------------------------------------------------------------------------------------
	// ADC AD
		public static final String OPT_CMBRESOLUTION               = "Resolution";
			/**
			 * The three values of OPT_CMBRESOLUTION, listed from 12 bit down to 8 bit.
			 */
			public static final String VAL_12BIT                	   = "12bit";
			public static final String VAL_10BIT                       = "10bit";
			public static final String VAL_8BIT                        = "8bit";
	//CMB_Countmode
		public static final String OPT_CMBCOUNTMODE 			   = "Countmode";
			/**
			 * The two values of OPT_CMBCOUNTMODE.
			 */
			public static final String VAL_ADDITION				   = "Addition";
			public static final String VAL_AVERAGE				   = "Average";
	//CMB_Valuecount
		public static final String OPT_VALUECOUNT				   = "Valuecount";
			/**
			 * Only 1, 2, 3, 4 and 16 times have constants; counts from 5 to 15 have no value
			 * string here.
			 */
			public static final String VAL_1TIME				   = "1time";
			public static final String VAL_2TIMES				   = "2times";
			public static final String VAL_3TIMES				   = "3times";
			public static final String VAL_4TIMES				   = "4times";
			public static final String VAL_16TIMES				   = "16times"; 	 
	//-----------------------------------------------------------------------------------------------------
	// Windowfunction Group
		public static final String GRP_WNDFUN                  = "WindowfunctionGroup";
		    public static final String OPT_WNDFUN                  = "Windowfunction";
		    	/**
		    	 * The two values of OPT_WNDFUN; these use a WDF prefix, unlike the general
		    	 * VAL_USE/VAL_UNUSE pair.
		    	 */
		    	public static final String VAL_WDFUSE                  = "WDFUse";
		    	public static final String VAL_WDFUNUSE                = "WDFUnuse";
		    /**
		     * Keys for window function A and B and their two reference data values each.
		     */
		    public static final String OPT_WDFA                    = "WindowfunctionA";
		    public static final String OPT_WDFB                    = "WindowfunctionB";
		    public static final String OPT_REF0A                   = "RefData0AValue";
		    public static final String OPT_REF1A                   = "RefData1AValue";
		    public static final String OPT_REF0B                   = "RefData0BValue";
		    public static final String OPT_REF1B                   = "RefData1BValue";
		    /**
		     * Each ITEM_REF string equals its OPT_REF counterpart, so the key and the item name
		     * can be used interchangeably in equals checks.
		     */
		    public static final String ITEM_REF0A                  = "RefData0AValue";
		    public static final String ITEM_REF1A                  = "RefData1AValue";
		    public static final String ITEM_REF0B                  = "RefData0BValue";
		    public static final String ITEM_REF1B                  = "RefData1BValue";		    			    		                   
			/**
			 * Key names for the lower and upper reference bounds.
			 */
			public static final String REF_MIN            = "minRef";    
			public static final String REF_MAX            = "maxRef"; 
	//CMB_CmpBchannel
		public static final String OPT_CMPBCHAN				   = "ComparisionBchannel";
			/**
			 * Four comparison level values. CMPLEVEL0 and CMPLEVEL1 are separate strings and are
			 * not equal to any VAL_CMPLEVEL value.
			 */
			public static final String OPT_CMBLEVEL				   = "ComparisionBLevel";
				public static final String VAL_CMPLEVEL00			   = "Ref0Larger";
				public static final String VAL_CMPLEVEL01			   = "Ref0Smaller";
				public static final String VAL_CMPLEVEL10			   = "OutofRef0Ref1";
				public static final String VAL_CMPLEVEL11			   = "BetweenRef0Ref1";
				public static final String CMPLEVEL0				   = "LEVEL0";
				public static final String CMPLEVEL1				   = "LEVEL1";
			/**
			 * Unlike the reference keys, the compare-data keys and their items differ, e.g.
			 * "CompareData0A" against "Data0AValue", so the two sets cannot be swapped.
			 */
			public static final String OPT_CMPVALUE0A			   = "CompareData0A";
			public static final String OPT_CMPVALUE1A			   = "CompareData1A";
			public static final String OPT_CMPVALUE0B			   = "CompareData0B";
			public static final String OPT_CMPVALUE1B			   = "CompareData1B";
			public static final String ITEM_CMPVALUE0A			   = "Data0AValue";
			public static final String ITEM_CMPVALUE1A			   = "Data1AValue";
			public static final String ITEM_CMPVALUE0B		       = "Data0BValue";
			public static final String ITEM_CMPVALUE1B			   = "Data1BValue";	
	//CMB_S12ADSelect
		public static final String OPT_ADSELECT				   = "ADSelect";
			/**
			 * The two values of OPT_ADSELECT.
			 */
			public static final String VAL_HISPEED				   = "HiSpeed";
			public static final String VAL_LOWCURRENT			   = "LowCurrent";
	//CMB_ConvertCycle
		public static final String OPT_CONVCYCLE			   = "ConvertCycle";
			/**
			 * The two values of OPT_CONVCYCLE, listed 3 before 2.
			 */
			public static final String VAL_3CYCLE				   = "3Cycle";
			public static final String VAL_2CYCLE				   = "2Cycle";																	
	//CMB_HiPortFunc
		public static final String OPT_HIPOTENTIAL 				   = "HiPotential";
			/**
			 * The two sources selectable under OPT_HIPOTENTIAL.
			 */
			public static final String VAL_AVCC0				   = "AVCC0";
			public static final String VAL_VREFH0			   	   = "VREFH0";		
	//CMB_LowPortFunc
		public static final String OPT_LOWPOTENTIAL 			   = "LowPotential";
			/**
			 * The two sources selectable under OPT_LOWPOTENTIAL.
			 */
			public static final String VAL_AVSS0				   = "AVSS0";
			public static final String VAL_VREFL0			   	   = "VREFL0";
	//CMB_SamplingOpe_Wait	
			public static final String ITEM_200NSWAIT					= "200nsWait";
			public static final String ITEM_4800NSWAIT				= "4800nsWait";
	//CMB_ELCControl
		public static final String OPT_ELCCONTROL				   = "ELCCondition";
			/**
			 * The three values of OPT_ELCCONTROL; VAL_ELCGRPB shares its text with VAL_GRPB.
			 */
			public static final String VAL_ALL					   = "AllScan";
			public static final String VAL_ELCGRPB				   = "GroupB";
			public static final String VAL_NOTGRPB				   = "OtherThanB";
	//-----------------------------------------------------------------------------------------------------------
	// Sampling Trigger Group
		public static final String GRP_SAMPLING                  = "Sampling";
	//-----------------------------------------------------------------------------------------------------------
	// Interrupt Advance Group
		public static final String GRP_INTADVANCE                = "AdvanceInterrupt";
	//CMB_ADPriorityLevel
		public static final String OPT_S12ADIPRIORITY            = "S12ADIpriority";
		/**
		 * All four priority keys take the sixteen Level0 to Level15 values below.
		 */
		public static final String OPT_S12GBADIPRIORITY          = "S12GBADIpriority";
		public static final String OPT_S12GCADIPRIORITY          = "S12GCADIpriority";
		public static final String OPT_GBL1PRIORITY              = "GBL1priority";
			/**
			 * Sixteen level values, indexed 0 to 15 in the name, each paired with the TAG_LEVEL of
			 * the same number.
			 */
			public static final String VAL_LEVEL0                    = "Level0";
			public static final String VAL_LEVEL1                    = "Level1";
			public static final String VAL_LEVEL2                    = "Level2";
			public static final String VAL_LEVEL3                    = "Level3";
			public static final String VAL_LEVEL4                    = "Level4";
			public static final String VAL_LEVEL5                    = "Level5";
			public static final String VAL_LEVEL6                    = "Level6";
			public static final String VAL_LEVEL7                    = "Level7";
			public static final String VAL_LEVEL8                    = "Level8";
			public static final String VAL_LEVEL9                    = "Level9";
			public static final String VAL_LEVEL10                   = "Level10";
			public static final String VAL_LEVEL11                   = "Level11";
			public static final String VAL_LEVEL12                   = "Level12";
			public static final String VAL_LEVEL13                   = "Level13";
			public static final String VAL_LEVEL14                   = "Level14";
			public static final String VAL_LEVEL15                   = "Level15";
		// Priority level tags
			public static final String TAG_LEVEL0                    = "_00_AD_PRIORITY_LEVEL0";
			public static final String TAG_LEVEL1                    = "_01_AD_PRIORITY_LEVEL1";
			public static final String TAG_LEVEL2                    = "_02_AD_PRIORITY_LEVEL2";
			public static final String TAG_LEVEL3                    = "_03_AD_PRIORITY_LEVEL3";
			public static final String TAG_LEVEL4                    = "_04_AD_PRIORITY_LEVEL4";
			public static final String TAG_LEVEL5                    = "_05_AD_PRIORITY_LEVEL5";
			public static final String TAG_LEVEL6                    = "_06_AD_PRIORITY_LEVEL6";
			public static final String TAG_LEVEL7                    = "_07_AD_PRIORITY_LEVEL7";
			public static final String TAG_LEVEL8                    = "_08_AD_PRIORITY_LEVEL8";
			public static final String TAG_LEVEL9                    = "_09_AD_PRIORITY_LEVEL9";
			public static final String TAG_LEVEL10                   = "_0A_AD_PRIORITY_LEVEL10";
			public static final String TAG_LEVEL11                   = "_0B_AD_PRIORITY_LEVEL11";
			public static final String TAG_LEVEL12                   = "_0C_AD_PRIORITY_LEVEL12";
			public static final String TAG_LEVEL13                   = "_0D_AD_PRIORITY_LEVEL13";
			public static final String TAG_LEVEL14                   = "_0E_AD_PRIORITY_LEVEL14";
			public static final String TAG_LEVEL15                   = "_0F_AD_PRIORITY_LEVEL15";			
	// Interrupt Disable Group
			public static final String TAG_ADIVECTNO                 = "VECT_ADINo";
			public static final String TAG_GBADIVECTNO               = "VECT_GBADINo";
			public static final String TAG_GCADIVECTNO               = "VECT_GCADINo";
			public static final String TG_ADISLIBR                   = "tagSLIBR_ADI";
			public static final String TG_GBADISLIBR                 = "tagSLIBR_GBADI";
			public static final String TG_GCADISLIBR                 = "tagSLIBR_GCADI";
	// IO Name
		public static final String IN_CLKB                       = "CountingClockB";
		public static final String IN_CLKC                       = "CountingClockC";
		public static final String IN_CLKD                       = "CountingClockD";
		public static final String IN_CLKAD                      = "CountingClockAD";
		public static final String IN_VCC                        = "VCCSel";
		public static final String IN_CLKI                       = "CountingClockI";
		/**
		 * Each output name is "Int" plus the matching interrupt item name below; for example,
		 * "Int" + INT_S12ADI gives "IntS12ADI".
		 */
		public static final String OUT_INTS12ADI                 = "IntS12ADI";
		public static final String OUT_INTS12GBADI               = "IntS12GBADI";
		public static final String OUT_INTS12GCADI               = "IntS12GCADI";
		public static final String OUT_INTS12CMPI				 = "IntS12CMPI";
		public static final String OUT_INTS12CMPAI				 = "IntS12CMPAI";
		public static final String OUT_INTS12CMPBI				 = "IntS12CMPBI";
	// Group Name
		public static final String GROUP_INTTYPE                 = "GroupBL1";
	// Tag ID
		public static final String TAGID_S12ADI                  = "VECT_ADINo";
		public static final String TAGID_S12GBADI                = "VECT_GBADINo";
		public static final String TAGID_S12GCADI                = "VECT_GCADINo";
		public static final String TAGID_INTB_ADI                = "tagSLIBR_ADI";
		public static final String TAGID_INTB_GBADI              = "tagSLIBR_GBADI";
		public static final String TAGID_INTB_GCADI              = "tagSLIBR_GCADI";
	// Interrupt Item Name
		public static final String INT_S12ADI					 = "S12ADI";
		public static final String INT_S12GBADI					 = "S12GBADI";
		public static final String INT_S12GCADI					 = "S12GCADI";
		public static final String INT_S12CMPI					 = "S12CMPI";
		public static final String INT_S12CMPAI                  = "S12CMPAI";
		public static final String INT_S12CMPBI                  = "S12CMPBI";
	//------------------------------------------------------------------------------------
	// Converter Function
		public static int parseIntegerValue(String input)
		{
			// Gives the input's int value, or -1 if it cannot be parsed. The input must be
			// non-null, because trim() on null throws a NullPointerException that is not caught
			// here.
			int intInput;
			// Trimming lets surrounding spaces pass; spaces inside the number still cause a
			// NumberFormatException.
			input = input.trim();
			try
		    {
				// Only a lowercase or uppercase "0x" prefix selects hex, and the digits after it
				// are read in base 16; for example, "0x1F" gives 31. A bare "0x" leaves an empty
				// string, which fails and gives -1.
				if(input.startsWith("0x")||input.startsWith("0X"))
				{
					intInput = Integer.parseInt(input.substring(2), 16);
				}
				else
				{
					// Plain decimal, optionally signed, e.g. "-5" or "+7". Values outside int
					// range fail and give -1.
					intInput = Integer.parseInt(input);
				}
				
		    } 
			catch (NumberFormatException e) 
		    {
		    	// A failed parse and a real input of "-1" both give -1, so callers cannot tell
		    	// them apart from the return value alone.
		    	intInput = -1;            
		    }
			return intInput;
	    }
		
		public static double parseDoubleValue(String input)
		{
			// Works like parseIntegerValue, but returns a double and sends only non-hex text to
			// Double.parseDouble. The input must also be non-null here.
			double doubleInput;
			input = input.trim();
			try
		    {
				if(input.startsWith("0x")||input.startsWith("0X"))
				{
					// Hex input is still read with Integer.parseInt, so it must be a whole number
					// within int range; for example, "0x10" gives 16.0, and "0x1.8" or "0x1p3"
					// fail and give -1.
					doubleInput = Integer.parseInt(input.substring(2), 16);
				}
				else
				{
					// Double.parseDouble also accepts exponent forms and special words; for
					// example, "1e3" gives 1000.0, and "NaN" or "Infinity" parse without error.
					doubleInput = Double.parseDouble(input);
				}
				
		    } 
			catch (NumberFormatException e) 
		    {
				// As in the int version, -1 is both the failure marker and a valid result, so a
				// real "-1" input looks like a failure.
				doubleInput = -1;            
		    }
			return doubleInput;
	    }
		
		/**
		 * Returns the pin information entry for the given project. The project parameter is final
		 * so that the anonymous subclass below can capture it.
		 */
		public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project)
		{
			// The anonymous ServiceReader is typed with the service interface and the entry it
			// produces; its constructor argument names the service class to be read.
			ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class)
			{
				@Override
				protected IPinInformationServiceEntry operation(IPinInformationService service) 
				{
					// The only work done per service: ask it for the entry that belongs to the
					// captured project.
					return service.getServiceEntry(project);
				}
			};
			// run() carries out the read, and its result is returned to the caller unchanged.
			return getPinInfoService.run();
		}
}

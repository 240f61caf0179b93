/*
 * Holds the string identifiers of the divider's options, items, tags and input sockets, plus
 * numeric tables. The calculators use these names to look up peers through calls such as getOption
 * and getInputSocket, so each string must match the identifier the option source is configured
 * with. The private constructor keeps the class from being instantiated outside it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2;

/*****************************************************************************
*
* Contents:
*           This is a constant file 
*			include constants definitions of each options/items in all setting windows
*
*******************************************************************************/

@SuppressWarnings({ "nls" })
public final class IP2Constants
{

	// Equal to the package name of this class.
	public static final String	IP2INPUTIT	= "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2";
	
	// Option whose selected item's input ClockactualvalueCalculator parses as the numeric divisor
	// of the counting clock.
	public static final String	OPTION_PRESCALER				= "ClockSource";
	
	// Input socket whose value is read as a Double clock frequency and also checked for issues.
	public static final String	INPUTSOCKET_IPERI1CLOCK			= "IPERI1CountingClock";
	
	// These socket names share their text with item constants below; for example, INPUTSOCKET_FIL
	// and ITEM_FIL are both fIL.
	public static final String 	INPUTSOCKET_FIL                 = "fIL";
	public static final String 	INPUTSOCKET_FSL                 = "fSL";
	public static final String 	INPUTSOCKET_FMP_FCLK            = "fMP_fCLK";
	public static final String 	INPUTSOCKET_FSL_FCLK            = "fSL_fCLK";
	
	// Option whose selected item receives the issue state of the counting-clock socket.
	public static final String	OPTION_OPERATION				= "OperationClock";
	public static final String 	TAGID_CHANNELNUSED 				= "Channelnused";

	
	public static final String	OPTION_OPER_CLOCK_SELECT		= "operationClockSelection";
	public static final String	ITEM_CK0                        = "CK0";
	public static final String	ITEM_CK1                        = "CK1";
	public static final String	ITEM_CK2                        = "CK2";
	public static final String	ITEM_CK3                        = "CK3";
	
	
	// Input setting items come in pairs, each with a Fixed variant: Tin and TinFixed, Ti03 and
	// Ti03Fixed.
	public static final String	OPTION_INPUTSETTING				= "InputSetting";
	public static final String	ITEM_TIN                        = "Tin";
	public static final String	ITEM_TIN_FIXED                  = "TinFixed";
	public static final String	ITEM_TIN03                      = "Ti03";
	public static final String	ITEM_TIN03_FIXED                = "Ti03Fixed";
	
	
	public static final String	ITEM_FIL                        = "fIL";
	public static final String	ITEM_FSL                        = "fSL";
	
	public static final String	OPTION_NOISEINPUT				= "Noiseinput";
	public static final String	OPTION_CLOCK_SOURCE_SELECT		= "clockSourceSelection";

	// Powers of two from 2^0 to 2^15: DEVIDENUMn equals 2^n, so DEVIDENUM10 is 1024.
	public static final int	DEVIDENUM0	= 1;
	public static final int	DEVIDENUM1	= 2;
	public static final int	DEVIDENUM2	= 4;
	public static final int	DEVIDENUM3	= 8;
	public static final int	DEVIDENUM4	= 16;
	public static final int	DEVIDENUM5	= 32;
	public static final int	DEVIDENUM6	= 64;
	public static final int	DEVIDENUM7	= 128;
	public static final int	DEVIDENUM8	= 256;
	public static final int	DEVIDENUM9	= 512;
	public static final int	DEVIDENUM10	= 1024;
	public static final int	DEVIDENUM11	= 2048;
	public static final int	DEVIDENUM12	= 4096;
	public static final int	DEVIDENUM13	= 8192;
	public static final int	DEVIDENUM14	= 16384;
	public static final int	DEVIDENUM15	= 32768;

	
	// TDRTagValueCalculator uses this both as the option name and as the name of the item inside
	// it, then formats that item's value as hex.
	public static final String	OPTION_DEVIDER_VALUE			= "deviderValue";
	
	
	// When bothEdge is active, DividerValueCalculator uses the 1 to 65536 range and subtracts one.
	// Any other item takes the halved single-edge path.
	public static final String  OPTION_INPUT_EDGE				= "inputEdge";
	public static final String	ITEM_FALLING_EDGE               = "fallingEdge";
	public static final String	ITEM_RISING_EDGE                = "risingEdge";
	public static final String	ITEM_BOTH_EDGE                  = "bothEdge";
	
	
	
	public static final String	OPTION_GEN_INT					= "generateInt";
	public static final String	OPTION_ENABLE_INT				= "enableInt";
	public static final String 	OPTION_OUTPUTVALUE				= "outputvalue";
	public static final String 	ITEM_OUTPUTVALUE0				= "outputvalue0";
	public static final String 	ITEM_OUTPUTVALUE1				= "outputvalue1";
	public static final String 	OPTION_SLOWMODE				    = "SlowMode";
	public static final String 	OPTION_INT_PRIORITY             = "intPriority";
	// ITEM_HIGHEST's text is Level0; only levels 0, 1, 2 and 15 have constants here.
	public static final String 	ITEM_HIGHEST                    = "Level0";
	public static final String 	ITEM_LEVEL1                     = "Level1";
	public static final String 	ITEM_LEVEL2                     = "Level2";
	public static final String 	ITEM_LEVEL15                    = "Level15";

	// The index and the text differ: IITEM_FCLKn holds FCLK followed by 2^n, so IITEM_FCLK0 is
	// FCLK1 and IITEM_FCLK10 is FCLK1024, matching DEVIDENUMn.
	public static final String 	IITEM_FCLK0                     = "FCLK1";
	public static final String 	IITEM_FCLK1                     = "FCLK2";
	public static final String 	IITEM_FCLK2                     = "FCLK4";
	public static final String 	IITEM_FCLK3                     = "FCLK8";
	public static final String 	IITEM_FCLK4                     = "FCLK16";
	public static final String 	IITEM_FCLK5                     = "FCLK32";
	public static final String 	IITEM_FCLK6                     = "FCLK64";
	public static final String 	IITEM_FCLK7                     = "FCLK128";
	public static final String 	IITEM_FCLK8                     = "FCLK256";
	public static final String 	IITEM_FCLK9                     = "FCLK512";
	public static final String 	IITEM_FCLK10                    = "FCLK1024";
	public static final String 	IITEM_FCLK11                    = "FCLK2048";
	public static final String 	IITEM_FCLK12                    = "FCLK4096";
	public static final String 	IITEM_FCLK13                    = "FCLK8192";
	public static final String 	IITEM_FCLK14                    = "FCLK16384";
	public static final String 	IITEM_FCLK15                    = "FCLK32768";
	
	public static final String 	ITEM_ENABLE                     = "Enable";
	public static final String 	ITEM_INTDISABLE                 = "Disable";
	
	public static final String 	DNFANUM10                       = "10";
	public static final String 	DNFANUM11                       = "11";
	
	
	public static final int 	NUMBERMAX255				    = 0x000100;
	public static final int 	NUMBERMIN1				        = 0x000001;
	
	
	
	// Successive factors of one thousand (10^3, 10^6, 10^9). NSNUM still fits in an int, whose
	// maximum is about 2.1 * 10^9.
	public static final int 	MSNUM				            = 1000;
	public static final int 	USNUM				            = 1000000;
	public static final int 	NSNUM				            = 1000000000;

	public static final int 	MAXNUM0				            = 0;
	public static final int 	MAXNUM3				            = 3;
	public static final int 	MAXNUM6				            = 6;
	
	// ------------------------------------------------------------------------

	/**
	 * dummy constructor hide public constructor
	 */
	private IP2Constants()
	{
	}

	// ------------------------------------------------------------------------

}

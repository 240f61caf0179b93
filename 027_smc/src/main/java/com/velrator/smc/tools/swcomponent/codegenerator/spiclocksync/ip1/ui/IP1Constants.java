/*
 * Holds the option value keys for the RSPI register settings as static string arrays, plus the
 * SPBR bounds, for the IP1 user interface classes. VALS_CMDNUM and CMDNUM are parallel: index i of
 * the first names an option value, and the same index of the second gives its command count, which
 * CmdNumBindingOptionItems uses to decide how many command tabs to show. The private constructor
 * throws, so the class only serves as a holder of constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui;

public final class IP1Constants
{
	// Registers RSPI constants
	protected static final String[] VALS_BUFWID = { "Byte", "Word", "LWord" };
	protected static final String[] VALS_PARITY = { "ParityDis", "ParityEven", "ParityOdd" };
	protected static final String[] VALS_CKDLY = { "1RSPCK", "2RSPCK", "3RSPCK", "4RSPCK", "5RSPCK", "6RSPCK", "7RSPCK", "8RSPCK" };
	/**
	 * VALS_SLNDLY refers to the very same array object as VALS_CKDLY, so a change to one element
	 * shows in both.
	 */
	protected static final String[] VALS_SLNDLY = VALS_CKDLY;
	protected static final String[] VALS_NADLY = { "1RSPCK2PCLK", "2RSPCK2PCLK", "3RSPCK2PCLK", "4RSPCK2PCLK", "5RSPCK2PCLK", "6RSPCK2PCLK", "7RSPCK2PCLK", "8RSPCK2PCLK" };
	protected static final String[] VALS_IDLE = { "IdleFix", "Idle0", "Idle1" };
	protected static final String[] VALS_OUT = { "CMOS", "ODR" };
	protected static final String[] VALS_LOOP = { "LoopNM", "Loop1", "Loop2" };
	protected static final String[] VALS_DATAFX = { "DataIsr", "DataDma", "DataDtc" };
	protected static final String[] VALS_CMDNUM = { "1CMD1FR", "1CMD2FR", "1CMD3FR", "1CMD4FR", "2CMD2FR", "2CMD4FR", "3CMD3FR", "4CMD4FR", "5CMD5FR", "6CMD6FR", "7CMD7FR", "8CMD8FR" };
	/**
	 * Must keep the same length and order as VALS_CMDNUM (12 entries); the largest count, 8, is
	 * the limit that command tabs are cleared up to.
	 */
	protected static final int[] CMDNUM = { 1, 1, 1, 1, 2, 2, 3, 4, 5, 6, 7, 8 };
	protected static final String[] VALS_PRIO = { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7", "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14", "Level15" };
	protected static final String[] VALS_DATALEN = {"8bit", "9bit", "10bit", "11bit", "12bit", "13bit", "14bit", "15bit", "16bit", "20bit", "24bit", "32bit"};
	protected static final String[] VALS_DATAWORD = {"8bit", "9bit", "10bit", "11bit", "12bit", "13bit", "14bit", "15bit", "16bit"};
	protected static final String[] VALS_FORMAT = { "MSB", "LSB" };
	protected static final String[] VALS_CPHA = { "Odd", "Even" };
	protected static final String[] VALS_CPOL = { "CPolLow", "CPolHigh" };
	protected static final String[] VALS_BRDIV = { "Div1", "Div2", "Div4", "Div8" };
	protected static final String[] VALS_CLKDL = { "1RSPCK", "SPCKD" };
	protected static final String[] VALS_NEGATEDL = { "1RSPCK", "SSLND"};
	protected static final String[] VALS_NEXTDL = { "1RSPCK2PCLK", "SPND"};

	/**
	 * The SPBR bounds are 0x000 and 0x0ff, that is 0 to 255.
	 */
	protected static final int SPBR_MIN = 0x000;
	protected static final int SPBR_MAX = 0x0ff;
	
	private IP1Constants()
    {
        // Throwing here also blocks instances created through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

}

package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.icu.Messages;

/**
 * The constants class is used to hold all constant for the package
 * 
 */
public final class IP1Constants {
	/**
	 * Returned by getSettingId of AbstractICU and AbstractIRQ respectively.
	 */
	public static final String ip1Icu = "com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1"; //$NON-NLS-1$
	public static final String ip1Irq = "com.velrator.smc.tools.swcomponent.codegenerator.irq.ip1"; //$NON-NLS-1$

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.icu"; //$NON-NLS-1$	
	
	public static final String textChkNmi = Messages.Nmi;
	public static final String textDumNmiType = "123"; //$NON-NLS-1$
	public static final String textDumFlt = "1"; //$NON-NLS-1$
	public static final String textBox = "12.123456"; //$NON-NLS-1$
	
	
	//for option 'priority'
	public static final String[] itemsPri = {Messages.Level0, Messages.Level1, Messages.Level2, Messages.Level3,
		Messages.Level4, Messages.Level5, Messages.Level6, Messages.Level7,
		Messages.Level8, Messages.Level9, Messages.Level10, Messages.Level11,
		Messages.Level12, Messages.Level13, Messages.Level14, Messages.Level15};
	
	/**
	 * Must keep the same length and order as itemsPri. The priority loops run over itemsPri.length
	 * and index this array with the same i. That index also becomes the priority digit in tag
	 * values.
	 */
	public static final String[] valuesPri = {"Level0", "Level1", //$NON-NLS-1$ //$NON-NLS-2$
		"Level2", "Level3", "Level4", "Level5", "Level6", "Level7",  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		"Level8", "Level9", "Level10", "Level11", "Level12", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		"Level13", "Level14", "Level15"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
	
	//*********************ICU***********************
	public static final String inputSocket_NmiFilterClock = "NmiFilterClock"; //$NON-NLS-1$
	//for option 'NmiType'
	public static final String optionNmiType = "NmiType"; //$NON-NLS-1$
	
	/**
	 * Labels pair with the value ids in the next array by index.
	 */
	public static final String[] itemsNmiType = {Messages.FallingEdge, Messages.RisingEdge};
	public static final String[] valuesNmiType = {"Falling", "Rising"}; //$NON-NLS-1$ //$NON-NLS-2$
	//for option 'NmiFlt'
	public static final String optionNmiFlt = "NmiFlt"; //$NON-NLS-1$
	
	/**
	 * Labels pair with the value ids in the next array by index.
	 */
	public static final String[] itemsNmiFlt = {Messages.NoFilter, Messages.PCLK, Messages.PCLK8, Messages.PCLK32, Messages.PCLK64};
	/**
	 * "NoFlt" and the Div ids must match what FltClkValueCalculator checks and looks up. Any other
	 * id has no division.
	 */
	public static final String[] valuesNmiFlt = {"NoFlt", "Div1", "Div8", "Div32", "Div64"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	public static final String valueNmiFlt_NoFlt = "NoFlt"; //$NON-NLS-1$
	public static final String valueNmiFlt_Div1 = "Div1"; //$NON-NLS-1$
	public static final String valueNmiFlt_Div8 = "Div8"; //$NON-NLS-1$
	public static final String valueNmiFlt_Div32 = "Div32"; //$NON-NLS-1$
	public static final String valueNmiFlt_Div64 = "Div64"; //$NON-NLS-1$
	
	/**
	 * Option ids that initializeOption and the tag conditions match by exact string.
	 */
	public static final String optionSwInt = "EnableSwInt"; //$NON-NLS-1$
	public static final String optionSwInt2 = "EnableSwInt2"; //$NON-NLS-1$
	public static final String optionNmi = "EnableNmi"; //$NON-NLS-1$
	public static final String optionSwPri = "SwIntPriority"; //$NON-NLS-1$
	public static final String optionSw2Pri = "SwInt2Priority"; //$NON-NLS-1$
	
	/**
	 * Tag keys, each given 16 bindings, one per priority level.
	 */
	public static final String tagSwPri = "SWINT_PRIORITY"; //$NON-NLS-1$
	public static final String tagSw2Pri = "SWINT2_PRIORITY"; //$NON-NLS-1$

	//*********************IRQ***********************
	public static final String INT_SW2 = "SWINT2"; //$NON-NLS-1$	
	
	public static final String inputSocket_IrqFilterClock = "IrqFilterClock"; //$NON-NLS-1$	
	//for option 'IrqType'
	public static final String optionIrqType = "IrqType"; //$NON-NLS-1$
	
	/**
	 * Labels pair with the value ids in the next array by index.
	 */
	public static final String[] itemsIrqType = {Messages.LowLevel, Messages.FallingEdge, Messages.RisingEdge, Messages.BothEdges};
	public static final String[] valuesIrqType = {
		"Low", "Falling", "Rising", "Both"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	//for option 'IrqFlt'
	public static final String optionIrqFlt = "IrqFlt"; //$NON-NLS-1$
	
	public static final String[] itemsIrqFlt = {Messages.NoFilter, Messages.PCLK, Messages.PCLK8, Messages.PCLK32, Messages.PCLK64};
	/**
	 * Same ids as valuesNmiFlt, so one division map serves both NMI and IRQ.
	 */
	public static final String[] valuesIrqFlt = {"NoFlt", "Div1", "Div8", "Div32", "Div64"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	public static final String valueIrqFlt_NoFlt = "NoFlt"; //$NON-NLS-1$
	public static final String valueIrqFlt_Div1 = "Div1"; //$NON-NLS-1$
	public static final String valueIrqFlt_Div8 = "Div8"; //$NON-NLS-1$
	public static final String valueIrqFlt_Div32 = "Div32"; //$NON-NLS-1$
	public static final String valueIrqFlt_Div64 = "Div64"; //$NON-NLS-1$
	
	public static final String optionIrq = "EnableIrq"; //$NON-NLS-1$
	public static final String optionIrqPri = "IrqPriority"; //$NON-NLS-1$
	
	public static final String tagIrqPri = "IRQ_PRIORITY"; //$NON-NLS-1$	
	/**
	 * Contains the same "#n" placeholder that AbstractIRQ fills in option labels.
	 */
	public static final String usedIRQ = "IRQ#n_USED"; //$NON-NLS-1$
	
	//************************Common definition********************
	public static final String valueEnable = "Enable"; //$NON-NLS-1$
	public static final String valueDisable = "Disable"; //$NON-NLS-1$
	
	/**
	 * Maps true to "Enable" and false to "Disable", the value ids used by the enable options.
	 */
	public static String bool2String(boolean enable) {
		return enable ? IP1Constants.valueEnable : IP1Constants.valueDisable;
	}
}

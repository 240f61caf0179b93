package com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

/**
 * String IDs used to look up options and items, so keep each value exactly as written. Groups are
 * numbered 0 to 3. Each group has option IDs GroNOutputData0 to 3, GroNNextData0 to 3,
 * GroNOutputPolarity, GroNOutputMode and GroNOutputTriggerSingnal, and the data items are "0" and
 * "1". ITEM_OUTPUTMODEgk is NomalOperation(g) for k=0 and NonOverlapping(g) for k=1.
 * ITEM_OUTPUTPLgk is DirecOutput(g) for k=0 and InvertedOutput(g) for k=1. In ITEM_OUTPUTTRIGGERgi
 * the value is CompareInMTU followed by (3-i) then g; for example, ITEM_OUTPUTTRIGGER12 is
 * "CompareInMTU11" and ITEM_OUTPUTTRIGGER03 is "CompareInMTU00". The PO enable options PO0Enable
 * to PO15Enable take ITEMENABLE or ITEMDISABLE.
 */
public final class IP1Constants {
	/**
	 * Constants holder: all members are static.
	 */
	IP1Constants() {
	}

	/**
	 * PPG IP1 setting id.<br>
	 */
	public static final String IP1PPG = "com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1";

	/**
	 * PPG IP1b setting id.<br>
	 */
	public static final String IP1bPPG = "com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1b";

	/**
	 * Option PO0Enable.<br>
	 */
	public static final String OPERTIONPO0ENABLE = "PO0Enable";

	/**
	 * Item Enable.<br>
	 */
	public static final String ITEMENABLE = "Enable";

	/**
	 * Item Disable.<br>
	 */
	public static final String ITEMDISABLE = "Disable";

	/**
	 * Option PO1Enable.<br>
	 */
	public static final String OPERTIONPO1ENABLE = "PO1Enable";

	/**
	 * Option PO2Enable.<br>
	 */
	public static final String OPERTIONPO2ENABLE = "PO2Enable";

	/**
	 * Option PO3Enable.<br>
	 */
	public static final String OPERTIONPO3ENABLE = "PO3Enable";

	/**
	 * Option PO4Enable.<br>
	 */
	public static final String OPERTIONPO4ENABLE = "PO4Enable";

	/**
	 * Option PO5Enable.<br>
	 */
	public static final String OPERTIONPO5ENABLE = "PO5Enable";

	/**
	 * Option PO6Enable.<br>
	 */
	public static final String OPERTIONPO6ENABLE = "PO6Enable";

	/**
	 * Option PO7Enable.<br>
	 */
	public static final String OPERTIONPO7ENABLE = "PO7Enable";

	/**
	 * Option PO8Enable.<br>
	 */
	public static final String OPERTIONPO8ENABLE = "PO8Enable";

	/**
	 * Option PO9Enable.<br>
	 */
	public static final String OPERTIONPO9ENABLE = "PO9Enable";

	/**
	 * Option PO10Enable.<br>
	 */
	public static final String OPERTIONPO10ENABLE = "PO10Enable";

	/**
	 * Option PO11Enable.<br>
	 */
	public static final String OPERTIONPO11ENABLE = "PO11Enable";

	/**
	 * Option PO12Enable.<br>
	 */
	public static final String OPERTIONPO12ENABLE = "PO12Enable";

	/**
	 * Option PO13Enable.<br>
	 */
	public static final String OPERTIONPO13ENABLE = "PO13Enable";

	/**
	 * Option PO14Enable.<br>
	 */
	public static final String OPERTIONPO14ENABLE = "PO14Enable";

	/**
	 * Option PO15Enable.<br>
	 */
	public static final String OPERTIONPO15ENABLE = "PO15Enable";

	/**
	 * Option Gro0OutputData0.<br>
	 */
	public static final String OPTION_GRO0OUTPUTDATA0 = "Gro0OutputData0";

	/**
	 * Option Gro0OutputData1.<br>
	 */
	public static final String OPTION_GRO0OUTPUTDATA1 = "Gro0OutputData1";

	/**
	 * Option Gro0OutputData2.<br>
	 */
	public static final String OPTION_GRO0OUTPUTDATA2 = "Gro0OutputData2";

	/**
	 * Option Gro0OutputData3.<br>
	 */
	public static final String OPTION_GRO0OUTPUTDATA3 = "Gro0OutputData3";

	/**
	 * Option Gro1OutputData0.<br>
	 */
	public static final String OPTION_GRO1OUTPUTDATA0 = "Gro1OutputData0";

	/**
	 * Option Gro1OutputData1.<br>
	 */
	public static final String OPTION_GRO1OUTPUTDATA1 = "Gro1OutputData1";

	/**
	 * Option Gro1OutputData2.<br>
	 */
	public static final String OPTION_GRO1OUTPUTDATA2 = "Gro1OutputData2";

	/**
	 * Option Gro1OutputData3.<br>
	 */
	public static final String OPTION_GRO1OUTPUTDATA3 = "Gro1OutputData3";

	/**
	 * Option Gro2OutputData0.<br>
	 */
	public static final String OPTION_GRO2OUTPUTDATA0 = "Gro2OutputData0";

	/**
	 * Option Gro2OutputData1.<br>
	 */
	public static final String OPTION_GRO2OUTPUTDATA1 = "Gro2OutputData1";

	/**
	 * Option Gro2OutputData2.<br>
	 */
	public static final String OPTION_GRO2OUTPUTDATA2 = "Gro2OutputData2";

	/**
	 * Option Gro2OutputData3.<br>
	 */
	public static final String OPTION_GRO2OUTPUTDATA3 = "Gro2OutputData3";

	/**
	 * Option Gro3OutputData0.<br>
	 */
	public static final String OPTION_GRO3OUTPUTDATA0 = "Gro3OutputData0";

	/**
	 * Option Gro3OutputData1.<br>
	 */
	public static final String OPTION_GRO3OUTPUTDATA1 = "Gro3OutputData1";

	/**
	 * Option Gro3OutputData2.<br>
	 */
	public static final String OPTION_GRO3OUTPUTDATA2 = "Gro3OutputData2";

	/**
	 * Option Gro3OutputData3.<br>
	 */
	public static final String OPTION_GRO3OUTPUTDATA3 = "Gro3OutputData3";

	/**
	 * Option Gro0NextData0.<br>
	 */
	public static final String OPTION_GRO0NEXTDATA0 = "Gro0NextData0";

	/**
	 * Option Gro0NextData1.<br>
	 */
	public static final String OPTION_GRO0NEXTDATA1 = "Gro0NextData1";

	/**
	 * Option Gro0NextData2.<br>
	 */
	public static final String OPTION_GRO0NEXTDATA2 = "Gro0NextData2";

	/**
	 * Option Gro0NextData3.<br>
	 */
	public static final String OPTION_GRO0NEXTDATA3 = "Gro0NextData3";

	/**
	 * Option Gro1NextData0.<br>
	 */
	public static final String OPTION_GRO1NEXTDATA0 = "Gro1NextData0";

	/**
	 * Option Gro1NextData1.<br>
	 */
	public static final String OPTION_GRO1NEXTDATA1 = "Gro1NextData1";

	/**
	 * Option Gro1NextData2.<br>
	 */
	public static final String OPTION_GRO1NEXTDATA2 = "Gro1NextData2";

	/**
	 * Option Gro1NextData3.<br>
	 */
	public static final String OPTION_GRO1NEXTDATA3 = "Gro1NextData3";

	/**
	 * Option Gro2NextData0.<br>
	 */
	public static final String OPTION_GRO2NEXTDATA0 = "Gro2NextData0";

	/**
	 * Option Gro2NextData1.<br>
	 */
	public static final String OPTION_GRO2NEXTDATA1 = "Gro2NextData1";

	/**
	 * Option Gro2NextData2.<br>
	 */
	public static final String OPTION_GRO2NEXTDATA2 = "Gro2NextData2";

	/**
	 * Option Gro2NextData3.<br>
	 */
	public static final String OPTION_GRO2NEXTDATA3 = "Gro2NextData3";

	/**
	 * Option Gro3NextData0.<br>
	 */
	public static final String OPTION_GRO3NEXTDATA0 = "Gro3NextData0";

	/**
	 * Option Gro3NextData1.<br>
	 */
	public static final String OPTION_GRO3NEXTDATA1 = "Gro3NextData1";

	/**
	 * Option Gro3NextData2.<br>
	 */
	public static final String OPTION_GRO3NEXTDATA2 = "Gro3NextData2";

	/**
	 * Option Gro3NextData3.<br>
	 */
	public static final String OPTION_GRO3NEXTDATA3 = "Gro3NextData3";

	/**
	 * Item OutputDate0.<br>
	 */
	public static final String ITEM_OUTPUTDATE0 = "0";

	/**
	 * Item OutputDate1.<br>
	 */
	public static final String ITEM_OUTPUTDATE1 = "1";

	/**
	 * Item OutputMode00.<br>
	 */
	public static final String ITEM_OUTPUTMODE00 = "NomalOperation0";

	/**
	 * Item OutputMode01.<br>
	 */
	public static final String ITEM_OUTPUTMODE01 = "NonOverlapping0";

	/**
	 * Item OutputMode10.<br>
	 */
	public static final String ITEM_OUTPUTMODE10 = "NomalOperation1";

	/**
	 * Item OutputMode11.<br>
	 */
	public static final String ITEM_OUTPUTMODE11 = "NonOverlapping1";

	/**
	 * Item OutputMode20.<br>
	 */
	public static final String ITEM_OUTPUTMODE20 = "NomalOperation2";

	/**
	 * Item OutputMode21.<br>
	 */
	public static final String ITEM_OUTPUTMODE21 = "NonOverlapping2";

	/**
	 * Item OutputMode30.<br>
	 */
	public static final String ITEM_OUTPUTMODE30 = "NomalOperation3";

	/**
	 * Item OutputMode31.<br>
	 */
	public static final String ITEM_OUTPUTMODE31 = "NonOverlapping3";

	/**
	 * Item OutputPL00.<br>
	 */
	public static final String ITEM_OUTPUTPL00 = "DirecOutput0";

	/**
	 * Item OutputPL01.<br>
	 */
	public static final String ITEM_OUTPUTPL01 = "InvertedOutput0";

	/**
	 * Item OutputPL10.<br>
	 */
	public static final String ITEM_OUTPUTPL10 = "DirecOutput1";

	/**
	 * Item OutputPL11.<br>
	 */
	public static final String ITEM_OUTPUTPL11 = "InvertedOutput1";

	/**
	 * Item OutputPL20.<br>
	 */
	public static final String ITEM_OUTPUTPL20 = "DirecOutput2";

	/**
	 * Item OutputPL21.<br>
	 */
	public static final String ITEM_OUTPUTPL21 = "InvertedOutput2";

	/**
	 * Item OutputPL30.<br>
	 */
	public static final String ITEM_OUTPUTPL30 = "DirecOutput3";

	/**
	 * Item OutputPL31.<br>
	 */
	public static final String ITEM_OUTPUTPL31 = "InvertedOutput3";

	/**
	 * Item OutputTrigger00.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER00 = "CompareInMTU30";

	/**
	 * Item OutputTrigger01.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER01 = "CompareInMTU20";

	/**
	 * Item OutputTrigger02.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER02 = "CompareInMTU10";

	/**
	 * Item OutputTrigger03.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER03 = "CompareInMTU00";

	/**
	 * Item OutputTrigger10.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER10 = "CompareInMTU31";

	/**
	 * Item OutputTrigger11.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER11 = "CompareInMTU21";

	/**
	 * Item OutputTrigger12.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER12 = "CompareInMTU11";

	/**
	 * Item OutputTrigger13.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER13 = "CompareInMTU01";

	/**
	 * Item OutputTrigger20.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER20 = "CompareInMTU32";

	/**
	 * Item OutputTrigger21.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER21 = "CompareInMTU22";

	/**
	 * Item OutputTrigger22.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER22 = "CompareInMTU12";

	/**
	 * Item OutputTrigger23.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER23 = "CompareInMTU02";

	/**
	 * Item OutputTrigger30.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER30 = "CompareInMTU33";

	/**
	 * Item OutputTrigger31.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER31 = "CompareInMTU23";

	/**
	 * Item OutputTrigger32.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER32 = "CompareInMTU13";

	/**
	 * Item OutputTrigger33.<br>
	 */
	public static final String ITEM_OUTPUTTRIGGER33 = "CompareInMTU03";

	/**
	 * Option OutputPolarity0.<br>
	 */
	public static final String OPTION_OUTPUTPOLARITY0 = "Gro0OutputPolarity";

	/**
	 * Option OutputPolarity1.<br>
	 */
	public static final String OPTION_OUTPUTPOLARITY1 = "Gro1OutputPolarity";

	/**
	 * Option OutputPolarity2.<br>
	 */
	public static final String OPTION_OUTPUTPOLARITY2 = "Gro2OutputPolarity";

	/**
	 * Option OutputPolarity3.<br>
	 */
	public static final String OPTION_OUTPUTPOLARITY3 = "Gro3OutputPolarity";

	/**
	 * Option OutputMode0.<br>
	 */
	public static final String OPTION_OUTPUTMODE0 = "Gro0OutputMode";

	/**
	 * Option OutputMode1.<br>
	 */
	public static final String OPTION_OUTPUTMODE1 = "Gro1OutputMode";

	/**
	 * Option OutputMode2.<br>
	 */
	public static final String OPTION_OUTPUTMODE2 = "Gro2OutputMode";

	/**
	 * Option OutputMode3.<br>
	 */
	public static final String OPTION_OUTPUTMODE3 = "Gro3OutputMode";

	/**
	 * Option TriggerSignal0.<br>
	 */
	public static final String OPTION_TRIGGERSIGNAL0 = "Gro0OutputTriggerSingnal";

	/**
	 * Option TriggerSignal1.<br>
	 */
	public static final String OPTION_TRIGGERSIGNAL1 = "Gro1OutputTriggerSingnal";

	/**
	 * Option TriggerSignal2.<br>
	 */
	public static final String OPTION_TRIGGERSIGNAL2 = "Gro2OutputTriggerSingnal";

	/**
	 * Option TriggerSignal3.<br>
	 */
	public static final String OPTION_TRIGGERSIGNAL3 = "Gro3OutputTriggerSingnal";

	/**
	 * Option TriggerSource.<br>
	 */
	public static final String OPTION_TRIGGERSOURCE = "TriggerSource";

	/**
	 * Item MTU.<br>
	 */
	public static final String ITEM_MTU = "MTU";

	/**
	 * Item TPU.<br>
	 */
	public static final String ITEM_TPU = "TPU";

	/**
	 * @param option
	 *            the option
	 * @param listener
	 *            the listener
	 */
	public static void addSelectionListener(IOption option,
			IOptionSelectionListener listener) {
		// A null option is ignored and no listener is registered, so callers can pass the result
		// of a lookup directly.
		if (null != option) {
			option.addSelectionListener(listener);
		}
	}

	/**
	 * @param option
	 *            the option
	 * @param itemId
	 *            the itemId
	 * @return probe the option and check the itemid
	 */
	public static boolean isActive(IOption option, String itemId) {
		// Returns false when the option is absent, the same as an inactive item.
		if ((null != option) && (option.isActive(itemId))) {
			return true;
		}

		return false;
	}

	/**
	 * @param option
	 *            the option
	 * @param itemId
	 *            the itemId
	 * @return probe the option and check the itemid
	 */
	public static boolean isActive(IOption option, String itemId,
			boolean defaultStatus) {
		// The caller chooses the result for an absent option. For example, isActive(null, id,
		// true) returns true, and the two-argument form behaves like a default of false.
		return (null != option) ? option.isActive(itemId) : defaultStatus;
	}

}

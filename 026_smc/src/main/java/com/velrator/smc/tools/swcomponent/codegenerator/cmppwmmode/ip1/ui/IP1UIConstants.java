package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.List;
import java.util.Locale;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This class defines all the constants which need to be used in IP1's
 * UI(MTU/TPU/MTU2) <br/>
 * Plus some common static methods used to initial UI in IP1's
 * preferenceSettingPage
 * 
 */
@SuppressWarnings("nls")
public final class IP1UIConstants {

	public static final String IP1CMPPWM = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1";

	public static final String MTU_PCLK = "MTU_PCLK";

	public static final String OPT_UNIT = "Unit";// CMP

	public static final String VAL_MS = "ms";
	public static final String VAL_US = "us";
	public static final String VAL_NS = "ns";
	public static final String VAL_CNT = "cnt";

	public static final String OPT_CLKEDG = "ClkEdg";

	public static final String VAL_RISE = "Rise";
	public static final String VAL_FALL = "Fall";
	public static final String VAL_BOTH = "Both";

	public static final String ERNOTINT = Messages.errInputNotInt;
	public static final String ERNOTDB = Messages.errInputNotDouble;
	public static final String INPUTER = Messages.errInputInvalid;
	public static final String ACTVAL = Messages.ActualvalueLabel;
	public static final String VAL_EN = "Enable";// CMP
	public static final String VAL_DIS = "Disable";// CMP
	public static final String VAL_USE = "Use";// CMP
	public static final String VAL_UNUSE = "Unuse";// CMP

	public static final String OPT_ADVSET = "AdvanceSetting";

	public static final String VAL_OPEN = "opened";
	public static final String VAL_CLOSE = "closed";

	/**
	 * the display names of the priority levels
	 */
	protected final static String[] PRIITMS = {
			Messages.prioLevel0,
			Messages.prioLevel1,
			Messages.prioLevel2,
			Messages.prioLevel3,
			Messages.prioLevel4,
			Messages.prioLevel5,
			Messages.prioLevel6,
			Messages.prioLevel7,
			Messages.prioLevel8,
			Messages.prioLevel9,
			Messages.prioLevel10,
			Messages.prioLevel11,
			Messages.prioLevel12,
			Messages.prioLevel13,
			Messages.prioLevel14,
			Messages.prioLevel15 };

	protected final static String[] VALS_CLRSRC = { "Disabled",
			"sync"};

	/**
	 * VALS_CLRDIS and VALS_CLRSYN take their entries from VALS_CLRSRC by position, so reordering
	 * VALS_CLRSRC changes both of them too.
	 */
	protected final static String[] VALS_CLRDIS = { VALS_CLRSRC[0] }; // _VALS_CLRDIS + 0:
																		// Disabled

	protected final static String[] VALS_CLRSYN = { VALS_CLRSRC[1] }; // _VALS_CLRSYN + 0:
																		// sync

	protected final static String[] VALS_CNTCLK = { "Div1",
			"Div2", "Div4", "Div8",
			"Div16", "Div32", "Div64",
			"Div256", "Div1024", "ExtA",
			"ExtB" };
	// _VALS_CNTCLK + 0: Div1
	// _VALS_CNTCLK + 1: Div2
	// _VALS_CNTCLK + 2: Div4
	// _VALS_CNTCLK + 3: Div8
	// _VALS_CNTCLK + 4: Div16
	// _VALS_CNTCLK + 5: Div32
	// _VALS_CNTCLK + 6: Div64
	// _VALS_CNTCLK + 7: Div256
	// _VALS_CNTCLK + 8: Div1024
	// _VALS_CNTCLK + 9: ExtA
	// _VALS_CNTCLK + 10: ExtB

	protected final static String[] VALS_CTCLK = { "Div1",
			"Div2", "Div4", "Div8",
			"Div16", "Div32", "Div64",
			"Div256", "Div1024"};
	// _VALS_CTCLK + 0: Div1
	// _VALS_CTCLK + 1: Div2
	// _VALS_CTCLK + 2: Div4
	// _VALS_CTCLK + 3: Div8
	// _VALS_CTCLK + 4: Div16
	// _VALS_CTCLK + 5: Div32
	// _VALS_CTCLK + 6: Div64
	// _VALS_CTCLK + 7: Div256
	// _VALS_CTCLK + 8: Div1024

	protected final static String[] VALS_MTU2CTCLK = {
			"Div1", "Div4",
			"Div16", "Div64",
			"Div256", "Div1024",
			"ExtA", "ExtB" };
	// _VALS_MTU2CTCLK + 0: Div1
	// _VALS_MTU2CTCLK + 1: Div4
	// _VALS_MTU2CTCLK + 2: Div16
	// _VALS_MTU2CTCLK + 3: Div64
	// _VALS_MTU2CTCLK + 4: Div256
	// _VALS_MTU2CTCLK + 5: Div1024
	// _VALS_MTU2CTCLK + 6: ExtA
	// _VALS_MTU2CTCLK + 7: ExtB

	protected final static String[] VALS_TFTM = { "NoLNK",
			"LNK" };
	// _VALS_TFTM + 0: NoLNK
	// _VALS_TFTM + 1: LNK

	protected final static String[] VALS_BFTR = { "DisTr",
			"top", "low", "bth" };
	// _VALS_BFTR + 0: DisTr
	// _VALS_BFTR + 1: top
	// _VALS_BFTR + 2: low
	// _VALS_BFTR + 3: bth

	protected final static String[] VALS_U3B = { "actL",
			"actH" };
	// _VALS_U3B + 0: actL
	// _VALS_U3B + 1: actH

	protected final static String[] VALS_U3D = { "3DL",
			"3DH" };
	// _VALS_U3D + 0: 3DL
	// _VALS_U3D + 1: 3DH

	protected final static String[] VALS_4AP = { "4APL",
			"4APH" };
	// _VALS_4AP + 0: 4APL
	// _VALS_4AP + 1: 4APH

	protected final static String[] VALS_4CN = { "4CNL",
			"4CNH" };
	// _VALS_4CN + 0: 4CNL
	// _VALS_4CN + 1: 4CNH

	protected final static String[] VALS_W4B = { "W4BL",
			"W4BH" };
	// _VALS_W4B + 0: W4BL
	// _VALS_W4B + 1: W4BH

	protected final static String[] VALS_W4D = { "W4DL",
			"W4DH" };
	// _VALS_W4D + 0: W4DL
	// _VALS_W4D + 1: W4DH

	protected final static String[] VALS_SKPM = { "Fun1",
			"Fun2" };
	// _VALS_SKPM + 0: Fun1
	// _VALS_SKPM + 1: Fun2

	protected final static String[] VALS_SKP3 = { "SkDis",
			"Sk1", "Sk2", "Sk3",
			"Sk4", "Sk5", "Sk6",
			"Sk7" };
	// _VALS_SKP3 + 0: SkDis
	// _VALS_SKP3 + 1: Sk1
	// _VALS_SKP3 + 2: Sk2
	// _VALS_SKP3 + 3: Sk3
	// _VALS_SKP3 + 4: Sk4
	// _VALS_SKP3 + 5: Sk5
	// _VALS_SKP3 + 6: Sk6
	// _VALS_SKP3 + 7: Sk7

	protected final static String[] VALS_SKP = VALS_SKP3;
	/**
	 * VALS_SKP and VALS_SKP4 are the same array instance as VALS_SKP3, so writing an element
	 * through any one of them changes all three.
	 */
	protected final static String[] VALS_SKP4 = VALS_SKP3;

	protected final static String[] VALS_CLKEDG = { VAL_RISE,
			VAL_FALL, VAL_BOTH };

	protected final static String[] VALS_DCOTCTL = {
			"ExIn", "Sft" };

	protected final static String[] VALS_DCOTCTLP = {
			"LevOt", "RetOt" };
	// _VALS_DCOTCTLP + 0: LevOt
	// _VALS_DCOTCTLP + 1: RetOt

	protected final static String[] VALS_DCOTCTLN = {
			"LevOt", "RetOt" };
	// _VALS_DCOTCTLN + 0: LevOt
	// _VALS_DCOTCTLN + 1: RetOt

	protected final static String[] VALS_EXTNFCLK = {
			"PCLK", "PCLK_2", "PCLK_8",
			"PCLK_32" };
	// _VALS_EXTNFCLK + 0: PCLK
	// _VALS_EXTNFCLK + 1: PCLK / 2
	// _VALS_EXTNFCLK + 2: PCLK / 8
	// _VALS_EXTNFCLK + 3: PCLK / 32

	protected final static String[] VALS_UNIT = { VAL_MS,
			VAL_US, VAL_NS, VAL_CNT };

	protected final static String[] VALS_ADTRIA = {
			"CTu", "CTd", "CTb" };

	protected final static String[] VALS_CMPTRDAT = {
			"TrDat", "LOW", "BOTH" };

	protected final static String[] VALS_PRIO = { "Level0",
			"Level1", "Level2",
			"Level3", "Level4",
			"Level5", "Level6",
			"Level7", "Level8",
			"Level9","Level10","Level11",
			"Level12","Level13","Level14",
			"Level15" };

	/**
	 * Each range is held as decimal text with the minimum first and the maximum second, for
	 * example "0" and "65535".
	 */
	protected final static String[] TXT_IRANGE = {
			Integer.toString(0), Integer.toString(65535),
			};
	protected final static String[] TXT_RNGE = {
			Integer.toString(10), Integer.toString(131068), };

	protected final static String OUT_RANGE = "textE_OutOfRange";
	protected final static String MIN = "{0}";
	protected final static String MAX = "{1}";

	/**
	 * Constructor
	 */
	private IP1UIConstants() {
		// Throwing here also blocks instantiation through reflection. The class only holds
		// constants and static helpers.
		throw new IllegalAccessError(
				"Constants class can't be instantiated.");
	}

	/**
	 * change the selection index of Combo according to the selected
	 * option
	 * 
	 * @param opt
	 *            the given option
	 * @param cmb
	 *            the given combo
	 */
	protected static void changeCmbOptionSelection(IOption opt,
			Combo cmb) {
		// Listeners may fire after the page's widgets are gone. SWT throws on any access to a
		// disposed widget, so a disposed combo is left alone.
		if (cmb.isDisposed()) {
			return;
		}
		String item = opt.getSelection().getName();
		// If the selection's display name is not among the combo items, indexOf returns -1. SWT
		// ignores that index, so the previous selection stays.
		cmb.select(cmb.indexOf(item));
	}

	/**
	 * change the checkbox check status according to the selected
	 * option
	 * 
	 * @param opt
	 *            the given option
	 * @param chk
	 *            the given checkbox
	 */
	protected static void changeChkOptionSelection(IOption opt,
			Button chk) {
		if (chk.isDisposed()) {
			return;
		}
		// The box is checked only while the option's VAL_EN item is active. Any other selection
		// unchecks it.
		chk.setSelection(opt.isActive(VAL_EN));
	}

	/**
	 * Copies the combo text back into the option. The first id in optValues whose item name equals
	 * the text becomes the selection. Ids the option lacks are skipped, and if nothing matches the
	 * option is left unchanged.
	 */
	protected static void changeComboSelection(IOption opt,
			Combo cmb, String[] optValues) {
		if (cmb.isDisposed()) {
			return;
		}
		for (int i = 0; i < optValues.length; i++) {
			if (opt.getItem(optValues[i]) != null) {
				String item = opt.getItem(optValues[i]).getName();
				if (cmb.getText().equals(item)) {
					opt.setSelection(optValues[i]);
					return;
				}
			}
		}
	}

	/**
	 * change the selection of checkbox according to the selected
	 * option
	 * 
	 * @param opt
	 *            the given option
	 * @param chk
	 *            the given checkbox
	 */
	protected static void changeCheckBoxSelection(IOption opt,
			Button chk) {
		if (chk.isDisposed()) {
			return;
		}
		// A disabled checkbox counts as unchecked, so the option is stored as VAL_DIS even while
		// the box still shows a tick.
		if (chk.isEnabled() && chk.getSelection()) {
			// check Box select
			opt.setSelection(VAL_EN);
		} else {
			opt.setSelection(VAL_DIS);
		}
	}

	/**
	 * get the availabe opitons' names according to the given
	 * option-values
	 * 
	 * @param opt
	 *            the given option
	 * @param cmbItems
	 *            the given array of options' values
	 * @param optValues
	 *            availabe options' names
	 */
	protected static void getOptComboItems(IOption opt,
			List<String> cmbItems, String[] optValues) {
		// The list is cleared even when opt is null, so a null option leaves it empty. Entries
		// follow the order of optValues.
		cmbItems.clear();
		for (int i = 0; i < optValues.length; i++) {
			if (null != opt
					&& opt.getItem(optValues[i]) != null) {
				cmbItems.add(opt.getItem(optValues[i]).getName());
			}
		}
	}

	/**
	 * Only text that contains a decimal point is trimmed, so integers such as "100" keep their
	 * zeros. For example, "1.500000" becomes "1.5" and "2.000" becomes "2".
	 */
	protected static String removeTrailingZero(String text) {
		return text.indexOf('.') < 0 ? text : text.replaceAll("0*$", "")
				.replaceAll("\\.$", "");
	}

	/**
	 * Get a String array contains the minimum and maximum text of
	 * CntValue text-box.
	 * 
	 * @param unitId
	 *            current CntValue's unitId
	 * @param min
	 *            minimum CntValue
	 * @param max
	 *            maximum CntValue
	 * @return String array contains the minimum and maximum text of
	 *         CntValue text-box
	 */
	protected static String[] getCntRange(String unitId, double min,
			double max) {
		String txtMin;
		String txtMax;

		// A null unitId throws NullPointerException from this switch. Locale.ENGLISH fixes '.' as
		// the decimal point, which removeTrailingZero depends on.
		switch (unitId) {
		// ms keeps six decimals, us three, and ns and cnt none. For example, 0.25 us formats as
		// "0.250" and is trimmed to "0.25".
		case VAL_MS:
			txtMin = String.format(Locale.ENGLISH, "%.6f", min);
			txtMax = String.format(Locale.ENGLISH, "%.6f", max);
			break;
		case VAL_US:
			txtMin = String.format(Locale.ENGLISH, "%.3f", min);
			txtMax = String.format(Locale.ENGLISH, "%.3f", max);
			break;
		case VAL_NS:
			txtMin = String.format(Locale.ENGLISH, "%.0f", min);
			txtMax = String.format(Locale.ENGLISH, "%.0f", max);
			break;
		case VAL_CNT:
			txtMin = String.format(Locale.ENGLISH, "%.0f", min);
			txtMax = String.format(Locale.ENGLISH, "%.0f", max);
			break;
		// Any unknown unit is formatted like ns and cnt, with no decimals.
		default:
			txtMin = String.format(Locale.ENGLISH, "%.0f", min);
			txtMax = String.format(Locale.ENGLISH, "%.0f", max);
			break;
		}
		return new String[] { removeTrailingZero(txtMin),
				removeTrailingZero(txtMax) };
	}

	/**
	 * get the actual converted value from CntValue according to the
	 * given unit
	 * 
	 * @param unitId
	 *            the given unit
	 * @param actualValue
	 *            current CntValue
	 * @return actualValue the converted value
	 */
	protected static String getCntActual(String unitId,
			double actualValue) {
		// Unlike getCntRange, VAL_CNT and unknown units fall to the default here and return an
		// empty string.
		String actualString = "";

		switch (unitId) {
		case VAL_MS:
			actualString = String.format(Locale.ENGLISH, "%.6f",
					actualValue);
			break;
		case VAL_US:
			actualString = String.format(Locale.ENGLISH, "%.3f",
					actualValue);
			break;
		case VAL_NS:
			actualString = String.format(Locale.ENGLISH, "%.0f",
					actualValue);
			break;
		default:
			break;
		}

		return removeTrailingZero(actualString);
	}

	/**
	 * update ths resources in page according to the given parameter
	 * 
	 * @param ctrl
	 *            the given controller
	 * @param ip
	 *            The MTU IP name.for example: MTU
	 * @param chanNo
	 *            current channelNumber.for example: 2
	 * @param repChanNo
	 *            the channelNumber need be replaced .for example:
	 *            3
	 * @param clrChanNo
	 *            the ClearSource_Channel which need be update.for
	 *            example: "(MTIOC0A/MTCLKA)"
	 */
	protected static void updateControlText(Control ctrl,
			String ip, String chanNo, String repChanNo,
			String clrChanNo) {
		if (ctrl instanceof Button) {
			Button chk = (Button) ctrl;
			// Order matters: the channel number is swapped first, then the clear-source text is
			// removed. Every occurrence is replaced, so with repChanNo "3" and chanNo "2", "MTU3"
			// becomes "MTU2".
			String itemUp = chk.getText().replace(repChanNo,
					chanNo);
			itemUp = itemUp.replace(clrChanNo, "");
			// Only buttons get "MTU" renamed to the ip name. Labels get only the TPU rename of
			// MTIOC to TIOC.
			chk.setText(itemUp.replace("MTU", ip));
		}
		if (ctrl instanceof Label) {
			Label lbl = (Label) ctrl;
			String itemUp = lbl.getText().replace(repChanNo,
					chanNo);
			itemUp = itemUp.replace(clrChanNo, "");
			/** In TPU, the 'MTIOC' should be changed to 'TIOC' to show in UI. */
			if ("TPU".equals(ip)) {
				itemUp = itemUp.replace("MTIOC", "TIOC");
			}
			lbl.setText(itemUp);
		}

		if (ctrl instanceof Text) {
			Text txt = (Text) ctrl;
			// Each call limits the text to 18 characters and resets it to "100", so any value
			// already entered is overwritten.
			txt.setTextLimit(18);
			txt.setText("100");
		}
	}
}

/*
 * Builds an SWT settings panel for one timer channel and keeps its widgets in step with a backing
 * option model. The constructor lays out the count, TMO output and interrupt groups. Most
 * listeners turn a combo index, combo text, check state or typed text into a selection or input on
 * the matching IOption or IDynamicItem. A compare-match refresh runs in a fixed order:
 * updateCompareAValueRange derives the count clock from pclkValue and the clock option, then sets
 * the unit's range and scale; checkCmpAvalue or checkCmpBvalue then parses the typed value, checks
 * it against that shared range and computes regValueA or regValueB for the write methods. Several
 * methods read the Level0 channel from getAllocatable to relabel widgets and choose the clock
 * source list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The IOption, IDynamicItem and listener fields are never assigned in this class, yet the
 * listeners and check methods dereference them, so they need values before any of those run.
 */
public abstract class AbstractTMRLayout extends AbstractComposite {

	/**
	 * Outcome of parsing a compare-match text: NOERROR when it parses and lies in [compareAMin,
	 * compareAMax], NOTINT when Long.decode or Double.parseDouble throws, and NOTINRANGE when it
	 * parses but falls outside the bounds.
	 */
	protected static enum TextErrorType {
		NOERROR, NOTINT, NOTINRANGE
	};

	/**
	 * Base clock in kHz that updateCompareAValueRange divides to get clkFreqKhz. While it stays 0,
	 * every PCLK source gives a zero count clock, one count becomes infinitely long, and
	 * getIntervalRange shows 0.000 for both bounds.
	 */
	protected double pclkValue = 0;

	// Count clock frequency (kHz)
	protected double clkFreqKhz;

	// compare min and max value
	protected double compareAMin;
	/**
	 * Both bounds are shared by the A and B checks. They are in the selected unit: counts in count
	 * mode, otherwise time rounded by calculateMinandMaxValue to that unit's display precision.
	 */
	protected double compareAMax;

	// compare value error label
	protected MyControlDecoration intervalValueErrA;

	/**
	 * Decoration on textCompareMatchB. refreshIntervalValueB shows it on parse or range errors and
	 * hides it whenever the text box is disabled.
	 */
	protected MyControlDecoration intervalValueErrB;

	// register values written to the compare match A/B value options
	protected long regValueA;

	/**
	 * Each register value is one less than the count. A count of 256 is stored as 255, and a
	 * computed count below 1 is stored as 0.
	 */
	protected long regValueB;

	/**
	 * Sits on the unit combo. checkValuecount shows it when a non-PCLK clock source is chosen
	 * while the unit is still a time unit.
	 */
	protected MyControlDecoration compareMatchErrA;

	// true when the compare match value is given in counts
	protected boolean countUnit = false;
	/**
	 * Last parsed compare-match A entry, in the selected unit. It is stored even when the entry is
	 * out of range, and it keeps its previous value when parsing throws.
	 */
	private double intervalInputValueA = 0;
	private double intervalInputValueB = 0;
	protected int dividerValue = 256;

	/**
	 * Divided by 1000.0 to convert between the unit and a kHz clock. For us the factor is 1000, so
	 * 5 us at 2000 kHz gives 5 * 2000 / 1000 = 10 counts.
	 */
	protected int unitScale = 1000000; // 1000 for ms, 1000000 for us, 1000000000 for ns

	/**
	 * Length of one count in the selected time unit, e.g. 1000.0 / 4000 kHz = 0.25 us.
	 * calculateMinandMaxValue multiplies it by 1, and by 256 or 65536, to get the range.
	 */
	protected double oneCountValue;
	/**
	 * True when the clock option id is not one of the seven PCLK ids. In that case clkFreqKhz
	 * keeps its earlier value and the frequency box is cleared and disabled.
	 */
	protected boolean isExternal;

	/**
	 * These patterns are always formatted with Locale.ENGLISH, so the decimal separator is a dot;
	 * the '.' checks and Double.parseDouble in calculateMinandMaxValue depend on that.
	 */
	protected String sixDigit = "%.6f"; // 6 digits after the decimal
	protected String threeDigit = "%.3f"; // 3 digits after the decimal
	protected String zeroDigit = "%.0f"; // 0 digits after the decimal

	// error tips text string
	protected String errTipsStrCount = Messages.tmr_InputErrTipCount;
	/**
	 * errTipsStrCount and errTipsStrOther are the tooltips for unparsable text, chosen by
	 * countUnit. actualValueStr prefixes the bracketed actual value, and invalidValueStr replaces
	 * that value when an entry is rejected.
	 */
	protected String errTipsStrOther = Messages.tmr_InputErrTipOther;
	protected String actualValueStr = Messages.tmr_ActualValue;
	protected String invalidValueStr = Messages.tmr_InputInvalid;

	protected IMessageService messageService;
	protected Group grpInterruptSetting;
	/**
	 * Holds the preferred width of the TCORA interrupt check box, measured in setLayoutpart3. It
	 * becomes the width hint of both the clock source label and the compare B output label, so the
	 * two get the same width.
	 */
	protected int comboItemWidth;
	/**
	 * Preferred width of the counter clear combo after its items are set. Most width hints derive
	 * from it, e.g. combos get +35 and value boxes get half minus 40.
	 */
	protected int counterClearcmbItemWidth;
	protected Button btnEnablePO0;
	protected Label lblData0;
	protected Combo cmbData0;
	protected Label lblNxData0;
	protected Combo cmbNxData0;
	protected Button btnEnablePO3;
	protected Label lblData3;
	protected Label lblNxData2;
	protected Label lblData1;
	protected Label lblData2;
	protected Label lblNxData1;
	protected Label lblNxData3;
	protected Combo cmbData1;
	protected Combo cmbData2;
	protected Combo cmbData3;
	protected Combo cmbNxData1;
	protected Combo cmbNxData2;
	protected Combo cmbNxData3;
	protected Button btnEnablePO1;
	protected Button btnEnablePO2;
	protected Label lblOutputPolarity0;
	protected Label lblOutputTrigger0;
	protected Label lblOutputMode0;
	protected Group grp1OperationSetting;
	protected Button btnEnablePO4;
	protected Label lblData4;
	protected Combo cmbData4;
	protected Label lblNxData4;
	protected Combo cmbNxData4;
	protected Button btnEnablePO5;
	protected Label lblData5;
	protected Combo cmbData5;
	protected Label lblNxData5;
	protected Combo cmbNxData5;
	protected Button btnEnablePO6;
	protected Label lblData6;
	protected Combo cmbData6;
	protected Label lblNxData6;
	protected Combo cmbNxData6;
	protected Button btnEnablePO7;
	protected Label lblData7;
	protected Combo cmbData7;
	protected Label lblNxData7;
	protected Combo cmbNxData7;
	protected Label lblOutputPolarity1;
	protected Label lblOutputTrigger1;
	protected Label lblOutputMode1;
	protected Combo cmbOutputPolarity1;
	protected Combo cmbOutputTrigger1;
	protected Group grp2OperationSetting;
	protected Button btnEnablePO8;
	protected Label lblData8;
	protected Combo cmbData8;
	protected Label lblNxData8;
	protected Combo cmbNxData8;
	protected Button btnEnablePO9;
	protected Label lblData9;
	protected Combo cmbData9;
	protected Label lblNxData9;
	protected Combo cmbNxData9;
	protected Button btnEnablePO10;
	protected Label lblData10;
	protected Combo cmbData10;
	protected Label lblNxData10;
	protected Combo cmbNxData10;
	protected Button btnEnablePO11;
	protected Label lblData11;
	protected Combo cmbData11;
	protected Label lblNxData11;
	protected Combo cmbNxData11;
	protected Label lblOutputPolarity2;
	protected Combo cmbOutputPolarity2;
	protected Label lblOutputTrigger2;
	protected Combo cmbOutputTrigger2;
	protected Label lblOutputMode2;
	protected Combo cmbOutputMode2;
	protected Group grpCountSetting;
	protected Combo cmbOutputMode1;
	protected Group grp3OperationSetting;
	protected Button btnEnablePO12;
	protected Label lblData12;
	protected Combo cmbData12;
	protected Label lblNxData12;
	protected Combo cmbNxData12;
	protected Button btnEnablePO13;
	protected Label lblData13;
	protected Combo cmbData13;
	protected Label lblNxData13;
	protected Combo cmbNxData13;
	protected Button btnEnablePO14;
	protected Label lblData14;
	protected Combo cmbData14;
	protected Label lblNxData14;
	protected Combo cmbNxData14;
	protected Button btnEnablePO15;
	protected Label lblData15;
	protected Combo cmbData15;
	protected Label lblNxData15;
	protected Combo cmbNxData15;
	protected Label lblOutputPolarity3;
	protected Combo cmbOutputMode3;
	protected Label lblOutputTrigger3;
	protected Combo cmbOutputTrigger3;
	protected Label lblOutputMode3;
	protected Combo cmbOutputPolarity3;
	protected Combo cmbOutputPolarity0;
	protected Combo cmbOutputTrigger0;
	protected Combo cmbOutputMode0;
	protected Label lblClockSource;
	protected Label lblCounterClear;
	protected Combo cmbCounterClear;
	protected Label lbCompareMatchA;
	protected Label lbCompareMatchB;
	protected Combo cmbClockSource;
	protected Label label;
	protected Group grpTMOoutputSetting;
	protected Button btnTMOoutput;
	protected Label lblOutputCompareA;
	protected Label lblOutputCompareB;
	protected Combo cmbEnableTCORA;
	protected Combo cmbEnableTCORB;
	protected Combo cmbEnableTCNT;
	protected Label lblnotremove;
	protected Combo cmbOutputCompareA;
	protected Combo cmbOutputCompareB;
	protected Text textCompareMatchA;
	protected Combo cmbCompareMatchAUnit;
	protected Text textCompareMatchB;
	/**
	 * Read-only mirror of the unit chosen for A. refreshValucount copies that unit into it, so B
	 * always uses A's unit and A's range.
	 */
	protected Text textCompareMatchBUnit;
	protected Text textClockSource;
	protected Label lblKHz;
	protected Label lblActualValueB;
	protected Button btnS12AD;
	protected Button btnInterruptTCORA;
	protected Button btnInterruptTCORB;
	protected Button btnInterruptTCNT;
	protected Label lblPriority1;
	protected Label lblPriority2;
	protected Label lblPriority3;
	protected Label lblActualValueA;
	protected Label lblSetTMR;

	protected IOptionSelectionListener optS12ADEnableSelectionListener;
	protected IOptionSelectionListener optTCORAEnableSelectionListener;
	protected IOptionSelectionListener optTCORBEnableSelectionListener;
	protected IOptionSelectionListener optTCNTEnableSelectionListener;
	protected IOptionSelectionListener optTMO0EnableSelectionListener;
	protected IOptionSelectionListener optClockSourceSelectionListener;
	protected IOptionSelectionListener optCounterClearSelectionListener;
	protected IOptionSelectionListener optCompareMatchASelectionListener;
	protected IOptionSelectionListener optCompareMatchBSelectionListener;
	protected IOptionSelectionListener optTCORASelectionListener;
	protected IOptionSelectionListener optTCORBSelectionListener;
	protected IOptionSelectionListener optTCNTSelectionListener;
	protected IOptionSelectionListener optcmbUnitSelectionListener;
	protected IOptionSelectionListener optMatchAValueSelectionListener;
	protected IOptionSelectionListener optMatchBValueSelectionListener;

	protected IItemInputListener itemMatchAValueInputListener;
	protected IItemInputListener itemMatchBValueInputListener;

	protected IInputSocketValueListener inputSocketClockValueListener;
	protected IInputSocketInputListener inputSocketInputClockValueListener;

	protected IDynamicItem itemMatchAValue;
	protected IDynamicItem itemMatchBValue;

	protected IOption optS12ADEnable;
	protected IOption optTCORAEnable;
	protected IOption optTCORBEnable;
	protected IOption optTCNTEnable;
	protected IOption optTMO0Enable;
	protected IOption optClockSource;
	protected IOption optCounterClear;
	protected IOption optCompareMatchA;
	protected IOption optCompareMatchB;
	protected IOption optEnableTCORA;
	protected IOption optEnableTCORB;
	protected IOption optEnableTCNT;
	protected IOption optcmbUnit;
	protected IOption optMatchAValue;
	protected IOption optMatchBValue;
	protected IOption optMode;

	protected IInputSocket inputSocketClock;

	/**
	 * Selects the count range: 1..256 when true, otherwise 1..65536, in both count and time units.
	 */
	protected boolean is8Bit;
	protected boolean is16Bit;

	/**
	 * Display lists for the clock source combo. Lists 2 and 3 add one cascade entry at index 10
	 * after the ten entries of list 1, and list 4 holds only the seven PCLK entries. The listeners
	 * match a selection by text against list 1's indices, so the shared prefix must keep the same
	 * order.
	 */
	protected static final String[] itemsClockSource1 = new String[] {
			Messages.PCLK, Messages.PCLK2, Messages.PCLK8, Messages.PCLK32,
			Messages.PCLK64, Messages.PCLK1024, Messages.PCLK8192,
			Messages.ExternalRisingingEdge, Messages.ExternalFallingEdge,
			Messages.ExternalBothEdge };

	protected static final String[] itemsClockSource2 = new String[] {
			Messages.PCLK, Messages.PCLK2, Messages.PCLK8, Messages.PCLK32,
			Messages.PCLK64, Messages.PCLK1024, Messages.PCLK8192,
			Messages.ExternalRisingingEdge, Messages.ExternalFallingEdge,
			Messages.ExternalBothEdge, Messages.TMR0compareA };

	protected static final String[] itemsClockSource3 = new String[] {
			Messages.PCLK, Messages.PCLK2, Messages.PCLK8, Messages.PCLK32,
			Messages.PCLK64, Messages.PCLK1024, Messages.PCLK8192,
			Messages.ExternalRisingingEdge, Messages.ExternalFallingEdge,
			Messages.ExternalBothEdge, Messages.TMR2compareA };

	protected static final String[] itemsClockSource4 = new String[] {
			Messages.PCLK, Messages.PCLK2, Messages.PCLK8, Messages.PCLK32,
			Messages.PCLK64, Messages.PCLK1024, Messages.PCLK8192 };

	/**
	 * cmbCounterClearSelectionListener maps indices 0..4 of this array to option ids, so the order
	 * must match.
	 */
	protected static final String[] itemsCounterClear = new String[] {
			Messages.Disabled, Messages.ClearedMatchA, Messages.ClearedMatchB,
			Messages.ClearedRisingReset, Messages.ClearedResetHigh };

	/**
	 * Indices 0..3 map to the ids Nochange, Output0, Output1 and ToggleOutput in both
	 * compare-match output listeners.
	 */
	protected static final String[] itemsCompareMatch = new String[] {
			Messages.Nochange, Messages.Output0, Messages.Output1,
			Messages.Toggleoutput };

	/**
	 * Matched by text in cmbUnitelectionListener. checkValuecount may refill the unit combo with a
	 * subset, which shifts indices, so matching by text keeps the mapping correct.
	 */
	protected static final String[] itemsUnit = new String[] { Messages.tmr_unitms,
			Messages.tmr_unitus, Messages.tmr_unitns, Messages.tmr_unitcount };

	/**
	 * Sixteen levels. Index n maps to option id "Leveln" through setPriorityOption and
	 * setpartPriorityOption.
	 */
	protected static final String[] itemsPriority = new String[] {
			Messages.tmr_staticLevel0, Messages.tmr_staticLevel1,
			Messages.tmr_staticLevel2, Messages.tmr_staticLevel3,
			Messages.tmr_staticLevel4, Messages.tmr_staticLevel5,
			Messages.tmr_staticLevel6, Messages.tmr_staticLevel7,
			Messages.tmr_staticLevel8, Messages.tmr_staticLevel9,
			Messages.tmr_staticLevel10, Messages.tmr_staticLevel11,
			Messages.tmr_staticLevel12, Messages.tmr_staticLevel13,
			Messages.tmr_staticLevel14, Messages.tmr_staticLevel15 };

	/**
	 * Maps the counter clear combo index to an option id. An index of -1 (no selection) or
	 * anything above 4 leaves the option unchanged.
	 */
	protected SelectionAdapter cmbCounterClearSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbCounterClear.getSelectionIndex();
			if (index == 0) {
				optCounterClear.setSelection("Disabled");
			} else if (index == 1) {
				optCounterClear.setSelection("ClearedMatchA");
			} else if (index == 2) {
				optCounterClear.setSelection("ClearedMatchB");
			} else if (index == 3) {
				optCounterClear.setSelection("ClearedRisingReset");
			} else if (index == 4) {
				optCounterClear.setSelection("ClearedResetHigh");
			}
		}
	};

	/**
	 * The A and B output listeners share the same index-to-id mapping. An index outside 0..3
	 * changes nothing.
	 */
	protected SelectionAdapter cmbCompareMatchASelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputCompareA.getSelectionIndex();
			if (index == 0) {
				optCompareMatchA.setSelection("Nochange");
			} else if (index == 1) {
				optCompareMatchA.setSelection("Output0");
			} else if (index == 2) {
				optCompareMatchA.setSelection("Output1");
			} else if (index == 3) {
				optCompareMatchA.setSelection("ToggleOutput");
			}
		}
	};
	protected SelectionAdapter cmbCompareMatchBSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {

			int index = cmbOutputCompareB.getSelectionIndex();
			if (index == 0) {
				optCompareMatchB.setSelection("Nochange");
			} else if (index == 1) {
				optCompareMatchB.setSelection("Output0");
			} else if (index == 2) {
				optCompareMatchB.setSelection("Output1");
			} else if (index == 3) {
				optCompareMatchB.setSelection("ToggleOutput");
			}
		}
	};

	/**
	 * Each of the three priority listeners passes its own combo and option pair to
	 * setPriorityOption.
	 */
	protected SelectionAdapter cmbTCORASelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			setPriorityOption(cmbEnableTCORA, optEnableTCORA);
		}
	};

	protected SelectionAdapter cmbTCORBSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			setPriorityOption(cmbEnableTCORB, optEnableTCORB);
		}
	};

	protected SelectionAdapter cmbTCNTSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			setPriorityOption(cmbEnableTCNT, optEnableTCNT);
		}
	};

	/**
	 * Compares the combo text with itemsUnit. The id written here is read back later by
	 * getMatchRangeValue, formatActualVal and calculateMinandMaxValue.
	 */
	protected SelectionAdapter cmbUnitelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			String item = cmbCompareMatchAUnit.getText();
			if (item.equals(itemsUnit[0])) {
				optcmbUnit.setSelection("ms");
			} else if (item.equals(itemsUnit[1])) {
				optcmbUnit.setSelection("us");
			} else if (item.equals(itemsUnit[2])) {
				optcmbUnit.setSelection("ns");
			} else if (item.equals(itemsUnit[3])) {
				optcmbUnit.setSelection("count");
			}
		}
	};

	/**
	 * Forwards the full text on every modification. This listener does no validation of its own.
	 */
	protected ModifyListener txtMatchAValueModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			itemMatchAValue.setInput(textCompareMatchA.getText());
		}
	};

	protected ModifyListener txtMatchBValueModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			itemMatchBValue.setInput(textCompareMatchB.getText());
		}
	};

	/**
	 * Each enable check-box listener goes through btnEnable, which writes Enable or Disable from
	 * the check state.
	 */
	protected SelectionAdapter btnEnableS12ADSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnS12AD, optS12ADEnable);
		}
	};

	protected SelectionAdapter btnEnableTCORASelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnInterruptTCORA, optTCORAEnable);
		}
	};

	protected SelectionAdapter btnEnableTCORBSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnInterruptTCORB, optTCORBEnable);
		}
	};

	protected SelectionAdapter btnEnableTCNTSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnInterruptTCNT, optTCNTEnable);
		}
	};

	protected SelectionAdapter btnEnableTMO0SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnable(btnTMOoutput, optTMO0Enable);
		}
	};

	/**
	 * Only the first six PCLK entries are mapped here. setClockSourceOption is then called for
	 * every selection and handles the remaining entries; for these six it matches nothing.
	 */
	protected SelectionAdapter cmbClockSourceSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			String item = cmbClockSource.getText();
			if (item.equals(itemsClockSource1[0])) {
				optClockSource.setSelection("PCLK");
			} else if (item.equals(itemsClockSource1[1])) {
				optClockSource.setSelection("PCLK2");
			} else if (item.equals(itemsClockSource1[2])) {
				optClockSource.setSelection("PCLK8");
			} else if (item.equals(itemsClockSource1[3])) {
				optClockSource.setSelection("PCLK32");
			} else if (item.equals(itemsClockSource1[4])) {
				optClockSource.setSelection("PCLK64");
			} else if (item.equals(itemsClockSource1[5])) {
				optClockSource.setSelection("PCLK1024");
			}
			setClockSourceOption(item);
		}
	};

	protected MouseAdapter txtIntervalValueMouseListener = new MouseAdapter() {
		/*
		 * This method is to show out of range message when user double click in
		 * Interval value text box.
		 * 
		 * @see
		 * org.eclipse.swt.events.MouseAdapter#mouseDoubleClick(org.eclipse.swt
		 * .events.MouseEvent)
		 */
		@Override
		public void mouseDoubleClick(MouseEvent e) {
			// getIntervalRange returns tmr_RangeInfo + min + tmr_RangeMark + max. If tmr_ColonMark
			// is absent, indexOf gives -1 and substring(0) keeps the whole text.
			String msgInfo = getIntervalRange();
			int idx = msgInfo.indexOf(Messages.tmr_ColonMark);
			msgInfo = msgInfo.substring(idx + 1).trim();
			// String.split treats tmr_RangeMark as a regular expression. The resulting array,
			// normally min then max, fills the textE_OutOfRange message.
			String[] parameters = msgInfo.split(Messages.tmr_RangeMark);
			messageService.sendMessage(messageService.getErrorMessage(
					"textE_OutOfRange", parameters));
		}
	};

	/**
	 * Constructor.
	 * 
	 * @param parent
	 * @param style
	 * @see org.eclipse.swt.widgets.Composite#Composite(org.eclipse.swt.widgets
	 *      .Composite, int)
	 */
	public AbstractTMRLayout(Composite parent, int style) {
		// The count group is a six-column grid, and each row's spans must add up to six. The clock
		// row is label, combo (span 2), frequency box, kHz label and lblSetTMR. The counter clear
		// row is label, combo (span 2) and three empty labels added in setLayoutpart2.
		super(parent, style);
		setLayout(new GridLayout(1, false));

		grpCountSetting = new Group(this, SWT.NONE);
		grpCountSetting.setText(Messages.tmr_CountSetting);

		GridLayout glgrpCountSetting = new GridLayout(6, false);

		glgrpCountSetting.horizontalSpacing = 30;
		grpCountSetting.setLayout(glgrpCountSetting);
		grpCountSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));

		lblClockSource = new Label(grpCountSetting, SWT.NONE);
		lblClockSource.setText(Messages.tmr_ClockSource);

		// Starts with list 1. changeClockSource later swaps in the list for the channel.
		cmbClockSource = new Combo(grpCountSetting, SWT.READ_ONLY);
		cmbClockSource.setItems(itemsClockSource1);

		// Read-only box that shows the derived count clock. setTextClockSourceValue fills it, or
		// clears it for external sources.
		textClockSource = new Text(grpCountSetting, SWT.READ_ONLY | SWT.BORDER);

		lblKHz = new Label(grpCountSetting, SWT.NONE);
		lblKHz.setText("(kHz)");

		// Cell that setTMR0andTMR2Label later fills with a hint when a cascade clock source is
		// chosen.
		lblSetTMR = new Label(grpCountSetting, SWT.NONE);
		lblSetTMR.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblSetTMR = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		// counterClearcmbItemWidth is measured only further down, so it still holds 0 here and
		// this hint is 170.
		gdlblSetTMR.widthHint = counterClearcmbItemWidth + 170;
		lblSetTMR.setLayoutData(gdlblSetTMR);
		lblSetTMR.setText(" ");

		lblCounterClear = new Label(grpCountSetting, SWT.NONE);
		lblCounterClear.setText(Messages.tmr_CounterClear);

		cmbCounterClear = new Combo(grpCountSetting, SWT.READ_ONLY);
		cmbCounterClear.setItems(itemsCounterClear);

		// Measured only after setItems, so the preferred width accounts for the counter clear
		// entries. setLayoutpart2 and setLayoutpart3 size their widgets from it.
		counterClearcmbItemWidth = cmbCounterClear.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).x;

		// setLayoutpart2 must run before setLayoutpart3, because setLayoutpart3 sets layout data
		// on lblOutputCompareB, which setLayoutpart2 creates.
		setLayoutpart2(counterClearcmbItemWidth);

		setLayoutpart3();
	}

	/**
	 * Adds the interrupt group as a three-column grid, one row per interrupt: check box, Priority
	 * label and priority combo.
	 */
	protected void setLayoutpart3() {
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		GridLayout glgrpInterruptSetting = new GridLayout(3, false);
		glgrpInterruptSetting.horizontalSpacing = 30;
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.tmr_InterruptSetting);

		btnInterruptTCORA = new Button(grpInterruptSetting, SWT.CHECK);
		btnInterruptTCORA.setBounds(10, 24, 288, 16);
		btnInterruptTCORA.setText(Messages.tmr_EnableTCORAinterrupt);

		lblPriority1 = new Label(grpInterruptSetting, SWT.NONE);
		lblPriority1.setBounds(319, 24, 55, 15);
		lblPriority1.setText(Messages.tmr_Priority);

		cmbEnableTCORA = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbEnableTCORA = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbEnableTCORA.widthHint = counterClearcmbItemWidth - 23;
		cmbEnableTCORA.setLayoutData(gdcmbEnableTCORA);
		cmbEnableTCORA.setItems(itemsPriority);

		btnInterruptTCORB = new Button(grpInterruptSetting, SWT.CHECK);
		btnInterruptTCORB.setBounds(10, 46, 298, 16);
		btnInterruptTCORB.setText(Messages.tmr_EnableTCORBinterrupt);

		lblPriority2 = new Label(grpInterruptSetting, SWT.NONE);
		lblPriority2.setBounds(319, 69, 55, 15);
		lblPriority2.setText(Messages.tmr_Priority);

		cmbEnableTCORB = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbEnableTCORB = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbEnableTCORB.widthHint = counterClearcmbItemWidth - 23;
		cmbEnableTCORB.setLayoutData(gdcmbEnableTCORB);
		cmbEnableTCORB.setItems(itemsPriority);

		btnInterruptTCNT = new Button(grpInterruptSetting, SWT.CHECK);
		btnInterruptTCNT.setBounds(10, 69, 288, 16);
		btnInterruptTCNT.setText(Messages.tmr_EnableTCNTinterrupt);

		lblPriority3 = new Label(grpInterruptSetting, SWT.NONE);
		lblPriority3.setBounds(314, 47, 55, 15);
		lblPriority3.setText(Messages.tmr_Priority);

		cmbEnableTCNT = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbEnableTCNT.setItems(itemsPriority);
		GridData gdcmbEnableTCNT = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbEnableTCNT.widthHint = counterClearcmbItemWidth - 23;
		cmbEnableTCNT.setLayoutData(gdcmbEnableTCNT);

		// Measured after the TCORA check box text is set. The same width is then given to the
		// clock source label and the compare B output label.
		comboItemWidth = btnInterruptTCORA.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		GridData gdClockSource = new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1);
		gdClockSource.widthHint = comboItemWidth;
		lblClockSource.setLayoutData(gdClockSource);

		GridData gdOutputCompareB = new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1);
		gdOutputCompareB.widthHint = comboItemWidth;
		lblOutputCompareB.setLayoutData(gdOutputCompareB);
	}

	/**
	 * The parameter shadows the field of the same name. The constructor passes the field's freshly
	 * measured value, so both are equal here.
	 */
	protected void setLayoutpart2(int counterClearcmbItemWidth) {

		GridData gdcmbCounterClear = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		gdcmbCounterClear.widthHint = counterClearcmbItemWidth + 35;
		cmbCounterClear.setLayoutData(gdcmbCounterClear);

		// These two empty labels, plus the one added below, fill the three cells left in the
		// counter clear row: 1 + 2 + 3 = 6 columns.
		new Label(grpCountSetting, SWT.NONE);
		new Label(grpCountSetting, SWT.NONE);

		GridData gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		gdcmbClockSource.widthHint = counterClearcmbItemWidth + 35;
		cmbClockSource.setLayoutData(gdcmbClockSource);

		GridData gdtextClockSource = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// Half the combo width minus 40, e.g. a 200-pixel combo gives a 60-pixel box.
		gdtextClockSource.widthHint = counterClearcmbItemWidth / 2 - 40;
		textClockSource.setLayoutData(gdtextClockSource);

		new Label(grpCountSetting, SWT.NONE);

		lbCompareMatchA = new Label(grpCountSetting, SWT.NONE);
		lbCompareMatchA.setText(Messages.tmr_CompareMatchAValue);

		textCompareMatchA = new Text(grpCountSetting, SWT.BORDER);
		textCompareMatchA.setText("2");
		GridData gdtextCompareMatchA = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdtextCompareMatchA.widthHint = counterClearcmbItemWidth / 2 - 40;
		textCompareMatchA.setLayoutData(gdtextCompareMatchA);

		// Created here but hidden below until refreshIntervalValueA finds a problem.
		intervalValueErrA = new MyControlDecoration(textCompareMatchA,
				SWT.RIGHT | SWT.CENTER, grpCountSetting);

		cmbCompareMatchAUnit = new Combo(grpCountSetting, SWT.READ_ONLY);
		cmbCompareMatchAUnit.setItems(new String[] { "ms", "\ufffds", "ns",
				Messages.tmr_unitcount });
		GridData gdcmbCompareMatchAUnit = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdcmbCompareMatchAUnit.widthHint = counterClearcmbItemWidth / 2 - 50;
		cmbCompareMatchAUnit.setLayoutData(gdcmbCompareMatchAUnit);

		compareMatchErrA = new MyControlDecoration(cmbCompareMatchAUnit,
				SWT.RIGHT | SWT.CENTER, grpCountSetting);

		// Row three spans 1 + 1 + 1 + 3 = 6 columns: label, value box, unit combo and actual value
		// label.
		lblActualValueA = new Label(grpCountSetting, SWT.NONE);
		lblActualValueA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblActualValueA = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		gdlblActualValueA.widthHint = counterClearcmbItemWidth + 30;
		lblActualValueA.setLayoutData(gdlblActualValueA);
		lblActualValueA.setText(Messages.tmr_ActualValue20);

		intervalValueErrA.hide();
		intervalValueErrA.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.tmr", "resource/icons/icon_error.png"));

		compareMatchErrA.hide();
		compareMatchErrA.setDescriptionText(Messages.tmr_clockSourceError);
		compareMatchErrA.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.tmr", "resource/icons/icon_error.png"));

		// Takes a whole row (span 6) between the A and B rows. changeGroupName disposes it for
		// channels 1 and 3.
		btnS12AD = new Button(grpCountSetting, SWT.CHECK);
		btnS12AD.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 6, 1));
		btnS12AD.setText(Messages.AbstractTMRLayout_btnCheckButton_text);

		lbCompareMatchB = new Label(grpCountSetting, SWT.NONE);
		lbCompareMatchB.setText(Messages.tmr_CompareMatchBValue);

		textCompareMatchB = new Text(grpCountSetting, SWT.BORDER);
		textCompareMatchB.setText("2");
		GridData gdtextCompareMatchB = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdtextCompareMatchB.widthHint = counterClearcmbItemWidth / 2 - 40;
		textCompareMatchB.setLayoutData(gdtextCompareMatchB);

		intervalValueErrB = new MyControlDecoration(textCompareMatchB,
				SWT.RIGHT | SWT.CENTER, grpCountSetting);

		// Read-only because B has no unit combo of its own. It shows the unit that
		// refreshValucount copies from A.
		textCompareMatchBUnit = new Text(grpCountSetting, SWT.READ_ONLY | SWT.BORDER);
		GridData gdtextCompareMatchBUnit = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdtextCompareMatchBUnit.widthHint = counterClearcmbItemWidth / 2 - 35;
		textCompareMatchBUnit.setLayoutData(gdtextCompareMatchBUnit);

		lblActualValueB = new Label(grpCountSetting, SWT.NONE);
		GridData gdlblActualValueB = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		gdlblActualValueB.widthHint = counterClearcmbItemWidth + 30;
		lblActualValueB.setLayoutData(gdlblActualValueB);
		lblActualValueB.setText(Messages.tmr_ActualValue20);
		lblActualValueB.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// B has no unit decoration. Unit errors appear only on A's unit combo.
		intervalValueErrB.hide();
		intervalValueErrB.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.tmr", "resource/icons/icon_error.png"));

		// Two-column grid. The enable check box spans both columns, followed by one label and
		// combo per compare-match output.
		grpTMOoutputSetting = new Group(this, SWT.NONE);
		GridLayout glgrpTMOoutputSetting = new GridLayout(2, false);
		glgrpTMOoutputSetting.horizontalSpacing = 30;
		grpTMOoutputSetting.setLayout(glgrpTMOoutputSetting);
		grpTMOoutputSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		grpTMOoutputSetting
				.setText(Messages.AbstractTMRLayout_grpTMOoutputSetting_text);

		btnTMOoutput = new Button(grpTMOoutputSetting, SWT.CHECK);
		btnTMOoutput.setLayoutData(new GridData(SWT.LEFT, SWT.FILL,
				false, false, 2, 1));
		btnTMOoutput.setBounds(10, 20, 93, 16);
		btnTMOoutput.setText(Messages.tmr_EnableTMOOutput);

		lblOutputCompareA = new Label(grpTMOoutputSetting, SWT.NONE);
		lblOutputCompareA.setBounds(20, 42, 55, 15);
		lblOutputCompareA.setText(Messages.TMR_OutputCompareMatchA);

		cmbOutputCompareA = new Combo(grpTMOoutputSetting, SWT.READ_ONLY);
		cmbOutputCompareA.setItems(itemsCompareMatch);
		GridData gdcmbOutputCompareA = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbOutputCompareA.widthHint = counterClearcmbItemWidth + 35;
		cmbOutputCompareA.setLayoutData(gdcmbOutputCompareA);

		lblOutputCompareB = new Label(grpTMOoutputSetting, SWT.NONE);
		lblOutputCompareB.setBounds(20, 63, 55, 15);
		lblOutputCompareB.setText(Messages.TMR_OutputCompareMatchB);

		cmbOutputCompareB = new Combo(grpTMOoutputSetting, SWT.READ_ONLY);
		cmbOutputCompareB.setItems(itemsCompareMatch);
		GridData gdcmbOutputCompareB = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbOutputCompareB.widthHint = counterClearcmbItemWidth + 35;
		cmbOutputCompareB.setLayoutData(gdcmbOutputCompareB);
	}

	/**
	 * set option value due to the selected option.
	 */
	protected void setPriorityOption(Combo cmbEnableTCOR, IOption optEnableTCOR) {
		// The mapping is split across two methods by index range. An index of -1 from an empty
		// selection falls through to setpartPriorityOption, matches nothing there, and leaves the
		// option with its old value.
		int index = cmbEnableTCOR.getSelectionIndex();

		if (index == 0) {
			optEnableTCOR.setSelection("Level0");
		} else if (index == 1) {
			optEnableTCOR.setSelection("Level1");
		} else if (index == 2) {
			optEnableTCOR.setSelection("Level2");
		} else if (index == 3) {
			optEnableTCOR.setSelection("Level3");
		} else if (index == 4) {
			optEnableTCOR.setSelection("Level4");
		} else if (index == 5) {
			optEnableTCOR.setSelection("Level5");
		} else if (index == 6) {
			optEnableTCOR.setSelection("Level6");
		} else {
			setpartPriorityOption(optEnableTCOR, index);
		}
	}

	/**
	 * set option value due to the selected option.
	 */
	protected void setpartPriorityOption(IOption optEnableTCOR, int index) {
		// Covers indices 7..15. Any other index is ignored.
		if (index == 7) {
			optEnableTCOR.setSelection("Level7");
		} else if (index == 8) {
			optEnableTCOR.setSelection("Level8");
		} else if (index == 9) {
			optEnableTCOR.setSelection("Level9");
		} else if (index == 10) {
			optEnableTCOR.setSelection("Level10");
		} else if (index == 11) {
			optEnableTCOR.setSelection("Level11");
		} else if (index == 12) {
			optEnableTCOR.setSelection("Level12");
		} else if (index == 13) {
			optEnableTCOR.setSelection("Level13");
		} else if (index == 14) {
			optEnableTCOR.setSelection("Level14");
		} else if (index == 15) {
			optEnableTCOR.setSelection("Level15");
		}
	}

	/**
	 * set option value due to the selected option.
	 */
	protected void setClockSourceOption(String item) {
		// Handles the entries the clock source listener does not map: PCLK8192, the three external
		// edges, and the cascade entry at index 10 of list 2 or list 3.
		if (item.equals(itemsClockSource1[6])) {
			optClockSource.setSelection("PCLK8192");
		} else if (item.equals(itemsClockSource1[7])) {
			optClockSource.setSelection("ExternalClockRising");
		} else if (item.equals(itemsClockSource1[8])) {
			optClockSource.setSelection("ExternalClockFalling");
		} else if (item.equals(itemsClockSource1[9])) {
			optClockSource.setSelection("ExternalClockBoth");
		} else if (item.equals(itemsClockSource2[10])) {
			optClockSource.setSelection("TMR0CompareMatchA");
		} else if (item.equals(itemsClockSource3[10])) {
			optClockSource.setSelection("TMR2CompareMatchB");
		}
	}

	/**
	 * Rebuilds the unit choices from the clock source combo text. Text starting with PCLK allows
	 * all four units. Otherwise only count is offered, plus the current unit if it is not count,
	 * in which case the error decoration is shown. Example: an external edge with unit ms gives
	 * the items {ms, count}, keeps ms selected, and shows the error.
	 */
	protected void checkValuecount() {
		String clockSource = cmbClockSource.getText();
		// The unit's name is compared with Messages.tmr_unitcount ignoring case, so count mode is
		// recognised only when that name equals the display text.
		String unitItem = optcmbUnit.getSelection().getName();
		boolean haserror = false;
		List<String> addCountItems = new ArrayList<String>();
		// If clock source is a PCLK division, all units can be selected
		if (clockSource.startsWith("PCLK")) {
			for (int i = 0; i < itemsUnit.length; i++) {
				addCountItems.add(itemsUnit[i]);
			}
		} else {
			// If unit is not count and chanage to count,
			// value of unit in compare match value can't change,error tips will
			// be shown
			if (!Messages.tmr_unitcount.equalsIgnoreCase(unitItem)) {
				haserror = true;
				addCountItems.add(unitItem);
				addCountItems.add(Messages.tmr_unitcount);
			} else {
				addCountItems.add(Messages.tmr_unitcount);
			}
		}
		// The current unit is passed even when an error is flagged, so the combo keeps showing it
		// rather than switching to count.
		refreshValucount(unitItem, addCountItems.toArray(new String[0]));
		if (haserror) {
			compareMatchErrA.show();
		} else {
			compareMatchErrA.hide();
		}
	}

	protected void refreshValucount(String item, String[] valuecountitems) {
		// setItems drops the selection, so the unit is reselected by text. If the unit is not in
		// the new list, indexOf gives -1 and the combo is left without a selection.
		cmbCompareMatchAUnit.setItems(valuecountitems);
		cmbCompareMatchAUnit.select(cmbCompareMatchAUnit.indexOf(item));
		textCompareMatchBUnit.setText(item);
	}

	/**
	 * Validates compare-match A and shows the actual value: the count itself in count mode,
	 * otherwise the time that the rounded register value really gives. It relies on
	 * updateCompareAValueRange having set the range, unit scale and countUnit first, as
	 * refreshIntervalValueAndRelatedControls does.
	 */
	protected void checkCmpAvalue() {
		// reset color
		lblActualValueA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		if (TextErrorType.NOERROR == refreshIntervalValueA(textCompareMatchA,
				intervalValueErrA)) {
			if (countUnit) {
				String strInputA = textCompareMatchA.getText().trim();
				// The range check has already passed, and count mode parsed the value with
				// Long.decode, so the long conversion loses no fraction.
				Long inputValueA = Double.valueOf(intervalInputValueA)
						.longValue();
				String strActual;
				// Hex input is parsed again here only to display it in decimal, e.g. 0x100 shows
				// 256 and stores regValueA 255.
				if (strInputA.startsWith("0X") || strInputA.startsWith("0x")) {
					double input = Long.parseLong(strInputA.substring(2), 16);
					strActual = Integer.toString((int) input);
				} else {
					// Leading zeros are stripped so Long.decode reads 010 as ten rather than as
					// octal eight.
					double input = Long.decode(deletefrontZero(strInputA));
					strActual = Integer.toString((int) input);
				}
				lblActualValueA.setText("(" + actualValueStr + strActual + ")");
				regValueA = inputValueA - 1;
			} else {
				updateActualInterValue();
			}
		} else {
			// reset error or invalid number to default
			lblActualValueA.setText(invalidValueStr);
			lblActualValueA
					.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}
	}

	/**
	 * Writes the last computed regValueA into the dynamic item selected on the CompareMatchAValue
	 * option. Call it after checkCmpAvalue, because nothing here recomputes the value.
	 */
	protected void writeregValuetoOptionValueA() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IDynamicItem dItem = (IDynamicItem) options
				.getOption("CompareMatchAValue").getSelection();

		dItem.setValue(regValueA);
	}

	protected void writeregValuetoOptionValueB() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IDynamicItem dItem = (IDynamicItem) options
				.getOption("CompareMatchBValue").getSelection();

		dItem.setValue(regValueB);
	}

	/**
	 * Same steps as checkCmpAvalue, but for B, using the shared compareAMin and compareAMax bounds
	 * and the unit chosen for A.
	 */
	protected void checkCmpBvalue() {

		// reset color
		lblActualValueB.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		if (TextErrorType.NOERROR == refreshIntervalValueB(textCompareMatchB,
				intervalValueErrB)) {
			if (countUnit) {
				String strInputB = textCompareMatchB.getText().trim();
				Long inputValueB = Double.valueOf(intervalInputValueB)
						.longValue();
				String strActual;
				if (strInputB.startsWith("0x") || strInputB.startsWith("0X")) {
					double input = Long.parseLong(strInputB.substring(2), 16);
					strActual = Integer.toString((int) input);
				} else {
					double input = Long.decode(deletefrontZero(strInputB));
					strActual = Integer.toString((int) input);
				}
				lblActualValueB.setText("(" + actualValueStr + strActual + ")");
				regValueB = inputValueB - 1;
			} else {
				updateBctualInterValue();
			}
		} else {
			// reset error or invalid number to default
			lblActualValueB.setText(invalidValueStr);
			lblActualValueB
					.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}
	}

	/**
	 * Converts the entry to counts, rounds it, stores count minus one, then converts the register
	 * back to time so the label shows what the count really yields. Example in us with clkFreqKhz
	 * 1500: 3.3 * 1500 / 1000 = 4.95, rounded to 5, regValueA 4, actual 5 * 1000 / 1500 = 3.333.
	 */
	private void updateActualInterValue() {

		regValueA = Math.round(intervalInputValueA * clkFreqKhz
				/ (unitScale / 1000.0));
		// Counts below 1 clamp to register 0, so the actual value shown is then one count, not
		// zero.
		regValueA = (regValueA < 1) ? 0 : regValueA - 1;

		double actualValue = (regValueA + 1) * (unitScale / 1000.0)
				/ clkFreqKhz;

		String unitId = optcmbUnit.getSelection().getId();
		String actualStr = formatActualVal(actualValue, unitId);
		lblActualValueA.setText("(" + actualValueStr + actualStr + ")");
	}

	/**
	 * ms and any unrecognised id get six decimals, us gets three, and ns and count get none.
	 * Locale.ENGLISH keeps a dot as the separator.
	 */
	protected String formatActualVal(double actualValue, String unitId) {
		String actualStr;
		switch (unitId) {
		case "us":
			actualStr = String.format(Locale.ENGLISH, threeDigit, actualValue);
			break;
		case "count":
			actualStr = String.format(Locale.ENGLISH, zeroDigit, actualValue);
			break;
		case "ns":
			actualStr = String.format(Locale.ENGLISH, zeroDigit, actualValue);
			break;
		default:
			actualStr = String.format(Locale.ENGLISH, sixDigit, actualValue);
			break;
		}
		return actualStr;
	}

	/**
	 * Same as updateActualInterValue, but for B; both read the same unitScale and clkFreqKhz.
	 */
	private void updateBctualInterValue() {
		regValueB = Math.round(intervalInputValueB * clkFreqKhz
				/ (unitScale / 1000.0));
		regValueB = (regValueB < 1) ? 0 : regValueB - 1;

		double actualValue = (regValueB + 1) * (unitScale / 1000.0)
				/ clkFreqKhz;

		String unitId = optcmbUnit.getSelection().getId();
		String actualStr = formatActualVal(actualValue, unitId);
		lblActualValueB.setText("(" + actualValueStr + actualStr + ")");
	}

	/**
	 * Parses the A text, checks it against the shared range, updates the decoration, tooltip and
	 * text colour, and returns the outcome. A disabled text box never keeps the decoration
	 * visible, whatever the outcome.
	 */
	protected TextErrorType refreshIntervalValueA(Text txt,
			MyControlDecoration errLabel) {
		TextErrorType result = TextErrorType.NOERROR;
		try {
			String strValue = txt.getText().trim();
			// Stripping zeros matters only on the Long.decode path. The decimal path parses the
			// raw text again.
			strValue = deletefrontZero(strValue);
			// countUnit forces Long.decode even without a hex prefix, so 2.5 fails as NOTINT in
			// count mode but parses in time units.
			if (strValue.startsWith("0x") || countUnit || strValue.startsWith("0X")) {
				intervalInputValueA = Long.decode(strValue).longValue();
			} else {
				intervalInputValueA = Double.parseDouble(txt.getText());
			}

			// Inclusive at both ends. The bounds are already rounded to the unit's display
			// precision, so a typed minimum such as 0.001333 in ms at 750 kHz passes exactly.
			if (compareAMin <= intervalInputValueA
					&& intervalInputValueA <= compareAMax) {
				errLabel.hide();
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				result = TextErrorType.NOERROR;
			} else {
				errLabel.show();
				errLabel.setDescriptionText(getIntervalRange());
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				result = TextErrorType.NOTINRANGE;
			}
		} catch (NumberFormatException e) {
			// A disabled box gets no decoration but still returns NOTINT, so checkCmpAvalue still
			// shows the invalid label.
			if (!txt.getEnabled()) {
				errLabel.hide();
			} else {
				errLabel.show();
				if (countUnit) {
					errLabel.setDescriptionText(errTipsStrCount);

				} else {
					errLabel.setDescriptionText(errTipsStrOther);
				}
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
			result = TextErrorType.NOTINT;
		}
		// This final hide covers the NOTINRANGE path, which shows the decoration even for a
		// disabled box.
		if (!txt.getEnabled()) {
			errLabel.hide();
		}
		return result;
	}

	/**
	 * Returns "0", null and hex-prefixed text unchanged. Otherwise it strips every leading zero:
	 * 0025 becomes 25, 0.5 becomes .5, and 00 becomes an empty string.
	 */
	protected String deletefrontZero(String strValue) {
		String instrValue = strValue;
		if ("0".equals(instrValue) || instrValue == null
				|| instrValue.startsWith("0X") || instrValue.startsWith("0x")) {
			return instrValue;
		}
		while (instrValue.startsWith("0")) {
			instrValue = instrValue.substring(1, instrValue.length());
		}
		return instrValue;
	}

	/**
	 * Same steps as refreshIntervalValueA, but it stores into intervalInputValueB. It also checks
	 * against compareAMin and compareAMax, so A and B share one range.
	 */
	protected TextErrorType refreshIntervalValueB(Text txt,
			MyControlDecoration errLabel) {
		TextErrorType result = TextErrorType.NOERROR;
		try {
			String strValue = txt.getText().trim();
			strValue = deletefrontZero(strValue);
			if (strValue.startsWith("0x") || countUnit || strValue.startsWith("0X")) {
				intervalInputValueB = Long.decode(strValue).longValue();
			} else {
				intervalInputValueB = Double.parseDouble(txt.getText());
			}

			if (compareAMin <= intervalInputValueB
					&& intervalInputValueB <= compareAMax) {
				errLabel.hide();
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				result = TextErrorType.NOERROR;
			} else {
				errLabel.show();
				errLabel.setDescriptionText(getIntervalRange());
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				result = TextErrorType.NOTINRANGE;
			}
		} catch (NumberFormatException e) {
			if (!txt.getEnabled()) {
				errLabel.hide();
			} else {
				errLabel.show();
				if (countUnit) {
					errLabel.setDescriptionText(errTipsStrCount);

				} else {
					errLabel.setDescriptionText(errTipsStrOther);
				}
				txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}

			result = TextErrorType.NOTINT;
		}
		if (!txt.getEnabled()) {
			errLabel.hide();
		}
		return result;
	}

	/**
	 * The range must be recomputed before the check, because the bounds, unit scale and countUnit
	 * all come from updateCompareAValueRange.
	 */
	protected void refreshIntervalValueAndRelatedControls() {
		updateCompareAValueRange();
		checkCmpAvalue();

	}

	/**
	 * Also calls the A range update, because both values share a single range.
	 */
	protected void refreshIntervalValueBndRelatedControls() {
		updateCompareAValueRange();
		checkCmpBvalue();

	}

	// update compareA value range according selected clock source
	protected void updateCompareAValueRange() {
		// The clock option id selects the divider of pclkValue, e.g. PCLK64 with pclkValue 48000
		// gives 750 kHz. A null id skips the whole refresh, including the labels and the range.
		String clockSource = optClockSource.getSelection().getId();
		if (clockSource != null) {
			switch (clockSource) {
			case "PCLK":
				clkFreqKhz = pclkValue;
				isExternal = false;
				break;
			case "PCLK2":
				clkFreqKhz = pclkValue / 2;
				isExternal = false;
				break;
			case "PCLK8":

				clkFreqKhz = pclkValue / 8;
				isExternal = false;
				break;
			case "PCLK32":

				clkFreqKhz = pclkValue / 32;
				isExternal = false;
				break;
			case "PCLK64":

				clkFreqKhz = pclkValue / 64;
				isExternal = false;
				break;
			case "PCLK1024":

				clkFreqKhz = pclkValue / 1024;
				isExternal = false;
				break;
			case "PCLK8192":

				clkFreqKhz = pclkValue / 8192;
				isExternal = false;
				break;
			// External edges and cascade ids land here and keep the previous clkFreqKhz.
			default:
				isExternal = true;
				break;
			}

			setTMR0andTMR2Label(clockSource);

			setTextClockSourceValue();
			// Runs last so that oneCountValue uses the clkFreqKhz just chosen.
			getMatchRangeValue();
		}
	}

	/**
	 * Shows a link-coloured hint only when a cascade source is chosen on channel 1 or 3; on other
	 * channels the label is left as it was. Any non-cascade source clears and disables it.
	 */
	private void setTMR0andTMR2Label(String clockSource) {
		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		if ("TMR0CompareMatchA".equals(clockSource)
				|| "TMR2CompareMatchB".equals(clockSource)) {
			if ("1".equals(chanNo)) {
				lblSetTMR.setEnabled(true);
				lblSetTMR.setText(Messages.tmr_SetTMR0);
			} else if ("3".equals(chanNo)) {
				lblSetTMR.setEnabled(true);
				lblSetTMR.setText(Messages.tmr_SetTMR2);
			}
		} else {
			lblSetTMR.setEnabled(false);
			lblSetTMR.setText("");
		}
	}

	/**
	 * Picks the display form from Double.toString. More than three fractional digits round to
	 * three, e.g. 48000 / 8192 = 5.859375 shows 5.859. A trailing .0 is dropped, e.g. 750.0 shows
	 * 750. Otherwise the string is used as is, e.g. 46.875.
	 */
	private void setTextClockSourceValue() {
		if (isExternal) {
			textClockSource.setText("");
			textClockSource.setEnabled(false);
		} else {
			textClockSource.setEnabled(true);
			String clockSourceValue = Double.toString(clkFreqKhz);
			String subClocksource = clockSourceValue.substring(clockSourceValue
					.indexOf('.') + 1);

			if (subClocksource.length() > 3) {
				textClockSource.setText(String.format(Locale.ENGLISH,
						threeDigit, clkFreqKhz));
			} else {
				if (clockSourceValue.endsWith(".0")) {
					textClockSource.setText(String.format(Locale.ENGLISH,
							zeroDigit, clkFreqKhz));
				} else {
					textClockSource.setText(clockSourceValue);
				}
			}
		}

	}

	/**
	 * Dispatches on the unit id. An unknown id leaves the range, unit scale and countUnit as they
	 * were.
	 */
	protected void getMatchRangeValue() {
		String unitId = optcmbUnit.getSelection().getId();
		switch (unitId) {

		case "ms":
			setMSInfo();
			break;
		case "us":
			setUSInfo();
			break;
		case "ns":
			setNSInfo();
			break;
		case "count":
			setCountInfo();
			break;
		default:
			break;
		}
	}

	// Initialize the info for count unit
	protected void setCountInfo() {
		// Count bounds do not depend on the clock, so unitScale and oneCountValue are left
		// untouched.
		if (is8Bit) {
			compareAMin = 1;
			compareAMax = 256;
		} else {
			compareAMin = 1;
			compareAMax = 65536;
		}
		countUnit = true;
	}

	// Initialize the info for nanosecond unit
	protected void setNSInfo() {
		unitScale = 1000000000;
		// One count in ns is 1,000,000 / kHz, e.g. 1,000,000 / 750 = 1333.33 ns.
		oneCountValue = 1000000.0 / clkFreqKhz;
		countUnit = false;
		calculateMinandMaxValue();

	}

	// Initialize the info for microsecond unit
	protected void setUSInfo() {
		unitScale = 1000000;
		oneCountValue = 1000.0 / clkFreqKhz;
		countUnit = false;
		calculateMinandMaxValue();
	}

	// Initialize the info for millisecond unit
	protected void setMSInfo() {
		unitScale = 1000;
		oneCountValue = 1.0 / clkFreqKhz;
		countUnit = false;
		calculateMinandMaxValue();

	}

	/**
	 * Sets the bounds to 1 count and to 256 or 65536 counts, expressed in time. It then formats
	 * them at the unit's precision and parses them back, so the stored bounds equal the text the
	 * user sees. Example: ms at 750 kHz gives one count of 0.0013333, so min is 0.001333 and max
	 * is 0.341333.
	 */
	protected void calculateMinandMaxValue() {
		if (is8Bit) {
			compareAMin = 1.0 * oneCountValue;
			compareAMax = 256.0 * oneCountValue;
		} else {
			compareAMin = 1.0 * oneCountValue;
			compareAMax = 65536.0 * oneCountValue;
		}
		String compareAminvalue = null;
		String compareAmaxValue = null;
		String unitId = optcmbUnit.getSelection().getId();
		if ("ms".equals(unitId)) {
			compareAminvalue = String.format(Locale.ENGLISH, sixDigit,
					compareAMin);
			compareAmaxValue = String.format(Locale.ENGLISH, sixDigit,
					compareAMax);
		} else if ("us".equals(unitId)) {
			compareAminvalue = String.format(Locale.ENGLISH, threeDigit,
					compareAMin);
			compareAmaxValue = String.format(Locale.ENGLISH, threeDigit,
					compareAMax);
		} else {
			compareAminvalue = String.format(Locale.ENGLISH, zeroDigit,
					compareAMin);
			compareAmaxValue = String.format(Locale.ENGLISH, zeroDigit,
					compareAMax);
		}

		// Trailing zeros are removed, then a bare dot, so 1.000 becomes 1. Text without a dot,
		// such as a whole-number format or Infinity, is kept as is and still parses.
		compareAminvalue = (compareAminvalue.indexOf(".") < 0) ? compareAminvalue
				: compareAminvalue.replaceAll("0*$", "").replaceAll("\\.$", "");
		compareAmaxValue = (compareAmaxValue.indexOf(".") < 0) ? compareAmaxValue
				: compareAmaxValue.replaceAll("0*$", "").replaceAll("\\.$", "");
		compareAMin = Double.parseDouble(compareAminvalue);
		compareAMax = Double.parseDouble(compareAmaxValue);
	}

	/**
	 * Builds the range text. Infinite bounds from a zero clock show as 0.000, count mode shows
	 * fixed integer bounds, and time bounds use Double.toString, e.g. 0.341333.
	 */
	private String getIntervalRange() {

		String compareAminvalue = Double.toString(compareAMin);
		String compareAmaxValue = Double.toString(compareAMax);
		if (Double.isInfinite(compareAMin)) {
			compareAminvalue = "0.000";
		}
		if (Double.isInfinite(compareAMax)) {
			compareAmaxValue = "0.000";
		}
		if (countUnit) {
			if (is8Bit) {

				compareAminvalue = "1";
				compareAmaxValue = "256";
			} else {

				compareAminvalue = "1";
				compareAmaxValue = "65536";
			}
		}
		return Messages.tmr_RangeInfo + compareAminvalue + Messages.tmr_RangeMark + compareAmaxValue;
	}

	/**
	 * Replaces the #y placeholder in the TMO check box text with the channel digit. Once it is
	 * replaced, later calls find no placeholder and change nothing.
	 */
	protected void changePinName() {
		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		if ("0".equals(chanNo)) {
			btnTMOoutput
					.setText(btnTMOoutput.getText().replace("#y", "0"));
		} else if ("1".equals(chanNo)) {
			btnTMOoutput
					.setText(btnTMOoutput.getText().replace("#y", "1"));
		} else if ("2".equals(chanNo)) {
			btnTMOoutput
					.setText(btnTMOoutput.getText().replace("#y", "2"));
		} else if ("3".equals(chanNo)) {
			btnTMOoutput
					.setText(btnTMOoutput.getText().replace("#y", "3"));
		}
	}

	/**
	 * update group's name.
	 */
	protected void changeGroupName() {
		// Puts the channel digit into the group title and into the check box texts in place of #y.
		// For channels 1 and 3, btnS12AD is disposed; SWT throws on any later use of a disposed
		// widget, so code that reaches it for those channels must check isDisposed first.
		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		if ("0".equals(chanNo)) {
			grpTMOoutputSetting.setText(grpTMOoutputSetting.getText().replace(
					"#y", "0"));
			btnInterruptTCORA.setText(btnInterruptTCORA.getText().replace(
					"#y", "0"));
			btnInterruptTCORB.setText(btnInterruptTCORB.getText().replace(
					"#y", "0"));
			btnInterruptTCNT.setText(btnInterruptTCNT.getText().replace(
					"#y", "0"));
			btnTMOoutput.setText(btnTMOoutput.getText().replace(
					"#y", "0"));
		}
		if ("1".equals(chanNo)) {
			btnS12AD.dispose();
			grpTMOoutputSetting.setText(grpTMOoutputSetting.getText().replace(
					"#y", "1"));
			btnInterruptTCORA.setText(btnInterruptTCORA.getText().replace(
					"#y", "1"));
			btnInterruptTCORB.setText(btnInterruptTCORB.getText().replace(
					"#y", "1"));
			btnInterruptTCNT.setText(btnInterruptTCNT.getText().replace(
					"#y", "1"));
			btnTMOoutput.setText(btnTMOoutput.getText().replace(
					"#y", "1"));
		}
		if ("2".equals(chanNo)) {
			grpTMOoutputSetting.setText(grpTMOoutputSetting.getText().replace(
					"#y", "2"));
			btnInterruptTCORA.setText(btnInterruptTCORA.getText().replace(
					"#y", "2"));
			btnInterruptTCORB.setText(btnInterruptTCORB.getText().replace(
					"#y", "2"));
			btnInterruptTCNT.setText(btnInterruptTCNT.getText().replace(
					"#y", "2"));
			btnTMOoutput.setText(btnTMOoutput.getText().replace(
					"#y", "2"));
		}
		if ("3".equals(chanNo)) {
			btnS12AD.dispose();
			grpTMOoutputSetting.setText(grpTMOoutputSetting.getText().replace(
					"#y", "3"));
			btnInterruptTCORA.setText(btnInterruptTCORA.getText().replace(
					"#y", "3"));
			btnInterruptTCORB.setText(btnInterruptTCORB.getText().replace(
					"#y", "3"));
			btnInterruptTCNT.setText(btnInterruptTCNT.getText().replace(
					"#y", "3"));
			btnTMOoutput.setText(btnTMOoutput.getText().replace(
					"#y", "3"));
		}
	}

	/**
	 * Checked writes Enable and unchecked writes Disable; there is no third state.
	 */
	protected void btnEnable(Button btnEnable, IOption optEnable) {
		if (btnEnable.getSelection()) {
			optEnable.setSelection("Enable");
		} else {
			optEnable.setSelection("Disable");
		}
	}

	protected void changeClockSource() {
		// Channels 0 and 2 get the plain list, and channels 1 and 3 get a list with a cascade
		// entry. Any other channel keeps the items set in the constructor. removeAll also clears
		// the current selection, so it must be set again from the option afterwards.
		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		if ("0".equals(chanNo)) {
			cmbClockSource.removeAll();
			cmbClockSource.setItems(itemsClockSource1);
		}
		if ("1".equals(chanNo)) {
			cmbClockSource.removeAll();
			cmbClockSource.setItems(itemsClockSource2);
		}
		if ("2".equals(chanNo)) {
			cmbClockSource.removeAll();
			cmbClockSource.setItems(itemsClockSource1);
		}
		if ("3".equals(chanNo)) {
			cmbClockSource.removeAll();
			cmbClockSource.setItems(itemsClockSource3);
		}
	}
}

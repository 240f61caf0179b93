/*
 * Builds the SWT settings panel for a delay count component and ties its widgets to configuration
 * options. The constructor measures reference text to size columns, then stacks five groups:
 * prescaler, input source, operation mode, external event and interrupt. initializeOption looks up
 * named options from the allocatable's option source and stores them in fields. initializeUI reads
 * those fields and creates a binding object for each widget, so it depends on initializeOption
 * having run first. Bindings for the clock, input source and mode options are skipped when the
 * option is null, and the rest are created unconditionally.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class DelayCountComposite extends AbstractComposite {


	/* GUI */

	protected Text textInterval;

	/**
	 * Option references filled by initializeOption from the option source by string key and read
	 * by initializeUI.
	 */
	protected IOption optModeSetting;
	protected IOption optInputSrc;
	protected IOption optMaxFrq;
	protected IOption optIntEnable;
	protected IOption optIntPriority;
	protected IOption optIntervalValue;
	protected IOption optEnNoise;
	protected IOption optInputedge;
	protected IOption optUnit;
	protected IOption optSftTrg;

	protected Button chkEnNoise;
	protected Group grpPrescalerSetting;
	protected Group grpInSrcSet;
	protected Group grpOpmdSetting;

	protected GridData gdgrpPrescalerSetting;
	protected GridData gdgrpFrqSetting;
	protected GridData gdInSrcSet;
	protected GridData gdOpmdSetting;

	protected Label lblIntervalTime;
	protected Label lblInputEdge;

	protected Combo cmbEdg;

	protected Button chkInt;

	protected Label lblpriority;
	protected Combo cmbPriority;


	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActValue;
	protected GridData gd_lblClockActValue;
	protected Label lblActValue16bits;

	protected Combo cmbUnit;

	protected Label lblInputSrc;
	protected Combo cmbInputSrc;

	protected IOptionSelectionListener optCKSelectionChanged;
	protected SelectionAdapter ckSelectionListener;

	protected IOptionSelectionListener optReplaceinputSelectionChanged;
	protected SelectionAdapter replaceinputSelectionListener;

	/**
	 * Reference text whose rendered width, measured in the constructor, sets the first-column and
	 * combo width hints.
	 */
	protected String firstColWidthStr = Messages.textgrpInputint;
	/**
	 * Default widths that the constructor overwrites with measured values.
	 */
	protected int firstColWidth = 100;
	protected int comboItemWidth = 100;

	protected Label lblFrqVal;

	protected Button btnTi;
	protected Button btnElc;
	protected Button btn16Bit;
	protected Button btn8Bit;
	protected Button chkStrTrigger;

	protected IOption optOperationClock;
	protected IOption optCountingClock;

	/**
	 * Text measured in the constructor to give the unit combo its width hint.
	 */
	private static final String CMB_UNIT = Messages.textcount;
	private int lblActualWidth;
	private int cmbUnitWidth;
	/**
	 * Left indent in pixels applied to the unit combo's layout data.
	 */
	private int cmbHorizontalIndent = 15;
	private Label lblSet;



	public DelayCountComposite(Composite parent, int style) {
		super(parent, style);

		// A GC on the parent measures text in the parent's font; it is disposed right after to
		// free the native resource. For example, if the reference text measures 80 pixels,
		// firstColWidth becomes 200, comboItemWidth 100 and lblActualWidth 200.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x + 120;
		comboItemWidth = gc.textExtent(firstColWidthStr).x + 20;
		lblActualWidth = firstColWidth;				// width of actual value label
		cmbUnitWidth = gc.textExtent(CMB_UNIT).x;	// width of unit combo
		gc.dispose();

		// One column, so each group takes its own row and stretches horizontally.
		setLayout(new GridLayout(1, false));

		grpPrescalerSetting = new Group(this, SWT.NONE);
		grpPrescalerSetting.setText(Messages.textgrpPres);
		// Four columns: row one holds the operation clock label, its combo and two fillers; row
		// two holds the clock source label, its combo, the actual value label and a filler.
		GridLayout glgrpFrqSetting = new GridLayout(4, false);
		grpPrescalerSetting.setLayout(glgrpFrqSetting);
		gdgrpFrqSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpPrescalerSetting.setLayoutData(gdgrpFrqSetting);

		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gd_lblOperationClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblOperationClock.widthHint = firstColWidth;
		lblOperationClock.setLayoutData(gd_lblOperationClock);

		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		cmbOperationClock.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// filler cells to complete the grid row
		Label label = new Label(grpPrescalerSetting, SWT.NONE);
		Label label_1 = new Label(grpPrescalerSetting, SWT.NONE);

		// No layout data is set, so this label sizes to its text instead of firstColWidth.
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);

		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gd_cmbClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbClockSource.widthHint = comboItemWidth;
		cmbClockSource.setLayoutData(gd_cmbClockSource);

		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		// Grabs spare horizontal space, indented 25 pixels with a 400 pixel width hint; it starts
		// with a fixed message in blue.
		gd_lblClockActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblClockActValue.horizontalIndent = 25;
		gd_lblClockActValue.widthHint = 400;
		lblClockActValue.setLayoutData(gd_lblClockActValue);
		lblClockActValue.setText(Messages.textlblActual);
		lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// filler cell for layout
		Label holderLabel = new Label(grpPrescalerSetting, SWT.NONE);

		grpInSrcSet = new Group(this, SWT.NONE);

		gdInSrcSet = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInSrcSet.setLayoutData(gdInSrcSet);
		grpInSrcSet.setText(Messages.textgrpSource);
		// Three columns: input source label, combo and the extra label lblSet.
		GridLayout glgrpInSrcSet = new GridLayout(3, false);
		grpInSrcSet.setLayout(glgrpInSrcSet);

		lblInputSrc = new Label(grpInSrcSet, SWT.NONE);
		GridData gd_lblInputSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblInputSrc.widthHint = firstColWidth;
		lblInputSrc.setLayoutData(gd_lblInputSrc);

		cmbInputSrc = new Combo(grpInSrcSet, SWT.READ_ONLY);
		GridData gd_cmbInputSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbInputSrc.widthHint = comboItemWidth;
		cmbInputSrc.setLayoutData(gd_cmbInputSrc);

		// Starts hidden; initializeUI binds its visibility and text to the input source option.
		lblSet = new Label(grpInSrcSet, SWT.NONE);
		GridData gd_lblSet = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblSet.horizontalIndent = 25;
		gd_lblSet.widthHint = 400;
		lblSet.setLayoutData(gd_lblSet);
		lblSet.setText(Messages.lblSet);
		lblSet.setForeground(SWTResourceManager.getColor(36));
		lblSet.setVisible(false);

		grpOpmdSetting = new Group(this, SWT.NONE);
		gdOpmdSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpOpmdSetting.setLayoutData(gdOpmdSetting);
		grpOpmdSetting.setText(Messages.textgrpOpMd);
		// Four columns: the two radio buttons plus two fillers.
		GridLayout glgrpOpmdSetting = new GridLayout(4, false);
		grpOpmdSetting.setLayout(glgrpOpmdSetting);

		btn16Bit = new Button(grpOpmdSetting, SWT.RADIO);
		// Radio buttons sharing a parent form one SWT group, so 16-bit starts selected and 8-bit
		// starts cleared.
		btn16Bit.setSelection(true);
		GridData gdbtn16Bit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtn16Bit.widthHint = firstColWidth;
		btn16Bit.setText(Messages.txtbtn16);
		btn16Bit.setLayoutData(gdbtn16Bit);
		
		btn8Bit = new Button(grpOpmdSetting, SWT.RADIO);
		btn8Bit.setText(Messages.txtbtn8);
		btn8Bit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label label_2 = new Label(grpOpmdSetting, SWT.NONE);
		Label label_3 = new Label(grpOpmdSetting, SWT.NONE);

		// external event settings group
		Group grpExEvtSet = new Group(this, SWT.NONE);
		grpExEvtSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpExEvtSet.setText(Messages.textgrpInputint);
		// Five columns. The noise checkbox spans a full row. The edge row is label, combo and
		// three fillers. The interval row is label, text, unit combo, actual value label and
		// filler. The trigger row is the checkbox spanning two cells plus three fillers.
		GridLayout glgrpExEvtSet = new GridLayout(5, false);
		grpExEvtSet.setLayout(glgrpExEvtSet);

		chkEnNoise = new Button(grpExEvtSet, SWT.CHECK);
		chkEnNoise.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		lblInputEdge = new Label(grpExEvtSet, SWT.NONE);
		GridData gdlblInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblInputEdge.widthHint = firstColWidth;
		lblInputEdge.setLayoutData(gdlblInputEdge);

		cmbEdg = new Combo(grpExEvtSet, SWT.READ_ONLY);
		// LEFT rather than FILL alignment keeps the edge combo at its width hint.
		GridData gdcomboinput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcomboinput.widthHint = comboItemWidth;
		cmbEdg.setLayoutData(gdcomboinput);

		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);

		lblIntervalTime = new Label(grpExEvtSet, SWT.NONE);

		textInterval = new Text(grpExEvtSet, SWT.BORDER);
		GridData gdtxtint = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtint.widthHint = comboItemWidth;
		textInterval.setLayoutData(gdtxtint);

		cmbUnit = new Combo(grpExEvtSet, SWT.READ_ONLY);
		GridData gd_cmbUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Indented by cmbHorizontalIndent and hinted to the measured width of CMB_UNIT.
		gd_cmbUnit.horizontalIndent = cmbHorizontalIndent;
		gd_cmbUnit.widthHint = cmbUnitWidth;
		cmbUnit.setLayoutData(gd_cmbUnit);

		lblActValue16bits = new Label(grpExEvtSet, SWT.NONE);
		GridData gdLblActValue16bits = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// Uses lblActualWidth, the same measured width as the first column, and grabs any extra
		// space.
		gdLblActValue16bits.widthHint = lblActualWidth;
		lblActValue16bits.setLayoutData(gdLblActValue16bits);
		lblActValue16bits.setForeground(SWTResourceManager.getColor(36));
		lblActValue16bits.setText(Messages.lblActualValue);

		new Label(grpExEvtSet, SWT.NONE);

		// software trigger
		chkStrTrigger = new Button(grpExEvtSet, SWT.CHECK);
		chkStrTrigger.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);

		// interrupt settings group
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		// Five columns: the interrupt checkbox spans the first row, and the second row holds the
		// priority label, its combo and three fillers.
		GridLayout glgrpInterruptSetting = new GridLayout(5, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		chkInt = new Button(grpInterruptSetting, SWT.CHECK);
		// The interrupt checkbox starts checked before any binding is applied.
		chkInt.setSelection(true);
		GridData gdchkint = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		chkInt.setLayoutData(gdchkint);

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbPriority.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gdcmbPriority);

		Label label_2_2 = new Label(grpInterruptSetting, SWT.NONE);
		Label label_3_2 = new Label(grpInterruptSetting, SWT.NONE);
		Label label_4_2 = new Label(grpInterruptSetting, SWT.NONE);

	}

	@Override
	protected void initializeOption() {

		// The option source comes from the allocatable through getAdapter, and each key below must
		// match an option name it defines. The clock source combo reads the option keyed
		// "ClockSource" into optCountingClock.
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		optOperationClock = options.getOption("OperationClock");
		optCountingClock = options.getOption("ClockSource");
		optInputSrc = options.getOption("InputSrc");
		optModeSetting = options.getOption("ModeSetting");
		optEnNoise = options.getOption("EnNoise");
		optInputedge = options.getOption("EdgeSelect");
		optIntervalValue = options.getOption("CountValue");
		optUnit = options.getOption("Unit");
		optSftTrg = options.getOption("StartTrg");

		optIntEnable = options.getOption("InterruptEnable");

		optIntPriority = options.getOption("Priority");
	}

	/**
	 * The binding objects are created but not stored, so this class keeps no reference to them.
	 */
	protected void initializeUI() {

		// Clock, input source and mode bindings are null-guarded, so a missing option leaves its
		// widgets unbound.
		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
			new ComboBindingOption(cmbOperationClock, optOperationClock);
		}

		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			new LabelTextBindingToOptionActualValue(lblClockActValue, optCountingClock);
		}

		if (optInputSrc != null) {
			new LabelBindingOption(lblInputSrc, optInputSrc);
			new ComboBindingOption(cmbInputSrc, optInputSrc);
			// lblSet gets two bindings: one to the item keyed "Tin" through
			// LabelInvisibleBindingToItemSelection, and one to the whole input source option for
			// its text.
			new LabelInvisibleBindingToItemSelection(lblSet, optInputSrc.getItem("Tin"));
			new LabelTextBindingToItemName(lblSet, optInputSrc);
		}

		if (optModeSetting != null) {
			// Each radio button is bound to one item of the mode option, keyed "16bits" and
			// "low8bits".
			new RadioButtonBindingItem(
					btn16Bit,
					optModeSetting.getItem("16bits"));
			new RadioButtonBindingItem(
					btn8Bit,
					optModeSetting.getItem("low8bits"));
		}

		// From here on there is no null check: each of these options must exist, or the getItem
		// call throws NullPointerException.
		new CheckButtonBindingItem(chkEnNoise, optEnNoise
				.getItem("enable"));

		new LabelBindingOption(lblInputEdge, optInputedge);
		new ComboBindingOption(cmbEdg, optInputedge);


		new LabelTextBindingToOptionName(lblIntervalTime, optIntervalValue);
		// The "CountValue" item must implement IDynamicItem, or this cast throws
		// ClassCastException. The text field edits that item, and lblActValue16bits below shows
		// its actual value.
		new TextBindingItem(textInterval, (IDynamicItem) optIntervalValue.getItem("CountValue"));

		// unit is selected through a combo
		new ComboBindingOption(cmbUnit, optUnit);

		new LabelTextBindingToItemActualValue(lblActValue16bits, optIntervalValue
				.getItem("CountValue"));

		new CheckButtonBindingItem(chkStrTrigger, optSftTrg
				.getItem("enable"));


		// The interrupt checkbox is bound to the "enable" item of the interrupt option, and
		// priority gets a label and combo binding like the edge option.
		new CheckButtonBindingItem(chkInt, optIntEnable
				.getItem("enable"));

		new LabelBindingOption(lblpriority, optIntPriority);
		new ComboBindingOption(cmbPriority, optIntPriority);
	}

	/**
	 * Nothing is released, since no bindings or listeners are tracked here.
	 */
	protected void deinitializeUI() {
	}

	protected void deinitializeOption() {
	}

}

/*
 * Builds an SWT settings panel for a delay-count component, arranged as five stacked groups:
 * prescaler, input source, operation mode, input event and interrupt. The constructor creates and
 * lays out every widget, padding grid rows with empty labels so each control lands in its intended
 * column. initializeOption fetches the component's options by key from the allocatable's option
 * source into fields, and initializeUI reads those fields to attach binding objects that tie each
 * widget to an option or to one of its items, so it needs initializeOption to have run first. For
 * the input source, the radio buttons are swapped for a fixed text label when the option offers
 * neither the ELCInput nor the Ti03 item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.Messages;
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

/**
 * Widgets and options are kept in fields because they are created in the constructor and in
 * initializeOption but used later by initializeUI and InputSrcInitGUI.
 */
public class DelayCountComposite extends AbstractComposite {

	protected Text textInterval;

	protected IOption optModeSetting;

	protected IOption optInputSrc;

	protected IOption optMaxFrq;

	protected IOption optIntEnable;

	protected IOption optIntPriority;

	protected IOption optIntervalValue;
	protected IOption optEnNoise;

	protected IOption optEnNoise04_05;

	protected IOption optInputedge;

	protected IOption optUnit;

	protected IOption optSftTrg;

	protected Button chkEnNoise;

	protected Button chkEnNoise04_05;

	/*
	 * Group Controls
	 */
	protected Group grpPrescalerSetting;

	protected Group grpInSrcSet;

	protected Group grpOpmdSetting;

	protected GridData gdgrpPrescalerSetting;

	protected GridData gdgrpFrqSetting;

	protected GridData gdInSrcSet;

	protected GridData gdOpmdSetting;

	/*
	 * Label Controls
	 */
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

	protected IOptionSelectionListener optCKSelectionChanged;

	protected SelectionAdapter ckSelectionListener;

	protected IOptionSelectionListener optReplaceinputSelectionChanged;

	protected SelectionAdapter replaceinputSelectionListener;

	/**
	 * The width of this text, measured in the constructor, sets the first-column width and the
	 * combo width used across the groups.
	 */
	protected String firstColWidthStr = Messages.textgrpInputint;

	/**
	 * Only a starting value; the constructor overwrites it from the measured text width, as it
	 * does comboItemWidth.
	 */
	protected int firstColWidth = 100;

	protected int comboItemWidth = 100;

	protected Label lblFrqVal;

	protected Button btnTi;
	protected Button btnTi03;
	protected Button btnElc;

	protected Button btnRTC1Hz;

	protected Button btn16Bit;

	protected Button btn8Bit;

	protected Button chkStrTrigger;

	protected IOption optOperationClock;

	protected IOption optCountingClock;

	private static final String CMB_UNIT = Messages.textcount;

	private int lblActualWidth;

	private int cmbUnitWidth;

	/**
	 * Left indent in pixels given to lblSet and cmbUnit to set them apart from the control on
	 * their left.
	 */
	private int cmbHorizontalIndent = 15;

	protected Label lblSet;
	protected Label lblTiFixed;

	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public DelayCountComposite(Composite parent, int style) {
		super(parent, style);

		/* Auto calculate Width */
		GC gc = new GC(parent);
		// Widths scale with the measured text so labels fit the current font: if the text measures
		// 80 pixels, firstColWidth becomes 200, comboItemWidth 100 and lblActualWidth 200.
		this.firstColWidth = gc.textExtent(firstColWidthStr).x + 120;
		this.comboItemWidth = gc.textExtent(firstColWidthStr).x + 20;
		this.lblActualWidth = firstColWidth;
		// Width of the unit text alone; it becomes the width hint for cmbUnit.
		this.cmbUnitWidth = gc.textExtent(CMB_UNIT).x;
		// The GC wraps a native graphics context and has to be disposed once measuring is done.
		gc.dispose();
		setLayout(new GridLayout(1, false));

		/*
		 * Prescaler Setting Group
		 */

		grpPrescalerSetting = new Group(this, SWT.NONE);
		grpPrescalerSetting.setText(Messages.textgrpPres);
		// Four columns: the first row holds the operation clock label and combo plus two empty
		// labels, the second the clock source label, its combo, the actual-value label and one
		// empty label.
		GridLayout glgrpFrqSetting = new GridLayout(4, false);
		grpPrescalerSetting.setLayout(glgrpFrqSetting);
		gdgrpFrqSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpPrescalerSetting.setLayoutData(gdgrpFrqSetting);

		// OPerate clock
		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gd_lblOperationClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblOperationClock.widthHint = this.firstColWidth;
		lblOperationClock.setLayoutData(gd_lblOperationClock);

		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		cmbOperationClock.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// hidden label -> nothing display
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);

		// clock source
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);

		GridData gd_cmbClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbClockSource.widthHint = this.comboItemWidth;
		cmbClockSource.setLayoutData(gd_cmbClockSource);

		// actual value of the clock source
		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		gd_lblClockActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblClockActValue.horizontalIndent = 25;
		// The indent of 25 leaves a gap after the combo, and the width hint of 400 reserves room
		// for longer values.
		gd_lblClockActValue.widthHint = 400;
		lblClockActValue.setLayoutData(gd_lblClockActValue);
		lblClockActValue.setText(Messages.textlblActual);
		lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		new Label(grpPrescalerSetting, SWT.NONE);
		/*
		 * Input Source Set
		 */
		grpInSrcSet = new Group(this, SWT.NONE);
		this.gdInSrcSet = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInSrcSet.setLayoutData(gdInSrcSet);
		grpInSrcSet.setText(Messages.textgrpSource);
		// Only four controls are added (TI, ELC, lblSet, TI03), so with seven columns they all
		// share one row.
		GridLayout glgrpInSrcSet = new GridLayout(7, false);
		grpInSrcSet.setLayout(glgrpInSrcSet);

		// TI input
		this.btnTi = new Button(grpInSrcSet, SWT.RADIO);
		this.btnTi.setText(Messages.textbtnTi);
		// TI is preselected so the group shows a choice before any binding is attached.
		this.btnTi.setSelection(true);

		GridData gdbtnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnTi.widthHint = this.firstColWidth;

		this.btnTi.setLayoutData(gdbtnTi);

		// ELC
		this.btnElc = new Button(grpInSrcSet, SWT.RADIO);
		this.btnElc.setText("ELC");
		this.btnElc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		this.lblSet = new Label(grpInSrcSet, SWT.NONE);
		GridData gd_lblSet = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblSet.horizontalIndent = this.cmbHorizontalIndent;
		this.lblSet.setLayoutData(gd_lblSet);
		this.lblSet.setText(Messages.lblSet);
		this.lblSet.setForeground(SWTResourceManager.getColor(36));
		// Starts hidden; InputSrcInitGUI either ties its visibility to the ELCInput item or
		// disposes it.
		this.lblSet.setVisible(false);

		// TI03
		this.btnTi03 = new Button(grpInSrcSet, SWT.RADIO);
		this.btnTi03.setText("TI03");
		this.btnTi03.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		/*
		 * Operation Mode Setting
		 */
		grpOpmdSetting = new Group(this, SWT.NONE);

		this.gdOpmdSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpOpmdSetting.setLayoutData(gdOpmdSetting);
		grpOpmdSetting.setText(Messages.textgrpOpMd);
		// Four columns: the two width radios plus two empty labels make one row.
		GridLayout glgrpOpmdSetting = new GridLayout(4, false);
		grpOpmdSetting.setLayout(glgrpOpmdSetting);

		// Radio Button 16 bits
		btn16Bit = new Button(grpOpmdSetting, SWT.RADIO);
		btn16Bit.setSelection(true);
		GridData gdbtn16Bit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtn16Bit.widthHint = this.firstColWidth;
		btn16Bit.setText(Messages.txtbtn16);
		btn16Bit.setLayoutData(gdbtn16Bit);
		// Radio Button 8 bits
		btn8Bit = new Button(grpOpmdSetting, SWT.RADIO);
		btn8Bit.setText(Messages.txtbtn8);
		btn8Bit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(grpOpmdSetting, SWT.NONE);
		new Label(grpOpmdSetting, SWT.NONE);
		/* Input Event */
		Group grpExEvtSet = new Group(this, SWT.NONE);
		grpExEvtSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpExEvtSet.setText(Messages.textgrpInputint);
		// Five columns per row: the noise check spans all five, then edge label, combo and three
		// empties, then interval label, text, unit combo, actual-value label and one empty, then
		// the start-trigger check over two columns and three empties.
		GridLayout glgrpExEvtSet = new GridLayout(5, false);
		grpExEvtSet.setLayout(glgrpExEvtSet);

		// checkbox Enable noise filter
		chkEnNoise = new Button(grpExEvtSet, SWT.CHECK);
		chkEnNoise.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		// Input Edge
		lblInputEdge = new Label(grpExEvtSet, SWT.NONE);
		GridData gdlblInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblInputEdge.widthHint = this.firstColWidth;
		lblInputEdge.setLayoutData(gdlblInputEdge);

		cmbEdg = new Combo(grpExEvtSet, SWT.READ_ONLY);
		GridData gdcomboinput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcomboinput.widthHint = this.comboItemWidth;
		cmbEdg.setLayoutData(gdcomboinput);

		// label null
		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);

		// interval
		lblIntervalTime = new Label(grpExEvtSet, SWT.NONE);

		textInterval = new Text(grpExEvtSet, SWT.BORDER);
		GridData gdtxtint = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtint.widthHint = this.comboItemWidth;
		textInterval.setLayoutData(gdtxtint);

		// unit
		cmbUnit = new Combo(grpExEvtSet, SWT.READ_ONLY);
		GridData gd_cmbUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbUnit.horizontalIndent = this.cmbHorizontalIndent;
		// Sized to just the unit text measured in the constructor.
		gd_cmbUnit.widthHint = this.cmbUnitWidth;

		cmbUnit.setLayoutData(gd_cmbUnit);

		// label Actual Value
		lblActValue16bits = new Label(grpExEvtSet, SWT.NONE);
		GridData gdLblActValue16bits = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// Shares the first-column width, since lblActualWidth was set equal to firstColWidth.
		gdLblActValue16bits.widthHint = this.lblActualWidth;
		lblActValue16bits.setLayoutData(gdLblActValue16bits);
		lblActValue16bits.setForeground(SWTResourceManager.getColor(36));
		lblActValue16bits.setText(Messages.lblActualValue);

		// label null
		new Label(grpExEvtSet, SWT.NONE);

		chkStrTrigger = new Button(grpExEvtSet, SWT.CHECK);
		// Spans two of the five columns; the three empty labels after it complete the row.
		chkStrTrigger.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// label null
		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);
		new Label(grpExEvtSet, SWT.NONE);
		/*
		 * Interrupt Setting
		 */
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		// Five columns: the interrupt check spans the whole first row, then priority label, combo
		// and three empties.
		GridLayout glgrpInterruptSetting = new GridLayout(5, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		// Checkbox interupt
		chkInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Starts checked; initializeUI later binds it to the enable item of the InterruptEnable
		// option.
		chkInt.setSelection(true);
		chkInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = this.firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbPriority.widthHint = this.comboItemWidth;
		cmbPriority.setLayoutData(gdcmbPriority);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);

	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.
	 * AbstractComposite#initializeOption()
	 */
	@Override
	protected void initializeOption() {
		// Every field set here is read by initializeUI; there, only the operation clock, clock
		// source, input source, mode and noise options are checked for null before binding.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);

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

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.
	 * AbstractComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {


		// operation clock
		if (this.optOperationClock != null) {
			// Binds the label text to the option's name and the combo to the option itself.
			new LabelTextBindingToOptionName(lblOperationClock, this.optOperationClock);
			new ComboBindingOption(cmbOperationClock, this.optOperationClock);
		}

		// clock source
		if (this.optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, this.optCountingClock);
			new ComboBindingOption(cmbClockSource, this.optCountingClock);
			// Shows the clock source option's actual value, in blue, next to its combo.
			new LabelTextBindingToOptionActualValue(lblClockActValue, this.optCountingClock);
		}

		// input source
		if (this.optInputSrc != null) {
			// Decides between bound radio buttons and a fixed label; see InputSrcInitGUI.
			InputSrcInitGUI();
		}

		if (this.optModeSetting != null) {
			// set operation mode
			new RadioButtonBindingItem(btn16Bit, optModeSetting.getItem("16bits"));
			new RadioButtonBindingItem(btn8Bit, optModeSetting.getItem("low8bits"));
		}

		// enable noise filter

		if (this.optEnNoise != null) {
			new CheckButtonBindingItem(chkEnNoise, optEnNoise.getItem("enable"));
		}

		// From here on options are used without a null check, so lookups for EdgeSelect,
		// CountValue, Unit, StartTrg, InterruptEnable and Priority must have yielded options, and
		// getItem on CountValue is called directly on the result.
		new LabelBindingOption(lblInputEdge, this.optInputedge);
		new ComboBindingOption(cmbEdg, optInputedge);

		// label interval
		new LabelTextBindingToOptionName(lblIntervalTime, this.optIntervalValue);

		// text box
		new TextBindingItem(textInterval, (IDynamicItem) this.optIntervalValue.getItem("CountValue"));

		// combo unit;
		new ComboBindingOption(cmbUnit, optUnit);

		// set actual value for count value
		new LabelTextBindingToItemActualValue(lblActValue16bits, this.optIntervalValue.getItem("CountValue"));

		// optsftTrg
		new CheckButtonBindingItem(chkStrTrigger, optSftTrg.getItem("enable"));
		// Binds the interrupt check to the enable item of InterruptEnable, just as the
		// start-trigger check above is bound to the enable item of StartTrg.
		new CheckButtonBindingItem(chkInt, optIntEnable.getItem("enable"));
		new LabelBindingOption(this.lblpriority, optIntPriority);
		// Priority label and combo share optIntPriority, like the input edge pair above.
		new ComboBindingOption(cmbPriority, optIntPriority);

	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.
	 * AbstractComposite#deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {

	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.
	 * AbstractComposite#deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {

	}

	/**
	 * Chooses how the input source group is shown from the items optInputSrc offers; initializeUI
	 * calls it only when optInputSrc is non-null.
	 */
	protected void InputSrcInitGUI() {
		// The fixed label replaces the radios only when both ELCInput and Ti03 are absent; if
		// either exists, the else branch binds all three radios.
		if (optInputSrc.getItem("ELCInput") == null && optInputSrc.getItem("Ti03") == null)
		{
			// Disposing removes these widgets from grpInSrcSet, so they must not be bound or
			// touched afterwards.
			this.btnElc.dispose();
			this.btnTi03.dispose();
			this.lblSet.dispose();
			this.btnTi.dispose();
			// Created after all four earlier children were disposed, so it is the group's only
			// child.
			this.lblTiFixed = new Label(grpInSrcSet, SWT.NONE);
			GridData gd_lblTiFixed = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			lblTiFixed.setLayoutData(gd_lblTiFixed);
			// Fills the placeholders from the allocator's channel levels; with a text
			// "TI[#n0][#n1]" and levels "0" and "2", the result would be "TI02".
			this.lblTiFixed.setText(Messages.lblTiFixed.replace("[#n0]", this.getAllocatable().getAllocator().getChannelLevel0()).replace("[#n1]", this.getAllocatable().getAllocator().getChannelLevel1()));
			this.lblTiFixed.setVisible(true);
		}
		else
		{
			new RadioButtonBindingItem(btnTi, optInputSrc.getItem("Tin"));
			new RadioButtonBindingItem(btnElc, optInputSrc.getItem("ELCInput"));
			new RadioButtonBindingItem(btnTi03, optInputSrc.getItem("Ti03"));
			// Ties lblSet, hidden at construction, to the ELCInput item's selection through the
			// visibility binding.
			new LabelVisibleBindingToItemSelection(lblSet, optInputSrc.getItem("ELCInput"));
		}
	}
}

/*
 * Builds the SWT settings panel for an RL78 input-capture component and links its widgets to
 * configuration options. The constructor measures a label text to set column widths, then creates
 * seven groups stacked from top to bottom: clock source, count source, software reset, count mode,
 * start trigger, comparator trigger and interrupt. initializeOption looks up each option by string
 * key from the allocatable's option source and stores it in a field. initializeUI then reads those
 * fields and the widgets the constructor made, binding each widget to an option or to a named item
 * of it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3.Message;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widget fields are filled only by the group-creation methods and option fields only by
 * initializeOption, so the binding step depends on both having run.
 */
public class InputCaptureComposite extends AbstractComposite {
	/**
	 * The pixel width of this text drives firstColWidth and cmbWidth, so the columns scale with
	 * the text rather than with fixed values.
	 */
	protected String firstColWidthStr = Message.textLongest;

	/**
	 * Defaults only; the constructor overwrites firstColWidth and cmbWidth from the measured text
	 * before any widget is created.
	 */
	protected int firstColWidth = 100;
	protected int cmbHorizontalIndent = 15;
	protected int cmbWidth = 220;

	protected Group grpClockSrc;
	protected Group grpCounter;
	protected Group grpSoftwareReset;
	protected Group grpTimerRDCountMode;
	protected Group grpStartTrigger;
	protected Group grpComparatorTrigger;
	protected Group grpInterrupt;

	protected Label lblClockSrc;
	protected Label lblClockActValue;
	protected Label lblIntPriority;
	protected Label lblnote;

	protected Combo cmbClockSrc;
	protected Combo cmbIntPriority;

	protected Button btnSoftware;
	protected Button btnTimerRD;

	protected Button btnDisableReset;
	protected Button btnEnableReset;

	protected Button btnCountStartAfterReset;
	protected Button btnCountStart;

	protected Button btnTimerRD0;
	protected Button btnTimerRD1;

	protected Button btnStopCounting;
	protected Button btnTransferValue;
	protected Button btnSetZero;
	protected Button btnTransferValueAndSetZero;

	protected Button chkEnInterruptOF;



	/**
	 * These stay null until initializeOption runs, and any that are still null make initializeUI
	 * skip the whole group.
	 */
	protected IOption optClockSource;
	protected IOption optCountStartSource;
	protected IOption optSoftwareReset;
	protected IOption optRDCountMode;
	protected IOption optRDStartTrigger;
	protected IOption optComparatorTrigger;
	protected IOption optEnIntOF;

	protected IOption optPriority;


	public InputCaptureComposite(Composite parent, int style) {
		super(parent, style);

		// column widths follow the rendered width of the longest label text
		GC gc = new GC(parent);
		boolean isJp = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Example: if the text measures 200 pixels wide, firstColWidth becomes 280 and cmbWidth
		// becomes 100.
		firstColWidth = gc.textExtent(firstColWidthStr).x+80;
		if (isJp) {
		    cmbWidth = gc.textExtent(firstColWidthStr).x/2;
		} else {
		    cmbWidth = gc.textExtent(firstColWidthStr).x/2;
		}
		// The native graphics context is released here, so every textExtent call has to come
		// before this line.
		gc.dispose();

		// With one column, each group takes its own row, so the order of the calls below sets
		// their order on screen.
		this.setLayout(new GridLayout(1,false));
		ClockSettingGroupCreate(this, SWT.NONE);
		CountStartSourceSettingGroupCreate(this, SWT.NONE);
		SoftwareResetGroupCreate(this, SWT.NONE);
		TimerRDCountModeGroupCreate(this, SWT.NONE);
		StartTriggerGroupCreate(this, SWT.NONE);
		ComparatorTriggerGroupCreate(this, SWT.NONE);
		InterruptSettingGroupCreate(this, SWT.NONE);
	}

	/**
	 * The three-column row holds a caption label, a read-only combo and a blue label for the
	 * actual clock value; only that last label grabs spare width.
	 */
	protected void ClockSettingGroupCreate(Composite parent, int style) {
		grpClockSrc = new Group(parent, style);
		grpClockSrc.setText(Message.textClockSrcGrp);

		GridLayout glgrpCloclSrc = new GridLayout(3, false);
		GridData gdgrpClockSrc = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);

		grpClockSrc.setLayout(glgrpCloclSrc);
		grpClockSrc.setLayoutData(gdgrpClockSrc);

		this.lblClockSrc = new Label(grpClockSrc, SWT.NONE);
		GridData gdlblClockSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblClockSrc.widthHint = this.firstColWidth;
		this.lblClockSrc.setLayoutData(gdlblClockSrc);

		this.cmbClockSrc = new Combo(grpClockSrc, SWT.READ_ONLY);
		GridData gdcmbClockSrc = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdcmbClockSrc.widthHint = this.cmbWidth;
		this.cmbClockSrc.setLayoutData(gdcmbClockSrc);

		this.lblClockActValue = new Label(grpClockSrc, SWT.NONE);
		GridData gdlblClockActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblClockActValue.widthHint = this.firstColWidth;
		// The indent separates the value label from the combo to its left.
		gdlblClockActValue.horizontalIndent = 25;
		this.lblClockActValue.setLayoutData(gdlblClockActValue);
		this.lblClockActValue.setText(Message.textClockActValue);
		this.lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

	}

	/**
	 * The two radio buttons fill two of the three columns; the first one's width hint is
	 * firstColWidth, which lines the second button up with the other groups.
	 */
	protected void CountStartSourceSettingGroupCreate(Composite parent, int style) {
		grpCounter = new Group(parent, style);
		GridLayout glgrpCounter = new GridLayout(3, false);
		GridData gdgrpCounter = new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1);
		grpCounter.setLayout(glgrpCounter);
		grpCounter.setLayoutData(gdgrpCounter);

		grpCounter.setText(Message.textCounterGrp);

		this.btnSoftware = new Button(grpCounter, SWT.RADIO);
		GridData gdbtnSoftware = new GridData(SWT.LEFT, SWT.CENTER, false, false,	1, 1);
		gdbtnSoftware.widthHint = this.firstColWidth;
		this.btnSoftware.setLayoutData(gdbtnSoftware);


		this.btnTimerRD = new Button(grpCounter, SWT.RADIO);
		GridData gdbtnTimerRD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		this.btnTimerRD.setLayoutData(gdbtnTimerRD);

	}

	/**
	 * Same two-radio layout as the count-source group, so both reset choices line up with the
	 * columns above.
	 */
	protected void SoftwareResetGroupCreate(Composite parent, int style) {
		grpSoftwareReset = new Group(parent, style);
		GridLayout glgrpSoftwareReset = new GridLayout(3, false);
		GridData gdgrpSoftwareReset = new GridData(SWT.FILL, SWT.FILL, true, false,	1, 1);
		grpSoftwareReset.setLayout(glgrpSoftwareReset);
		grpSoftwareReset.setLayoutData(gdgrpSoftwareReset);

		grpSoftwareReset.setText(Message.textSoftwareResetGrp);

		this.btnDisableReset = new Button(grpSoftwareReset, SWT.RADIO);
		GridData gdbtnDisableReset = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnDisableReset.widthHint = this.firstColWidth;
		this.btnDisableReset.setLayoutData(gdbtnDisableReset);

		this.btnEnableReset = new Button(grpSoftwareReset, SWT.RADIO);
		GridData gdbtnEnableReset = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		this.btnEnableReset.setLayoutData(gdbtnEnableReset);

	}

	/**
	 * Same two-radio layout, so the first column lines up with the groups above.
	 */
	protected void TimerRDCountModeGroupCreate(Composite parent, int style) {
		grpTimerRDCountMode = new Group(parent, style);
		GridLayout glgrpTimerRDCountMode = new GridLayout(3, false);
		GridData gdgrpTimerRDCountMode = new GridData(SWT.FILL, SWT.FILL, true, false,1, 1);
		grpTimerRDCountMode.setLayout(glgrpTimerRDCountMode);
		grpTimerRDCountMode.setLayoutData(gdgrpTimerRDCountMode);

		grpTimerRDCountMode.setText(Message.textTimerRDCountModeGrp);

		this.btnCountStartAfterReset = new Button(grpTimerRDCountMode, SWT.RADIO);
		GridData gdbtnCountStartAfterReset = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnCountStartAfterReset.widthHint = this.firstColWidth;

		this.btnCountStartAfterReset.setLayoutData(gdbtnCountStartAfterReset);

		this.btnCountStart = new Button(grpTimerRDCountMode, SWT.RADIO);
		GridData gdbtnCountStart = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		this.btnCountStart.setLayoutData(gdbtnCountStart);

	}

	/**
	 * The two trigger radios share the first row, and the note label spans all three columns, so
	 * it sits on a row of its own below them.
	 */
	protected void StartTriggerGroupCreate(Composite parent, int style) {
		grpStartTrigger = new Group(parent, style);
		GridLayout glgrpStartTrigger = new GridLayout(3, false);
		GridData gdgrpStartTrigger = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpStartTrigger.setLayout(glgrpStartTrigger);
		grpStartTrigger.setLayoutData(gdgrpStartTrigger);

		grpStartTrigger.setText(Message.textStartTriggerGrp);

		this.btnTimerRD0 = new Button(grpStartTrigger, SWT.RADIO);
		GridData gdbtnTimerRD0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTimerRD0.widthHint = this.firstColWidth;

		this.btnTimerRD0.setLayoutData(gdbtnTimerRD0);

		this.btnTimerRD1 = new Button(grpStartTrigger, SWT.RADIO);
		GridData gdbtnTimerRD1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		this.btnTimerRD1.setLayoutData(gdbtnTimerRD1);

		this.lblnote = new Label(grpStartTrigger, SWT.NONE);
		GridData gdlblnote = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		this.lblnote.setLayoutData(gdlblnote);
		this.lblnote.setText(Message.textNote);
		this.lblnote.setForeground(SWTResourceManager.getColor(36));

	}

	/**
	 * Each radio button spans all three columns, so the four choices stack vertically, one per
	 * row.
	 */
	protected void ComparatorTriggerGroupCreate(Composite parent, int style) {
		grpComparatorTrigger = new Group(parent, style);
		GridLayout glgrpComparatorTrigger = new GridLayout(3, false);
		GridData gdgrpComparatorTrigger = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		grpComparatorTrigger.setLayout(glgrpComparatorTrigger);
		grpComparatorTrigger.setLayoutData(gdgrpComparatorTrigger);

		grpComparatorTrigger.setText(Message.textComparatorTriggerGrp);

		this.btnStopCounting = new Button(grpComparatorTrigger, SWT.RADIO);
		GridData gdbtnStopCounting = new GridData(SWT.FILL, SWT.CENTER, false, false,	3, 1);
		gdbtnStopCounting.widthHint = this.firstColWidth;
		this.btnStopCounting.setLayoutData(gdbtnStopCounting);

		this.btnTransferValue = new Button(grpComparatorTrigger, SWT.RADIO);
		GridData gdbtnTransferValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		this.btnTransferValue.setLayoutData(gdbtnTransferValue);

		this.btnSetZero = new Button(grpComparatorTrigger, SWT.RADIO);
		GridData gdbtnSetZero = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		this.btnSetZero.setLayoutData(gdbtnSetZero);

		this.btnTransferValueAndSetZero = new Button(grpComparatorTrigger, SWT.RADIO);
		GridData gdbtnTransferValueAndSetZero = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		this.btnTransferValueAndSetZero.setLayoutData(gdbtnTransferValueAndSetZero);


	}

	/**
	 * The checkbox spans a full row; the priority label and combo fill two cells of the next row,
	 * and an empty label fills the third.
	 */
	protected void InterruptSettingGroupCreate(Composite parent, int style) {
		grpInterrupt = new Group(parent, style);
		GridLayout glgrpInterrupt = new GridLayout(3, false);
		GridData gdgrpInterrupt = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		grpInterrupt.setLayout(glgrpInterrupt);
		grpInterrupt.setLayoutData(gdgrpInterrupt);

		grpInterrupt.setText(Message.textInterruptGrp);

		this.chkEnInterruptOF = new Button(grpInterrupt, SWT.CHECK);
		GridData gdchkEnInterruptA = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gdchkEnInterruptA.widthHint = this.firstColWidth;
		this.chkEnInterruptOF.setLayoutData(gdchkEnInterruptA);

		this.lblIntPriority = new Label(grpInterrupt, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = this.firstColWidth;
		this.lblIntPriority.setLayoutData(gdlblpriority);

		this.cmbIntPriority = new Combo(grpInterrupt, SWT.READ_ONLY);
		GridData gdcmbIntPriority = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbIntPriority.widthHint = this.cmbWidth;
		this.cmbIntPriority.setLayoutData(gdcmbIntPriority);

		// The empty label takes the third cell so the priority row has three cells, like the other
		// rows.
		new Label(grpInterrupt, SWT.NONE);
	}

	/**
	 * Keys must match the option ids that the allocatable's option source defines; a key with no
	 * match gives null, which initializeUI treats as "leave unbound".
	 */
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		optClockSource = options.getOption("ClockSource");
		optCountStartSource = options.getOption("CountSource");
		optSoftwareReset = options.getOption("SoftwareResetSetting");
		optRDCountMode = options.getOption("RDCountMode");
		optRDStartTrigger = options.getOption("RDStartTrigger");
		optComparatorTrigger = options.getOption("ComparatorTrigger");

		optEnIntOF = options.getOption("EnInterruptOF");
		optPriority = options.getOption("Priority");
	}

	/**
	 * Each binding object pairs one widget with an option or with one named item of it. The item
	 * keys are item ids, not field names: the comparator uses "btnTransfer" and
	 * "btnTransferAndSetZero" for the buttons named btnTransferValue and
	 * btnTransferValueAndSetZero.
	 */
	protected void initializeUI() {
		if(optClockSource != null){
			new LabelTextBindingToOptionName(lblClockSrc, optClockSource);
			new ComboBindingOption(cmbClockSrc, optClockSource);
			new LabelTextBindingToOptionActualValue(lblClockActValue, optClockSource);
		}
		if(optCountStartSource != null){
			new RadioButtonBindingItem(btnSoftware, optCountStartSource.getItem("btnSoftware"));
			new RadioButtonBindingItem(btnTimerRD, optCountStartSource.getItem("btnTimerRD"));
		}
		if(optSoftwareReset != null){
			new RadioButtonBindingItem(btnDisableReset, optSoftwareReset.getItem("btnDisableReset"));
			new RadioButtonBindingItem(btnEnableReset, optSoftwareReset.getItem("btnEnableReset"));
		}
		if(optRDCountMode != null){
			new RadioButtonBindingItem(btnCountStartAfterReset, optRDCountMode.getItem("btnCountStartAfterReset"));
			new RadioButtonBindingItem(btnCountStart, optRDCountMode.getItem("btnCountStart"));
		}
		if(optRDStartTrigger != null){
			new RadioButtonBindingItem(btnTimerRD0, optRDStartTrigger.getItem("btnTimerRD0"));
			new RadioButtonBindingItem(btnTimerRD1, optRDStartTrigger.getItem("btnTimerRD1"));
			// The note's visibility follows selection of the "btnTimerRD" item of the count-source
			// option, not of the start-trigger option checked above.
			new LabelVisibleBindingToItemSelection(lblnote, optCountStartSource.getItem("btnTimerRD"));
		}
		if(optComparatorTrigger != null){
			new RadioButtonBindingItem(btnStopCounting, optComparatorTrigger.getItem("btnStopCounting"));
			new RadioButtonBindingItem(btnTransferValue, optComparatorTrigger.getItem("btnTransfer"));
			new RadioButtonBindingItem(btnSetZero, optComparatorTrigger.getItem("btnSetZero"));
			new RadioButtonBindingItem(btnTransferValueAndSetZero, optComparatorTrigger.getItem("btnTransferAndSetZero"));
		}
		if (optEnIntOF != null) {
			// The checkbox reflects and sets the option's single "enable" item.
			new CheckButtonBindingItem(chkEnInterruptOF, optEnIntOF.getItem("enable"));
		}
		if(optPriority != null){
			// The priority label and combo both bind to the same option, just as the clock-source
			// widgets do above.
			new LabelBindingOption(lblIntPriority, optPriority);
			new ComboBindingOption(cmbIntPriority, optPriority);
		}
	}

	/**
	 * Nothing is looked up here to release; the option fields keep their references.
	 */
	protected void deinitializeOption() {
	}

	/**
	 * The bindings made in initializeUI are not stored by this class, so there is nothing here to
	 * undo.
	 */
	protected void deinitializeUI() {
	}

}

/*
 * Builds the SWT settings panel for one interval timer in three stacked groups: prescaler and
 * clock source, interval time with its unit, and interrupt enable with priority. The constructor
 * only creates and lays out the widgets with defaults. initializeOption then looks up the named
 * options from the allocatable's IAllocatableOptionSource and drops the baud widgets for TAUB
 * channels. initializeUI reads the option fields that initializeOption fills and the disposal
 * state it leaves, so it depends on running after it. initializeUI creates binding objects that
 * tie each widget to its option or item; the bindings are not kept in fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.IntervaltimerMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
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

public class IntervaltimerComposite
	extends AbstractComposite {

	private Text textInterval;
	private Text textBaud;
	private IOption optCountingClock;
	private IOption optIntCMIEnable;
	private IOption optIntCMIPriority;
	private IOption optIntervalValue;
	private IOption optIntervalUnit;
	private IOption optOperationClock;
	private IOption optBauevalue;
	private IOption opGenerates;
	private Label lblcsValue;
	private Label lblBaud;
	private Group grpPrescalerSetting;
	private GridData gdgrpPrescalerSetting;
	private GridData gdlblBaud;
	private GridData gdtextBaud;
	private GridData gdlblcsValue;
	private Label lbloc;
	private Combo comboOper;
	private Label lblCkClockSource;
	private Combo combock;
	private Label lblIntervalTime;
	private Button cbgenerates;
	private Button cbint;
	private Label lblpriority;
	private Combo combopriority;
	private Label lblinterval;
	private Combo combointerval;
	
	/**
	 * Sample texts whose rendered widths set the column widths in the constructor. The numeric
	 * defaults below are overwritten there.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth = "PCLK/32768 ";
	private int firstColWidth = 300;
	private int comboItemWidth = 120;
	private int textBaudWidth =  120;
	private String baudwidth =  "0x10000";
	
	
	public IntervaltimerComposite(Composite parent, int style) {
		super(parent, style);
		// size the columns from the rendered width of sample texts
		GC gc = new GC(parent); 
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20 ;
		textBaudWidth = gc.textExtent(baudwidth).x + 10;
		// The GC holds a native resource, so it is disposed right after the three measurements.
		gc.dispose();
		setLayout(new GridLayout(1, false));
		
		grpPrescalerSetting = new Group(this, SWT.NONE);
		gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpPrescalerSetting.widthHint = 1200; 
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(IntervaltimerMessages.textgrpPres);
		// Five columns. Row one holds the operation label and combo plus three filler labels. Row
		// two holds the clock source label and combo, the baud label and text, and the
		// actual-value label.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
		lbloc = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbloc.widthHint = 	firstColWidth;
		lbloc.setLayoutData(gdlbloc);
		lbloc.setText(IntervaltimerMessages.textlblOperation);
		
		comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcomboOper.widthHint =comboItemWidth;
		comboOper.setLayoutData(gdcomboOper);
		comboOper.setItems(new String[] {IntervaltimerMessages.textcmbClock0, IntervaltimerMessages.textcmbClock1, IntervaltimerMessages.textcmbClock2, IntervaltimerMessages.textcmbClock3});
		// Initial selection is the first of the four operation clock entries.
		comboOper.select(0);
		
		// The three empty labels complete the five-column first row, so the clock source label
		// starts a new row.
		new Label(grpPrescalerSetting,SWT.NONE);
		new Label(grpPrescalerSetting,SWT.NONE);
		new Label(grpPrescalerSetting,SWT.NONE);
		
		lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gdlblCkClockSource.widthHint = 	firstColWidth;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText(IntervaltimerMessages.textlblCK);
		
		combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gdcombock.widthHint =comboItemWidth;
		combock.setLayoutData(gdcombock);
		combock.setItems(new String[] {IntervaltimerMessages.textcmbCk0, IntervaltimerMessages.textcmbCk1, IntervaltimerMessages.textcmbCk2, IntervaltimerMessages.textcmbCk3, IntervaltimerMessages.textcmbCk4, IntervaltimerMessages.textcmbCk5, IntervaltimerMessages.textcmbCk6, IntervaltimerMessages.textcmbCk7, IntervaltimerMessages.textcmbCk8, IntervaltimerMessages.textcmbCk9, IntervaltimerMessages.textcmbCk10, IntervaltimerMessages.textcmbCk11, IntervaltimerMessages.textcmbCk12, IntervaltimerMessages.textcmbCk13, IntervaltimerMessages.textcmbCk14, IntervaltimerMessages.textcmbCk15 });
		// Index 15 selects the last of the sixteen clock entries.
		combock.select(15);
		
		lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
		gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gdlblBaud.horizontalIndent = 25;
		lblBaud.setLayoutData(gdlblBaud);
		lblBaud.setText(IntervaltimerMessages.textlblbaud);
		
		textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
		gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gdtextBaud.widthHint =textBaudWidth;
		textBaud.setLayoutData(gdtextBaud);
		// Default baud text is 1; getck treats 0 or unparsable baud input as 1 as well.
		textBaud.setText("1");
		
		lblcsValue = new Label(grpPrescalerSetting, SWT.NONE);
		// This label grabs the remaining horizontal space, so it widens with the panel while the
		// other cells keep their hints.
		gdlblcsValue = new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1);
		gdlblcsValue.horizontalIndent = 25;
		gdlblcsValue.widthHint = 500; 
		lblcsValue.setLayoutData(gdlblcsValue);
		lblcsValue.setText(IntervaltimerMessages.textlblActual);
		lblcsValue.setForeground(SWTResourceManager.getColor(36));
		
		Group grpInputIntervalTimer = new Group(this, SWT.NONE);
		GridData gdgrpInputIntervalTimer = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpInputIntervalTimer.widthHint = 877;
		grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);
		grpInputIntervalTimer.setText(IntervaltimerMessages.textgrpInputint);
		// Four columns: interval label, interval text, unit combo and actual-value label.
		GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
		grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);

		lblIntervalTime = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblIntervalTime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblIntervalTime.widthHint = firstColWidth;
		lblIntervalTime.setLayoutData(gdlblIntervalTime);
		lblIntervalTime.setText(IntervaltimerMessages.textlblIntervaltime);
		
		textInterval = new Text(grpInputIntervalTimer, SWT.BORDER);
		GridData gdtextInterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The interval text is 15 pixels wider than the combo columns.
		gdtextInterval.widthHint =comboItemWidth+15;
		textInterval.setLayoutData(gdtextInterval);
		textInterval.setText("10000");
		
		combointerval = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gd_combointerval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combointerval.horizontalIndent = 25;
		combointerval.setLayoutData(gd_combointerval);
		combointerval.setItems(new String[] {IntervaltimerMessages.textcmbITms, IntervaltimerMessages.textcmbITus, IntervaltimerMessages.textcmbITns });
		// Index 1 selects the second of the three unit entries.
		combointerval.select(1);
		
		lblinterval = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblinterval = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblinterval.widthHint = 500;
		lblinterval.setLayoutData(gdlblinterval);
		
		lblinterval.setForeground(SWTResourceManager.getColor(36));
		lblinterval.setText(IntervaltimerMessages.textlblActualvalue);
		
		cbgenerates = new Button(grpInputIntervalTimer, SWT.CHECK);
		// The check box spans three columns, and the empty label after it fills the fourth, which
		// completes the row.
		cbgenerates.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		cbgenerates.setText(IntervaltimerMessages.textchkGINT);

		new Label(grpInputIntervalTimer,SWT.NONE);
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpInterruptSetting.widthHint = 877;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(IntervaltimerMessages.textgrpInterrupt);
		// Three columns: the enable check box spans all three, then come the priority label, the
		// combo and a filler label.
		GridLayout glgrpInterruptSetting = new GridLayout(3, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		cbint = new Button(grpInterruptSetting, SWT.CHECK);
		cbint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		cbint.setText(IntervaltimerMessages.textchkEnable);
		
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint =	firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText(IntervaltimerMessages.textlblPriority);
		
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint =comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
		combopriority.setItems(new String[] {IntervaltimerMessages.textlblPriority0, IntervaltimerMessages.textlblPriority1, IntervaltimerMessages.textlblPriority2, IntervaltimerMessages.textlblPriority3, IntervaltimerMessages.textlblPriority4, IntervaltimerMessages.textlblPriority5, IntervaltimerMessages.textlblPriority6, IntervaltimerMessages.textlblPriority7, IntervaltimerMessages.textlblPriority8, IntervaltimerMessages.textlblPriority9, IntervaltimerMessages.textlblPriority10, IntervaltimerMessages.textlblPriority11, IntervaltimerMessages.textlblPriority12, IntervaltimerMessages.textlblPriority13, IntervaltimerMessages.textlblPriority14, IntervaltimerMessages.textlblPriority15 });
		// Index 15 selects the last of the sixteen priorities.
		combopriority.select(15);
		new Label(grpInterruptSetting,SWT.NONE);
		
	}

	/**
	 * Option names must match those defined in the option source, and a name with no match leaves
	 * its field as whatever getOption returns for it. disposeui runs last because it needs the
	 * allocatable's id.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optCountingClock = options.getOption("Prescaler");
		optIntCMIEnable = options.getOption("IntEnable");
		optOperationClock = options.getOption("Operation");
		optIntervalUnit = options.getOption("IntervalUnit");
		opGenerates = options.getOption("Generates");
		optIntCMIPriority = options.getOption("IntPriority");
		optBauevalue = options.getOption("Bauevalue");
		optIntervalValue = options.getOption("IntervalValue");
		disposeui();
	}
	
	/**
	 * For an allocatable id containing TAUB, the baud label and text are disposed. SWT drops
	 * disposed children from the grid, so the actual-value label moves next to the clock source
	 * combo. initializeUI checks isDisposed before binding these two widgets.
	 */
	private void disposeui()
	{
		String tauname = getAllocatable().getId();
		if( tauname.contains("TAUB"))
		{
			lblBaud.dispose();
			textBaud.dispose();
		}
	}

	@Override
	protected void initializeUI() {
		// Each binding is created only for its effect of connecting the widget to its option or
		// item.
		new LabelTextBindingToOptionName(lbloc, optOperationClock);
		new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
		new LabelTextBindingToOptionName(lblIntervalTime, optIntervalValue);
		new ComboBindingOption(combointerval, optIntervalUnit);
		// Binds the baud label only while it still exists, since disposeui may have removed it.
		if(!lblBaud.isDisposed())
			new LabelBindingOption(lblBaud,optBauevalue);
		new ComboBindingOption(comboOper, optOperationClock);
		new ComboBindingOption(combock, optCountingClock);
		
		new CheckButtonBindingItem(cbgenerates, opGenerates.getItem("Enable"));
		new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));
		// The priority label and combo are both bound to the same IntPriority option.
		new LabelBindingOption(lblpriority, optIntCMIPriority);
		new ComboBindingOption(combopriority, optIntCMIPriority);
		// The IntervalValue item is cast to IDynamicItem. The same item drives the editable text
		// here and the actual-value label below.
		new TextBindingItem(textInterval, (IDynamicItem)optIntervalValue.getItem("IntervalValue"));

		new LabelTextBindingToItemActualValue(lblinterval, (IDynamicItem)optIntervalValue.getItem("IntervalValue"));
		// The label in the prescaler group shows the actual value of the Prescaler option.
		new LabelTextBindingToOptionActualValue(lblcsValue, optCountingClock);
		if(!textBaud.isDisposed())
			new TextBindingItem(textBaud, (IDynamicItem)optBauevalue.getItem("Bauevalue"));
	}

	/**
	 * No teardown is done here for the bindings created in initializeUI.
	 */
	@Override
	protected void deinitializeUI() {
		
	}

	@Override
	protected void deinitializeOption() {
		
	}
}

/*
 * Builds the SWT settings panel for an interval timer as three stacked groups: clock and
 * prescaler, interval time, and interrupt settings. It then ties each widget to a named option of
 * the allocatable's option source. The constructor only creates the widgets, lays them out and
 * sets default selections. initializeOption must run before initializeUI, because the bindings
 * read the option fields it fills and would hit null fields otherwise. Column widths come from
 * measuring sample strings in the parent's font, so the layout follows the font size.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.IntervaltimerMessages;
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

public class IntervaltimerComposite extends AbstractComposite {



	/**
	 * Holds the interval value; initializeUI binds it to the "IntervalValue" item, and it starts
	 * as "10000".
	 */
	protected Text textInterval;

	/**
	 * Holds the "Bauevalue" item's value once bound; it starts as "1".
	 */
	protected Text textBaud;

	/**
	 * Option fields stay null until initializeOption looks them up by their fixed keys.
	 */
	protected IOption optCountingClock;
	protected IOption optIntCMIEnable;

	protected IOption optIntCMIPriority;
	protected IOption optIntervalValue;
	protected IOption optIntervalUnit;
	protected IOption optOperationClock;
	protected IOption optBauevalue;
	protected IOption opGenerates;

	/**
	 * May stay null after lookup, in which case initializeUI disposes the interrupt number row
	 * instead of binding it.
	 */
	protected IOption optIntNumberSelect;


	/**
	 * Shows the counting clock option's actual value once initializeUI binds it.
	 */
	protected Label lblcsValue;
	protected Label lblBaud;

	protected Group grpPrescalerSetting;
	protected GridData gdgrpPrescalerSetting;

	protected GridData gdlblBaud;
	protected GridData gdtextBaud;
	protected GridData gdlblcsValue;


	protected Label lbloc;
	protected Combo comboOper;
	protected Label lblCkClockSource;
	protected Combo combock;
	protected Label lblIntervalTime;
	protected Button cbgenerates;
	protected Button cbint;
	protected Label lblpriority;
	protected Combo combopriority;
	protected Label lblinterval;
	protected Combo combointerval;

	protected Label lblInterruptNumber;
	protected Combo comboInterruptNumber;
	/**
	 * Empty filler in the third column of the interrupt number row; it is disposed together with
	 * that row's label and combo.
	 */
	protected Label lbltmp;

	/**
	 * Only measured, never shown; the trailing spaces widen the first column beyond the text
	 * itself.
	 */
	private String lbltextwidth = "Master channel select           "; //set the label width

	private String cmbtwidth = "PCLK/32768 ";//set the combo width

	/**
	 * These pixel defaults are overwritten in the constructor by widths measured from the sample
	 * strings.
	 */
	private int firstColWidth = 300;
	private int comboItemWidth = 120;

	private int textBaudWidth = 120;

	private String baudwidth = "0x10000"; //set the baud width	

	public IntervaltimerComposite(Composite parent, int style) {


		super(parent, style);

		// The GC measures text in the parent's font and is disposed right after measuring, since
		// it holds a native resource.
		GC gc = new GC(parent);

		// The padding is added to each measured width; for example, a label sample measuring 200
		// px gives firstColWidth 225.
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		textBaudWidth = gc.textExtent(baudwidth).x + 10;
		gc.dispose();
		setLayout(new GridLayout(1, false));

		grpPrescalerSetting = new Group(this, SWT.NONE);

		gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1);
		gdgrpPrescalerSetting.widthHint = 1200;
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(IntervaltimerMessages.textgrpPres);
		// Five columns: row one is the operation label, its combo and three fillers; row two is
		// the clock source label, its combo, the baud label, the baud text and the actual-value
		// label.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

		lbloc = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdlbloc.widthHint = firstColWidth;
		lbloc.setLayoutData(gdlbloc);
		lbloc.setText(IntervaltimerMessages.textlblOperation);

		comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);

		GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false,
				1, 1);
		gdcomboOper.widthHint = comboItemWidth;
		comboOper.setLayoutData(gdcomboOper);

		comboOper.setItems(new String[] { IntervaltimerMessages.textcmbClock0, IntervaltimerMessages.textcmbClock1,
				IntervaltimerMessages.textcmbClock2, IntervaltimerMessages.textcmbClock3 });
		comboOper.select(0);

		// These three empty labels fill the rest of row one, so the clock source label starts row
		// two.
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);

		lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		

		GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false,
				true, 1, 1);
		gdlblCkClockSource.widthHint = firstColWidth;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText(IntervaltimerMessages.textlblCK);

		combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);

		GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gdcombock.widthHint = comboItemWidth;
		combock.setLayoutData(gdcombock);

		combock.setItems(new String[] { IntervaltimerMessages.textcmbCk0, IntervaltimerMessages.textcmbCk1,
				IntervaltimerMessages.textcmbCk2, IntervaltimerMessages.textcmbCk3, IntervaltimerMessages.textcmbCk4, IntervaltimerMessages.textcmbCk5,
				IntervaltimerMessages.textcmbCk6, IntervaltimerMessages.textcmbCk7, IntervaltimerMessages.textcmbCk8, 
				IntervaltimerMessages.textcmbCk9, IntervaltimerMessages.textcmbCk10, IntervaltimerMessages.textcmbCk11,
				IntervaltimerMessages.textcmbCk12, IntervaltimerMessages.textcmbCk13, IntervaltimerMessages.textcmbCk14,
				IntervaltimerMessages.textcmbCk15});
		// Selects the last of the 16 entries, index 15, as the default.
		combock.select(15);



		lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
		 gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false,
				true, 1, 1);
		 // The indent separates the baud label from the clock combo on its left.
		 gdlblBaud.horizontalIndent =25;
		lblBaud.setLayoutData(gdlblBaud);
		lblBaud.setText(IntervaltimerMessages.textlblbaud);

		textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
		gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gdtextBaud.widthHint = textBaudWidth;
		textBaud.setLayoutData(gdtextBaud);
		textBaud.setText("1");

		lblcsValue = new Label(grpPrescalerSetting, SWT.NONE);
		// Only this cell grabs extra horizontal space, so the actual-value label takes up any
		// leftover width.
		gdlblcsValue = new GridData(SWT.FILL, SWT.CENTER, true,
				true, 1, 1);
		gdlblcsValue.horizontalIndent =25;
		gdlblcsValue.widthHint = 500;
		lblcsValue.setLayoutData(gdlblcsValue);
		lblcsValue.setText(IntervaltimerMessages.textlblActual);

		lblcsValue.setForeground(SWTResourceManager
				.getColor(36));

	
		

		Group grpInputIntervalTimer = new Group(this, SWT.NONE);
		GridData gdgrpInputIntervalTimer = new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1);

		gdgrpInputIntervalTimer.widthHint = 877;
		grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);
		grpInputIntervalTimer.setText(IntervaltimerMessages.textgrpInputint);
		// Four columns: label, interval text, unit combo and actual-value label; the checkbox row
		// below spans three columns plus one filler.
		GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);

		grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);

		lblIntervalTime = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblIntervalTime = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblIntervalTime.widthHint = firstColWidth;
		lblIntervalTime.setLayoutData(gdlblIntervalTime);
		lblIntervalTime.setText(IntervaltimerMessages.textlblIntervaltime);
		
	

		textInterval = new Text(grpInputIntervalTimer, SWT.BORDER);

		GridData gdtextInterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		// The interval text is 15 px wider than the combos in the other groups.
		gdtextInterval.widthHint = comboItemWidth+15;
		textInterval.setLayoutData(gdtextInterval);
		textInterval.setText("10" + "000");

	

		combointerval = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		
		GridData gdcombointerval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombointerval.horizontalIndent = 25;
		combointerval.setLayoutData(gdcombointerval);
		combointerval.setItems(new String[] {IntervaltimerMessages.textcmbITms,IntervaltimerMessages.textcmbITus,IntervaltimerMessages.textcmbITns });
		// Selects the second of the three unit entries by default.
		combointerval.select(1);
	


		lblinterval = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblinterval = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblinterval.widthHint = 500;
		lblinterval.setLayoutData(gdlblinterval);
		lblinterval.setForeground(SWTResourceManager
				.getColor(36));
		lblinterval.setText(IntervaltimerMessages.textlblActualvalue);



		 cbgenerates = new Button(grpInputIntervalTimer,
		SWT.CHECK);
		
		
		// The checkbox spans three of the four columns; the empty label created next fills the
		// fourth.
		cbgenerates.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				3, 1));
		cbgenerates
		.setText(IntervaltimerMessages.textchkGINT);
		
		
		new Label(grpInputIntervalTimer, SWT.NONE);
		

		Group grpInterruptSetting = new Group(this,  SWT.NONE);
		

		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1);
		gdgrpInterruptSetting.widthHint = 877;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(IntervaltimerMessages.textgrpInterrupt);
		// Three columns: the enable checkbox spans the whole row, and each following row holds a
		// label, a combo and a filler.
		GridLayout glgrpInterruptSetting = new GridLayout(3, false);

		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		
		cbint = new Button(grpInterruptSetting, SWT.CHECK);

		cbint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		cbint.setText(IntervaltimerMessages.textchkEnable);

		lblInterruptNumber = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblInterruptNumberSelect = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblInterruptNumberSelect.widthHint = firstColWidth;
		lblInterruptNumber.setLayoutData(gdlblInterruptNumberSelect);
		lblInterruptNumber.setText(IntervaltimerMessages.textlblInterruptNumber);

		comboInterruptNumber = new Combo(grpInterruptSetting, SWT.READ_ONLY);

		GridData gdcomboInterruptNumberSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomboInterruptNumberSelect.widthHint = comboItemWidth;
		comboInterruptNumber.setLayoutData(gdcomboInterruptNumberSelect);
		
		comboInterruptNumber.setItems(new String[] { "",	"",	"" });//placeholder items, replaced by the option binding
		// Selects index 1 among the three empty placeholder items.
		comboInterruptNumber.select(1);

		lbltmp = new Label(grpInterruptSetting, SWT.NONE);

		

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText(IntervaltimerMessages.textlblPriority);


		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		

		GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);

		combopriority.setItems(new String[] { IntervaltimerMessages.textlblPriority0,IntervaltimerMessages.textlblPriority1,
				IntervaltimerMessages.textlblPriority2,IntervaltimerMessages.textlblPriority3,IntervaltimerMessages.textlblPriority4,
				IntervaltimerMessages.textlblPriority5,IntervaltimerMessages.textlblPriority6,IntervaltimerMessages.textlblPriority7,
				IntervaltimerMessages.textlblPriority8,IntervaltimerMessages.textlblPriority9,IntervaltimerMessages.textlblPriority10,
				IntervaltimerMessages.textlblPriority11,IntervaltimerMessages.textlblPriority12,IntervaltimerMessages.textlblPriority13,
				IntervaltimerMessages.textlblPriority14,IntervaltimerMessages.textlblPriority15});
		// Defaults to the last of the 16 priority entries, index 15.
		combopriority.select(15);
		
		 new Label(grpInterruptSetting, SWT.NONE);

	}

	/**
	 * Fills the option fields by fixed key from the allocatable's option source adapter. Only the
	 * "InterruptNumber" result is null-checked later; initializeUI dereferences the other results
	 * directly.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optCountingClock = options.getOption("Prescaler");

		optIntCMIEnable = options.getOption("IntEnable");

		optOperationClock = options.getOption("Operation");

		optIntervalUnit = options.getOption("IntervalUnit");
		opGenerates = options.getOption("Generates");

		optIntCMIPriority = options.getOption("IntPriority");
		
		optBauevalue = options.getOption("Bauevalue");

		optIntervalValue = options.getOption("IntervalValue");
		
		optIntNumberSelect = options.getOption("InterruptNumber");
		
		

	}

	/**
	 * Creates one binding object per widget and keeps none of them, since the options are passed
	 * only as constructor arguments. Some options drive more than one widget: the operation clock
	 * drives a label and a combo, and the counting clock drives two labels and a combo.
	 */
	protected void initializeUI() {

		new LabelTextBindingToOptionName(lbloc, optOperationClock);
		new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
		new LabelTextBindingToOptionName(lblIntervalTime, optIntervalValue);
		new ComboBindingOption(combointerval, optIntervalUnit);
		new LabelBindingOption(lblBaud, optBauevalue);
		new ComboBindingOption(comboOper, optOperationClock);
		
		new ComboBindingOption(combock, optCountingClock);
	

		// Both checkboxes bind to the item named "Enable" inside their options, not to the options
		// themselves.
		new CheckButtonBindingItem(cbgenerates, opGenerates.getItem("Enable"));
		new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));

		// The priority label and combo are both bound to the same priority option.
		new LabelBindingOption(lblpriority, optIntCMIPriority);

		new ComboBindingOption(combopriority, optIntCMIPriority);

		// The cast throws ClassCastException if the "IntervalValue" item is not an IDynamicItem.
		// The same item also feeds the actual-value label below.
		new TextBindingItem(textInterval,
				(IDynamicItem) optIntervalValue.getItem("IntervalValue"));

		

		new LabelTextBindingToItemActualValue(lblinterval,
				(IDynamicItem) optIntervalValue.getItem("IntervalValue"));

		new LabelTextBindingToOptionActualValue(lblcsValue, optCountingClock);

		// The baud text binds to the "Bauevalue" item, while lblBaud was bound to the option as a
		// whole.
		new TextBindingItem(textBaud,
				(IDynamicItem) optBauevalue.getItem("Bauevalue"));
		
		//without an interrupt number option its widgets are removed
		if (optIntNumberSelect != null) {
			new LabelBindingOption(lblInterruptNumber, optIntNumberSelect);
			new ComboBindingOption(comboInterruptNumber, optIntNumberSelect);
		} else {
			// All three controls of the row are disposed together, so the three-column grid loses
			// a complete row. This keeps the priority label and combo in columns one and two.
			lblInterruptNumber.dispose();
			comboInterruptNumber.dispose();
			lbltmp.dispose();
		}
		

	}

	/**
	 * Left empty; nothing set up by initializeOption is released here.
	 */
	protected void deinitializeOption() {
	}

	/**
	 * Left empty; the bindings created in initializeUI are not undone here.
	 */
	protected void deinitializeUI() {
	}
}

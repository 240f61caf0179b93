/*
 * Builds the settings pane for an input interval timer component and ties its widgets to
 * configuration options. The constructor measures sample strings to size the columns, then stacks
 * seven groups top to bottom in a one-column grid: prescaler, TAUD input selection, input
 * replacement, TAUJ input, interval timer, noise filter and interrupt. initializeOption looks up
 * each option by key from the allocatable's option source and stores it in a field. initializeUI
 * then creates binding objects that connect each widget to one of those options or to one of their
 * items, so it must run after both the constructor and initializeOption. Options that may be
 * absent are null-checked, and their bindings are skipped when the lookup gave null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.Messages;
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

/*
 *     This is the pane composite class.
 *     When you open the configurator,the pane will show as this page.
 */
public class InputtimerComposite extends AbstractComposite {
	// Option define
	protected Text textInterval;
	protected Text textBaud;

	private IOption optCountingClock;// Count clock
	private IOption optIntCMIEnable;// interrupt enable
	private IOption optIntCMIPriority;// interrupt priority
	private IOption optIntervalValue;// interval
	private IOption optIntervalUnit;// interval unit
	private IOption optOperationClock;// operation clock
	private IOption optBauevalue;// Baud rate
	private IOption opReplaceinput;// replace input
	private IOption opTAUJTTINselection;// to select group TAUJTTIN
	private IOption opInputedge;// Select input edge
	private IOption opGenerates;// Generates interrupt

	protected IOption opTAUDinputsel;// TAUD input selection

	/**
	 * Noise filter options. Only opckedne is null-checked in initializeUI; opcmbnumos and opcmbscf
	 * are passed to their bindings as they are.
	 */
	private IOption opckedne;
	private IOption opcmbnumos;

	private IOption opcmbscf;

	// UI define
	protected Label lbltaud2;
	protected Label lbltauj23;
	protected GridData gdlblTaud2;
	protected GridData gdlblTauj23;

	protected Label lblBaudValue;
	protected Label lblBaud;

	protected Group grpPrescalerSetting;
	protected GridData gdgrpPrescalerSetting;
	protected Label lbltauj;
	protected Combo cominput;
	protected Button cbinput;
	protected Group grpInputSetting;
	protected GridData gdgrpInputSetting;
	protected GridData gdCBinput;
	protected GridData gdlblBaud;
	protected GridData gdtextBaud;
	protected GridData gdlblBaudValue;
	protected Label lbloc;
	protected Combo comboOper;
	protected Label lblCkClockSource;
	protected Combo combock;
	protected Label lblIntervalTime;
	protected Label lblInputEdge;
	protected Combo comboinput;
	protected Button cbgenerates;
	protected Button cbint;
	protected Label lblpriority;
	protected Combo combopriority;
	protected Label lblinterval;
	protected Combo combointerval;

	protected Label lblnumos;

	protected Button ckedne;

	protected Combo cmbnumos;

	protected Label lblscf;

	protected Combo cmbscf;

	protected Group groupnoise;

	// Options Select Listener
	protected IOptionSelectionListener optCKSelectionChanged;
	protected SelectionAdapter ckSelectionListener;
	protected IOptionSelectionListener optReplaceinputSelectionChanged;
	protected SelectionAdapter replaceinputSelectionListener;

	protected Label lblcomsle;
	protected Group groupInputSetting;
	protected Group grptaudinputsel;
	protected Label lbltaudinputsel;
	protected Combo cmbtaudinputsel;

	/*
	 * Layout Render Parameters
	 */
	private String lbltextwidth = "Master channel select           ";
	/**
	 * Sample texts are measured in the constructor, and their pixel widths become the label column
	 * width and the combo width. Lengthening a string widens every row that uses that width.
	 */
	private String cmbtwidth = "HighSide MOSFET control for channel AA ";
	/**
	 * The 300 and 120 defaults are overwritten by the measured widths before any widget uses them.
	 */
	protected int firstColWidth = 300;
	protected int comboItemWidth = 120;
	private int textBaudWidth = 120;
	/**
	 * Sample value used only to size the baud text box, plus 10 pixels.
	 */
	private String baudwidth = "0x10000";
	private String replaceString = Messages.textlblrtc;
	/**
	 * Width of the replacement label, taken from the same message it displays plus 30 pixels, so
	 * the label never clips its own text.
	 */
	private int replaceWidth;

	/**
	 * Create the composite
	 * 
	 * @param parent
	 * @param style
	 */
	public InputtimerComposite(Composite parent, int style) {
		super(parent, style);

		// A temporary GC on the parent measures strings in the parent's font before any widget
		// exists.
		GC gc = new GC(parent);
		firstColWidth = (gc.textExtent(lbltextwidth)).x + 25;
		comboItemWidth = (gc.textExtent(cmbtwidth)).x;
		textBaudWidth = (gc.textExtent(baudwidth)).x + 10;
		replaceWidth = gc.textExtent(replaceString).x + 30;
		// The GC is released as soon as the four widths are computed; the layout below only reads
		// the stored ints.
		gc.dispose();

		// [Start] Layout
		setLayout(new GridLayout(1, false));

		// For Group--Prescaler Setting
		grpPrescalerSetting = new Group(this, SWT.NONE);
		// Grabs horizontal space, with a 1200-pixel width hint, and is the first child, so it sits
		// at the top of the pane.
		gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1);
		gdgrpPrescalerSetting.widthHint = 1200;
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(Messages.textgrpPres);
		// There are five columns. Row one is the operation label, its combo and three empty
		// labels. Row two is the count clock label and combo, then the baud label, baud text and
		// actual-value label, which also adds up to five cells.
		final GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

		// For Label--operation
		lbloc = new Label(grpPrescalerSetting, SWT.NONE);
		final GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlbloc.widthHint = firstColWidth;
		lbloc.setLayoutData(gdlbloc);
		lbloc.setText(Messages.textlblOperation);

		// For combo Operation
		comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		final GridData gdcomboOper = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcomboOper.widthHint = comboItemWidth;
		comboOper.setLayoutData(gdcomboOper);
		// There is one fixed item, selected at index 0, until the ComboBindingOption in
		// initializeUI drives it.
		comboOper.setItems(new String[] { Messages.textcmbClock });
		comboOper.select(0);

		// For Empty place
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);

		// For count clock
		lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		final GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdlblCkClockSource.widthHint = firstColWidth;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText(Messages.textlblCK);

		combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		final GridData gdcombock = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcombock.widthHint = comboItemWidth;
		combock.setLayoutData(gdcombock);
		combock.setItems(new String[] { Messages.textcmbCk0, Messages.textcmbCk1,
				Messages.textcmbCk2, Messages.textcmbCk3, Messages.textcmbCk4,
				Messages.textcmbCk5, Messages.textcmbCk6, Messages.textcmbCk7,
				Messages.textcmbCk8, Messages.textcmbCk9, Messages.textcmbCk10,
				Messages.textcmbCk11, Messages.textcmbCk12, Messages.textcmbCk13,
				Messages.textcmbCk14, Messages.textcmbCk15 });
		// Index 15 is the last of the sixteen clock entries and is the default shown before the
		// binding applies the option's value.
		combock.select(15);

		// For Baud Setting
		lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
		gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The indent separates the baud field from the count clock combo on the same row.
		gdlblBaud.horizontalIndent = 25;
		lblBaud.setLayoutData(gdlblBaud);
		lblBaud.setText(Messages.textlblbaud);

		textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
		gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextBaud.widthHint = textBaudWidth;
		textBaud.setLayoutData(gdtextBaud);
		// Placeholder text; initializeUI binds it to the Bauevalue item only when that option
		// exists.
		textBaud.setText("1");

		lblBaudValue = new Label(grpPrescalerSetting, SWT.NONE);
		gdlblBaudValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblBaudValue.horizontalIndent = 25;
		// This is the only cell in its row that grabs extra width, so surplus space goes to the
		// actual-value text.
		gdlblBaudValue.widthHint = 312;
		lblBaudValue.setLayoutData(gdlblBaudValue);
		lblBaudValue.setText(Messages.textlblActual);
		lblBaudValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// The order of these calls fixes the vertical order of the groups, because each adds a new
		// row to the one-column layout.
		initGrptaudinputsel();
		// For input setting
		createInputTaud2Group();

		// For input for TAUJ23
		createInputTauj23Group();

		// For Group--Interval Interrupt Setting
		final Group grpInputIntervalTimer = new Group(this, SWT.NONE);
		grpInputIntervalTimer.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInputIntervalTimer.setText(Messages.textgrpInputint);
		// There are four columns. Row one is the interval label, value text, unit combo and actual
		// value. Row two is the edge label, edge combo and two empty cells. Row three is the
		// generate checkbox spanning three cells plus one empty label.
		final GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
		grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);

		// For Label--interval time
		lblIntervalTime = new Label(grpInputIntervalTimer, SWT.NONE);
		final GridData gdlblIntervalTime = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdlblIntervalTime.widthHint = firstColWidth;
		lblIntervalTime.setLayoutData(gdlblIntervalTime);
		lblIntervalTime.setText(Messages.textlblIntervaltime);

		// For textInterval
		textInterval = new Text(grpInputIntervalTimer, SWT.BORDER);
		final GridData gdtextInterval = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdtextInterval.widthHint = 60;
		textInterval.setLayoutData(gdtextInterval);
		// Default interval shown until TextBindingItem connects the field to the IntervalValue
		// item.
		textInterval.setText("10000");

		// combo interval
		combointerval = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		final GridData gdcombointerval = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdcombointerval.horizontalIndent = 25;
		combointerval.setLayoutData(gdcombointerval);
		combointerval.setItems(new String[] { Messages.textcmbITms,
				Messages.textcmbITus, Messages.textcmbITns });
		// Index 0 is the first unit entry; the unit combo is later bound to optIntervalUnit.
		combointerval.select(0);

		// For Label--interval Actual Value Display
		lblinterval = new Label(grpInputIntervalTimer, SWT.NONE);
		final GridData gdlblinterval = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblinterval.widthHint = 355;
		lblinterval.setLayoutData(gdlblinterval);
		lblinterval.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblinterval.setText(Messages.textlblActualvalue);

		// For Label--Input edge
		lblInputEdge = new Label(grpInputIntervalTimer, SWT.NONE);
		lblInputEdge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lblInputEdge.setText(Messages.textlblInputedge);

		// For combo Input Edge
		comboinput = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		final GridData gdcomboinput = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcomboinput.widthHint = comboItemWidth;
		comboinput.setLayoutData(gdcomboinput);
		comboinput.setItems(new String[] { Messages.textcmbIefe, Messages.textcmbIere,
				Messages.textcmbIebe });
		comboinput.select(0);

		// For Group--Interval Time  Empty place
		new Label(grpInputIntervalTimer, SWT.NONE);
		// These two fillers complete the edge row, so the checkbox starts on a fresh row.
		new Label(grpInputIntervalTimer, SWT.NONE);

		// For checkbox--generates interrupt
		cbgenerates = new Button(grpInputIntervalTimer, SWT.CHECK);
		// Spans three columns; the empty label after it fills the fourth.
		cbgenerates.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 3, 1));
		cbgenerates.setText(Messages.textchkGINT);

		new Label(grpInputIntervalTimer, SWT.NONE);

		// For noise setting
		createNoiseFilterGroup();

		// For Group--Interrupt Setting
		initGrpInterruptSetting();
		// [End] Layout
	}

	/**
	 * Two-column group. The enable checkbox spans both columns, and each following label and combo
	 * pair takes one row.
	 */
	protected void createNoiseFilterGroup() {
		groupnoise = new Group(this, SWT.NONE);
		groupnoise.setLayout(new GridLayout(2, false));
		final GridData gdgroupnoise = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		gdgroupnoise.widthHint = 781;
		groupnoise.setLayoutData(gdgroupnoise);
		groupnoise.setText(Messages.textgroupnoise);

		// For noise filter check
		ckedne = new Button(groupnoise, SWT.CHECK);
		// The checkbox is disposed in initializeUI when the enabledne option is absent, which
		// leaves the group with only the two combo rows.
		final GridData gdckedne = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		ckedne.setLayoutData(gdckedne);
		ckedne.setText(Messages.textckedne);

		// For number of operating clocks
		lblnumos = new Label(groupnoise, SWT.NONE);
		final GridData gdlblnumos = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblnumos.widthHint = firstColWidth;
		lblnumos.setLayoutData(gdlblnumos);
		lblnumos.setText(Messages.textlblnumos);

		cmbnumos = new Combo(groupnoise, SWT.READ_ONLY);
		final GridData gdcmbnumos = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbnumos.widthHint = comboItemWidth;
		// No items are set here; the combo receives its content only through the
		// ComboBindingOption created in initializeUI.
		cmbnumos.setLayoutData(gdcmbnumos);

		// For sampling clock
		lblscf = new Label(groupnoise, SWT.NONE);
		lblscf.setText(Messages.textlblscf);

		cmbscf = new Combo(groupnoise, SWT.READ_ONLY);
		final GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbscf.widthHint = comboItemWidth;
		cmbscf.setLayoutData(gdcmbscf);
	}

	/**
	 * Single-column group holding only the replacement checkbox. The checkbox is bound to the
	 * Replaceinput option's Enable item when that option exists.
	 */
	protected void createInputTaud2Group() {
		grpInputSetting = new Group(this, SWT.NONE);
		grpInputSetting.setText(Messages.textgrpinput);
		final GridLayout glgrpInputSetting = new GridLayout(1, false);
		grpInputSetting.setLayout(glgrpInputSetting);
		gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpInputSetting.widthHint = 877;
		grpInputSetting.setLayoutData(gdgrpInputSetting);

		cbinput = new Button(grpInputSetting, SWT.CHECK);
		cbinput.setText(Messages.textlblCBinput);

	}

	// For input for TAUJ23
	protected void createInputTauj23Group() {
		// There are three columns: the TAUJ label, its combo and the replacement label.
		groupInputSetting = new Group(this, SWT.NONE);
		groupInputSetting.setLayout(new GridLayout(3, false));
		groupInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		groupInputSetting.setText(Messages.textgrpinput);
		lbltauj = new Label(groupInputSetting, SWT.NONE);
		final GridData gdlbltauj = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlbltauj.widthHint = firstColWidth;
		lbltauj.setLayoutData(gdlbltauj);
		lbltauj.setText(Messages.textlbltauj);

		cominput = new Combo(groupInputSetting, SWT.READ_ONLY);
		final GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcominput.widthHint = comboItemWidth;
		cominput.setLayoutData(gdcominput);
		cominput.select(1);

		lblcomsle = new Label(groupInputSetting, SWT.NONE);
		final GridData gdlblcomsle = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		// Grabs horizontal space but is held to at least the measured message width.
		gdlblcomsle.widthHint = replaceWidth;
		lblcomsle.setLayoutData(gdlblcomsle);
		lblcomsle.setForeground(SWTResourceManager.getColor(36));
		lblcomsle.setText(Messages.textlblrtc);
	}

	// For Option
	protected void initializeOption() {
		// Must run before initializeUI, which dereferences several of these fields without a null
		// check.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// The keys must match the option names defined by the component's settings; each field
		// holds whatever getOption returns for its key.
		optCountingClock = options.getOption("Prescaler");
		optIntCMIEnable = options.getOption("IntEnable");
		optOperationClock = options.getOption("Operation");
		optIntervalUnit = options.getOption("IntervalUnit");
		opReplaceinput = options.getOption("Replaceinput");
		opTAUJTTINselection = options.getOption("TAUJTTINselection");
		opInputedge = options.getOption("EdgeSelect");
		opGenerates = options.getOption("Generates");
		optIntCMIPriority = options.getOption("IntPriority");
		optBauevalue = options.getOption("Bauevalue");
		optIntervalValue = options.getOption("IntervalValue");
		// These lookups are treated as optional by initializeUI: taudinputsel and enabledne are
		// null-checked there, as are Replaceinput and TAUJTTINselection above.
		opTAUDinputsel = options.getOption("taudinputsel");
		opckedne = options.getOption("enabledne");
		opcmbnumos = options.getOption("numos");
		opcmbscf = options.getOption("sampling");
	}

	// For UI
	protected void initializeUI() {
		// Each binding object is created with new and not kept in a field; it ties a widget to an
		// option or item for the pane's lifetime.
		new LabelTextBindingToOptionName(lbloc, optOperationClock);
		new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
		new LabelTextBindingToOptionName(lblIntervalTime, optIntervalValue);
		new ComboBindingOption(combointerval, optIntervalUnit);
		new LabelBindingOption(lblBaud, optBauevalue);
		new LabelBindingOption(lblInputEdge, opInputedge);

		new ComboBindingOption(comboinput, opInputedge);

		// Optional option: without it the checkbox stays unbound.
		if (opReplaceinput != null) {
			new CheckButtonBindingItem(cbinput,
					opReplaceinput.getItem("Enable"));
		}

		if (opTAUJTTINselection != null) {
			// The replacement label is hidden only when the TAUJ selection option exists;
			// otherwise it stays visible and the combo stays unbound.
			lblcomsle.setVisible(false);
			new LabelBindingOption(lbltauj, opTAUJTTINselection);
			new ComboBindingOption(cominput, opTAUJTTINselection);
		}

		if (opTAUDinputsel != null) {
			new LabelTextBindingToOptionName(lbltaudinputsel, opTAUDinputsel);
			new ComboBindingOption(cmbtaudinputsel, opTAUDinputsel);
		}

		new LabelBindingOption(lblnumos, opcmbnumos);
		new ComboBindingOption(cmbnumos, opcmbnumos);

		new LabelBindingOption(lblscf, opcmbscf);
		new ComboBindingOption(cmbscf, opcmbscf);

		// When the option is missing, the checkbox is disposed rather than left unbound. The null
		// check on ckedne guards the case where the widget was never created.
		if (opckedne != null) {
			new CheckButtonBindingItem(ckedne, opckedne.getItem("Enable"));
		} else {
			if (ckedne != null)
				ckedne.dispose();
		}
		new ComboBindingOption(comboOper, optOperationClock);
		new ComboBindingOption(combock, optCountingClock);
		// opGenerates, optIntCMIEnable and optIntervalValue are used without a null check, so
		// these options must exist or initialization throws a NullPointerException.
		new CheckButtonBindingItem(cbgenerates, opGenerates.getItem("Enable"));
		new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));
		new LabelBindingOption(lblpriority, optIntCMIPriority);
		new ComboBindingOption(combopriority, optIntCMIPriority);
		// The IntervalValue item must be an IDynamicItem, or the cast throws a ClassCastException.
		new TextBindingItem(textInterval,
				(IDynamicItem) optIntervalValue.getItem("IntervalValue"));
		new LabelTextBindingToItemActualValue(lblinterval,
				optIntervalValue.getItem("IntervalValue"));
		if (optBauevalue != null) {
			new TextBindingItem(textBaud,
					(IDynamicItem) optBauevalue.getItem("Bauevalue"));
		}

		// The baud actual-value label shows the counting clock option's actual value, not the baud
		// option.
		new LabelTextBindingToOptionActualValue(lblBaudValue, optCountingClock);
	}

	// For TAUD input selection group
	protected void initGrptaudinputsel() {
		// Two-column group with a label and a combo, placed above the input replacement group.
		grptaudinputsel = new Group(this, SWT.NONE);
		GridLayout glgroup = new GridLayout(2, false);
		grptaudinputsel.setLayout(glgroup);
		GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgroup.widthHint = 588;
		grptaudinputsel.setLayoutData(gdgroup);

		grptaudinputsel.setText(Messages.textgrpinput);

		lbltaudinputsel = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblNewLabel.widthHint = firstColWidth;
		lbltaudinputsel.setLayoutData(gdlblNewLabel);
		// Fixed text shown when opTAUDinputsel is absent; otherwise LabelTextBindingToOptionName
		// replaces it with the option's name.
		lbltaudinputsel.setText("TAUD0TTIN0 selection");

		cmbtaudinputsel = new Combo(grptaudinputsel, SWT.READ_ONLY);
		GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdcombo.widthHint = comboItemWidth;
		cmbtaudinputsel.setLayoutData(gdcombo);
	}

	/*
	 * initGrpInterruptSetting
	 */
	protected void initGrpInterruptSetting() {

		// For Group--Interrupt Setting
		final Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		// There are three columns: the enable checkbox spans all three, then the priority label,
		// combo and one empty label fill the next row.
		final GridLayout glgrpInterruptSetting = new GridLayout(3, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		// For checkbox--interrupt enable
		cbint = new Button(grpInterruptSetting, SWT.CHECK);
		// Checked by default until initializeUI binds it to the IntEnable option's Enable item.
		cbint.setSelection(true);
		final GridData gdcbint = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 3, 1);
		cbint.setLayoutData(gdcbint);
		cbint.setText(Messages.textchkEnable);

		// For Label--priority
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		final GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText(Messages.textlblPriority);

		// For combo priority
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		final GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
		combopriority.setItems(new String[] { Messages.textlblPriority0,
				Messages.textlblPriority1, Messages.textlblPriority2, Messages.textlblPriority3,
				Messages.textlblPriority4, Messages.textlblPriority5, Messages.textlblPriority6,
				Messages.textlblPriority7, Messages.textlblPriority8, Messages.textlblPriority9,
				Messages.textlblPriority10, Messages.textlblPriority11,
				Messages.textlblPriority12, Messages.textlblPriority13,
				Messages.textlblPriority14, Messages.textlblPriority15 });
		// Index 15 is the last of the sixteen priority entries, used as the default before the
		// binding applies.
		combopriority.select(15);

		// For Empty place--Group--Interrupt Setting
		new Label(grpInterruptSetting, SWT.NONE);

	}

	/**
	 * No teardown is done; the binding objects from initializeUI are not stored in fields, so
	 * there is nothing here to release.
	 */
	@Override
	protected void deinitializeUI() {
	}

	@Override
	protected void deinitializeOption() {
	}
}

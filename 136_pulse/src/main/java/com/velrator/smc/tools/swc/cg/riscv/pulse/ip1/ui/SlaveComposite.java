/*
 * Builds an SWT settings panel of three stacked groups (pulse width, output, slave interrupt),
 * then ties its widgets to options fetched from the allocatable. The constructor measures a few
 * message strings to fix shared column widths and creates every widget with nothing bound.
 * initializeOption looks up six options by key and keeps them in fields. initializeUI reads those
 * fields, so it binds only after initializeOption has run, and it skips any widget whose option is
 * null.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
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

/**
 * Widget and option fields are protected, so subclasses that override a create or initialize
 * method can still reach every control and option.
 */
public class SlaveComposite extends AbstractComposite{

	/* Pulse Width Setting */

	protected Group grpPulseWidthSetting;

	/**
	 * Widget fields are assigned by the create...Grp methods during construction and read again
	 * later by the initialize...UI methods.
	 */
	protected Label lblPulseWidth;
	protected Text txtPulseWidth;
	protected Combo cmbPulseWidthUnit;
	protected Label lblPulseWidthActualValue;

	/* Output Setting */
	protected Group grpOutputSetting;

	protected Label lblInitialOutput;
	protected Combo cmbInitialOutput;

	protected Label lblOutputLevel;
	protected Combo cmbOutputLevel;

	/* Slave Interrupt Setting */

	protected Group grpSlaveInterruptSetting;

	protected Button chkEnableSlaveInterrupt;

	protected Label lblSlavePriority;
	protected Combo cmbSlavePriority;

	/* UiOption */
	protected IOption optPulseWidth;
	/**
	 * The option handles in this block stay null until initializeOption runs, and they stay null
	 * afterwards if the lookup returns null. Each binding method checks for that.
	 */
	protected IOption optPulseWidthUnit;
	protected IOption optSlaveOutputInitial;
	protected IOption optSlaveOutputLevel;
	protected IOption optEnableSlaveInterrupt;
	protected IOption optSlavePriority;


	/*	texts measured to size the labels and combos  */
	private static final String LBL_WIDTH_STR = Messages.grpDelayTimeSetting;
	private static final String LBL_ACTUAL_WIDTH = Messages.lblClockActualValue;
	private static final String CMB_WIDTH = Messages.risingEdge;
	private static final String CMB_UNIT_WIDTH = Messages.countUnit;

	/**
	 * Pixel widths are computed once in the constructor and reused in all three groups, so the
	 * label and value columns line up from group to group.
	 */
	private int lblWidth;
	private int lblActualWidth;
	private int cmbWidth;
	private int cmbUnitWidth;

	/**
	 * Left indents in pixels: the label indent is applied to every label and to the checkbox, the
	 * combo indent only to the pulse-width unit combo.
	 */
	private int lblHorizontalIndent = 5;
	private int cmbHorizontalIndent = 15;

	public SlaveComposite(Composite parent, int style) {
		super(parent, style);

		// A GC on the parent measures text in the parent's font. It holds a native resource, so it
		// is disposed as soon as the four widths are taken, before any widget exists.
		GC gc = new GC(parent);
		// Example: a measured width of 80 px gives lblWidth 120 after truncation; a 40 px combo
		// string gives cmbWidth 80. The actual-value label adds a fixed 20 px and the unit combo
		// uses its text width unchanged.
		lblWidth = (int)(gc.textExtent(LBL_WIDTH_STR).x * 1.5);
		lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 20;
		cmbWidth = gc.textExtent(CMB_WIDTH).x * 2;
		cmbUnitWidth = gc.textExtent(CMB_UNIT_WIDTH).x;
		gc.dispose();

		GridLayout gridLayout = new GridLayout(1,false);
		this.setLayout(gridLayout);

		// The single-column grid stacks the groups top to bottom in this call order, and each
		// Group gets style 0.
		createPulseWidthSettingGrp(this, 0);
		createOutputSettingGrp(this, 0);
		createSlaveInterruptSettingGrp(this, 0);

	}



	/**
	 * Builds one row of four columns: name label, value text field, unit combo and coloured
	 * actual-value label, placed left to right in creation order.
	 */
	protected void createPulseWidthSettingGrp(Composite parent, int style) {
		grpPulseWidthSetting = new Group(parent, style);
		grpPulseWidthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPulseWidthSetting.setText(Messages.grpPulseWidthSetting);

		GridLayout gdgpGenerateMode = new GridLayout(4, false);
		grpPulseWidthSetting.setLayout(gdgpGenerateMode);

		lblPulseWidth = new Label(grpPulseWidthSetting, SWT.NONE);
		GridData gdlblPulseWidth = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblPulseWidth.horizontalIndent = lblHorizontalIndent;
		gdlblPulseWidth.widthHint = lblWidth;
		lblPulseWidth.setLayoutData(gdlblPulseWidth);
		lblPulseWidth.setText(Messages.pulseWidth);

		txtPulseWidth = new Text(grpPulseWidthSetting, SWT.BORDER);
		GridData gdtxtPulseWidth = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The text field is 18 px wider than the other value combos, so a cmbWidth of 80 gives 98.
		gdtxtPulseWidth.widthHint = cmbWidth + 18;
		txtPulseWidth.setLayoutData(gdtxtPulseWidth);
		// The field starts with "50" because no option exists yet at construction time.
		txtPulseWidth.setText("50");

		cmbPulseWidthUnit = new Combo(grpPulseWidthSetting, SWT.READ_ONLY);
		GridData gdcmbPulseWidthUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPulseWidthUnit.horizontalIndent = cmbHorizontalIndent;
		gdcmbPulseWidthUnit.widthHint = cmbUnitWidth;
		cmbPulseWidthUnit.setLayoutData(gdcmbPulseWidthUnit);

		lblPulseWidthActualValue = new Label(grpPulseWidthSetting, SWT.NONE);
		GridData gdlblPulseWidthActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPulseWidthActualValue.widthHint = lblActualWidth;
		lblPulseWidthActualValue.setLayoutData(gdlblPulseWidthActualValue);
		lblPulseWidthActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblPulseWidthActualValue.setText(Messages.lblDelayTimeActualValue);
	}

	/**
	 * In a two-column grid each label is followed by its combo, giving two rows. The combos take
	 * spare width but stay left-aligned at cmbWidth.
	 */
	protected void createOutputSettingGrp(Composite parent, int style) {
		grpOutputSetting = new Group(parent, style);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		GridLayout gdgpGenerateMode = new GridLayout(2, false);
		grpOutputSetting.setLayout(gdgpGenerateMode);

		grpOutputSetting.setText(Messages.grpOutputSetting);

		lblInitialOutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblInitialOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblInitialOutput.horizontalIndent = lblHorizontalIndent;
		gdlblInitialOutput.widthHint = lblWidth;
		lblInitialOutput.setLayoutData(gdlblInitialOutput);
		lblInitialOutput.setText(Messages.initOutputValue);

		cmbInitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbInitialOutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbInitialOutput.widthHint = cmbWidth;
		cmbInitialOutput.setLayoutData(gdcmbInitialOutput);

		lblOutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblOutputLevel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblOutputLevel.horizontalIndent = lblHorizontalIndent;
		gdlblOutputLevel.widthHint = lblWidth;
		lblOutputLevel.setLayoutData(gdlblOutputLevel);
		lblOutputLevel.setText(Messages.outputLevel);

		cmbOutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbOutputLevel.widthHint = cmbWidth;
		cmbOutputLevel.setLayoutData(gdcmbOutputLevel);

	}

	/**
	 * The Group style arrives through modeCompositeMode, and the constructor passes 0.
	 */
	protected void createSlaveInterruptSettingGrp(Composite parent,
			int modeCompositeMode) {
		grpSlaveInterruptSetting = new Group(parent, modeCompositeMode);
		grpSlaveInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSlaveInterruptSetting.setText(Messages.grpSlaveInterruptSetting);

		GridLayout gdgpGenerateMode = new GridLayout(2, false);
		grpSlaveInterruptSetting.setLayout(gdgpGenerateMode);

		chkEnableSlaveInterrupt = new Button(grpSlaveInterruptSetting, SWT.CHECK);
		// The checkbox spans both columns, so the priority label and combo start on the next row.
		GridData gdchkEnableSlaveInterrupt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdchkEnableSlaveInterrupt.horizontalIndent = lblHorizontalIndent;
		chkEnableSlaveInterrupt.setLayoutData(gdchkEnableSlaveInterrupt);
		chkEnableSlaveInterrupt.setText(Messages.enableSlaveInterrpt);


		lblSlavePriority = new Label(grpSlaveInterruptSetting, SWT.NONE);
		GridData gdlblSlavePriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblSlavePriority.horizontalIndent = lblHorizontalIndent;
		gdlblSlavePriority.widthHint = lblWidth;
		lblSlavePriority.setLayoutData(gdlblSlavePriority);
		lblSlavePriority.setText(Messages.slavePriority);

		cmbSlavePriority = new Combo(grpSlaveInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbSlavePriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbSlavePriority.widthHint = cmbWidth;
		cmbSlavePriority.setLayoutData(gdcmbSlavePriority);


	}

	/**
	 * Fetches the allocatable's option-source adapter and uses it without a null check, so the
	 * adapter must exist. A null result from any of the six key lookups leaves that field null.
	 */
	@Override
	protected void initializeOption() {

		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//Pulse width setting
		optPulseWidth = options.getOption("pulwidth");
		optPulseWidthUnit = options.getOption("PulWdtUnit");


		//output setting
		optSlaveOutputInitial = options.getOption("salveoutputinitial");
		optSlaveOutputLevel = options.getOption("salveoutputlevel");


		//Slave interrupt setting
		optEnableSlaveInterrupt = options.getOption("SlaveIntEnable");
		optSlavePriority = options.getOption("slaveIntPriority");
	}

	/**
	 * Binds the groups in turn from fields set by initializeOption. If that has not run, every
	 * field is null and nothing is bound.
	 */
	@Override
	protected void initializeUI() {
		initializePulseWidthSettingUI();
		initializeOutputSettingUI();
		initializeSlaveIntSettingUI();

	}

	protected void initializePulseWidthSettingUI() {
		// All three pulse-width bindings need both the option and its "pulwidth" item. The item is
		// cast to IDynamicItem, so any other item type throws ClassCastException. The unit combo
		// binding depends only on its own option.
		if (optPulseWidth != null && optPulseWidth.getItem("pulwidth") != null) {
			new LabelTextBindingToOptionName(lblPulseWidth, optPulseWidth);
			new TextBindingItem(txtPulseWidth, (IDynamicItem) optPulseWidth.getItem("pulwidth"));
			new LabelTextBindingToItemActualValue(lblPulseWidthActualValue, optPulseWidth.getItem("pulwidth"));
		}
		if (optPulseWidthUnit != null) {
			new ComboBindingOption(cmbPulseWidthUnit, optPulseWidthUnit);
		}
	}

	protected void initializeOutputSettingUI() {
		// Each label-and-combo pair is bound only when its option is present. A missing option
		// leaves the pair as built, with the label text set in the constructor.
		if (optSlaveOutputInitial != null) {
			new LabelTextBindingToOptionName(lblInitialOutput, optSlaveOutputInitial);
			new ComboBindingOption(cmbInitialOutput, optSlaveOutputInitial);
		}

		if (optSlaveOutputLevel != null) {
			new LabelTextBindingToOptionName(lblOutputLevel, optSlaveOutputLevel);
			new ComboBindingOption(cmbOutputLevel, optSlaveOutputLevel);
		}

	}

	protected void initializeSlaveIntSettingUI() {
		// The checkbox binds to the option's "Enable" item, which is passed on without a null
		// check. The priority label uses LabelBindingOption instead of the name binding used by
		// the other groups.
		if (optEnableSlaveInterrupt != null) {
			new CheckButtonBindingItem(chkEnableSlaveInterrupt, optEnableSlaveInterrupt.getItem("Enable"));
		}
		if (optSlavePriority != null) {
			new LabelBindingOption(lblSlavePriority, optSlavePriority);
			new ComboBindingOption(cmbSlavePriority, optSlavePriority);
		}
	}

	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}

}

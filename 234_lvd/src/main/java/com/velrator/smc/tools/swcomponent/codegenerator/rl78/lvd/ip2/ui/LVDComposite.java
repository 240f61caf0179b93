/*
 * Builds an SWT panel of two stacked groups and then wires their widgets to LVD options. The first
 * group holds three operation mode radio buttons and two priority label/combo rows; the second
 * holds four label/combo/unit rows for voltage levels. The constructor only creates widgets,
 * measuring maxColumnWidth before either group is built because both builders read it as a width
 * hint. initializeOption fetches the options from the allocatable's IAllocatableOptionSource into
 * fields. initializeUI reads those fields, so if it ran first every option would be null and
 * nothing would be bound. The deinitialize methods do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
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

/**
 * This class provides the basic GUI of LVD(Low Voltage Detection) function.
 * </br>
 */
public class LVDComposite extends AbstractComposite {

	/* Bind this LVDComposite with LVD */
	private IOption optOperationMode;
	/**
	 * optPriority1 is bound only inside the optPriority null check in initializeUI, so it stays
	 * unbound whenever optPriority is missing, even if optPriority1 itself exists.
	 */
	private IOption optPriority;
	private IOption optPriority1;
	private IOption optResetVoltage;
	private IOption optInterruptVoltage;
	private IOption optResetVoltage1;
	private IOption optInterruptVoltage1;

	protected Label lblPriority;
	protected Label lblPriority1;

	protected Combo combPriority;
	protected Combo combPriority1;

	/* Operation Mode Setting */
	protected Group grpOperationModeSetting;
	/**
	 * Pixel width of Messages.optionname2 in the parent's font, used as widthHint for most widgets
	 * so their columns line up; it is 0 until the constructor measures it.
	 */
	private int maxColumnWidth = 0;
	protected Button btnResetMode;
	protected Button btnInterruptMode;
	protected Button btnIntandRstMode;

	/* Voltage Detection Setting */
	protected Group grpVoltageDetectionSetting;

	protected Label lblResetVolLevel;
	protected Label lblResetVolLevel1;
	protected Label lblInterruptVolLevel;
	protected Label lblInterruptVolLevel1;

	protected Combo comboResetVoltage;
	protected Combo comboResetVoltage1;
	protected Combo comboInterruptVoltage;
	protected Combo comboInterruptVoltage1;

	protected Label lblResetV;
	protected Label lblResetV1;
	protected Label lblInterruptV;
	protected Label lblInterruptV1;

	/**
	 * This is the constructor with some combo list for the LVD function.
	 * </br>
	 * 
	 * @param parent
	 *            The <code>Composite</code> instance.
	 * @param style
	 *            The style bit of <code>Composite</code>.
	 */
	public LVDComposite(Composite parent, int style) {

		// The superclass has to build the composite before it can be used as a parent for the GC
		// and the groups below.
		super(parent, style);

		/* Standard maximum column width. */
		GC gc = new GC(parent);
		// Measuring has to happen before the two group builders run, since they copy
		// maxColumnWidth into their layout data at creation time and a later change would not
		// reach those GridData objects.
		maxColumnWidth = gc.textExtent(Messages.optionname2).x;
		// A GC holds a native graphics resource, so it is released as soon as the one measurement
		// is taken.
		gc.dispose();

		/* Single-column layout for this composite. */
		GridLayout lg = new GridLayout(1, false);
		// A single column stacks the two groups vertically, in the order the calls below create
		// them.
		this.setLayout(lg);

		// Swapping these two calls would put the voltage group above the operation mode group,
		// because GridLayout places children in creation order.
		creatOperationModeGrp(this, SWT.NONE);
		createVoltageDetectionGrp(this, SWT.NONE);
	}

	/**
	 * Put a group to set Operation Mode.</p>
	 * 
	 * @param parent
	 *            A parent instance of the umbrella panel
	 * @param style
	 *            The bit-orientated representation of the style
	 */
	protected void creatOperationModeGrp(Composite parent, int style) {

		/* Operation Mode Setting */
		grpOperationModeSetting = new Group(parent, style);
		// FILL with horizontal grab stretches the group to the panel's full width, while its
		// height stays at what its content needs.
		GridData gd_grpOperationModeSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpOperationModeSetting.setLayoutData(gd_grpOperationModeSetting);

		// Two columns: each radio button spans both columns on its own row, and each priority
		// label and combo take one column each on the row below.
		GridLayout gl = new GridLayout(2, false);
		grpOperationModeSetting.setLayout(gl);
		grpOperationModeSetting.setText(Messages.OperationMode);

		// Radio buttons in the same Group act as one exclusive set in SWT. The creation order
		// fixes the display order: reset, interrupt & reset with its priority row, then interrupt
		// with its priority row.
		btnResetMode = new Button(grpOperationModeSetting, SWT.RADIO);
		GridData gd_btnResetMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnResetMode.widthHint = maxColumnWidth;
		btnResetMode.setLayoutData(gd_btnResetMode);

		btnIntandRstMode = new Button(grpOperationModeSetting, SWT.RADIO);
		btnIntandRstMode.setText("Interrupt & Reset mode");
		GridData gd_btnIntandRstMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnIntandRstMode.widthHint = maxColumnWidth;
		btnIntandRstMode.setLayoutData(gd_btnIntandRstMode);

		// This priority row sits directly under the Interrupt & Reset button and uses a fixed 200
		// pixel hint rather than maxColumnWidth, so the first column is at least 200 pixels wide.
		lblPriority1 = new Label(grpOperationModeSetting, SWT.NONE);
		GridData gd_lblPriority1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPriority1.widthHint = 200;
		lblPriority1.setLayoutData(gd_lblPriority1);

		// READ_ONLY lets the user pick only from the list; free text cannot be typed.
		combPriority1 = new Combo(grpOperationModeSetting, SWT.READ_ONLY);
		GridData gd_combPriority1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combPriority1.widthHint = maxColumnWidth;
		combPriority1.setLayoutData(gd_combPriority1);

		btnInterruptMode = new Button(grpOperationModeSetting, SWT.RADIO);
		btnInterruptMode.setText("Interrupt mode");
		GridData gd_btnInterruptMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnInterruptMode.widthHint = maxColumnWidth;
		btnInterruptMode.setLayoutData(gd_btnInterruptMode);

		// This priority row sits directly under the Interrupt mode button.
		lblPriority = new Label(grpOperationModeSetting, SWT.NONE);
		GridData gd_lblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPriority.widthHint = maxColumnWidth;
		lblPriority.setLayoutData(gd_lblPriority);

		combPriority = new Combo(grpOperationModeSetting, SWT.READ_ONLY);
		GridData gd_combPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combPriority.widthHint = maxColumnWidth;
		combPriority.setLayoutData(gd_combPriority);
	}

	/**
	 * Put a group to set Voltage Detection.</p>
	 * 
	 * @param parent
	 *            A parent instance of the umbrella panel
	 * @param style
	 *            The bit-orientated representation of the style
	 */
	protected void createVoltageDetectionGrp(Composite parent, int style) {

		grpVoltageDetectionSetting = new Group(parent, style);
		GridData gd_grpVoltageDetectionSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1);
		grpVoltageDetectionSetting.setLayoutData(gd_grpVoltageDetectionSetting);

		// Three columns per row hold the level label, the combo and a unit label. The rows run in
		// this order: reset, reset1, interrupt1, interrupt.
		GridLayout gl_grpVoltageDetectionSetting = new GridLayout(3, false);
		grpVoltageDetectionSetting.setLayout(gl_grpVoltageDetectionSetting);
		grpVoltageDetectionSetting.setText(Messages.VoltageDetection);

		lblResetVolLevel = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblResetVolLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblResetVolLevel.widthHint = maxColumnWidth;
		lblResetVolLevel.setLayoutData(gd_lblResetVolLevel);

		comboResetVoltage = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
		comboResetVoltage.setItems(new String[] {});
		// FILL lets the combo stretch to its column, and widthHint sets the preferred width that
		// column is sized from.
		GridData gd_comboResetVoltage = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_comboResetVoltage.widthHint = maxColumnWidth;
		comboResetVoltage.setLayoutData(gd_comboResetVoltage);

		lblResetV = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblResetV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// A 10 pixel indent keeps the unit text from touching the combo to its left.
		gd_lblResetV.horizontalIndent = 10;
		lblResetV.setLayoutData(gd_lblResetV);
		lblResetV.setText(Messages.Voltage);

		lblResetVolLevel1 = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblResetVolLevel1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Fixed at 175 pixels instead of maxColumnWidth; together with the 200 hint below, this
		// raises the first column's minimum width.
		gd_lblResetVolLevel1.widthHint = 175;
		lblResetVolLevel1.setLayoutData(gd_lblResetVolLevel1);

		comboResetVoltage1 = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
		comboResetVoltage1.setItems(new String[] {});
		GridData gd_comboResetVoltage1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_comboResetVoltage1.widthHint = maxColumnWidth;
		comboResetVoltage1.setLayoutData(gd_comboResetVoltage1);

		lblResetV1 = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblResetV1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblResetV1.horizontalIndent = 10;
		lblResetV1.setLayoutData(gd_lblResetV1);
		lblResetV1.setText(Messages.Voltage);

		lblInterruptVolLevel1 = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblInterruptVolLevel1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// GridLayout makes a column as wide as its widest preferred cell. For example, if
		// maxColumnWidth measures 150, the label column becomes max(150, 175, 200, 150) = 200
		// pixels.
		gd_lblInterruptVolLevel1.widthHint = 200;
		lblInterruptVolLevel1.setLayoutData(gd_lblInterruptVolLevel1);

		comboInterruptVoltage1 = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
		comboInterruptVoltage1.setItems(new String[] {});
		// No widthHint here; the middle column is already widened by the other combos' hints, and
		// FILL stretches this combo to match it.
		comboInterruptVoltage1.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblInterruptV1 = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblInterruptV1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInterruptV1.horizontalIndent = 10;
		lblInterruptV1.setLayoutData(gd_lblInterruptV1);
		lblInterruptV1.setText(Messages.Voltage);

		lblInterruptVolLevel = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblInterruptVolLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInterruptVolLevel.widthHint = maxColumnWidth;
		lblInterruptVolLevel.setLayoutData(gd_lblInterruptVolLevel);

		comboInterruptVoltage = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
		comboInterruptVoltage.setItems(new String[] {});
		comboInterruptVoltage.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblInterruptV = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblInterruptV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInterruptV.horizontalIndent = 10;
		lblInterruptV.setLayoutData(gd_lblInterruptV);
		lblInterruptV.setText(Messages.Voltage);
	}

	/**
	 * The method to initialize the option of this composite.
	 */
	@Override
	protected void initializeOption() {

		/* Get the LVD option bound objects/options. */
		IAllocatableOptionSource options = (getAllocatable()
				.getAdapter(IAllocatableOptionSource.class));
		// Each key comes from IP2Constants. Every option fetched here except optPriority1 gets its
		// own null check in initializeUI, so a missing option leaves its widgets unbound instead
		// of failing.
		optOperationMode = options.getOption(IP2Constants.OPTION_OPERATION_MODE);
		optResetVoltage = options.getOption(IP2Constants.OPTION_RESET_VOLTAGE_LEVEL);
		optInterruptVoltage = options.getOption(IP2Constants.OPTION_INTERRUPT_VOLTAGE_LEVEL);
		optResetVoltage1 = options.getOption(IP2Constants.OPTION_RESET_VOLTAGE_LEVEL1);
		optInterruptVoltage1 = options.getOption(IP2Constants.OPTION_INTERRUPT_VOLTAGE_LEVEL1);

		optPriority = options.getOption(IP2Constants.OPTION_INTLVI_PRIORITY);
		optPriority1 = options.getOption(IP2Constants.OPTION_INTLVI_PRIORITY1);
	}

	/**
	 * The kernel method to initialize UI, call after the Option setting.
	 */
	@Override
	protected void initializeUI() {

		/* Bind the LVD items/options with its UI and do initialization for it. */
		if (optOperationMode != null) {

			// All three items belong to optOperationMode, so the three buttons stand for
			// alternative values of that one option.
			new RadioButtonBindingItem(this.btnResetMode, optOperationMode.getItem(IP2Constants.ITEM_RESET_MODE));

			new RadioButtonBindingItem(this.btnInterruptMode,
					optOperationMode.getItem(IP2Constants.ITEM_INTERRUPT_MODE));

			new RadioButtonBindingItem(this.btnIntandRstMode,
					optOperationMode.getItem(IP2Constants.ITEM_INTERRUPTANDRESET_MODE));
		}

		// optPriority1 is bound inside this check without a check of its own.
		if (optPriority != null) {

			new LabelBindingOption(this.lblPriority, optPriority);
			new ComboBindingOption(this.combPriority, optPriority);
			new LabelBindingOption(this.lblPriority1, optPriority1);
			new ComboBindingOption(this.combPriority1, optPriority1);
		}

		// Each voltage option is bound separately, so if one is missing only its label and combo
		// stay unbound while the other rows still work.
		if (optResetVoltage != null) {

			new LabelBindingOption(this.lblResetVolLevel, optResetVoltage);
			new ComboBindingOption(this.comboResetVoltage, optResetVoltage);
		}

		if (optResetVoltage1 != null) {

			new LabelBindingOption(this.lblResetVolLevel1, optResetVoltage1);
			new ComboBindingOption(this.comboResetVoltage1,
					optResetVoltage1);
		}

		if (optInterruptVoltage != null) {

			new LabelBindingOption(this.lblInterruptVolLevel,
					optInterruptVoltage);
			new ComboBindingOption(this.comboInterruptVoltage,
					optInterruptVoltage);
		}

		if (optInterruptVoltage1 != null) {

			new LabelBindingOption(this.lblInterruptVolLevel1,
					optInterruptVoltage1);
			new ComboBindingOption(this.comboInterruptVoltage1,
					optInterruptVoltage1);
		}
	}

	/**
	 * Reverse operation of the {@code initializeUI()}.
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Reverse operation of the {@code initializeOption()}.
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {
	}
}

/*
 * Builds an SWT settings form for a square-wave timer output and binds its widgets to
 * configuration options. The constructor measures message strings to derive widget widths, then
 * creates four groups (prescaler, square width, output, interrupt) in a one-column grid and keeps
 * each widget in a protected field. initializeOption looks up options by key from the
 * allocatable's option source into private fields, and initializeUI then attaches binding objects
 * that connect each widget to its option or to an item of it. Every binding step is guarded by a
 * null check, so a missing option leaves its widget unbound, showing whatever was set at
 * construction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.Messages;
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
 * The class for drawing Square Wave Output mode UI
 * 
 */
public class AbstractSquareComposite extends AbstractComposite {
	protected Group grpPrescalerSetting;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActValue;
	protected Group grpSquareWidthSetting;
	protected Label lblSquareWidth;
	protected Text txtSquareWidth;
	protected Combo cmbUnit;
	protected Label lblActValue;
	protected Button btnStartINT;
	protected Group grpOutputSetting;
	protected Label lblOutputLevel;
	protected Combo cmbOutputLevel;
	protected Group grpInterruptSetting;
	protected Button btnInt;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Button btnShow;
	protected Label lblShow;
	// option
	private IOption optOperationClock;
	private IOption optCountingClock;
	private IOption optSquareWidth;
	private IOption optUnit;
	private IOption opStartInt;
	private IOption optOutputLevel;
	private IOption optIntEnable;
	private IOption optIntPriority;
	private IOption opShow;
	/**
	 * These four message strings are measured only in the constructor; their pixel extents are the
	 * basis for every width hint below, so the layout scales with the displayed text and font.
	 */
	private static final String LBL_WIDTH_STR = Messages.operationClock;
	private static final String LBL_ACTUAL_WIDTH = Messages.lblClockActualValue;
	private static final String CMB_WIDTH = Messages.fCLK15;
	private static final String CMB_UNIT = Messages.unit;
	/**
	 * Pixel widths computed once in the constructor and reused as widthHint by every group, so
	 * labels and combos line up in a column across groups.
	 */
	private int lblWidth;
	private int lblActualWidth;
	private int cmbWidth;
	private int cmbUnitWidth;
	/**
	 * Gap in pixels placed before the unit combo and the clock actual-value label to separate them
	 * from the control on their left.
	 */
	private int cmbHorizontalIndent = 15;
	private int txtWidth;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public AbstractSquareComposite(Composite parent, int style) {
		super(parent, style);

		// A GC on the parent measures text in the parent's current font; it is disposed right
		// after, since it holds a native resource.
		GC gc = new GC(parent);
		// Label width is twice the operation-clock message extent, e.g. a 60 px extent gives a 120
		// px label column.
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x * 2;
		lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 32;
		// Combo width is three times the measured sample extent, e.g. 40 px gives 120 px.
		cmbWidth = gc.textExtent(CMB_WIDTH).x * 3;
		cmbUnitWidth = gc.textExtent(CMB_UNIT).x;
		// The text box is sized so that text plus unit combo roughly match one combo's width: with
		// cmbWidth 120 and cmbUnitWidth 20, txtWidth is 120 - 20 - 30 = 70.
		txtWidth = cmbWidth - cmbUnitWidth - 30;
		gc.dispose();

		// The widths must be known before this point because each create method below reads them
		// into GridData width hints; the groups stack vertically in call order.
		setLayout(new GridLayout(1, false));
		createPrescalerSettingGrp(this, SWT.NONE);
		createModeSettingGrp(this, SWT.NONE);
		createSquareWaveSettingGrp(this, SWT.NONE);
		createOutputSettingGrp(this, SWT.NONE);
		createInterruptSettingGrp(this, SWT.NONE);
	}

	/**
	 * Create Prescaler setting group
	 * 
	 * @param parent
	 * @param style
	 */
	private void createPrescalerSettingGrp(Composite parent, int style) {
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(Messages.grpPrescalerSetting);
		// Three columns: the first row is the operation-clock label plus a combo spanning two
		// cells, the second row is label, combo and actual-value label.
		grpPrescalerSetting.setLayout(new GridLayout(3, false));

		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOperationClock.widthHint = lblWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);
		// This literal stays visible only when no operation-clock option exists, because the name
		// binding is created only for a non-null option.
		lblOperationClock.setText("Operation clock"); //$NON-NLS-1$

		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbOperationClock.widthHint = cmbWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);

		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		lblClockSource.setText("Clock source"); //$NON-NLS-1$

		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);

		// Read-only display of the clock source's actual value, filled by a binding in
		// initializePrescalerSetingUI when the clock-source option exists.
		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblClockActValue.horizontalIndent = cmbHorizontalIndent;
		gdLblClockActValue.widthHint = lblActualWidth;
		lblClockActValue.setLayoutData(gdLblClockActValue);
		lblClockActValue.setForeground(SWTResourceManager.getColor(36));
		lblClockActValue.setText(Messages.lblClockActualValue);
	}

	/**
	 * Create Mode setting group
	 * 
	 * @param parent
	 * @param style
	 */
	private void createModeSettingGrp(Composite parent, int style) {
	}

	/**
	 * Create Square Wave Setting Group
	 * 
	 * @param parent
	 * @param style
	 */
	private void createSquareWaveSettingGrp(Composite parent, int style) {
		grpSquareWidthSetting = new Group(parent, style);
		grpSquareWidthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSquareWidthSetting.setText(Messages.grpSquareWidthSetting);
		// Four columns hold label, text box, unit combo and actual-value label on one row; the
		// start-interrupt checkbox then spans all four on its own row.
		grpSquareWidthSetting.setLayout(new GridLayout(4, false));

		lblSquareWidth = new Label(grpSquareWidthSetting, SWT.NONE);
		GridData gdLblSquareWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSquareWidth.widthHint = lblWidth;
		lblSquareWidth.setLayoutData(gdLblSquareWidth);
		lblSquareWidth.setText("Square width"); //$NON-NLS-1$

		txtSquareWidth = new Text(grpSquareWidthSetting, SWT.BORDER);
		GridData gdTxtSquareWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtSquareWidth.widthHint = txtWidth;
		txtSquareWidth.setLayoutData(gdTxtSquareWidth);
		// Initial content before any binding; TextBindingItem takes over the text only when the
		// square-width option is present.
		txtSquareWidth.setText("100"); //$NON-NLS-1$

		cmbUnit = new Combo(grpSquareWidthSetting, SWT.READ_ONLY);
		GridData gdCmbUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbUnit.horizontalIndent = cmbHorizontalIndent;
		gdCmbUnit.widthHint = cmbUnitWidth;
		cmbUnit.setLayoutData(gdCmbUnit);

		// Shows the actual value tied to the same item as the text box, so both stay in step once
		// bound.
		lblActValue = new Label(grpSquareWidthSetting, SWT.NONE);
		GridData gdLblActValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblActValue.widthHint = lblActualWidth;
		lblActValue.setLayoutData(gdLblActValue);
		lblActValue.setForeground(SWTResourceManager.getColor(36));
		lblActValue.setText(Messages.lblActualValue);

		btnStartINT = new Button(grpSquareWidthSetting, SWT.CHECK);
		btnStartINT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		btnStartINT.setText("Generates INTTM#u#n and inverts timer output when counting is started"); //$NON-NLS-1$
	}

	/**
	 * Create the Timer Output Setting group
	 * 
	 * @param parent
	 * @param style
	 */
	private void createOutputSettingGrp(Composite parent, int style) {
		grpOutputSetting = new Group(parent, style);
		// Two columns: label and combo share a row, while the slow-mode checkbox and its note each
		// span both columns.
		grpOutputSetting.setLayout(new GridLayout(2, false));
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpOutputSetting.setText(Messages.grpOutputSetting);

		lblOutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gdLblOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOutputLevel.widthHint = lblWidth;
		lblOutputLevel.setLayoutData(gdLblOutputLevel);
		lblOutputLevel.setText("Initial output value"); //$NON-NLS-1$

		cmbOutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdCmbOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbOutputLevel.widthHint = cmbWidth;
		cmbOutputLevel.setLayoutData(gdCmbOutputLevel);

		btnShow = new Button(grpOutputSetting, SWT.CHECK);
		btnShow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnShow.setText("Slow mode"); //$NON-NLS-1$

		// Explanatory note shown under the slow-mode checkbox; it has no binding and always shows
		// the message text.
		lblShow = new Label(grpOutputSetting, SWT.NONE);
		lblShow.setForeground(SWTResourceManager.getColor(36));
		lblShow.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblShow.setText(Messages.slowmodemes);

	}

	/**
	 * Create the Interrupt setting group
	 * 
	 * @param parent
	 * @param style
	 */
	private void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.grpInterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));

		// The checkbox spans both columns so the priority label and combo start on the next row.
		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnInt.setText("End of timer channel #n count, generate an interrupt (INTTM#m#n)"); //$NON-NLS-1$

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority"); //$NON-NLS-1$

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
	}

	@Override
	protected void initializeOption() {
		// The option source comes from the allocatable's adapter; each getOption result may be
		// null and is checked before use in the initialize*UI methods.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// Keys must match the option source's names exactly; a mismatch yields no binding for that
		// widget rather than an error here.
		optOperationClock = optionSource.getOption("OperationClock");
		optCountingClock = optionSource.getOption("ClockSource");
		optSquareWidth = optionSource.getOption("SquareWidth");
		optUnit = optionSource.getOption("Unit");
		opStartInt = optionSource.getOption("StartInt");
		optOutputLevel = optionSource.getOption("OutputLevel");
		opShow = optionSource.getOption("slowmode");
		optIntEnable = optionSource.getOption("InterruptEnable");
		optIntPriority = optionSource.getOption("Priority");
	}

	@Override
	protected void initializeUI() {
		// These methods read the option fields set in initializeOption, so if this ran first every
		// null check would fail and no widget would be bound.
		initializePrescalerSetingUI();

		initializeSquareWidthSettingUI();

		initializeOutputLevelSettingUI();

		initializeInterruptSettingUI();
	}

	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}

	private void initializePrescalerSetingUI() {
		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
			new ComboBindingOption(cmbOperationClock, optOperationClock);
		}
		// The clock-source option drives three widgets: label text, combo selection and the
		// actual-value label.
		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			new LabelTextBindingToOptionActualValue(lblClockActValue, optCountingClock);
		}
	}

	private void initializeSquareWidthSettingUI() {
		if (optSquareWidth != null) {
			new LabelTextBindingToOptionName(lblSquareWidth, optSquareWidth);
			// The item fetched by this key must implement IDynamicItem, otherwise the cast throws
			// ClassCastException; the text box and the actual-value label below share this same
			// item.
			new TextBindingItem(txtSquareWidth, (IDynamicItem) optSquareWidth.getItem("squareWidthText"));
			new LabelTextBindingToItemActualValue(lblActValue, (IDynamicItem) optSquareWidth.getItem("squareWidthText"));
		}
		if (optUnit != null) {
			new ComboBindingOption(cmbUnit, optUnit);
		}
		if (opStartInt != null) {
			// Each checkbox in this form binds to the item named "enable" of its option, not to
			// the option itself.
			new CheckButtonBindingItem(btnStartINT, opStartInt.getItem("enable"));
		}
	}

	private void initializeOutputLevelSettingUI() {
		if (optOutputLevel != null) {
			new LabelTextBindingToOptionName(lblOutputLevel, optOutputLevel);
			new ComboBindingOption(cmbOutputLevel, optOutputLevel);
		}
		if (opShow != null) {
			new CheckButtonBindingItem(btnShow, opShow.getItem("enable"));
		}

	}

	private void initializeInterruptSettingUI() {
		if (optIntEnable != null) {
			new CheckButtonBindingItem(btnInt, optIntEnable.getItem("enable"));
		}
		if (optIntPriority != null) {
			// The priority label is bound through LabelBindingOption, unlike the other labels,
			// which use the name-text binding.
			new LabelBindingOption(lblPriority, optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}
	}

}

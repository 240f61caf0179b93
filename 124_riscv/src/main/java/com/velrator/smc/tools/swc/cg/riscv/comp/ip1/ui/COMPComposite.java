/*
 * Builds the settings panel for one component and ties each widget to a named option, so that
 * widget edits and option changes stay in step. The constructor measures message strings to size
 * the columns, then stacks six groups in a one-column grid; each group method creates its widgets
 * and stores them in fields. initializeOption looks up ten options from the allocatable's option
 * source. initializeUI wraps the widgets in binding objects that use those options, so it needs
 * both the constructor's widgets and initializeOption's results already in place. The two teardown
 * hooks are empty.
 */
package com.velrator.smc.tools.swc.cg.riscv.comp.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class COMPComposite extends AbstractComposite {
	protected Group grpSpeedSetting;
	protected Group grpEdgeSetting;
	protected Group grpRefVoltSetting;
	protected Group grpDigitalFilterSetting;
	protected Group grpOutputSetting;
	protected Group grpInterruptSetting;
	protected Button btnLowSpeed;
	protected Button btnHighSpeed;
	protected Button btnRising;
	protected Button btnFalling;
	protected Button btnBoth;
	protected Button btnDigitalFilter;
	protected Button btnEnableOutput;
	protected Button btnCMPBInt;
	protected Label lblSamplingClock;	
	protected Label lblPolarity;
	protected Label lblActualValue;
	protected Label lblPriority;
	protected Label lblRefVoltage;
	protected Label lblRangeVoltage;
	protected Label lblNote;
	protected Label lblDA;	
	protected Text txtFreqency;
	protected Combo cmbSampleClock;
	protected Combo cmbPolarity;
	protected Combo cmbPriority;
	protected Combo cmbRefVoltage;
	protected Combo cmbVoltageRange;
	private IOption OptSpeedSetting;
	private IOption OptRefVoltage;
	private IOption OptVoltageRange;
	private IOption OptEdgeSelect;
	private IOption OptDigitalFilter;
	private IOption OptSampleClock;
	private IOption OptVCOutEnable;
	private IOption OptPolarity;
	private IOption OptCOMPInt;
	private IOption OptPriority;
	/**
	 * Text measured only to size the first column of every group; it is never shown by this field.
	 */
	private String firstColWidthStr = Messages.chkEnableDigital;	
	/**
	 * These three message texts are used only as measuring strings for width hints, not as widget
	 * text.
	 */
	private static final String LBL_ACTUAL_WIDTH = Messages.lblActualValue;
	private static final String CMB_WIDTH = Messages.grpDigitalFilterSetting;
	private static final String LBL_DA_WIDTH = Messages.referenceHotTraclabel;
	private int lblDAWidth;
	private int lblActualWidth;
	private int cmbWidth;
	/**
	 * Default first-column width, overwritten in the constructor by the measured value.
	 */
	private int firstColWidth = 300;

	public COMPComposite(Composite parent, int style) {		
		super(parent, style);		
		
		// The GC measures text in the parent's font, so width hints track the font and locale; it
		// holds a native resource and must be disposed once measuring is done.
		GC gc = new GC(parent);
		// For example, a checkbox text measuring 180 px gives firstColWidth = 270. Every group
		// uses this hint for its first cell, so labels and buttons line up across groups.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 90;
		lblDAWidth = gc.textExtent(LBL_DA_WIDTH).x + 100;
		// For example, a 100 px text gives lblActualWidth = 132.
		lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 32;
		// The product is truncated by the int cast: 150 px × 1.35 = 202.5 becomes 202.
		cmbWidth = (int)(gc.textExtent(CMB_WIDTH).x * 1.35);
		gc.dispose();

		// A single column stacks the groups vertically, one per row.
		GridLayout gridLayout_1 = new GridLayout(1, false);
		this.setLayout(gridLayout_1);

		// Each group method adds its group to this composite, so the call order sets the
		// top-to-bottom order of the groups.
		grpSpeedSetting();
		grpRefVoltSetting();
		grpEdgeSetting();
		grpDigitalFilterSetting();
		grpOutputSetting();
		grpInterruptSetting();
	}

	/**
	 * Two columns hold the two radio buttons side by side. Because both buttons sit in the same
	 * group, SWT lets only one of them be selected at a time.
	 */
	protected void grpSpeedSetting() {
		grpSpeedSetting = new Group(this, SWT.NONE);
		GridLayout gdLayout = new GridLayout(2, false);
		grpSpeedSetting.setLayout(gdLayout);
		GridData gdData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpSpeedSetting.setLayoutData(gdData);
		grpSpeedSetting.setText(Messages.groupSpeedSetting);
		btnLowSpeed = new Button(grpSpeedSetting, SWT.RADIO);
		GridData gdBtnLowSpeed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnLowSpeed.widthHint = firstColWidth;
		btnLowSpeed.setLayoutData(gdBtnLowSpeed);		
		btnHighSpeed = new Button(grpSpeedSetting, SWT.RADIO);
		GridData gdBtnHighSpeed = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdBtnHighSpeed.widthHint = firstColWidth;
		btnHighSpeed.setLayoutData(gdBtnHighSpeed);
	}

	/**
	 * Three columns: the first row has the reference label, its combo and lblDA; the second row
	 * has the range label and its combo.
	 */
	protected void grpRefVoltSetting() {
		grpRefVoltSetting = new Group(this, SWT.NONE);
		GridLayout gdLayout = new GridLayout(3, false);
		grpRefVoltSetting.setLayout(gdLayout);
		GridData gdGroupReferenceVoltage = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpRefVoltSetting.setLayoutData(gdGroupReferenceVoltage);
		grpRefVoltSetting.setText(Messages.grpRefVoltSetting);

		lblRefVoltage = new Label(grpRefVoltSetting, SWT.NONE);
		GridData gdlblReferenceVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReferenceVoltage.widthHint = firstColWidth;
		lblRefVoltage.setLayoutData(gdlblReferenceVoltage);
		cmbRefVoltage = new Combo(grpRefVoltSetting, SWT.READ_ONLY);
		String[] pollarityItems = { "IVREF", "DA_Ouput", "InternalRef" };
		cmbRefVoltage.setItems(pollarityItems);
		GridData gdCmbReferenceVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbReferenceVoltage.widthHint = cmbWidth;
		cmbRefVoltage.setLayoutData(gdCmbReferenceVoltage);
		// The first entry is preselected so the read-only combo does not start out blank.
		cmbRefVoltage.select(0);
		// This third-column label is shown or hidden, and its text set, by
		// TriggerNoteBindingToOptionItem according to the reference option.
		lblDA = new Label(grpRefVoltSetting, SWT.NONE);
        GridData gdlblDA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
        gdlblDA.widthHint = lblDAWidth;
        lblDA.setLayoutData(gdlblDA); 
        lblDA.setText(Messages.daHotTraclabel); 
        lblDA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND)); 
        lblDA.setVisible(true);

		lblRangeVoltage = new Label(grpRefVoltSetting, SWT.NONE);
		GridData gdlblRangeVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRangeVoltage.widthHint = firstColWidth;
		lblRangeVoltage.setLayoutData(gdlblRangeVoltage);
		cmbVoltageRange = new Combo(grpRefVoltSetting, SWT.READ_ONLY);
		String[] vrangeItems = { "0_To_VCC", "14_To_VCC" };
		cmbVoltageRange.setItems(vrangeItems);
		GridData gdCmbVoltageRange = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbVoltageRange.widthHint = cmbWidth;
		cmbVoltageRange.setLayoutData(gdCmbVoltageRange);
		cmbVoltageRange.select(0);

		lblNote = new Label(grpRefVoltSetting, SWT.NONE);
        // The note spans two cells, but only the third column is left in the current row, so the
        // grid places it at the start of the next row.
        GridData gdlblNote = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1); 
        gdlblNote.widthHint = lblDAWidth;
        lblNote.setLayoutData(gdlblNote); 
        lblNote.setText(Messages.referenceHotTraclabel); 
        lblNote.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND)); 
        lblNote.setVisible(true);
	}

	/**
	 * The three radio buttons share one row, so only one edge choice can be selected. btnBoth gets
	 * no layout data and is laid out with the grid defaults.
	 */
	protected void grpEdgeSetting() {
		grpEdgeSetting = new Group(this, SWT.NONE);
		GridLayout gdLayout = new GridLayout(3, false);
		grpEdgeSetting.setLayout(gdLayout);
		GridData gdGroupEdgeSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpEdgeSetting.setLayoutData(gdGroupEdgeSetting);
		grpEdgeSetting.setText(Messages.groupEdgeSetting);

		btnRising = new Button(grpEdgeSetting, SWT.RADIO);
		GridData gdBtnRising = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnRising.widthHint = firstColWidth;
		btnRising.setLayoutData(gdBtnRising);
		btnFalling = new Button(grpEdgeSetting, SWT.RADIO);
		GridData gdBtnFalling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnFalling.widthHint = firstColWidth;
		btnFalling.setLayoutData(gdBtnFalling);
		btnBoth = new Button(grpEdgeSetting, SWT.RADIO);
	}

	protected void grpDigitalFilterSetting() {
		grpDigitalFilterSetting = new Group(this, SWT.NONE);
		// Four columns: the checkbox alone on the first row, then the sampling-clock label, the
		// combo and the actual-value label on the second row.
		GridLayout gdLayout = new GridLayout(4, false);
		grpDigitalFilterSetting.setLayout(gdLayout);
		GridData gdGroupDigitalFilterSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpDigitalFilterSetting.setLayoutData(gdGroupDigitalFilterSetting);
		grpDigitalFilterSetting.setText(Messages.grpDigitalFilterSetting);

		btnDigitalFilter = new Button(grpDigitalFilterSetting, SWT.CHECK);
		// Three empty labels fill out the checkbox's row, so the sampling-clock label starts a new
		// row.
		new Label(grpDigitalFilterSetting, SWT.NONE);
		new Label(grpDigitalFilterSetting, SWT.NONE);
		new Label(grpDigitalFilterSetting, SWT.NONE);
		lblSamplingClock = new Label(grpDigitalFilterSetting, SWT.NONE);
		GridData gdLblSamplingClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSamplingClock.widthHint = firstColWidth;
		lblSamplingClock.setLayoutData(gdLblSamplingClock);
		cmbSampleClock = new Combo(grpDigitalFilterSetting, SWT.READ_ONLY);
		String[] comCIksItems = { "PCLKB1", "PCLKB8", "PCLKB32" };
		cmbSampleClock.setItems(comCIksItems);
		GridData gdCmbSampleClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbSampleClock.widthHint = cmbWidth;
		cmbSampleClock.setLayoutData(gdCmbSampleClock);
		cmbSampleClock.select(0);
		lblActualValue = new Label(grpDigitalFilterSetting, SWT.NONE);
		GridData gdLblActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The indent sets the actual-value label apart from the combo beside it.
		gdLblActualValue.horizontalIndent = 15;
		gdLblActualValue.widthHint = lblActualWidth;
		lblActualValue.setLayoutData(gdLblActualValue);
		lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblActualValue.setText(Messages.lblActualValue);
	}

	protected void grpOutputSetting() {
		grpOutputSetting = new Group(this, SWT.NONE);
		GridLayout gdLayout = new GridLayout(2, false);
		grpOutputSetting.setLayout(gdLayout);
		GridData gdGroupOutstting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpOutputSetting.setLayoutData(gdGroupOutstting);
		grpOutputSetting.setText(Messages.grpOutputSetting);

		btnEnableOutput = new Button(grpOutputSetting, SWT.CHECK);
		// An empty label fills the second column, so the polarity label and combo start a new row.
		new Label(grpOutputSetting, SWT.NONE);
		lblPolarity = new Label(grpOutputSetting, SWT.NONE);
		GridData gdLblPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPolarity.widthHint = firstColWidth;
		lblPolarity.setLayoutData(gdLblPolarity);
		cmbPolarity = new Combo(grpOutputSetting, SWT.READ_ONLY);
		String[] itemS = { "Normal", "Inverted" };
		cmbPolarity.setItems(itemS);
		GridData gdcmbPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPolarity.widthHint = cmbWidth;
		cmbPolarity.setLayoutData(gdcmbPolarity);
		cmbPolarity.select(0);
	}

	protected void grpInterruptSetting() {
		grpInterruptSetting = new Group(this, SWT.NONE);
		GridLayout gdLayout = new GridLayout(2, false);
		grpInterruptSetting.setLayout(gdLayout);
		GridData gdGroupInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInterruptSetting.setLayoutData(gdGroupInterruptSetting);
		grpInterruptSetting.setText(Messages.grpInterruptSetting);
		btnCMPBInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Spanning both columns gives the checkbox a row of its own, above the priority label and
		// combo.
		GridData gdBtnCMPBInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnCMPBInt.setLayoutData(gdBtnCMPBInt);
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdLblPriority);
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);		
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
		cmbPriority.select(0);
	}
	
	@Override
	protected void initializeOption() {
		// The options are reached through the allocatable's adapter. initializeUI calls getItem on
		// several of them with no null check, so the option source must supply these names.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		OptSpeedSetting = options.getOption("Speed");
		OptRefVoltage = options.getOption("RefVoltage");
		OptVoltageRange = options.getOption("VoltageRange");
		OptEdgeSelect = options.getOption("EdgeSelect");
		OptDigitalFilter = options.getOption("DigitalFilter");
		OptSampleClock = options.getOption("SampleClock");
		OptVCOutEnable = options.getOption("VCOutEnable");
		OptPolarity = options.getOption("Polarity");
		OptCOMPInt = options.getOption("COMPInt");
		OptPriority = options.getOption("Priority");
	}

	@Override
	protected void initializeUI() {		
		// Each radio button is bound to one item of its option; the same pattern is used for the
		// edge buttons below.
		new RadioButtonBindingItem(btnLowSpeed, OptSpeedSetting.getItem("LowSpeed"));
		new RadioButtonBindingItem(btnHighSpeed, OptSpeedSetting.getItem("HighSpeed"));
		new LabelBindingOption(lblRefVoltage, OptRefVoltage);
		// The custom binding hides lblDA for some reference selections and rewrites its text for
		// others.
		new TriggerNoteBindingToOptionItem(lblDA, OptRefVoltage);
		new ComboBindingOption(cmbRefVoltage, OptRefVoltage);
		new LabelBindingOption(lblRangeVoltage, OptVoltageRange);
		new ComboBindingOption(cmbVoltageRange, OptVoltageRange);
		// The note label is bound only when the reference option has an InternalRef item.
		// Otherwise it keeps the visible state set when it was built.
		if (OptRefVoltage.getItem("InternalRef") != null) {
		    new LabelVisibleBindingToOption(lblNote, OptRefVoltage.getItem("InternalRef"));
		}
		new RadioButtonBindingItem(btnRising, OptEdgeSelect.getItem("Rising"));
		new RadioButtonBindingItem(btnFalling, OptEdgeSelect.getItem("Falling"));
		new RadioButtonBindingItem(btnBoth, OptEdgeSelect.getItem("Both"));
		new CheckButtonBindingItem(btnDigitalFilter, OptDigitalFilter.getItem("Enable"));
		new LabelBindingOption(lblSamplingClock, OptSampleClock);
		// The actual-value label and the combo are bound to the same sample-clock option.
		new LabelTextBindingToOptionActualValue(lblActualValue, OptSampleClock);
		new ComboBindingOption(cmbSampleClock, OptSampleClock);
		new CheckButtonBindingItem(btnEnableOutput, OptVCOutEnable.getItem("Enable"));
		new LabelBindingOption(lblPolarity, OptPolarity);
		new ComboBindingOption(cmbPolarity, OptPolarity);
		new CheckButtonBindingItem(btnCMPBInt, OptCOMPInt.getItem("Enable"));
		new LabelBindingOption(lblPriority, OptPriority);
		new ComboBindingOption(cmbPriority, OptPriority);
	}

	/**
	 * Nothing is released here. The TriggerNoteBindingToOptionItem for lblDA detaches itself when
	 * its label is disposed.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}

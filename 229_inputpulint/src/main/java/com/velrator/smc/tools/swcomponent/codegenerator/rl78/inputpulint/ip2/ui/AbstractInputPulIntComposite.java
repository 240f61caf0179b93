/*
 * Builds the settings panel for an input pulse component as four stacked SWT groups: prescaler
 * clocks with a prompt line, input source, measurement options and interrupt options. The
 * constructor measures a reference string once to size the label and combo columns, then creates
 * every widget using those width hints. initializeOption looks up each option by key from the
 * allocatable's option source. initializeUI then ties widgets to whichever options exist through
 * binding objects. The UI step reads the option fields, so the option step has to run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.LabelTextBindingToRange;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.MessagesIP2;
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
import org.eclipse.wb.swt.SWTResourceManager;

public class AbstractInputPulIntComposite extends AbstractComposite {
	
	/********************* UI **********************/
	protected Group grpPrescalerSetting;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblPromptInfo;
	
	protected Group grpInPulse;
	protected Button btnNoiseFilter;
	protected Label lblInputEdge;
	protected Combo cmbEdg;
	protected Button btnStartINT;
	
	protected Group grpInSrcSet;
	
	protected Group grpInterruptSetting;
	protected Label lblInputSrc;
	protected Combo cmbInputSrc;
	protected Button btnInt;
	protected Label lblPriority;
	protected Combo cmbPriority;
	
	/********************* Option **********************/
	protected IOption optInputSrc;
	protected IOption optOperationClock;
	protected IOption optCountingClock;
	protected IOption optNoiseFilter;
	protected IOption optInputedge;
	protected IOption opStartInt;
	protected IOption optIntEnable;
	protected IOption optIntPriority;
	
	/**
	 * Field initializers run after super returns, so this string is set before the constructor
	 * measures it; the 100 below is overwritten there.
	 */
	protected String firstColWidthStr = MessagesIP2.operationClockStr;
	protected int firstColWidth = 100;
	protected int lblWidth;
	protected int cmbWidth;
	
	protected Label lblSet;
	protected int lengthUnit;

	/** 
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public AbstractInputPulIntComposite(Composite parent, int style) {
		super (parent,style);
		
		// The GC is opened only to measure text and is disposed right away, because it holds a
		// native resource.
		GC gc = new GC(parent);
		
		// All three widths get the same value, the reference string's pixel width plus 85; for
		// example, a 120-pixel string gives 205 for labels, combos and the first column.
		lblWidth = gc.textExtent(firstColWidthStr).x + 85;
		cmbWidth = gc.textExtent(firstColWidthStr).x + 85;
		firstColWidth = gc.textExtent(firstColWidthStr).x + 85;
		// Integer halving, so a 31-pixel extent gives 15.
		lengthUnit = gc.textExtent(MessagesIP2.lengthStr).x/2;
		
		gc.dispose();
		
		// Widths must be known before the groups are built, because each create method copies them
		// into widthHint.
		setLayout(new GridLayout(1, false));
		createPrescalerSettingGrp(this, SWT.NONE);
		createInSrcGrp(this, SWT.NONE);
		createMeasureSettingGrp(this, SWT.NONE);
		createInterruptSettingGrp(this, SWT.NONE);
	}
	/**
	 * Protected, unlike the other group builders, so a subclass can override it; the grid has
	 * three columns: label, combo and the indented lblSet note.
	 */
	protected void createInSrcGrp(Composite parent, int style) {
		grpInSrcSet = new Group(parent, style);
		grpInSrcSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInSrcSet.setText(MessagesIP2.textgrpSource);
		grpInSrcSet.setLayout(new GridLayout(3, false));
		
		lblInputSrc = new Label(grpInSrcSet, SWT.NONE);
		GridData gdLblInputSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblInputSrc.widthHint = lblWidth;
		lblInputSrc.setLayoutData(gdLblInputSrc);
		
		cmbInputSrc = new Combo(grpInSrcSet, SWT.READ_ONLY);
		GridData gdCmbInputSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbInputSrc.widthHint = cmbWidth;
		cmbInputSrc.setLayoutData(gdCmbInputSrc);
		
		lblSet = new Label(grpInSrcSet, SWT.NONE);
		GridData gd_lblSet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSet.widthHint = lblWidth;
		gd_lblSet.horizontalIndent = 25;
		lblSet.setLayoutData(gd_lblSet);
		lblSet.setText(MessagesIP2.lblSet);
		lblSet.setForeground(SWTResourceManager.getColor(36));
	}

	private void createPrescalerSettingGrp(Composite parent, int style) {
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP2.grpPrescalerSetting);
		// Two columns: each label and combo pair takes one row, and the prompt label below spans
		// both.
		grpPrescalerSetting.setLayout(new GridLayout(2, false));
		
		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblOperationClock.widthHint = lblWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);
		lblOperationClock.setText("Operation clock");
		
		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbOperationClock.widthHint = cmbWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);

		
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		lblClockSource.setText("Clock source");
		
		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);
		
		lblPromptInfo = new Label(grpPrescalerSetting, SWT.NONE);
		// Spans both columns with a wider hint; for example, with lblWidth 205 the hint is 615,
		// leaving room for the prompt once its placeholders are filled.
		GridData gd_lblPromptInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_lblPromptInfo.widthHint = lblWidth*3;
		lblPromptInfo.setLayoutData(gd_lblPromptInfo);
		// Starts as the raw message; initializePrescalerSettingUI later substitutes the channel
		// placeholders into this text.
		lblPromptInfo.setText(MessagesIP2.lblPromptInfo);
	}
	
	private void createMeasureSettingGrp(Composite parent, int style) {
		grpInPulse = new Group(parent, style);
		grpInPulse.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInPulse.setText(MessagesIP2.grpMeasureSetting);
		grpInPulse.setLayout(new GridLayout(2, false));
		
		btnNoiseFilter = new Button(grpInPulse, SWT.CHECK);
		// Check boxes span both columns so their long text gets a full row.
		btnNoiseFilter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		btnNoiseFilter.setText("Enable using noise filer of TI00 pin input signal");
		
		lblInputEdge = new Label(grpInPulse, SWT.NONE);
		GridData gd_lblInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblInputEdge.widthHint = lblWidth;
		lblInputEdge.setLayoutData(gd_lblInputEdge);
		
		cmbEdg = new Combo(grpInPulse, SWT.READ_ONLY);
		GridData gd_cmbEdg = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbEdg.widthHint = cmbWidth;
		cmbEdg.setLayoutData(gd_cmbEdg);
		
		btnStartINT = new Button(grpInPulse, SWT.CHECK);
		btnStartINT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		btnStartINT.setText("Generates INTTM#m#n when counting is started");
	}
	
	private void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP2.grpInterruptSetting);
		
		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		btnInt.setText("End of timer channel 0 capture, generate an interrupt (INTTM00)");
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");
		
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
	}
	
	@Override
	protected void deinitializeUI() {
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void initializeOption() {
		// The UI methods null-check every one of these fields and skip the bindings for any
		// missing option.
		IAllocatableOptionSource optionSource =
				getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		optOperationClock = optionSource.getOption("OperationClock");
		optCountingClock = optionSource.getOption("ClockSource");

		optInputSrc = optionSource.getOption("InputSrc");

		optNoiseFilter = optionSource.getOption("NoiseFilter");
		
		optInputedge = optionSource.getOption("EdgeSelect");
		opStartInt = optionSource.getOption("StartInt");
		optIntEnable = optionSource.getOption("InterruptEnable");
		optIntPriority = optionSource.getOption("Priority");
	}
	
	@Override
	protected void initializeUI() {
		// Each step only reads its own option fields and widgets, so their order matches the group
		// order and carries no data between steps.
		initializePrescalerSettingUI();
		initializeInputSourceSettingUI();
		initializeMeasureSettingUI();
		initializeInterruptSettingUI();		
	}

	protected void initializePrescalerSettingUI() {
		// Replaces "[#n0]" and "[#n1]" with the allocatable's level-0 and level-1 channels
		// unconditionally, so the substitution happens even when neither clock option exists.
		lblPromptInfo.setText(lblPromptInfo.getText().replace("[#n0]", getAllocatable().getChannel(ChannelLevel.Level0)).replace("[#n1]", getAllocatable().getChannel(ChannelLevel.Level1)));
		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
			new ComboBindingOption(cmbOperationClock, optOperationClock);
		}
		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			// Bound only when the clock source option exists and after the substitution above;
			// otherwise the label keeps the substituted text.
			new LabelTextBindingToRange(lblPromptInfo, optCountingClock);
		}
	}

	protected void initializeInputSourceSettingUI() {
		if (optInputSrc != null) {
			new LabelBindingOption(lblInputSrc, optInputSrc);
			new ComboBindingOption(cmbInputSrc, optInputSrc);
			// lblSet carries two bindings at once: one keyed to the single item "Tin" of the input
			// source option, and one to the option as a whole.
			new LabelInvisibleBindingToItemSelection(lblSet, optInputSrc.getItem("Tin"));
			new LabelTextBindingToItemName(lblSet, optInputSrc);
		}
	}

	protected void initializeMeasureSettingUI() {
		if (optNoiseFilter != null) {
			// Check boxes bind to the option's "enable" item rather than to the option itself; the
			// start and interrupt boxes follow the same pattern.
			new CheckButtonBindingItem(btnNoiseFilter, optNoiseFilter.getItem("enable"));
		}
		if (optInputedge != null) {
			new LabelBindingOption(lblInputEdge, optInputedge);
			new ComboBindingOption(cmbEdg, optInputedge);
		}
		if (opStartInt != null) {
			new CheckButtonBindingItem(btnStartINT, opStartInt.getItem("enable"));
		}
	}

	protected void initializeInterruptSettingUI() {
		if (optIntEnable != null) {
			new CheckButtonBindingItem(btnInt, optIntEnable.getItem("enable"));
		}
		if (optIntPriority != null) {
			new LabelBindingOption(lblPriority, optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}
	}

}

/*
 * Builds the output-setting group of an external PWM mode panel, then trims the panel down to the
 * widgets of one timer unit, or keeps both. After the inherited initializeUI runs, a placeholder
 * in one label's text is filled in. disposeGUIByChannel then reads the level-0 channel from the
 * allocatable: "01" keeps both units' controls, "0" disposes the unit-1 controls, and any other
 * value disposes the unit-0 controls. The two Control arrays link these steps by listing the
 * inherited widget fields of each unit. initOutputSettingGrp places its widgets in a five-column
 * grid in which every row's spans add up to five.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.extpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.ExtPWMMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.ui.ExtPWMModeComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Specialises ExtPWMModeComposite by overriding initializeUI and initOutputSettingGrp; every
 * widget field and lengthUnit used here come from the superclass.
 */
public class F25ExtPWMComposite extends ExtPWMModeComposite 
{
	
	/**
	 * Widgets that belong to unit 0 and are disposed together when unit 1 is kept. The array
	 * stores the references the fields hold when this initializer runs, which in Java is after the
	 * superclass constructor has returned; assigning a field later does not change the array.
	 */
	private final Control[] unit0Controls = 
	{
			btnTRDGRB0, lblTRDGRB0Duty, txtTRDGRB0Duty, lblTRDGRB0DutyUnit, lblTRDGRB0DutyActualValue, lblTRDGRB0OutputDelayTime, cmbTRDGRB0OutputDelayTime,
			btnTRDCMPB0, lblTRDCMPB0Duty, txtTRDCMPB0Duty, lblTRDCMPB0DutyUnit, lblTRDCMPB0DutyActualValue, lblTRDCMPB0OutputDelayTime, cmbTRDCMPB0OutputDelayTime,
			lblTRDIOB0Pin, lblTRDIOB0InitialOutput, cmbTRDIOB0InitialOutput, lblTRDIOB0OutputLevel, cmbTRDIOB0OutputLevel, lblTRDIOD0Pin, lblTRDIOD0InitialOutput, cmbTRDIOD0InitialOutput, lblTRDIOD0OutputLevel, cmbTRDIOD0OutputLevel, btnTRDIOD0PinSlowMode,
			btnTRDIOB0GateFunction, 		btnTRDIOD0GateFunction, 
			lblTRD0GatePatternSelection,	cmbTRD0GatePatternSelection,
			lblTRD0GatePattern, 			cmbTRD0GatePattern,
			btnTRDIOB0DitheringFunction, 	btnTRDIOD0DitheringFunction, 
			lblTRD0DitheringPattern,		cmbTRD0DitheringPattern,
			lblTRDIOB0PinOutput, 			cmbTRDIOB0PinOutput, 
			lblTRDIOD0PinOutput, 			cmbTRDIOD0PinOutput,
			btnEnableTRDGRA0CompareMatchInt, btnEnableTRDGRB0CompareMatchInt, btnEnableTRDCMPB0CompareMatchInt, btnEnableTRD0OverflowInt, lblINTTRD0Priority, cmbINTTRD0Priority
	};
	
	/**
	 * Unit-1 counterpart of unit0Controls, disposed when channel "0" is allocated. It also
	 * contains lblTRDIOD1PinSlowMode, which has no unit-0 twin, so the label that initGUINames
	 * rewrites is disposed with unit 1.
	 */
	private final Control[] unit1Controls = 
	{
			btnTRDGRB1, lblTRDGRB1Duty, txtTRDGRB1Duty, lblTRDGRB1DutyUnit, lblTRDGRB1DutyActualValue, lblTRDGRB1OutputDelayTime, cmbTRDGRB1OutputDelayTime,
			btnTRDCMPB1, lblTRDCMPB1Duty, txtTRDCMPB1Duty, lblTRDCMPB1DutyUnit, lblTRDCMPB1DutyActualValue, lblTRDCMPB1OutputDelayTime, cmbTRDCMPB1OutputDelayTime,
			lblTRDIOB1Pin, lblTRDIOB1InitialOutput, cmbTRDIOB1InitialOutput, lblTRDIOB1OutputLevel, cmbTRDIOB1OutputLevel, lblTRDIOD1Pin, lblTRDIOD1InitialOutput, lblTRDIOD1PinSlowMode, cmbTRDIOD1InitialOutput, lblTRDIOD1OutputLevel, cmbTRDIOD1OutputLevel, btnTRDIOD1PinSlowMode,
			btnTRDIOB1GateFunction, 		btnTRDIOD1GateFunction, 
			lblTRD1GatePatternSelection,	cmbTRD1GatePatternSelection,
			lblTRD1GatePattern, 			cmbTRD1GatePattern,
			btnTRDIOB1DitheringFunction, 	btnTRDIOD1DitheringFunction, 
			lblTRD1DitheringPattern,		cmbTRD1DitheringPattern,
			lblTRDIOB1PinOutput, 			cmbTRDIOB1PinOutput, 
			lblTRDIOD1PinOutput, 			cmbTRDIOD1PinOutput,
			btnEnableTRDGRA1CompareMatchInt, btnEnableTRDGRB1CompareMatchInt, btnEnableTRDCMPB1CompareMatchInt, btnEnableTRD1OverflowInt, lblINTTRD1Priority, cmbINTTRD1Priority
	};
	
	
	/**
	 * Passes straight through to the superclass; any setup that happens during construction is
	 * done there.
	 */
	public F25ExtPWMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI() {
		// The inherited setup runs first, because both helpers below dereference inherited widget
		// fields and would throw a NullPointerException if those widgets did not exist yet.
		super.initializeUI();
		
		// Must run before disposeGUIByChannel: that method may dispose lblTRDIOD1PinSlowMode, and
		// SWT throws an SWTException when getText or setText is called on a disposed widget.
		initGUINames();
		disposeGUIByChannel();
	}
	
	private void initGUINames() {
		// Reads whatever text was already set on the label; initOutputSettingGrp creates this
		// label without setting any text.
		String lblName = lblTRDIOD1PinSlowMode.getText();
		
		// String.replace substitutes every occurrence of the literal "[#xx]", so "a [#xx] b"
		// becomes "a 30 b"; text without the placeholder is written back unchanged.
		lblTRDIOD1PinSlowMode.setText(lblName.replace("[#xx]", "30"));
	}
	
	
	private void disposeGUIByChannel() {
		// The channel string must not be null, since equals is called on it directly.
		String channel0 = getAllocatable().getChannel(ChannelLevel.Level0);
		// Channel "01" keeps both units, so only the info label meant for the other cases is
		// removed. Every other channel instead disposes lblEnableForcedCutoffByINTP0InfoTRD01 and
		// then one unit's set.
		if (channel0.equals("01")) 
		{
			lblEnableForcedCutoffByINTP0Info.dispose();
			// Returning here skips the unit disposal below, so all unit-0 and unit-1 controls stay
			// visible.
			return;
		}
		else
			lblEnableForcedCutoffByINTP0InfoTRD01.dispose();
		
		// Channel == "0" => keep Unit0, dispose of Unit1
		Control[] disposedGUI = null;
		// Exact string match. "0" selects unit1Controls for disposal, while "1", "00" or any other
		// value falls to the else branch and disposes unit0Controls.
		if (channel0.equals("0")) 
		{
			disposedGUI = unit1Controls;
		}
		else 
		{
			// Any other channel => keep Unit1, dispose of Unit0
			disposedGUI = unit0Controls;
		}
		
		// Each element must be non-null or dispose throws a NullPointerException. A widget that is
		// already disposed is skipped silently by SWT. In this group each unit's widgets fill
		// complete five-column rows, so removing one unit's set takes out whole rows and leaves
		// the other unit's rows aligned.
		for (Control control: disposedGUI)
			control.dispose();
	}
	
	@Override
	protected void initOutputSettingGrp(Composite parent, int style) {
		
		// The group is parented to this composite itself, and its place among the siblings follows
		// from the order in which it is created.
		grpOutputSetting = new Group(this, SWT.NULL);
		// Five columns, not of equal width. Grid cells fill in creation order, so each row below
		// must have spans totalling five, or every later widget shifts into the wrong column. For
		// example, 1+1+1+1+1 for a pin row, 5 for the TRDIOD0 slow-mode check box, and 2+3 for
		// each gate and dithering row.
		grpOutputSetting.setLayout(new GridLayout(5, false));
		// The group stretches horizontally with spare width but keeps its preferred height.
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOutputSetting.setText(ExtPWMMMessages.ExtPWMModeComposite_OutputSetting);
		
		/* First pin */
		lblTRDIOB0Pin = new Label(grpOutputSetting, SWT.NONE);
		// The 33-unit width hint makes this the widest first-column entry, so column one is at
		// least 33 lengthUnits wide for every row below it.
		GridData gd_lblTRDIOB0Pin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOB0Pin.widthHint = lengthUnit * 33;
		lblTRDIOB0Pin.setLayoutData(gd_lblTRDIOB0Pin);
		lblTRDIOB0Pin.setText(ExtPWMMMessages.ExtPWMModeComposite_TRDIOB0Pin);
		
		lblTRDIOB0InitialOutput = new Label(grpOutputSetting, SWT.NONE);
		// SWT.TRAIL right-aligns the caption in left-to-right layouts, so it sits next to the
		// combo in the following column.
		GridData gd_lblTRDIOB0IntialOutput = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOB0IntialOutput.widthHint = lengthUnit * 13;
		lblTRDIOB0InitialOutput.setLayoutData(gd_lblTRDIOB0IntialOutput);
		lblTRDIOB0InitialOutput.setText("Intial output");
		
		cmbTRDIOB0InitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOB0IntialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Initial-output combos get 22 units; the output-level combos use 15.
		gd_cmbTRDIOB0IntialOutput.widthHint = lengthUnit * 22;
		cmbTRDIOB0InitialOutput.setLayoutData(gd_cmbTRDIOB0IntialOutput);
		
		lblTRDIOB0OutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOB0OutputLevel = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		// An extra 25-pixel indent separates the output-level pair from the initial-output combo
		// on its left.
		gd_lblTRDIOB0OutputLevel.horizontalIndent = 25;
		gd_lblTRDIOB0OutputLevel.widthHint = lengthUnit * 13;
		lblTRDIOB0OutputLevel.setLayoutData(gd_lblTRDIOB0OutputLevel);
		lblTRDIOB0OutputLevel.setText("Output level");
		
		cmbTRDIOB0OutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		// Only the fifth-column widgets grab excess width, so any spare horizontal space widens
		// the last column rather than the captions.
		GridData gd_cmbTRDIOB0OutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbTRDIOB0OutputLevel.widthHint = lengthUnit * 15;
		cmbTRDIOB0OutputLevel.setLayoutData(gd_cmbTRDIOB0OutputLevel);
		
		lblTRDIOD0Pin = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD0Pin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// A 13-unit hint does not narrow the column, because GridLayout sizes a column to its
		// widest member; the TRDIOB0 row's 33 units still applies here.
		gd_lblTRDIOD0Pin.widthHint = lengthUnit * 13;
		lblTRDIOD0Pin.setLayoutData(gd_lblTRDIOD0Pin);
		lblTRDIOD0Pin.setText(ExtPWMMMessages.ExtPWMModeComposite_TRDIOD0Pin);
		
		lblTRDIOD0InitialOutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD0IntialOutput = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOD0IntialOutput.widthHint = lengthUnit * 13;
		lblTRDIOD0InitialOutput.setLayoutData(gd_lblTRDIOD0IntialOutput);
		lblTRDIOD0InitialOutput.setText("Intial output");
		
		cmbTRDIOD0InitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOD0IntialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbTRDIOD0IntialOutput.widthHint = lengthUnit * 22;
		cmbTRDIOD0InitialOutput.setLayoutData(gd_cmbTRDIOD0IntialOutput);
		
		lblTRDIOD0OutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD0OutputLevel = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOD0OutputLevel.horizontalIndent = 25;
		gd_lblTRDIOD0OutputLevel.widthHint = lengthUnit * 13;
		lblTRDIOD0OutputLevel.setLayoutData(gd_lblTRDIOD0OutputLevel);
		lblTRDIOD0OutputLevel.setText("Output level");
		
		cmbTRDIOD0OutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOD0OutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbTRDIOD0OutputLevel.widthHint = lengthUnit * 15;
		cmbTRDIOD0OutputLevel.setLayoutData(gd_cmbTRDIOD0OutputLevel);
		
		btnTRDIOD0PinSlowMode = new Button(grpOutputSetting, SWT.CHECK);
		// Spanning all five columns puts the check box on a row of its own, ending the unit-0 pin
		// block.
		GridData gd_btnTRDIOD0PinSlowMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 5, 1);
		gd_btnTRDIOD0PinSlowMode.widthHint = lengthUnit * 28;
		btnTRDIOD0PinSlowMode.setLayoutData(gd_btnTRDIOD0PinSlowMode);
		btnTRDIOD0PinSlowMode.setText("TRDIOD0 pin slow mode");
		
		
		
		/* Second pin */
		lblTRDIOB1Pin = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOB1Pin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOB1Pin.widthHint = lengthUnit * 33;
		lblTRDIOB1Pin.setLayoutData(gd_lblTRDIOB1Pin);
		// The unit-1 pin rows repeat the unit-0 layout cell for cell, so the two blocks line up
		// column by column.
		lblTRDIOB1Pin.setText(ExtPWMMMessages.ExtPWMModeComposite_TRDIOB1Pin);
		
		lblTRDIOB1InitialOutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOB1IntialOutput = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOB1IntialOutput.widthHint = lengthUnit * 13;
		lblTRDIOB1InitialOutput.setLayoutData(gd_lblTRDIOB1IntialOutput);
		lblTRDIOB1InitialOutput.setText("Intial output");
		
		cmbTRDIOB1InitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOB1IntialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbTRDIOB1IntialOutput.widthHint = lengthUnit * 22;
		cmbTRDIOB1InitialOutput.setLayoutData(gd_cmbTRDIOB1IntialOutput);
		
		lblTRDIOB1OutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOB1OutputLevel = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOB1OutputLevel.horizontalIndent = 25;
		gd_lblTRDIOB1OutputLevel.widthHint = lengthUnit * 13;
		lblTRDIOB1OutputLevel.setLayoutData(gd_lblTRDIOB1OutputLevel);
		lblTRDIOB1OutputLevel.setText("Output level");
		
		cmbTRDIOB1OutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOB1OutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbTRDIOB1OutputLevel.widthHint = lengthUnit * 15;
		cmbTRDIOB1OutputLevel.setLayoutData(gd_cmbTRDIOB1OutputLevel);
		
		lblTRDIOD1Pin = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD1Pin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOD1Pin.widthHint = lengthUnit * 13;
		lblTRDIOD1Pin.setLayoutData(gd_lblTRDIOD1Pin);
		lblTRDIOD1Pin.setText(ExtPWMMMessages.ExtPWMModeComposite_TRDIOD1Pin);
		
		lblTRDIOD1InitialOutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD1IntialOutput = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOD1IntialOutput.widthHint = lengthUnit * 13;
		lblTRDIOD1InitialOutput.setLayoutData(gd_lblTRDIOD1IntialOutput);
		lblTRDIOD1InitialOutput.setText("Intial output");
		
		cmbTRDIOD1InitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOD1IntialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbTRDIOD1IntialOutput.widthHint = lengthUnit * 22;
		cmbTRDIOD1InitialOutput.setLayoutData(gd_cmbTRDIOD1IntialOutput);
		
		lblTRDIOD1OutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD1OutputLevel = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOD1OutputLevel.horizontalIndent = 25;
		gd_lblTRDIOD1OutputLevel.widthHint = lengthUnit * 13;
		lblTRDIOD1OutputLevel.setLayoutData(gd_lblTRDIOD1OutputLevel);
		lblTRDIOD1OutputLevel.setText("Output level");
		
		cmbTRDIOD1OutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOD1OutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbTRDIOD1OutputLevel.widthHint = lengthUnit * 15;
		cmbTRDIOD1OutputLevel.setLayoutData(gd_cmbTRDIOD1OutputLevel);
		
		btnTRDIOD1PinSlowMode = new Button(grpOutputSetting, SWT.CHECK);
		// Spans two columns, and the label that follows spans the remaining three, so together
		// they close the row.
		GridData gd_btnTRDIOD1PinSlowMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnTRDIOD1PinSlowMode.widthHint = lengthUnit * 28;
		btnTRDIOD1PinSlowMode.setLayoutData(gd_btnTRDIOD1PinSlowMode);
		btnTRDIOD1PinSlowMode.setText("TRDIOD1 pin slow mode");
		
		lblTRDIOD1PinSlowMode = new Label(grpOutputSetting, SWT.NONE);
		// The 79-unit hint leaves room for the text that initGUINames fills in later.
		GridData gd_lblTRDIOD1PinSlowMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_lblTRDIOD1PinSlowMode.widthHint = lengthUnit * 79;
		lblTRDIOD1PinSlowMode.setLayoutData(gd_lblTRDIOD1PinSlowMode);
		
		
		/* Third row*/
		btnTRDIOB0GateFunction = new Button(grpOutputSetting, SWT.CHECK);
		// This block produces three grid rows of 2+3 spans: the two gate check boxes, then the
		// pattern-selection caption and combo, then the pattern-setting caption and combo, all for
		// unit 0.
		GridData gd_btnTRDIOB0GateFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnTRDIOB0GateFunction.widthHint = lengthUnit * 25;
		btnTRDIOB0GateFunction.setLayoutData(gd_btnTRDIOB0GateFunction);
		btnTRDIOB0GateFunction.setText("TRDIOB0 gate function");
		
		btnTRDIOD0GateFunction = new Button(grpOutputSetting, SWT.CHECK);
		GridData gd_btnTRDIOD0GateFunction = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_btnTRDIOD0GateFunction.widthHint = lengthUnit * 25;
		btnTRDIOD0GateFunction.setLayoutData(gd_btnTRDIOD0GateFunction);
		btnTRDIOD0GateFunction.setText("TRDIOD0 gate function");
		
		lblTRD0GatePatternSelection = new Label(grpOutputSetting, SWT.NONE);
		// The caption spans two columns, so it is laid out across the first two columns of the
		// grid and the combo takes the other three.
		GridData gd_lblTRD0GatePatternSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD0GatePatternSelection.widthHint = lengthUnit * 46;
		lblTRD0GatePatternSelection.setLayoutData(gd_lblTRD0GatePatternSelection);
		lblTRD0GatePatternSelection.setText("TRD0 gate pattern selection");
		
		cmbTRD0GatePatternSelection = new Combo(grpOutputSetting, SWT.READ_ONLY);
		// Three columns with horizontal grab let the combo start at column three and share in any
		// spare width.
		GridData gd_cmbTRD0GatePatternSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD0GatePatternSelection.widthHint = lengthUnit * 18;
		cmbTRD0GatePatternSelection.setLayoutData(gd_cmbTRD0GatePatternSelection);
		
		lblTRD0GatePattern = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRD0GatePatternSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD0GatePatternSetting.widthHint = lengthUnit * 25;
		lblTRD0GatePattern.setLayoutData(gd_lblTRD0GatePatternSetting);
		lblTRD0GatePattern.setText("TRD0 gate pattern setting");
		
		cmbTRD0GatePattern = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRD0GatePatternSetting = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD0GatePatternSetting.widthHint = lengthUnit * 18;
		cmbTRD0GatePattern.setLayoutData(gd_cmbTRD0GatePatternSetting);

		
		/* Fourth row */
		btnTRDIOB1GateFunction = new Button(grpOutputSetting, SWT.CHECK);
		// Repeats the unit-0 gate block for unit 1, giving three more rows of 2+3 spans.
		GridData gd_btnTRDIOB1GateFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnTRDIOB1GateFunction.widthHint = lengthUnit * 25;
		btnTRDIOB1GateFunction.setLayoutData(gd_btnTRDIOB1GateFunction);
		btnTRDIOB1GateFunction.setText("TRDIOB1 gate function");
		
		btnTRDIOD1GateFunction = new Button(grpOutputSetting, SWT.CHECK);
		GridData gd_btnTRDIOD1GateFunction = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_btnTRDIOD1GateFunction.widthHint = lengthUnit * 25;
		btnTRDIOD1GateFunction.setLayoutData(gd_btnTRDIOD1GateFunction);
		btnTRDIOD1GateFunction.setText("TRDIOD1 gate function");
		
		lblTRD1GatePatternSelection = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRD1GatePatternSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD1GatePatternSelection.widthHint = lengthUnit * 25;
		lblTRD1GatePatternSelection.setLayoutData(gd_lblTRD1GatePatternSelection);
		lblTRD1GatePatternSelection.setText("TRD1 gate pattern selection");
		
		cmbTRD1GatePatternSelection = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRD1GatePatternSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD1GatePatternSelection.widthHint = lengthUnit * 18;
		cmbTRD1GatePatternSelection.setLayoutData(gd_cmbTRD1GatePatternSelection);
		
		lblTRD1GatePattern = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRD1GatePattern = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD1GatePattern.widthHint = lengthUnit * 25;
		lblTRD1GatePattern.setLayoutData(gd_lblTRD1GatePattern);
		lblTRD1GatePattern.setText("TRD1 gate pattern setting");
		
		cmbTRD1GatePattern = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRD1GatePattern = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD1GatePattern.widthHint = lengthUnit * 18;
		cmbTRD1GatePattern.setLayoutData(gd_cmbTRD1GatePattern);

		
		/* Fifth row */
		btnTRDIOB0DitheringFunction = new Button(grpOutputSetting, SWT.CHECK); 
		// Unit-0 dithering block: one row for the two check boxes and one row for the pattern
		// caption and combo, each 2+3.
		GridData gd_btnTRDIOB0DitheringFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnTRDIOB0DitheringFunction.widthHint = lengthUnit * 28;
		btnTRDIOB0DitheringFunction.setLayoutData(gd_btnTRDIOB0DitheringFunction);
		btnTRDIOB0DitheringFunction.setText("TRDIOB0 dithering function");

		btnTRDIOD0DitheringFunction = new Button(grpOutputSetting, SWT.CHECK);
		// Unlike the gate check box, this one does not grab excess width; its three-column span
		// still completes the row.
		GridData gd_btnTRDIOD0DitheringFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_btnTRDIOD0DitheringFunction.widthHint = lengthUnit * 28;
		btnTRDIOD0DitheringFunction.setLayoutData(gd_btnTRDIOD0DitheringFunction);
		btnTRDIOD0DitheringFunction.setText("TRDIOD0 dithering function");

		lblTRD0DitheringPattern = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRD0DitheringPattern = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD0DitheringPattern.widthHint = lengthUnit * 25;
		lblTRD0DitheringPattern.setLayoutData(gd_lblTRD0DitheringPattern);
		lblTRD0DitheringPattern.setText("TRD0 dithering pattern");

		cmbTRD0DitheringPattern = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRD0DitheringPattern = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD0DitheringPattern.widthHint = lengthUnit * 18;
		cmbTRD0DitheringPattern.setLayoutData(gd_cmbTRD0DitheringPattern);
		
		
		/* Sixth row */
		btnTRDIOB1DitheringFunction = new Button(grpOutputSetting, SWT.CHECK);
		// Unit-1 dithering block, with the same two 2+3 rows as unit 0.
		GridData gd_btnTRDIOB1DitheringFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnTRDIOB1DitheringFunction.widthHint = lengthUnit * 28;
		btnTRDIOB1DitheringFunction.setLayoutData(gd_btnTRDIOB1DitheringFunction);
		btnTRDIOB1DitheringFunction.setText("TRDIOB1 dithering function");

		btnTRDIOD1DitheringFunction = new Button(grpOutputSetting, SWT.CHECK);
		GridData gd_btnTRDIOD1DitheringFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_btnTRDIOD1DitheringFunction.widthHint = lengthUnit * 28;
		btnTRDIOD1DitheringFunction.setLayoutData(gd_btnTRDIOD1DitheringFunction);
		btnTRDIOD1DitheringFunction.setText("TRDIOD1 dithering function");

		lblTRD1DitheringPattern = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRD1DitheringPattern = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD1DitheringPattern.widthHint = lengthUnit * 25;
		lblTRD1DitheringPattern.setLayoutData(gd_lblTRD1DitheringPattern);
		lblTRD1DitheringPattern.setText("TRD1 dithering pattern");

		// Last widget in the group; the preceding caption plus this three-column combo completes
		// the final row, so nothing is left in a partial row.
		cmbTRD1DitheringPattern = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRD1DitheringPattern = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD1DitheringPattern.widthHint = lengthUnit * 18;
		cmbTRD1DitheringPattern.setLayoutData(gd_cmbTRD1DitheringPattern);

	}
	
}

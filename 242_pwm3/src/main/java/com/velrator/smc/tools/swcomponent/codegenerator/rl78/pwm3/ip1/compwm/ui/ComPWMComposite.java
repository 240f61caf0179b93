/*
 * Builds and wires an SWT settings panel for a two-counter PWM timer with three PWM outputs, dead
 * time, output levels, forced cutoff and interrupts. The constructor stacks one Group per topic
 * and fills each with labels, read-only combos, text fields, check boxes and radio buttons, giving
 * the combos one fixed item and the text fields defaults. initializeOption then looks up each
 * named IOption from the allocatable's IAllocatableOptionSource into the private fields.
 * initializeUI reads those fields, so it must run after initializeOption; it ties each widget to
 * its option or item by creating binding objects, and disposes the cutoff widgets whose option is
 * missing. The two deinitialize methods are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.MessagesIP1;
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

public class ComPWMComposite extends AbstractComposite{

	/* Clock Settings */
	protected Group grpClockSetting;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	/**
	 * Shows the clock option's actual value in the link colour; initializeUI binds both its text
	 * and its visibility to the clock source option.
	 */
	protected Label lblActualValue;
	protected Label lblEdge;
	protected Combo cmbEdge;
	
	/* Counter Settings */
	protected Group grpCountsetting;
	protected Label lblCounter0;
	protected Combo cmbCounter0;
	protected Label lblCounter1;
	protected Combo cmbCounter1;
	
	/* Register Function */
	protected Group grpRegistersetting;
	protected Button btnUnderflow;
	protected Button btnCompareMatch;
	
	/* PWM Output Settings */
	protected Group grpPWMOutputsetting;
	protected Label lblPWM;
	protected Text txtPWM;
	/**
	 * Unit selector for the PWM period, bound to optPwmPeriodUnit in initializeUI.
	 */
	protected Combo cmbunit ;
	protected Label lblPWMActualValue;
	protected Label lblDeadTime;
	protected Text txtDeadTime ;
	/**
	 * Unit selector for the dead time, bound to optDeadTimeUnit in initializeUI.
	 */
	protected Combo cmbunit2;
	protected Label lblDeadTimeActualValue;
	protected Label lblWidthPwm1;
	protected Text txtPWM1;
	protected Label lblPercentPwm1;
	protected Label lblPWM1ActualValue;
	protected Label lblWidthPwm2;
	protected Text txtPWM2;
	protected Label lblPercentPwm2;
	protected Label lblPWM2ActualValue;
	protected Label lblWidthPwm3;
	protected Text txtPWM3;
	protected Label lblPercentPwm3;
	protected Label lblPWM3ActualValue;
	/**
	 * Slow-mode check boxes for three pins; each is bound only when its option lookup returned
	 * non-null.
	 */
	protected Button chkSlowMode;
	protected Button chkSlowMode0;
	protected Button chkSlowMode1;
	/**
	 * Warning labels placed next to the first and third slow-mode check boxes; their text is
	 * replaced by the option's actual value when that option exists.
	 */
	protected Label lblSlowWarningC0;
	protected Label lblSlowWarningD1;
	
	/* Ouput Level Settings */
	protected Group grpOutputLevelsetting;
	protected Button chkInitialLevel;
	protected Label lblInitialLevel;
	protected Combo cmbInitialLevel;
	protected Label lblNormalLevel;
	protected Combo cmbNormalLevel;
	protected Label lblCounterLevel;
	protected Combo cmbCounterLevel;
	
	/* Cutoff Settings */
	protected Group grpCutoffsetting;
	/**
	 * Cutoff check boxes and their message labels; initializeUI disposes each trio when its option
	 * lookup returns null.
	 */
	protected Button chkCutoffIntp0;
	protected Label lblIntp0;
	protected Button chkCutoffElc;
	protected Label lblElc;
	protected Label lblOpaIntp0;
	protected Label lblOpaElc;
	protected Label lblPwmCutoff;
	protected Combo cmbPwmCutoff;
	protected Label lblPwm1NormalCutoff;
	protected Combo cmbPwm1NormalCutoff;
	protected Label lblPwm1CounterCutoff;
	protected Combo cmbPwm1CounterCutoff;
	protected Label lblPwm2NormalCutoff;
	protected Combo cmbPwm2NormalCutoff;
	protected Label lblPwm2CounterCutoff;
	protected Combo cmbPwm2CounterCutoff;
	protected Label lblPwm3NormalCutoff;
	protected Combo cmbPwm3NormalCutoff;
	protected Label lblPwm3CounterCutoff;
	protected Combo cmbPwm3CounterCutoff;
	
	/* Interrupt Settings */
	protected Group grpInterruptSetting;
	/**
	 * Interrupt enable check boxes; in initializeUI the A1 and B1 options go to btnGRA1Int and
	 * btnGRB1Int, the buttons labelled TRDGRC and TRDGRD.
	 */
	protected Button btnGRA0Int;
	protected Button btnGRB0Int;
	protected Button btnGRA1Int;
	protected Button btnGRB1Int;
	protected Button btnUnderInt;
	protected Label lblPriority0;
	protected Combo cmbPriority0;
	protected Label lblPriority1;
	protected Combo cmbPriority1;
	
	/* Options for Clock Settings */
	private IOption optClockSource;
	/**
	 * Option fields stay null until initializeOption fills them, and keep their values afterwards
	 * because deinitializeOption clears nothing.
	 */
	private IOption optClockEdge;

	/* Options for Counter Settings */
	private IOption optCounter0Operation;
	private IOption optCounter1Operation;
	
	/* Register Function Setting */
	private IOption optRegister;
	
	/* Options for PWM Output Settings */
	private IOption optPwmPeriod;
	private IOption optPwmPeriodUnit;
	private IOption optDeadTime;
	private IOption optDeadTimeUnit;
	private IOption optPwmOutput1;
	private IOption optPwmOutput2;
	private IOption optPwmOutput3;
	
	/**
	 * These three, like optIntp0Cutoff and optElc0Cutoff, are the only options that initializeUI
	 * checks for null before use.
	 */
	private IOption optSlowMode;
	private IOption optSlowMode0;
	private IOption optSlowMode1;
	
	/* Options for Ouput Level Settings */
	private IOption optInitialLevelEnable;
	private IOption optInitialLevel;
	private IOption optNormalLevel;
	private IOption optCounterLevel;
	
	/* Options for Cutoff Settings */
	private IOption optIntp0Cutoff;
	private IOption optElc0Cutoff;
	private IOption optPwm1Cutoff;
	private IOption optPwm1NormalCutoff;
	private IOption optPwm1CounterCutoff;
	private IOption optPwm2NormalCutoff;
	private IOption optPwm2CounterCutoff;
	private IOption optPwm3NormalCutoff;
	private IOption optPwm3CounterCutoff;
	
	/* Options for Interrupt Settings */
	private IOption optInterruptA0;
	private IOption optInterruptA1;
	private IOption optInterruptB0;
	private IOption optInterruptB1;
	private IOption optInterruptOverflow;
	private IOption optPriority0;
	private IOption optPriority1;

	/**
	 * Width hint for the first column of most groups, derived in the constructor from the measured
	 * width of MessagesIP1.Width.
	 */
	protected int firstColWidth;
	/**
	 * Base width hint for combos; several combos use comboItemWidth*5/3 instead.
	 */
	protected int comboItemWidth;

	/**
	 * Creates every widget up front with defaults, so the panel can be laid out before any option
	 * is bound.
	 */
	public ComPWMComposite(Composite parent, int style) { 
		super(parent, style);
		
		// The text-extent measurement makes both width hints scale with the font of the parent.
		int fontWidth, fontWidth_combo;
		// A GC on the parent lets textExtent measure MessagesIP1.Width in the parent's font.
		GC gc = new GC(parent);
		fontWidth = gc.textExtent(MessagesIP1.Width).x;
		// Example: if the text measures 150 px wide, firstColWidth is 150*2-20 = 280 and
		// comboItemWidth is 150.
		firstColWidth = fontWidth*2-20;
		fontWidth_combo = fontWidth;
		comboItemWidth = fontWidth_combo;
		// A GC holds a native graphics resource in SWT, so it is released as soon as the
		// measurement is done.
		gc.dispose();
		
		// One column, so every settings group is stacked vertically and fills the width.
		setLayout(new GridLayout(1, false));
		
		/* Clock Settings */
		grpClockSetting = new Group(this, SWT.NONE);
		grpClockSetting.setText(MessagesIP1.GrpClockSetting);
		// Three columns: label, combo and the actual-value label on the first row.
		grpClockSetting.setLayout(new GridLayout(3, false));
		grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblClockSource = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The width hint on the first label fixes the first column's width for every row of this
		// group.
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setText("Clock source");
		lblClockSource.setLayoutData(gdlblClockSource);
		cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
		GridData gd_cmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbClockSource.widthHint = comboItemWidth;
		cmbClockSource.setLayoutData(gd_cmbClockSource);
		cmbClockSource.setItems(new String[] {"fTRD"});
		cmbClockSource.select(0);
		lblActualValue = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblActual = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblActual.horizontalIndent = 15;
		// Fixed 520 px width so longer actual-value text set later by the binding is not clipped
		// by the packed size of the initial message.
		gdlblActual.widthHint = 520;
		lblActualValue.setLayoutData(gdlblActual);
		lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblActualValue.setText(MessagesIP1.ClockFrequency);
			
		// No layout data, so this label falls into the first column and takes its width from
		// lblClockSource; it starts disabled and LabelBindingOption later drives it.
		lblEdge = new Label(grpClockSetting, SWT.NONE);
		lblEdge.setText("External clock edge select");
		lblEdge.setEnabled(false);
		cmbEdge = new Combo(grpClockSetting, SWT.READ_ONLY);
		// Spans two columns so the combo fills the rest of the row and the next widget starts a
		// new row.
		GridData gdcmbEdge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbEdge.widthHint = comboItemWidth;
		cmbEdge.setLayoutData(gdcmbEdge);
		cmbEdge.setItems(new String[] {"Falling edge"});
		cmbEdge.select(0);
				
		/* Counter Settings*/
		grpCountsetting = new Group(this, SWT.NONE);
		grpCountsetting.setText(MessagesIP1.GrpCounter);
		// Three columns, with each combo spanning the last two.
		grpCountsetting.setLayout(new GridLayout(3, false));
		grpCountsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblCounter0 = new Label(grpCountsetting, SWT.NONE);
		GridData gdlblCounter0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCounter0.widthHint = firstColWidth;
		lblCounter0.setText("TRD0 counter operation");
		lblCounter0.setLayoutData(gdlblCounter0);
		cmbCounter0 = new Combo(grpCountsetting, SWT.READ_ONLY);
		GridData gdcmbCounter0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// Integer arithmetic: with comboItemWidth 150 this is 150*5/3 = 250; the multiply comes
		// first, so only the final division truncates.
		gdcmbCounter0.widthHint = comboItemWidth*5/3;
		cmbCounter0.setLayoutData(gdcmbCounter0);
		cmbCounter0.setItems(new String[] {"Count continues at TRDGRA0 compare match"});
		cmbCounter0.select(0);
		
		// No layout data; its column width comes from lblCounter0's width hint.
		lblCounter1 = new Label(grpCountsetting, SWT.NONE);
		lblCounter1.setText("TRD1 counter operation");
		cmbCounter1 = new Combo(grpCountsetting, SWT.READ_ONLY);
		GridData gdcmbCounter1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbCounter1.widthHint = comboItemWidth*5/3;
		cmbCounter1.setLayoutData(gdcmbCounter1);
		cmbCounter1.setItems(new String[] {"Count continues at TRDGRA1 compare match"});
		cmbCounter1.select(0);
		
		/* Register Function Setting */
		grpRegistersetting = new Group (this, SWT.NONE);
		grpRegistersetting.setText(MessagesIP1.GrpRegisterFunction);
		// One column, so the two radio buttons stack vertically.
		grpRegistersetting.setLayout(new GridLayout(1, false));
		grpRegistersetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Both radio buttons share grpRegistersetting as parent, so SWT makes selecting one clear
		// the other.
		btnUnderflow = new Button(grpRegistersetting, SWT.RADIO);
		btnUnderflow.setText("overflow");
		btnUnderflow.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnCompareMatch = new Button(grpRegistersetting, SWT.RADIO);
		btnCompareMatch.setText("compare match");
		btnCompareMatch.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		/* PWM OUtput Setting*/
		grpPWMOutputsetting = new Group (this,SWT.NONE);
		grpPWMOutputsetting.setText(MessagesIP1.GrpPwmSetting);
		// Four columns per row: name label, value text, unit combo or percent label, and
		// actual-value label.
		grpPWMOutputsetting.setLayout(new GridLayout(4, false));
		grpPWMOutputsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		/* PWM Period */
		lblPWM = new Label(grpPWMOutputsetting,SWT.NONE);
		GridData gdlblPWM = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPWM.widthHint = firstColWidth;
		lblPWM.setText("PWM period");
		lblPWM.setLayoutData(gdlblPWM);
		txtPWM = new Text(grpPWMOutputsetting,SWT.BORDER);
		GridData gdtxtPWM = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtPWM.widthHint = 100;
		txtPWM.setLayoutData(gdtxtPWM);
		// Default text shown until TextBindingItem binds this field to the period option's input
		// item.
		txtPWM.setText("100");
		cmbunit  = new Combo(grpPWMOutputsetting, SWT.READ_ONLY);
		GridData gdcmbunit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbunit.widthHint = 50;
		// Indents of 20 px on the unit and actual-value cells separate them from the text field.
		gdcmbunit.horizontalIndent = 20;
		cmbunit.setLayoutData(gdcmbunit);
		cmbunit.setItems(new String[] {"us"});
		cmbunit.select(0);
		lblPWMActualValue = new Label(grpPWMOutputsetting, SWT.NONE);
		GridData gdlblPWMActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPWMActualValue.horizontalIndent = 20;
		gdlblPWMActualValue.widthHint = 220;
		lblPWMActualValue.setLayoutData(gdlblPWMActualValue);
		lblPWMActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// Starts with the generic actual-value message; LabelTextBindingToItemActualValue replaces
		// it with the input item's actual value.
		lblPWMActualValue.setText(MessagesIP1.ActualValue);
		
		/* Dead Time */
		lblDeadTime = new Label(grpPWMOutputsetting,SWT.NONE);
		GridData gdlblDeadTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Fixed 190 px width for this first-column label, unlike the firstColWidth used on the row
		// above.
		gdlblDeadTime.widthHint = 190;
		lblDeadTime.setText("Dead Time");
		lblDeadTime.setLayoutData(gdlblDeadTime);
		txtDeadTime = new Text(grpPWMOutputsetting,SWT.BORDER);
		GridData gdtxtDeadTime = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtxtDeadTime.widthHint = 100;
		txtDeadTime.setLayoutData(gdtxtDeadTime);
		txtDeadTime.setText("10");
		cmbunit2 = new Combo(grpPWMOutputsetting, SWT.READ_ONLY);
		GridData gdcmbunit2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbunit2.widthHint = 50;
		gdcmbunit2.horizontalIndent = 20;
		cmbunit2.setLayoutData(gdcmbunit2);
		cmbunit2.setItems(new String[] {"us"});
		cmbunit2.select(0);
		lblDeadTimeActualValue = new Label(grpPWMOutputsetting, SWT.NONE);
		GridData gdlblDeadTimeActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDeadTimeActualValue.horizontalIndent = 20;
		gdlblDeadTimeActualValue.widthHint = 220;
		lblDeadTimeActualValue.setLayoutData(gdlblDeadTimeActualValue);
		// Unlike the period row, this actual-value label keeps the default foreground colour.
		lblDeadTimeActualValue.setText(MessagesIP1.ActualValue);
		
		/* active level width of PWM1 */
		lblWidthPwm1 = new Label(grpPWMOutputsetting, SWT.NONE);
		// The label text set here is replaced by the option name when initializeUI binds it
		// through LabelTextBindingToOptionName.
		lblWidthPwm1.setText("active level width of normal-phase(pwm1 output)");
		txtPWM1 = new Text(grpPWMOutputsetting, SWT.BORDER);
		GridData gdtxtPWM1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtPWM1.widthHint = 100;
		txtPWM1.setLayoutData(gdtxtPWM1);
		txtPWM1.setText("100");
		lblPercentPwm1 = new Label(grpPWMOutputsetting, SWT.NONE);
		GridData gdlblPercentPwm1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPercentPwm1.widthHint = 50;
		gdlblPercentPwm1.horizontalIndent = 20;
		lblPercentPwm1.setText("(%)");
		lblPercentPwm1.setLayoutData(gdlblPercentPwm1);
		lblPWM1ActualValue = new Label(grpPWMOutputsetting, SWT.NONE);
		GridData gdlblPWM1ActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPWM1ActualValue.horizontalIndent = 20;
		gdlblPWM1ActualValue.widthHint = 220;
		lblPWM1ActualValue.setLayoutData(gdlblPWM1ActualValue);
		lblPWM1ActualValue.setText(MessagesIP1.ActualValue);

		/* active level width of PWM2 */
		lblWidthPwm2 = new Label(grpPWMOutputsetting, SWT.NONE);
		lblWidthPwm2.setText("active level width of normal-phase(pwm1 output)");
		txtPWM2 = new Text(grpPWMOutputsetting, SWT.BORDER);
		GridData gdtxtPWM2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtPWM2.widthHint = 100;
		txtPWM2.setLayoutData(gdtxtPWM2);
		txtPWM2.setText("100");
		lblPercentPwm2 = new Label(grpPWMOutputsetting, SWT.NONE);
		GridData gdlblPercentPwm2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPercentPwm2.widthHint = 50;
		gdlblPercentPwm2.horizontalIndent = 20;
		lblPercentPwm2.setText("(%)");
		lblPercentPwm2.setLayoutData(gdlblPercentPwm2);
		lblPWM2ActualValue = new Label(grpPWMOutputsetting, SWT.NONE);
		GridData gdlblPWM2ActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPWM2ActualValue.horizontalIndent = 20;
		gdlblPWM2ActualValue.widthHint = 220;
		lblPWM2ActualValue.setLayoutData(gdlblPWM2ActualValue);
		lblPWM2ActualValue.setText(MessagesIP1.ActualValue);
		
		/* active level width of PWM3 */
		lblWidthPwm3 = new Label(grpPWMOutputsetting, SWT.NONE);
		lblWidthPwm3.setText("active level width of normal-phase(pwm1 output)");
		// No default text is set for this field, unlike txtPWM1 and txtPWM2.
		txtPWM3 = new Text(grpPWMOutputsetting, SWT.BORDER);
		GridData gdtxtPWM3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtPWM3.widthHint = 100;
		txtPWM3.setLayoutData(gdtxtPWM3);
		lblPercentPwm3 = new Label(grpPWMOutputsetting, SWT.NONE);
		GridData gdlblPercentPwm3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPercentPwm3.widthHint = 50;
		gdlblPercentPwm3.horizontalIndent = 20;
		lblPercentPwm3.setText("(%)");
		lblPercentPwm3.setLayoutData(gdlblPercentPwm3);
		lblPWM3ActualValue = new Label(grpPWMOutputsetting, SWT.NONE);
		GridData gdlblPWM3ActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPWM3ActualValue.horizontalIndent = 20;
		gdlblPWM3ActualValue.widthHint = 220;
		lblPWM3ActualValue.setLayoutData(gdlblPWM3ActualValue);
		lblPWM3ActualValue.setText(MessagesIP1.ActualValue);

		
		/* Output Level Setting */
		grpOutputLevelsetting = new Group(this, SWT.NONE);
		grpOutputLevelsetting.setText(MessagesIP1.GrpOutputSetting);
		// Two columns: label with combo, or check box with warning label.
		grpOutputLevelsetting.setLayout(new GridLayout(2, false));
		grpOutputLevelsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		chkInitialLevel = new Button(grpOutputLevelsetting, SWT.CHECK);
		// Spans both columns so the check box takes a row of its own and the next label starts in
		// the first column.
		chkInitialLevel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkInitialLevel.setText("Enable TRDIOC0 pin output");
		lblInitialLevel = new Label(grpOutputLevelsetting,SWT.NONE);
		GridData gdlblInitialLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblInitialLevel.widthHint = firstColWidth;
		lblInitialLevel.setLayoutData(gdlblInitialLevel);
		lblInitialLevel.setText("TRDIOC0 pin initial output level");
		cmbInitialLevel = new Combo(grpOutputLevelsetting, SWT.READ_ONLY);
		GridData gdcmbInitialLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbInitialLevel.widthHint = comboItemWidth*5/3;
		cmbInitialLevel.setLayoutData(gdcmbInitialLevel);
		cmbInitialLevel.setItems(new String[] {"Low"});
		cmbInitialLevel.select(0);
		lblNormalLevel = new Label(grpOutputLevelsetting,SWT.NONE);
		// Replaced by the normal-level option's name when initializeUI binds it.
		lblNormalLevel.setText("PWm counter-phase output delay time");
		cmbNormalLevel = new Combo(grpOutputLevelsetting, SWT.READ_ONLY);
		GridData gdcmbNormalLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbNormalLevel.widthHint = comboItemWidth*5/3;
		cmbNormalLevel.setLayoutData(gdcmbNormalLevel);
		cmbNormalLevel.setItems(new String[] {"initial output low, active level high"});
		cmbNormalLevel.select(0);
		lblCounterLevel = new Label(grpOutputLevelsetting,SWT.NONE);
		lblCounterLevel.setText("Counter-phase output level");
		cmbCounterLevel = new Combo(grpOutputLevelsetting, SWT.READ_ONLY);
		GridData gdcmbCounterLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbCounterLevel.widthHint = comboItemWidth*5/3;
		cmbCounterLevel.setLayoutData(gdcmbCounterLevel);
		cmbCounterLevel.setItems(new String[] {"no delay"});
		cmbCounterLevel.select(0);
		
		// Check box in the first column and its warning label in the second, filling one row.
		chkSlowMode = new Button(grpOutputLevelsetting,SWT.CHECK);
		chkSlowMode.setText("TRDIOC0 pin slow mode");
		lblSlowWarningC0 = new Label(grpOutputLevelsetting,SWT.NONE);
		lblSlowWarningC0.setText(MessagesIP1.SlowModeWarning);
		
		chkSlowMode0 = new Button(grpOutputLevelsetting,SWT.CHECK);
		// Spans both columns because this pin's row has no warning label.
		chkSlowMode0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkSlowMode0.setText("TRDIOD0 pin slow mode");
		
		chkSlowMode1 = new Button(grpOutputLevelsetting,SWT.CHECK);
		chkSlowMode1.setText("TRDIOD1 pin slow mode");
		lblSlowWarningD1 = new Label(grpOutputLevelsetting,SWT.NONE);
		lblSlowWarningD1.setText(MessagesIP1.SlowModeWarning);

		/* Cutoff Setting */
		grpCutoffsetting = new Group(this,SWT.NONE);
		grpCutoffsetting.setText(MessagesIP1.GrpCutoff);
		// Four columns: a check box with a message spanning three columns, a full-width message
		// below, then pairs of label and combo.
		grpCutoffsetting.setLayout(new GridLayout(4, false));
		grpCutoffsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		chkCutoffIntp0 = new Button(grpCutoffsetting, SWT.CHECK);
		chkCutoffIntp0.setText("enable force cutoff intp0");
		lblIntp0 = new Label(grpCutoffsetting, SWT.NONE);
		// Spans the last three columns so the check box and message fill one row.
		lblIntp0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblIntp0.setText(MessagesIP1.INTMessage);
		lblOpaIntp0 = new Label(grpCutoffsetting, SWT.NONE);
		lblOpaIntp0.setText(MessagesIP1.OPAIntp0);
		// Spans all four columns so this message gets a row of its own.
		lblOpaIntp0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));		
		chkCutoffElc = new Button(grpCutoffsetting, SWT.CHECK);
		chkCutoffElc.setText("enable force cutoff ELC");
		lblElc = new Label(grpCutoffsetting, SWT.NONE);
		lblElc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblElc.setText(MessagesIP1.ELCMessage);
		lblOpaElc = new Label(grpCutoffsetting, SWT.NONE);
		lblOpaElc.setText(MessagesIP1.OPAElc);
		lblOpaElc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblPwmCutoff = new Label(grpCutoffsetting,SWT.NONE);
		GridData gdlblPwmCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPwmCutoff.widthHint = firstColWidth;
		lblPwmCutoff.setText("PWm period output");
		lblPwmCutoff.setLayoutData(gdlblPwmCutoff);
		cmbPwmCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
		// Spans three columns so the period cutoff combo ends its row and the per-output pairs
		// start on a new row.
		GridData gdcmbPwmCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbPwmCutoff.widthHint = comboItemWidth;
		cmbPwmCutoff.setLayoutData(gdcmbPwmCutoff);
		cmbPwmCutoff.setItems(new String[] {"no delay"});
		cmbPwmCutoff.select(0);
		// Each output then uses one row with a normal-phase pair in columns one and two and a
		// counter-phase pair in columns three and four.
		lblPwm1NormalCutoff = new Label(grpCutoffsetting,SWT.NONE);
		GridData gdlblPwm1NormalCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPwm1NormalCutoff.widthHint = firstColWidth;
		lblPwm1NormalCutoff.setText("PWm normal-phase output delay time");
		lblPwm1NormalCutoff.setLayoutData(gdlblPwm1NormalCutoff);
		cmbPwm1NormalCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
		GridData gdcmbPwm1NormalCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPwm1NormalCutoff.widthHint = comboItemWidth;
		cmbPwm1NormalCutoff.setLayoutData(gdcmbPwm1NormalCutoff);
		cmbPwm1NormalCutoff.setItems(new String[] {"no delay"});
		cmbPwm1NormalCutoff.select(0);
		lblPwm1CounterCutoff = new Label(grpCutoffsetting,SWT.NONE);
		GridData gdlblPwm1CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The 50 px indent on both the counter-phase label and combo sets the second pair apart
		// from the first.
		gdlblPwm1CounterCutoff.horizontalIndent = 50;
		lblPwm1CounterCutoff.setText("PWm counter-phase output delay time");
		lblPwm1CounterCutoff.setLayoutData(gdlblPwm1CounterCutoff);
		cmbPwm1CounterCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
		GridData gdcmbPwm1CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPwm1CounterCutoff.horizontalIndent = 50;
		gdcmbPwm1CounterCutoff.widthHint = comboItemWidth;
		cmbPwm1CounterCutoff.setLayoutData(gdcmbPwm1CounterCutoff);
		cmbPwm1CounterCutoff.setItems(new String[] {"no delay"});
		cmbPwm1CounterCutoff.select(0);
		// No layout data; the first-column width comes from lblPwm1NormalCutoff's width hint.
		lblPwm2NormalCutoff = new Label(grpCutoffsetting,SWT.NONE);
		lblPwm2NormalCutoff.setText("PWm normal-phase output delay time");
		cmbPwm2NormalCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
		GridData gdcmbPwm2NormalCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPwm2NormalCutoff.widthHint = comboItemWidth;
		cmbPwm2NormalCutoff.setLayoutData(gdcmbPwm2NormalCutoff);
		cmbPwm2NormalCutoff.setItems(new String[] {"no delay"});
		cmbPwm2NormalCutoff.select(0);
		lblPwm2CounterCutoff = new Label(grpCutoffsetting,SWT.NONE);
		GridData gdlblPwm2CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPwm2CounterCutoff.horizontalIndent = 50;
		lblPwm2CounterCutoff.setText("PWm counter-phase output delay time");
		lblPwm2CounterCutoff.setLayoutData(gdlblPwm2CounterCutoff);
		cmbPwm2CounterCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
		GridData gdcmbPwm2CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPwm2CounterCutoff.widthHint = comboItemWidth;
		gdcmbPwm2CounterCutoff.horizontalIndent = 50;
		cmbPwm2CounterCutoff.setLayoutData(gdcmbPwm2CounterCutoff);
		cmbPwm2CounterCutoff.setItems(new String[] {"no delay"});
		cmbPwm2CounterCutoff.select(0);
		lblPwm3NormalCutoff = new Label(grpCutoffsetting,SWT.NONE);
		lblPwm3NormalCutoff.setText("PWm normal-phase output delay time");
		cmbPwm3NormalCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
		GridData gdcmbPwm3NormalCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPwm3NormalCutoff.widthHint = comboItemWidth;
		cmbPwm3NormalCutoff.setLayoutData(gdcmbPwm3NormalCutoff);
		cmbPwm3NormalCutoff.setItems(new String[] {"no delay"});
		cmbPwm3NormalCutoff.select(0);
		lblPwm3CounterCutoff = new Label(grpCutoffsetting,SWT.NONE);
		GridData gdlblPwm3CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPwm3CounterCutoff.horizontalIndent = 50;
		lblPwm3CounterCutoff.setText("PWm counter-phase output delay time");
		lblPwm3CounterCutoff.setLayoutData(gdlblPwm3CounterCutoff);
		cmbPwm3CounterCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
		GridData gdcmbPwm3CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPwm3CounterCutoff.widthHint = comboItemWidth;
		gdcmbPwm3CounterCutoff.horizontalIndent = 50;
		cmbPwm3CounterCutoff.setLayoutData(gdcmbPwm3CounterCutoff);
		cmbPwm3CounterCutoff.setItems(new String[] {"no delay"});
		cmbPwm3CounterCutoff.select(0);
		
		/* Interrupt Settings*/
		grpInterruptSetting = new Group (this,style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));		
		grpInterruptSetting.setText(MessagesIP1.GrpInterrupt);
		// Two columns: check boxes fill the cells left to right, so GRA0|GRB0, GRA1|GRB1 and Under
		// form three rows.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		
		btnGRA0Int = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnGRA0Int = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Width hint on the first check box sets the first column's width for the rows below.
		gdbtnGRA0Int.widthHint = firstColWidth;
		btnGRA0Int.setText("Enable TRDGRA#n compare match interrupt");
		btnGRA0Int.setLayoutData(gdbtnGRA0Int);
		

		btnGRB0Int = new Button(grpInterruptSetting, SWT.CHECK);
		btnGRB0Int.setText("Enable TRDGRB#n compare match interrupt");
		
		btnGRA1Int = new Button(grpInterruptSetting, SWT.CHECK);
		btnGRA1Int.setText("Enable TRDGRC#n compare match interrupt");
		
		btnGRB1Int = new Button(grpInterruptSetting, SWT.CHECK);
		btnGRB1Int.setText("Enable TRDGRD#n compare match interrupt");
		
		btnUnderInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnUnderInt.setText("Enable TRD#n underflow interrupt");
		
		// Empty label filling the second cell of the underflow row, so each Priority label starts
		// a new row in the first column.
		new Label(grpInterruptSetting, SWT.NONE);
		lblPriority0 = new Label(grpInterruptSetting, SWT.NONE);
		lblPriority0.setText("Priority");
		// No items are set here, unlike the other combos; its contents come only from
		// ComboBindingOption in initializeUI.
		cmbPriority0 = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		// Grabs extra horizontal space so the second column takes the remaining width of the
		// group.
		GridData gdcmbPriority0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbPriority0.widthHint = comboItemWidth;
		cmbPriority0.setLayoutData(gdcmbPriority0);
		lblPriority1 = new Label(grpInterruptSetting, SWT.NONE);
		lblPriority1.setText("Priority");
		cmbPriority1 = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPriority1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbPriority1.widthHint = comboItemWidth;
		cmbPriority1.setLayoutData(gdcmbPriority1);
		

	}
	
	/**
	 * Looks up each option by its key string and stores it in the matching field. Key strings must
	 * match the names used by the option source. initializeUI dereferences most of these fields
	 * without a check, so among these lookups only the three slow-mode options and the two cutoff
	 * options may be missing without error there.
	 */
	protected void initializeOption() {
		// look up the option for each control
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		optClockSource = optionSource.getOption("clockSource");
		optClockEdge = optionSource.getOption("clockEdge");
		optCounter0Operation = optionSource.getOption("count0Operation");
		optCounter1Operation = optionSource.getOption("count1Operation");
		optRegister = optionSource.getOption("registerSetting");
		optPwmPeriod = optionSource.getOption("PWMperiod");
		optPwmPeriodUnit = optionSource.getOption("pwmPeriodUnit");
		optDeadTime = optionSource.getOption("deadTime");
		optDeadTimeUnit = optionSource.getOption("deadTimeUnit");
		optPwmOutput1 = optionSource.getOption("pwmOutput1");
		optPwmOutput2 = optionSource.getOption("pwmOutput2");
		optPwmOutput3 = optionSource.getOption("pwmOutput3");
		optSlowMode = optionSource.getOption("TRDIOC0psm");
		optSlowMode0 = optionSource.getOption("TRDIOD0psm");
		optSlowMode1 = optionSource.getOption("TRDIOD1psm");
		optInitialLevelEnable = optionSource.getOption("initialLevelEnable");
		optInitialLevel = optionSource.getOption("initialLevel");
		optNormalLevel = optionSource.getOption("normalLevel");
		optCounterLevel = optionSource.getOption("counterLevel");
		optIntp0Cutoff = optionSource.getOption("INTP0Cutoff");
		optElc0Cutoff = optionSource.getOption("ELC0Cutoff");
		optPwm1Cutoff = optionSource.getOption("pwm1Cutoff");
		optPwm1NormalCutoff = optionSource.getOption("pwm1NormalCutoff");
		optPwm1CounterCutoff = optionSource.getOption("pwm1CounterCutoff");
		optPwm2NormalCutoff = optionSource.getOption("pwm2NormalCutoff");
		optPwm2CounterCutoff = optionSource.getOption("pwm2CounterCutoff");
		optPwm3NormalCutoff = optionSource.getOption("pwm3NormalCutoff");
		optPwm3CounterCutoff = optionSource.getOption("pwm3CounterCutoff");
		optInterruptA0 = optionSource.getOption("interruptCompareA0");
		optInterruptA1 = optionSource.getOption("interruptCompareA1");
		optInterruptB0 = optionSource.getOption("interruptCompareB0");
		optInterruptB1 = optionSource.getOption("interruptCompareB1");
		// The option under this key is bound to btnUnderInt, the button labelled as the underflow
		// interrupt.
		optInterruptOverflow = optionSource.getOption("interruptOverflow1");
		optPriority0 = optionSource.getOption("priority0");
		optPriority1 = optionSource.getOption("priority1");
	}
		
	/**
	 * Creates one binding object per widget so each control follows its option or item; the
	 * objects are not stored, so any reference to them is held outside this class. Reads fields
	 * set by initializeOption, and any field other than the slow-mode and cutoff options being
	 * null ends in a NullPointerException here.
	 */
	protected void initializeUI() {
		// The name label, the combo and the actual-value label all bind to the same clock source
		// option.
		new LabelTextBindingToOptionName(lblClockSource, optClockSource);
		new ComboBindingOption(cmbClockSource, optClockSource);
		new LabelTextBindingToOptionActualValue(lblActualValue, optClockSource);
		// Visibility of the actual-value label depends on the selection state of the clock
		// option's "input" item.
		new LabelInVisibleBindingToItemSelection(lblActualValue, optClockSource.getItem("input"));
		
		// lblEdge uses LabelBindingOption rather than a text-only binding, as do the cutoff and
		// priority labels.
		new LabelBindingOption(lblEdge, optClockEdge);
		new ComboBindingOption(cmbEdge, optClockEdge);		
		
		new LabelTextBindingToOptionName(lblCounter0, optCounter0Operation);
		new ComboBindingOption(cmbCounter0, optCounter0Operation);
		new LabelTextBindingToOptionName(lblCounter1, optCounter1Operation);
		new ComboBindingOption(cmbCounter1, optCounter1Operation);
		
		// Each radio button binds to a separate item of optRegister, so the selected button picks
		// which item is chosen.
		new RadioButtonBindingItem(btnUnderflow, optRegister.getItem("underflow"));
		new RadioButtonBindingItem(btnCompareMatch, optRegister.getItem("match"));
	
		new LabelTextBindingToOptionName(lblPWM,optPwmPeriod);
		// The cast requires the "input" item to be an IDynamicItem; any other item type throws
		// ClassCastException here.
		new TextBindingItem(txtPWM, (IDynamicItem) optPwmPeriod.getItem("input"));
		new ComboBindingOption(cmbunit,optPwmPeriodUnit);
		// The actual-value label follows the same "input" item as the text field, so it reflects
		// what was typed.
		new LabelTextBindingToItemActualValue(lblPWMActualValue,optPwmPeriod.getItem("input"));
		new LabelTextBindingToOptionName(lblDeadTime,optDeadTime);
		new TextBindingItem(txtDeadTime,(IDynamicItem) optDeadTime.getItem("input"));
		new ComboBindingOption(cmbunit2,optDeadTimeUnit);
		new LabelTextBindingToItemActualValue(lblDeadTimeActualValue,optDeadTime.getItem("input"));
		new LabelTextBindingToOptionName(lblWidthPwm1,optPwmOutput1);
		new TextBindingItem(txtPWM1,(IDynamicItem) optPwmOutput1.getItem("input"));
		new LabelTextBindingToItemActualValue(lblPWM1ActualValue,optPwmOutput1.getItem("input"));
		new LabelTextBindingToOptionName(lblWidthPwm2,optPwmOutput2);
		new TextBindingItem(txtPWM2,(IDynamicItem) optPwmOutput2.getItem("input"));
		new LabelTextBindingToItemActualValue(lblPWM2ActualValue,optPwmOutput2.getItem("input"));
		new LabelTextBindingToOptionName(lblWidthPwm3,optPwmOutput3);
		new TextBindingItem(txtPWM3,(IDynamicItem) optPwmOutput3.getItem("input"));
		new LabelTextBindingToItemActualValue(lblPWM3ActualValue,optPwmOutput3.getItem("input"));
		
		// If the option is missing, the check box and warning label stay in the panel with their
		// constructor text but unbound.
		if (optSlowMode != null)
		{
			new CheckButtonBindingItem(chkSlowMode,optSlowMode.getItem("enable"));
			new LabelTextBindingToOptionActualValue(lblSlowWarningC0, optSlowMode);
		}
		// This pin has no warning label, so only the check box is bound.
		if (optSlowMode0 != null)
		{
			new CheckButtonBindingItem(chkSlowMode0,optSlowMode0.getItem("enable"));
		}
		if (optSlowMode1 != null)
		{
			new CheckButtonBindingItem(chkSlowMode1,optSlowMode1.getItem("enable"));
			new LabelTextBindingToOptionActualValue(lblSlowWarningD1, optSlowMode1);
		}
		
		// Only the "enable" item of this option drives the check box; the level combos below bind
		// to their own options.
		new CheckButtonBindingItem(chkInitialLevel,optInitialLevelEnable.getItem("enable"));	
		new LabelBindingOption(lblInitialLevel,optInitialLevel);
		new ComboBindingOption(cmbInitialLevel,optInitialLevel);
		new LabelTextBindingToOptionName(lblNormalLevel,optNormalLevel);
		new ComboBindingOption(cmbNormalLevel,optNormalLevel);
		new LabelTextBindingToOptionName(lblCounterLevel,optCounterLevel);
		new ComboBindingOption(cmbCounterLevel,optCounterLevel);

		// Without the option, its three widgets are disposed, so the grid lays out the remaining
		// cutoff rows without them.
		if (optIntp0Cutoff == null) 
		{
			chkCutoffIntp0.dispose();
			lblIntp0.dispose();
			lblOpaIntp0.dispose();
		}
		else 
		{
			// When present, the check box drives the "enable" item.
			new CheckButtonBindingItem(chkCutoffIntp0, optIntp0Cutoff.getItem("enable"));
			// lblIntp0 gets two bindings: visibility follows the "enable" item and text follows
			// the option's actual value.
			new LabelVisibleBindingToItemSelection(lblIntp0,optIntp0Cutoff.getItem("enable"));
			new LabelTextBindingToOptionActualValue(lblIntp0, optIntp0Cutoff);
			// lblOpaIntp0 shows the same actual value but has no visibility binding.
			new LabelTextBindingToOptionActualValue(lblOpaIntp0, optIntp0Cutoff);
		}
		// Same pattern as the INTP0 block: dispose the three widgets when the option is absent,
		// otherwise bind check box, visibility and text.
		if (optElc0Cutoff == null) 
		{
			chkCutoffElc.dispose();
			lblElc.dispose();
			lblOpaElc.dispose();
		}
		else 
		{
			new CheckButtonBindingItem(chkCutoffElc, optElc0Cutoff.getItem("enable"));
			new LabelVisibleBindingToItemSelection(lblElc, optElc0Cutoff.getItem("enable"));
			new LabelTextBindingToOptionActualValue(lblElc, optElc0Cutoff);
			new LabelTextBindingToOptionActualValue(lblOpaElc, optElc0Cutoff);
		}
		
		// All cutoff combos are bound unconditionally, so each of these options must exist.
		new LabelBindingOption(lblPwmCutoff,optPwm1Cutoff);
		new ComboBindingOption(cmbPwmCutoff,optPwm1Cutoff);
		new LabelBindingOption(lblPwm1NormalCutoff,optPwm1NormalCutoff);
		new ComboBindingOption(cmbPwm1NormalCutoff,optPwm1NormalCutoff);
		new LabelBindingOption(lblPwm1CounterCutoff,optPwm1CounterCutoff);
		new ComboBindingOption(cmbPwm1CounterCutoff,optPwm1CounterCutoff);
		new LabelBindingOption(lblPwm2NormalCutoff,optPwm2NormalCutoff);
		new ComboBindingOption(cmbPwm2NormalCutoff,optPwm2NormalCutoff);
		new LabelBindingOption(lblPwm2CounterCutoff,optPwm2CounterCutoff);
		new ComboBindingOption(cmbPwm2CounterCutoff,optPwm2CounterCutoff);
		new LabelBindingOption(lblPwm3NormalCutoff,optPwm3NormalCutoff);
		new ComboBindingOption(cmbPwm3NormalCutoff,optPwm3NormalCutoff);
		new LabelBindingOption(lblPwm3CounterCutoff,optPwm3CounterCutoff);
		new ComboBindingOption(cmbPwm3CounterCutoff,optPwm3CounterCutoff);
		
		// Each interrupt check box binds to the "enable" item of its option; every interrupt and
		// priority option must be non-null.
		new CheckButtonBindingItem(btnGRA0Int,optInterruptA0.getItem("enable"));
		new CheckButtonBindingItem(btnGRA1Int,optInterruptA1.getItem("enable"));
		new CheckButtonBindingItem(btnGRB0Int,optInterruptB0.getItem("enable"));
		new CheckButtonBindingItem(btnGRB1Int,optInterruptB1.getItem("enable"));
		new CheckButtonBindingItem(btnUnderInt,optInterruptOverflow.getItem("enable"));
		// Priority combos had no items in the constructor, so their entries come from this binding
		// alone.
		new LabelBindingOption(lblPriority0,optPriority0);
		new ComboBindingOption(cmbPriority0,optPriority0);
		new LabelBindingOption(lblPriority1,optPriority1);
		new ComboBindingOption(cmbPriority1,optPriority1);

	}
	
	/**
	 * Empty: the option fields are not cleared here.
	 */
	protected void deinitializeOption() {
	}

	/**
	 * Empty: the binding objects made in initializeUI are not released here.
	 */
	protected void deinitializeUI() {
	}
}

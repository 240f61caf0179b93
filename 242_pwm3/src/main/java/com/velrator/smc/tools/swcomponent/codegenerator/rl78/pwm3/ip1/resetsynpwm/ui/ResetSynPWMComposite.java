/*
 * Builds an SWT settings page for a reset-synchronized PWM timer as seven titled groups stacked in
 * a one-column grid: clock, counter, PWM output, delay, output level, cutoff and interrupts. The
 * constructor only creates and lays out the widgets, giving labels fixed text and filling most
 * read-only combos with one preselected entry. initializeOption then looks up one IOption per
 * setting by string key from the allocatable's IAllocatableOptionSource and stores each in a
 * private field. initializeUI reads those fields, so it must run after initializeOption. It ties
 * each widget to its option through binding objects and disposes the widgets of settings whose
 * option lookup returned null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.MessagesIP1;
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
 * Keeps every widget in a protected field so subclasses can reach it. Keeps every option in a
 * private field, which is the only state shared between initializeOption and initializeUI.
 */
public class ResetSynPWMComposite extends AbstractComposite {	
	
	/**
	 * Clock group widgets. The first row of the three-column grid holds the name label, the source
	 * combo and the actual-value label. The second row holds the edge label and the edge combo,
	 * which spans two columns to close the row.
	 */
	protected Group grpClockSetting;
	protected Label lblClockSource;
	protected Combo cmbClockSource;	
	protected Label lblActualValue;
	protected Label lblEdge;
	protected Combo cmbEdge;	
	
	/**
	 * Counter group: one label plus a combo that spans the remaining two of its three columns.
	 */
	protected Group grpCountsetting;
	protected Label lblCounter0;
	protected Combo cmbCounter0;
	
	/**
	 * PWM output group, four cells per row. The period row holds the label, the value text, the
	 * unit combo and the actual-value label.
	 */
	protected Group grpPWMOutputsetting;
	protected Label lblPWM;
	protected Text txtPWM;
	protected Combo cmbunit;
	protected Label lblPWMActualValue;
	
	/**
	 * Each of the three duty rows repeats the period row's shape, with a percent label in place of
	 * the unit combo. This way every row fills exactly four cells.
	 */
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
	 * Slow-mode checks and their warning labels sit in the two-column output-level group.
	 * initializeUI disposes each of them when its option is absent.
	 */
	protected Button chkSlowMode;
	protected Button chkSlowMode0;
	protected Button chkSlowMode1;
	protected Label lblSlowWarningC0;
	protected Label lblSlowWarningD1;
	
	/**
	 * Delay group rows put the normal-phase label and combo in the first two of four columns, and
	 * the counter-phase label and combo in the last two.
	 */
	protected Group grpDelaysetting;
	
	protected Label lblPwm1Normal;
	protected Combo cmbPwm1Normal;
	
	protected Label lblPwm1Counter;
	protected Combo cmbPwm1Counter;
	
	protected Label lblPwm2Normal;
	protected Combo cmbPwm2Normal;
	
	protected Label lblPwm2Counter;
	protected Combo cmbPwm2Counter;
	
	protected Label lblPwm3Normal;
	protected Combo cmbPwm3Normal;
	
	protected Label lblPwm3Counter;
	protected Combo cmbPwm3Counter;
	
	/**
	 * Output-level group: the enable check on a row of its own, then label and combo pairs in two
	 * columns.
	 */
	protected Group grpOutputLevelsetting;
	protected Button chkInitialLevel;	
	protected Label lblInitialLevel;
	protected Combo cmbInitialLevel;
	
	protected Label lblNormalLevel;
	protected Combo cmbNormalLevel;
	
	protected Label lblCounterLevel;
	protected Combo cmbCounterLevel;
	
	/**
	 * Cutoff group: INTP0 and ELC check rows with their message labels, then the period cutoff
	 * combo and the per-phase cutoff pairs.
	 */
	protected Group grpCutoffsetting;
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
	
	/**
	 * Interrupt group: five compare or underflow checks and two priority label and combo pairs,
	 * laid out in two columns.
	 */
	protected Group grpInterruptSetting;
	protected Button btnGRA0Int;
	protected Button btnGRA1Int;
	protected Button btnGRB0Int;
	protected Button btnGRB1Int;
	protected Button btnUnderInt;
	protected Label lblPriority0;
	protected Combo cmbPriority0;
	protected Label lblPriority1;
	protected Combo cmbPriority1;
	
	/**
	 * Option handles filled by initializeOption from string keys. initializeUI null-checks only
	 * the clock-edge, slow-mode, delay and INTP0/ELC cutoff fields. It calls getItem directly on
	 * several others, so those must be present.
	 */
	private IOption optClockSource;
	private IOption optClockEdge;
	private IOption optCounter0Operation;
	
	private IOption optPwmPeriod;
	private IOption optPwmPeriodUnit;
	
	private IOption optPwmOutput1;
	private IOption optPwmOutput2;
	private IOption optPwmOutput3;
	
	
	private IOption optSlowMode;
	private IOption optSlowMode0;
	private IOption optSlowMode1;
	
	private IOption optPwm1Normal;
	private IOption optPwm1Counter;
	private IOption optPwm2Normal;
	private IOption optPwm2Counter;
	private IOption optPwm3Normal;
	private IOption optPwm3Counter;
	
	private IOption optInitialLevelEnable;
	private IOption optInitialLevel;
	private IOption optNormalLevel;
	private IOption optCounterLevel;
	private IOption optIntp0Cutoff;
	private IOption optElc0Cutoff;
	private IOption optPwm1Cutoff;
	
	private IOption optPwm1NormalCutoff;
	private IOption optPwm1CounterCutoff;
	private IOption optPwm2NormalCutoff;
	private IOption optPwm2CounterCutoff;
	private IOption optPwm3NormalCutoff;
	private IOption optPwm3CounterCutoff;
	
	
	private IOption optInterruptA0;
	private IOption optInterruptA1;
	private IOption optInterruptB0;
	private IOption optInterruptB1;
	private IOption optInterruptOverflow;
	private IOption optPriority0;
	private IOption optPriority1;
	
	/**
	 * Pixel widths measured once in the constructor from the rendered width of MessagesIP1.Width.
	 * They are reused as widthHint on first-column labels and on combos, so those columns get the
	 * same width in every group even though each group has its own GridLayout.
	 */
	protected int firstColWidth;
	protected int comboItemWidth;

	
	/**
	 * Empty override: no option field is cleared here.
	 */
	@Override
	protected void deinitializeOption() {
		
	}
	
	/**
	 * Empty override. Widgets and the bindings made in initializeUI are left as they are; SWT
	 * disposes the child widgets together with this composite.
	 */
	@Override
	protected void deinitializeUI() {
		
	}
	
	/**
	 * Create the composite.
	 */
	public ResetSynPWMComposite(Composite parent, int style) {
		super(parent, style);
		
		// A temporary GC on the parent measures text in the parent's font. It must be disposed
		// right after, because a GC holds a native graphics resource.
		GC gc = new GC(parent);
		// Example: if MessagesIP1.Width renders 80 pixels wide, firstColWidth is 2*80-20 = 140 and
		// comboItemWidth is 80. For any text at least 20 pixels wide, the first column is no
		// narrower than the text itself.
		firstColWidth = 2 * gc.textExtent(MessagesIP1.Width).x - 20;
		comboItemWidth = gc.textExtent(MessagesIP1.Width).x;
		gc.dispose();
		
		// One column, so each group created below takes a full row and the groups stack in
		// creation order.
		setLayout(new GridLayout(1, false));
		
		// Left indent in pixels for the counter-phase column of the delay and cutoff groups. It
		// separates that column from the normal-phase pair.
		int horizontal = 50;
		
		grpClockSetting = new Group(this, SWT.NONE);
		grpClockSetting.setText(MessagesIP1.GrpClockSetting);
		grpClockSetting.setLayout(new GridLayout(3, false));
		// Each group fills the width but not the height, so it is only as tall as its content.
		grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		
		{
			// The text and items set in this constructor are the initial display. initializeUI
			// attaches option bindings to these same widget instances, so they must exist before
			// it runs.
			lblClockSource = new Label(grpClockSetting, SWT.NONE);
			GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
					1);
			gdlblClockSource.widthHint = firstColWidth;
			lblClockSource.setText("Clock source");
			lblClockSource.setLayoutData(gdlblClockSource);
			
			cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
			GridData gd_cmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
					1);
			gd_cmbClockSource.widthHint = comboItemWidth;
			cmbClockSource.setLayoutData(gd_cmbClockSource);
			// The single entry is selected so the read-only combo shows a value before any binding
			// is attached.
			cmbClockSource.setItems(new String[] { "fTRD"});
			cmbClockSource.select(0);
			
			lblActualValue = new Label(grpClockSetting, SWT.NONE);
			GridData gdlblActual = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblActual.horizontalIndent = 15;
			// The actual-value label takes the third column. Its 15-pixel indent and 420-pixel
			// hint keep it clear of the combo and leave room for the frequency text.
			gdlblActual.widthHint = 420;
			lblActualValue.setLayoutData(gdlblActual);
			lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			lblActualValue.setText(MessagesIP1.ClockFrequency);
		
		
		
			// Second clock row. lblEdge has no layout data, so the grid gives it one default cell.
			lblEdge = new Label(grpClockSetting, SWT.NONE);
			lblEdge.setText("External clock edge select");
			// Starts disabled. If optClockEdge is null, initializeUI disposes both edge widgets
			// and the group keeps only its first row.
			lblEdge.setEnabled(false);
			
			cmbEdge = new Combo(grpClockSetting, SWT.READ_ONLY);
			GridData gdcmbEdge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			gdcmbEdge.widthHint = comboItemWidth;
			cmbEdge.setLayoutData(gdcmbEdge);
			cmbEdge.setItems(new String[] { "Falling edge" });
			cmbEdge.select(0);				
		}
		
		grpCountsetting = new Group(this, SWT.NONE);
		grpCountsetting.setText(MessagesIP1.GrpCounter);
		grpCountsetting.setLayout(new GridLayout(3, false));
		grpCountsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		//Counter0 operation
		{
			lblCounter0 = new Label(grpCountsetting, SWT.NONE);
			GridData gdlblCounter0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblCounter0.widthHint = firstColWidth;
			lblCounter0.setText("TRD0 counter operation");
			lblCounter0.setLayoutData(gdlblCounter0);
			
			cmbCounter0 = new Combo(grpCountsetting, SWT.READ_ONLY);
			GridData gdcmbCounter0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			// Integer arithmetic: with comboItemWidth 80 the hint is 80*5/3 = 133 pixels. That
			// makes it wider than the other combos to fit the longer entry.
			gdcmbCounter0.widthHint = comboItemWidth*5/3;
			cmbCounter0.setLayoutData(gdcmbCounter0);
			cmbCounter0.setItems(new String[] { "Count continues at TRDGRA0 compare match" });
			cmbCounter0.select(0);
		}
		
		
		grpPWMOutputsetting = new Group(this, SWT.NONE);
		grpPWMOutputsetting.setText(MessagesIP1.GrpPwmSetting);
		// Four columns: name, value text, unit or percent, and actual value.
		grpPWMOutputsetting.setLayout(new GridLayout(4, false));
		grpPWMOutputsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		
		
		{			
			lblPWM = new Label(grpPWMOutputsetting, SWT.NONE);
			GridData gdlblPWM = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblPWM.widthHint = firstColWidth;
			lblPWM.setText("PWM period");
			lblPWM.setLayoutData(gdlblPWM);
			
			txtPWM = new Text(grpPWMOutputsetting, SWT.BORDER);
			GridData gdtxtPWM = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdtxtPWM.widthHint = 100;
			txtPWM.setLayoutData(gdtxtPWM);
			// Initial content of the period field before TextBindingItem is attached in
			// initializeUI.
			txtPWM.setText("100");
			
			cmbunit = new Combo(grpPWMOutputsetting, SWT.READ_ONLY);
			GridData gdcmbunit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// The 50-pixel hint and 20-pixel indent are matched by the percent labels of the duty
			// rows, so the third column lines up.
			gdcmbunit.widthHint = 50;
			gdcmbunit.horizontalIndent = 20;
			cmbunit.setLayoutData(gdcmbunit);
			cmbunit.setItems(new String[] { "us" });
			cmbunit.select(0);
			
			lblPWMActualValue = new Label(grpPWMOutputsetting,SWT.NONE);
			GridData gdlblPWMActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false,
					1, 1);
			gdlblPWMActualValue.horizontalIndent = 20;
			gdlblPWMActualValue.widthHint = 220;
			// The fourth column shows the computed actual value. The same 220-pixel hint and
			// 20-pixel indent are repeated on each duty row.
			lblPWMActualValue.setLayoutData(gdlblPWMActualValue);
			lblPWMActualValue.setText(MessagesIP1.ActualValue);
		}
		
		
		
		{
			
			// These labels have no layout data. A grid column is as wide as its widest cell, so
			// they share the width set by the period row's firstColWidth hint unless their own
			// text is longer.
			lblWidthPwm1 = new Label(grpPWMOutputsetting, SWT.NONE);
			lblWidthPwm1.setText("active level width of normal-phase(pwm1 output)");
			
			txtPWM1 = new Text(grpPWMOutputsetting, SWT.BORDER);
			GridData gdtxtPWM1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdtxtPWM1.widthHint = 100;
			txtPWM1.setLayoutData(gdtxtPWM1);
			txtPWM1.setText("100");			
			
			// Third cell of the row, taking the place of the period row's unit combo.
			lblPercentPwm1 = new Label(grpPWMOutputsetting, SWT.NONE);
			GridData gdlblPercentPwm1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
					1);
			gdlblPercentPwm1.widthHint = 50;
			gdlblPercentPwm1.horizontalIndent = 20;
			lblPercentPwm1.setText("(%)");
			lblPercentPwm1.setLayoutData(gdlblPercentPwm1);
			
			// Fourth cell, bound in initializeUI to the same "input" item as the text field beside
			// it.
			lblPWM1ActualValue = new Label(grpPWMOutputsetting, SWT.NONE);
			GridData gdlblPWM1ActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false,
					1, 1);
			gdlblPWM1ActualValue.horizontalIndent = 20;
			gdlblPWM1ActualValue.widthHint = 220;
			lblPWM1ActualValue.setLayoutData(gdlblPWM1ActualValue);
			lblPWM1ActualValue.setText(MessagesIP1.ActualValue);
		}
		
		{
			
			// Second duty row, same four-cell pattern as the first.
			lblWidthPwm2 = new Label(grpPWMOutputsetting, SWT.NONE);
			lblWidthPwm2.setText("active level width of normal-phase(pwm1 output)");
			
			txtPWM2 = new Text(grpPWMOutputsetting, SWT.BORDER);
			GridData gdtxtPWM2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdtxtPWM2.widthHint = 100;
			txtPWM2.setLayoutData(gdtxtPWM2);
			txtPWM2.setText("100");			
			
			lblPercentPwm2 = new Label(grpPWMOutputsetting, SWT.NONE);
			GridData gdlblPercentPwm2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
					1);
			gdlblPercentPwm2.widthHint = 50;
			gdlblPercentPwm2.horizontalIndent = 20;
			lblPercentPwm2.setText("(%)");
			lblPercentPwm2.setLayoutData(gdlblPercentPwm2);
			
			lblPWM2ActualValue = new Label(grpPWMOutputsetting, SWT.NONE);
			GridData gdlblPWM2ActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false,
					1, 1);
			gdlblPWM2ActualValue.horizontalIndent = 20;
			gdlblPWM2ActualValue.widthHint = 220;
			lblPWM2ActualValue.setLayoutData(gdlblPWM2ActualValue);
			lblPWM2ActualValue.setText(MessagesIP1.ActualValue);
		}
		
		{
			
			// Third duty row, same four-cell pattern. Its text field gets no initial content here.
			lblWidthPwm3 = new Label(grpPWMOutputsetting, SWT.NONE);
			lblWidthPwm3.setText("active level width of normal-phase(pwm1 output)");
			
			txtPWM3 = new Text(grpPWMOutputsetting, SWT.BORDER);
			GridData gdtxtPWM3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdtxtPWM3.widthHint = 100;
			txtPWM3.setLayoutData(gdtxtPWM3);		
			
			lblPercentPwm3 = new Label(grpPWMOutputsetting, SWT.NONE);
			GridData gdlblPercentPwm3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
					1);
			gdlblPercentPwm3.widthHint = 50;
			gdlblPercentPwm3.horizontalIndent = 20;
			lblPercentPwm3.setText("(%)");
			lblPercentPwm3.setLayoutData(gdlblPercentPwm3);
			
			lblPWM3ActualValue = new Label(grpPWMOutputsetting, SWT.NONE);
			GridData gdlblPWM3ActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false,
					1, 1);
			gdlblPWM3ActualValue.horizontalIndent = 20;
			gdlblPWM3ActualValue.widthHint = 220;
			lblPWM3ActualValue.setLayoutData(gdlblPWM3ActualValue);
			lblPWM3ActualValue.setText(MessagesIP1.ActualValue);
		}
		
		
		
		grpDelaysetting = new Group(this, SWT.NONE);
		grpDelaysetting.setText(MessagesIP1.GrpDelaySetting);
		// Four columns hold two label and combo pairs per row, one per phase.
		grpDelaysetting.setLayout(new GridLayout(4, false));
		grpDelaysetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		
		//Pwm1 Delay Setting
		{
			lblPwm1Normal = new Label(grpDelaysetting, SWT.NONE);
			GridData gdlblPwm1Normal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblPwm1Normal.widthHint = firstColWidth;
			lblPwm1Normal.setText("PWm normal-phase output delay time");
			lblPwm1Normal.setLayoutData(gdlblPwm1Normal);
			
			cmbPwm1Normal = new Combo(grpDelaysetting, SWT.READ_ONLY);
			GridData gdcmbPwm1Normal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPwm1Normal.widthHint = comboItemWidth;
			cmbPwm1Normal.setLayoutData(gdcmbPwm1Normal);
			cmbPwm1Normal.setItems(new String[] { "no delay" });
			cmbPwm1Normal.select(0);
			
			lblPwm1Counter = new Label(grpDelaysetting, SWT.NONE);
			GridData gdlblPwm1Counter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// The first row's counter label sets the third column's hint. With firstColWidth 140
			// it is 140*4/5 = 112 pixels, plus the 50-pixel indent.
			gdlblPwm1Counter.widthHint = firstColWidth* 4/ 5;
			gdlblPwm1Counter.horizontalIndent = horizontal;
			lblPwm1Counter.setText("PWm counter-phase output delay time");
			lblPwm1Counter.setLayoutData(gdlblPwm1Counter);
			
			cmbPwm1Counter = new Combo(grpDelaysetting, SWT.READ_ONLY);
			GridData gdcmbPwm1Counter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPwm1Counter.widthHint = comboItemWidth;
			cmbPwm1Counter.setLayoutData(gdcmbPwm1Counter);
			cmbPwm1Counter.setItems(new String[] { "no delay" });
			cmbPwm1Counter.select(0);
		}

		//Pwm2 Delay Setting
		{
			// The second and third rows rely on the first row's hints for their label columns.
			// Their counter labels repeat the indent so the third column stays aligned.
			lblPwm2Normal = new Label(grpDelaysetting, SWT.NONE);
			lblPwm2Normal.setText("PWm normal-phase output delay time");
			
			cmbPwm2Normal = new Combo(grpDelaysetting, SWT.READ_ONLY);
			GridData gdcmbPwm2Normal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPwm2Normal.widthHint = comboItemWidth;
			cmbPwm2Normal.setLayoutData(gdcmbPwm2Normal);
			cmbPwm2Normal.setItems(new String[] { "no delay" });
			cmbPwm2Normal.select(0);
			
			lblPwm2Counter = new Label(grpDelaysetting, SWT.NONE);
			GridData gdlblPwm2Counter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
					1);
			gdlblPwm2Counter.horizontalIndent = horizontal;
			lblPwm2Counter.setLayoutData(gdlblPwm2Counter);
			lblPwm2Counter.setText("PWm counter-phase output delay time");
			
			cmbPwm2Counter = new Combo(grpDelaysetting, SWT.READ_ONLY);
			GridData gdcmbPwm2Counter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPwm2Counter.widthHint = comboItemWidth;
			cmbPwm2Counter.setLayoutData(gdcmbPwm2Counter);
			cmbPwm2Counter.setItems(new String[] { "no delay" });
			cmbPwm2Counter.select(0);
		}

		//Pwm3 Delay Setting
		{
			lblPwm3Normal = new Label(grpDelaysetting, SWT.NONE);
			lblPwm3Normal.setText("PWm normal-phase output delay time");
			
			cmbPwm3Normal = new Combo(grpDelaysetting, SWT.READ_ONLY);
			GridData gdcmbPwm3Normal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPwm3Normal.widthHint = comboItemWidth;
			cmbPwm3Normal.setLayoutData(gdcmbPwm3Normal);
			cmbPwm3Normal.setItems(new String[] { "no delay" });
			cmbPwm3Normal.select(0);
			
			lblPwm3Counter = new Label(grpDelaysetting, SWT.NONE);
			GridData gdlblPwm3Counter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
					1);
			gdlblPwm3Counter.horizontalIndent = horizontal;
			lblPwm3Counter.setLayoutData(gdlblPwm3Counter);
			lblPwm3Counter.setText("PWm counter-phase output delay time");
			
			cmbPwm3Counter = new Combo(grpDelaysetting, SWT.READ_ONLY);
			GridData gdcmbPwm3Counter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPwm3Counter.widthHint = comboItemWidth;
			cmbPwm3Counter.setLayoutData(gdcmbPwm3Counter);
			cmbPwm3Counter.setItems(new String[] { "no delay" });
			cmbPwm3Counter.select(0);
		}
		

		grpOutputLevelsetting = new Group(this, SWT.NONE);
		grpOutputLevelsetting.setText(MessagesIP1.GrpOutputSetting);
		// Two columns: a label or check in the first, a combo or warning label in the second.
		grpOutputLevelsetting.setLayout(new GridLayout(2, false));
		grpOutputLevelsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		
		{
			chkInitialLevel = new Button(grpOutputLevelsetting, SWT.CHECK);
			// The check spans both columns, so it takes a row of its own.
			chkInitialLevel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1 ));
			chkInitialLevel.setText("Enable TRDIOC0 pin output");
		
			
			lblInitialLevel = new Label(grpOutputLevelsetting, SWT.NONE);
			GridData gdlblInitialLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// This hint sizes the first column for every later row of this group, including the
			// slow-mode rows.
			gdlblInitialLevel.widthHint = firstColWidth;
			lblInitialLevel.setLayoutData(gdlblInitialLevel);
			lblInitialLevel.setText("TRDIOC0 pin initial output level");
			
			cmbInitialLevel = new Combo(grpOutputLevelsetting, SWT.READ_ONLY);
			GridData gdcmbInitialLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbInitialLevel.widthHint = comboItemWidth*5/3;
			cmbInitialLevel.setLayoutData(gdcmbInitialLevel);
			cmbInitialLevel.setItems(new String[] { "Low" });
			cmbInitialLevel.select(0);
		}
		
		{
			// Normal-level and counter-level rows: label in column one, combo in column two, each
			// combo 5/3 of comboItemWidth wide.
			lblNormalLevel = new Label(grpOutputLevelsetting, SWT.NONE);
			lblNormalLevel.setText("PWm counter-phase output delay time");
			
			cmbNormalLevel = new Combo(grpOutputLevelsetting, SWT.READ_ONLY);
			GridData gdcmbNormalLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbNormalLevel.widthHint = comboItemWidth*5/3;
			cmbNormalLevel.setLayoutData(gdcmbNormalLevel);
			cmbNormalLevel.setItems(new String[] { "initial output low, active level high" });
			cmbNormalLevel.select(0);
			
			lblCounterLevel = new Label(grpOutputLevelsetting, SWT.NONE);
			lblCounterLevel.setText("Counter-phase output level");
			
			cmbCounterLevel = new Combo(grpOutputLevelsetting, SWT.READ_ONLY);
			GridData gdcmbCounterLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbCounterLevel.widthHint = comboItemWidth*5/3;
			cmbCounterLevel.setLayoutData(gdcmbCounterLevel);
			cmbCounterLevel.setItems(new String[] { "no delay" });
			cmbCounterLevel.select(0);
		
		}
		
		{
			
			// The TRDIOC0 check shares a row with its warning label, and the TRDIOD0 check spans
			// both columns. The TRDIOD1 check pairs with the second warning label. initializeUI
			// disposes a check together with its warning label, which removes a whole row and
			// keeps later rows aligned.
			chkSlowMode = new Button(grpOutputLevelsetting, SWT.CHECK);
			chkSlowMode.setText("TRDIOC0 pin slow mode");
			
			lblSlowWarningC0 = new Label(grpOutputLevelsetting, SWT.NONE);
			lblSlowWarningC0.setText(MessagesIP1.SlowModeWarning);
			
			
			chkSlowMode0 = new Button(grpOutputLevelsetting, SWT.CHECK);
			chkSlowMode0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1 ));
			chkSlowMode0.setText("TRDIOD0 pin slow mode");
		
			
			chkSlowMode1 = new Button(grpOutputLevelsetting, SWT.CHECK);
			chkSlowMode1.setText("TRDIOD1 pin slow mode");
		
			
			lblSlowWarningD1 = new Label(grpOutputLevelsetting, SWT.NONE);
			lblSlowWarningD1.setText(MessagesIP1.SlowModeWarning);
			
		}
		
		grpCutoffsetting = new Group(this, SWT.NONE);
		grpCutoffsetting.setText(MessagesIP1.GrpCutoff);
		// Four columns, matching the delay group's label, combo, label, combo layout for the
		// per-phase cutoff rows.
		grpCutoffsetting.setLayout(new GridLayout(4, false));
		grpCutoffsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		
		{
			
			// In the first row the check is followed by a message label spanning three columns. On
			// the next row the OPA label spans all four. initializeUI disposes all three together
			// when the INTP0 option is missing, removing two whole rows.
			chkCutoffIntp0 = new Button(grpCutoffsetting, SWT.CHECK);
			chkCutoffIntp0.setText("enable force cutoff intp0");
			
			lblIntp0 = new Label(grpCutoffsetting, SWT.NONE);
			lblIntp0.setText(MessagesIP1.INTMessage);
			lblIntp0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1 ));
			
			lblOpaIntp0 = new Label(grpCutoffsetting, SWT.NONE);
			lblOpaIntp0.setText(MessagesIP1.OPAIntp0);
			lblOpaIntp0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1 ));
			
			
			// The ELC rows follow the same two-row pattern as the INTP0 rows.
			chkCutoffElc = new Button(grpCutoffsetting, SWT.CHECK);
			chkCutoffElc.setText("enable force cutoff ELC");
			
			lblElc = new Label(grpCutoffsetting, SWT.NONE);
			lblElc.setText(MessagesIP1.ELCMessage);
			lblElc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1 ));
			
			lblOpaElc = new Label(grpCutoffsetting, SWT.NONE);
			lblOpaElc.setText(MessagesIP1.OPAElc);
			lblOpaElc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1 ));
			
			
			// The period cutoff label is followed by a combo spanning the remaining three columns,
			// which closes its row.
			lblPwmCutoff = new Label(grpCutoffsetting, SWT.NONE);
			GridData gdlblPwmCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblPwmCutoff.widthHint = firstColWidth;
			lblPwmCutoff.setText("PWm period output");
			lblPwmCutoff.setLayoutData(gdlblPwmCutoff);
			
			cmbPwmCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
			GridData gdcmbPwmCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
			gdcmbPwmCutoff.widthHint = comboItemWidth;
			cmbPwmCutoff.setLayoutData(gdcmbPwmCutoff);
			cmbPwmCutoff.setItems(new String[] { "no delay" });
			cmbPwmCutoff.select(0);
		
		}
		
		{
			// Each per-phase cutoff row fills four cells: normal-phase label and combo, then
			// counter-phase label and combo.
			lblPwm1NormalCutoff = new Label(grpCutoffsetting, SWT.NONE);
			GridData gdlblPwm1NormalCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblPwm1NormalCutoff.widthHint = firstColWidth;
			lblPwm1NormalCutoff.setText("PWm normal-phase output delay time");
			lblPwm1NormalCutoff.setLayoutData(gdlblPwm1NormalCutoff);
			
			cmbPwm1NormalCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
			GridData gdcmbPwm1NormalCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPwm1NormalCutoff.widthHint = comboItemWidth;
			cmbPwm1NormalCutoff.setLayoutData(gdcmbPwm1NormalCutoff);
			cmbPwm1NormalCutoff.setItems(new String[] { "no delay" });
			cmbPwm1NormalCutoff.select(0);
			
			lblPwm1CounterCutoff = new Label(grpCutoffsetting, SWT.NONE);
			GridData gdlblPwm1CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblPwm1CounterCutoff.horizontalIndent = horizontal;
			lblPwm1CounterCutoff.setText("PWm counter-phase output delay time");
			lblPwm1CounterCutoff.setLayoutData(gdlblPwm1CounterCutoff);
			
			cmbPwm1CounterCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
			GridData gdcmbPwm1CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// Unlike the delay group, the counter-phase combo here also carries the 50-pixel
			// indent, as do the next two rows.
			gdcmbPwm1CounterCutoff.horizontalIndent = horizontal;
			gdcmbPwm1CounterCutoff.widthHint = comboItemWidth;
			cmbPwm1CounterCutoff.setLayoutData(gdcmbPwm1CounterCutoff);
			cmbPwm1CounterCutoff.setItems(new String[] { "no delay" });
			cmbPwm1CounterCutoff.select(0);
		}
		
		//PWM2 Cutoff Setting
		{
			
			// Second cutoff row. The label has no layout data and takes the first column's width
			// from the row above.
			lblPwm2NormalCutoff = new Label(grpCutoffsetting, SWT.NONE);
			lblPwm2NormalCutoff.setText("PWm normal-phase output delay time");
			
			cmbPwm2NormalCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
			GridData gdcmbPwm2NormalCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPwm2NormalCutoff.widthHint = comboItemWidth;
			cmbPwm2NormalCutoff.setLayoutData(gdcmbPwm2NormalCutoff);
			cmbPwm2NormalCutoff.setItems(new String[] { "no delay" });
			cmbPwm2NormalCutoff.select(0);
			
			lblPwm2CounterCutoff = new Label(grpCutoffsetting, SWT.NONE);
			GridData gdlblPwm2CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
					1);
			gdlblPwm2CounterCutoff.horizontalIndent = horizontal;
			lblPwm2CounterCutoff.setText("PWm counter-phase output delay time");
			lblPwm2CounterCutoff.setLayoutData(gdlblPwm2CounterCutoff);
			
			cmbPwm2CounterCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
			GridData gdcmbPwm2CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPwm2CounterCutoff.widthHint = comboItemWidth;
			gdcmbPwm2CounterCutoff.horizontalIndent = horizontal;
			cmbPwm2CounterCutoff.setLayoutData(gdcmbPwm2CounterCutoff);
			cmbPwm2CounterCutoff.setItems(new String[] { "no delay" });
			cmbPwm2CounterCutoff.select(0);
		}
		
		//PWM3 Cutoff Setting
		{
			
			// Third cutoff row, same four-cell pattern.
			lblPwm3NormalCutoff = new Label(grpCutoffsetting, SWT.NONE);
			lblPwm3NormalCutoff.setText("PWm normal-phase output delay time");
			
			
			cmbPwm3NormalCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
			GridData gdcmbPwm3NormalCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPwm3NormalCutoff.widthHint = comboItemWidth;
			cmbPwm3NormalCutoff.setLayoutData(gdcmbPwm3NormalCutoff);
			cmbPwm3NormalCutoff.setItems(new String[] { "no delay" });
			cmbPwm3NormalCutoff.select(0);
			
			lblPwm3CounterCutoff = new Label(grpCutoffsetting, SWT.NONE);
			GridData gdlblPwm3CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
					1);
			gdlblPwm3CounterCutoff.horizontalIndent = horizontal;
			lblPwm3CounterCutoff.setText("PWm counter-phase output delay time");
			lblPwm3CounterCutoff.setLayoutData(gdlblPwm3CounterCutoff);
			

			cmbPwm3CounterCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
			GridData gdcmbPwm3CounterCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPwm3CounterCutoff.widthHint = comboItemWidth;
			gdcmbPwm3CounterCutoff.horizontalIndent = horizontal;
			cmbPwm3CounterCutoff.setLayoutData(gdcmbPwm3CounterCutoff);
			cmbPwm3CounterCutoff.setItems(new String[] { "no delay" });
			cmbPwm3CounterCutoff.select(0);
			
		}
		
		// Group Interrupt Setting
		grpInterruptSetting = new Group(this, style);
		// The group fills its cell in both directions but grabs no extra space. It is built with
		// the constructor's style argument, while the other groups use SWT.NONE.
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.GrpInterrupt);
		// Two columns, so the checks pair up as GRA0 and GRB0, then GRA1 and GRB1, then underflow
		// and a blank cell.
		grpInterruptSetting.setLayout(new GridLayout(2,false));

		// GRA0 Interrupt
		{
			btnGRA0Int = new Button(grpInterruptSetting, SWT.CHECK);
			GridData gdbtnGRA0Int = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// The hint on this first check sets the first column's width for all rows of the
			// interrupt grid.
			gdbtnGRA0Int.widthHint = firstColWidth;
			btnGRA0Int.setText("Enable TRDGRA#n compare match interrupt");
			btnGRA0Int.setLayoutData(gdbtnGRA0Int);
		}

		// GRB0 Interrupt
		{
			btnGRB0Int = new Button(grpInterruptSetting, SWT.CHECK);
			btnGRB0Int.setText("Enable TRDGRB#n compare match interrupt");
		}
		
		// GRA1 Interrupt
		{
			btnGRA1Int = new Button(grpInterruptSetting, SWT.CHECK);
			btnGRA1Int.setText("Enable TRDGRA#n compare match interrupt");
		}

		// GRB1 Interrupt
		{
			btnGRB1Int = new Button(grpInterruptSetting, SWT.CHECK);
			btnGRB1Int.setText("Enable TRDGRB#n compare match interrupt");
		}

		// Underflow Interrupt
		{
			btnUnderInt = new Button(grpInterruptSetting, SWT.CHECK);
			btnUnderInt.setText("Enable TRD#n underflow interrupt");
		}

		// Blank place
		new Label(grpInterruptSetting, SWT.NONE);

		// Priority 0
		{
			// The blank label created just above fills the second cell of the underflow row, so
			// this priority label starts a new row.
			lblPriority0 = new Label(grpInterruptSetting, SWT.NONE);
			lblPriority0.setText("Priority");
			
			// No items are set here, unlike the other combos; the combo is left for
			// ComboBindingOption in initializeUI.
			cmbPriority0 = new Combo(grpInterruptSetting, SWT.READ_ONLY);
			// The combo grabs spare horizontal space, so the second column widens when the group
			// is wider than its content.
			GridData gdcmbPriority0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
					1);
			gdcmbPriority0.widthHint = comboItemWidth;
			cmbPriority0.setLayoutData(gdcmbPriority0);
		}

		// Priority 1
		{
			lblPriority1 = new Label(grpInterruptSetting, SWT.NONE);
			lblPriority1.setText("Priority");
			
			cmbPriority1 = new Combo(grpInterruptSetting, SWT.READ_ONLY);
			GridData gdcmbPriority1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
					1);
			gdcmbPriority1.widthHint = comboItemWidth;
			cmbPriority1.setLayoutData(gdcmbPriority1);
		}		
		
	}
	
	@Override
	protected void initializeOption() {
		
		// The adapter result is used without a check, so the allocatable must adapt to
		// IAllocatableOptionSource.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Clock
		optClockSource = optionSource.getOption("clockSource");		
		// Each lookup is stored without a check. Whether a key may be missing is decided in
		// initializeUI, which null-checks only some of these fields.
		optClockEdge = optionSource.getOption("clockEdge");
		optCounter0Operation = optionSource.getOption("count0Operation");
		
		// Pwm Output
		optPwmPeriod = optionSource
				.getOption("PWMperiod");
		
		// The unit option is bound to the unit combo next to the period text.
		optPwmPeriodUnit = optionSource
				.getOption("pwmPeriodUnit");
		
		// Each duty option's "input" item is later cast to IDynamicItem and bound to its text
		// field.
		optPwmOutput1 = optionSource
				.getOption("pwmOutput1");
		
		optPwmOutput2 = optionSource
				.getOption("pwmOutput2");
		
		optPwmOutput3 = optionSource
				.getOption("pwmOutput3");
		
		
		// The slow-mode options may be null; initializeUI then disposes the matching check and
		// warning label.
		optSlowMode = optionSource.getOption("TRDIOC0psm");
		optSlowMode0 = optionSource.getOption("TRDIOD0psm");
		optSlowMode1 = optionSource.getOption("TRDIOD1psm");
		
		// Delay Setting
		optPwm1Normal = optionSource.getOption("pwm1Normal");		
		// All six delay options may be null. Each is checked separately, so a single label and
		// combo pair can be removed.
		optPwm1Counter = optionSource.getOption("pwm1Counter");
		optPwm2Normal = optionSource.getOption("pwm2Normal");
		optPwm2Counter = optionSource.getOption("pwm2Counter");		
		optPwm3Normal = optionSource.getOption("pwm3Normal");
		optPwm3Counter = optionSource.getOption("pwm3Counter");
		
		// Output Level Setting
		optInitialLevelEnable = optionSource.getOption("initialLevelEnable");
		// These output-level options are used without null checks in initializeUI.
		optInitialLevel = optionSource.getOption("initialLevel");
		optNormalLevel = optionSource.getOption("normalLevel");
		optCounterLevel = optionSource.getOption("counterLevel");
		
		// Cutoff Signal
		optIntp0Cutoff = optionSource.getOption("INTP0Cutoff");
		// Only the INTP0 and ELC cutoff options are null-checked later. The rest of this block
		// goes straight into bindings.
		optElc0Cutoff = optionSource.getOption("ELC0Cutoff");
		optPwm1Cutoff = optionSource.getOption("pwm1Cutoff");
		optPwm1NormalCutoff = optionSource.getOption("pwm1NormalCutoff");
		optPwm1CounterCutoff = optionSource.getOption("pwm1CounterCutoff");
		optPwm2NormalCutoff = optionSource.getOption("pwm2NormalCutoff");
		optPwm2CounterCutoff = optionSource.getOption("pwm2CounterCutoff");
		optPwm3NormalCutoff = optionSource.getOption("pwm3NormalCutoff");
		optPwm3CounterCutoff = optionSource.getOption("pwm3CounterCutoff");
		
		
		
		// Interrupt Setting
		optInterruptA0 = optionSource
				.getOption("interruptCompareA0");
		optInterruptA1 = optionSource
				.getOption("interruptCompareA1");
		optInterruptB0 = optionSource
				.getOption("interruptCompareB0");
		optInterruptB1 = optionSource
				.getOption("interruptCompareB1");
		// The underflow check is bound to the option stored under key interruptOverflow0.
		optInterruptOverflow = optionSource
				.getOption("interruptOverflow0");
		optPriority0 = optionSource.getOption("priority0");
		optPriority1 = optionSource
				.getOption("priority1");
	}
	
	/**
	 * Reads the option fields set by initializeOption and the widgets created by the constructor,
	 * so it must run after both. The binding objects made here are not stored in any field.
	 */
	@Override
	protected void initializeUI() {
				
		//Clock Source Setting
		new LabelTextBindingToOptionName(lblClockSource,optClockSource);
		// The name label, the combo and the actual-value label all take their content from the
		// same clock-source option.
		new ComboBindingOption(cmbClockSource,optClockSource);
		new LabelTextBindingToOptionActualValue(lblActualValue,optClockSource);
		// lblActualValue gets a second binding from the same option, keyed to its "input" item.
		new LabelInVisibleBindingToItemSelection(lblActualValue, optClockSource.getItem("input"));
		// With no edge option both edge widgets are disposed, and the clock group lays out only
		// its first row.
		if(optClockEdge == null) {
			lblEdge.dispose();
			cmbEdge.dispose();
		}
		else {
			new LabelBindingOption(lblEdge,optClockEdge);
			new ComboBindingOption(cmbEdge,optClockEdge);
		}
		
		// Counter0 Operation
		new LabelTextBindingToOptionName(lblCounter0,optCounter0Operation);
		new ComboBindingOption(cmbCounter0,optCounter0Operation);
		
		//PWM Option
		new LabelTextBindingToOptionName(lblPWM,optPwmPeriod);
		// The cast needs the period option's "input" item to be an IDynamicItem; any other item
		// type throws ClassCastException here.
		new TextBindingItem(txtPWM,(IDynamicItem)optPwmPeriod.getItem("input"));		
		new ComboBindingOption(cmbunit, optPwmPeriodUnit);
		// The actual-value label follows the same "input" item as the text field, so both show the
		// same setting.
		new LabelTextBindingToItemActualValue(lblPWMActualValue,optPwmPeriod.getItem("input"));
		
		new LabelTextBindingToOptionName(lblWidthPwm1,optPwmOutput1);
		// The duty rows use the same pattern as the period row: name label, text bound to the
		// "input" item, and an actual-value label on that item.
		new TextBindingItem(txtPWM1,(IDynamicItem)optPwmOutput1.getItem("input"));		
		new LabelTextBindingToItemActualValue(lblPWM1ActualValue,optPwmOutput1.getItem("input"));
		
		
		new LabelTextBindingToOptionName(lblWidthPwm2,optPwmOutput2);
		new TextBindingItem(txtPWM2,(IDynamicItem)optPwmOutput2.getItem("input"));
		new LabelTextBindingToItemActualValue(lblPWM2ActualValue,optPwmOutput2.getItem("input"));
		
		new LabelTextBindingToOptionName(lblWidthPwm3,optPwmOutput3);
		new TextBindingItem(txtPWM3,(IDynamicItem)optPwmOutput3.getItem("input"));
		new LabelTextBindingToItemActualValue(lblPWM3ActualValue,optPwmOutput3.getItem("input"));
		
		// Pin Slow Mode Setting
		
		//TRDIOC0
		if(optSlowMode != null) {
			// The check is bound to the option's "enable" item, while the warning label takes its
			// text from the option as a whole.
			new CheckButtonBindingItem(chkSlowMode,optSlowMode.getItem("enable"));			
			new LabelTextBindingToOptionActualValue(lblSlowWarningC0,optSlowMode);
		}else {
			// Disposing both widgets removes one full row of the two-column grid, so the rows
			// below keep their alignment.
			chkSlowMode.dispose();
			lblSlowWarningC0.dispose();
		}
		
		//TRDIOD0
		if(optSlowMode0 != null) {
			// The TRDIOD0 check has no warning label. Because it spans both columns, disposing it
			// alone still removes a full row.
			new CheckButtonBindingItem(chkSlowMode0,optSlowMode0.getItem("enable"));
		}else {
			chkSlowMode0.dispose();
		}
		
		//TRDIOD1
		if(optSlowMode1 != null) {
			new CheckButtonBindingItem(chkSlowMode1,optSlowMode1.getItem("enable"));			
			new LabelTextBindingToOptionActualValue(lblSlowWarningD1,optSlowMode1);
		}else {
			chkSlowMode1.dispose();
			lblSlowWarningD1.dispose();
		}
		
		// Delay Setting
		//Pwm1 Delay
		if(optPwm1Normal != null) {
			// When only one pair of a delay row is disposed, the grid shifts later widgets two
			// cells left, so the next pair fills the freed columns.
			new LabelTextBindingToOptionName(lblPwm1Normal,optPwm1Normal);
			new ComboBindingOption(cmbPwm1Normal,optPwm1Normal);
		}else {
			
			lblPwm1Normal.dispose();
			cmbPwm1Normal.dispose();
		}
		
		if(optPwm1Counter != null) {
			// Counter-phase delay pair of the first row, checked independently of the normal-phase
			// pair above.
			new LabelTextBindingToOptionName(lblPwm1Counter,optPwm1Counter);
			new ComboBindingOption(cmbPwm1Counter,optPwm1Counter);
		}else {
			
			lblPwm1Counter.dispose();
			cmbPwm1Counter.dispose();
		}				
			
		//Pwm2 Delay
		if(optPwm2Normal != null) {
			// Second delay row. Its pairs are checked and disposed the same way as the first
			// row's.
			new LabelTextBindingToOptionName(lblPwm2Normal,optPwm2Normal);
			new ComboBindingOption(cmbPwm2Normal,optPwm2Normal);
		}else {
			
			lblPwm2Normal.dispose();
			cmbPwm2Normal.dispose();
		}
		
		if(optPwm2Counter != null) {
			new LabelTextBindingToOptionName(lblPwm2Counter,optPwm2Counter);
			new ComboBindingOption(cmbPwm2Counter,optPwm2Counter);
		}else {
			
			lblPwm2Counter.dispose();
			cmbPwm2Counter.dispose();
		}
		

		//Pwm3 Delay
		if(optPwm3Normal != null) {
			// Third delay row, same per-pair null handling.
			new LabelTextBindingToOptionName(lblPwm3Normal,optPwm3Normal);
			new ComboBindingOption(cmbPwm3Normal,optPwm3Normal);
		}else {
			
			lblPwm3Normal.dispose();
			cmbPwm3Normal.dispose();
		}
		
		if(optPwm3Counter != null) {
			new LabelTextBindingToOptionName(lblPwm3Counter,optPwm3Counter);
			new ComboBindingOption(cmbPwm3Counter,optPwm3Counter);
		}else {
			
			lblPwm3Counter.dispose();
			cmbPwm3Counter.dispose();
		}
		
		//OutPut Level Setting
		new CheckButtonBindingItem(chkInitialLevel, optInitialLevelEnable
				.getItem("enable"));		
		// The enable check above calls getItem directly on optInitialLevelEnable, so that option
		// must exist. The level label and combo both bind to optInitialLevel.
		new LabelBindingOption(lblInitialLevel, optInitialLevel);
		new ComboBindingOption(cmbInitialLevel, optInitialLevel);
		
		// Normal-level and counter-level rows bind their label text to the option name and their
		// combos to the option.
		new LabelTextBindingToOptionName(lblNormalLevel,optNormalLevel);
		new ComboBindingOption(cmbNormalLevel,optNormalLevel);
		
		new LabelTextBindingToOptionName(lblCounterLevel,optCounterLevel);
		new ComboBindingOption(cmbCounterLevel,optCounterLevel);
				
		// Cutoff Setting
		//Cutoff Intp0 and Elc0
		if(optIntp0Cutoff == null) {
			
			// Disposing the check, its message label and the OPA label removes both rows this
			// option fills in the four-column cutoff grid.
			chkCutoffIntp0.dispose();
			lblIntp0.dispose();
			lblOpaIntp0.dispose();
			
		}else {
			new CheckButtonBindingItem(chkCutoffIntp0,optIntp0Cutoff.getItem("enable"));
			// lblIntp0 gets two bindings from the same option: one on its visibility, driven by
			// the enable item, and one on its text.
			new LabelVisibleBindingToItemSelection(lblIntp0, optIntp0Cutoff.getItem("enable"));
			new LabelTextBindingToOptionActualValue(lblIntp0,optIntp0Cutoff);
			new LabelTextBindingToOptionActualValue(lblOpaIntp0,optIntp0Cutoff);
		}
		
		if(optElc0Cutoff == null) {
			
			chkCutoffElc.dispose();
			lblElc.dispose();
			lblOpaElc.dispose();
			
		}else {
			// Same binding pattern as INTP0: check on the enable item, message label visibility on
			// that item, and both labels' text from the option.
			new CheckButtonBindingItem(chkCutoffElc,optElc0Cutoff.getItem("enable"));
			new LabelVisibleBindingToItemSelection(lblElc, optElc0Cutoff.getItem("enable"));
			new LabelTextBindingToOptionActualValue(lblElc,optElc0Cutoff);
			new LabelTextBindingToOptionActualValue(lblOpaElc,optElc0Cutoff);
		}
		
		// The period cutoff row uses the option stored under key pwm1Cutoff.
		new LabelBindingOption(lblPwmCutoff, optPwm1Cutoff);
		new ComboBindingOption(cmbPwmCutoff, optPwm1Cutoff);
						
		//PWM1 CutOff Setting
		new LabelBindingOption(lblPwm1NormalCutoff, optPwm1NormalCutoff);
		new ComboBindingOption(cmbPwm1NormalCutoff, optPwm1NormalCutoff);
						
		new LabelBindingOption(lblPwm1CounterCutoff, optPwm1CounterCutoff);
		new ComboBindingOption(cmbPwm1CounterCutoff, optPwm1CounterCutoff);
		
		//PWM2 CutOff Setting
		new LabelBindingOption(lblPwm2NormalCutoff, optPwm2NormalCutoff);
		new ComboBindingOption(cmbPwm2NormalCutoff, optPwm2NormalCutoff);
						
		new LabelBindingOption(lblPwm2CounterCutoff, optPwm2CounterCutoff);
		new ComboBindingOption(cmbPwm2CounterCutoff, optPwm2CounterCutoff);
		
		//PWM3 CutOff Setting
		new LabelBindingOption(lblPwm3NormalCutoff, optPwm3NormalCutoff);
		new ComboBindingOption(cmbPwm3NormalCutoff, optPwm3NormalCutoff);
						
		new LabelBindingOption(lblPwm3CounterCutoff, optPwm3CounterCutoff);
		new ComboBindingOption(cmbPwm3CounterCutoff, optPwm3CounterCutoff);
		
		
		// interrupt Setting
		new CheckButtonBindingItem(btnGRA0Int, optInterruptA0
				.getItem("enable"));

		// Like the GRA0 check above, every interrupt check binds to its option's "enable" item
		// through getItem, so each interrupt option must exist.
		new CheckButtonBindingItem(btnGRB0Int, optInterruptB0
				.getItem("enable"));

		new CheckButtonBindingItem(btnGRA1Int, optInterruptA1
				.getItem("enable"));


		new CheckButtonBindingItem(btnGRB1Int, optInterruptB1
				.getItem("enable"));


		// The underflow check binds to the option read from key interruptOverflow0.
		new CheckButtonBindingItem(btnUnderInt, optInterruptOverflow
				.getItem("enable"));

		// Each priority label and combo pair shares one option. The combos got no items in the
		// constructor.
		new LabelBindingOption(lblPriority0, optPriority0);
		new ComboBindingOption(cmbPriority0, optPriority0);

		new LabelBindingOption(lblPriority1, optPriority1);
		new ComboBindingOption(cmbPriority1, optPriority1);
	}
	
}

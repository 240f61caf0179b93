/*
 * Builds an SWT form of titled groups for configuring a PWM timer component and ties each widget
 * to a configuration option. The constructor measures a few message texts once to get shared
 * widths, stacks the groups in a one-column grid, and fills each group with hard-coded items,
 * default texts and default selections. initializeOption looks up every option by a string key and
 * stores it in the protected opt fields. initializeUI then creates binding objects that connect
 * the widget fields to those options, so it needs the builders and initializeOption to have filled
 * both sets of fields first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm.MessagesIP1;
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
 * Implements the four AbstractComposite hooks. Its protected fields are shared between two kinds
 * of method: the grp* builders, which create the widgets, and the initi* methods, which bind those
 * widgets to options.
 */
public class ExtendComPWMComposite extends AbstractComposite {

	/**
	 * Clock group widgets, created by grpSetClock and bound in initiClock. lblActualValue shows
	 * the clock option's actual value, and cmbEdge is bound to optClockEdge.
	 */
	protected Group grpClockSetting;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblActualValue;
	protected Label lblEdge;
	protected Combo cmbEdge;
	
	/**
	 * Counter group widgets from grpSetCounter. initiCounter binds each combo and its label to one
	 * counter operation option.
	 */
	protected Group grpCountsetting;
	protected Label lblCounter0;
	protected Combo cmbCounter0;
	protected Label lblCounter1;
	protected Combo cmbCounter1;
	protected Label lblPercentPwm1;
	protected Label lblPercentPwm2;
	protected Label lblPercentPwm3;
	
	/**
	 * A/D trigger group from grpADTrigSet. Each of the two triggers has an enable check box, a
	 * mode combo, a timing text and a unit combo, all bound in initiADtrigSet.
	 */
	protected Group grpADTrigsetting;
	protected Button chkAD0;
	protected Button chkAD1;
	protected Combo cmbADtrg1;
	protected Label lblADtrg0;
	protected Combo cmbADtrg0;
	protected Label lblADtrg1;
	protected Combo cmbAD0Tmus;
	protected Combo cmbAD1Tmus;
	
	/**
	 * Thinning group built by prgThinSet. Its check boxes are bound to the "enable" item of their
	 * options in initiThinSet.
	 */
	protected Group grpThinningSet;
	protected Button chkAD0Thin;
	protected Button chk1stCyl;
	/**
	 * 波形出力制御関連の設定
	 */
	protected Group grpCutoffsetting;
	/**
	 * Cutoff widgets from grpCutoffSet. Two check boxes select the cutoff sources. After them,
	 * each output pin gets a label and a read-only combo, and initiCutoffSet binds each pair to
	 * one option.
	 */
	protected Button chkCutoffIntp0;
	protected Label lblIntp0_;
	protected Label lblPwm1NormalCutoff;
	protected Combo cmbPwm1NormalCutoff;
	protected Label lblPwm1CounterCutoff;
	protected Combo cmbPwm1CounterCutoff;
	protected Label lblPwm2NormalCutoff;
	protected Combo cmbPwm2NormalCutoff;
	protected Combo cmbPwm2CounterCutoff;
	protected Combo cmbPwm3NormalCtoff;
	protected Combo cmbPwm3CounterCutoff;
	protected Combo cmbPwm3NormalCt;
	
	/**
	 * Interrupt priority label and combo pairs. Although they are declared apart from the others,
	 * prgThinSet places them in the thinning group and initiThinSet binds them.
	 */
	protected Label lblPriority0;
	protected Combo cmbPriority0;
	protected Label lblPriority1;
	protected Combo cmbPriority1;
	
   /**
    * Option handles filled by initializeOption from string keys. Only optElc0Cutoff is tested for
    * null before use. The others are dereferenced directly, so if getOption yields null for one
    * that an initi* method uses, initializeUI throws a NullPointerException.
    */
   protected IOption optClockSource;
   protected IOption optClockEdge;
   protected IOption optCounter0Operation;
   protected IOption optCounter1Operation;
   
   /**
    * PWM波形動作モード設定
    */
   protected IOption optPWMOtAct;
   /**
    * Period and dead time each use two options. The value option's "input" item feeds both the
    * text field and the actual-value label, and a separate unit option backs the unit combo.
    */
   protected IOption optPwmPeriod;
   protected IOption optPwmPeriodUnit;
   protected IOption optDeadTime;
   protected IOption optDeadTimeUnit;
   /**
    * Width and compare-offset options for the three outputs. Each drives a text field through its
    * "input" item and controls the enabled state of its labels.
    */
   protected IOption optPwmOutput1;
   protected IOption optPwmOutput2;
   protected IOption optPwmOutput3;
   protected IOption optAsyOfset1;
   protected IOption optPwm1Unit;
   protected IOption optAsyOfset2;
   protected IOption optPwm2Unit;
   protected IOption optAsyOfset3;
   protected IOption optPwm3Unit;
   /**
    * Slow-mode options, looked up by keys ending in "psm". Each check box is bound to its option's
    * "enable" item.
    */
   protected IOption optSlowMode;
   protected IOption optSlowMode0;
   protected IOption optSlowMode1;
   protected IOption optPwm1Normal;
   protected IOption optPwm1Counter;
   protected IOption optPwm2Normal;
   protected IOption optPwm2Counter;
   protected IOption optPwm3Normal;
   protected IOption optPwm3Counter;
   protected IOption optOTDelayC0;
   protected IOption optInitialLevelEnable;
   protected IOption optInitialLevel;
   protected IOption optNormalLevel;
   protected IOption optCounterLevel;
   /**
    * Cutoff options. The two source options give the "enable" items for the check boxes, and the
    * per-pin options back the cutoff combos.
    */
   protected IOption optIntp0Cutoff;
   protected IOption optElc0Cutoff;
   protected IOption optPwm1NormalCutoff;
   protected IOption optPwm1CounterCutoff;
   protected IOption optPwm2NormalCutoff;
   protected IOption optPwm2CounterCutoff;
   protected IOption optPwm3NormalCutoff;
   protected IOption optPwm3NormalCt;
   protected IOption optPwm3CounterCutoff;
   
   /**
    * A/D trigger options. optAD0 and optAD1 give the enable items, optAdtrg0 and optAdtrg1 the
    * mode, optADtrg0Tm and optADtrg1Tm the timing value, and optAd0Tmus and optAd1Tmus the unit of
    * that timing.
    */
   protected IOption optAD0;
   protected IOption optAD1;
   protected IOption optAdtrg0;
   protected IOption optAdtrg1;
   protected IOption optAd0Tmus;
   protected IOption optADtrg0Tm;
   protected IOption optADtrg1Tm;
   protected IOption optAd1Tmus;
   
   /**
    * Priority and thinning options, all bound in initiThinSet. optThinSel backs the thinning count
    * combo.
    */
   protected IOption optPriority0;
   protected IOption optPriority1;
   protected IOption opt1stThin;
   protected IOption optAd0Thin;
   protected IOption optAd1Thin;
   protected IOption optRd0Thin;
   protected IOption optRd1Thin;
   protected IOption optThinSel;
   
   /**
    * Pixel widths derived once in the constructor from text extents. They are reused as width
    * hints in every group, so first columns and combos line up from group to group.
    */
   protected int firstColWidth;
   protected int comboItemWidth;
   protected int lblWidth;
   protected int txtWidth;
   /**
    * Serves two purposes: it is the horizontalSpacing of every group grid and the horizontalIndent
    * of the unit combos and actual-value labels. It equals the width of MessagesIP1.Clock minus
    * 20.
    */
   protected int indent;
	/**
	 * PWM設定関連
	 */
	protected Group grpOutputSetting;
	/**
	 * Label and combo that choose symmetric or asymmetric output. They form the first row of the
	 * output group built by grpSlowMode.
	 */
	protected Label lblPwmOutputAction;
	protected Combo cmbPwmOutputAction;
	/**
	 * 正相出力レベルコンボボックス
	 */
	protected Label lblNormalLevel;
	/**
	 * Bound to optNormalLevel in initiOutputSet, which also binds the label text to the option
	 * name.
	 */
	protected Combo cmbNormalLevel;
	/**
	 * 逆相出力レベル
	 */
	protected Label lblCounterLevel;
	/**
	 * Bound to optCounterLevel. Of its two items, index 0 stays selected until the binding is
	 * made.
	 */
	protected Combo cmbCounterLevel;
	/**
	 * ＰＷＭ周期
	 */
	protected Label lblPwmPeriod;
	/**
	 * Period row made of a text, a unit combo and an actual-value label. The text and label share
	 * optPwmPeriod's "input" item, while the combo uses optPwmPeriodUnit.
	 */
	protected Text txtPWM;
	protected Combo cmbunit;
	protected Label lblPWMActualValue;
	/**
	 * Dead-time row, laid out like the period row and bound to optDeadTime and optDeadTimeUnit.
	 */
	protected Label lblDeadTime;
	protected Text txtDeadTime;
	protected Combo cmbDdunit;
	protected Label lblDdactualValue;
	/**
	 * ＰＷＭ出力
	 */
	protected Label lblWidthPwm1;
	/**
	 * Each of the three outputs has a width text with a "(%)" label and an actual-value label,
	 * plus an offset text. Widths default to "50" and offsets to "0" until they are bound.
	 */
	protected Text txtPWM1;
	protected Label lblPwm1Wd;
	protected Label lblPWM1ActualValue;
	protected Label lblAsymmetricOffset1;
	protected Text txtAsymmetricOffset1;
	protected Label lblWidthPwm2;
	protected Text txtPWM2;
	protected Label lblPwm2Wd;
	protected Label lblPWM2ActualValue;
	protected Label lblAsymmetricOffset2;
	protected Text txtAsymmetricOffset2;
	protected Label lblWidthPwm3;
	protected Text txtPWM3;
	protected Label lblPwm3Wd;
	protected Label lblPWM3ActualValue;
	protected Label lblAsymmetricOffset3;
	protected Text txtAsymmetricOffset3;
	/**
	 * Check box bound to optInitialLevelEnable and created checked. cmbInitialLevel is bound to
	 * optInitialLevel.
	 */
	protected Button btnPeriodOf;
	protected Label lblInitialLevel;
	protected Combo cmbInitialLevel;
	
	/**
	 * ELC cutoff widgets. initiCutoffSet disposes all three when optElc0Cutoff is null, after
	 * which any SWT call on them throws an SWTException for a disposed widget.
	 */
	protected Label lblElc;
	protected Button chkCutoffElc;
	protected Label lblElcMesg;
	protected Label lblPwm2CounterCutoff;
	protected Label lblPwm3NormalCtoff;
	protected Label lblPwm3CounterCutoff;
	protected Label lblPwm3NormalCt;
	/**
	 * A/D trigger timing widgets. Each timing label receives two separate bindings in
	 * initiADtrigSet.
	 */
	protected Label lblADtrg0Tm;
	protected Label lblactualValueAD0;
	protected Text txtADtrg0Tm;
	protected Label lblADtrg1Tm;
	protected Text txtADtrg1Tm;
	protected Label lblactualValueAD1;
	/**
	 * Remaining thinning check boxes plus the thinning count label and combo, all placed in the
	 * group made by prgThinSet.
	 */
	protected Button chkAD1Thin;
	protected Button chkRD0Thin;
	protected Button chkRD1Thin;
	protected Label lblThinSel;
	protected Combo cmbThinSel;
	protected Label lblIntp0;
	/**
	 * Slow-mode group and its widgets, created at the end of grpSlowMode. Its two message labels
	 * show one shared warning text with a different pin name filled in.
	 */
	protected Group grpSlowMode;
	protected Button chkSlowMode;
	protected Label lblSCKMessage;
	protected Button chkSlowD0;
	protected Button chkSlowD1;
	protected Label lblSOMessage_1;
	
	/**
	 * Measured in the constructor to set comboItemWidth. Because this is a fixed literal, combo
	 * width hints follow this English text rather than a message from MessagesIP1.
	 */
	private String grpCmpOTSetting = "Count continues after TRDGRA1 compare match";
	/**
	 * The order of the builder calls fixes the vertical order of the groups in the one-column
	 * layout: clock, counter, output, slow mode, cutoff, A/D trigger, thinning. For example, a
	 * 200-pixel GrpCmpOTSetting text gives firstColWidth 500, and a 60-pixel Clock text gives
	 * indent 40.
	 */
	public ExtendComPWMComposite(Composite parent, int style) {
		super(parent, style);
		// The GC measures with the parent's font, so every derived width tracks that font.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(MessagesIP1.GrpCmpOTSetting).x + 300;
		comboItemWidth = gc.textExtent(grpCmpOTSetting).x;
		lblWidth = gc.textExtent(MessagesIP1.GrpCutoff).x;
		txtWidth = gc.textExtent(MessagesIP1.GrpCounter).x;
		indent = gc.textExtent(MessagesIP1.Clock).x - 20;
		// Releases the native GC, which is needed only for the measurements above.
		gc.dispose();
		// With a single column, each group created below takes a full-width row of its own.
		setLayout(new GridLayout(1, false));
		grpSetClock();
		grpSetCounter();
		grpSlowMode();
		grpCutoffSet();
		grpADTrigSet();
		prgThinSet();
	}
	/**
	 * Lays out a two-column grid. The first check box spans both columns, the four thinning check
	 * boxes fill the next two rows in pairs, and then the count, INTTRD0 priority and INTTRD1
	 * priority rows each take a label and a combo.
	 */
	protected void prgThinSet(){
		grpThinningSet = new Group(this,SWT.NONE);
		final GridLayout glgrpThinSet = new GridLayout(2,false);
		glgrpThinSet.horizontalSpacing = indent;
		grpThinningSet.setLayout(glgrpThinSet);
		grpThinningSet.setText(MessagesIP1.GrpOutputSetting);
		grpThinningSet.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		
		chk1stCyl = new Button(grpThinningSet,SWT.CHECK);
		// Spans two columns so the four check boxes that follow start on a fresh row, two per row.
		final GridData gd_chk1stCyl = new GridData(SWT.FILL,SWT.CENTER,false,false,2,1);
		gd_chk1stCyl.widthHint = firstColWidth;
		chk1stCyl.setLayoutData(gd_chk1stCyl);
		chk1stCyl.setText("Enable the first period thinning");
		
		chkAD0Thin = new Button(grpThinningSet,SWT.CHECK);
		final GridData gd_chkAD0Thin = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		// Only the first-column check box gets firstColWidth; the one beside it sizes to its own
		// text.
		gd_chkAD0Thin.widthHint = firstColWidth;
		chkAD0Thin.setLayoutData(gd_chkAD0Thin);
		chkAD0Thin.setText("Enable A/D trigger 0 thinning");
		chkAD1Thin = new Button(grpThinningSet ,SWT.CHECK);
		chkAD1Thin.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		chkAD1Thin.setText("Enable A/D trigger 1 thinning");
		chkRD0Thin = new Button(grpThinningSet ,SWT.CHECK);
		chkRD0Thin.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		chkRD0Thin.setText("Enable INTTRD0 request thinning");
		chkRD1Thin = new Button(grpThinningSet ,SWT.CHECK);
		chkRD1Thin.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		chkRD1Thin.setText("Enable INTTRD1 request thinning");
		
		lblThinSel = new Label(grpThinningSet,SWT.NONE);
		lblThinSel.setText("Thinning count select");
		lblThinSel.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		
		cmbThinSel = new Combo(grpThinningSet,SWT.READ_ONLY);
		// Item i reads "count i+1, once every i+2 times"; for example, index 4 is count 5, once
		// every 6 times. The 31 items run from count 1 to count 31. These texts and the index 0
		// selection are what show until initiThinSet binds the combo to optThinSel.
		cmbThinSel.setItems(new String[] {"Thinning count is 1 (Once every 2 times)","Thinning count is 2 (Once every 3 times)","Thinning count is 3 (Once every 4 times)","Thinning count is 4 (Once every 5 times)","Thinning count is 5 (Once every 6 times)","Thinning count is 6 (Once every 7 times)","Thinning count is 7 (Once every 8 times)","Thinning count is 8 (Once every 9 times)","Thinning count is 9 (Once every 10 times)","Thinning count is 10 (Once every 11 times)","Thinning count is 11 (Once every 12 times)","Thinning count is 12 (Once every 13 times)","Thinning count is 13 (Once every 14 times)","Thinning count is 14 (Once every 15 times)","Thinning count is 15 (Once every 16 times)","Thinning count is 16 (Once every 17 times)","Thinning count is 17 (Once every 18 times)","Thinning count is 18 (Once every 19 times)","Thinning count is 19 (Once every 20 times)","Thinning count is 20 (Once every 21 times)","Thinning count is 21 (Once every 22 times)","Thinning count is 22 (Once every 23 times)","Thinning count is 23 (Once every 24 times)","Thinning count is 24 (Once every 25 times)","Thinning count is 25 (Once every 26 times)","Thinning count is 26 (Once every 27 times)","Thinning count is 27 (Once every 28 times)","Thinning count is 28 (Once every 29 times)","Thinning count is 29 (Once every 30 times)","Thinning count is 30 (Once every 31 times)","Thinning count is 31 (Once every 32 times)",});
		cmbThinSel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// This GridData replaces the one set on the line above. The layout therefore uses the
		// left-aligned data with width hint comboItemWidth.
		final GridData gdcmbThinSel = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdcmbThinSel.widthHint = comboItemWidth;
		cmbThinSel.setLayoutData(gdcmbThinSel);
		cmbThinSel.select(0);
		
		lblPriority0 = new Label(grpThinningSet,SWT.NONE);
		lblPriority0.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblPriority0.setText("INTTRD0 priority");
		cmbPriority0 = new Combo(grpThinningSet,SWT.READ_ONLY);
		cmbPriority0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		final GridData gdcmbPriority0 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdcmbPriority0.widthHint = comboItemWidth;
		cmbPriority0.setLayoutData(gdcmbPriority0);
		cmbPriority0.setItems(new String[] {"Level 0 (high)","Level 1","Level 2","Level 3 (low)"});
		// Index 3 is the last of the four items, "Level 3 (low)". The INTTRD1 combo below uses the
		// same list and the same default.
		cmbPriority0.select(3);
		
		lblPriority1 = new Label(grpThinningSet,SWT.NONE);
		lblPriority1.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblPriority1.setText("INTTRD1 priority");
		cmbPriority1 = new Combo(grpThinningSet,SWT.READ_ONLY);
		cmbPriority1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		final GridData gdcmbPriority1 = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
		gdcmbPriority1.widthHint = comboItemWidth;
		cmbPriority1.setLayoutData(gdcmbPriority1);
		cmbPriority1.setItems(new String[] {"Level 0 (high)","Level 1","Level 2","Level 3 (low)"});
		cmbPriority1.select(3);
	}
	/**
	 * A/Dトリガ設定関連
	 */
	protected void grpADTrigSet(){
		// Lays out a five-column grid. chkAD0 plus chkAD1 (spanning three) take four cells, and a
		// blank label takes the fifth. Each mode row is a label, a three-column combo and a blank.
		// Each timing row is a label, a text, a two-column unit combo and an actual-value label,
		// filling five cells with no blank.
		grpADTrigsetting = new Group(this,SWT.NONE);
		final GridLayout glgrpADTrgSet = new GridLayout(5,false);
		glgrpADTrgSet.horizontalSpacing = indent;
		grpADTrigsetting.setLayout(glgrpADTrgSet);
		grpADTrigsetting.setText(MessagesIP1.GrpADTrigSetting);
		grpADTrigsetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		
		chkAD0 = new Button(grpADTrigsetting,SWT.CHECK);
		final GridData gdlblPwm1Normal = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		// Gives the first column firstColWidth so it lines up with the first column of the other
		// groups.
		gdlblPwm1Normal.widthHint = firstColWidth;
		chkAD0.setText("Enable A/D trigger 0");
		chkAD0.setLayoutData(gdlblPwm1Normal);

		chkAD1 = new Button(grpADTrigsetting,SWT.CHECK);
		final GridData enableAD1trg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		enableAD1trg.widthHint = comboItemWidth;
		chkAD1.setLayoutData(enableAD1trg);
		chkAD1.setText("Enable A/D trigger 1");
		
		// Blank label that fills the fifth cell so the mode label starts the next row.
		new Label(grpADTrigsetting,SWT.NONE);
		lblADtrg0 = new Label(grpADTrigsetting,SWT.NONE);
		lblADtrg0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblADtrg0.setText("A/D trigger 0 mode select");
		cmbADtrg0 = new Combo(grpADTrigsetting,SWT.READ_ONLY);
		final GridData gdAdTrg0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdAdTrg0.widthHint = comboItemWidth;
		cmbADtrg0.setLayoutData(gdAdTrg0);
		cmbADtrg0.setItems(new String[] {"Compare during up counting"});
		cmbADtrg0.select(0);
		
		new Label(grpADTrigsetting,SWT.NONE);
		lblADtrg0Tm = new Label(grpADTrigsetting,SWT.NONE);
		lblADtrg0Tm.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1));
		lblADtrg0Tm.setText("A/D trigger 0 timing");
		txtADtrg0Tm = new Text(grpADTrigsetting,SWT.BORDER);
		final GridData gd_txtADtrg0Tm = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_txtADtrg0Tm.widthHint = txtWidth;
		txtADtrg0Tm.setLayoutData(gd_txtADtrg0Tm);
		// Placeholder value of 5, with unit index 1 chosen below. Both show until initiADtrigSet
		// binds the text to the timing option's "input" item and the combo to the unit option.
		txtADtrg0Tm.setText("5");
		cmbAD0Tmus = new Combo(grpADTrigsetting,SWT.READ_ONLY);
		// Four units, with index 1 being the microsecond entry, matching the period and dead-time
		// unit combos.
		cmbAD0Tmus.setItems(new String[] {"ms","\u00b5s","ns","count"});
		final GridData gd_cmbAD0Tmus = new GridData(SWT.FILL,SWT.CENTER,false,false,2,1);
		gd_cmbAD0Tmus.horizontalIndent = indent;
		cmbAD0Tmus.setLayoutData(gd_cmbAD0Tmus);
		cmbAD0Tmus.select(1);
		lblactualValueAD0 = new Label(grpADTrigsetting,SWT.NONE);
		final GridData gd_lblactualValueAD0 = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_lblactualValueAD0.horizontalIndent = indent;
		gd_lblactualValueAD0.widthHint = lblWidth;
		lblactualValueAD0.setLayoutData(gd_lblactualValueAD0);
		lblactualValueAD0.setText(MessagesIP1.ActualValue);
		// Uses the same foreground color as the other actual-value and message labels in this
		// form.
		lblactualValueAD0.setForeground(SWTResourceManager.getColor(36));
		
		lblADtrg1 = new Label(grpADTrigsetting,SWT.NONE);
		lblADtrg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblADtrg1.setText("A/D trigger 1 mode select");
		cmbADtrg1 = new Combo(grpADTrigsetting,SWT.READ_ONLY);
		final GridData gdAdTrg1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdAdTrg1.widthHint = comboItemWidth;
		cmbADtrg1.setLayoutData(gdAdTrg1);
		cmbADtrg1.setItems(new String[] {"Compare during up counting"});
		cmbADtrg1.select(0);
		
		new Label(grpADTrigsetting,SWT.NONE);
		lblADtrg1Tm = new Label(grpADTrigsetting,SWT.NONE);
		lblADtrg1Tm.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblADtrg1Tm.setText("A/D trigger 1 timing");
		txtADtrg1Tm = new Text(grpADTrigsetting,SWT.BORDER);
		final GridData txtADtrg1T = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		txtADtrg1Tm.setLayoutData(txtADtrg1T);
		// The width hint still applies even though it is set after setLayoutData, because the text
		// holds this same GridData object.
		txtADtrg1T.widthHint = txtWidth;
		txtADtrg1Tm.setText("5");
		cmbAD1Tmus = new Combo(grpADTrigsetting,SWT.READ_ONLY);
		cmbAD1Tmus.setItems(new String[] {"ms","\u00b5s","ns","count"});
		final GridData gd_cmbAD1Tmus = new GridData(SWT.FILL,SWT.CENTER,false,false,2,1);
		gd_cmbAD1Tmus.horizontalIndent = indent;
		cmbAD1Tmus.setLayoutData(gd_cmbAD1Tmus);
		cmbAD1Tmus.select(1);
		lblactualValueAD1 = new Label(grpADTrigsetting,SWT.NONE);
		final GridData gd_lblactualValueAD1 = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_lblactualValueAD1.horizontalIndent = indent;
		gd_lblactualValueAD1.widthHint = lblWidth;
		lblactualValueAD1.setLayoutData(gd_lblactualValueAD1);
		lblactualValueAD1.setText(MessagesIP1.ActualValue);
		lblactualValueAD1.setForeground(SWTResourceManager.getColor(36));
		
	}
	
	
	/**
	 * Lays out a four-column grid. The INTP0 check box and its message label come first with two
	 * blanks, then a full-width note. The ELC check box follows with a three-column label, then
	 * another full-width note. Every pin row after that is a label, a combo and two blanks, seven
	 * rows in all.
	 */
	protected void grpCutoffSet() {
		grpCutoffsetting = new Group(this ,SWT.NONE);
		final GridLayout glgrpCtofSet = new GridLayout(4, false);
		glgrpCtofSet.horizontalSpacing = indent;
		grpCutoffsetting.setLayout(glgrpCtofSet);
		grpCutoffsetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpCutoffsetting.setText(MessagesIP1.GrpCutoff);
		
		chkCutoffIntp0 = new Button(grpCutoffsetting,SWT.CHECK);
		chkCutoffIntp0.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		chkCutoffIntp0.setText("Enable forced cutoff by INTP0 low-level");
		
		lblIntp0 = new Label(grpCutoffsetting,SWT.NONE);
		// Starts disabled. initiCutoffSet ties its visibility to the INTP0 "enable" item and its
		// text to the option's actual value.
		lblIntp0.setEnabled(false);
		lblIntp0.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblIntp0.setForeground(SWTResourceManager.getColor(36));
		lblIntp0.setText(MessagesIP1.INTMessage);
		// Two blanks fill the row to four cells, so lblIntp0_ starts its own row and can span all
		// four columns.
		new Label(grpCutoffsetting,SWT.NONE);
		new Label(grpCutoffsetting,SWT.NONE);
		
		lblIntp0_ = new Label(grpCutoffsetting,SWT.NONE);
		lblIntp0_.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,4,1));
		lblIntp0_.setText(MessagesIP1.setINT);
		lblIntp0_.setForeground(SWTResourceManager.getColor(36));
		
		chkCutoffElc = new Button(grpCutoffsetting,SWT.CHECK);
		chkCutoffElc.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		chkCutoffElc.setText("enable force cutoff intp0");
		
		lblElc = new Label(grpCutoffsetting,SWT.NONE);
		lblElc.setEnabled(false);
		lblElc.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,3,1));
		lblElc.setText(MessagesIP1.ELCMessage);
		lblElc.setForeground(SWTResourceManager.getColor(36));
		
		lblElcMesg = new Label(grpCutoffsetting,SWT.NONE);
		lblElcMesg.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,4,1));
		lblElcMesg.setText(MessagesIP1.setELC);
		lblElcMesg.setForeground(SWTResourceManager.getColor(36));
		
		lblPwm1NormalCutoff = new Label(grpCutoffsetting,SWT.NONE);
		final GridData gd_lblPwm1NormalCutoff = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_lblPwm1NormalCutoff.widthHint = firstColWidth;
		lblPwm1NormalCutoff.setText("PWM1 normal-phase (TRDIOB0)");
		lblPwm1NormalCutoff.setLayoutData(gd_lblPwm1NormalCutoff);
	
		cmbPwm1NormalCutoff = new Combo(grpCutoffsetting,SWT.READ_ONLY);
		final GridData gd_cmbPwm1NormalCutoff = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gd_cmbPwm1NormalCutoff.widthHint = comboItemWidth;
		cmbPwm1NormalCutoff.setLayoutData(gd_cmbPwm1NormalCutoff);
		// Item 0 disables cutoff for the pin, and the other three choose the pin state during
		// cutoff. Every pin combo in this group uses the same four items and starts at index 0.
		cmbPwm1NormalCutoff.setItems(new String[] {"Forced cutoff disabled","High-impedance output","Low output","High output"});
		cmbPwm1NormalCutoff.select(0);
		
		new Label(grpCutoffsetting,SWT.NONE);
		new Label(grpCutoffsetting,SWT.NONE);
		// Style 0 is the value of SWT.NONE.
		lblPwm1CounterCutoff = new Label(grpCutoffsetting, 0);
		final GridData gd_lblPwm1CounterCutoff = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_lblPwm1CounterCutoff.widthHint = firstColWidth;
		lblPwm1CounterCutoff.setText("PWM1 counter-phase (TRDIOD0)");
		lblPwm1CounterCutoff.setLayoutData(gd_lblPwm1CounterCutoff);
		
		cmbPwm1CounterCutoff = new Combo(grpCutoffsetting,SWT.READ_ONLY);
		final GridData gd_cmbPwm1CounterCutoff = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gd_cmbPwm1CounterCutoff.widthHint = comboItemWidth;
		cmbPwm1CounterCutoff.setLayoutData(gd_cmbPwm1CounterCutoff);
		cmbPwm1CounterCutoff.setItems(new String[] {"Forced cutoff disabled","High-impedance output","Low output","High output"});
		cmbPwm1CounterCutoff.select(0);
		
		new Label(grpCutoffsetting,SWT.NONE);
		new Label(grpCutoffsetting, SWT.NONE);
		lblPwm2NormalCutoff = new Label(grpCutoffsetting, 0);
		lblPwm2NormalCutoff.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblPwm2NormalCutoff.setText("PWM2 normal-phase (TRDIOA1)");
		cmbPwm2NormalCutoff = new Combo(grpCutoffsetting,SWT.READ_ONLY);
		final GridData gdcmbPwm2NormalCutoff = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdcmbPwm2NormalCutoff.widthHint = comboItemWidth;
		cmbPwm2NormalCutoff.setLayoutData(gdcmbPwm2NormalCutoff);
		cmbPwm2NormalCutoff.setItems(new String[] {"Forced cutoff disabled","High-impedance output","Low output","High output"});
		cmbPwm2NormalCutoff.select(0);
		
		new Label(grpCutoffsetting,SWT.NONE);
		new Label(grpCutoffsetting,SWT.NONE);
		lblPwm2CounterCutoff = new Label(grpCutoffsetting, SWT.NONE);
		lblPwm2CounterCutoff.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblPwm2CounterCutoff.setText("PWM2 counter-phase (TRDIOC1)");
		cmbPwm2CounterCutoff = new Combo(grpCutoffsetting,SWT.READ_ONLY);
		final GridData gd_cmbPwm2CounterCutoff = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_cmbPwm2CounterCutoff.widthHint = comboItemWidth;
		cmbPwm2CounterCutoff.setLayoutData(gd_cmbPwm2CounterCutoff);
		cmbPwm2CounterCutoff.setItems(new String[] {"Forced cutoff disabled","High-impedance output","Low output","High output"});
		
		cmbPwm2CounterCutoff.select(0);
		new Label(grpCutoffsetting,SWT.NONE);
		new Label(grpCutoffsetting,SWT.NONE);
		lblPwm3NormalCtoff = new Label(grpCutoffsetting, 0);
		lblPwm3NormalCtoff.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblPwm3NormalCtoff.setText("PWM3 normal-phase (TRDIOB1)");
		cmbPwm3NormalCtoff = new Combo(grpCutoffsetting,SWT.READ_ONLY);
		cmbPwm3NormalCtoff.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		gd_cmbPwm2CounterCutoff.widthHint = comboItemWidth;
		
		cmbPwm3NormalCtoff.setItems(new String[] {"Forced cutoff disabled","High-impedance output","Low output","High output"});
		
		cmbPwm3NormalCtoff.select(0);
		new Label(grpCutoffsetting,SWT.NONE);
		new Label(grpCutoffsetting,SWT.NONE);
		lblPwm3CounterCutoff = new Label(grpCutoffsetting, SWT.NONE);
		lblPwm3CounterCutoff.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblPwm3CounterCutoff.setText("PWM3 counter-phase (TRDIOD1)");
		cmbPwm3CounterCutoff = new Combo(grpCutoffsetting,SWT.READ_ONLY);
		cmbPwm3CounterCutoff.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		cmbPwm3CounterCutoff.setItems(new String[] {"Forced cutoff disabled","High-impedance output","Low output","High output"});
		cmbPwm3CounterCutoff.select(0);
		new Label(grpCutoffsetting,SWT.NONE);
		gd_cmbPwm2CounterCutoff.widthHint = comboItemWidth;
		new Label(grpCutoffsetting,SWT.NONE);
		
		lblPwm3NormalCt = new Label(grpCutoffsetting, SWT.NONE);
		lblPwm3NormalCt.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		// Last row of the cutoff group. Its combo is bound to optPwm3NormalCt.
		lblPwm3NormalCt.setText("1/2 period of PWM (TRDIOC0)");
		cmbPwm3NormalCt = new Combo(grpCutoffsetting,SWT.READ_ONLY);
		cmbPwm3NormalCt.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		cmbPwm3NormalCt.setItems(new String[] {"Forced cutoff disabled","High-impedance output","Low output","High output"});
		cmbPwm3NormalCt.select(0);
		new Label(grpCutoffsetting,SWT.NONE);
		new Label(grpCutoffsetting,SWT.NONE);
	}
	/**
	 * スローモード、PWM出力 設定関連の生成コード
	 */
	protected void grpSlowMode(){
		// Builds two groups: the five-column output group, then the two-column slow-mode group.
		// Every output row fills five cells. The three option rows are a label, a three-column
		// combo and a blank. Period and dead time are a label, a text, a unit combo and a
		// two-column actual-value label. Each offset row is a label, a text and three blanks, and
		// each width row is a label, a text, "(%)" and a two-column actual-value label.
		grpOutputSetting = new Group(this,SWT.NONE);
		final GridLayout glgrpOutSet = new GridLayout(5, false);
		glgrpOutSet.horizontalSpacing = indent;
		grpOutputSetting.setLayout(glgrpOutSet);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL,false,false,1,1));
		grpOutputSetting.setText(MessagesIP1.GrpCmpOTSetting);
		/**
		 * PWM設定関連の生成コード
		 */
		lblPwmOutputAction = new Label(grpOutputSetting,SWT.NONE);
		final GridData gd_lblPwmOutputAction = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_lblPwmOutputAction.widthHint = firstColWidth;
		lblPwmOutputAction.setLayoutData(gd_lblPwmOutputAction);
		lblPwmOutputAction.setText("PWM output action");
		cmbPwmOutputAction = new Combo(grpOutputSetting,SWT.READ_ONLY);
		cmbPwmOutputAction.setItems(new String[] {"Symmetry PWM output","Asymmetry PWM output"});
		final GridData cmbPwwmOutAction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		cmbPwwmOutAction.widthHint = comboItemWidth;
		cmbPwmOutputAction.setLayoutData(cmbPwwmOutAction);
		// Index 0 selects symmetric output until initiOutputSet binds the combo to optPWMOtAct.
		cmbPwmOutputAction.select(0);
		new Label(grpOutputSetting,0);
		
		lblNormalLevel = new Label(grpOutputSetting,SWT.NONE);
		lblNormalLevel.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblNormalLevel.setText("Normal-phase output level");
		cmbNormalLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbNormalLevel.setItems(new String[] {"High initial output and low active level","Low initial output and high active level"});
		final GridData cmbNarmalPhase = new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1);
		cmbNarmalPhase.widthHint = comboItemWidth;
		cmbNormalLevel.setLayoutData(cmbNarmalPhase);
		cmbNormalLevel.select(0);
		new Label(grpOutputSetting,0);
		
		lblCounterLevel = new Label(grpOutputSetting,SWT.NONE);
		lblCounterLevel.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblCounterLevel.setText("Counter-phase output level");
		cmbCounterLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		cmbCounterLevel.setItems(new String[] {"High initial output and low active level","Low initial output and high active level"});
		final GridData cmbCounterPhase = new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1);
		cmbCounterPhase.widthHint = comboItemWidth;
		
		cmbCounterLevel.setLayoutData(cmbCounterPhase);
		cmbCounterLevel.select(0);
		
		new Label(grpOutputSetting,0);
		lblPwmPeriod = new Label(grpOutputSetting,SWT.NONE);
		lblPwmPeriod.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblPwmPeriod.setText("PWM period");
	
		txtPWM = new Text(grpOutputSetting, SWT.BORDER);
		// Defaults to 100 in the unit at index 1. Both show until they are bound to optPwmPeriod
		// and optPwmPeriodUnit.
		txtPWM.setText("100");
	
		final GridData gd_txtPWM = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtPWM.widthHint = txtWidth;
		txtPWM.setLayoutData(gd_txtPWM);
		cmbunit = new Combo(grpOutputSetting, SWT.READ_ONLY);
		
		cmbunit.setItems(new String[] {"ms","\u00b5s","ns","count"});
		final GridData gdcmbunit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbunit.horizontalIndent = indent;
		cmbunit.setLayoutData(gdcmbunit);
		cmbunit.select(1);
		
		lblPWMActualValue = new Label(grpOutputSetting,SWT.NONE);
		final GridData gd_lblPWMActualValue = new GridData(SWT.FILL,SWT.CENTER,false,false,2,1);
		gd_lblPWMActualValue.horizontalIndent = indent;
		gd_lblPWMActualValue.widthHint = lblWidth;
		lblPWMActualValue.setLayoutData(gd_lblPWMActualValue);
		lblPWMActualValue.setText(MessagesIP1.ActualValue);
		
		lblPWMActualValue.setForeground(SWTResourceManager.getColor(36));
		lblDeadTime = new Label(grpOutputSetting,SWT.NONE);
		lblDeadTime.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblDeadTime.setText("Dead time");
	
		txtDeadTime = new Text(grpOutputSetting, SWT.BORDER);
		
		txtDeadTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtDeadTime.setText("5");
		
		cmbDdunit = new Combo(grpOutputSetting, SWT.READ_ONLY);
		final GridData gdcmbDdunit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbDdunit.horizontalIndent = indent;
		cmbDdunit.setLayoutData(gdcmbDdunit);
		
		cmbDdunit.setItems(new String[] {"ms","\u00b5s","ns","count"});
		cmbDdunit.select(1);
		
		lblDdactualValue = new Label(grpOutputSetting,SWT.NONE);
		lblDdactualValue.setText(MessagesIP1.ActualValue);
		lblDdactualValue.setForeground(SWTResourceManager.getColor(36));
		
		final GridData gd_lblDdActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblDdActualValue.horizontalIndent = indent;
		lblDdactualValue.setLayoutData(gd_lblDdActualValue);
		lblAsymmetricOffset1 = new Label(grpOutputSetting,SWT.NONE);
		lblAsymmetricOffset1.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblAsymmetricOffset1.setText("TRDCMPB0 value (PWM1 output)");
	
		txtAsymmetricOffset1 = new Text(grpOutputSetting, SWT.BORDER);
	
		txtAsymmetricOffset1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtAsymmetricOffset1.setText("0");
		
		// Three blanks complete the five-cell offset row, which has no unit combo or actual-value
		// label.
		new Label(grpOutputSetting,0);
		new Label(grpOutputSetting, 0);
		new Label(grpOutputSetting,0);
		
		
		lblWidthPwm1 = new Label(grpOutputSetting,SWT.NONE);
		lblWidthPwm1.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblWidthPwm1.setText("Active level width of normal-phase (PWM1 output)");
	
		txtPWM1 = new Text(grpOutputSetting, SWT.BORDER);
		
		txtPWM1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtPWM1.setText("50");
	
		lblPwm1Wd = new Label(grpOutputSetting,SWT.NONE);
		final GridData gd_label_3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_label_3.horizontalIndent = indent;
		lblPwm1Wd.setLayoutData(gd_label_3);
		lblPwm1Wd.setText("(%)");
	
		lblPWM1ActualValue = new Label(grpOutputSetting,SWT.NONE);
		final GridData gd_lblPWM1ActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblPWM1ActualValue.horizontalIndent = indent;
		lblPWM1ActualValue.setLayoutData(gd_lblPWM1ActualValue);
		lblPWM1ActualValue.setText(MessagesIP1.ActualValue);
		
		lblPWM1ActualValue.setForeground(SWTResourceManager.getColor(36));
		
		lblAsymmetricOffset2 = new Label(grpOutputSetting,SWT.NONE);
		lblAsymmetricOffset2.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblAsymmetricOffset2.setText("TRDCMPA1 value (PWM2 output)");
	
		txtAsymmetricOffset2 = new Text(grpOutputSetting, SWT.BORDER);
	
		txtAsymmetricOffset2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtAsymmetricOffset2.setText("0");
		
		new Label(grpOutputSetting,0);
		new Label(grpOutputSetting, 0);
		new Label(grpOutputSetting,0);
		
		lblWidthPwm2 = new Label(grpOutputSetting,SWT.NONE);
		lblWidthPwm2.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblWidthPwm2.setText("Active level width of normal-phase (PWM2 output)");
	
		txtPWM2 = new Text(grpOutputSetting, SWT.BORDER);
		
		txtPWM2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtPWM2.setText("50");
	
		lblPwm2Wd = new Label(grpOutputSetting,SWT.NONE);
		final GridData gd_label_4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_label_4.horizontalIndent = indent;
		lblPwm2Wd.setLayoutData(gd_label_4);
		lblPwm2Wd.setText("(%)");
	
		lblPWM2ActualValue = new Label(grpOutputSetting,SWT.NONE);
		final GridData gd_lblPWM2ActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblPWM2ActualValue.horizontalIndent = indent;
		lblPWM2ActualValue.setLayoutData(gd_lblPWM2ActualValue);
		lblPWM2ActualValue.setText(MessagesIP1.ActualValue);
		
		lblPWM2ActualValue.setForeground(SWTResourceManager.getColor(36));
		
		lblAsymmetricOffset3 = new Label(grpOutputSetting,SWT.NONE);
		lblAsymmetricOffset3.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblAsymmetricOffset3.setText("TRDCMPB1 value (PWM3 output)");
		
		txtAsymmetricOffset3 = new Text(grpOutputSetting, SWT.BORDER);
		
		txtAsymmetricOffset3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtAsymmetricOffset3.setText("0");
		new Label(grpOutputSetting,0);
		new Label(grpOutputSetting, 0);
		new Label(grpOutputSetting,0);
		
		
		lblWidthPwm3 = new Label(grpOutputSetting,SWT.NONE);
		lblWidthPwm3.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblWidthPwm3.setText("Active level width of normal-phase (PWM3 output)");
		
		txtPWM3 = new Text(grpOutputSetting, SWT.BORDER);
	
		txtPWM3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtPWM3.setText("50");
	
		lblPwm3Wd = new Label(grpOutputSetting,SWT.NONE);
		final GridData gd_label_5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_label_5.horizontalIndent = indent;
		lblPwm3Wd.setLayoutData(gd_label_5);
		lblPwm3Wd.setText("(%)");
	
		lblPWM3ActualValue = new Label(grpOutputSetting,SWT.NONE);
		final GridData gd_lblPWM3ActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblPWM3ActualValue.horizontalIndent = indent;
		lblPWM3ActualValue.setLayoutData(gd_lblPWM3ActualValue);
		lblPWM3ActualValue.setText(MessagesIP1.ActualValue);
		
		lblPWM3ActualValue.setForeground(SWTResourceManager.getColor(36));
		
		btnPeriodOf = new Button(grpOutputSetting,SWT.CHECK);
		btnPeriodOf.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		btnPeriodOf.setText("1/2 period of PWM output (TRDIOC0)");
		// Starts checked; the checked state comes from this line until the binding exists.
		btnPeriodOf.setSelection(true);
		// Four blanks complete the five-cell row that holds the single check box.
		new Label(grpOutputSetting,0);
		new Label(grpOutputSetting,0);
		new Label(grpOutputSetting,0);
		new Label(grpOutputSetting,0);
		
		lblInitialLevel = new Label(grpOutputSetting,SWT.NONE);
		lblInitialLevel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblInitialLevel.setText("Initial output level");
	
		cmbInitialLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		
		cmbInitialLevel.setItems(new String[] {"Non-active level","Active level"});
		
		final GridData initialLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		initialLevel.widthHint = comboItemWidth;
		cmbInitialLevel.setLayoutData(initialLevel);
		cmbInitialLevel.select(0);
		// The combo spans two columns, so two blanks complete this five-cell row.
		new Label(grpOutputSetting,0);
		new Label(grpOutputSetting,0);
		/**
		 * スローモード設定コード生成
		 */
		grpSlowMode = new Group(this,SWT.NULL);
		// Two columns of check box and message label. The TRDIOD0 row uses a blank label in place
		// of a message.
		final GridLayout glgrpSlm = new GridLayout(2,false);
		glgrpSlm.horizontalSpacing = indent;
		grpSlowMode.setLayout(glgrpSlm);
		final GridData gd_grpSlowMode = new GridData(SWT.FILL,SWT.FILL,false,false,1,1);
		grpSlowMode.setLayoutData(gd_grpSlowMode);
		grpSlowMode.setText(MessagesIP1.grpSlowMode);
		
		chkSlowMode = new Button(grpSlowMode,SWT.CHECK);
		final GridData gd_chkSlowMode = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_chkSlowMode.widthHint = firstColWidth;
		chkSlowMode.setText("TRDIOC0 pin slow mode");
		chkSlowMode.setLayoutData(gd_chkSlowMode);
		
		lblSCKMessage = new Label(grpSlowMode,SWT.NONE);
		lblSCKMessage.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1));
		// Replaces the "{pin}" placeholder in the shared warning text with a pin name. The last
		// message label in this group does the same with a different pin.
		lblSCKMessage.setText(MessagesIP1.SlowModeWarning.replace("{pin}","P14"));
		lblSCKMessage.setForeground(SWTResourceManager.getColor(36));
		
		
		chkSlowD0 = new Button(grpSlowMode,SWT.CHECK);
		chkSlowD0.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		chkSlowD0.setText("TRDIOD0 pin slow mode");
		new Label(grpSlowMode,SWT.NONE);
		
		chkSlowD1 = new Button(grpSlowMode,SWT.CHECK);
		chkSlowD1.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		chkSlowD1.setText("TRDIOD1 pin slow mode");
		
		lblSOMessage_1 = new Label(grpSlowMode,SWT.NONE);
		lblSOMessage_1.setText(MessagesIP1.SlowModeWarning.replace("{pin}","P30"));
		lblSOMessage_1.setForeground(SWTResourceManager.getColor(36));
		
	}
	/**
	 * Uses three columns: each label takes one cell and its combo spans the other two. Each combo
	 * holds a single item, selected at index 0.
	 */
	protected void grpSetCounter(){
		   grpCountsetting  = new Group(this , SWT.NONE);
		   final GridLayout glgrpCoutSet = new GridLayout(3,false);
		   glgrpCoutSet.horizontalSpacing = indent;
			grpCountsetting.setLayout(glgrpCoutSet);
			grpCountsetting.setText(MessagesIP1.GrpCounter); 
			grpCountsetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
			
		     lblCounter0 = new Label(grpCountsetting, SWT.NONE);
		     final GridData gdlblCounter0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		     gdlblCounter0.widthHint = firstColWidth;
		     lblCounter0.setText("TRD0 counter operation");
		     lblCounter0.setLayoutData(gdlblCounter0);
		     cmbCounter0 = new Combo(grpCountsetting, SWT.READ_ONLY);
		     final GridData cmbCouter0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		     cmbCouter0.widthHint = comboItemWidth;
		     cmbCounter0.setLayoutData(cmbCouter0);
		     cmbCounter0.setItems(new String[] {"Count continues at TRDGRA0 compare match"});
		     cmbCounter0.select(0);
		     lblCounter1 = new Label(grpCountsetting,SWT.NONE);
		     lblCounter1.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		     lblCounter1.setText("TRD1 counter operation");
		     
		     cmbCounter1 = new Combo(grpCountsetting, SWT.READ_ONLY);
		     final GridData cmbCouter1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		     cmbCouter1.widthHint = comboItemWidth;
		     cmbCounter1.setLayoutData(cmbCouter1);
		     cmbCounter1.setItems(new String[] {"Count continues at TRDGRA1 compare match"});
		     cmbCounter1.select(0);
		     		     
	}
	/**
	 * Uses four columns. The first row is the source label, the source combo and a two-column
	 * frequency label; the second is the edge label and a three-column edge combo. The edge label
	 * starts disabled, and each combo holds one item.
	 */
	protected void grpSetClock(){
		grpClockSetting  = new Group(this , SWT.NONE);
		grpClockSetting.setText(MessagesIP1.GrpClockSetting);
		final GridLayout glgrpClkSet = new GridLayout(4, false);
		glgrpClkSet.horizontalSpacing = indent;
		grpClockSetting.setLayout(glgrpClkSet);
		grpClockSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		lblClockSource = new Label(grpClockSetting,SWT.NONE);
	    final GridData gdlblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	    gdlblClockSource.widthHint = firstColWidth;
	    lblClockSource.setText("Clock source");
	    lblClockSource.setLayoutData(gdlblClockSource);
	    cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
	    final GridData gd_cmbClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	    gd_cmbClockSource.widthHint = comboItemWidth;
	    cmbClockSource.setLayoutData(gd_cmbClockSource);
	    cmbClockSource.setItems(new String[] {"fTRD"});
	    cmbClockSource.select(0);
	     lblActualValue = new Label(grpClockSetting,SWT.NONE);
	     lblActualValue.setForeground(SWTResourceManager.getColor(36));
	     lblActualValue.setText(MessagesIP1.ClockFrequency);
	     final GridData gdlblActual = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
	     gdlblActual.horizontalIndent = indent;
	     gdlblActual.widthHint = lblWidth;
	     lblActualValue.setLayoutData(gdlblActual);
	     lblEdge = new Label(grpClockSetting,SWT.NONE);
	     lblEdge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	     lblEdge.setText("External clock edge select");
	     lblEdge.setEnabled(false);
	     cmbEdge = new Combo(grpClockSetting, SWT.READ_ONLY);
	     final GridData gdcmbEdge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
	     gdcmbEdge.widthHint = comboItemWidth;
	     cmbEdge.setLayoutData(gdcmbEdge);
	     cmbEdge.setItems(new String[] {"Falling edge"});
	     cmbEdge.select(0);
	}
	/**
	 * Gets every option through the IAllocatableOptionSource adapter of getAllocatable(). The keys
	 * do not follow the field names; for example, "TRDIOC0psm" fills optSlowMode and "optAD0TrgMd"
	 * fills optAdtrg0. Any key change must therefore be traced by its string, not by the field
	 * name.
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource optionSource=getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optClockSource=optionSource.getOption("clockSource");
		optClockEdge=optionSource.getOption("clockEdge");
		optCounter0Operation = optionSource.getOption("count0Operation");
		optCounter1Operation = optionSource.getOption("count1Operation");
		optPWMOtAct = optionSource.getOption("pwmAct");
		optPwmPeriod = optionSource.getOption("pwmPeriod");
		optPwmPeriodUnit = optionSource.getOption("pwmPeriodUnit");
		optDeadTime = optionSource.getOption("deadTime");
		optDeadTimeUnit = optionSource.getOption("deadTimeUnit");
		optPwmOutput1 = optionSource.getOption("pwmOutput1");
		optPwm1Unit = optionSource.getOption("Pwm1Unit");
		optAsyOfset1 = optionSource.getOption("AsyOfset1");
		optPwmOutput2 = optionSource.getOption("pwmOutput2");
		optAsyOfset2 = optionSource.getOption("AsyOfset2");
		optPwm2Unit = optionSource.getOption("Pwm2Unit");
		optPwmOutput3 = optionSource.getOption("pwmOutput3");		
		optAsyOfset3 = optionSource.getOption("AsyOfset3");
		optPwm3Unit = optionSource.getOption("Pwm3Unit");
		optInitialLevelEnable = optionSource.getOption("initialLevelEnable");		
		optInitialLevel = optionSource.getOption("initialLevel");
		optSlowMode = optionSource.getOption("TRDIOC0psm");
		optSlowMode0 = optionSource.getOption("TRDIOD0psm");
		optSlowMode1 = optionSource.getOption("TRDIOD1psm");
		optPwm1Normal = optionSource.getOption("pwm1Normal");
		optPwm1Counter = optionSource.getOption("pwm1Counter");
		optPwm2Normal = optionSource.getOption("pwm2Normal");
		optPwm2Counter = optionSource.getOption("pwm2Counter");
		optPwm3Normal = optionSource.getOption("pwm3Normal");
		optPwm3Counter = optionSource.getOption("pwm3Counter");
		optOTDelayC0 = optionSource.getOption("OTdelayC0");
		optNormalLevel = optionSource.getOption("normalLevel");
		optCounterLevel = optionSource.getOption("counterLevel");
		optIntp0Cutoff = optionSource.getOption("INTP0Cutoff");
		optElc0Cutoff = optionSource.getOption("ELC0Cutoff");
		optPwm1NormalCutoff = optionSource.getOption("pwm1NormalCutoff");
		optPwm1CounterCutoff = optionSource.getOption("pwm1CounterCutoff");
		optPwm2NormalCutoff = optionSource.getOption("pwm2NormalCutoff");
		optPwm2CounterCutoff = optionSource.getOption("pwm2CounterCutoff");
		optPwm3NormalCutoff = optionSource.getOption("pwm3NormalCutoff");
		optPwm3CounterCutoff = optionSource.getOption("pwm3CounterCutoff");
		optPwm3NormalCt = optionSource.getOption("pwm3Ct");
		optAD0 = optionSource.getOption("optAD0");
		optAD1 = optionSource.getOption("optAD1");
		optAdtrg0 = optionSource.getOption("optAD0TrgMd");
		optAd0Tmus = optionSource.getOption("AD0Tmus");
		optADtrg0Tm = optionSource.getOption("AD0Tm");
		optAdtrg1 = optionSource.getOption("optAD1TrgMd");
		optADtrg1Tm = optionSource.getOption("AD1Tm");
		optAd1Tmus = optionSource.getOption("AD1Tmus");
		
		opt1stThin = optionSource.getOption("opt1stThin");
		optAd0Thin = optionSource.getOption("optAD0Thin");
		optAd1Thin = optionSource.getOption("optAD1Thin");
		optRd0Thin = optionSource.getOption("optRD0Thin");
		optRd1Thin = optionSource.getOption("optRD1Thin");
		optThinSel = optionSource.getOption("optThinSel");
		
		optPriority0 = optionSource.getOption("priority0");
		optPriority1 = optionSource.getOption("priority1");
	}

	/**
	 * Binds the groups in build order. Each initi* method creates binding objects without storing
	 * them and reads both widget and option fields.
	 */
	@Override
	protected void initializeUI() {
		initiClock();
		initiCounter();
		initiOutputSet();
		initiSlowMd();
		initiCutoffSet();
		initiADtrigSet();
		initiThinSet();
	}
	protected void initiThinSet(){
		// Each check box is bound to the "enable" item of its option, not to the option itself.
		new CheckButtonBindingItem(chk1stCyl,opt1stThin.getItem("enable"));
		new CheckButtonBindingItem(chkAD0Thin,optAd0Thin.getItem("enable"));
		new CheckButtonBindingItem(chkAD1Thin,optAd1Thin.getItem("enable"));
		new CheckButtonBindingItem(chkRD0Thin,optRd0Thin.getItem("enable"));
		new CheckButtonBindingItem(chkRD1Thin,optRd1Thin.getItem("enable"));
		
		// The label and combo are bound to the same option, as are the two priority pairs below.
		new LabelBindingOption(lblThinSel,optThinSel);
		new ComboBindingOption(cmbThinSel,optThinSel);
		
		new LabelBindingOption(lblPriority0,optPriority0);
		new ComboBindingOption(cmbPriority0,optPriority0);
		
		new LabelBindingOption(lblPriority1,optPriority1);
		new ComboBindingOption(cmbPriority1,optPriority1);
	}
	
	/**
	 * Binds, for each trigger, the enable check box, the mode label and combo, the timing label
	 * and text, the unit combo and the actual-value label. The casts to IDynamicItem throw a
	 * ClassCastException if the "input" item is of another type.
	 */
	protected void initiADtrigSet(){
		new CheckButtonBindingItem(chkAD0,optAD0.getItem("enable"));
		new CheckButtonBindingItem(chkAD1,optAD1.getItem("enable"));
		
		new LabelBindingOption(lblADtrg0,optAdtrg0);
		new ComboBindingOption(cmbADtrg0,optAdtrg0);
		
		// The timing label gets two bindings: LabelBindingOption with the unit option and
		// LabelTextBindingToOptionName with the timing option. The actual-value label's enabled
		// state follows the unit option, while its text follows the timing option's "input" item.
		new LabelBindingOption(lblADtrg0Tm,optAd0Tmus);
		new LabelTextBindingToOptionName(lblADtrg0Tm,optADtrg0Tm);
		new TextBindingItem(txtADtrg0Tm,(IDynamicItem)optADtrg0Tm.getItem("input"));
		new ComboBindingOption(cmbAD0Tmus,optAd0Tmus);
		new LabelEnableBindingToOptionEnable(lblactualValueAD0,optAd0Tmus);
		new LabelTextBindingToItemActualValue(lblactualValueAD0,optADtrg0Tm.getItem("input"));
		
		new LabelBindingOption(lblADtrg1,optAdtrg1);
		new ComboBindingOption(cmbADtrg1,optAdtrg1);
		
		new LabelBindingOption(lblADtrg1Tm,optAd1Tmus);
		new LabelTextBindingToOptionName(lblADtrg1Tm,optADtrg1Tm);
		new TextBindingItem(txtADtrg1Tm,(IDynamicItem)optADtrg1Tm.getItem("input"));
		new ComboBindingOption(cmbAD1Tmus,optAd1Tmus);
		new LabelEnableBindingToOptionEnable(lblactualValueAD1,optAd1Tmus);
		new LabelTextBindingToItemActualValue(lblactualValueAD1,optADtrg1Tm.getItem("input"));
		
	}
	
	protected void initiCutoffSet(){
		
		// For the INTP0 source, the check box is bound to the "enable" item, and the label is
		// shown according to that item and filled with the option's actual value.
		new CheckButtonBindingItem(chkCutoffIntp0,optIntp0Cutoff.getItem("enable"));
		new LabelVisibleBindingToItemSelection(lblIntp0,optIntp0Cutoff.getItem("enable"));
		new LabelTextBindingToOptionActualValue(lblIntp0,optIntp0Cutoff);
		// The ELC source is optional. When its option is missing, its check box, message and note
		// are disposed instead of bound.
		if(optElc0Cutoff != null ){
			new CheckButtonBindingItem(chkCutoffElc,optElc0Cutoff.getItem("enable"));
			new LabelVisibleBindingToItemSelection(lblElc,optElc0Cutoff.getItem("enable"));
			new LabelTextBindingToOptionActualValue(lblElc,optElc0Cutoff);
		}else {
			chkCutoffElc.dispose();			
			lblElc.dispose();
			lblElcMesg.dispose();
		}
		
		// Each pin label and combo share one option. The last pair binds the half-period pin.
		new LabelBindingOption(lblPwm1NormalCutoff,optPwm1NormalCutoff);
		new ComboBindingOption(cmbPwm1NormalCutoff,optPwm1NormalCutoff);
		new LabelBindingOption(lblPwm1CounterCutoff,optPwm1CounterCutoff);
		new ComboBindingOption(cmbPwm1CounterCutoff,optPwm1CounterCutoff);
		
		new LabelBindingOption(lblPwm2NormalCutoff,optPwm2NormalCutoff);
		new ComboBindingOption(cmbPwm2NormalCutoff,optPwm2NormalCutoff);
		new LabelBindingOption(lblPwm2CounterCutoff,optPwm2CounterCutoff);
		new ComboBindingOption(cmbPwm2CounterCutoff,optPwm2CounterCutoff);
		
		new LabelBindingOption(lblPwm3NormalCtoff,optPwm3NormalCutoff);
		new ComboBindingOption(cmbPwm3NormalCtoff,optPwm3NormalCutoff);
		new LabelBindingOption(lblPwm3CounterCutoff,optPwm3CounterCutoff);
		new ComboBindingOption(cmbPwm3CounterCutoff,optPwm3CounterCutoff);
		new LabelBindingOption(lblPwm3NormalCt,optPwm3NormalCt);
		new ComboBindingOption(cmbPwm3NormalCt,optPwm3NormalCt);
	}
 protected void initiOutputSet(){
	// The level and action labels are bound to the option names, and their combos to the same
	// options.
	new LabelTextBindingToOptionName(lblNormalLevel,optNormalLevel);
	new ComboBindingOption(cmbNormalLevel,optNormalLevel);
	new LabelTextBindingToOptionName(lblCounterLevel,optCounterLevel);
	new ComboBindingOption(cmbCounterLevel,optCounterLevel);
	new LabelTextBindingToOptionName(lblPwmOutputAction,optPWMOtAct);
	new ComboBindingOption(cmbPwmOutputAction,optPWMOtAct);
	
	new LabelTextBindingToOptionName(lblPwmPeriod,optPwmPeriod);
	// Cast to IDynamicItem for the text binding. The actual-value label reads the same "input"
	// item, while the unit combo is bound to the separate unit option.
	new TextBindingItem(txtPWM,(IDynamicItem)optPwmPeriod.getItem("input"));
	new ComboBindingOption(cmbunit,optPwmPeriodUnit);
	new LabelTextBindingToItemActualValue(lblPWMActualValue,optPwmPeriod.getItem("input"));
	new LabelTextBindingToOptionName(lblDeadTime,optDeadTime);
	new TextBindingItem(txtDeadTime,(IDynamicItem)optDeadTime.getItem("input"));
	new ComboBindingOption(cmbDdunit,optDeadTimeUnit);
	new LabelTextBindingToItemActualValue(lblDdactualValue,optDeadTime.getItem("input"));
	
	new LabelTextBindingToOptionName(lblWidthPwm1,optPwmOutput1);
	// The width label's enabled state follows the width option, as does the "(%)" label. Each
	// offset label's enabled state follows its own offset option.
	new LabelEnableBindingToOptionEnable(lblWidthPwm1,optPwmOutput1);
	new TextBindingItem(txtPWM1,(IDynamicItem)optPwmOutput1.getItem("input"));
	new LabelTextBindingToItemActualValue(lblPWM1ActualValue,optPwmOutput1.getItem("input"));
	new LabelEnableBindingToOptionEnable(lblPwm1Wd,optPwmOutput1);
	new LabelTextBindingToOptionName(lblAsymmetricOffset1,optAsyOfset1);
	new TextBindingItem(txtAsymmetricOffset1,(IDynamicItem)optAsyOfset1.getItem("input"));
	new LabelEnableBindingToOptionEnable(lblAsymmetricOffset1,optAsyOfset1);
	
	new LabelTextBindingToOptionName(lblWidthPwm2,optPwmOutput2);
	new LabelEnableBindingToOptionEnable(lblWidthPwm2,optPwmOutput2);
	new TextBindingItem(txtPWM2,(IDynamicItem)optPwmOutput2.getItem("input"));
	new LabelTextBindingToItemActualValue(lblPWM2ActualValue,optPwmOutput2.getItem("input"));
	new LabelEnableBindingToOptionEnable(lblPwm2Wd,optPwmOutput2);
	new LabelTextBindingToOptionName(lblAsymmetricOffset2,optAsyOfset2);
	new TextBindingItem(txtAsymmetricOffset2,(IDynamicItem)optAsyOfset2.getItem("input"));
	new LabelEnableBindingToOptionEnable(lblAsymmetricOffset2,optAsyOfset2);
	
	new LabelTextBindingToOptionName(lblWidthPwm3,optPwmOutput3);
	new LabelEnableBindingToOptionEnable(lblWidthPwm3,optPwmOutput3);
	new TextBindingItem(txtPWM3,(IDynamicItem)optPwmOutput3.getItem("input"));
	new LabelTextBindingToItemActualValue(lblPWM3ActualValue,optPwmOutput3.getItem("input"));
	new LabelEnableBindingToOptionEnable(lblPwm3Wd,optPwmOutput3);
	new LabelTextBindingToOptionName(lblAsymmetricOffset3,optAsyOfset3);
	new TextBindingItem(txtAsymmetricOffset3,(IDynamicItem)optAsyOfset3.getItem("input"));
	new LabelEnableBindingToOptionEnable(lblAsymmetricOffset3,optAsyOfset3);
	
	// The check box is bound to the "enable" item of optInitialLevelEnable; the combo and label
	// are bound to optInitialLevel.
	new CheckButtonBindingItem(btnPeriodOf,optInitialLevelEnable.getItem("enable"));
	new ComboBindingOption(cmbInitialLevel,optInitialLevel);
	new LabelBindingOption(lblInitialLevel,optInitialLevel);
 }
	protected void initiSlowMd(){
		// Only the TRDIOC0 warning label gets an enabled-state binding. Both check boxes below are
		// bound to their options' "enable" items.
		new CheckButtonBindingItem(chkSlowMode,optSlowMode.getItem("enable"));
		new LabelEnableBindingToOptionEnable(lblSCKMessage,optSlowMode);
		new CheckButtonBindingItem(chkSlowD0,optSlowMode0.getItem("enable"));
		new CheckButtonBindingItem(chkSlowD1,optSlowMode1.getItem("enable"));
	}
	protected void initiCounter(){
		// The labels take their text from the option names, and the combos are bound to the same
		// options.
		new LabelTextBindingToOptionName(lblCounter0,optCounter0Operation);
		new ComboBindingOption(cmbCounter0,optCounter0Operation);
		new LabelTextBindingToOptionName(lblCounter1,optCounter1Operation);
		new ComboBindingOption(cmbCounter1,optCounter1Operation);
	}
	protected void initiClock(){		
		new LabelTextBindingToOptionName(lblClockSource,optClockSource);
		new ComboBindingOption(cmbClockSource,optClockSource);
		// lblActualValue gets two bindings: a text binding to the clock option's actual value and
		// a LabelInVisibleBindingToItemSelection on its "input" item.
		new LabelTextBindingToOptionActualValue(lblActualValue,optClockSource);
		new LabelInVisibleBindingToItemSelection(lblActualValue,optClockSource.getItem("input"));
		new LabelBindingOption(lblEdge,optClockEdge);
		new ComboBindingOption(cmbEdge,optClockEdge);
	}
	/**
	 * Releases nothing; the binding objects created in initializeUI are not held in fields.
	 */
	@Override
	protected void deinitializeOption() {

	}

	/**
	 * Empty as well; no widget or binding is released here.
	 */
	@Override
	protected void deinitializeUI() {

	}

}

/*
 * Builds the SWT settings panel for the key interrupt: a group of six check boxes for KR0 to KR5,
 * a group with a detection-edge label and combo plus two return-control radio buttons, and a group
 * with a priority label and combo. The constructor measures two message strings to size the first
 * column and the combos, then creates the groups. initializeOption looks up named options from the
 * allocatable into fields. initializeUI then binds each widget to one of those options or to an
 * item of one. initializeUI dereferences those fields, so the options must be looked up before the
 * widgets are bound.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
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

public class KRComposite extends AbstractComposite {

	//first column width
	private int firstColWidth = 300;
	/**
	 * Group Key Interrupt Setting
	 */
	protected Group grpKeyInterruptSetting;
	protected Button chkKr0;
	protected Button chkKr1;
	protected Button chkKr2;
	protected Button chkKr3;
	protected Button chkKr4;
	protected Button chkKr5;

	/**
	 *Group Key Return Setting
	 */
	protected Group grpKeyReturnSetting;
	protected Label lblDetectionEdge;
	protected Combo cmbDetectionEdge;
	protected Button btnNotUseReturn;
	protected Button btnUseReturn;

	/**
	 * Group Priority Setting
	 */
	protected Group grpPrioritySetting;
	protected Label lblPriority;
	protected Combo cmbPriority;

	/**
	 * Text measured to size the first column; comboItemStr below is measured to size both combos.
	 */
	private String firstColWidthStr = Messages.NotUseKeyFlag;
	private String comboItemStr = Messages.UseKeyFlag;
	/**
	 * Minimum combo width in pixels; the constructor widens it only when comboItemStr measures
	 * wider.
	 */
	private int comboItemWidth = 130;

	/**
	 * Filled by initializeOption; initKeyIntSettingUI tolerates a null value only in the KR0 to
	 * KR3 fields.
	 */
	private IOption optChkKr0;
	private IOption optChkKr1;
	private IOption optChkKr2;
	private IOption optChkKr3;
	private IOption optChkKr4;
	private IOption optChkKr5;
	private IOption optcmbPrio;
	private IOption optKeyReturnControl;
	private IOption optcmbDetectionEdge;

	public KRComposite(Composite parent, int style) {
		super(parent, style);
		
		// The GC measures text in the parent's font and holds a native resource, so it is disposed
		// as soon as the widths are known.
		GC gc = new GC(parent);
		// For example, text 200 pixels wide gives a first column of 270.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 70;
		// Text 90 pixels wide keeps the 130 minimum, while text 160 pixels wide gives 160.
		comboItemWidth = gc.textExtent(comboItemStr).x > 130 ? gc.textExtent(comboItemStr).x : 130;
		
		gc.dispose();
		this.setLayout(new GridLayout(1, false));
		
		// Groups are created in this order, which is their top-to-bottom order in the one-column
		// layout.
		grpKeyInterruptSetting();
		grpKeyReturnSetting();
		grpPrioritySetting();
		setFocus();
	}

	/**
	 * create group Key Interrupt Setting
	 */
	private void grpKeyInterruptSetting() {
		grpKeyInterruptSetting = new Group(this, SWT.NONE);
		grpKeyInterruptSetting.setText(Messages.KeyInterruptSetting);
		// With four columns the six check boxes wrap into two rows, KR0 to KR3 and then KR4 and
		// KR5.
		grpKeyInterruptSetting.setLayout(new GridLayout(4, false));
		GridData gdgrpKeyInterruptSetting = new GridData(
				SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpKeyInterruptSetting.setLayoutData(gdgrpKeyInterruptSetting);
		
		//KR0 Check Box
		chkKr0 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		GridData gdbtnKr0 = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Integer half of the first column, for example 270 gives 135, so four boxes span about
		// two first-column widths.
		gdbtnKr0.widthHint = firstColWidth/2;
		chkKr0.setLayoutData(gdbtnKr0);

		//KR1 Check Box
		chkKr1 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		GridData gdchkKr1 = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkKr1.widthHint = firstColWidth/2;
		chkKr1.setLayoutData(gdchkKr1);
		
		//KR2 Check Box
		chkKr2 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		GridData gdchkKr2 = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkKr2.widthHint = firstColWidth/2;
		chkKr2.setLayoutData(gdchkKr2);
		
		//KR3 Check Box
		chkKr3 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		GridData gdchkKr3 = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkKr3.widthHint = firstColWidth/2;
		chkKr3.setLayoutData(gdchkKr3);

		//KR4 Check Box
		chkKr4 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		GridData gdchkKr4 = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkKr4.widthHint = firstColWidth/2;
		chkKr4.setLayoutData(gdchkKr4);

		//KR5 Check Box
		chkKr5 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		GridData gdchkKr5 = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkKr5.widthHint = firstColWidth/2;
		chkKr5.setLayoutData(gdchkKr5);
	}

	/**
	 * create group grpKeyReturnSetting
	 */
	private void grpKeyReturnSetting() {
		grpKeyReturnSetting = new Group(this, SWT.NONE);
		grpKeyReturnSetting.setText(Messages.KeyReturnControlSetting);
		// Two columns put the label and the combo on the first row and the two radio buttons on
		// the second.
		grpKeyReturnSetting.setLayout(new GridLayout(2, false));
		GridData gdgrpKeyReturnSetting = new GridData(
				SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpKeyReturnSetting.setLayoutData(gdgrpKeyReturnSetting);
		
		//lblDetectionEdge
		lblDetectionEdge = new Label(grpKeyReturnSetting, SWT.NONE);
		GridData gdlblDetectionEdge = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Uses the same width as the priority label, so the detection-edge and priority combos
		// start in line.
		gdlblDetectionEdge.widthHint = firstColWidth+5;
		lblDetectionEdge.setLayoutData(gdlblDetectionEdge);
		
		//cmbDetectionEdge
		cmbDetectionEdge = new Combo(grpKeyReturnSetting, SWT.READ_ONLY);
		GridData gdcmbDetectionEdge = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDetectionEdge.widthHint = comboItemWidth;
		cmbDetectionEdge.setLayoutData(gdcmbDetectionEdge);
		
		//NotUseReturn radio button
		btnNotUseReturn = new Button(grpKeyReturnSetting, SWT.RADIO);
		GridData gdbtnNotUseReturn = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnNotUseReturn.setLayoutData(gdbtnNotUseReturn);
		
		//UseReturn radio button
		btnUseReturn = new Button(grpKeyReturnSetting, SWT.RADIO);
		GridData gdbtnUseReturn = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnUseReturn.setLayoutData(gdbtnUseReturn);
	}

	private void grpPrioritySetting() {
		grpPrioritySetting = new Group(this, SWT.NONE);
		grpPrioritySetting.setText(Messages.InteruptSetting);
		grpPrioritySetting.setLayout(new GridLayout(2, false));
		GridData gdgrpPrioritySetting = new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1);
		grpPrioritySetting.setLayoutData(gdgrpPrioritySetting);
		
		//lblPriority
		lblPriority = new Label(grpPrioritySetting, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblPriority.widthHint = firstColWidth + 5;
		lblPriority.setLayoutData(gdlblPriority);

		//cmbPriority
		cmbPriority = new Combo(grpPrioritySetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbPriority.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gdcmbPriority);
	}

	@Override
	protected void initializeOption() {

		// A single option-source lookup is shared by all three option initializers.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		initKeyIntSettingOpt(options);
		initKeyReturnSettingOpt(options);
		initPrioritySettingOpt(options);

	}
	
	/**
	 * Options are looked up by the fixed ids "kr0" to "kr5"; the same ids are masked elsewhere on
	 * smaller devices.
	 */
	protected void initKeyIntSettingOpt(IAllocatableOptionSource options) {
		optChkKr0 = options.getOption("kr0");
		optChkKr1 = options.getOption("kr1");
		optChkKr2 = options.getOption("kr2");
		optChkKr3 = options.getOption("kr3");
		optChkKr4 = options.getOption("kr4");
		optChkKr5 = options.getOption("kr5");
	}
	
	protected void initKeyReturnSettingOpt(IAllocatableOptionSource options) {
		optKeyReturnControl = options.getOption("keyreturncontrol");
		optcmbDetectionEdge = options.getOption("detectionedge");
	}
	
	protected void initPrioritySettingOpt(IAllocatableOptionSource options) {
		optcmbPrio = options.getOption("priority");
	}

	/**
	 * Nothing to release here; the option fields keep their values.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void initializeUI() {
		initKeyIntSettingUI();
		initKeyReturnSettingUI();
		initPrioritySettingUI();
	}
	
	protected void initKeyIntSettingUI() {
		// KR4 and KR5 are bound without a null check, so their options must exist, while KR0 to
		// KR3 are bound only when present.
		new CheckButtonBindingItem(chkKr4, optChkKr4.getItem("check"));
		new CheckButtonBindingItem(chkKr5, optChkKr5.getItem("check"));
		if(optChkKr0 != null){
			new CheckButtonBindingItem(chkKr0, optChkKr0.getItem("check"));
		}
		if(optChkKr1 != null){
			new CheckButtonBindingItem(chkKr1, optChkKr1.getItem("check"));
		}
		if(optChkKr2 != null){
			new CheckButtonBindingItem(chkKr2, optChkKr2.getItem("check"));
		}
		if(optChkKr3 != null){
			new CheckButtonBindingItem(chkKr3, optChkKr3.getItem("check"));
		}
	}
	
	protected void initKeyReturnSettingUI() {
		
		// Each radio button binds to one item of the same keyreturncontrol option, and the
		// detection-edge option drives both its label and its combo.
		new RadioButtonBindingItem(btnNotUseReturn, optKeyReturnControl.getItem("notusereturn"));
		new RadioButtonBindingItem(btnUseReturn, optKeyReturnControl.getItem("usereturn"));
		new LabelBindingOption(lblDetectionEdge, optcmbDetectionEdge);
		new ComboBindingOption(cmbDetectionEdge, optcmbDetectionEdge);
	}
	
	protected void initPrioritySettingUI() {
		// Label and combo share the priority option, so both reflect the same setting.
		new LabelBindingOption(lblPriority, optcmbPrio);
		new ComboBindingOption(cmbPriority, optcmbPrio);
	}

	@Override
	protected void deinitializeUI() {
	}
}

package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.Messages;
import org.eclipse.swt.SWT;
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
 * Composite for the function settings. Builds the setting groups for TKBO
 * output, output smoothing, output dithering, output gating and TRD skipping,
 * and declares the widgets and widths they use.
 */
public class FunctionComposite extends AbstractComposite {

	/*************************************************************
	'*											Output Dithering Setting							*
	'*************************************************************/

	protected Group grpOutputDitheringSetting;
	protected Button btnTKBOn0OutputDithering;
	protected Label lblTKBOn0OutputDitheringCount;
	protected Combo cmbTKBOn0OutputDitheringCount;
	protected Button btnTKBOn1OutputDithering;
	protected Label lblTKBOn1OutputDitheringCount;
	protected Combo cmbTKBOn1OutputDitheringCount;
	
	/*************************************************************
	'*											TKBOn0 Output Setting							*
	'*************************************************************/

	protected Group grpTKBOn0OutputSetting;
	protected Button btnEnableOutputTKBOn0;
	protected Label lblTKBOn0DefaultLevel;
	protected Combo cmbTKBOn0DefaultLevel;
	protected Label lblTKBOn0ActiveLevel;
	protected Combo cmbTKBOn0ActiveLevel;
	protected Button btnEnableOutputTKBOn1;
	protected Label lblTKBOn1DefaultLevel;
	protected Combo cmbTKBOn1DefaultLevel;
	protected Label lblTKBOn1ActiveLevel;
	protected Combo cmbTKBOn1ActiveLevel;

	/*************************************************************
	'*											Output Smooth Setting										*
	'*************************************************************/

	protected Group grpOutputSmoothSetting;
	protected Label lblOutputSmoothMessage;
	protected Button btnSmooth0;
	protected Label lblTKBSIR0;
	protected Text txtTKBSIR0;
	protected Label lblSmooth0Step;
	protected Combo cmbSmooth0Step;
	protected Button btnSmooth1;
	protected Label lblTKBSIR1;
	protected Text txtTKBSIR1;
	protected Label lblSmooth1Step;
	protected Combo cmbSmooth1Step;
	
	/*************************************************************
	'*											Output Gating Setting										*
	'*************************************************************/

	protected Group grpOutputGateSetting;
	protected Label lblOutputGate0;
	protected Combo cmbOutputGate0;
	protected Label lblOutputGate1;
	protected Combo cmbOutputGate1;
	
	/*************************************************************
	'*											TRD Skipping Setting									*
	'*************************************************************/
	
	protected Group grpTRDSkippingSetting;
	protected Button btnInterlockTrdKb;
	protected Button btnFirstCycle;
	protected Button btnADSignalSkipping;
	protected Button btnCountEndIntp;
	protected Label lblSkippingNum;
	protected Combo cmbSkippingNum;
	
	/* width */
	protected int firstWidth;		// 1st width, 1stRowName
	/**
	 * These widths are copied into each GridData when a group is built. They must be set before
	 * the create methods run; changing them afterwards does not resize widgets that already exist.
	 */
	protected int comboxWidth;	// 2nd width, combox
	/**
	 * In this class, comboxMidWidth only sets the split of the dithering rows. The label gets
	 * comboxMidWidth - 10 and the combo gets txtboxWidth - comboxMidWidth - 10.
	 */
	protected int comboxMidWidth;	// 2nd width, combox
	protected int txtboxWidth;	// 2nd width, txtbox
	
	/**
	 * Builds a two-column group. For each of outputs 0 and 1 it adds a full-row enable check box,
	 * then a "Default level" row and an "Active level" row, each a label and a combo.
	 */
	protected void createTKBOOutputSetting(Composite parent, int style) {
		
		/**********************
		 * TKBOOutputSetting *
		 **********************/
		grpTKBOn0OutputSetting = new Group(this, SWT.NONE);
		// GridLayout fills cells in creation order, so the order of the blocks below sets the
		// on-screen rows. Moving a block shifts every later widget into a different cell.
		grpTKBOn0OutputSetting.setLayout(new GridLayout(2, false));
		grpTKBOn0OutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpTKBOn0OutputSetting.setText(Messages.TKB3_ex_OutputSetting);

		{
			btnEnableOutputTKBOn0 = new Button(grpTKBOn0OutputSetting,
					SWT.CHECK);
			// Spanning both columns gives the check box a row of its own, so the label and combo
			// pairs that follow always start in the first column.
			GridData gdbtnEnableOutputTKBOn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			gdbtnEnableOutputTKBOn0.widthHint = firstWidth;
			// The doubled backslash puts one literal backslash into the text; the rest of the
			// marker is kept as written.
			btnEnableOutputTKBOn0.setText("Enable TKBO\\[#n0]0 output");
			btnEnableOutputTKBOn0.setLayoutData(gdbtnEnableOutputTKBOn0);
		}
		{
			lblTKBOn0DefaultLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn0DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// Every first-column label uses firstWidth, so the combos in the second column line up
			// across rows.
			gdlblTKBOn0DefaultLevel.widthHint = firstWidth;
			lblTKBOn0DefaultLevel.setLayoutData(gdlblTKBOn0DefaultLevel);
			lblTKBOn0DefaultLevel.setText("Default level");
		}
		{
			// READ_ONLY means the user can only pick one of the combo's items and cannot type a
			// free value.
			cmbTKBOn0DefaultLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn0DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbTKBOn0DefaultLevel.widthHint = comboxWidth;
			cmbTKBOn0DefaultLevel.setLayoutData(gdcmbTKBOn0DefaultLevel);
		}
		{
			lblTKBOn0ActiveLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn0ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblTKBOn0ActiveLevel.widthHint = firstWidth;
			lblTKBOn0ActiveLevel.setLayoutData(gdlblTKBOn0ActiveLevel);
			lblTKBOn0ActiveLevel.setText("Active level");
		}
		{
			cmbTKBOn0ActiveLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn0ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbTKBOn0ActiveLevel.widthHint = comboxWidth;
			cmbTKBOn0ActiveLevel.setLayoutData(gdcmbTKBOn0ActiveLevel);
		}
		{
			btnEnableOutputTKBOn1 = new Button(grpTKBOn0OutputSetting,
					SWT.CHECK);
			GridData gdbtnEnableOutputTKBOn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			gdbtnEnableOutputTKBOn1.widthHint = firstWidth;
			btnEnableOutputTKBOn1.setText("Enable TKBO\\[#n0]1 output");
			btnEnableOutputTKBOn1.setLayoutData(gdbtnEnableOutputTKBOn1);
		}
		{
			lblTKBOn1DefaultLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn1DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblTKBOn1DefaultLevel.widthHint = firstWidth;
			lblTKBOn1DefaultLevel.setLayoutData(gdlblTKBOn1DefaultLevel);
			lblTKBOn1DefaultLevel.setText("Default level");
		}
		{
			cmbTKBOn1DefaultLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn1DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbTKBOn1DefaultLevel.widthHint = comboxWidth;
			cmbTKBOn1DefaultLevel.setLayoutData(gdcmbTKBOn1DefaultLevel);
		}
		{
			lblTKBOn1ActiveLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn1ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblTKBOn1ActiveLevel.widthHint = firstWidth;
			lblTKBOn1ActiveLevel.setLayoutData(gdlblTKBOn1ActiveLevel);
			lblTKBOn1ActiveLevel.setText("Active level");
		}
		{
			cmbTKBOn1ActiveLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn1ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbTKBOn1ActiveLevel.widthHint = comboxWidth;
			cmbTKBOn1ActiveLevel.setLayoutData(gdcmbTKBOn1ActiveLevel);
		}

	}
	
	/**
	 * Builds the smooth-start group: a message across the top, then for each of outputs 0 and 1 an
	 * enable check box, a TKBSIR value text field and a step-width combo.
	 */
	protected void createOutputSmoothSetting(Composite parent, int style) {
		
		/*******************
		 * OutputSmoothSetting *
		 *******************/
		grpOutputSmoothSetting = new Group(this, SWT.NONE);
		grpOutputSmoothSetting.setLayout(new GridLayout(2, false));
		grpOutputSmoothSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpOutputSmoothSetting.setText(Messages.TKB3_ex_OutputSmoothSetting);
		{
			lblOutputSmoothMessage = new Label(grpOutputSmoothSetting, SWT.NONE);
			// The message spans both columns and three rows, so the first check box starts on the
			// fourth row.
			GridData gdlblOutputSmoothMessage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 3);
			lblOutputSmoothMessage.setLayoutData(gdlblOutputSmoothMessage);
			lblOutputSmoothMessage.setText(Messages.TKB3_ex_OutputSmoothMessage);
			// The colour comes from SWTResourceManager, which caches and shares it, so this code
			// does not dispose it.
			lblOutputSmoothMessage.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}
		{
			btnSmooth0 = new Button(grpOutputSmoothSetting, SWT.CHECK);
			btnSmooth0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
			btnSmooth0.setText("Enable TKBO\\[#n0]0 smooth start function");
		}
		{
			lblTKBSIR0 = new Label(grpOutputSmoothSetting, SWT.NONE);
			GridData gdlbllblTKBSIR0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlbllblTKBSIR0.widthHint = firstWidth;
			lblTKBSIR0.setLayoutData(gdlbllblTKBSIR0);
			lblTKBSIR0.setText("TKBSIR\\[#n0]0 value");
		}
		{
			txtTKBSIR0 = new Text(grpOutputSmoothSetting, SWT.BORDER);
			GridData gdtxtTKBSIR0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// This hint is the widest fixed width in the second column, so it sets that column's
			// width for the step combos below.
			gdtxtTKBSIR0.widthHint = txtboxWidth;
			txtTKBSIR0.setLayoutData(gdtxtTKBSIR0);
		}
		{
			lblSmooth0Step = new Label(grpOutputSmoothSetting, SWT.NONE);
			GridData gdlblSmooth0Step = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblSmooth0Step.widthHint = firstWidth;
			lblSmooth0Step.setLayoutData(gdlblSmooth0Step);
			lblSmooth0Step.setText("TKB\\[#n0]0 smooth start step width");
		}
		{
			cmbSmooth0Step = new Combo(grpOutputSmoothSetting,
					SWT.READ_ONLY);
			// The step combo has no width hint and fills horizontally, so it takes the width of
			// the second column, which the TKBSIR text fields set.
			cmbSmooth0Step.setLayoutData(new GridData(GridData.FILL,
					SWT.CENTER, false, false, 1, 1));
		}
		{
			btnSmooth1 = new Button(grpOutputSmoothSetting, SWT.CHECK);
			btnSmooth1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
			btnSmooth1.setText("Enable TKBO\\[#n0]1 smooth start function");
		}
		{
			lblTKBSIR1 = new Label(grpOutputSmoothSetting, SWT.NONE);
			GridData gdlbllblTKBSIR1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlbllblTKBSIR1.widthHint = firstWidth;
			lblTKBSIR1.setLayoutData(gdlbllblTKBSIR1);
			lblTKBSIR1.setText("TKBSIR\\[#n0]1 value");
		}
		{
			txtTKBSIR1 = new Text(grpOutputSmoothSetting, SWT.BORDER);
			GridData gdtxtTKBSIR1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdtxtTKBSIR1.widthHint = txtboxWidth;
			txtTKBSIR1.setLayoutData(gdtxtTKBSIR1);
		}
		{
			lblSmooth1Step = new Label(grpOutputSmoothSetting, SWT.NONE);
			GridData gdlblSmooth1Step = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblSmooth1Step.widthHint = firstWidth;
			lblSmooth1Step.setLayoutData(gdlblSmooth1Step);
			lblSmooth1Step.setText("TKB\\[#n0]1 smooth start step width");
		}
		{
			cmbSmooth1Step = new Combo(grpOutputSmoothSetting,
					SWT.READ_ONLY);
			cmbSmooth1Step.setLayoutData(new GridData(GridData.FILL,
					SWT.CENTER, false, false, 1, 1));
		}

	}
	
	/**
	 * Builds a three-column group with one row per output: an enable check box, a "Dithering
	 * count" label and a count combo.
	 */
	protected void createOutputDitheringSetting(Composite parent, int style) {

		/***********************
		 * OutputDitheringSetting *
		 ***********************/
		grpOutputDitheringSetting = new Group(this, SWT.NONE);
		// Three columns put the check box, label and combo on one line; any extra widget in a
		// block would wrap the rest of the row.
		grpOutputDitheringSetting.setLayout(new GridLayout(3, false));
		grpOutputDitheringSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpOutputDitheringSetting
				.setText(Messages.TKB3_ex_OutputDitheringSetting);
		{
			btnTKBOn0OutputDithering = new Button(
					grpOutputDitheringSetting, SWT.CHECK);
			GridData gdbtnTKBOn0OutputDithering = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdbtnTKBOn0OutputDithering.widthHint = firstWidth;
			btnTKBOn0OutputDithering
					.setText("Enable TKBO\\[#n0]0 dithering function");
			btnTKBOn0OutputDithering.setLayoutData(gdbtnTKBOn0OutputDithering);
		}
		{
			lblTKBOn0OutputDitheringCount = new Label(
					grpOutputDitheringSetting, SWT.NONE);
			GridData gdlblTKBOn0OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// This subtracts 10 from the label's share to leave room for the cell spacing.
			gdlblTKBOn0OutputDitheringCount.widthHint = comboxMidWidth - 10;
			lblTKBOn0OutputDitheringCount
					.setLayoutData(gdlblTKBOn0OutputDitheringCount);
			lblTKBOn0OutputDitheringCount.setText("Dithering count");
		}
		{
			cmbTKBOn0OutputDitheringCount = new Combo(
					grpOutputDitheringSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn0OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// Label and combo together take txtboxWidth - 20. For example, txtboxWidth 200 and
			// comboxMidWidth 80 give a label of 70 and a combo of 110. comboxMidWidth must stay
			// below txtboxWidth - 10, or this hint drops to zero or below.
			gdcmbTKBOn0OutputDitheringCount.widthHint = txtboxWidth - comboxMidWidth - 10;
			cmbTKBOn0OutputDitheringCount
					.setLayoutData(gdcmbTKBOn0OutputDitheringCount);
			cmbTKBOn0OutputDitheringCount.setText("15");
		}
		{
			btnTKBOn1OutputDithering = new Button(
					grpOutputDitheringSetting, SWT.CHECK);
			GridData gdbtnTKBOn1OutputDithering = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdbtnTKBOn1OutputDithering.widthHint = firstWidth;
			btnTKBOn1OutputDithering
					.setText("Enable TKBO\\[#n0]1 dithering function");
			btnTKBOn1OutputDithering.setLayoutData(gdbtnTKBOn1OutputDithering);
		}
		{
			lblTKBOn1OutputDitheringCount = new Label(
					grpOutputDitheringSetting, SWT.NONE);
			GridData gdlblTKBOn1OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblTKBOn1OutputDitheringCount.widthHint = comboxMidWidth - 10;
			lblTKBOn1OutputDitheringCount
					.setLayoutData(gdlblTKBOn1OutputDitheringCount);
			lblTKBOn1OutputDitheringCount.setText("Dithering count");
		}
		{
			cmbTKBOn1OutputDitheringCount = new Combo(
					grpOutputDitheringSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn1OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbTKBOn1OutputDitheringCount.widthHint = txtboxWidth - comboxMidWidth - 10;
			cmbTKBOn1OutputDitheringCount
					.setLayoutData(gdcmbTKBOn1OutputDitheringCount);
			cmbTKBOn1OutputDitheringCount.setText("15");
		}

	}
	
	/**
	 * Builds a two-column group with a label and a gate combo for each of outputs 0 and 1.
	 */
	protected void createOutputGatingSetting(Composite parent, int style) {
		
		/************************
		 * OutputGatingSetting *
		 ************************/
		grpOutputGateSetting = new Group(this, SWT.NONE);
		grpOutputGateSetting.setLayout(new GridLayout(2, false));
		grpOutputGateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpOutputGateSetting.setText(Messages.TKB3_ex_OutputGateSetting);
		{
			lblOutputGate0 = new Label(grpOutputGateSetting, SWT.NONE);
			GridData gdlblOutputGate0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblOutputGate0.widthHint = firstWidth;
			lblOutputGate0.setLayoutData(gdlblOutputGate0);
			lblOutputGate0.setText("Enable TKBO\\[#n0]0 gate function");
		}
		{
			cmbOutputGate0 = new Combo(grpOutputGateSetting, SWT.READ_ONLY);
			// FILL without horizontal grab keeps the combo inside its column. The combo stretches
			// only when a wider cell in the same column widens it past comboxWidth.
			GridData gdcmbOutputGate0 = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbOutputGate0.widthHint = comboxWidth;
			cmbOutputGate0.setLayoutData(gdcmbOutputGate0);
		}
		{
			lblOutputGate1 = new Label(grpOutputGateSetting, SWT.NONE);
			GridData gdlblOutputGate1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblOutputGate1.widthHint = firstWidth;
			lblOutputGate1.setLayoutData(gdlblOutputGate1);
			lblOutputGate1.setText("Enable TKBO\\[#n0]1 gate function");
		}
		{
			cmbOutputGate1 = new Combo(grpOutputGateSetting, SWT.READ_ONLY);
			GridData gdcmbOutputGate1 = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbOutputGate1.widthHint = comboxWidth;
			cmbOutputGate1.setLayoutData(gdcmbOutputGate1);
		}

	}
	
	/**
	 * Builds a two-column group of four full-row check boxes, followed by a label and combo row
	 * for the skipping count.
	 */
	protected void createTRDSkippingSetting(Composite parent, int style) {
		
		/********************
		 * TRDSkippingSetting *
		 ********************/

		grpTRDSkippingSetting = new Group(this, SWT.NONE);
		grpTRDSkippingSetting.setLayout(new GridLayout(2, false));
		grpTRDSkippingSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpTRDSkippingSetting.setText(Messages.TKB3_ex_TRDSkippingSetting);

		{
			// The check boxes appear in the order they are created here, not in their declaration
			// order: interlock, A/D skipping, count end interrupt, first cycle.
			btnInterlockTrdKb = new Button(grpTRDSkippingSetting, SWT.CHECK);
			// These check boxes have no width hint, so each one sizes to its own text. The long
			// interlock text is what sets the minimum width of this group.
			GridData gdbtnInterlockTrdKb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			btnInterlockTrdKb.setText("Enable interlock with timer RD2 in the timer-KB PWM output gating mode");
			btnInterlockTrdKb.setLayoutData(gdbtnInterlockTrdKb);
		}
		{
			btnADSignalSkipping = new Button(grpTRDSkippingSetting, SWT.CHECK);
			GridData gdbtnADSignalSkipping = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			btnADSignalSkipping
					.setText("Enable A/D trigger signal skipping");
			btnADSignalSkipping.setLayoutData(gdbtnADSignalSkipping);
		}
		{
			btnCountEndIntp = new Button(grpTRDSkippingSetting, SWT.CHECK);
			GridData gdbtnCountEndIntp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			btnCountEndIntp
					.setText("Enable the count end interrupt signal");
			btnCountEndIntp.setLayoutData(gdbtnCountEndIntp);
		}
		{
			btnFirstCycle = new Button(grpTRDSkippingSetting, SWT.CHECK);
			GridData gdbtnFirstCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			btnFirstCycle.setText("Enable the first cycle output");
			btnFirstCycle.setLayoutData(gdbtnFirstCycle);
		}
		{
			lblSkippingNum = new Label(grpTRDSkippingSetting, SWT.NONE);
			GridData gdlblSkippingNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// The label uses firstWidth like the other groups, so the skipping combo lines up with
			// the second-column controls elsewhere.
			gdlblSkippingNum.widthHint = firstWidth;
			lblSkippingNum.setLayoutData(gdlblSkippingNum);
			lblSkippingNum.setText("Skipping count select");
		}
		{
			cmbSkippingNum = new Combo(grpTRDSkippingSetting, SWT.READ_ONLY);
			GridData gdcmbSkippingNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbSkippingNum.widthHint = comboxWidth;
			cmbSkippingNum.setLayoutData(gdcmbSkippingNum);
		}
		
	}
	
}

package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.Messages;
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
 * Holds the widgets for the timer KB output options. Each create method adds its group straight to
 * this composite, so the order in which they are called sets the order of the groups in this
 * composite's layout.
 */
public class TimersKB3ByTriggerComposite extends AbstractComposite
{

  protected Group grpOutputDitheringSetting;
  protected Button btnTKBOn0OutputDithering;
  protected Label lblTKBOn0OutputDitheringCount;
  protected Combo cmbTKBOn0OutputDitheringCount;
  protected Button btnTKBOn1OutputDithering;
  protected Label lblTKBOn1OutputDitheringCount;
  protected Combo cmbTKBOn1OutputDitheringCount;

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
  
  protected Group grpOutputGateSetting;
  protected Label lblOutputGate0;
  protected Combo cmbOutputGate0;
  protected Label lblOutputGate1;
  protected Combo cmbOutputGate1;
  
  protected Group grpTRDSkippingSetting;
  protected Button btnInterlockTrdKb;
  protected Button btnFirstCycle;
  protected Button btnADSignalSkipping;
  protected Button btnCountEndIntp;
  protected Label lblSkippingNum;
  protected Combo cmbSkippingNum;
  
  /**
   * These widths are copied into GridData hints when a widget is created, so they must be set
   * before any create method runs. Changing them afterwards does not resize existing widgets. A
   * field left unset is 0, which is a real zero hint and not SWT.DEFAULT.
   */
  protected int firstWidth;
  protected int comboxWidth;
  protected int comboxMidWidth;
  protected int txtboxWidth;
  
  /**
   * Both channels share one two-column group. Each channel gets an enable check box spanning both
   * columns, then a label and combo row for the default level and another for the active level.
   */
  protected void createTKBOOutputSetting(Composite parent, int style)
  {
    grpTKBOn0OutputSetting = new Group(this, SWT.NONE);
    grpTKBOn0OutputSetting.setLayout(new GridLayout(2, false));
    grpTKBOn0OutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpTKBOn0OutputSetting.setText(Messages.TKB3_ex_OutputSetting);
    
    // Spans both columns so the label and combo rows below line up under it.
    btnEnableOutputTKBOn0 = new Button(grpTKBOn0OutputSetting, SWT.CHECK);
    GridData gdbtnEnableOutputTKBOn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    gdbtnEnableOutputTKBOn0.widthHint = firstWidth;
    btnEnableOutputTKBOn0.setText("Enable TKBO\\[#n0]0 output");
    btnEnableOutputTKBOn0.setLayoutData(gdbtnEnableOutputTKBOn0);
    
    lblTKBOn0DefaultLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
    GridData gdlblTKBOn0DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblTKBOn0DefaultLevel.widthHint = firstWidth;
    lblTKBOn0DefaultLevel.setLayoutData(gdlblTKBOn0DefaultLevel);
    lblTKBOn0DefaultLevel.setText("Default level");
    
    // READ_ONLY means only listed entries can be chosen. The combo starts with no items here.
    cmbTKBOn0DefaultLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn0DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdcmbTKBOn0DefaultLevel.widthHint = comboxWidth;
    cmbTKBOn0DefaultLevel.setLayoutData(gdcmbTKBOn0DefaultLevel);
    
    lblTKBOn0ActiveLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
    GridData gdlblTKBOn0ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);   
    gdlblTKBOn0ActiveLevel.widthHint = firstWidth;
    lblTKBOn0ActiveLevel.setLayoutData(gdlblTKBOn0ActiveLevel);
    lblTKBOn0ActiveLevel.setText("Active level");
    
    cmbTKBOn0ActiveLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn0ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);    
    gdcmbTKBOn0ActiveLevel.widthHint = comboxWidth;
    cmbTKBOn0ActiveLevel.setLayoutData(gdcmbTKBOn0ActiveLevel);

    // Channel 1 widgets go into the same group as channel 0, below the channel 0 rows.
    btnEnableOutputTKBOn1 = new Button(grpTKBOn0OutputSetting, SWT.CHECK);
    GridData gdbtnEnableOutputTKBOn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    gdbtnEnableOutputTKBOn1.widthHint = firstWidth;
    btnEnableOutputTKBOn1.setText("Enable TKBO\\[#n0]1 output");
    btnEnableOutputTKBOn1.setLayoutData(gdbtnEnableOutputTKBOn1);
    
    lblTKBOn1DefaultLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
    GridData gdlblTKBOn1DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblTKBOn1DefaultLevel.widthHint = firstWidth;
    lblTKBOn1DefaultLevel.setLayoutData(gdlblTKBOn1DefaultLevel);
    lblTKBOn1DefaultLevel.setText("Default level");
    
    cmbTKBOn1DefaultLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn1DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdcmbTKBOn1DefaultLevel.widthHint = comboxWidth;
    cmbTKBOn1DefaultLevel.setLayoutData(gdcmbTKBOn1DefaultLevel);
    
    lblTKBOn1ActiveLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
    GridData gdlblTKBOn1ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);   
    gdlblTKBOn1ActiveLevel.widthHint = firstWidth;
    lblTKBOn1ActiveLevel.setLayoutData(gdlblTKBOn1ActiveLevel);
    lblTKBOn1ActiveLevel.setText("Active level");
    
    cmbTKBOn1ActiveLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn1ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);    
    gdcmbTKBOn1ActiveLevel.widthHint = comboxWidth;
    cmbTKBOn1ActiveLevel.setLayoutData(gdcmbTKBOn1ActiveLevel);
  
  }
  
  /**
   * Two-column group: a message, then for each channel an enable check box, a label and text box
   * row for the TKBSIR value, and a label and combo row for the step width.
   */
  protected void createOutputSmoothSetting(Composite parent, int style)
  {
    grpOutputSmoothSetting = new Group(this, SWT.NONE);
    grpOutputSmoothSetting.setLayout(new GridLayout(2, false));
    grpOutputSmoothSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpOutputSmoothSetting.setText(Messages.TKB3_ex_OutputSmoothSetting);

    lblOutputSmoothMessage = new Label(grpOutputSmoothSetting, SWT.NONE);
    // Spans both columns and three rows, so the message takes up vertical space before the first
    // check box.
    GridData gdlblOutputSmoothMessage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 3);
    lblOutputSmoothMessage.setLayoutData(gdlblOutputSmoothMessage);
    lblOutputSmoothMessage.setText(Messages.TKB3_ex_OutputSmoothMessage);
    // getColor with an int looks up a system colour id, so the message colour follows the platform
    // rather than a fixed RGB value.
    lblOutputSmoothMessage.setForeground(SWTResourceManager.getColor(36));

    btnSmooth0 = new Button(grpOutputSmoothSetting, SWT.CHECK);
    btnSmooth0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
    // "\\[" in Java source is a backslash followed by "[", so the shown text contains \[#n0]
    // exactly as written.
    btnSmooth0.setText("Enable TKBO\\[#n0]0 smooth start function");    

    lblTKBSIR0 = new Label(grpOutputSmoothSetting, SWT.NONE);
    GridData gdlbllblTKBSIR0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdlbllblTKBSIR0.widthHint = firstWidth;
    lblTKBSIR0.setLayoutData(gdlbllblTKBSIR0);
    lblTKBSIR0.setText("TKBSIR\\[#n0]0 value");
    
    txtTKBSIR0 = new Text(grpOutputSmoothSetting, SWT.BORDER);
    GridData gdtxtTKBSIR0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdtxtTKBSIR0.widthHint = txtboxWidth;
    txtTKBSIR0.setLayoutData(gdtxtTKBSIR0);
    
    lblSmooth0Step = new Label(grpOutputSmoothSetting, SWT.NONE);
    GridData gdlblSmooth0Step = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdlblSmooth0Step.widthHint = firstWidth;
    lblSmooth0Step.setLayoutData(gdlblSmooth0Step);
    lblSmooth0Step.setText("TKB\\[#n0]0 smooth start step width");
    
    cmbSmooth0Step = new Combo(grpOutputSmoothSetting, SWT.READ_ONLY);
    // No width hint, so with FILL the combo takes the width of its column, which the text box
    // above sets to at least txtboxWidth.
    cmbSmooth0Step.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

    btnSmooth1 = new Button(grpOutputSmoothSetting, SWT.CHECK);
    btnSmooth1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
    btnSmooth1.setText("Enable TKBO\\[#n0]1 smooth start function"); 
    
    lblTKBSIR1 = new Label(grpOutputSmoothSetting, SWT.NONE);
    GridData gdlbllblTKBSIR1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdlbllblTKBSIR1.widthHint = firstWidth;
    lblTKBSIR1.setLayoutData(gdlbllblTKBSIR1);
    lblTKBSIR1.setText("TKBSIR\\[#n0]1 value");
    
    txtTKBSIR1 = new Text(grpOutputSmoothSetting, SWT.BORDER);
    GridData gdtxtTKBSIR1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdtxtTKBSIR1.widthHint = txtboxWidth;
    txtTKBSIR1.setLayoutData(gdtxtTKBSIR1);
    
    lblSmooth1Step = new Label(grpOutputSmoothSetting, SWT.NONE);
    GridData gdlblSmooth1Step = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdlblSmooth1Step.widthHint = firstWidth;
    lblSmooth1Step.setLayoutData(gdlblSmooth1Step);
    lblSmooth1Step.setText("TKB\\[#n0]1 smooth start step width");
    
    cmbSmooth1Step = new Combo(grpOutputSmoothSetting, SWT.READ_ONLY);
    cmbSmooth1Step.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));   

  }
  
  /**
   * Three-column group so each channel fits on one row: check box, count label, count combo.
   */
  protected void createOutputDitheringSetting(Composite parent, int style)
  {
    grpOutputDitheringSetting = new Group(this, SWT.NONE);
    grpOutputDitheringSetting.setLayout(new GridLayout(3, false));
    grpOutputDitheringSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpOutputDitheringSetting.setText(Messages.TKB3_ex_OutputDitheringSetting);
    
    btnTKBOn0OutputDithering = new Button(grpOutputDitheringSetting, SWT.CHECK);
    GridData gdbtnTKBOn0OutputDithering = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnTKBOn0OutputDithering.widthHint = firstWidth;
    btnTKBOn0OutputDithering.setText("Enable TKBO\\[#n0]0 dithering function");
    btnTKBOn0OutputDithering.setLayoutData(gdbtnTKBOn0OutputDithering);
    
    lblTKBOn0OutputDitheringCount = new Label(grpOutputDitheringSetting, SWT.NONE);
    GridData gdlblTKBOn0OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    // The label and combo widths are derived from the two width fields. For example, txtboxWidth
    // 200 and comboxMidWidth 80 give a 70 wide label and a 110 wide combo. Together that is 180,
    // which is txtboxWidth minus 20.
    gdlblTKBOn0OutputDitheringCount.widthHint = comboxMidWidth - 10;
    lblTKBOn0OutputDitheringCount.setLayoutData(gdlblTKBOn0OutputDitheringCount);
    lblTKBOn0OutputDitheringCount.setText("Dithering count");
    
    cmbTKBOn0OutputDitheringCount = new Combo(grpOutputDitheringSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn0OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    // The combo gets a positive width only while txtboxWidth exceeds comboxMidWidth plus 10.
    gdcmbTKBOn0OutputDitheringCount.widthHint = txtboxWidth - comboxMidWidth - 10;
    cmbTKBOn0OutputDitheringCount.setLayoutData(gdcmbTKBOn0OutputDitheringCount);
    cmbTKBOn0OutputDitheringCount.setText("15");
   
    btnTKBOn1OutputDithering = new Button(grpOutputDitheringSetting, SWT.CHECK);
    GridData gdbtnTKBOn1OutputDithering = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnTKBOn1OutputDithering.widthHint = firstWidth;
    btnTKBOn1OutputDithering.setText("Enable TKBO\\[#n0]1 dithering function");
    btnTKBOn1OutputDithering.setLayoutData(gdbtnTKBOn1OutputDithering);
      
    lblTKBOn1OutputDitheringCount = new Label(grpOutputDitheringSetting, SWT.NONE);
    GridData gdlblTKBOn1OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblTKBOn1OutputDitheringCount.widthHint = comboxMidWidth - 10;
    lblTKBOn1OutputDitheringCount.setLayoutData(gdlblTKBOn1OutputDitheringCount);
    lblTKBOn1OutputDitheringCount.setText("Dithering count");
    
    cmbTKBOn1OutputDitheringCount = new Combo(grpOutputDitheringSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn1OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdcmbTKBOn1OutputDitheringCount.widthHint = txtboxWidth - comboxMidWidth - 10;
    cmbTKBOn1OutputDitheringCount.setLayoutData(gdcmbTKBOn1OutputDitheringCount);
    cmbTKBOn1OutputDitheringCount.setText("15");
    
  }
  
  /**
   * Two-column group with one label and combo row per channel. The check-box-like wording is on a
   * label, and the actual choice is made in the combo.
   */
  protected void createOutputGatingSetting(Composite parent, int style)
  {
    grpOutputGateSetting = new Group(this, SWT.NONE);
    grpOutputGateSetting.setLayout(new GridLayout(2, false));
    grpOutputGateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpOutputGateSetting.setText(Messages.TKB3_ex_OutputGateSetting);
    
    lblOutputGate0 = new Label(grpOutputGateSetting, SWT.NONE);
    GridData gdlblOutputGate0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblOutputGate0.widthHint = firstWidth;
    lblOutputGate0.setLayoutData(gdlblOutputGate0);
    lblOutputGate0.setText("Enable TKBO\\[#n0]0 gating function");
    
    cmbOutputGate0 = new Combo(grpOutputGateSetting, SWT.READ_ONLY);
    // FILL with a width hint: the hint sets the column's preferred width, and the combo then fills
    // that column.
    GridData gdcmbOutputGate0 = new GridData(SWT.FILL, SWT.CENTER, false, false,  1 , 1);
    gdcmbOutputGate0.widthHint = comboxWidth;
    cmbOutputGate0.setLayoutData(gdcmbOutputGate0);
    
    lblOutputGate1 = new Label(grpOutputGateSetting, SWT.NONE);
    GridData gdlblOutputGate1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblOutputGate1.widthHint = firstWidth;
    lblOutputGate1.setLayoutData(gdlblOutputGate1);
    lblOutputGate1.setText("Enable TKBO\\[#n0]1 gating function");
    
    cmbOutputGate1 = new Combo(grpOutputGateSetting, SWT.READ_ONLY);
    GridData gdcmbOutputGate1 = new GridData(SWT.FILL, SWT.CENTER, false, false,  1 , 1);
    gdcmbOutputGate1.widthHint = comboxWidth;
    cmbOutputGate1.setLayoutData(gdcmbOutputGate1);
  }
  
  /**
   * All four check boxes span both columns, so each sits on its own row above the single label and
   * combo row for the skipping count.
   */
  protected void createTRDSkippingSetting(Composite parent, int style)
  {
    grpTRDSkippingSetting = new Group(this, SWT.NONE);
    grpTRDSkippingSetting.setLayout(new GridLayout(2, false));
    grpTRDSkippingSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpTRDSkippingSetting.setText(Messages.TKB3_ex_TRDSkippingSetting);
    
    btnInterlockTrdKb = new Button(grpTRDSkippingSetting, SWT.CHECK);
    GridData gdbtnInterlockTrdKb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    btnInterlockTrdKb.setText("Enable interlock with timer RD2 in the timer-KB PWM output gating mode");
    btnInterlockTrdKb.setLayoutData(gdbtnInterlockTrdKb);
    
    btnADSignalSkipping = new Button(grpTRDSkippingSetting, SWT.CHECK);
    GridData gdbtnADSignalSkipping = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    btnADSignalSkipping.setText("Enable A/D trigger signal skipping");
    btnADSignalSkipping.setLayoutData(gdbtnADSignalSkipping);
    
    btnCountEndIntp = new Button(grpTRDSkippingSetting, SWT.CHECK);
    GridData gdbtnCountEndIntp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    btnCountEndIntp.setText("Enable the count end interrupt signal");
    btnCountEndIntp.setLayoutData(gdbtnCountEndIntp);
    
    // Created after the count end check box, so it is shown below it even though its field is
    // declared earlier. Display order follows creation order, not field order.
    btnFirstCycle = new Button(grpTRDSkippingSetting, SWT.CHECK);
    GridData gdbtnFirstCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    btnFirstCycle.setText("Enable the first cycle output");
    btnFirstCycle.setLayoutData(gdbtnFirstCycle);
    
    lblSkippingNum = new Label(grpTRDSkippingSetting, SWT.NONE);
    GridData gdlblSkippingNum = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblSkippingNum.widthHint = firstWidth;
    lblSkippingNum.setLayoutData(gdlblSkippingNum);
    lblSkippingNum.setText("Skipping count select");
    
    // READ_ONLY, so the skipping count can only be one of the listed entries, never free text.
    cmbSkippingNum = new Combo(grpTRDSkippingSetting, SWT.READ_ONLY);
    GridData gdcmbSkippingNum = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdcmbSkippingNum.widthHint = comboxWidth;
    cmbSkippingNum.setLayoutData(gdcmbSkippingNum);
  }

}

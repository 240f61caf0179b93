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
 * Builds the setting groups of this panel. Each create method builds one group and keeps its
 * controls in protected fields.
 */
public class FunctionComposite extends AbstractComposite {

    protected Group grpPWMOutputSetting;
    protected Label lblPulsePeriod;
    protected Label lblDutyTKBOn0;
    protected Label lblDutyTKBOn1;
    protected Label lblTKBCRn0;
    protected Label lblTKBCRn1;
    protected Label lblTKBCRn2;
    protected Label lblTKBCRn3;
    protected Text txtTKBCRn0;
    protected Text txtTKBCRn1;
    protected Text txtTKBCRn2;
    protected Text txtTKBCRn3;
    protected Group grpTriggerOutputSetting;
    protected Label lblTKBGCRn;
    protected Text txtTKBGCRn;
    protected Group grpMaximunFrequencySetting;
    protected Button btnMaximunFrequency;
    protected Text txtMaximunFrequency;
    protected Group grpBatchOverwriteSetting;
    protected Button btnBatchOverwrite;
    protected Group grpRestartFunctionSetting;
    protected Label lblExternalInterruptSignal;
    protected Combo cmbExternalInterruptSignal;
    protected Label lblExternalInterruptSignalInfo;
    protected Label lblComparatorSignal;
    protected Combo cmbComparatorSignal;
    protected Label lblComparatorSignalInfo;
    protected Label lblTimerRDSignal;
    protected Combo cmbTimerRDSignal;
    protected Label lblTimerRDSignalInfo;
    protected Button btnSourceMaskingTKBOn0;
    protected Button btnSourceMaskingTKBOn1;
    /**
     * The create methods read these widths as widthHint values, so they must be assigned before
     * those methods run. Left at their default of 0, they would ask for controls of width 0.
     */
    protected int firstWidth;
    protected int comboxWidth;
    protected int txtboxWidth;
    protected int controlInterval;
    protected int spaceWidth20;
    protected int bigComboxWidth;
    protected int maxComboxWidth;

    /**
     * create PWM output setting group
     */
    protected void createPWMOutputSetting(Composite parent, int style) {
        // The group is added to this composite, and children are placed in creation order, so the
        // order of the create calls fixes the order of the groups.
        grpPWMOutputSetting = new Group(this, SWT.NONE);
        // Two columns: the header labels span both, and each register row below is a label
        // followed by its text box. Creating them out of order would shift every later pair.
        grpPWMOutputSetting.setLayout(new GridLayout(2, false));
        grpPWMOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPWMOutputSetting.setText(Messages.TKB3_ex_PWMOutputSetting);

        lblPulsePeriod = new Label(grpPWMOutputSetting, SWT.NONE);
        // Spanning both columns keeps this hint on its own row, ahead of the label and text box
        // pairs.
        GridData gdlblPulsePeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        lblPulsePeriod.setLayoutData(gdlblPulsePeriod);
        lblPulsePeriod.setText(Messages.TKB3_ex_PulsePeriod);
        // This is the same color index as every other hint label in this class, so change them
        // together.
        lblPulsePeriod.setForeground(SWTResourceManager.getColor(36));

        lblDutyTKBOn0 = new Label(grpPWMOutputSetting, SWT.NONE);
        GridData gdlblDutyTKBOn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        lblDutyTKBOn0.setLayoutData(gdlblDutyTKBOn0);
        lblDutyTKBOn0.setText(Messages.TKB3_ex_DutyTKBOn0);
        lblDutyTKBOn0.setForeground(SWTResourceManager.getColor(36));

        lblDutyTKBOn1 = new Label(grpPWMOutputSetting, SWT.NONE);
        GridData gdlblDutyTKBOn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        lblDutyTKBOn1.setLayoutData(gdlblDutyTKBOn1);
        lblDutyTKBOn1.setText(Messages.TKB3_ex_DutyTKBOn1);
        lblDutyTKBOn1.setForeground(SWTResourceManager.getColor(36));

        lblTKBCRn0 = new Label(grpPWMOutputSetting, SWT.NONE);
        GridData gdlblTKBCRn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTKBCRn0.widthHint = firstWidth;
        lblTKBCRn0.setLayoutData(gdlblTKBCRn0);
        // The Java escape \\ leaves one literal backslash before [#n0] in the shown text, so keep
        // it doubled when editing this and the similar strings below.
        lblTKBCRn0.setText("TKBCR\\[#n0]0 value");

        txtTKBCRn0 = new Text(grpPWMOutputSetting, SWT.BORDER);
        GridData gdtxtTKBCRn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtTKBCRn0.widthHint = txtboxWidth;
        txtTKBCRn0.setLayoutData(gdtxtTKBCRn0);
        txtTKBCRn0.setText("100");

        lblTKBCRn1 = new Label(grpPWMOutputSetting, SWT.NONE);
        GridData gdlblTKBCRn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTKBCRn1.widthHint = firstWidth;
        lblTKBCRn1.setLayoutData(gdlblTKBCRn1);
        lblTKBCRn1.setText("TKBCR\\[#n0]1 value");

        txtTKBCRn1 = new Text(grpPWMOutputSetting, SWT.BORDER);
        GridData gdtxtTKBCRn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtTKBCRn1.widthHint = txtboxWidth;
        txtTKBCRn1.setLayoutData(gdtxtTKBCRn1);
        txtTKBCRn1.setText("50");

        lblTKBCRn2 = new Label(grpPWMOutputSetting, SWT.NONE);
        GridData gdlblTKBCRn2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTKBCRn2.widthHint = firstWidth;
        lblTKBCRn2.setLayoutData(gdlblTKBCRn2);
        lblTKBCRn2.setText("TKBCR\\[#n0]2 value");

        txtTKBCRn2 = new Text(grpPWMOutputSetting, SWT.BORDER);
        GridData gdtxtTKBCRn2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtTKBCRn2.widthHint = txtboxWidth;
        txtTKBCRn2.setLayoutData(gdtxtTKBCRn2);
        txtTKBCRn2.setText("10");

        lblTKBCRn3 = new Label(grpPWMOutputSetting, SWT.NONE);
        GridData gdlblTKBCRn3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTKBCRn3.widthHint = firstWidth;
        lblTKBCRn3.setLayoutData(gdlblTKBCRn3);
        lblTKBCRn3.setText("TKBCR\\[#n0]3 value");

        txtTKBCRn3 = new Text(grpPWMOutputSetting, SWT.BORDER);
        GridData gdtxtTKBCRn3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtTKBCRn3.widthHint = txtboxWidth;
        txtTKBCRn3.setLayoutData(gdtxtTKBCRn3);
        txtTKBCRn3.setText("60");
    }

    /**
     * create trigger output setting group
     */
    protected void createTriggerOutputSetting(Composite parent, int style) {
        grpTriggerOutputSetting = new Group(this, SWT.NONE);
        grpTriggerOutputSetting.setLayout(new GridLayout(2, false));
        grpTriggerOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpTriggerOutputSetting.setText(Messages.TKB3_ex_TriggerOutputSetting);

        lblTKBGCRn = new Label(grpTriggerOutputSetting, SWT.NONE);
        GridData gdlblTKBGCRn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTKBGCRn.widthHint = firstWidth;
        lblTKBGCRn.setLayoutData(gdlblTKBGCRn);
        lblTKBGCRn.setText("TKBTGCR\\[#n0] value");

        txtTKBGCRn = new Text(grpTriggerOutputSetting, SWT.BORDER);
        GridData gdtxtTKBGCRn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtTKBGCRn.widthHint = txtboxWidth;
        txtTKBGCRn.setLayoutData(gdtxtTKBGCRn);
        txtTKBGCRn.setText("100");
    }

    /**
     * create maximun frequency setting group
     */
    protected void createMaximunFrequencySetting(Composite parent, int style) {
        grpMaximunFrequencySetting = new Group(this, SWT.NONE);
        grpMaximunFrequencySetting.setLayout(new GridLayout(2, false));
        grpMaximunFrequencySetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpMaximunFrequencySetting.setText(Messages.TKB3_ex_MaximunFrequencySetting);

        btnMaximunFrequency = new Button(grpMaximunFrequencySetting, SWT.CHECK);
        GridData gdbtnMaximunFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The check box takes the label column width, so its text box lines up with the text boxes
        // of the register rows.
        gdbtnMaximunFrequency.widthHint = firstWidth;
        btnMaximunFrequency.setText("Enable the maximun frequency limit function of TKBO\\[#n0]0,TKBO\\[#n0]1");
        btnMaximunFrequency.setLayoutData(gdbtnMaximunFrequency);

        txtMaximunFrequency = new Text(grpMaximunFrequencySetting, SWT.BORDER);
        GridData gdtxtMaximunFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtMaximunFrequency.widthHint = txtboxWidth;
        txtMaximunFrequency.setLayoutData(gdtxtMaximunFrequency);
        txtMaximunFrequency.setText("100");
    }

    /**
     * create batch overwrite setting group
     */
    protected void createBatchOverwriteSetting(Composite parent, int style) {
        grpBatchOverwriteSetting = new Group(this, SWT.NONE);
        grpBatchOverwriteSetting.setLayout(new GridLayout(2, false));
        grpBatchOverwriteSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpBatchOverwriteSetting.setText(Messages.TKB3_ex_BatchOverwriteSetting);

        btnBatchOverwrite = new Button(grpBatchOverwriteSetting, SWT.CHECK);
        // Spanning both columns lets the check box fill the only row of this two-column group.
        GridData gdbtnBatchOverwrite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        btnBatchOverwrite.setText("Enable compare register batch overwrite function");
        btnBatchOverwrite.setLayoutData(gdbtnBatchOverwrite);

    }

    /**
     * create restart function setting group
     */
    protected void createRestartFunctionSetting(Composite parent, int style) {
        grpRestartFunctionSetting = new Group(this, SWT.NONE);
        // Three columns: each row holds a signal label, a selection combo and a hint label, and
        // the masking check boxes span all three.
        grpRestartFunctionSetting.setLayout(new GridLayout(3, false));
        grpRestartFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpRestartFunctionSetting.setText(Messages.TKB3_ex_RestartFunctionSetting);

        lblExternalInterruptSignal = new Label(grpRestartFunctionSetting, SWT.NONE);
        GridData gdExternalInterruptSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdExternalInterruptSignal.widthHint = firstWidth;
        lblExternalInterruptSignal.setLayoutData(gdExternalInterruptSignal);
        lblExternalInterruptSignal.setText("External interrupt signal trigger");

        // READ_ONLY lets the user pick only from the combo's items. None are added here, so the
        // combo starts empty.
        cmbExternalInterruptSignal = new Combo(grpRestartFunctionSetting, SWT.READ_ONLY);
        GridData gdcmbExternalInterruptSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbExternalInterruptSignal.widthHint = comboxWidth;
        cmbExternalInterruptSignal.setLayoutData(gdcmbExternalInterruptSignal);

        lblExternalInterruptSignalInfo = new Label(grpRestartFunctionSetting, SWT.NONE);
        lblExternalInterruptSignalInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gdlblExternalInterruptSignalInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblExternalInterruptSignalInfo.setLayoutData(gdlblExternalInterruptSignalInfo);
        // Setting widthHint and horizontalIndent after setLayoutData still takes effect, because
        // the label keeps this same GridData object and reads it at the next layout.
        gdlblExternalInterruptSignalInfo.widthHint = controlInterval;
        gdlblExternalInterruptSignalInfo.horizontalIndent = spaceWidth20;
        lblExternalInterruptSignalInfo.setText(Messages.TKB3_ex_DescInfo);

        lblComparatorSignal = new Label(grpRestartFunctionSetting, SWT.NONE);
        GridData gdComparatorSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdComparatorSignal.widthHint = firstWidth;
        lblComparatorSignal.setLayoutData(gdComparatorSignal);
        lblComparatorSignal.setText("Comparator output signal trigger");

        cmbComparatorSignal = new Combo(grpRestartFunctionSetting, SWT.READ_ONLY);
        GridData gdcmbComparatorSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbComparatorSignal.widthHint = comboxWidth;
        cmbComparatorSignal.setLayoutData(gdcmbComparatorSignal);

        lblComparatorSignalInfo = new Label(grpRestartFunctionSetting, SWT.NONE);
        lblComparatorSignalInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gdlblComparatorSignalInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblComparatorSignalInfo.setLayoutData(gdlblComparatorSignalInfo);
        // This hint is spaceWidth20 wider than the external interrupt info label's, and the indent
        // is added on top. With controlInterval 200 and spaceWidth20 20, this cell needs 240
        // pixels against 220 on the row above.
        gdlblComparatorSignalInfo.widthHint = controlInterval + spaceWidth20;
        gdlblComparatorSignalInfo.horizontalIndent = spaceWidth20;
        lblComparatorSignalInfo.setText(Messages.TKB3_ex_DescInfo);

        lblTimerRDSignal = new Label(grpRestartFunctionSetting, SWT.NONE);
        GridData gdTimerRDSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTimerRDSignal.widthHint = firstWidth;
        lblTimerRDSignal.setLayoutData(gdTimerRDSignal);
        lblTimerRDSignal.setText("Timer RD signal trigger");

        cmbTimerRDSignal = new Combo(grpRestartFunctionSetting, SWT.READ_ONLY);
        GridData gdcmbTimerRDSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // This combo uses maxComboxWidth instead of comboxWidth, and its hint label uses
        // bigComboxWidth, so this row can be wider than the two above it.
        gdcmbTimerRDSignal.widthHint = maxComboxWidth;
        cmbTimerRDSignal.setLayoutData(gdcmbTimerRDSignal);

        lblTimerRDSignalInfo = new Label(grpRestartFunctionSetting, SWT.NONE);
        lblTimerRDSignalInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gdlblTimerRDSignalInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblTimerRDSignalInfo.setLayoutData(gdlblTimerRDSignalInfo);
        gdlblTimerRDSignalInfo.widthHint = bigComboxWidth;
        gdlblTimerRDSignalInfo.horizontalIndent = spaceWidth20;
        lblTimerRDSignalInfo.setText(Messages.TKB3_ex_InfoSetTRD);

        btnSourceMaskingTKBOn0 = new Button(grpRestartFunctionSetting, SWT.CHECK);
        // Spanning all three columns puts each masking check box on its own row.
        GridData gdbtnSourceMaskingTKBOn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        btnSourceMaskingTKBOn0.setLayoutData(gdbtnSourceMaskingTKBOn0);
        btnSourceMaskingTKBOn0.setText("Active TKBO\\[#n0]0 is used as a source for masking");

        btnSourceMaskingTKBOn1 = new Button(grpRestartFunctionSetting, SWT.CHECK);
        GridData gdbtnSourceMaskingTKBOn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        btnSourceMaskingTKBOn1.setLayoutData(gdbtnSourceMaskingTKBOn1);
        btnSourceMaskingTKBOn1.setText("Active TKBO\\[#n0]1 is used as a source for masking");
    }

}

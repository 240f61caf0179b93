package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.Messages;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

/*
 * Builds the start trigger, interrupt setting and sample-and-hold circuit groups,
 * and assembles the basic and advanced sections from the group builders.
 */
public class AbstractGroupScanADComposite extends AbstractComposite
{
    // Widgets
    protected FormToolkit toolkit;
    /**
     * Every widget field stays null until the builder method that creates it has run.
     */
    protected Composite inbasicComposite;
    protected Composite inadvanceComposite;
    protected Group grpConversionStartTrigger;
    protected Label lblStartTriggerSourceGrpA;
    protected Combo cmbStartTriggerSourceGrpA;
    protected Label lblStartTriggerGrpAInfo;
    protected Label lblStartTriggerSourceGrpB;
    protected Combo cmbStartTriggerSourceGrpB;
    protected Label lblStartTriggerGrpBInfo;
    protected Group grpInterruptSetting;
    protected Button btnEnableINTAD;
    protected Label lblINTADPriority;
    protected Combo cmbINTADPriority;
    protected Button btnEnableINTADGB;
    protected Label lblINTADGBPriority;
    protected Combo cmbINTADGBPriority;
    protected Group grpSampleandholdCircuit;
    protected Button btnSampleHoldANI1;
    protected Button btnSampleHoldANI2;
    protected Label lblDedicatedSampleHold;
    protected Text txtDedicatedSampleHold;
    protected Label lblDedicatedSampleHoldUs;
    protected Label lblDedicatedSampleHoldActualValue;
    // for size
    protected int lengthUnit;

    /**
     * Builds the conversion start trigger group with one row per scan group: a label, a source
     * combo and an info label. lengthUnit must be set before this runs, because every width and
     * indent below is a multiple of it. With lengthUnit 8, each combo gets a widthHint of 8 * 49 =
     * 392.
     */
    protected void initStartTriggerGrpGUI(Composite parent, int style)
    {
        grpConversionStartTrigger = new Group(parent, style);
        // The three columns hold the label, combo and info label of each row. Adding a widget here
        // shifts every later widget into the wrong column.
        grpConversionStartTrigger.setLayout(new GridLayout(3, false));

        GridData gd_grpConversionStartTrigger = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpConversionStartTrigger.setLayoutData(gd_grpConversionStartTrigger);
        grpConversionStartTrigger.setText(Messages.GroupScanAD_ConversionStartTrigger);

        lblStartTriggerSourceGrpA = new Label(grpConversionStartTrigger, SWT.NONE);
        GridData gd_lblStartTriggerSourceGrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblStartTriggerSourceGrpA.widthHint = lengthUnit * 25;
        lblStartTriggerSourceGrpA.setLayoutData(gd_lblStartTriggerSourceGrpA);
        lblStartTriggerSourceGrpA.setText("Start trigger source (Group A)");

        // Read-only, so the user can only pick one of the combo's items. None are added here.
        cmbStartTriggerSourceGrpA = new Combo(grpConversionStartTrigger, SWT.READ_ONLY);
        GridData gd_cmbStartTriggerSourceGrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cmbStartTriggerSourceGrpA.widthHint = lengthUnit * 49;
        cmbStartTriggerSourceGrpA.setLayoutData(gd_cmbStartTriggerSourceGrpA);

        lblStartTriggerGrpAInfo = new Label(grpConversionStartTrigger, SWT.NONE);
        // The same color id is used for both info labels and the actual-value label, so change
        // them together.
        lblStartTriggerGrpAInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gd_lblStartTriggerGrpAInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // The indent of lengthUnit * 2 keeps the info text apart from the combo.
        gd_lblStartTriggerGrpAInfo.horizontalIndent = lengthUnit * 2;
        gd_lblStartTriggerGrpAInfo.widthHint = lengthUnit * 28;
        lblStartTriggerGrpAInfo.setLayoutData(gd_lblStartTriggerGrpAInfo);
        lblStartTriggerGrpAInfo.setText(Messages.GroupScanAD_StartTriggerInfo);

        lblStartTriggerSourceGrpB = new Label(grpConversionStartTrigger, SWT.NONE);
        GridData gd_lblStartTriggerSourceGrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblStartTriggerSourceGrpB.widthHint = lengthUnit * 25;
        lblStartTriggerSourceGrpB.setLayoutData(gd_lblStartTriggerSourceGrpB);
        lblStartTriggerSourceGrpB.setText("Start trigger source (Group B)");

        cmbStartTriggerSourceGrpB = new Combo(grpConversionStartTrigger, SWT.READ_ONLY);
        GridData gd_cmbStartTriggerSourceGrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cmbStartTriggerSourceGrpB.widthHint = lengthUnit * 49;
        cmbStartTriggerSourceGrpB.setLayoutData(gd_cmbStartTriggerSourceGrpB);

        lblStartTriggerGrpBInfo = new Label(grpConversionStartTrigger, SWT.NONE);
        GridData gd_lblStartTriggerGrpBInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_lblStartTriggerGrpBInfo.horizontalIndent = lengthUnit * 2;
        gd_lblStartTriggerGrpBInfo.widthHint = lengthUnit * 28;
        lblStartTriggerGrpBInfo.setLayoutData(gd_lblStartTriggerGrpBInfo);
        lblStartTriggerGrpBInfo.setText(Messages.GroupScanAD_StartTriggerInfo);
        lblStartTriggerGrpBInfo.setForeground(SWTResourceManager.getColor(36));
    }

    /**
     * Builds the interrupt group for INTAD and INTADGB. Each has an enable checkbox followed by a
     * priority label and combo.
     */
    protected void initInterruptSettingGrpGUI(Composite parent, int style)
    {
        grpInterruptSetting = new Group(parent, style);
        // Each checkbox spans both columns, so the priority label and combo after it start a new
        // row.
        grpInterruptSetting.setLayout(new GridLayout(2, false));

        GridData gd_grpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpInterruptSetting.setLayoutData(gd_grpInterruptSetting);
        grpInterruptSetting.setText(Messages.GroupScanAD_InterruptSetting);

        btnEnableINTAD = new Button(grpInterruptSetting, SWT.CHECK);
        GridData gd_btnEnableINTAD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd_btnEnableINTAD.widthHint = lengthUnit * 38;
        btnEnableINTAD.setLayoutData(gd_btnEnableINTAD);
        btnEnableINTAD.setText("Enable AD conversion end interrupt (INTAD)");

        lblINTADPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gd_lblINTADPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblINTADPriority.widthHint = lengthUnit * 25;
        lblINTADPriority.setLayoutData(gd_lblINTADPriority);
        lblINTADPriority.setText("Priority");

        cmbINTADPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gd_cmbINTADPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cmbINTADPriority.widthHint = lengthUnit * 15;
        cmbINTADPriority.setLayoutData(gd_cmbINTADPriority);

        btnEnableINTADGB = new Button(grpInterruptSetting, SWT.CHECK);
        GridData gd_btnEnableINTADGB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd_btnEnableINTADGB.widthHint = lengthUnit * 57;
        btnEnableINTADGB.setLayoutData(gd_btnEnableINTADGB);
        btnEnableINTADGB.setText("Enable AD conversion end interrupt for group B (INTADGB)");

        lblINTADGBPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gd_lblINTADGBPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblINTADGBPriority.widthHint = lengthUnit * 25;
        lblINTADGBPriority.setLayoutData(gd_lblINTADGBPriority);
        lblINTADGBPriority.setText("Priority");

        cmbINTADGBPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gd_cmbINTADGBPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbINTADGBPriority.widthHint = lengthUnit * 15;
        cmbINTADGBPriority.setLayoutData(gd_cmbINTADGBPriority);
    }

    /**
     * Fills the basic section. toolkit must be set first, because the new composite is adapted to
     * it. The composite becomes the section's client, and its children stack in one column.
     */
    protected void initBasicSectionGUI(Section parent, int style)
    {
        inbasicComposite = new Composite(parent, style);
        toolkit.adapt(inbasicComposite);
        parent.setClient(inbasicComposite);
        inbasicComposite.setLayout(new GridLayout(1, false));

        // The order of these calls is the top-to-bottom order on screen.
        initClockSettingGrpGUI(inbasicComposite, SWT.NULL);
        initAnalogInputChannelGrpGUI(inbasicComposite, SWT.NULL);
        initStartTriggerGrpGUI(inbasicComposite, SWT.NULL);
        initInterruptSettingGrpGUI(inbasicComposite, SWT.NULL);
    }

    /**
     * Fills the advanced section the same way as the basic one. Groups appear in call order, and
     * toolkit must already be set.
     */
    protected void initAdvancedSectionGUI(Section parent, int style)
    {
        inadvanceComposite = new Composite(parent, style);
        toolkit.adapt(inadvanceComposite);
        parent.setClient(inadvanceComposite);
        inadvanceComposite.setLayout(new GridLayout(1, false));
        initSampleHoldCircuitGrpGUI(inadvanceComposite, SWT.NULL);
        initAddAverageInputChannelGrpGUI(inadvanceComposite, SWT.NULL);
        initAnalogBlockStandyStateGrpGUI(inadvanceComposite, SWT.NULL);
        initHighPotentialRefVoltageGrpGUI(inadvanceComposite, SWT.NULL);
        initLowPotentialRefVoltageGrpGUI(inadvanceComposite, SWT.NULL);
        initSelfDiagonsisGrpGUI(inadvanceComposite, SWT.NULL);
        initDisconnectionDetecAssistGrpGUI(inadvanceComposite, SWT.NULL);
        initGroupScanPriorityGrpGUI(inadvanceComposite, SWT.NULL);
        initDataRegisterGrpGUI(inadvanceComposite, SWT.NULL);
        initInputSampleTimeGrpGUI(inadvanceComposite, SWT.NULL);
    }

    /**
     * Builds the sample-and-hold group on a four-column grid. Row one holds the two channel
     * checkboxes, and row two holds the dedicated circuit label, text, unit and actual value.
     */
    protected void initSampleHoldCircuitGrpGUI(Composite parent, int style)
    {
        grpSampleandholdCircuit = new Group(parent, style);
        grpSampleandholdCircuit.setLayout(new GridLayout(4, false));

        GridData gd_grpSampleandholdCircuit = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpSampleandholdCircuit.setLayoutData(gd_grpSampleandholdCircuit);
        grpSampleandholdCircuit.setText(Messages.GroupScanAD_SampleHoldCircuitSetting);

        btnSampleHoldANI1 = new Button(grpSampleandholdCircuit, SWT.CHECK);
        GridData gd_btnANI31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnANI31.widthHint = lengthUnit * 32;
        btnSampleHoldANI1.setLayoutData(gd_btnANI31);
        btnSampleHoldANI1.setText("ANI1");

        btnSampleHoldANI2 = new Button(grpSampleandholdCircuit, SWT.CHECK);
        // ANI2 spans the remaining three columns, so row one ends here and the next label starts
        // row two.
        btnSampleHoldANI2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1));
        btnSampleHoldANI2.setText("ANI2");

        lblDedicatedSampleHold = new Label(grpSampleandholdCircuit, SWT.NONE);
        GridData gd_lblDedicatedSampleHold = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        // Uses the same width as the ANI1 checkbox, so the first column lines up across both rows.
        gd_lblDedicatedSampleHold.widthHint = lengthUnit * 32;
        lblDedicatedSampleHold.setLayoutData(gd_lblDedicatedSampleHold);
        lblDedicatedSampleHold.setText("Dedicated sample and hold circuit");

        // Editable, unlike the combos. This method sets no limit on what is typed.
        txtDedicatedSampleHold = new Text(grpSampleandholdCircuit, SWT.BORDER);
        GridData gd_txtDedicatedSampleHold = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtDedicatedSampleHold.widthHint = lengthUnit * 13;
        txtDedicatedSampleHold.setLayoutData(gd_txtDedicatedSampleHold);

        lblDedicatedSampleHoldUs = new Label(grpSampleandholdCircuit, SWT.NONE);
        GridData gd_lblDedicatedSampleHoldUs = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblDedicatedSampleHoldUs.horizontalIndent = lengthUnit * 2;
        lblDedicatedSampleHoldUs.setLayoutData(gd_lblDedicatedSampleHoldUs);
        // With the actual-value label, this fills the last two columns of row two.
        lblDedicatedSampleHoldUs.setText(Messages.GroupScanAD_us);

        lblDedicatedSampleHoldActualValue = new Label(grpSampleandholdCircuit, SWT.NONE);
        GridData gd_lblDedicatedSampleHoldActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_lblDedicatedSampleHoldActualValue.widthHint = lengthUnit * 23;
        lblDedicatedSampleHoldActualValue.setLayoutData(gd_lblDedicatedSampleHoldActualValue);
        lblDedicatedSampleHoldActualValue.setForeground(SWTResourceManager.getColor(36));
        lblDedicatedSampleHoldActualValue.setText(Messages.GroupScanAD_ActualValue);
    }

}

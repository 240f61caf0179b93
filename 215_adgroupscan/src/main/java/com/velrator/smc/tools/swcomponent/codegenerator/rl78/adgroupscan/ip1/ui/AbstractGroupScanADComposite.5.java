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

/**
 * Base composite holding the widgets of three setting groups. Each init method builds one group
 * and fills its fields, which stay null until that method has run. The fields are protected so
 * subclasses can read and set them directly.
 */
public class AbstractGroupScanADComposite extends AbstractComposite {

    protected Group grpDisconnectionDetectionAssist;
    protected Button btnEnableDisconnectionDetection;
    protected Label lblChargeSetting;
    protected Combo cmbChargeSetting;
    protected Label lblPeriod;
    protected Combo cmbPeriod;

    protected Group grpGroupScanPriority;
    protected Label lblGroupPriority;
    protected Combo cmbGroupPriority;
    protected Label lblGroupAction;
    protected Combo cmbGroupAction;
    protected Label lblRestartChannelSelection;
    protected Combo cmbRestartChannelSelection;


    protected Group grpDataRegisterSetting;
    protected Label lblDataRegisterFormat;
    protected Combo cmbDataRegisterFormat;
    protected Label lblAutomaticClearing;
    protected Combo cmbAutomaticClearing;
    protected Label lblAddAverageMode;
    protected Combo cmbAddAverageMode;
    protected Label lblAdditionCount;
    protected Combo cmbAdditionCount;
    /**
     * Width unit for every widthHint below, read once when each widget is created. It must be set
     * before any init method runs: a later change does not resize existing widgets, and a value of
     * 0 gives zero-width hints.
     */
    protected int lengthUnit;

    /*
     * Initialize GUI
     */
    protected void initDisconnectionDetecAssistGrpGUI(Composite parent, int style) {

        // The parent must use a GridLayout because the group is given GridData. The group
        // stretches to the parent's width but keeps its natural height.
        grpDisconnectionDetectionAssist = new Group(parent, style);
        // Two columns are filled left to right in creation order. Every label must be followed by
        // its combo, or all later rows shift by one cell.
        grpDisconnectionDetectionAssist.setLayout(new GridLayout(2, false));
        grpDisconnectionDetectionAssist.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpDisconnectionDetectionAssist.setText(Messages.GroupScanAD_DisconnectionDetectAssist);

        btnEnableDisconnectionDetection = new Button(grpDisconnectionDetectionAssist, SWT.CHECK);
        // Spans both columns, so the checkbox takes a whole row and the charge setting label
        // starts the next one.
        btnEnableDisconnectionDetection.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        btnEnableDisconnectionDetection.setText("Enable the disconnection detection assist function");

        lblChargeSetting = new Label(grpDisconnectionDetectionAssist, SWT.NONE);
        GridData gd_lblChargeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // With lengthUnit 8 the label is 32 * 8 = 256 px wide and each combo in this group is 25 *
        // 8 = 200 px. All labels share the factor 32, so the label columns of the separate groups
        // line up.
        gd_lblChargeSetting.widthHint = lengthUnit * 32;
        lblChargeSetting.setLayoutData(gd_lblChargeSetting);
        lblChargeSetting.setText("Charge setting");

        // Read-only, so only listed entries can be chosen. Because the combo grabs excess width,
        // extra space goes to the combo column while labels keep their hint.
        cmbChargeSetting = new Combo(grpDisconnectionDetectionAssist, SWT.READ_ONLY);
        GridData gd_cmbChargeSetting = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbChargeSetting.widthHint = lengthUnit * 25;
        cmbChargeSetting.setLayoutData(gd_cmbChargeSetting);

        lblPeriod = new Label(grpDisconnectionDetectionAssist, SWT.NONE);
        GridData gd_lblPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblPeriod.widthHint = lengthUnit * 32;
        lblPeriod.setLayoutData(gd_lblPeriod);
        lblPeriod.setText("Period");


        cmbPeriod = new Combo(grpDisconnectionDetectionAssist, SWT.READ_ONLY);
        GridData gd_cmbPeriod = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbPeriod.widthHint = lengthUnit * 25;
        cmbPeriod.setLayoutData(gd_cmbPeriod);

    }

    /**
     * Uses the same two-column label/combo layout as the disconnection detection group, without a
     * checkbox row.
     */
    protected void initGroupScanPriorityGrpGUI(Composite parent, int style) {
        grpGroupScanPriority = new Group(parent, style);
        grpGroupScanPriority.setLayout(new GridLayout(2, false));
        grpGroupScanPriority.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpGroupScanPriority.setText(Messages.GroupScanAD_GroupScanPrioritySetting);

        lblGroupPriority = new Label(grpGroupScanPriority, SWT.NONE);
        GridData gd_lblGroupPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblGroupPriority.widthHint = lengthUnit * 32;
        lblGroupPriority.setLayoutData(gd_lblGroupPriority);
        lblGroupPriority.setText("Group priority");

        cmbGroupPriority = new Combo(grpGroupScanPriority, SWT.READ_ONLY);
        GridData gd_cmbGroupPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // Combos in this group use factor 45 instead of 25, which is 360 px at lengthUnit 8.
        gd_cmbGroupPriority.widthHint = lengthUnit * 45;
        cmbGroupPriority.setLayoutData(gd_cmbGroupPriority);

        lblGroupAction = new Label(grpGroupScanPriority, SWT.NONE);
        GridData gd_lblGroupAction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblGroupAction.widthHint = lengthUnit * 32;
        lblGroupAction.setLayoutData(gd_lblGroupAction);
        lblGroupAction.setText("Group action");

        cmbGroupAction = new Combo(grpGroupScanPriority, SWT.READ_ONLY);
        GridData gd_cmbGroupAction = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbGroupAction.widthHint = lengthUnit * 45;
        cmbGroupAction.setLayoutData(gd_cmbGroupAction);

        lblRestartChannelSelection = new Label(grpGroupScanPriority, SWT.NONE);
        GridData gd_lblRestartChannelSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblRestartChannelSelection.widthHint = lengthUnit * 32;
        lblRestartChannelSelection.setLayoutData(gd_lblRestartChannelSelection);
        lblRestartChannelSelection.setText("Restart channel selection");

        cmbRestartChannelSelection = new Combo(grpGroupScanPriority, SWT.READ_ONLY);
        GridData gd_cmbChannel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbChannel.widthHint = lengthUnit * 45;
        cmbRestartChannelSelection.setLayoutData(gd_cmbChannel);

    }
    /**
     * Initialize the data register group GUI
     * @param parent the composite holding the group
     * @param style the style of the group
     */
    protected void initDataRegisterGrpGUI(Composite parent, int style) {
        // Four label/combo rows in creation order. Labels keep the shared factor 32 so this
        // group's columns align with the other groups.
        grpDataRegisterSetting = new Group(parent, style);
        grpDataRegisterSetting.setLayout(new GridLayout(2, false));
        grpDataRegisterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpDataRegisterSetting.setText(Messages.GroupScanAD_DataRegisterSetting);
        lblDataRegisterFormat = new Label(grpDataRegisterSetting, SWT.NONE);
        GridData gd_lblDataRegisterFormat = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblDataRegisterFormat.widthHint = lengthUnit * 32;
        lblDataRegisterFormat.setLayoutData(gd_lblDataRegisterFormat);
        lblDataRegisterFormat.setText("Data register format");

        cmbDataRegisterFormat = new Combo(grpDataRegisterSetting, SWT.READ_ONLY);
        GridData gd_cmbDataRegisterFormat = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbDataRegisterFormat.widthHint = lengthUnit * 25;
        cmbDataRegisterFormat.setLayoutData(gd_cmbDataRegisterFormat);

        lblAutomaticClearing = new Label(grpDataRegisterSetting, SWT.NONE);
        GridData gd_lblAutomaticClearing = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblAutomaticClearing.widthHint = lengthUnit * 32;
        lblAutomaticClearing.setLayoutData(gd_lblAutomaticClearing);
        lblAutomaticClearing.setText("Automatic clearing");

        cmbAutomaticClearing = new Combo(grpDataRegisterSetting, SWT.READ_ONLY);
        GridData gd_cmbAutomaticClearing = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbAutomaticClearing.widthHint = lengthUnit * 25;
        cmbAutomaticClearing.setLayoutData(gd_cmbAutomaticClearing);

        lblAddAverageMode = new Label(grpDataRegisterSetting, SWT.NONE);
        GridData gd_lblAddAverageMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblAddAverageMode.widthHint = lengthUnit * 32;
        lblAddAverageMode.setLayoutData(gd_lblAddAverageMode);
        lblAddAverageMode.setText("Addition/average mode");

        cmbAddAverageMode = new Combo(grpDataRegisterSetting, SWT.READ_ONLY);
        GridData gd_cmbAddAverageMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbAddAverageMode.widthHint = lengthUnit * 25;
        cmbAddAverageMode.setLayoutData(gd_cmbAddAverageMode);

        lblAdditionCount = new Label(grpDataRegisterSetting, SWT.NONE);
        GridData gd_lblAdditionCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblAdditionCount.widthHint = lengthUnit * 32;
        lblAdditionCount.setLayoutData(gd_lblAdditionCount);
        lblAdditionCount.setText("Addition count");

        cmbAdditionCount = new Combo(grpDataRegisterSetting, SWT.READ_ONLY);
        GridData gd_cmbAdditionCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbAdditionCount.widthHint = lengthUnit * 25;
        cmbAdditionCount.setLayoutData(gd_cmbAdditionCount);

    }

}

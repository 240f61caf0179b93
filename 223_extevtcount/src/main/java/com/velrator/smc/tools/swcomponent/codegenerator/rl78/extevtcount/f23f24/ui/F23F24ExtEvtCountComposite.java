/*
 * Builds the external event count settings panel for RL78F23 and RL78F24. createInSrcSet adds
 * three alternative input source groups, and those group fields must exist before
 * initializeInputSourceSettingUI runs. That method reads the device and the Level0 and Level1
 * channels of the F23F24ExtEvtCount allocatable, disposes the groups that do not apply, and binds
 * the radio buttons of the group it keeps to items of optInputSrc. The inherited mode setting
 * group and noise filter checkbox are dropped the same way, by disposing them when they do not
 * apply. getActualName fills the channel placeholders in the fixed source label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24.F23F24ExtEvtCount;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.ui.AbstractExtEvtCountComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class F23F24ExtEvtCountComposite extends AbstractExtEvtCountComposite
{
    /**
     * Widgets of the ELC variant, which is kept for RL78F24 when the Level0 channel is "0" and the
     * Level1 channel is 0 to 3.
     */
    protected Group grpInputSourceTInmELC;
    protected Button btnTInmForELC;
    protected Button btnELCInput;
    protected Label lblELCInfo;
    
    /**
     * Widgets of the TI03 variant, which is kept on either device when the Level0 channel is "0"
     * and the Level1 channel is 4 or 5.
     */
    protected Group grpInputSourceTInmTI03;
    protected Button btnTInmForTI03;
    protected Button btnTI03;
    
    /**
     * Widgets of the fixed variant, a single label whose text holds channel placeholders until
     * getActualName replaces them.
     */
    protected Group grpInputSourceTInmFixed;
    protected Label lblTInmFixed;

    public F23F24ExtEvtCountComposite(Composite parent, int style)
    {
        super(parent, style);
    }
    
    /**
     * Create the three input source groups; the unused ones are disposed later.
     */
    @Override
    protected void createInSrcSet()
    {
        // All three groups are always built, because the choice between them is made only in
        // initializeInputSourceSettingUI. Each builder attaches its group to this composite with
        // SWT.NONE rather than to the parent and style arguments it receives.
        createInputSourceTInmForELC(this, SWT.NONE);
        createInputSourceTInmForTI03(this, SWT.NONE);
        createInputSourceTInmFixed(this, SWT.NONE);
     
    }

    /**
     * Create the input source group with the TInm and ELC input choices
     * 
     * @param parent
     * @param style
     */
    private void createInputSourceTInmForELC(Composite parent, int style)
    {
        grpInputSourceTInmELC = new Group(this, SWT.NONE);
        // Three columns place the TInm button, the ELC button and the info label side by side in
        // one row.
        GridLayout gl_lblGrpInputSourceTInmForELC = new GridLayout(3, false);
        grpInputSourceTInmELC.setLayout(gl_lblGrpInputSourceTInmForELC);
        GridData lblGrpInputSourceTInmForELCGD = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpInputSourceTInmELC.setLayoutData(lblGrpInputSourceTInmForELCGD);
        grpInputSourceTInmELC.setText(MessagesIP1.textgrpSource);

        // radio button
        btnTInmForELC = new Button(grpInputSourceTInmELC, SWT.RADIO);
        final GridData radioBtnLblGrpInputSourceTInmForELCTInELCGD = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // The same lengthElc width hint is also applied to the TInm button of the TI03 group.
        radioBtnLblGrpInputSourceTInmForELCTInELCGD.widthHint = lengthElc;
        btnTInmForELC.setLayoutData(radioBtnLblGrpInputSourceTInmForELCTInELCGD);
        btnTInmForELC.setText(MessagesIP1.textbtnTi);
        
        btnELCInput = new Button(grpInputSourceTInmELC, SWT.RADIO);
        final GridData radioBtnLblGrpInputSourceTInmForELCELCInputGD = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        btnELCInput.setLayoutData(radioBtnLblGrpInputSourceTInmForELCELCInputGD);
        btnELCInput.setText(MessagesIP1.ExtEvtCountComposite_ELCInput);
        
        lblELCInfo = new Label(grpInputSourceTInmELC, SWT.NONE);
        final GridData lblGrpInputSourceTInmForELCELCInfoGD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The info label is indented by twice lengthUnit from the ELC radio button.
        lblGrpInputSourceTInmForELCELCInfoGD.horizontalIndent = lengthUnit * 2;
        lblELCInfo.setLayoutData(lblGrpInputSourceTInmForELCELCInfoGD);
        lblELCInfo.setText(MessagesIP1.ExtEvtCountComposite_ELCInputInfo);
        lblELCInfo.setForeground(SWTResourceManager.getColor(36));
        // The label starts out visible, and its visibility is then handed to the
        // LabelVisibleBindingToItemSelection created for the "ELCInput" item.
        lblELCInfo.setVisible(true);
    }

    
    /**
     * Create the input source group with the TInm and TI03 input choices
     * 
     * @param parent
     * @param style
     */
    private void createInputSourceTInmForTI03(Composite parent, int style)
    {
        grpInputSourceTInmTI03 = new Group(this, SWT.NONE);
        // Two columns hold the TInm and TI03 buttons, and only the TI03 button grabs extra
        // horizontal space.
        GridLayout gl_lblGrpInputSourceTInmForTI03 = new GridLayout(2, false);
        grpInputSourceTInmTI03.setLayout(gl_lblGrpInputSourceTInmForTI03);
        GridData lblGrpInputSourceTInmForTI03GD = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpInputSourceTInmTI03.setLayoutData(lblGrpInputSourceTInmForTI03GD);
        grpInputSourceTInmTI03.setText(MessagesIP1.textgrpSource);

        // radio button
        btnTInmForTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
        final GridData radioBtnLblGrpInputSourceTInmForTI03TInFixedGD = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        radioBtnLblGrpInputSourceTInmForTI03TInFixedGD.widthHint = lengthElc;
        btnTInmForTI03.setLayoutData(radioBtnLblGrpInputSourceTInmForTI03TInFixedGD);
        btnTInmForTI03.setText(MessagesIP1.textbtnTi);

        btnTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
        final GridData radioBtnLblGrpInputSourceTInmForTI03TI03GD = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        btnTI03.setLayoutData(radioBtnLblGrpInputSourceTInmForTI03TI03GD);
        btnTI03.setText(MessagesIP1.ExtEvtCountComposite_TI03Input);
    }

    private void createInputSourceTInmFixed(Composite parent, int style)
    {
        grpInputSourceTInmFixed = new Group(this, SWT.NONE);
        GridLayout gl_lblGrpInputSourceTInmFixed = new GridLayout(1, false);
        grpInputSourceTInmFixed.setLayout(gl_lblGrpInputSourceTInmFixed);
        GridData lblGrpInputSourceTInmFixedGD = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpInputSourceTInmFixed.setLayoutData(lblGrpInputSourceTInmFixedGD);
        grpInputSourceTInmFixed.setText(MessagesIP1.textgrpSource);

        // fixed input source label
        lblTInmFixed = new Label(grpInputSourceTInmFixed, SWT.NONE);
        final GridData lblGrpInputSourceTInmFixedTInfixedGD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblTInmFixed.setLayoutData(lblGrpInputSourceTInmFixedTInfixedGD);
        // The message text may contain "[#n0]" and "[#n1]", which are filled in only when this
        // group is kept.
        lblTInmFixed.setText(MessagesIP1.ExtEvtCountComposite_TInmFixed);
        lblTInmFixed.setVisible(true);
    }

    /**
     * Keep the input source group that fits the device, unit and channel, and dispose the others.
     */
    @Override
    protected void initializeInputSourceSettingUI()
    {
        // When optInputSrc is null, we hide all groups
        if (optInputSrc == null)
        {
            // With no input source option there is nothing to bind, so every group is removed and
            // the panel shows no input source choice.
            grpInputSourceTInmELC.dispose();
            grpInputSourceTInmTI03.dispose();
            grpInputSourceTInmFixed.dispose();
        }
        else
        {
            // The cast assumes the allocatable is an F23F24ExtEvtCount, and any other type throws
            // ClassCastException.
            F23F24ExtEvtCount alloc = (F23F24ExtEvtCount) getAllocatable();
            String strChannel0 = alloc.getChannel(ChannelLevel.Level0);
            String strChannel1 = alloc.getChannel(ChannelLevel.Level1);
            // Trace: on RL78F24 with Level0 "0" and Level1 "2", this block keeps only the ELC
            // group. The later blocks match nothing, because "2" is neither 6, 7, 4 nor 5.
            if (alloc.isDevice("RL78F24") && "0".equals(strChannel0))
            {
                switch (strChannel1)
                {
                    case "0":
                    case "1":
                    case "2":
                    case "3":
                        // Dispose the TI03 and fixed groups
                        grpInputSourceTInmTI03.dispose();
                        grpInputSourceTInmFixed.dispose();

                        // Binding TInm radio button to Tin item
                        new RadioButtonBindingItem(btnTInmForELC, optInputSrc.getItem("Tin"));

                        // Binding ELCInput radio button to ELCInput item
                        new RadioButtonBindingItem(btnELCInput, optInputSrc.getItem("ELCInput"));

                        new LabelVisibleBindingToItemSelection(lblELCInfo, optInputSrc.getItem("ELCInput"));
                        break;
                }
            }
            if (alloc.isDevice("RL78F23") && "0".equals(strChannel0))
            {
                switch (strChannel1)
                {
                    case "0":
                    case "1":
                    case "2":
                    case "3":
                        // Dispose the ELC and TI03 groups
                        grpInputSourceTInmELC.dispose();
                        grpInputSourceTInmTI03.dispose();

                        // update the label to actual value
                        lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
                        break;
                }
            }
            // The condition holds when the Level0 channel is "0", when the device is not RL78F24,
            // or when the pin count is not 32. For example, Level0 "1" on RL78F23 with Level1 "6"
            // still keeps the fixed group.
            if ("0".equals(strChannel0) || !alloc.isDevice("RL78F24") || !alloc.isPinCount(32))
            {
                switch (strChannel1)
                {
                    case "6":
                    case "7":
                        // Dispose the ELC and TI03 groups
                        grpInputSourceTInmELC.dispose();
                        grpInputSourceTInmTI03.dispose();

                        // update the label to actual value
                        lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
                        break;

                }

            }
            // Level1 channels 4 and 5 with Level0 "0" keep the TI03 group on either device,
            // binding TInm to "Tin" and the TI03 button to "TI03".
            if ("0".equals(strChannel0))
            {
                switch (strChannel1)
                {
                    case "4":
                    case "5":
                        grpInputSourceTInmELC.dispose();
                        grpInputSourceTInmFixed.dispose();
                        // When the channel is 4 or 5, bind the Tin and TI03 input sources
                        new RadioButtonBindingItem(btnTInmForTI03, optInputSrc.getItem("Tin"));
                        new RadioButtonBindingItem(btnTI03, optInputSrc.getItem("TI03"));
                        break;
                }
            }
        }
    }

    @Override
    /**
     * Initialize mode setting group
     */
    protected void initializeModeSetingUI()
    {
        F23F24ExtEvtCount alloc = (F23F24ExtEvtCount) getAllocatable();
        String strChannel = alloc.getChannel(ChannelLevel.Level1);
        // Only Level1 channels "1" and "3" keep the inherited mode settings. Any other value, null
        // included, disposes the group.
        if ("1".equals(strChannel) || "3".equals(strChannel))
        {
            super.initializeModeSetingUI();
        }
        else
        {
            grpModeSetting.dispose();
        }
    }

    @Override
    protected void initializeExternalEventSettingGUI()
    {
        // The base settings are built first, so chkEnNoise exists before it may be disposed.
        super.initializeExternalEventSettingGUI();

        // A null noise enable option means the channel has no noise filter setting, so its
        // checkbox is removed.
        if (opEnNoise == null)
        {
            chkEnNoise.dispose();
        }
    }

    /**
     * Replaces the channel placeholders in a label text with the allocatable's current Level0 and
     * Level1 channel values, and returns null unchanged.
     */
    private String getActualName(String strOldName)
    {
        if (strOldName == null)
        {
            return null;
        }
        else
        {
            F23F24ExtEvtCount alloc = (F23F24ExtEvtCount) getAllocatable();

            // Step 1: get value of the primary variable(s)
            String strChannel0 = alloc.getChannel(ChannelLevel.Level0);
            String strChannel1 = alloc.getChannel(ChannelLevel.Level1);

            // Step 2: replace the symbol by the value of primary variable(s).
            String strNewName = strOldName.replace("[#n0]", strChannel0);
            strNewName = strNewName.replace("[#n1]", strChannel1);

            return strNewName;
        }
    }
}

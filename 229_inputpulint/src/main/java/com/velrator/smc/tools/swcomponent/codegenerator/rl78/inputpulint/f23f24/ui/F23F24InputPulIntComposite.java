/*
 * Builds the input-source section of a settings tab as eight alternative SWT groups of radio
 * buttons and labels, then keeps one of them. createInSrcGrp creates every group up front on this
 * composite. initializeInputSourceSettingUI reads the unit and channel of the allocatable, checks
 * the device and pin count, disposes the other seven groups and binds the kept group's buttons and
 * info label to items of optInputSrc by key. initializeInputSourceSettingUI reads the group
 * fields, so it must run after createInSrcGrp. initializeMeasureSettingUI extends the base
 * measurement setup by removing the noise-filter button when its option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.F23F24InputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.ui.AbstractInputPulIntComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

// ----------------------------------------------------------------------------
// The F23F24InputPulIntComposite class implements tab page of input pulse interval measurement function for RL78/F23 and RL78/F24.
public class F23F24InputPulIntComposite extends AbstractInputPulIntComposite {
    // ------------------------------------------------------------------------
    // UI component.
    // Group of TI<m> UI components.
    protected Group grpInputSourceTInmELC;
    /**
     * Radio for the TI<m> pin, selected when created; it shares a three-column row with
     * btnELCInput and lblELCInfo. It is bound to item "Tin" only when this group is the one kept.
     */
    protected Button btnTInmForELC;
    protected Button btnELCInput;
    protected Label  lblELCInfo;
    // Group of TI<m> UI components.
    protected Group grpInputSourceTInmELCfILfSL;
    /**
     * Controls of the five-column row that is kept only for RL78F24 unit 0 channel 1. The fIL and
     * fSL buttons follow the info label in that same row.
     */
    protected Button btnTInmForELCfILfSL;
    protected Button btnELCInputForfILfSL;
    protected Label  lblELCForfILfSLInfo;
    protected Button btnFilForELC;
    protected Button btnFslForELC;
    // Group of TI<m> UI components.
    protected Group grpInputSourceTInmTI03;
    /**
     * Kept only for unit 0 channels 4 and 5, where the choice is between the TI<m> pin and TI03.
     */
    protected Button btnTInmForTI03;
    protected Button btnTI03;
    // Group of TI<m> UI components.
    protected Group  grpInputSourceTInmRTC1HZ;
    /**
     * Kept for channels 6 and 7 when neither the F24 32-pin branch nor the unit 0 channel 7 branch
     * applies.
     */
    protected Button btnTInmForRTC1HZ;
    protected Button btnRTC1HZ;
    protected Label  lblRTC1HZInfo;
    // Group of TI<m> UI components.
    protected Group  grpInputSourceTInmRTC1HZRxD0;
    /**
     * Kept only for unit 0 channel 7. It offers TI<m>, RTC1HZ or RxD0, and its info label is
     * paired with the RTC1HZ item.
     */
    protected Button btnTInmForRTC1HZRxD0;
    protected Button btnRTC1HZForRxD0;
    protected Label  lblRTC1HZForRxD0Info;
    protected Button btnRxD0;
    // Group of TI<m> UI components.
    protected Group grpInputSourceTInmfILfSL;
    /**
     * Kept only for RL78F23 unit 0 channel 1, which offers TI<m>, fIL and fSL but no ELC input.
     */
    protected Button btnTInmForfILfSL;
    protected Button btnFilForTInm;
    protected Button btnFslForTInm;
    // Group of TI<m> UI components.
    protected Group grpInputSourceTInmFixed;
    /**
     * Its text may carry the "[#n0]" and "[#n1]" placeholders that getActualName fills in when
     * this group is kept.
     */
    protected Label lblTInmFixed;
    // Group of RTC1HZ UI components.
    protected Group grpInputSourceRTC1HZFixed;
    /**
     * Labels only, with no radio buttons. This group is kept for channels 6 and 7 on a non-zero
     * unit of a 32-pin RL78F24, and nothing in it is bound.
     */
    protected Label lblRTC1HZFixed;
    protected Label lblRTC1HZFixedInfo;

    // ------------------------------------------------------------------------
    // Constructors.
    public F23F24InputPulIntComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void createInSrcGrp() {
        // Every candidate group is built before any is disposed. Each is added to this composite
        // in this order, so the one kept later appears where its siblings were.
        createInputSourceTInmELC(this, SWT.NULL);
        createInputSourceTInmELCfILfSL(this, SWT.NULL);
        createInputSourceTInmTI03(this, SWT.NULL);
        createInputSourceTInmRTC1HZ(this, SWT.NULL);
        createInputSourceTInmRTC1HZRxD0(this, SWT.NULL);
        createInputSourceTInmfILfSL(this, SWT.NULL);
        createInputSourceTInmFixed(this, SWT.NULL);
        createInputSourceRTC1HZFixed(this, SWT.NULL);
    }

    protected void createInputSourceTInmELC(Composite parent, int style) {
        grpInputSourceTInmELC = new Group(this, SWT.NONE);
        // Three columns for the three children below, so the TI<m> button, the ELC button and the
        // info label share one row.
        grpInputSourceTInmELC.setLayout(new GridLayout(3, false));
        grpInputSourceTInmELC.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceTInmELC.setText(MessagesIP1.textgrpSource);
        btnTInmForELC = new Button(grpInputSourceTInmELC, SWT.RADIO);
        // Selected on creation so the row shows a choice before any binding is made in
        // initializeInputSourceSettingUI.
        btnTInmForELC.setSelection(true);
        GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // Each TI<m> button in every group gets the same 24-unit width hint, so the first column
        // lines up whichever group is kept.
        gd_btnTi.widthHint = lengthUnit * 24;
        btnTInmForELC.setLayoutData(gd_btnTi);
        btnTInmForELC.setText(MessagesIP1.textbtnTi);
        btnELCInput = new Button(grpInputSourceTInmELC, SWT.RADIO);
        btnELCInput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnELCInput.setText(MessagesIP1.InputPulIntComposite_InputELC);
        lblELCInfo = new Label(grpInputSourceTInmELC, SWT.NONE);
        GridData gd_lblELCInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // A two-unit indent sets the info label off from the ELC button. The label grabs the spare
        // width in this three-column row.
        gd_lblELCInfo.horizontalIndent = lengthUnit * 2;
        lblELCInfo.setLayoutData(gd_lblELCInfo);
        lblELCInfo.setText(MessagesIP1.InputPulIntComposite_InputELCInfo);
        lblELCInfo.setForeground(SWTResourceManager.getColor(36));
        // Starts visible. If this group is kept, the label is handed to
        // LabelVisibleBindingToItemSelection together with item "ELCInput".
        lblELCInfo.setVisible(true);
    }

    protected void createInputSourceTInmELCfILfSL(Composite parent, int style) {
        grpInputSourceTInmELCfILfSL = new Group(this, SWT.NONE);
        // Five columns for five children (TI<m>, ELC, info label, fIL, fSL), all in one row.
        // marginRight adds 20 pixels at the group's right edge.
        GridLayout grpInputSourceTInmELCfILfSLLayout = new GridLayout(5, false);
        grpInputSourceTInmELCfILfSLLayout.marginRight = 20;
        grpInputSourceTInmELCfILfSL.setLayout(grpInputSourceTInmELCfILfSLLayout);
        grpInputSourceTInmELCfILfSL.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceTInmELCfILfSL.setText(MessagesIP1.textgrpSource);
        btnTInmForELCfILfSL = new Button(grpInputSourceTInmELCfILfSL, SWT.RADIO);
        btnTInmForELCfILfSL.setSelection(true);
        GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_btnTi.widthHint = lengthUnit * 24;
        btnTInmForELCfILfSL.setLayoutData(gd_btnTi);
        btnTInmForELCfILfSL.setText(MessagesIP1.textbtnTi);
        btnELCInputForfILfSL = new Button(grpInputSourceTInmELCfILfSL, SWT.RADIO);
        btnELCInputForfILfSL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnELCInputForfILfSL.setText(MessagesIP1.InputPulIntComposite_InputELC);
        lblELCForfILfSLInfo = new Label(grpInputSourceTInmELCfILfSL, SWT.NONE);
        GridData gd_lblELCInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Unlike the three-column ELC group, this label has a fixed 18-unit width and does not
        // grab spare space, which leaves room for the two clock buttons after it.
        gd_lblELCInfo.widthHint = lengthUnit * 18;
        gd_lblELCInfo.horizontalIndent = lengthUnit * 2;
        lblELCForfILfSLInfo.setLayoutData(gd_lblELCInfo);
        lblELCForfILfSLInfo.setText(MessagesIP1.InputPulIntComposite_InputELCInfo);
        lblELCForfILfSLInfo.setForeground(SWTResourceManager.getColor(36));
        lblELCForfILfSLInfo.setVisible(true);
        btnFilForELC = new Button(grpInputSourceTInmELCfILfSL, SWT.RADIO);
        GridData gd_btnFilForELC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        btnFilForELC.setLayoutData(gd_btnFilForELC);
        btnFilForELC.setText(MessagesIP1.InputPulIntComposite_InputFIL);
        btnFslForELC = new Button(grpInputSourceTInmELCfILfSL, SWT.RADIO);
        GridData gd_btnFslForELC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // fSL is pushed 22 units away from fIL. The fILfSL group uses the same indent.
        gd_btnFslForELC.horizontalIndent = lengthUnit * 22;
        btnFslForELC.setLayoutData(gd_btnFslForELC);
        btnFslForELC.setText(MessagesIP1.InputPulIntComposite_InputFSL);
    }

    protected void createInputSourceTInmTI03(Composite parent, int style) {
        grpInputSourceTInmTI03 = new Group(this, SWT.NONE);
        // Two columns for the TI<m> and TI03 buttons.
        grpInputSourceTInmTI03.setLayout(new GridLayout(2, false));
        grpInputSourceTInmTI03.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceTInmTI03.setText(MessagesIP1.textgrpSource);
        btnTInmForTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
        btnTInmForTI03.setSelection(true);
        GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_btnTi.widthHint = lengthUnit * 24;
        btnTInmForTI03.setLayoutData(gd_btnTi);
        btnTInmForTI03.setText(MessagesIP1.textbtnTi);
        btnTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
        btnTI03.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnTI03.setText(MessagesIP1.InputPulIntComposite_InputTI03);
    }

    protected void createInputSourceTInmRTC1HZ(Composite parent, int style) {
        grpInputSourceTInmRTC1HZ = new Group(this, SWT.NONE);
        grpInputSourceTInmRTC1HZ.setLayout(new GridLayout(3, false));
        grpInputSourceTInmRTC1HZ.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceTInmRTC1HZ.setText(MessagesIP1.textgrpSource);
        btnTInmForRTC1HZ = new Button(grpInputSourceTInmRTC1HZ, SWT.RADIO);
        btnTInmForRTC1HZ.setSelection(true);
        GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_btnTi.widthHint = lengthUnit * 24;
        btnTInmForRTC1HZ.setLayoutData(gd_btnTi);
        btnTInmForRTC1HZ.setText(MessagesIP1.textbtnTi);
        btnRTC1HZ = new Button(grpInputSourceTInmRTC1HZ, SWT.RADIO);
        btnRTC1HZ.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnRTC1HZ.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZ);
        lblRTC1HZInfo = new Label(grpInputSourceTInmRTC1HZ, SWT.NONE);
        // This label has no indent and takes the remaining width, unlike the indented ELC info
        // label.
        lblRTC1HZInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        lblRTC1HZInfo.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZInfo);
        lblRTC1HZInfo.setForeground(SWTResourceManager.getColor(36));
        lblRTC1HZInfo.setVisible(true);
    }

    protected void createInputSourceTInmRTC1HZRxD0(Composite parent, int style) {
        grpInputSourceTInmRTC1HZRxD0 = new Group(this, SWT.NONE);
        // Four columns: TI<m>, RTC1HZ, info label, RxD0.
        grpInputSourceTInmRTC1HZRxD0.setLayout(new GridLayout(4, false));
        grpInputSourceTInmRTC1HZRxD0.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceTInmRTC1HZRxD0.setText(MessagesIP1.textgrpSource);
        btnTInmForRTC1HZRxD0 = new Button(grpInputSourceTInmRTC1HZRxD0, SWT.RADIO);
        btnTInmForRTC1HZRxD0.setSelection(true);
        GridData gd_btnTInmForRTC1HZRxD0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_btnTInmForRTC1HZRxD0.widthHint = lengthUnit * 24;
        btnTInmForRTC1HZRxD0.setLayoutData(gd_btnTInmForRTC1HZRxD0);
        btnTInmForRTC1HZRxD0.setText(MessagesIP1.textbtnTi);
        btnRTC1HZForRxD0 = new Button(grpInputSourceTInmRTC1HZRxD0, SWT.RADIO);
        btnRTC1HZForRxD0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnRTC1HZForRxD0.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZ);
        lblRTC1HZForRxD0Info = new Label(grpInputSourceTInmRTC1HZRxD0, SWT.NONE);
        GridData gd_lblRTC1HZForRxD0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Fixed 18-unit width with a two-unit indent, as in the five-column ELC group, so the RxD0
        // button follows the label.
        gd_lblRTC1HZForRxD0Info.widthHint = lengthUnit * 18;
        gd_lblRTC1HZForRxD0Info.horizontalIndent = lengthUnit * 2;
        lblRTC1HZForRxD0Info.setLayoutData(gd_lblRTC1HZForRxD0Info);
        lblRTC1HZForRxD0Info.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZInfo);
        lblRTC1HZForRxD0Info.setForeground(SWTResourceManager.getColor(36));
        lblRTC1HZForRxD0Info.setVisible(true);
        btnRxD0 = new Button(grpInputSourceTInmRTC1HZRxD0, SWT.RADIO);
        // As the last column, the RxD0 button takes any spare width.
        btnRxD0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        btnRxD0.setText(MessagesIP1.InputPulIntComposite_InputRxD0);
    }

    protected void createInputSourceTInmfILfSL(Composite parent, int style) {
        grpInputSourceTInmfILfSL = new Group(this, SWT.NONE);
        // Three columns for TI<m>, fIL and fSL, with the same 20-pixel right margin as the
        // five-column group.
        GridLayout grpInputSourceTInmfILfSLLayout = new GridLayout(3, false);
        grpInputSourceTInmfILfSLLayout.marginRight = 20;
        grpInputSourceTInmfILfSL.setLayout(grpInputSourceTInmfILfSLLayout);
        grpInputSourceTInmfILfSL.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceTInmfILfSL.setText(MessagesIP1.textgrpSource);
        btnTInmForfILfSL = new Button(grpInputSourceTInmfILfSL, SWT.RADIO);
        btnTInmForfILfSL.setSelection(true);
        GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_btnTi.widthHint = lengthUnit * 24;
        btnTInmForfILfSL.setLayoutData(gd_btnTi);
        btnTInmForfILfSL.setText(MessagesIP1.textbtnTi);
        btnFilForTInm = new Button(grpInputSourceTInmfILfSL, SWT.RADIO);
        GridData gd_btnFil = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        btnFilForTInm.setLayoutData(gd_btnFil);
        btnFilForTInm.setText(MessagesIP1.InputPulIntComposite_InputFIL);
        btnFslForTInm = new Button(grpInputSourceTInmfILfSL, SWT.RADIO);
        GridData gd_btnFslForTInm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_btnFslForTInm.horizontalIndent = lengthUnit * 22;
        btnFslForTInm.setLayoutData(gd_btnFslForTInm);
        btnFslForTInm.setText(MessagesIP1.InputPulIntComposite_InputFSL);
    }

    protected void createInputSourceTInmFixed(Composite parent, int style) {
        grpInputSourceTInmFixed = new Group(this, SWT.NONE);
        // A single column holding one label and no radio button, so nothing is selectable in this
        // group.
        grpInputSourceTInmFixed.setLayout(new GridLayout(1, false));
        grpInputSourceTInmFixed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceTInmFixed.setText(MessagesIP1.textgrpSource);
        lblTInmFixed = new Label(grpInputSourceTInmFixed, SWT.NONE);
        lblTInmFixed.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        lblTInmFixed.setText(MessagesIP1.InputPulIntComposite_TInmFixed);
        lblTInmFixed.setVisible(true);
    }

    protected void createInputSourceRTC1HZFixed(Composite parent, int style) {
        grpInputSourceRTC1HZFixed = new Group(this, SWT.NONE);
        // Two columns: the fixed RTC1HZ label and its info label.
        grpInputSourceRTC1HZFixed.setLayout(new GridLayout(2, false));
        grpInputSourceRTC1HZFixed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceRTC1HZFixed.setText(MessagesIP1.textgrpSource);
        lblRTC1HZFixed = new Label(grpInputSourceRTC1HZFixed, SWT.NONE);
        lblRTC1HZFixed.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        lblRTC1HZFixed.setText(MessagesIP1.InputPulIntComposite_RTC1HZFixed);
        lblRTC1HZFixed.setVisible(true);
        lblRTC1HZFixedInfo = new Label(grpInputSourceRTC1HZFixed, SWT.NONE);
        lblRTC1HZFixedInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        lblRTC1HZFixedInfo.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZInfo);
        lblRTC1HZFixedInfo.setForeground(SWTResourceManager.getColor(36));
        lblRTC1HZFixedInfo.setVisible(true);
    }

    @Override
    protected void initializeInputSourceSettingUI() {
        // With no input-source option there is nothing to bind, so all eight groups are removed
        // and the method returns before reading the allocatable.
        if (optInputSrc == null) {
            grpInputSourceTInmELC.dispose();
            grpInputSourceTInmELCfILfSL.dispose();
            grpInputSourceTInmTI03.dispose();
            grpInputSourceTInmRTC1HZ.dispose();
            grpInputSourceTInmRTC1HZRxD0.dispose();
            grpInputSourceRTC1HZFixed.dispose();
            grpInputSourceTInmfILfSL.dispose();
            grpInputSourceTInmFixed.dispose();
            return;
        }
        // The cast requires this tab's allocatable to be an F23F24InputPulInt, or a
        // ClassCastException is thrown. Level 0 of its channel is the unit and level 1 is the
        // channel number.
        F23F24InputPulInt evtCount = (F23F24InputPulInt)this.getAllocatable();
        String unit = evtCount.getChannel(ChannelLevel.Level0);
        String channel = evtCount.getChannel(ChannelLevel.Level1);

        // Each branch that matches keeps exactly one group, disposes the other seven, and binds
        // the kept buttons to optInputSrc items looked up by key.
        if (evtCount.isDevice("RL78F24") && "0".equals(unit)) {
            // The channel must not be null here, because a switch on a null String throws
            // NullPointerException.
            switch (channel) {
            case "1":
                grpInputSourceTInmELC.dispose();
                grpInputSourceTInmTI03.dispose();
                grpInputSourceTInmRTC1HZ.dispose();
                grpInputSourceTInmRTC1HZRxD0.dispose();
                grpInputSourceRTC1HZFixed.dispose();
                grpInputSourceTInmfILfSL.dispose();
                grpInputSourceTInmFixed.dispose();
                // Keys "Tin", "ELCInput", "fIL" and "fSL" map one to one onto the four radio
                // buttons of the five-column row.
                new RadioButtonBindingItem(btnTInmForELCfILfSL, optInputSrc.getItem("Tin"));
                new RadioButtonBindingItem(btnELCInputForfILfSL, optInputSrc.getItem("ELCInput"));
                // The info label is paired with the same "ELCInput" item as the ELC radio button.
                new LabelVisibleBindingToItemSelection(lblELCForfILfSLInfo, optInputSrc.getItem("ELCInput"));
                new RadioButtonBindingItem(btnFilForELC, optInputSrc.getItem("fIL"));
                new RadioButtonBindingItem(btnFslForELC, optInputSrc.getItem("fSL"));
                break;
            // On RL78F24 unit 0, channels 0, 2 and 3 keep the three-column ELC group, which has
            // only the "Tin" and "ELCInput" choices.
            case "0":
            case "2":
            case "3":
                grpInputSourceTInmELCfILfSL.dispose();
                grpInputSourceTInmTI03.dispose();
                grpInputSourceTInmRTC1HZ.dispose();
                grpInputSourceTInmRTC1HZRxD0.dispose();
                grpInputSourceRTC1HZFixed.dispose();
                grpInputSourceTInmfILfSL.dispose();
                grpInputSourceTInmFixed.dispose();
                new RadioButtonBindingItem(btnTInmForELC, optInputSrc.getItem("Tin"));
                new RadioButtonBindingItem(btnELCInput, optInputSrc.getItem("ELCInput"));
                new LabelVisibleBindingToItemSelection(lblELCInfo, optInputSrc.getItem("ELCInput"));
                break;
            default:
                break;
            }
        }
        // These unit 0 channels (0 to 3) are distinct from the channels 4 to 7 handled below, so
        // for a given unit and channel only one of the later blocks can dispose groups.
        if (evtCount.isDevice("RL78F23") && "0".equals(unit)) {
            switch (channel) {
            case "1":
                grpInputSourceTInmELC.dispose();
                grpInputSourceTInmELCfILfSL.dispose();
                grpInputSourceTInmTI03.dispose();
                grpInputSourceTInmRTC1HZ.dispose();
                grpInputSourceTInmRTC1HZRxD0.dispose();
                grpInputSourceRTC1HZFixed.dispose();
                grpInputSourceTInmFixed.dispose();
                // Only "Tin", "fIL" and "fSL" are bound; this F23 channel has no ELC or info-label
                // item.
                new RadioButtonBindingItem(btnTInmForfILfSL, optInputSrc.getItem("Tin"));
                new RadioButtonBindingItem(btnFilForTInm, optInputSrc.getItem("fIL"));
                new RadioButtonBindingItem(btnFslForTInm, optInputSrc.getItem("fSL"));
                break;
            case "0":
            case "2":
            case "3":
                grpInputSourceTInmELC.dispose();
                grpInputSourceTInmELCfILfSL.dispose();
                grpInputSourceTInmTI03.dispose();
                grpInputSourceTInmRTC1HZ.dispose();
                grpInputSourceTInmRTC1HZRxD0.dispose();
                grpInputSourceRTC1HZFixed.dispose();
                grpInputSourceTInmfILfSL.dispose();
                // No binding is made; only the fixed label text is resolved. A text such as
                // "TI[#n0][#n1]" with unit "0" and channel "2" becomes "TI02".
                lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
                break;
            default:
                break;
            }
        }
        // This check does not depend on the device, so channels 4 and 5 of unit 0 keep the TI03
        // group on both RL78F23 and RL78F24.
        if ("0".equals(unit)) {
            switch (channel) {
            case "4":
            case "5":
                grpInputSourceTInmELC.dispose();
                grpInputSourceTInmELCfILfSL.dispose();
                grpInputSourceTInmRTC1HZ.dispose();
                grpInputSourceTInmRTC1HZRxD0.dispose();
                grpInputSourceRTC1HZFixed.dispose();
                grpInputSourceTInmfILfSL.dispose();
                grpInputSourceTInmFixed.dispose();
                new RadioButtonBindingItem(btnTInmForTI03, optInputSrc.getItem("Tin"));
                new RadioButtonBindingItem(btnTI03, optInputSrc.getItem("TI03"));
                break;
            default:
                break;
            }
        }
        // Example: unit "1", channel "6" on a 32-pin RL78F24 keeps only the RTC1HZ fixed group,
        // with nothing bound. When this condition holds for any other channel, the default case
        // does nothing and the else-if branches below are skipped.
        if (!"0".equals(unit) && evtCount.isDevice("RL78F24") && evtCount.isPinCount(32)) {
            switch (channel) {
            case "6":
            case "7":
                grpInputSourceTInmELC.dispose();
                grpInputSourceTInmELCfILfSL.dispose();
                grpInputSourceTInmTI03.dispose();
                grpInputSourceTInmRTC1HZ.dispose();
                grpInputSourceTInmRTC1HZRxD0.dispose();
                grpInputSourceTInmfILfSL.dispose();
                grpInputSourceTInmFixed.dispose();
                break;
            default:
                break;
            }
        }
        else if ("0".equals(unit) && "7".equals(channel)) {
            grpInputSourceTInmELC.dispose();
            grpInputSourceTInmELCfILfSL.dispose();
            grpInputSourceTInmTI03.dispose();
            grpInputSourceTInmRTC1HZ.dispose();
            grpInputSourceRTC1HZFixed.dispose();
            grpInputSourceTInmfILfSL.dispose();
            grpInputSourceTInmFixed.dispose();
            new RadioButtonBindingItem(btnTInmForRTC1HZRxD0, optInputSrc.getItem("Tin"));
            new RadioButtonBindingItem(btnRTC1HZForRxD0, optInputSrc.getItem("RTC1HZ"));
            new LabelVisibleBindingToItemSelection(lblRTC1HZForRxD0Info, optInputSrc.getItem("RTC1HZ"));
            new RadioButtonBindingItem(btnRxD0, optInputSrc.getItem("RxD0"));
        }
        else if ("6".equals(channel) || "7".equals(channel)) {
            grpInputSourceTInmELC.dispose();
            grpInputSourceTInmELCfILfSL.dispose();
            grpInputSourceTInmTI03.dispose();
            grpInputSourceTInmRTC1HZRxD0.dispose();
            grpInputSourceRTC1HZFixed.dispose();
            grpInputSourceTInmfILfSL.dispose();
            grpInputSourceTInmFixed.dispose();
            // The info label follows the "RTC1HZ" item, the same key as the RTC1HZ radio button.
            new RadioButtonBindingItem(btnTInmForRTC1HZ, optInputSrc.getItem("Tin"));
            new RadioButtonBindingItem(btnRTC1HZ, optInputSrc.getItem("RTC1HZ"));
            new LabelVisibleBindingToItemSelection(lblRTC1HZInfo, optInputSrc.getItem("RTC1HZ"));
        }
    }

    @Override
    protected void initializeMeasureSettingUI() {
        // The base setup runs first; afterwards the noise-filter button is disposed when
        // optNoiseFilter is null.
        super.initializeMeasureSettingUI();
        if (optNoiseFilter == null) {
            btnNoiseFilter.dispose();
        }
    }

    private String getActualName(String name) {
        // A null name is returned as null without reading the allocatable.
        if (name == null) {
            return null;
        }
        F23F24InputPulInt evtCount = (F23F24InputPulInt)this.getAllocatable();
        String unit = evtCount.getChannel(ChannelLevel.Level0);
        String chennel = evtCount.getChannel(ChannelLevel.Level1);

        // String.replace substitutes every occurrence. For example, unit "1" and channel "3" turn
        // "[#n0]-[#n1]" into "1-3". The unit is substituted before the channel.
        return name.replace("[#n0]", unit).replace("[#n1]", chennel);
    }

}

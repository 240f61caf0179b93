/*
 * Builds an SWT form panel for editing one A/D virtual channel on the IP4 variant, laid out as a
 * three-column grid of labels, read-only combos, text fields and check boxes. It overrides four
 * hooks of its base composite: createToolkit, createVirtualChannelGUI, initializeOption and
 * initializeUI. The widget fields, width constants and the toolkit it fills are inherited. Options
 * are fetched by key from the allocatable's IAllocatableOptionSource adapter. The DFE&GTM/ASF
 * entry check box is bound to its option and sets the text of two info labels, choosing the text
 * by whether the Level0 channel is "0". That label logic runs once in initializeUI and again on
 * every toggle of the check box.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCVirtualChannelComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.MessagesIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Abstract panel for one ADC virtual channel; subclasses must still supply any abstract members of
 * the base class.
 */
public abstract class AbstractADCVirtualChannelCompositeIP4 extends AbstractADCVirtualChannelComposite {

    // Info label shown next to the tag setting
    protected Label lblSameTagValueInfo;

    /**
     * Constructor
     * 
     * @param parent
     *            parent composite
     * @param style
     *            style of SWT
     */
    public AbstractADCVirtualChannelCompositeIP4(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void createToolkit() {
        toolkit = new FormToolkit(this.getDisplay());

        // Most rows hold a label in column one and a control spanning columns two and three. In
        // the tag row, the text field and the same-tag info label take one column each.
        setLayout(new GridLayout(3, false));
        // Gives the composite the toolkit's form look before any children are added.
        toolkit.adapt(this);
        toolkit.paintBordersFor(this);
    }

    @Override
    protected void createVirtualChannelGUI(Composite parent, int style) {
        // GridLayout fills cells in creation order, so the order of these blocks sets the row
        // order. Every row must add up to three columns, or all later widgets shift to the wrong
        // cells.
        lblConversionType = new Label(this, SWT.NONE);
        GridData gdLblConversionType = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblConversionType.widthHint = lblWidth;
        lblConversionType.setLayoutData(gdLblConversionType);
        lblConversionType.setText("Conversion type setting");
        // The two flags make the toolkit track focus and keyboard for this label.
        toolkit.adapt(lblConversionType, true, true);

        // READ_ONLY limits the user to the combo's list entries, with no free typing.
        cmbConversionType = new Combo(this, SWT.READ_ONLY);
        GridData gdCmbConversionType = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        // This combo is three text widths wide, unlike the other combos, which use cmbWidth2.
        gdCmbConversionType.widthHint = txtWidth2 * 3;
        cmbConversionType.setLayoutData(gdCmbConversionType);
        toolkit.adapt(cmbConversionType);
        toolkit.paintBordersFor(cmbConversionType);

        lblPhyChannelSelect = new Label(this, SWT.NONE);
        GridData gdLblPhyChannelSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblPhyChannelSelect.widthHint = lblWidth;
        lblPhyChannelSelect.setLayoutData(gdLblPhyChannelSelect);
        lblPhyChannelSelect.setText("Physical channel select");
        toolkit.adapt(lblPhyChannelSelect, true, true);

        cmbPhyChannelSelect = new Combo(this, SWT.READ_ONLY);
        GridData gdcmbPhyChannelSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdcmbPhyChannelSelect.widthHint = cmbWidth2;
        cmbPhyChannelSelect.setLayoutData(gdcmbPhyChannelSelect);
        toolkit.adapt(cmbPhyChannelSelect);
        toolkit.paintBordersFor(cmbPhyChannelSelect);

        lblLimitTableSelect = new Label(this, SWT.NONE);
        GridData gdLblLimitTableSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblLimitTableSelect.widthHint = lblWidth;
        lblLimitTableSelect.setLayoutData(gdLblLimitTableSelect);
        lblLimitTableSelect.setText("Virtual channel upper-limit/lower-limit table");
        toolkit.adapt(lblLimitTableSelect, true, true);

        cmbLimitTableSelect = new Combo(this, SWT.READ_ONLY);
        GridData gdcmbLimitTableSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdcmbLimitTableSelect.widthHint = cmbWidth2;
        cmbLimitTableSelect.setLayoutData(gdcmbLimitTableSelect);
        toolkit.adapt(cmbLimitTableSelect);
        toolkit.paintBordersFor(cmbLimitTableSelect);

        lblWaitTimeTableSelect = new Label(this, SWT.NONE);
        GridData gdLblWaitTimeTableSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblWaitTimeTableSelect.widthHint = lblWidth;
        lblWaitTimeTableSelect.setLayoutData(gdLblWaitTimeTableSelect);
        lblWaitTimeTableSelect.setText("Wait time table select");
        toolkit.adapt(lblWaitTimeTableSelect, true, true);

        cmbWaitTimeTableSelect = new Combo(this, SWT.READ_ONLY);
        GridData gdcmbWaitTimeTableSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdcmbWaitTimeTableSelect.widthHint = cmbWidth2;
        cmbWaitTimeTableSelect.setLayoutData(gdcmbWaitTimeTableSelect);
        toolkit.adapt(cmbWaitTimeTableSelect);
        toolkit.paintBordersFor(cmbWaitTimeTableSelect);

        lblSelfDiagVoltage = new Label(this, SWT.NONE);
        GridData gdLblSelfDiagVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblSelfDiagVoltage.widthHint = lblWidth;
        lblSelfDiagVoltage.setLayoutData(gdLblSelfDiagVoltage);
        lblSelfDiagVoltage.setText("Self-diagnostic voltage level");
        toolkit.adapt(lblSelfDiagVoltage, true, true);

        cmbSelfDiagVoltage = new Combo(this, SWT.READ_ONLY);
        GridData gdcmbSelfDiagVoltage = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdcmbSelfDiagVoltage.widthHint = cmbWidth2;
        cmbSelfDiagVoltage.setLayoutData(gdcmbSelfDiagVoltage);
        toolkit.adapt(cmbSelfDiagVoltage);
        toolkit.paintBordersFor(cmbSelfDiagVoltage);

        lblMPXChannel = new Label(this, SWT.NONE);
        GridData gdLblMPXChannel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblMPXChannel.widthHint = lblWidth;
        lblMPXChannel.setLayoutData(gdLblMPXChannel);
        lblMPXChannel.setText("MPX channel setting");
        toolkit.adapt(lblMPXChannel, true, true);

        // Free-text field for the MPX channel; no input check is attached in this class.
        txtMPXChannel = new Text(this, SWT.BORDER);
        GridData gdtxtMPXChannel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdtxtMPXChannel.widthHint = txtWidth2;
        txtMPXChannel.setLayoutData(gdtxtMPXChannel);
        toolkit.adapt(txtMPXChannel, true, true);

        btnGTMEntryEnable = new Button(this, SWT.CHECK);
        // TOP alignment keeps the check box level with the first line of its info label when that
        // label wraps.
        GridData gdBtnGTMEntryEnable = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        gdBtnGTMEntryEnable.widthHint = lblWidth;
        btnGTMEntryEnable.setLayoutData(gdBtnGTMEntryEnable);
        btnGTMEntryEnable.setText("Enable DFE&GTM or ASF entry");
        toolkit.adapt(btnGTMEntryEnable, true, true);

        lblGTMEntryInfo = new Label(this, SWT.NONE);
        // Same foreground colour as lblSameTagValueInfo, so both info messages look alike.
        lblGTMEntryInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gdLblGTMEntry = new GridData(SWT.LEFT, SWT.TOP, true, false, 2, 1);
        gdLblGTMEntry.widthHint = lblInfoWidth2;
        lblGTMEntryInfo.setLayoutData(gdLblGTMEntry);
        // Only a starting text; initializeUI replaces or clears it based on the check box state
        // and the channel.
        lblGTMEntryInfo.setText(MessagesIP4.lblPlDfeOrASF);

        lblGTMTag = new Label(this, SWT.NONE);
        GridData gdLblGTMTag = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblGTMTag.widthHint = lblWidth;
        lblGTMTag.setLayoutData(gdLblGTMTag);
        lblGTMTag.setText("DFE&GTM or ASF tag setting");
        toolkit.adapt(lblGTMTag, true, true);

        txtGTMTag = new Text(this, SWT.BORDER);
        // Spans only one column, leaving the third cell of this row for lblSameTagValueInfo.
        GridData gdtxtGTMTag = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdtxtGTMTag.widthHint = txtWidth2;
        txtGTMTag.setLayoutData(gdtxtGTMTag);
        toolkit.adapt(txtGTMTag, true, true);

        lblSameTagValueInfo = new Label(this, SWT.NONE);
        lblSameTagValueInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gdSameTagValueInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // The indent is derived from the info width with integer division. For example, a width of
        // 500 gives an indent of 20 pixels, and 510 also gives 20.
        gdSameTagValueInfo.horizontalIndent = lblInfoWidth2 / 25;
        gdSameTagValueInfo.widthHint = lblInfoWidth4;
        lblSameTagValueInfo.setLayoutData(gdSameTagValueInfo);
        lblSameTagValueInfo.setText(MessagesIP4.lblSameTagValueInfo);

        lblFixADCore = new Label(this, SWT.NONE);
        GridData gdLblFixADCore = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblFixADCore.widthHint = lblWidth;
        lblFixADCore.setLayoutData(gdLblFixADCore);
        lblFixADCore.setText("A/D conversion data fixed value setting");
        toolkit.adapt(lblFixADCore, true, true);

        cmbFixADCore = new Combo(this, SWT.READ_ONLY);
        GridData gdcmbFixADCore = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdcmbFixADCore.widthHint = cmbWidth2;
        cmbFixADCore.setLayoutData(gdcmbFixADCore);
        toolkit.adapt(cmbFixADCore);
        toolkit.paintBordersFor(cmbFixADCore);

        btnVirtualEndIntEnable = new Button(this, SWT.CHECK);
        // A horizontal span of three makes the check box fill a whole row on its own.
        GridData gdBtnVirtualEndIntEnable = new GridData(SWT.LEFT, SWT.TOP, true, false, 3, 1);
        gdBtnVirtualEndIntEnable.widthHint = lblWidth;
        btnVirtualEndIntEnable.setLayoutData(gdBtnVirtualEndIntEnable);
        btnVirtualEndIntEnable.setText("Enable virtual channel end interrupt");
        toolkit.adapt(btnVirtualEndIntEnable, true, true);

        btnLimitIntEnable = new Button(this, SWT.CHECK);
        // Grabbing extra vertical space makes this last row absorb any leftover height, so the
        // rows above stay packed at the top.
        GridData gdBtnLimitIntEnable = new GridData(SWT.LEFT, SWT.TOP, true, true, 3, 1);
        gdBtnLimitIntEnable.widthHint = btnWidth;
        btnLimitIntEnable.setLayoutData(gdBtnLimitIntEnable);
        btnLimitIntEnable.setText("Upper-limit/lower-limit check interrupt");
        toolkit.adapt(btnLimitIntEnable, true, true);
    }

    @Override
    protected void initializeOption() {
        // The base options are set first; these four keys then add the IP4-specific options. The
        // keys must match the option names held by the allocatable's option source. initializeUI
        // null-checks only optGTMEntryEnable.
        super.initializeOption();

        IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(
            IAllocatableOptionSource.class);
        optPhyChannelSelect = optionSource.getOption("physicalChanSelect");
        optSelfDiagnosticVoltage = optionSource.getOption("selfDiagnosticVoltage");
        optGTMEntryEnable = optionSource.getOption("DEFEnable");
        optGTMTagSetting = optionSource.getOption("DEFSetting");
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();

        IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(
            IAllocatableOptionSource.class);
        // The Level0 channel picks the info text below, so getChannel must return a non-null
        // string here.
        String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);

        if (optGTMEntryEnable != null) {
            // The binding item is created without keeping a reference to it. When
            // optGTMEntryEnable is null, no binding or listener is added, and toggling the check
            // box leaves both labels as set below.
            new CheckButtonBindingItem(this.btnGTMEntryEnable, optGTMEntryEnable.getItem("checked"));
            this.btnGTMEntryEnable.addSelectionListener(new BtnDEFEntryEnableSelectionAdapter());
        }

        // Unit 0 offers DFE or ASF, the other units DFE or GTM
        if (this.btnGTMEntryEnable.getSelection() == true) {
            // Only the exact string "0" selects the ASF text. For example, "0" gives
            // lblPlDfeOrASF, while "1" or "00" gives lblPlDfeOrGtm.
            if (channel.equals("0")) {
                this.lblGTMEntryInfo.setText(MessagesIP4.lblPlDfeOrASF);
            } else {
                this.lblGTMEntryInfo.setText(MessagesIP4.lblPlDfeOrGtm);
            }
            this.lblSameTagValueInfo.setText(MessagesIP4.lblSameTagValueInfo);
        } else {
            // Empty texts hide the messages but keep their grid cells, so the layout does not move
            // when they reappear.
            this.lblGTMEntryInfo.setText("");
            this.lblSameTagValueInfo.setText("");
        }
    }

    /**
     * Selection Adapter for btnGTMEntryEnable
     */
    protected class BtnDEFEntryEnableSelectionAdapter extends SelectionAdapter {
        @Override
        public void widgetSelected(SelectionEvent e) {
            // SelectionAdapter's own method does nothing, so this call only keeps the usual
            // override chain.
            super.widgetSelected(e);

            // Repeats the label logic of initializeUI; a change to one branch must be made in both
            // places to keep startup and toggling in step.
            if (btnGTMEntryEnable.getSelection() == true) {
                // The option source and channel are looked up on each click rather than cached, so
                // the text follows the allocatable's current channel.
                IAllocatableOptionSource optionSource = AbstractADCVirtualChannelCompositeIP4.this
                    .getAllocatable().getAdapter(IAllocatableOptionSource.class);
                String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);

                if (channel.equals("0")) {
                    lblGTMEntryInfo.setText(MessagesIP4.lblPlDfeOrASF);
                } else {
                    lblGTMEntryInfo.setText(MessagesIP4.lblPlDfeOrGtm);
                }
                lblSameTagValueInfo.setText(MessagesIP4.lblSameTagValueInfo);

            } else {
                // Unchecking clears both messages, matching the unchecked state set up in
                // initializeUI.
                lblGTMEntryInfo.setText("");
                lblSameTagValueInfo.setText("");
            }
        }
    }
}

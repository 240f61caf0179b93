/*
 * Builds the settings panel for one A/D converter virtual channel: a two-column form of labels
 * beside read-only combos, text fields and check boxes, sized by measuring sample text in the
 * parent's font. Construction measures the widths, creates the toolkit and two-column layout, then
 * lays out every widget through createVirtualChannelGUI. Later, initializeOption looks up the
 * channel's options by key from the allocatable's option source. initializeUI then binds each
 * widget to its option and skips any option left null. A selection listener on the GTM entry check
 * box shows or clears an info message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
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
 * Widget fields and option fields pair up by setting, for example cmbConversionType with
 * optConversionTypeSelect; all are protected so subclasses can reach them.
 */
public abstract class AbstractADCVirtualChannelComposite extends
        AbstractComposite {

    /**
     * Created in createToolkit from this composite's display; initVirtual adapts every widget with
     * it except the GTM info label.
     */
    protected FormToolkit toolkit;
    protected Label lblConversionType;
    protected Combo cmbConversionType;
    protected Label lblPhyChannelSelect;
    protected Combo cmbPhyChannelSelect;
    protected Label lblLimitTableSelect;
    protected Combo cmbLimitTableSelect;
    protected Label lblWaitTimeTableSelect;
    protected Combo cmbWaitTimeTableSelect;
    protected Label lblSelfDiagVoltage;
    protected Combo cmbSelfDiagVoltage;
    protected Label lblMPXChannel;
    protected Text txtMPXChannel;
    protected Button btnGTMEntryEnable;
    protected Label lblGTMEntryInfo;
    protected Label lblGTMTag;
    protected Text txtGTMTag;
    protected Label lblFixADCore;
    protected Combo cmbFixADCore;
    protected Button btnVirtualEndIntEnable;
    protected Button btnLimitIntEnable;

    /**
     * Set by initializeOption; any of them may stay null, and initializeUI then leaves the
     * matching widgets unbound.
     */
    protected IOption optConversionTypeSelect;
    protected IOption optLimitTableSelect;
    protected IOption optPhyChannelSelect;
    protected IOption optSelfDiagnosticVoltage;
    protected IOption optMpxChannelSetting;
    protected IOption optWaitTimeTableSelect;
    protected IOption optGTMEntryEnable;
    protected IOption optGTMTagSetting;
    protected IOption optFixADCoreDataSetting;
    protected IOption optLimitIntEnable;
    protected IOption optVirtualChannelEndIntEnable;

    // default widths, replaced by measured text extents in the constructor
    protected int lblWidth = 250;
    protected int cmbWidth = 378;
    protected int txtWidth = 395;
    protected int btnWidth = 520;
    protected int lblInfoWidth = 291;
    /**
     * This second set of widths has no default and stays 0 until the constructor measures it.
     */
    protected int cmbWidth2;
    protected int txtWidth2;
    protected int lblInfoWidth2;
    protected int lblInfoWidth3;
    protected int lblInfoWidth4;

    /**
     * Sample strings of repeated 'A' whose pixel width in the parent's font becomes the matching
     * width field; lengthening or shortening a string widens or narrows that control.
     */
    private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    private static final String CMB_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    private static final String TXT_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    private static final String BTN_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    private static final String LBL_INFO_WIDTH = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    private static final String CMB_WIDTH_STR_2 = "AAAAAAAAAAAAAAA";
    private static final String TXT_WIDTH_STR_2 = "AAAAAAAAAAAAAAAAA";
    private static final String LBL_INFO_WIDTH_2 = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    private static final String LBL_INFO_WIDTH_3 = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    private static final String LBL_INFO_WIDTH_4 = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";

    public AbstractADCVirtualChannelComposite(Composite parent, int style) {
        super(parent, style);

        // The GC is created on the parent so the extents follow the parent's font. Measuring has
        // to finish before initVirtual, which reads these widths as width hints.
        GC gc = new GC(parent);
        lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
        cmbWidth = gc.textExtent(CMB_WIDTH_STR).x;
        txtWidth = gc.textExtent(TXT_WIDTH_STR).x;
        btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
        lblInfoWidth = gc.textExtent(LBL_INFO_WIDTH).x;
        cmbWidth2 = gc.textExtent(CMB_WIDTH_STR_2).x;
        txtWidth2 = gc.textExtent(TXT_WIDTH_STR_2).x;
        lblInfoWidth2 = gc.textExtent(LBL_INFO_WIDTH_2).x;
        lblInfoWidth3 = gc.textExtent(LBL_INFO_WIDTH_3).x;
        lblInfoWidth4 = gc.textExtent(LBL_INFO_WIDTH_4).x;
        // A GC holds a native graphics resource, so it is released as soon as measuring is done.
        gc.dispose();

        // Order matters: createToolkit sets the toolkit and the GridLayout that initVirtual relies
        // on, so swapping these calls would leave toolkit null when the widgets are adapted.
        createToolkit();
        // This runs inside the constructor, so an override in a subclass executes before that
        // subclass's own field initializers have run.
        createVirtualChannelGUI(parent, style);
    }

    protected void createToolkit() {
        toolkit = new FormToolkit(getDisplay());
        // Two unequal columns: each setting puts its label, or check box, in the left column and
        // its control in the right. Rows fill in creation order, so the order of widget creation
        // fixes the layout.
        setLayout(new GridLayout(2, false));
        // adapt gives the composite the toolkit's form colours, and paintBordersFor makes it draw
        // the toolkit's flat borders around its children.
        toolkit.adapt(this);
        toolkit.paintBordersFor(this);
    }

    /**
     * Hook between toolkit creation and layout; here it only forwards to initVirtual, so
     * overriding it lets a subclass replace or extend the whole widget set.
     */
    protected void createVirtualChannelGUI(Composite parent, int style) {

        initVirtual(parent, style);
    }

    /**
     * Widgets are parented to this composite, not to the parent argument. Each setting adds one
     * row of two cells: labels use lblWidth, combos cmbWidth and text fields txtWidth as width
     * hints, and only the right-hand control cells grab extra horizontal space.
     */
    protected void initVirtual(Composite parent, int style) {
        lblConversionType = new Label(this, SWT.NONE);
        GridData gdLblConversionType = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        gdLblConversionType.widthHint = lblWidth;
        lblConversionType.setLayoutData(gdLblConversionType);
        lblConversionType.setText("Conversion type setting");
        toolkit.adapt(lblConversionType, true, true);

        // READ_ONLY stops free typing, so only listed items can be chosen.
        cmbConversionType = new Combo(this, SWT.READ_ONLY);
        GridData gdCmbConversionType = new GridData(SWT.LEFT, SWT.CENTER,
                true, false, 1, 1);
        gdCmbConversionType.widthHint = cmbWidth;
        cmbConversionType.setLayoutData(gdCmbConversionType);
        toolkit.adapt(cmbConversionType);
        toolkit.paintBordersFor(cmbConversionType);

        lblPhyChannelSelect = new Label(this, SWT.NONE);
        GridData gdLblPhyChannelSelect = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        gdLblPhyChannelSelect.widthHint = lblWidth;
        lblPhyChannelSelect.setLayoutData(gdLblPhyChannelSelect);
        lblPhyChannelSelect.setText("Physical channel select");
        toolkit.adapt(lblPhyChannelSelect, true, true);

        cmbPhyChannelSelect = new Combo(this, SWT.READ_ONLY);
        GridData gdcmbPhyChannelSelect = new GridData(SWT.LEFT, SWT.CENTER,
                true, false, 1, 1);
        gdcmbPhyChannelSelect.widthHint = cmbWidth;
        cmbPhyChannelSelect.setLayoutData(gdcmbPhyChannelSelect);
        toolkit.adapt(cmbPhyChannelSelect);
        toolkit.paintBordersFor(cmbPhyChannelSelect);

        lblLimitTableSelect = new Label(this, SWT.NONE);
        GridData gdLblLimitTableSelect = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        gdLblLimitTableSelect.widthHint = lblWidth;
        lblLimitTableSelect.setLayoutData(gdLblLimitTableSelect);
        lblLimitTableSelect.setText("Upper limit/ lower limit table select");
        toolkit.adapt(lblLimitTableSelect, true, true);

        cmbLimitTableSelect = new Combo(this, SWT.READ_ONLY);
        GridData gdcmbLimitTableSelect = new GridData(SWT.LEFT, SWT.CENTER,
                true, false, 1, 1);
        gdcmbLimitTableSelect.widthHint = cmbWidth;
        cmbLimitTableSelect.setLayoutData(gdcmbLimitTableSelect);
        toolkit.adapt(cmbLimitTableSelect);
        toolkit.paintBordersFor(cmbLimitTableSelect);

        lblWaitTimeTableSelect = new Label(this, SWT.NONE);
        GridData gdLblWaitTimeTableSelect = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        gdLblWaitTimeTableSelect.widthHint = lblWidth;
        lblWaitTimeTableSelect.setLayoutData(gdLblWaitTimeTableSelect);
        lblWaitTimeTableSelect.setText("Wait time table select");
        toolkit.adapt(lblWaitTimeTableSelect, true, true);

        cmbWaitTimeTableSelect = new Combo(this, SWT.READ_ONLY);
        GridData gdcmbWaitTimeTableSelect = new GridData(SWT.LEFT, SWT.CENTER,
                true, false, 1, 1);
        gdcmbWaitTimeTableSelect.widthHint = cmbWidth;
        cmbWaitTimeTableSelect.setLayoutData(gdcmbWaitTimeTableSelect);
        toolkit.adapt(cmbWaitTimeTableSelect);
        toolkit.paintBordersFor(cmbWaitTimeTableSelect);

        lblSelfDiagVoltage = new Label(this, SWT.NONE);
        GridData gdLblSelfDiagVoltage = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        gdLblSelfDiagVoltage.widthHint = lblWidth;
        lblSelfDiagVoltage.setLayoutData(gdLblSelfDiagVoltage);
        lblSelfDiagVoltage.setText("Self-diagnostic voltage level");
        toolkit.adapt(lblSelfDiagVoltage, true, true);

        cmbSelfDiagVoltage = new Combo(this, SWT.READ_ONLY);
        GridData gdcmbSelfDiagVoltage = new GridData(SWT.LEFT, SWT.CENTER,
                true, false, 1, 1);
        gdcmbSelfDiagVoltage.widthHint = cmbWidth;
        cmbSelfDiagVoltage.setLayoutData(gdcmbSelfDiagVoltage);
        toolkit.adapt(cmbSelfDiagVoltage);
        toolkit.paintBordersFor(cmbSelfDiagVoltage);

        lblMPXChannel = new Label(this, SWT.NONE);
        GridData gdLblMPXChannel = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdLblMPXChannel.widthHint = lblWidth;
        lblMPXChannel.setLayoutData(gdLblMPXChannel);
        lblMPXChannel.setText("MPX channel setting");
        toolkit.adapt(lblMPXChannel, true, true);

        txtMPXChannel = new Text(this, SWT.BORDER);
        GridData gdtxtMPXChannel = new GridData(SWT.LEFT, SWT.CENTER, true,
                false, 1, 1);
        gdtxtMPXChannel.widthHint = txtWidth;
        txtMPXChannel.setLayoutData(gdtxtMPXChannel);
        toolkit.adapt(txtMPXChannel, true, true);

        // This check box takes the left column in place of a label, with its info label in the
        // right column; both align to the top so a multi-line message lines up with the box.
        btnGTMEntryEnable = new Button(this, SWT.CHECK);
        GridData gdBtnGTMEntryEnable = new GridData(SWT.LEFT, SWT.TOP, false,
                false, 1, 1);
        gdBtnGTMEntryEnable.widthHint = lblWidth;
        btnGTMEntryEnable.setLayoutData(gdBtnGTMEntryEnable);
        btnGTMEntryEnable.setText("GTM entry enable");
        toolkit.adapt(btnGTMEntryEnable, true, true);

        lblGTMEntryInfo = new Label(this, SWT.NONE);
        lblGTMEntryInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gdLblGTMEntry = new GridData(SWT.LEFT, SWT.TOP, true, false,
                1, 1);
        gdLblGTMEntry.widthHint = lblInfoWidth;
        lblGTMEntryInfo.setLayoutData(gdLblGTMEntry);
        // The message is shown from the start whatever the check box state; only the listener
        // added in initializeUI changes it afterwards.
        lblGTMEntryInfo.setText(MessagesIP2.lblGtmEntryInfo);

        lblGTMTag = new Label(this, SWT.NONE);
        GridData gdLblGTMTag = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                1, 1);
        gdLblGTMTag.widthHint = lblWidth;
        lblGTMTag.setLayoutData(gdLblGTMTag);
        lblGTMTag.setText("GTM tag setting");
        toolkit.adapt(lblGTMTag, true, true);

        txtGTMTag = new Text(this, SWT.BORDER);
        GridData gdtxtGTMTag = new GridData(SWT.LEFT, SWT.CENTER, true, false,
                1, 1);
        gdtxtGTMTag.widthHint = txtWidth;
        txtGTMTag.setLayoutData(gdtxtGTMTag);
        toolkit.adapt(txtGTMTag, true, true);

        lblFixADCore = new Label(this, SWT.NONE);
        GridData gdLblFixADCore = new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 1, 1);
        gdLblFixADCore.widthHint = lblWidth;
        lblFixADCore.setLayoutData(gdLblFixADCore);
        lblFixADCore.setText("Fix ADCore A/D conversion data setting");
        toolkit.adapt(lblFixADCore, true, true);

        cmbFixADCore = new Combo(this, SWT.READ_ONLY);
        GridData gdcmbFixADCore = new GridData(SWT.LEFT, SWT.CENTER, true,
                false, 1, 1);
        gdcmbFixADCore.widthHint = cmbWidth;
        cmbFixADCore.setLayoutData(gdcmbFixADCore);
        toolkit.adapt(cmbFixADCore);
        toolkit.paintBordersFor(cmbFixADCore);

        // A horizontal span of 2 gives this check box a whole row with nothing beside it.
        btnVirtualEndIntEnable = new Button(this, SWT.CHECK);
        GridData gdBtnVirtualEndIntEnable = new GridData(SWT.LEFT, SWT.TOP,
                true, false, 2, 1);
        gdBtnVirtualEndIntEnable.widthHint = lblWidth;
        btnVirtualEndIntEnable.setLayoutData(gdBtnVirtualEndIntEnable);
        btnVirtualEndIntEnable.setText("Enable virtual channel end interrupt");
        toolkit.adapt(btnVirtualEndIntEnable, true, true);

        // Also spans both columns, but uses the wider btnWidth hint and is the only widget that
        // grabs spare vertical space, so leftover height collects in this last row.
        btnLimitIntEnable = new Button(this, SWT.CHECK);
        GridData gdBtnLimitIntEnable = new GridData(SWT.LEFT, SWT.TOP, true,
                true, 2, 1);
        gdBtnLimitIntEnable.widthHint = btnWidth;
        btnLimitIntEnable.setLayoutData(gdBtnLimitIntEnable);
        btnLimitIntEnable.setText("Upper-limit/lower-limit check interrupt");
        toolkit.adapt(btnLimitIntEnable, true, true);
    }

    /**
     * Reads the options by fixed key strings that must match the option source exactly, including
     * case, as in GTMEntryEnable beside limitTableSelect. initializeUI reads the fields set here,
     * so this has to run first; otherwise every field is null and no widget gets bound.
     */
    protected void initializeOption() {
        IAllocatableOptionSource optionSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        optConversionTypeSelect = optionSource.getOption("conversionTypeSelect");
        optPhyChannelSelect = optionSource.getOption("physicalChanSelect");
        optLimitTableSelect = optionSource.getOption("limitTableSelect");
        optWaitTimeTableSelect = optionSource.getOption("waitTimeTableSelect");
        optSelfDiagnosticVoltage = optionSource.getOption("selfDiagnosticVoltage");
        optMpxChannelSetting = optionSource.getOption("mpxChannelSetting");
        optGTMEntryEnable = optionSource.getOption("GTMEntryEnable");
        optGTMTagSetting = optionSource.getOption("GTMTagSetting");
        optFixADCoreDataSetting = optionSource.getOption("FixADCoreDataSetting");
        optLimitIntEnable = optionSource.getOption("limitIntEnable");
        optVirtualChannelEndIntEnable = optionSource.getOption("endIntEnable");
    }

    /**
     * Label bindings go to each row's label and combo bindings to its combo, while text fields
     * bind to a named item of the option rather than the option itself. Check boxes bind to the
     * option's "checked" item and get no label binding. An absent option leaves its widgets with
     * their initVirtual text and no binding.
     */
    protected void initializeUI() {
        // bind label
        if (optConversionTypeSelect != null) {
            new LabelBindingOption(lblConversionType, optConversionTypeSelect);
            // bind combo
            new ComboBindingOption(cmbConversionType, optConversionTypeSelect);
        }

        if (optPhyChannelSelect != null) {
            new LabelBindingOption(lblPhyChannelSelect, optPhyChannelSelect);
            new ComboBindingOption(cmbPhyChannelSelect, optPhyChannelSelect);
        }

        if (optLimitTableSelect != null) {
            new LabelBindingOption(lblLimitTableSelect, optLimitTableSelect);
            new ComboBindingOption(cmbLimitTableSelect, optLimitTableSelect);
        }

        if (optWaitTimeTableSelect != null) {
            new LabelBindingOption(lblWaitTimeTableSelect, optWaitTimeTableSelect);
            new ComboBindingOption(cmbWaitTimeTableSelect, optWaitTimeTableSelect);
        }

        if (optSelfDiagnosticVoltage != null) {
            new LabelBindingOption(lblSelfDiagVoltage, optSelfDiagnosticVoltage);
            new ComboBindingOption(cmbSelfDiagVoltage, optSelfDiagnosticVoltage);
        }

        if (optMpxChannelSetting != null) {
            new LabelBindingOption(lblMPXChannel, optMpxChannelSetting);
            // The item named mpxChannelTxt has to be an IDynamicItem, or this cast throws
            // ClassCastException; the GTM tag field below has the same requirement for GTMTagTxt.
            new TextBindingItem(txtMPXChannel, (IDynamicItem)optMpxChannelSetting.getItem("mpxChannelTxt"));
        }

        if (optGTMEntryEnable != null) {
            new CheckButtonBindingItem(btnGTMEntryEnable, optGTMEntryEnable
                    .getItem("checked"));
            // The listener is attached only when the option exists, so without it the info label
            // keeps its initial message.
            btnGTMEntryEnable.addSelectionListener(new BtnGTMEntryEnableSelectionAdapter());
        }

        if (optGTMTagSetting != null) {
            new LabelBindingOption(lblGTMTag, optGTMTagSetting);
            new TextBindingItem(txtGTMTag, (IDynamicItem)optGTMTagSetting.getItem("GTMTagTxt"));
        }

        if (optFixADCoreDataSetting != null) {
            new LabelBindingOption(lblFixADCore, optFixADCoreDataSetting);
            new ComboBindingOption(cmbFixADCore, optFixADCoreDataSetting);
        }

        if (optVirtualChannelEndIntEnable != null) {
            new CheckButtonBindingItem(btnVirtualEndIntEnable, optVirtualChannelEndIntEnable.getItem("checked"));
        }

        if (optLimitIntEnable != null) {
            new CheckButtonBindingItem(btnLimitIntEnable, optLimitIntEnable
                    .getItem("checked"));
        }

    }

    protected void deinitializeOption() {

    }

    protected void deinitializeUI() {
    }

    /**
     * A non-static inner class, so it reads the enclosing composite's widget fields. SWT sends
     * widgetSelected for user clicks but not for a programmatic setSelection, so a change made in
     * code does not update the info text.
     */
    protected class BtnGTMEntryEnableSelectionAdapter extends SelectionAdapter {
        @Override
        public void widgetSelected(SelectionEvent e) {
            super.widgetSelected(e);
            // Checked shows the message and unchecked sets the text to an empty string, so the
            // label stays in the layout while showing nothing.
            if (btnGTMEntryEnable.getSelection()) {
                lblGTMEntryInfo.setText(MessagesIP2.lblGtmEntryInfo);
            } else {
                lblGTMEntryInfo.setText("");
            }
        }
    }
}

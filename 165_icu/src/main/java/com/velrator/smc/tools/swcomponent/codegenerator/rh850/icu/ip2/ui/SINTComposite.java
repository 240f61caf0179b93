/*
 * Builds the settings panel for one SINT channel: a group holding an enable check box, a priority
 * label and a read-only priority combo in one row. The constructor measures sample strings in the
 * parent's font to size these widgets, then builds the group. initializeOption fetches the two
 * options from the allocatable. initializeUI dereferences them, so it needs initializeOption to
 * have run first; it titles the group with the channel and binds each widget to its option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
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

/**
 * <p>
 * ICU module (IP2) setting GUI
 * </p>
 */
@SuppressWarnings("nls")
public class SINTComposite extends AbstractComposite {

    /**
     * Holds the enable flag, of which only the "enable" item is bound, to the check box; null
     * until initializeOption runs.
     */
    protected IOption optSINT;

    /**
     * Bound twice in initializeUI, to the label and to the combo, so both reflect one priority
     * option.
     */
    protected IOption optSINTPriority;

    protected Group grpSintnSetting;

    protected Button btnSintn;
    protected Label lblPriority;
    protected Combo cmbPriority;

    // For all control ( default value : AAAAAAAAAAAAA )
    private int btnWidth = 100;
    // For all label_1 ( default value: AAAAAAA )
    private int lblWidth1 = 54;
    // For all combo_1 ( default value: AAAAAAAAAAAA )
    private int cmbWidth1 = 90;

    // Used for computing text width.
    private static final String BTN_WIDTH_STR = "AAAAAAAAAAAAA";
    private static final String LBL_WIDTH1_STR = "AAAAAAA";
    private static final String CMB_WIDTH1_STR = "AAAAAAAAAAAA";

    public SINTComposite(Composite parent, int style) {
        super(parent, style);

		// The GC measures text in the parent's current font, so the size hints below follow that
		// font rather than the field defaults of 100, 54 and 90.
		GC gc = new GC(parent);

		// All control ( originalWidth : 100 )
		btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
		// lblWidth1
		lblWidth1 = gc.textExtent(LBL_WIDTH1_STR).x;
		// cmbWidth1
		cmbWidth1 = gc.textExtent(CMB_WIDTH1_STR).x;

		// The GC holds a native resource, while the measured widths are plain ints, so it can be
		// released before any widget is built.
		gc.dispose();

        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        setLayout(new GridLayout(1, false));
        // Must come after the measurement above, because createSintSettingGrp copies the width
        // fields into the layout hints.
        createSintSettingGrp(this, SWT.NONE);
    }

    /*
     * SINT setting group.
     */
    protected void createSintSettingGrp(Composite parent, int style) {
        grpSintnSetting = new Group(parent, style);
        // Three columns so the check box, label and combo sit side by side in a single row.
        grpSintnSetting.setLayout(new GridLayout(3, false));
        GridData gd_grpSINTnSetting = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        grpSintnSetting.setLayoutData(gd_grpSINTnSetting);
        // Placeholder title; initializeUI replaces it with the text from MessagesIP2UI.bind and
        // the channel name.
        grpSintnSetting.setText(MessagesIP2UI.grpSINTSetting);

        // SINT# n
        btnSintn = new Button(grpSintnSetting, SWT.CHECK);
        // Originalwidth : 100
        final GridData gdBtnSintn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdBtnSintn.widthHint = btnWidth;
        btnSintn.setLayoutData(gdBtnSintn);
        btnSintn.setText("SINT#n");

        // lblPriority
        lblPriority = new Label(grpSintnSetting, SWT.NONE);
        // Originalwidth : 54
        final GridData gdLblPriority = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdLblPriority.widthHint = lblWidth1;
        lblPriority.setLayoutData(gdLblPriority);
        lblPriority.setText("Priority");

        // Priority mode
        cmbPriority = new Combo(grpSintnSetting, SWT.READ_ONLY);
        // Originalwidth : 90
        final GridData gdCmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // The combo fills its cell horizontally but grabs no extra space, so its width stays near
        // the measured hint.
        gdCmbPriority.widthHint = cmbWidth1;
        cmbPriority.setLayoutData(gdCmbPriority);
    }

    @Override
    protected void initializeOption() {

        // The adapter is used without a check. A null result fails on the next line.
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        optSINT = optionSource.getOption("enableSINT");

        optSINTPriority = optionSource.getOption("sintPriority");
    }

    @Override
    protected void deinitializeOption() {

        // nothing to do
    }

    @Override
    protected void initializeUI() {
        // The Level1 channel of the allocatable names this SINT instance in the group title.
        String sintChan = getAllocatable().getChannel(ChannelLevel.Level1);

        grpSintnSetting.setText(MessagesIP2UI.bind(MessagesIP2UI.grpSINTSetting, sintChan));

        // grpSintnSetting
        new CheckButtonBindingItem(btnSintn, optSINT.getItem("enable"));
        new LabelBindingOption(lblPriority, optSINTPriority);
        new ComboBindingOption(cmbPriority, optSINTPriority);
    }

    @Override
    protected void deinitializeUI() {

        // nothing to do
    }
}

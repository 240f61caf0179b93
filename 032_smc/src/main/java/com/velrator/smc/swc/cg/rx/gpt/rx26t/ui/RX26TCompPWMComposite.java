/*
 * Builds the compare-match PWM version of the RX26T GPT settings panel on top of the base
 * composite. The create overrides supply the containers (the output-stop and HRPWM tab folders and
 * the GTCCRA tab composite), and initializeUI then fills them and adds extra controls to inherited
 * groups, binding each widget to an option looked up by a string key. Most widgets are created
 * only when their option exists, so the option set decides which controls and tabs appear.
 * Per-channel keys use the suffixes "", "1", "2" for tabs and "0" to "2" for register and pin
 * rows. The selected tab of both tab folders is saved and restored through the composite
 * preference.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx26t.ui;

import com.velrator.smc.swc.cg.rx.gpt.rx26t.RX26TGPT;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * This class is inherited from RX26TGPTComposite.java,and complete the
 * component level management in UI of Compare Match PWM Mode.
 * 
 */

public class RX26TCompPWMComposite extends RX26TGPTComposite {

    /**
     * Holds one tab per channel that has an OtStpGrp option; created in createGrpOtStp, filled by
     * initOutStopTabs, and its selected index is stored under "tabGPT".
     */
    protected TabFolder tabFoldGPT;
    /**
     * Holds one tab per channel that has an HRPWM option; filled by initHRPWMTabs, and the
     * preference methods check it for null or disposal before use.
     */
    protected TabFolder tabFoldHRPWM;

    /**
     * create the composite as GPT component level.
     * 
     * @param parent
     *            the parent composite
     * @param style
     *            the style
     */
    public RX26TCompPWMComposite(final Composite parent, final int style) {
        super(parent, style);
    }

    /**
     * initialize GPT component common configuration UI
     */
    protected void initializeUI() {
        // The inherited setup runs first because the steps below add to or move relative to
        // inherited widgets such as grpInt, cmbGTCIA, cpsClear, chkClrSrc24, txtOptPeriodReg and
        // lblCntInit, and use the containers made by the create overrides.
        super.initializeUI();
        initGTCCRPinSettings();
        initGrpCountCompPWM();
        initOutStopTabs();
        // Channel 2 is added before channel 1 because each call inserts its widgets directly below
        // cmbGTCIA; the later call lands on top, so the final order is cmbGTCIA, channel 1
        // controls, then channel 2 controls.
        initGTCIAandSkipping("2");
        initGTCIAandSkipping("1");
        initHRPWMTabs();
        initCounterClr();
        initCreateGrpExtBufSkp();

    }

    /**
     * Gives the inherited extended-buffer-skip label and combo fixed widths matching the first and
     * second column widths of the extended group, but only when the ExtBufSkpGTADTRA option
     * exists; otherwise they keep their current layout data.
     */
    protected void initCreateGrpExtBufSkp() {
        IOption optExtBufSkpGTADTRA = options.getOption("ExtBufSkpGTADTRA");

        GridData gdlblExtBufSkpGTADTRA = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        gdlblExtBufSkpGTADTRA.widthHint = aln1stColExtGrp;
        GridData gdcmbExtBufSkpGTADTRA = new GridData(SWT.LEFT, SWT.CENTER,
                false, false, 1, 1);
        gdcmbExtBufSkpGTADTRA.widthHint = aln2ndColExtGrp;

        if (optExtBufSkpGTADTRA != null) {
            lblExtBufSkpGTADTRA.setLayoutData(gdlblExtBufSkpGTADTRA);
            cmbExtBufSkpGTADTRA.setLayoutData(gdcmbExtBufSkpGTADTRA);

        }
    }

    /**
     * Adds a crest-counter check box to the counter-clear composite, placed directly after
     * chkClrSrc24 and spanning two columns; returns without creating anything when the
     * ChkCrestCounter option is absent.
     */
    protected void initCounterClr() {
        IOption optChkCrestCounter = options.getOption("ChkCrestCounter");
        if (optChkCrestCounter == null) {
            return;
        }
        Button chkCrestCounter = new Button(cpsClear, SWT.CHECK);
        chkCrestCounter.moveBelow(chkClrSrc24);
        chkCrestCounter.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
                false, 2, 1));
        checkButtonBinding(chkCrestCounter,
                options.getOption("ChkCrestCounter"));

    }

    /**
     * Left empty so the inherited implementation does not run, and no GTCCRC-to-F group is built
     * for this mode.
     */
    @Override
    protected void createGrpGTCCRCtoF() {
    }

    /**
     * For one channel suffix, adds an interrupt check box, a priority label and a read-only
     * priority combo to grpInt, right below cmbGTCIA, only when the matching interrupt option
     * exists. The chained moveBelow calls keep them in the order check box, label, combo. Example:
     * chanNo "1" binds the check box to GTCIAInt1 and both priority widgets to GTCIAPty1.
     */
    protected void initGTCIAandSkipping(final String chanNo) {
        IOption optGTCIA = options.getOption("GTCIAInt" + chanNo);
        if (optGTCIA != null) {
            Button chkGTCIA = new Button(grpInt, SWT.CHECK);
            chkGTCIA.moveBelow(cmbGTCIA);
            Label lblGTCIAPty = new Label(grpInt, SWT.NONE);
            lblGTCIAPty.moveBelow(chkGTCIA);
            Combo cmbGTCIAPty = new Combo(grpInt, SWT.READ_ONLY);
            cmbGTCIAPty.moveBelow(lblGTCIAPty);

            checkButtonBinding(chkGTCIA, optGTCIA);
            new LabelBindingOption(lblGTCIAPty, options.getOption("GTCIAPty"
                    + chanNo));
            new ComboBindingOption(cmbGTCIAPty, options.getOption("GTCIAPty"
                    + chanNo));

        }
    }

    /**
     * create HRPWM Control group
     */
    @Override
    protected void createGrpHRPWM() {
        // Builds the HRPWM group inside hrpwmComposite as a single-column grid with no margins or
        // vertical spacing, holding only the HRPWM tab folder; the tabs themselves are added later
        // by initHRPWMTabs.
        grpHRPWM = new Group(hrpwmComposite, SWT.NONE);
        grpHRPWM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
                1));
        grpHRPWM.setText(Messages.GrpHRPWM);
        grpHRPWM.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
        toolkit.adapt(grpHRPWM);
        GridLayout glgrpHRPWM = new GridLayout(1, false);
        glgrpHRPWM.marginWidth = 0;
        glgrpHRPWM.marginHeight = 0;
        glgrpHRPWM.verticalSpacing = 0;
        glgrpHRPWM.horizontalSpacing = 22;
        grpHRPWM.setLayout(glgrpHRPWM);
        tabFoldHRPWM = new TabFolder(grpHRPWM, SWT.NONE);
        tabFoldHRPWM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
                false, 1, 1));
        toolkit.adapt(tabFoldHRPWM);
        toolkit.paintBordersFor(tabFoldHRPWM);

    }

    /**
     * Left empty so the inherited implementation does not run in this mode.
     */
    @Override
    protected void removeHRPWMClk() {
    }

    /**
     * initialize HRPWM option component.
     */
    protected void initHRPWMTabs() {
        // Walks three consecutive channels starting at the allocated GPT's first channel number;
        // the first uses no key suffix and the others use "1" and "2". Example: chanN0 4 and i 1
        // give channel 5, key "1", option HRPWM1 and tab title "  GTIOC5A/GTIOC5B  ".
        int chanN0 = ((RX26TGPT) getAllocatable()).getChanN0();
        for (int i = 0; i < 3; i++) {
            int chan = chanN0 + i;// channel number
            String key = i == 0 ? "" : String.valueOf(i);

            IOption optHRP = options.getOption("HRPWM" + key);
            // Only channels with an HRPWM option get a tab, so a skipped channel shifts the tab
            // indices that the saved "tabHRPWM" preference refers to.
            if (optHRP != null) {
                TabItem tbHRP = new TabItem(tabFoldHRPWM, SWT.NONE);
                tbHRP.setText("  GTIOCnA/GTIOCnB  ".replace("n",
                        String.valueOf(chan)));
                Composite comHRP = new Composite(tabFoldHRPWM, SWT.NONE);
                tbHRP.setControl(comHRP);
                // In this two-column grid each check box spans both columns on its own row, and
                // each delay label shares a row with its combo, in creation order: A rise, A fall,
                // B rise, B fall.
                GridLayout glcomHRP = new GridLayout(2, false);
                glcomHRP.marginWidth = 10;
                glcomHRP.horizontalSpacing = 22;
                glcomHRP.marginTop = 5;
                comHRP.setLayout(glcomHRP);

                Button chkHRP = new Button(comHRP, SWT.CHECK);
                chkHRP.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
                        false, 2, 1));
                Button chkEdgAdj = new Button(comHRP, SWT.CHECK);
                chkEdgAdj.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
                        false, 2, 1));
                Label lblARise = new Label(comHRP, SWT.NONE);
                Combo cmbARise = new Combo(comHRP, SWT.READ_ONLY);
                Label lblAFall = new Label(comHRP, SWT.NONE);
                Combo cmbAFall = new Combo(comHRP, SWT.READ_ONLY);
                Label lblBRise = new Label(comHRP, SWT.NONE);
                Combo cmbBRise = new Combo(comHRP, SWT.READ_ONLY);
                Label lblBFall = new Label(comHRP, SWT.NONE);
                Combo cmbBFall = new Combo(comHRP, SWT.READ_ONLY);
                // The enable check box and the edge-adjust check box bind to HRPWM and RisFalAdj
                // with the same key suffix, and each label and combo pair below binds to the same
                // delay option.
                checkButtonBinding(chkHRP, options.getOption("HRPWM" + key));
                checkButtonBinding(chkEdgAdj,
                        options.getOption("RisFalAdj" + key));
                new LabelBindingOption(lblARise, options
                        .getOption("GTIOCARisDelay" + key));
                new ComboBindingOption(cmbARise, options
                        .getOption("GTIOCARisDelay" + key));
                new LabelBindingOption(lblAFall, options
                        .getOption("GTIOCAFalDelay" + key));
                new ComboBindingOption(cmbAFall, options
                        .getOption("GTIOCAFalDelay" + key));
                new LabelBindingOption(lblBRise, options
                        .getOption("GTIOCBRisDelay" + key));
                new ComboBindingOption(cmbBRise, options
                        .getOption("GTIOCBRisDelay" + key));
                new LabelBindingOption(lblBFall, options
                        .getOption("GTIOCBFalDelay" + key));
                new ComboBindingOption(cmbBFall, options
                        .getOption("GTIOCBFalDelay" + key));

            }
        }
    }

    /**
     * Creating all the UI component for GTIOC Output Stop.
     */
    @Override
    protected void createGrpOtStp() {
        // Builds the output-stop group inside advancecomposite as a single-column grid holding
        // only tabFoldGPT; per-channel tabs are added later by initOutStopTabs.
        grpOtStp = new Group(advancecomposite, SWT.NONE);
        grpOtStp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
                1));
        grpOtStp.setText(Messages.GrpOtStp);
        grpOtStp.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
        toolkit.adapt(grpOtStp);
        GridLayout glgrpOtStp = new GridLayout(1, false);
        glgrpOtStp.marginWidth = 0;
        glgrpOtStp.marginHeight = 0;
        glgrpOtStp.verticalSpacing = 0;
        glgrpOtStp.horizontalSpacing = 22;
        grpOtStp.setLayout(glgrpOtStp);
        tabFoldGPT = new TabFolder(grpOtStp, SWT.NONE);
        tabFoldGPT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
                1, 1));
        toolkit.adapt(tabFoldGPT);
        toolkit.paintBordersFor(tabFoldGPT);

    }

    /**
     * Uses the same three-channel key scheme as initHRPWMTabs and adds a tab titled "GPT" plus the
     * channel number only when OtStpGrp plus the key exists. Example: chanN0 4 and i 2 give tab
     * "GPT6" bound to OtStpGrp2, SimHiOtStpDect2 and SimLowOtStpDect2.
     */
    protected void initOutStopTabs() {
        int chanN0 = ((RX26TGPT) getAllocatable()).getChanN0();
        for (int i = 0; i < 3; i++) {
            int chan = chanN0 + i;// channel number
            String key = i == 0 ? "" : String.valueOf(i);

            IOption optGRP = options.getOption("OtStpGrp" + key);
            if (optGRP != null) {
                TabItem tbGPT = new TabItem(tabFoldGPT, SWT.NONE);
                tbGPT.setText("GPT" + chan);
                Composite comGPT = new Composite(tabFoldGPT, SWT.NONE);
                tbGPT.setControl(comGPT);
                // The group label and combo share the first row of this two-column grid; each
                // detection check box then spans both columns on its own row.
                GridLayout glcomGPT = new GridLayout(2, false);
                glcomGPT.marginWidth = 10;
                glcomGPT.horizontalSpacing = 22;
                glcomGPT.marginTop = 5;
                comGPT.setLayout(glcomGPT);
                Label lblGRP = new Label(comGPT, SWT.NONE);
                Combo cmbGRP = new Combo(comGPT, SWT.READ_ONLY);
                Button chkGRPABH = new Button(comGPT, SWT.CHECK);
                chkGRPABH.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
                        false, 2, 1));
                Button chkGRPABL = new Button(comGPT, SWT.CHECK);
                chkGRPABL.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
                        false, 2, 1));

                new LabelBindingOption(lblGRP, optGRP);
                new ComboBindingOption(cmbGRP, optGRP);
                checkButtonBinding(chkGRPABH, options.getOption("SimHiOtStpDect"
                        + key));
                checkButtonBinding(chkGRPABL, options.getOption("SimLowOtStpDect"
                        + key));

            }
        }
    }

    @Override
    protected void createGTCCRsettings() {
        // Replaces the inherited compare-register settings with a tab folder in grpCmpRegPin
        // holding a single GTCCRA tab; its four-column composite cpsGTCCRA is filled by
        // initGTCCRPinSettings.
        tabFoldGTCCR = new TabFolder(grpCmpRegPin, SWT.NONE);
        tabFoldGTCCR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
                false, 1, 1));
        toolkit.adapt(tabFoldGTCCR);
        toolkit.paintBordersFor(tabFoldGTCCR);

        tbGTCCRA = new TabItem(tabFoldGTCCR, SWT.NONE);
        tbGTCCRA.setText("GTCCRA");
        cpsGTCCRA = new Composite(tabFoldGTCCR, SWT.NONE);
        tbGTCCRA.setControl(cpsGTCCRA);
        GridLayout glcpsGTCCRA = new GridLayout(4, false);
        glcpsGTCCRA.marginWidth = 10;
        glcpsGTCCRA.horizontalSpacing = 22;
        glcpsGTCCRA.marginTop = 5;
        cpsGTCCRA.setLayout(glcpsGTCCRA);

    }

    /**
     * Fills cpsGTCCRA in grid order: three register rows, a blank full-width row, a four-label
     * header row, then a pin row pair for A and B of each channel 0 to 2. Each register and pin
     * row fills all four columns, so reordering these calls would misalign the header with its
     * columns.
     */
    protected void initGTCCRPinSettings() {
        for (int i = 0; i < 3; i++) {
            initGTCCR(String.valueOf(i), "A");
        }
        new Label(cpsGTCCRA, SWT.NONE).setLayoutData(new GridData(SWT.LEFT,
                SWT.CENTER, false, false, 4, 1));

        new Label(cpsGTCCRA, SWT.NONE).setText(Messages.lblPins);
        new Label(cpsGTCCRA, SWT.NONE).setText(Messages.negValue);
        new Label(cpsGTCCRA, SWT.NONE).setText(Messages.srtStpOut);
        new Label(cpsGTCCRA, SWT.NONE).setText(Messages.BufTransTm);

        for (int i = 0; i < 3; i++) {
            initGTIOCPin(String.valueOf(i), "A");
            initGTIOCPin(String.valueOf(i), "B");
        }

    }

    /**
     * Adds one register row: a label and a text box bound to "CCR" + m + n, plus a two-column
     * buffer check box when the m + n + "Buf" option exists. Example: n "1", m "A" binds CCRA1 and
     * A1Buf.
     */
    protected void initGTCCR(final String n, final String m) {
        Label lblCCRmn = new Label(cpsGTCCRA, SWT.NONE);
        Text txtCCRmn = new Text(cpsGTCCRA, SWT.BORDER);
        GridData gdtxtCCRmn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
                1);
        gdtxtCCRmn.widthHint = alignTextBox;
        txtCCRmn.setLayoutData(gdtxtCCRmn);
        new LabelBindingOption(lblCCRmn, options.getOption("CCR" + m + n));
        bindingTexttoOption(txtCCRmn, options.getOption("CCR" + m + n));
        IOption optmnBuf = options.getOption(m + n + "Buf");
        if (optmnBuf != null) {
            Button chkmnBuf = new Button(cpsGTCCRA, SWT.CHECK);
            chkmnBuf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
                    false, 2, 1));
            checkButtonBinding(chkmnBuf, optmnBuf);
        } else {
            // Without a buffer check box the text box spans three columns instead, so the row
            // still fills all four grid columns.
            gdtxtCCRmn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
            gdtxtCCRmn.widthHint = alignTextBox;
            txtCCRmn.setLayoutData(gdtxtCCRmn);
        }

    }

    /**
     * Adds the controls for one GTIOC pin when "IOC" + n + m exists: a first row with the pin
     * check box and the negate, output and buffer-timing combos under the four header labels, then
     * a second row with a two-column blank label and a two-column info label. Example: n "0", m
     * "B" uses IOC0B, 0BNeg, 0BOut and 0BBufTm.
     */
    protected void initGTIOCPin(final String n, final String m) {
        IOption optIOCnm = options.getOption("IOC" + n + m);
        if (optIOCnm != null) {
            Button chkIOCnm = new Button(cpsGTCCRA, SWT.CHECK);
            Combo cmbnmNeg = new Combo(cpsGTCCRA, SWT.READ_ONLY);
            GridData gdcmbnmNeg = new GridData(SWT.FILL, SWT.CENTER, false,
                    false, 1, 1);
            gdcmbnmNeg.widthHint = alignTextBox;
            cmbnmNeg.setLayoutData(gdcmbnmNeg);
            Combo cmbnmOut = new Combo(cpsGTCCRA, SWT.READ_ONLY);
            cmbnmOut.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
                    false, 1, 1));
            Combo cmbnmBufTm = new Combo(cpsGTCCRA, SWT.READ_ONLY);
            cmbnmBufTm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
                    false, 1, 1));
            new Label(cpsGTCCRA, SWT.NONE).setLayoutData(new GridData(SWT.LEFT,
                    SWT.CENTER, false, false, 2, 1));
            Label lblnmInfo = new Label(cpsGTCCRA, SWT.NONE);
            lblnmInfo.setForeground(SWTResourceManager.getColor(36));
            lblnmInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
                    false, 2, 1));

            checkButtonBinding(chkIOCnm, optIOCnm);
            new ComboBindingOption(cmbnmNeg, options.getOption(n + m + "Neg"));
            new ComboBindingOption(cmbnmOut, options.getOption(n + m + "Out"));
            new ComboBindingOption(cmbnmBufTm, options.getOption(n + m
                    + "BufTm"));
            // The info label follows the same Out option as the output combo;
            // LabelGTIOCInfoBinding hides it while that option is disabled and picks its wording
            // from the selection and from whether the option id ends in AOut or BOut.
            new LabelGTIOCInfoBinding(lblnmInfo,
                    options.getOption(n + m + "Out"));

        }

    }

    /**
     * Adds count-group controls only for options that exist: a BD1 check box placed right after
     * the period register text box, and a GTDVU label and text box pair placed before lblCntInit.
     */
    protected void initGrpCountCompPWM() {
        IOption optBD1 = options.getOption("BD1");
        if (optBD1 != null) {
            GridData gdtxtOptPeriodReg = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                    1, 1);
            gdtxtOptPeriodReg.widthHint = alignTextBox;
            // The period register text box is given a one-column span with the standard width, and
            // the two-column BD1 check box is moved to follow it in grid order.
            txtOptPeriodReg.setLayoutData(gdtxtOptPeriodReg);
            Button chkBD1 = new Button(grpCount, SWT.CHECK);
            chkBD1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
                    false, 2, 1));
            chkBD1.moveBelow(txtOptPeriodReg);
            checkButtonBinding(chkBD1, optBD1);

        }
        IOption optGTDVU = options.getOption("GTDVU");
        if (optGTDVU != null) {
            Label lblGTDVU = new Label(grpCount, SWT.NONE);
            // The label is moved above lblCntInit and the text box directly after the label, so
            // the pair stays together ahead of the counter initial value row, with the text box
            // spanning three columns.
            lblGTDVU.moveAbove(lblCntInit);
            Text txtGTDVU = new Text(grpCount, SWT.BORDER);
            GridData gdtxtGTDVU = new GridData(SWT.LEFT, SWT.CENTER, false,
                    false, 3, 1);
            gdtxtGTDVU.widthHint = alignTextBox;
            txtGTDVU.setLayoutData(gdtxtGTDVU);
            txtGTDVU.moveBelow(lblGTDVU);
            new LabelBindingOption(lblGTDVU, optGTDVU);
            bindingTexttoOption(txtGTDVU, optGTDVU);
        }

    }

    @Override
    public CompositePreference getPreference() {
        // Adds the selected output-stop tab index to the inherited preference; tabFoldGPT is used
        // without a check, while the HRPWM index is stored only when that folder exists and is not
        // disposed.
        CompositePreference preference = super.getPreference();
        preference.putInteger("tabGPT", tabFoldGPT.getSelectionIndex());
        if (tabFoldHRPWM != null && !tabFoldHRPWM.isDisposed()) {
            preference.putInteger("tabHRPWM", tabFoldHRPWM.getSelectionIndex());

        }

        return preference;
    }

    @Override
    public void setPreference(final CompositePreference preference) {
        super.setPreference(preference);
        // Restores the indices saved by getPreference; they match only if the same channels
        // produced tabs, since tabs exist only for channels with the matching option.
        tabFoldGPT.setSelection(preference.getInteger("tabGPT"));
        if (tabFoldHRPWM != null && !tabFoldHRPWM.isDisposed()) {
            tabFoldHRPWM.setSelection(preference.getInteger("tabHRPWM"));

        }
    }
}

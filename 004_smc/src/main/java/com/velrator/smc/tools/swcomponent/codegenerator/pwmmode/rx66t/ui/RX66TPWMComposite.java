/*
 * Extends the RX71M PWM settings panel with a group for two ADSM pins, each with a check box, an
 * A/D source combo and a link-coloured hint label. The constructor calls the base constructor and
 * then appends the ADSM group. initializeOption looks up four options by id from the allocatable's
 * option source, and initializeUI binds the widgets to them after the base bindings. initializeUI
 * reads the option fields that initializeOption sets, so it must run after it. updateLayoutbyMode
 * removes or relabels the B and D pin rows depending on package pin count, channel and PWM mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx66t.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.ui.LabelVisibleBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.ui.RX71MPWMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX66TPWMComposite extends RX71MPWMComposite {

    /**
     * Holds both pin rows; built by createADSMset and bound in initializeUI.
     */
    protected Group grpADSM;
    protected Button chkADSM0;
    protected Button chkADSM1;
    protected Label lblAdSrc0;
    protected Label lblAdSrc1;
    protected Combo cmbAdSrc0;
    protected Combo cmbAdSrc1;
    protected Label htkAdSrc0;
    protected Label htkAdSrc1;
    /**
     * Filled by id lookup in initializeOption; initializeUI checks the ADSM options for null
     * before binding their "Enable" items.
     */
    protected IOption optADSM0;
    protected IOption optADSM1;
    protected IOption optAdSrc0;    
    protected IOption optAdSrc1;
  
    public RX66TPWMComposite(Composite parent, int style) {
        super(parent, style);

        createADSMset();

    }

    /**
     * The grid has four columns, so each pin takes exactly one row: check box, "source" label,
     * read-only combo, hint label. Adding or removing a widget here shifts every later widget into
     * a different column.
     */
    protected void createADSMset() {

        this.grpADSM = new Group(this, SWT.NONE);
        GridLayout glgrpADSM = new GridLayout(4, false);
        glgrpADSM.verticalSpacing = 7;
        glgrpADSM.horizontalSpacing = 20;
        glgrpADSM.marginTop = 5;
        glgrpADSM.marginBottom = 5;
        grpADSM.setLayout(glgrpADSM);
        // Fills the width of the parent and takes spare horizontal space, but not vertical.
        grpADSM.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
                1));
        grpADSM.setText(Messages.Text_grpADSM);

        chkADSM0 = new Button(grpADSM, SWT.CHECK);
        chkADSM0.setText("ADSM0 pin");

        lblAdSrc0 = new Label(grpADSM, SWT.NONE);
        lblAdSrc0.setText(Messages.Text_lblAdSrc);
        cmbAdSrc0 = new Combo(grpADSM, SWT.READ_ONLY);
        cmbAdSrc0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
                false, 1, 1));

        htkAdSrc0 = new Label(grpADSM, SWT.NONE);
        htkAdSrc0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false,
                1, 1));
        htkAdSrc0.setText(Messages.Text_htkAdSrc);
        // The hint labels share one text and differ only by which option they are bound to.
        htkAdSrc0.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        chkADSM1 = new Button(grpADSM, SWT.CHECK);
        chkADSM1.setText("ADSM1 pin");

        lblAdSrc1 = new Label(grpADSM, SWT.NONE);
        lblAdSrc1.setText(Messages.Text_lblAdSrc);
        cmbAdSrc1 = new Combo(grpADSM, SWT.READ_ONLY);
        cmbAdSrc1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
                false, 1, 1));

        htkAdSrc1 = new Label(grpADSM, SWT.NONE);
        htkAdSrc1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false,
                1, 1));
        htkAdSrc1.setText(Messages.Text_htkAdSrc);
        htkAdSrc1.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

    }

    @Override
    protected void initializeOption() {
        // The base options are looked up first; the four ADSM options are added on top.
        super.initializeOption();

        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        optADSM0 = options.getOption("ADSM0");
        optADSM1 = options.getOption("ADSM1");
        optAdSrc0 = options.getOption("AdSrc0");        
        optAdSrc1 = options.getOption("AdSrc1");
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();

        // Without the option, the check box stays on screen but is left unbound.
        if (optADSM0 != null) {
            new CheckButtonBindingItem(this.chkADSM0, optADSM0
                    .getItem("Enable"));
        }
        if (optADSM1 != null) {
            new CheckButtonBindingItem(this.chkADSM1, optADSM1
                    .getItem("Enable"));
        }
        // Source 0 is bound without a null check, so optAdSrc0 must be present. The combo lists
        // the option's items, and both labels follow the option's enabled state.
        new ComboBindingOption(cmbAdSrc0, optAdSrc0);        
        new LabelEnableBindingToOptionEnable(lblAdSrc0,optAdSrc0);
        new LabelEnableBindingToOptionEnable(htkAdSrc0,optAdSrc0);        
        new LabelAdSrcVisibleBindingItem(htkAdSrc0, optAdSrc0.getItem("NoSrc"));
        new ComboBindingOption(cmbAdSrc1, optAdSrc1);            
        new LabelEnableBindingToOptionEnable(lblAdSrc1,optAdSrc1);
        new LabelEnableBindingToOptionEnable(htkAdSrc1,optAdSrc1);
        // For source 1, only the "NoSrc" lookup is guarded, because it calls getItem on the option
        // itself.
        if (optAdSrc1 != null) {
            new LabelAdSrcVisibleBindingItem(htkAdSrc1, optAdSrc1.getItem("NoSrc"));
        }
    }

    /**
     * Empty and without a super call, so the base class's pin handling is skipped for this device.
     */
    @Override
    protected void setNonexistPin(IPlatform platform) {
    }

    @Override
    protected void updateLayoutbyMode() {
        // && binds tighter than ||, so each package test pairs only with its own channel list.
        // Example: pinCount "80" and chanNo "6" make both noIOA and noIOC true. In PWM mode 1 that
        // removes the B row, and on a 4-pin channel also the D row. pinCount "64" with chanNo "1"
        // sets only noIOA.
        boolean noIOA = "64".equals(pinCount)
                && ("1".equals(chanNo) || "2".equals(chanNo) || "6"
                        .equals(chanNo));
        noIOA = noIOA || "80".equals(pinCount) && "6".equals(chanNo);
        boolean noIOC = ("64".equals(pinCount) || "80".equals(pinCount))
                && ("3".equals(chanNo) || "6".equals(chanNo));

        // Only PWM mode 1 disposes rows; in mode 2 the B and D rows are always kept and just
        // relabelled.
        if (isPwm1) {
            if (noIOA) {
                lblIOB.dispose();
                cmbIOB.dispose();
            } else {
                lblIOB.setText(Messages.textlblBpinPwm1);
            }

            if (is4Pin) {
                if (noIOC) {
                    lblIOD.dispose();
                    cmbIOD.dispose();
                } else {
                    lblIOD.setText(Messages.textlblDpinPwm1);
                }
            }
        } else {
            lblIOB.setText(Messages.textlblBpinPwm2);
            if (is4Pin) {
                lblIOD.setText(Messages.textlblDpinPwm2);
            }
        }

        // noIOA and noIOC are false for "48", so the disposals here never repeat the ones above.
        // For this package, any widget whose option was not found is removed.
        if ("48".equals(pinCount)) {
            if (optExtNoiseClk == null) {
                grpExtClk.dispose();
            }

            if (optExtNoiseA == null) {
                chkExtNoiseA.dispose();
            }
            if (optExtNoiseB == null) {
                chkExtNoiseB.dispose();
            }
            if (isPwm1 && (optIOB == null)) {
                lblIOB.dispose();
                cmbIOB.dispose();
            }
            if (isPwm1 && (optIOD == null)) {
                lblIOD.dispose();
                cmbIOD.dispose();
            }
        }
    }

    /**
     * A hint label that is visible only while its option does not report the "NoSrc" item as
     * active. In other words, the hint is hidden when no source is chosen.
     */
    private class LabelAdSrcVisibleBindingItem extends LabelVisibleBindingItem {

        public LabelAdSrcVisibleBindingItem(Label lbl, IItem item) {
            super(lbl, item);
        }   

        @Override
        protected void refreshVisible() {
            // Recomputed on each refresh, so visibility follows the option as the selection
            // changes.
            boolean visible = !item.getOption().isActive(item.getId());
            label.setVisible(visible);
        }

    }
}

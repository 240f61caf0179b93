/*
 * Defines the settings panel for a device without time capture. The four time-capture hooks are
 * empty overrides, and socket changes only refresh the subclock time. The general-settings group
 * is rebuilt to hold just a clock-source label and a read-only text field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m.ui.RX64MRTCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class RX130RTCComposite extends RX64MRTCComposite {
    public RX130RTCComposite(Composite parent, int style) {
        super(parent, style);
    }

    protected void initTimeCaptureSettingUI() {
    }

    protected void timeCaptureSettingUI() {
    }

    protected void initTimeCaptureSettingOption(IAllocatableOptionSource options) {
    }

    protected void initTimeCaptureSettingOptionListener() {
    }

    /**
     * Replaces the parent handler, so any input socket change only updates the subclock time.
     */
    protected void handleInputSocketChange(IInputSocket iis) {
        updateSubclockTime(iis);
    }

    protected void generalSettingUI() {
    	GridData gd;
        grpGeneralSetting = new Group(this, SWT.NONE);
        grpGeneralSetting.setText(Messages.RTCrealtimeOperationSetting);
        // The group spans two columns and two rows and stretches horizontally but not vertically.
        gd = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 2);
        grpGeneralSetting.setLayoutData(gd);
        // Two columns of unequal width, with the label in the first and the text field in the
        // second.
        GridLayout glGrpGeneralSetting = new GridLayout(2, false);
        glGrpGeneralSetting.marginRight = 20;
        glGrpGeneralSetting.horizontalSpacing = 15;
        this.grpGeneralSetting.setLayout(glGrpGeneralSetting);

        lblClockSource = new Label(grpGeneralSetting, SWT.NONE);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // firstColWidth fixes the label width so labels line up with the other groups' first
        // column.
        gd.widthHint = this.firstColWidth;
        lblClockSource.setLayoutData(gd);
        lblClockSource.setText(Messages.RTCclockSource);

        txtClockSource = new Text(this.grpGeneralSetting, SWT.BORDER | SWT.READ_ONLY);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Integer division: a secondColWidth of 300 (or 301) gives a hint of 100.
        gd.widthHint = this.secondColWidth / 3;
        txtClockSource.setLayoutData(gd);
    }

    protected void initGeneralSettingOption(IAllocatableOptionSource options) {
    	super.initGeneralSettingOption(options);
    }
}

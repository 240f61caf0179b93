/*
 * Builds the RX261 settings panel by changing two parts of the inherited RX71M panel. The general
 * setting group holds only a clock source label and a read-only text box. The third time-capture
 * section is built only when the component has an enablecapturepin2 option.
 */
package com.velrator.smc.swc.cg.rx.rtc.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m.ui.RX71MRTCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class RX261RTCComposite extends RX71MRTCComposite {

    public RX261RTCComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void generalSettingUI() {
        // The group spans both columns of the panel's grid and lays out its own children in two
        // columns that need not be equal in width.
        grpGeneralSetting = new Group(this, SWT.NONE);
        grpGeneralSetting.setText(Messages.RTCrealtimeOperationSetting);
        grpGeneralSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
                false, 2, 1));
        GridLayout glGrpGeneralSetting = new GridLayout(2, false);
        glGrpGeneralSetting.marginRight = 20;
        glGrpGeneralSetting.horizontalSpacing = 15;
        grpGeneralSetting.setLayout(glGrpGeneralSetting);

        lblClockSource = new Label(grpGeneralSetting, SWT.NONE);
        GridData gdlblClockSource = new GridData(SWT.FILL,
                SWT.CENTER, false, false, 1, 1);
        gdlblClockSource.widthHint = firstColWidth;
        lblClockSource.setLayoutData(gdlblClockSource);
        lblClockSource.setText(Messages.RTCclockSource);
        // The box is read-only and no value is set here, so the clock source is only displayed;
        // its width hint is a third of secondColWidth with integer division, so 200 gives 66.
        txtClockSource = new Text(grpGeneralSetting, SWT.BORDER | SWT.READ_ONLY);
        GridData gdtxtClockSource = new GridData(SWT.FILL,
                SWT.CENTER, false, false, 1, 1);
        gdtxtClockSource.widthHint = secondColWidth / 3;
        txtClockSource.setLayoutData(gdtxtClockSource);

    }

    @Override
    protected void initTimeCapture2UI() {
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        // A null lookup means the option is absent, so the third capture setting is skipped.
        if (options.getOption("enablecapturepin2") != null) {
                initTimeCaptureSetting2();
        }
    }
}

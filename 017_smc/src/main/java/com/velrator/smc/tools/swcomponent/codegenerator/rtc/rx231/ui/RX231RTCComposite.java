/*
 * Builds the RTC settings panel used for RX231 devices by reusing the RX71M panel and replacing
 * two of its construction steps. The general settings group is rebuilt as a two-column group that
 * holds just a clock-source label and a read-only text box. The second time-capture section is
 * built only when the device reports 100 pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m.ui.RX71MRTCComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * RX231 Composite UI class.
 */
public class RX231RTCComposite extends RX71MRTCComposite {

    public RX231RTCComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Replaces the parent's general settings group and assigns the inherited grpGeneralSetting,
	 * lblClockSource and txtClockSource fields, so parent code that later reads those fields sees
	 * these widgets.
	 */
	@Override
	protected void generalSettingUI() {
		// General Setting Group
        grpGeneralSetting = new Group(this, SWT.NONE);
        grpGeneralSetting.setText(Messages.RTCrealtimeOperationSetting);

        // The group grabs spare width but not spare height, and it spans two columns of the
        // enclosing grid.
        GridData gdGrpGeneralSetting = new GridData(SWT.FILL, SWT.FILL, true, false,
                2, 1);
        grpGeneralSetting.setLayoutData(gdGrpGeneralSetting);
        // The group uses two columns of unequal width: the label goes in the first column and the
        // text box in the second.
        GridLayout glGrpGeneralSetting = new GridLayout(2, false);
        glGrpGeneralSetting.marginRight = 20;
        glGrpGeneralSetting.horizontalSpacing = 15;
        grpGeneralSetting.setLayout(glGrpGeneralSetting);

        // Clock Source on the UI
        lblClockSource = new Label(grpGeneralSetting, SWT.NONE);
        GridData gdlblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
                1);
        gdlblClockSource.widthHint = firstColWidth;
        lblClockSource.setLayoutData(gdlblClockSource);
        lblClockSource.setText(Messages.RTCclockSource);

        // The box is read-only, so the clock source is shown here but cannot be typed in; this
        // method sets no text on it.
        txtClockSource = new Text(grpGeneralSetting, SWT.BORDER | SWT.READ_ONLY);
        GridData gdtxtClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
                1);
        // The box gets a third of the second-column width hint. For example, a secondColWidth of
        // 300 gives a hint of 100 through integer division.
        gdtxtClockSource.widthHint = secondColWidth / 3;
        txtClockSource.setLayoutData(gdtxtClockSource);
	}

	/**
	 * Adds the second time-capture settings only for a 100-pin package. Any other pin count leaves
	 * the section out.
	 */
	@Override
	protected void initTimeCapture2UI() {
		//Time Capture Setting2
        int pincount = getDevicePinCount();
        if (pincount == 100) {
            initTimeCaptureSetting2();
        }
    }	
}

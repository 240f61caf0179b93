/*
 * Builds the inherited high/low measurement settings panel, then disposes the input-source widgets
 * that the current unit and channel cannot use. initializeUI lets the superclass lay out the
 * controls first and only then calls adjustInputSrcUI. That method reads the unit (Level0), the
 * channel (Level1) and the package pin count to choose which buttons and labels to remove.
 * disposeUiForTimnFixed is the shared case: it removes all four source buttons and keeps
 * lblTimnFixed, filling in its placeholders.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.ui.AbstractHighLowComposite;

import org.eclipse.swt.widgets.Composite;

public class F22HighLowComposite extends AbstractHighLowComposite
{
    public F22HighLowComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void initializeUI()
    {
        // The inherited layout is built before anything is disposed, because adjustInputSrcUI
        // works on controls held in inherited fields.
        super.initializeUI();

        adjustInputSrcUI();
    }

    private void adjustInputSrcUI()
    {
        IPlatform platform = HighLowMeasureUtility.getPlatform(this.getAllocatable());
        String unit = this.getAllocatable().getChannel(ChannelLevel.Level0);
        // parseInt throws NumberFormatException if the Level1 channel is not a decimal number;
        // "03" parses to 3.
        int channel = Integer.parseInt(this.getAllocatable().getChannel(ChannelLevel.Level1));
        int pincount = platform.getPinCount();

        // Unit "1" drops the whole input-setting group for channels 0 to 3 and leaves channels 4
        // and up untouched. Every other unit string takes the else branch.
        if (unit.equals("1"))
        {
            switch (channel)
            {
            case 0:
            case 1:
            case 2:
            case 3:
                grpInputSetting.dispose();
                break;

            default:
                break;
            }
        }
        else
        {
            switch (channel)
            {
            case  0:
            case  1:
            case  2:
            case  3:
                disposeUiForTimnFixed();
                break;

            case  4:
            case  5:
                 // On a 24-pin package, channels 4 and 5 are handled like 0 to 3. Otherwise the
                 // RxD0 and RTC1HZ choices and both fixed labels go, leaving the TImn and TI03
                 // buttons.
                 if(pincount == 24)
                 {
                     disposeUiForTimnFixed();
                 }
                 else
                 {
                     btnRxd0.dispose();
                     btnRTC1HZ.dispose();

                     lblRTC1HZ.dispose();

                     lblTimnFixed.dispose();
                     lblRtc1hzFixed.dispose();
                 }
                 break;

            case  6:
            case  7:
                // Only channel 6 also loses RxD0. Channel 6 therefore keeps TImn and RTC1HZ, while
                // channel 7 keeps TImn, RxD0 and RTC1HZ.
                if(6 == channel)
                {
                    btnRxd0.dispose();
                }

                btnTi03.dispose();

                lblTimnFixed.dispose();
                lblRtc1hzFixed.dispose();

                break;

            default:
                break;
            }
        }
    }

    /**
     * Removes every source button and both RTC1HZ labels, leaving lblTimnFixed as the input
     * indicator.
     */
    private void disposeUiForTimnFixed()
    {
        btnRxd0.dispose();
        btnRTC1HZ.dispose();
        btnTi03.dispose();
        btnTimn.dispose();

        lblRTC1HZ.dispose();
        lblRtc1hzFixed.dispose();

        // Fills the label's placeholders from the allocatable; with unit "0" and channel "2",
        // "[#n0][#n1]" in the text becomes "02".
        lblTimnFixed.setText(lblTimnFixed.getText()
                .replace("[#n0]", this.getAllocatable().getChannel(ChannelLevel.Level0))
                .replace("[#n1]", this.getAllocatable().getChannel(ChannelLevel.Level1)));
    }
}

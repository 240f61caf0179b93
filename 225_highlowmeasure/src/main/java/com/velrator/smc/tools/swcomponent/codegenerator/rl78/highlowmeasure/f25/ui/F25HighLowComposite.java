/*
 * Trims the inherited high/low measurement settings panel by disposing or relabeling widgets,
 * depending on the unit and channel. After the base builds the UI, adjustInputSrcUI reads the
 * Level0 unit and the Level1 channel and picks which widgets to dispose. For a unit other than "1"
 * with channels 0 to 3, it calls disposeUiForTimnFixed, which also writes the channel values into
 * the fixed TImn label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.ui.AbstractHighLowComposite;

import org.eclipse.swt.widgets.Composite;

public class F25HighLowComposite extends AbstractHighLowComposite {

    public F25HighLowComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // Base setup runs first; the adjustment below only disposes or relabels inherited widgets
        // and creates none.
        super.initializeUI();

        adjustInputSrcUI();
    }

    private void adjustInputSrcUI() {
        String unit = getAllocatable().getChannel(ChannelLevel.Level0);
        // parseInt throws NumberFormatException for a non-decimal channel; channels outside 0 to 7
        // reach the default cases and change nothing.
        int channel = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1));

        if (unit.equals("1")) {
            switch (channel) {
            case 0:
            case 1:
            case 2:
            case 3:
                // For unit "1", channels 0 to 5 drop the whole input-setting group.
                grpInputSetting.dispose();
                break;
            case 4:
            case 5:
                grpInputSetting.dispose();
                break;
            case 6:
            case 7:
                btnRxd0.dispose();
                btnTi03.dispose();
                lblTimnFixed.dispose();
                lblRtc1hzFixed.dispose();
                break;
            default:
                break;
            }

        } else {
            switch (channel) {
            case 0:
            case 1:
            case 2:
            case 3:
                disposeUiForTimnFixed();
                break;
            case 4:
            case 5:
                btnRxd0.dispose();
                btnRTC1HZ.dispose();
                lblRTC1HZ.dispose();
                lblTimnFixed.dispose();
                lblRtc1hzFixed.dispose();
                break;
            case 6:
            case 7:
                // Channel 6 also loses the RxD0 button while channel 7 keeps it; both lose the
                // TI03 button and both fixed labels.
                if (6 == channel) {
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

    private void disposeUiForTimnFixed() {
        btnRxd0.dispose();
        btnRTC1HZ.dispose();
        btnTi03.dispose();
        btnTimn.dispose();

        lblRTC1HZ.dispose();
        lblRtc1hzFixed.dispose();

        // Fills the "[#n0]" and "[#n1]" tokens with the Level0 and Level1 values, e.g. unit "0",
        // channel "2" gives "0" and "2".
        lblTimnFixed.setText(lblTimnFixed.getText()//
                .replace("[#n0]", getAllocatable().getChannel(ChannelLevel.Level0))//
                .replace("[#n1]", getAllocatable().getChannel(ChannelLevel.Level1)));

    }

}

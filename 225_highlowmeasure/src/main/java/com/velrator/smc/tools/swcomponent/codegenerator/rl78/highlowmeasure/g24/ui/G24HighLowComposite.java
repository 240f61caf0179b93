/*
 * Extends the inherited high-low composite and, once the base UI is initialized, removes
 * input-source widgets according to the level 1 channel number. Channel 0 removes the fixed TImn
 * label, 1 removes the source selection and fills in the fixed label, 2 removes the whole input
 * setting group, 3 removes the fixed label and lblSet, and any other number leaves the UI
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.ui.AbstractHighLowComposite;

import org.eclipse.swt.widgets.Composite;

public class G24HighLowComposite extends AbstractHighLowComposite {

    /**
     * Create the composite.
     * @param parent
     * @param style
     */
    public G24HighLowComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
        // Runs only after super.initializeUI() has finished, so the base set-up is complete before
        // any widget is disposed.
        adjustInputSrcUI();
    }

    /**
     * Dispose some controls according to the level 1 channel number.
     */
    private void adjustInputSrcUI() {
        // Integer.parseInt throws NumberFormatException if the channel string is not a decimal
        // integer; for example "2" selects the case that disposes the group.
        int channel = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1));
        switch (channel) {
        case 0:
            lblTimnFixed.dispose();
            break;
        case 1:
            disposeUiForTimnFixed();
            break;
        case 2:
            grpInputSetting.dispose();
            break;
        case 3:
            lblTimnFixed.dispose();
            lblSet.dispose();
            break;
        default:
            break;
        }
    }

    /**
     * Dispose the input source selection and fill in the fixed TImn label.
     */
    private void disposeUiForTimnFixed() {
        lblInputSrc.dispose();
        cmbInputSrc.dispose();
        lblSet.dispose();
        // With Level0 channel "0" and Level1 channel "1", the text "[#n0][#n1]" becomes "01".
        lblTimnFixed.setText(lblTimnFixed.getText()
                .replace("[#n0]", getAllocatable().getChannel(ChannelLevel.Level0))
                .replace("[#n1]", getAllocatable().getChannel(ChannelLevel.Level1)));
    }
}

/*
 * Builds the settings panel for RL78/G22 delay-count channels by adjusting the panel the base
 * class has already built. The adjustments depend on the level-1 channel and on the platform pin
 * count. initializeUI lets the superclass create every widget first, then disposes groups that do
 * not apply and adds read-only groups in their place. The two create methods insert those groups
 * directly below the prescaler group, so they rely on grpPrescalerSetting already existing. Option
 * items are wired to widgets through binding objects, so widget state follows the option model
 * rather than being copied into it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LableDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.DelayCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui.DelayCountComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class G22DelayCountComposite extends DelayCountComposite {
    /**
     * Replacement groups and labels, created only for the channels that need them; on any other
     * channel they stay null.
     */
    private Group grpInputSourceElcFixed;
    private Group grpInputSourceTiFixed;

    private Label labelElcFixed;
    private Label labelTiFixed;
    private Label labelSetElcFixed;

    public G22DelayCountComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // Must run first: every inherited widget disposed or bound below is created by the
        // superclass.
        super.initializeUI();
        String channel = getAllocatable().getAllocator().getChannelLevel1();
        // Channels 0 and 1 take ELC input; the pin count then decides whether that choice is fixed
        // or selectable.
        if ("0".equals(channel) || "1".equals(channel)) {
            // On a 16-pin platform the selectable input group and the noise checkbox are removed,
            // and a fixed ELC label takes their place.
            if (DelayCountUtility.getPlatform(getAllocatable()).getPinCount() == 16) {
                grpInSrcSet.dispose();
                chkEnNoise.dispose();
                createInputSourceElcFixed();
                // The label is decorated when the ELCInput item reports an issue, even though the
                // radio button for it is gone.
                new LableDecorationBindingToItemIssue(labelElcFixed, optInputSrc.getItem("ELCInput"));
            } else {
                // optInputSrc may be null, so the bindings are attached only when the option
                // exists.
                if (optInputSrc != null) {
                    new RadioButtonBindingItem(btnElc, optInputSrc.getItem("ELCInput"));
                    // lblSet is shown only while ELCInput is selected, and its text is switched to
                    // the ELC wording.
                    new LabelVisibleBindingToItemSelection(lblSet, optInputSrc.getItem("ELCInput"));
                    lblSet.setText(Messages.lblSetELC);
                }
            }
        } else if ("5".equals(channel)) {
            // Channel 5 gets a fixed TI input label instead of the selectable group.
            grpInSrcSet.dispose();
            createInputSourceTiFixed();
        } else {
            grpInSrcSet.dispose();
        }
        // Only channels 1 and 3 keep the operation mode group.
        if (!"1".equals(channel) && !"3".equals(channel)) {
            grpOpmdSetting.dispose();
        }
    }

    private void createInputSourceElcFixed() {
        grpInputSourceElcFixed = new Group(this, SWT.NONE);
        grpInputSourceElcFixed.setLayout(new GridLayout(2, false));
        grpInputSourceElcFixed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceElcFixed.setText(Messages.textgrpSource);
        // Placed under the prescaler group so the fixed group sits where the disposed input-source
        // group was.
        grpInputSourceElcFixed.moveBelow(grpPrescalerSetting);

        labelElcFixed = new Label(grpInputSourceElcFixed, SWT.NONE);
        GridData gd_lbl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        labelElcFixed.setLayoutData(gd_lbl);
        labelElcFixed.setText(Messages.lblElcFixed);

        labelSetElcFixed = new Label(grpInputSourceElcFixed, SWT.NONE);
        GridData gd_lblSet = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        // Indents the setting text 30 pixels from the fixed label in the two-column grid.
        gd_lblSet.horizontalIndent = 30;
        labelSetElcFixed.setLayoutData(gd_lblSet);
        labelSetElcFixed.setText(Messages.lblSetELC);
        labelSetElcFixed.setForeground(SWTResourceManager.getColor(36));
    }

    private void createInputSourceTiFixed() {
        grpInputSourceTiFixed = new Group(this, SWT.NONE);
        grpInputSourceTiFixed.setLayout(new GridLayout(2, false));
        grpInputSourceTiFixed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceTiFixed.setText(Messages.textgrpSource);
        grpInputSourceTiFixed.moveBelow(grpPrescalerSetting);

        labelTiFixed = new Label(grpInputSourceTiFixed, SWT.NONE);
        GridData gd_lbl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        labelTiFixed.setLayoutData(gd_lbl);
        labelTiFixed.setText(Messages.lblTiFixed);

        // Fills the [#n0] and [#n1] placeholders with the unit and channel numbers; for example
        // unit 0 and channel 5 give TI05 wherever the message has TI[#n0][#n1].
        labelTiFixed.setText(Messages.lblTiFixed.replace("[#n0]", getAllocatable().getAllocator().getChannelLevel0())
                .replace("[#n1]", getAllocatable().getAllocator().getChannelLevel1()));
        labelTiFixed.setVisible(true);
    }

}

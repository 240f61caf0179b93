/*
 * Adapts the shared INTPn settings panel for G15 by writing this pin's channel number into the
 * settings group title before the inherited UI setup runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPnComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The g15 intpn composite class.
 * 
 */
public class G15INTPnComposite extends INTPnComposite {

    /**
     * Constructor
     * 
     * @param parent
     *            the parent
     * @param style
     *            the style
     */
    public G15INTPnComposite(Composite parent, int style) {
        super(parent, style);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPnComposite
     * #initializeUI()
     */
    @Override
    protected void initializeUI() {
        String irqNo = getAllocatable().getChannel(ChannelLevel.Level1);
        // Every "#n" in the group title becomes the Level1 channel, so a channel of "3" turns "#n"
        // into "3". A title without "#n" is left unchanged. The replacement happens before
        // super.initializeUI() runs.
        grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n", irqNo));
        super.initializeUI();
    }
}

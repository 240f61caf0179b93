package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.INTPComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>api
 * Gui use binding data<br>
 * show gui according binding data
 *
 */
public class U2BINTPComposite extends INTPComposite {
	
	/**
     * <p>api
	 * 
     * @param parent parent::GUI
     * @param style style::GUI
	 */
	public U2BINTPComposite(Composite parent, int style) {
		super(parent, style);
	}

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.INTPComposite
      * #initializeUI()
     */
    @Override
    protected void initializeUI() {
        // Runs the base setup first, then retitles the settings group.
        super.initializeUI();
        
        // Level2 holds the zero-padded form of the channel, so the title reads like "IRQ05" rather
        // than "IRQ5".
        String irqChan = getAllocatable().getChannel(ChannelLevel.Level2);
        grpIntpnSetting.setText(MessagesU2BUI.bind(MessagesU2BUI.grpIRQ2Setting, irqChan));
    }
}

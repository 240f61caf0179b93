/*
 * Specializes the base LVD settings panel so that both note labels are removed when the
 * allocatable's Level0 channel is "1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnComposite;

import org.eclipse.swt.widgets.Composite;

public class G24LVDnComposite extends LVDnComposite {
	public G24LVDnComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		
		String ch0 = getAllocatable().getChannel(ChannelLevel.Level0);
		// Calling equals on the literal keeps a null channel from throwing, and any other value
		// leaves both notes in place.
		if("1".equals(ch0)){
			lblNote1.dispose();
			lblNote2.dispose();
		}
	}
}

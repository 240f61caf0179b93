/*
 * Builds the base LVD settings panel, then disposes the two note labels when the Level0 channel is
 * "1"; any other channel keeps them, and disposal comes after super.initializeUI() so the base
 * layout exists first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnComposite;

import org.eclipse.swt.widgets.Composite;

public class G23LVDnComposite extends LVDnComposite {

	public G23LVDnComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void initializeUI(){
		super.initializeUI();
		
		String lvdN = this.getAllocatable().getChannel(ChannelLevel.Level0);
		if ("1".equals(lvdN))
		{
			lblNote1.dispose();
			lblNote2.dispose();
		}
	}

}

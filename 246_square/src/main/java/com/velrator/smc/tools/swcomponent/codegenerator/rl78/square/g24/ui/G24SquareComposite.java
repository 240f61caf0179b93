package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3.ui.AbstractSquareComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite class for TAU(IP3)
 *
 */
public class G24SquareComposite extends AbstractSquareComposite
{
	/**
	 * Constructor.
	 * 
	 * @param parent parent composite
	 * @param style swt style
	 */
	public G24SquareComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void initializeUI()
	{
		super.initializeUI();

		// Remove Group "Mode Setting" for channels other than 1 and 3
		String channel = getAllocatable().getChannel(ChannelLevel.Level1);
		
		// This runs after super.initializeUI() so that grpModeSetting already exists when it is
		// disposed. The channel must not be null here, or equals throws.
		if(!(channel.equals("1") || channel.equals("3")))
		{
			grpModeSetting.dispose();
		}
	}
}

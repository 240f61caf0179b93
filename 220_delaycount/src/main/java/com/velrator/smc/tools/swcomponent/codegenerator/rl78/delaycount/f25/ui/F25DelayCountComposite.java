/*
 * Adjusts the inherited delay-count settings UI to the selected unit and channel. Once the base
 * class has built the widgets, it relabels two controls for unit 0 channels 4 and 5 and disposes
 * controls that do not apply. Both overrides re-read unitNo and channelNo from the allocator, so
 * neither depends on the other having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.ui.DelayCountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class F25DelayCountComposite extends DelayCountComposite
{

	protected String unitNo;
	protected String channelNo;

	public F25DelayCountComposite ( Composite parent, int style )
	{
		super( parent, style );
	}

	@Override
	protected void initializeUI ( )
	{
		super.initializeUI();
		unitNo = getAllocatable().getAllocator().getChannelLevel0();
		channelNo = getAllocatable().getAllocator().getChannelLevel1();
		// Set the correct string for different option
		if ( "0".equals( unitNo ) && ( "4".equals( channelNo ) || "5".equals( channelNo ) ) )
		{
			// Fills the "[#n0]" and "[#n1]" placeholders in the shared message texts with the unit
			// and channel, for example 0 and 5.
			chkEnNoise.setText( Messages.textEnNoise.replace( "[#n0]", unitNo ).replace( "[#n1]", channelNo ) );
			lblInputEdge.setText( Messages.textEventEdge.replace( "[#n0]", unitNo ).replace( "[#n1]", channelNo ) );
		}

	}

	@Override
	protected void initializeOption ( )
	{
		super.initializeOption();
		unitNo = getAllocatable().getAllocator().getChannelLevel0();
		channelNo = getAllocatable().getAllocator().getChannelLevel1();
		// dispose unsupported items
		if ( "1".equals( channelNo ) || "3".equals( channelNo ) )
		{
			// initialize optModeSetting
			IAllocatableOptionSource allocatableOptionSoure = getAllocatable().getAdapter( IAllocatableOptionSource.class );
			// Only channels 1 and 3 keep the mode-setting group, so only they fetch the
			// "ModeSetting" option. Every other channel disposes the group.
			optModeSetting = allocatableOptionSoure.getOption( "ModeSetting" );
		}
		else
		{
			grpOpmdSetting.dispose();
		}
		// TI03 is only available for TAU0 channels 4 and 5
		if ( ( "0".equals( unitNo ) && !"4".equals( channelNo ) && !"5".equals( channelNo ) ) || "1".equals( unitNo ) )
		{
			btnTi03.dispose();
		}
		// Integer.parseInt needs a numeric channel string. Unit 0 channels 4 and above lose the
		// ELC button and label, and so does every unit 1 channel.
		if ( ( "0".equals( unitNo ) && Integer.parseInt( channelNo ) > 3 ) || "1".equals( unitNo ) )
		{
			btnElc.dispose();
			lblSet.dispose();
		}
		// Unit 1 channels below 6 lose the input-source group; channel 6 and above keep it.
		if ( "1".equals( unitNo ) && Integer.parseInt( channelNo ) < 6 )
		{
			grpInSrcSet.dispose();
		}
	}

}

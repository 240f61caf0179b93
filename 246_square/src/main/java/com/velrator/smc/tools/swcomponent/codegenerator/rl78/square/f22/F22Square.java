/*
 * Describes one F22 timer channel used as a square-wave output. The id and the name are both "TAU"
 * plus the unit plus the channel, so unit 0 channel 3 gives "TAU03". It supplies the UI composite
 * and registers header, body and user code generators, each with a template taken from this
 * plugin's bundle. It also masks options that the chosen unit and channel do not offer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22.ui.F22SquareCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.AbstractSquare;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22Square extends AbstractSquare
{
	@Override
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22";
	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.f22";
	}

	@Override
	public String getId()
	{
		return "TAU" + this.getChannel( ChannelLevel.Level0 ) + this.getChannel( ChannelLevel.Level1 );
	}

	@Override
	public String getName()
	{
		return "TAU" + this.getChannel( ChannelLevel.Level0 ) + this.getChannel( ChannelLevel.Level1 );
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new F22SquareCompositeSource( this );
	}

	@Override
	protected void initializeCode( AllocatableCodeSource parent )
	{
		// The inherited setup runs first, then the three F22 codes are appended in header, body,
		// user order.
		super.initializeCode( parent );
		ICode subItem = new F22SquareConfigurationCHeadCode( this );
		// Bundle.getEntry returns null when the path is absent from the plugin.
		subItem.setTempleate( SquareUtility.getBundle().getEntry( "resource/template/RL78F22/tau.h" ) );
		parent.addCode( subItem );
		subItem = new F22SquareConfigurationCBodyCode( this );
		subItem.setTempleate( SquareUtility.getBundle().getEntry( "resource/template/RL78F22/tau.c" ) );
		parent.addCode( subItem );
		subItem = new ConfigurationCUserCode( this );
		subItem.setTempleate( SquareUtility.getBundle().getEntry( "resource/template/RL78F22/tau_user.c" ) );
		parent.addCode( subItem );
	}

	@Override
	protected void initializeOptionSource( AllocatableOptionSource optionSource )
	{
		super.initializeOptionSource( optionSource );
		String unit = this.getChannel( ChannelLevel.Level0 );
		String channel = this.getChannel( ChannelLevel.Level1 );

		// Unit 1 channels other than 1 and 3 lose CK2 and CK3; unit "1" channel "2", for example,
		// masks both. Unit 0 keeps them. This matches the channels that
		// F22ClockSourceCK2CK3Condition checks.
		if ( !channel.equals( "1" ) && !channel.equals( "3" ) && unit.equals( "1" ) )
		{
			optionSource.getOption( "OperationClock" ).getItem( "CK2" ).setMasked( true );
			optionSource.getOption( "OperationClock" ).getItem( "CK3" ).setMasked( true );
		}
		
		/* true: option:slowmode is enabled
		 *    TAU0 ch1,6,7 and TAU1 ch1,3 keep the option; all others mask it
		 */
		boolean sloWMode0 = unit.equals( "0" ) &&
                      		( channel.equals( "1" ) || channel.equals( "6" ) || channel.equals( "7" ) );
    boolean sloWMode1 = unit.equals( "1" ) &&
                        ( channel.equals( "1" ) || channel.equals( "3" ) );
		// Example: unit "0" channel "3" makes both flags false, so slowmode is masked.
		if (!sloWMode0 && !sloWMode1) 
		{
		  optionSource.getOption("slowmode").setMasked(true);
		}
	}
}

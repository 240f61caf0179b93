/*
 * TAU-based PWM master named TAU<Level0 channel>. It builds its settings composite and attaches
 * generators for tau.h, tau.c and tau_user.c, with templates loaded from this plug-in's bundle.
 * Its children are F22TAUSlave objects addressed by Level2 channel. Option setup runs the
 * inherited setup first. It then masks slave-channel options at or below the master's Level1
 * channel and attaches an F22SlaveItemIssueChecker to the next slave channel. For unit 1,
 * initialchannelnum narrows the child channels to "0" through "3" and sets slaveendchannel to 3.
 * initializeOptionSource checks that value to hide slave channels 4 to 7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.ui.F22TAUPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22TAUPWM extends AbstractPWM
{	
	/**
	 * Child channel list used in place of the inherited one when the Level0 channel is "1".
	 */
	protected String[] childchannelnumsmall = { "0", "1", "2", "3", };
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new F22TAUPWMCompositeSource( this );
	}

	@Override
	public String getId()
	{
		// getId and getName return the same text, so Level0 channel "0" gives "TAU0" for both.
		return "TAU" + getAllocator().getChannelLevel0();
	}

	public String getName()
	{
		return "TAU" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getType()
	{
		return "TAU";
	}

	@Override
	protected void addDefaultslaveChild( Allocatable parentAllocatable, String childChannel )
	{
		addSlaveChild( parentAllocatable, childChannel );
		
	}
	
	/**
	 * Static so other code can add a slave without a TAU instance. Only the Level2 channel is set,
	 * which the slave uses for its id and for its slave condition.
	 */
	public static void addSlaveChild( Allocatable parentAllocatable, String childChannel )
	{
		F22TAUSlave cmd = new F22TAUSlave();
		cmd.setChannel( ChannelLevel.Level2, childChannel );
		parentAllocatable.addChild( cmd );
	}

	protected String getBindingId()
	{
		return F22PWMConstants.F22TAUID;
	}

	protected void initializeCode( AllocatableCodeSource codeSource )
	{
		//For file 'tau.h'
		ICode code = new F22PWMConfigCHeadCode( this );
		// Bundle.getEntry returns null when the path is absent, so these template paths must exist
		// in the bundle.
		code.setTempleate( PWMUtility.getBundle().getEntry( "resource/template/RL78F22/PWM/tau.h" ) );
		codeSource.addCode( code );
		//For file 'tau.c'
		code = new F22PWMConfigCBodyCode( this );
		code.setTempleate( PWMUtility.getBundle().getEntry( "resource/template/RL78F22/PWM/tau.c" ) );
		codeSource.addCode( code );
		//for file tau_user.c
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry( "resource/template/RL78F22/PWM/tau_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource( AllocatableOptionSource optionSource )
	{
		// The inherited options are created first, so the options looked up below already exist.
		super.initializeOptionSource( optionSource );

		F22SlaveItemIssueChecker issueck = new F22SlaveItemIssueChecker( this );

		maskedslaveoption( optionSource, issueck );

		// slaveendchannel is 3 for unit 1, as set in initialchannelnum, so the slave options past
		// channel 3 are hidden.
		if( slaveendchannel == 3 )
		{
			optionSource.getOption( "slavechannel4" ).setMasked( true );
			optionSource.getOption( "slavechannel5" ).setMasked( true );
			optionSource.getOption( "slavechannel6" ).setMasked( true );
			optionSource.getOption( "slavechannel7" ).setMasked( true );
		}

		// On unit 1 with master channel 0 or 2, the CK2 and CK3 operation clock items are masked.
		if( getAllocator().getChannelLevel0().equals( "1" )
			&& ( getAllocator().getChannelLevel1().equals( "0" ) || getAllocator().getChannelLevel1().equals( "2" ) ) )
		{
			optionSource.getOption( "Operation" ).getItem( "CK2" ).setMasked( true );
			optionSource.getOption( "Operation" ).getItem( "CK3" ).setMasked( true );
			
		}
	}

	/**
	 * Masks every slave option up to the master's Level1 channel and hooks the issue checker to
	 * the next one. For example, master "4" masks slave channels 1 to 4 and checks channel 5. Any
	 * value other than 2, 4 or 6 leaves every slave option visible and checks channel 1.
	 */
	private void maskedslaveoption( AllocatableOptionSource optionSource, F22SlaveItemIssueChecker issueck )
	{
		//for slave item
		if( getAllocator().getChannelLevel1().equals( "2" ) )
		{
			optionSource.getOption( "slavechannel1" ).setMasked( true );
			optionSource.getOption( "slavechannel2" ).setMasked( true );
			optionSource.getOption( "slavechannel3" ).getItem( "Enable" ).setIssueChecker( issueck );
			optionSource.getOption( "slavechannel3" ).getItem( "Disable" ).setIssueChecker( issueck );
		}
		else if( getAllocator().getChannelLevel1().equals( "4" ) )
		{
			optionSource.getOption( "slavechannel1" ).setMasked( true );
			optionSource.getOption( "slavechannel2" ).setMasked( true );
			optionSource.getOption( "slavechannel3" ).setMasked( true );
			optionSource.getOption( "slavechannel4" ).setMasked( true );
			optionSource.getOption( "slavechannel5" ).getItem( "Enable" ).setIssueChecker( issueck );
			optionSource.getOption( "slavechannel5" ).getItem( "Disable" ).setIssueChecker( issueck );
		}
		else if( getAllocator().getChannelLevel1().equals( "6" ) )
		{
			optionSource.getOption( "slavechannel1" ).setMasked( true );
			optionSource.getOption( "slavechannel2" ).setMasked( true );
			optionSource.getOption( "slavechannel3" ).setMasked( true );
			optionSource.getOption( "slavechannel4" ).setMasked( true );
			optionSource.getOption( "slavechannel5" ).setMasked( true );
			optionSource.getOption( "slavechannel6" ).setMasked( true );
			optionSource.getOption( "slavechannel7" ).getItem( "Enable" ).setIssueChecker( issueck );
			optionSource.getOption( "slavechannel7" ).getItem( "Disable" ).setIssueChecker( issueck );
		}
		else
		{
			optionSource.getOption( "slavechannel1" ).getItem( "Enable" ).setIssueChecker( issueck );
			optionSource.getOption( "slavechannel1" ).getItem( "Disable" ).setIssueChecker( issueck );
		}
	}
	
	@Override
	protected void initialchannelnum()
	{
		// Uses the same unit-1 test and values as F22SlaveItemIssueChecker, so this master and its
		// checker agree on the channel range.
		if( getAllocator().getChannelLevel0().equals( "1" ) )
		{
			childchannelnum = childchannelnumsmall;
			slaveendchannel = 3;
		}
	}
}

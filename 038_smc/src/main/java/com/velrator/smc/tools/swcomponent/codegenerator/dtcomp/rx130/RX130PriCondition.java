/*
 * Decides whether the PriU priority option is effective. It is effective only while the
 * allocatable is in use and at least one of TgiU, TgiV or TgiW is enabled with its "Enable" item
 * active. attachTo has to run first, because it stores the allocatable and the three options that
 * getEffective reads. It also registers listeners so that an in-use change, or a selection or
 * enable change on any of the three options, tells every registered effective listener to query
 * getEffective again. The remaining condition members do nothing or return fixed values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class RX130PriCondition implements IComplexCondition 
{
	protected Allocatable allocatable;

	/**
	 * The three interrupt-enable options read by getEffective; attachTo assigns them.
	 */
	protected IOption optTgiU;
	protected IOption optTgiV;
	protected IOption optTgiW;

	/**
	 * The result is worked out fresh on each call; nothing is cached. Example: in use, TgiU
	 * disabled, TgiV enabled with Enable active gives true. If the allocatable is not in use, the
	 * result is false whatever the options say.
	 */
	public boolean getEffective()
	{
		if( !allocatable.getInuse() )
		{
			return false;
		}
		

		boolean enable = optTgiU.getEnabled() && optTgiU.isActive( "Enable" );
		enable = enable || ( optTgiV.getEnabled() && optTgiV.isActive( "Enable" ) );
		enable = enable || ( optTgiW.getEnabled() && optTgiW.isActive( "Enable" ) );

		if ( enable )	{
			return true;
		}
		return false;
	}

	public void initialize( String parameter )
	{
	}

	/**
	 * The option source must return all three options, because each one is dereferenced at once to
	 * add a selection listener and an enable listener.
	 */
	public void attachTo( Allocatable allocatable )
	{
		this.allocatable = allocatable;
		
		this.allocatable.addInuseListener( new CondAllocatableInuse() );

		IAllocatableOptionSource options = allocatable.getAdapter( IAllocatableOptionSource.class );
		
		optTgiU = options.getOption( "TgiU" );
		optTgiU.addSelectionListener( new CondOptionSelection() );
		optTgiU.addEnableListener( new CondOptionEnable() );

		optTgiV = options.getOption( "TgiV" );
		optTgiV.addSelectionListener( new CondOptionSelection() );
		optTgiV.addEnableListener( new CondOptionEnable() );

		optTgiW = options.getOption( "TgiW" );
		optTgiW.addSelectionListener( new CondOptionSelection() );
		optTgiW.addEnableListener( new CondOptionEnable() );

		
	}

	public void setParent( ICondition parent )
	{
	}

	/**
	 * This condition is never masked, has no true or false operation, and ignores check listeners.
	 */
	public boolean getMasked()
	{
		return false;
	}

	public IFalseOperation getFalseOperation()
	{
		return null;
	}

	public ITrueOperation getTrueOperation()
	{
		return null;
	}

	public void addCheckListener( IConditionCheckListener listener )
	{
	}

	public void removeCheckListener( IConditionCheckListener listener )
	{
	}

	/**
	 * Each of the three listener classes only forwards its event as an effective-change notice.
	 * None of them computes the new value.
	 */
	protected class CondAllocatableInuse implements IAllocatableInuseListener
	{
		public void inuseChanged( AllocatableInuseEvent event )
		{
			notifyEffectiveChanged();
		}
	}
	
	protected class CondOptionSelection implements IOptionSelectionListener
	{
		public void selectionChanged( OptionSelectionEvent event )
		{
			notifyEffectiveChanged();
		}
	}
	
	protected class CondOptionEnable implements IOptionEnableListener
	{
		public void enableChanged(OptionEnableEvent event)
		{
			notifyEffectiveChanged();
		}
	}

	/**
	 * Stays null until the first addEffectiveListener call. Because it is a set, adding the same
	 * listener twice registers it once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * Does nothing while no listener has been added. Otherwise every listener receives the same
	 * event object.
	 */
	private void notifyEffectiveChanged()
	{
		if ( effectiveListeners != null )
		{
			ConditionEffectiveEvent conditionEvent = 
					new ConditionEffectiveEvent( this );
				
			for ( IConditionEffectiveListener listener :effectiveListeners )
			{
				listener.effectiveChanged( conditionEvent );
			}
		}
	}
		
	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		if ( effectiveListeners == null )
		{
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add( listener );
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener)
	{
		// Removing before any add is a no-op.
		if ( effectiveListeners == null )
		{
			return;
		}
		effectiveListeners.remove( listener );
	}

	public <T> T getAdapter( Class<T> adapter ) 
	{
		// This condition offers no adapters.
		return null;
	}
}

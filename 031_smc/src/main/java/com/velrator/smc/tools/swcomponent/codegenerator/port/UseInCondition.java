/*
 * Reports an effective state that is true only when the attached allocatable's UseStatus option
 * has "In" active and the port checkbox's PortnEnable option has "Enable" active. attachTo must
 * run before getEffective, because attachTo fetches both options and hooks a selection listener
 * onto each. Each hook builds one ConditionEffectiveEvent on a selection change and hands it to
 * every registered effective listener, which can then re-read getEffective. Both hooks share one
 * lazily created listener set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class UseInCondition implements IComplexCondition
{

  /**
   * Both are filled by attachTo: option1 from the attached allocatable and option2 from the port
   * checkbox found through the allocatable's grandparent.
   */
  private IOption option1, option2;

  private String optionId1 = "UseStatus";

  private String optionId2 = "PortnEnable";

  /**
   * Stays null until the first addEffectiveListener call, so selection changes before any
   * registration notify no one; as a HashSet it keeps one entry per equal listener.
   */
  private Set<IConditionEffectiveListener> EffectiveListeners = null;

  public boolean getEffective( )
  {
    boolean cond1, cond2;
    // Both must hold, e.g. UseStatus on "In" with PortnEnable on "Enable" gives true, while
    // UseStatus on "In" with PortnEnable on any other value gives false.
    cond1 = option1.isActive( "In" );
    cond2 = option2.isActive( "Enable" );

    if ( cond1 && cond2 )
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public boolean getMasked( )
  {
    // This condition is never masked.
    return false;
  }

  public void attachTo( Allocatable allocatable )
  {
    IAllocatableOptionSource options = allocatable.getAdapter( IAllocatableOptionSource.class );
    option1 = options.getOption( optionId1 );

    // Fires on every selection change, not only when the combined result flips, so listeners can
    // receive events where getEffective is unchanged.
    option1.addSelectionListener( new IOptionSelectionListener( ) {

      public void selectionChanged( OptionSelectionEvent event )
      {
        if ( EffectiveListeners != null )
        {
          ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent( UseInCondition.this );
          for ( IConditionEffectiveListener listener : EffectiveListeners )
          {
            listener.effectiveChanged( enanbleEvent );
          }
        }
      }
    } );

    if ( allocatable instanceof AbstractPortItem )
    {
      AbstractPortItem tempPortitem = (AbstractPortItem) allocatable;
      // The port item's parent supplies the Level1 channel text used to name the checkbox; for a
      // channel value of 3 the child looked up is PORT3_Check.
      String portno = tempPortitem.getParent( ).getChannel( ChannelLevel.Level1 );

      // The instanceof test also rejects a missing child, since null is never an instance of a
      // type.
      if ( tempPortitem.getParent( ).getParent( ).getChild( "PORT" + portno + "_Check" ) instanceof AbstractPortnCheckbox )
      {
        AbstractPortnCheckbox tempPortcheck = (AbstractPortnCheckbox) tempPortitem.getParent( ).getParent( ).getChild( "PORT" + portno + "_Check" );
        IAllocatableOptionSource optionsPortcheck = tempPortcheck.getAdapter( IAllocatableOptionSource.class );
        option2 = optionsPortcheck.getOption( optionId2 );
        option2.addSelectionListener( new IOptionSelectionListener( ) {

          public void selectionChanged( OptionSelectionEvent event )
          {
            if ( EffectiveListeners != null )
            {
              ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent( UseInCondition.this );
              for ( IConditionEffectiveListener listener : EffectiveListeners )
              {
                listener.effectiveChanged( enanbleEvent );
              }
            }
          }
        } );

      }
    }
  }

  public void addEffectiveListener( IConditionEffectiveListener listener )
  {
    // The set is created on first use only.
    if ( EffectiveListeners == null )
    {
      EffectiveListeners = new HashSet<IConditionEffectiveListener>( );
    }
    EffectiveListeners.add( listener );
  }

  public void removeEffectiveListener( IConditionEffectiveListener listener )
  {
    // Removing before any listener was added, or removing one never added, changes nothing.
    if ( EffectiveListeners == null )
    {
      return;
    }
    EffectiveListeners.remove( listener );
  }

  /**
   * The parameter is ignored and nothing is stored.
   */
  public void initialize( String parameter )
  {

  }

  /**
   * The parent is ignored.
   */
  public void setParent( ICondition parent )
  {

  }

  public <T> T getAdapter( Class<T> adapter )
  {
    // No adapter is offered for any type.
    return null;
  }

}

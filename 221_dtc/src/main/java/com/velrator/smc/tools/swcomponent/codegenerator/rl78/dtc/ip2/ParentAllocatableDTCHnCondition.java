/*
 * Implements a condition whose effective state is true when either of two options of the attached
 * allocatable, a chain option and a slave option picked by the channel number, is both enabled and
 * has "Enable" active. attachTo must run before getEffective, because the two option fields are
 * only assigned there. Selection changes and enable changes on either option, and in-use changes
 * on the allocatable, all end up calling every registered effective listener with a new
 * ConditionEffectiveEvent for this condition. Parent, check listeners, true and false operations
 * and adapters are not supported: their methods do nothing or return null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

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

/**
 * Allocable Condition.
 * 
 * 
 */
public class ParentAllocatableDTCHnCondition implements IComplexCondition {

  /**
   * The allocalbe .
   */
  protected Allocatable allocatable;

  /**
   * The id of source option .
   */
  protected String idSrcOpt;
  
  /** The option chain. */
  private IOption optchainUsed;
  
  /** The option slavechain. */
  private IOption optslaveUsed;
  
  /**
   * Selects the option names in attachTo: channel 0 uses "chaHn0", any other channel n uses
   * "chaHn" + (n - 1), and the slave option is always "slavechanHel" + n; for example, channel 2
   * gives "chaHn1" and "slavechanHel2".
   */
  private int channel;
  
  /** The effective listeners. */
  private Set<IConditionEffectiveListener> effectiveListeners;
  
  /** The optionSelectionListener. */
  private OptListener optionSelectionListener = new OptListener();
  
  /**
   * Only stores the channel; no options are looked up until attachTo.
   */
  public ParentAllocatableDTCHnCondition(int channel) {
	  super();
	  this.channel=channel;
  }
  
  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#setParent(com.velrator.smc.tools.swcomponent.
   * codegenerator.setting.ICondition)
   */
  public void setParent(ICondition parent) {
    // The parent is ignored, so this condition is evaluated on its own options only.
    return;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getEffective()
   */
  public boolean getEffective() {
    // True if the chain option or the slave option is enabled with "Enable" active; both fields
    // must already be set by attachTo.
    if (((optchainUsed.getEnabled() && optchainUsed.isActive("Enable")) || (optslaveUsed.getEnabled() && optslaveUsed
        .isActive("Enable")))) {
      return true;
    }
    return false;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getMasked()
   */
  public boolean getMasked() {
    // This condition is never reported as masked.
    return false;
  }

  /**
   * OptListener notifies all effective listeners.
   * 
   */
private class OptListener implements IOptionSelectionListener {
  /**
   * One shared instance is registered for selection changes on both options, and it notifies the
   * same listener set as notifyEffectiveChanged.
   */
  @Override
  public void selectionChanged(OptionSelectionEvent event) {
    // The set is created on the first addEffectiveListener, so null here means nobody has
    // registered yet.
    if (effectiveListeners != null) {
      ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(ParentAllocatableDTCHnCondition.this);
      for (IConditionEffectiveListener listener : effectiveListeners) {
        listener.effectiveChanged(enanbleEvent);
      }
    }
    return;
  }
}

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#addEffectiveListener(com.velrator.smc.
   * tools.swcomponent.codegenerator.setting.IConditionEffectiveListener)
   */
  public void addEffectiveListener(IConditionEffectiveListener listener) {
    // Lazily creates the set; because it is a HashSet, adding the same listener twice keeps one
    // entry and it is notified once per change.
    if (effectiveListeners == null) {
      effectiveListeners = new HashSet<IConditionEffectiveListener>();
    }
    effectiveListeners.add(listener);
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#removeEffectiveListener(com.velrator.smc.
   * tools.swcomponent.codegenerator.setting.IConditionEffectiveListener)
   */
  public void removeEffectiveListener(IConditionEffectiveListener listener) {
    // Removing before any listener was added is a no-op.
    if (effectiveListeners == null) {
      return;
    }
    effectiveListeners.remove(listener);
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getFalseOperation()
   */
  public IFalseOperation getFalseOperation() {
    // No operation is attached for the false case.
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getTrueOperation()
   */
  public ITrueOperation getTrueOperation() {
    // No operation is attached for the true case.
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#attachTo(com.velrator.smc.tools.swcomponent
   * .codegenerator.allocatable.Allocatable)
   */
  public void attachTo(Allocatable allocatable) {
    this.allocatable = allocatable;
    // Each in-use change of the allocatable triggers a notification to the effective listeners.
    this.allocatable.addInuseListener(new CondAllocatableInuse());

    // get enable of option
    IAllocatableOptionSource options = allocatable
        .getAdapter(IAllocatableOptionSource.class);
    // Channel 0 and channel 1 both resolve to "chaHn0"; from channel 2 on, the chain option index
    // lags the channel by one.
    if(channel==0){
	    optchainUsed = options.getOption("chaHn"+channel);

    }
    else{
	    optchainUsed = options.getOption("chaHn"+(channel-1));

    }
    // The slave option index is the channel itself, unlike the chain option.
    optslaveUsed = options.getOption("slavechanHel"+channel);
    // add listener of source option
    optchainUsed.addSelectionListener(optionSelectionListener);
    optchainUsed.addEnableListener(new CondOptionEnable());
    optslaveUsed.addSelectionListener(optionSelectionListener);
    optslaveUsed.addEnableListener(new CondOptionEnable());
  }

  /**
   * Allocatable inuse listener as condition.
   */
  protected class CondAllocatableInuse implements IAllocatableInuseListener {

    /**
     * Holds no state; it only forwards to the outer condition.
     */
    public CondAllocatableInuse() {
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener
     *  #inuseChanged(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent)
     */
    public void inuseChanged(AllocatableInuseEvent event) {
      // Listeners are notified on every in-use change, whether or not getEffective actually
      // changes value.
      notifyEffectiveChanged();
    }
  }

  /**
   * Option.
   */
  private class CondOptionEnable implements IOptionEnableListener {

    /**
     * Holds no state; it only forwards to the outer condition.
     */
    public CondOptionEnable() {
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener#
     * enableChanged(com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent)
     */
    public void enableChanged(OptionEnableEvent event) {
      // Enabling or disabling either option notifies listeners, whether or not the effective value
      // changes.
      notifyEffectiveChanged();
    }
  }

  /**
   * Notify effective change.
   */
  private void notifyEffectiveChanged() {
    // No listeners registered means nothing to do.
    if (effectiveListeners != null) {
      ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
      for (IConditionEffectiveListener listener : effectiveListeners) {
        listener.effectiveChanged(conditionEvent);
      }
    }
    return;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#addCheckListener(com.velrator.smc.tools.
   * swcomponent.codegenerator.setting.IConditionCheckListener)
   */
  public void addCheckListener(IConditionCheckListener listener) {
    // Check listeners are not stored, so registering one has no effect.
    return;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#removeCheckListener(com.velrator.smc.tools
   * .swcomponent.codegenerator.setting.IConditionCheckListener)
   */
  public void removeCheckListener(IConditionCheckListener listener) {
    // Nothing is stored, so there is nothing to remove.
    return;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition #getAdapter(java.lang.Class)
   */
  public <T> T getAdapter(Class<T> adapter) {
    // No adapters are offered for any type.
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition #initialize(java.lang.String)
   */
  public void initialize(String parameter) {
    // Only records the parameter; the options this condition watches are resolved from the channel
    // in attachTo, not from this id.
    this.idSrcOpt = parameter;

  }
}

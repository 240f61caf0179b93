/*
 * Decides whether a group of interrupt-source options is in effect, and tells registered listeners
 * whenever any of those options changes. attachTo looks up eight options on the allocatable and
 * registers one shared OptListener on each of them. That listener then sends a
 * ConditionEffectiveEvent to every effective listener. getEffective reads the current selections
 * each time it is called, so attachTo must run first; until then the option fields are null. The
 * remaining interface methods return fixed values or do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class PriorityComplexCondition
  implements IComplexCondition
{
  /**
   * Its selection id picks the rule used in getEffective. The seven options below it each hold an
   * on/off selection that isChecked reads.
   */
  private IOption optIntSet;
  private IOption optCmpMatch;
  private IOption optRecvErr;
  private IOption optDataRecv;
  private IOption optRevBuf;
  private IOption optHeadMatch;
  private IOption optDa01Match;
  private IOption optSpcDatMatch;
  /**
   * Created lazily by addEffectiveListener and null until the first add, which is why both the
   * notifier and removeEffectiveListener check for null.
   */
  private Set<IConditionEffectiveListener> effectiveListeners;
  /**
   * One instance is shared by all eight options, so a change on any of them raises the same
   * notification.
   */
  private OptListener optionSelectionListener = new OptListener();
  
  public void setParent(ICondition parent)
  {
  }
  
  public boolean getEffective()
  {
    // Exactly seven entries, matching the fixed loop bound in checkORcondition.
    IOption[] intOptSources = { this.optCmpMatch, this.optRecvErr, this.optDataRecv, this.optRevBuf, this.optHeadMatch, this.optDa01Match, this.optSpcDatMatch };
    
    boolean isNormalIntMode = this.optIntSet.getSelection().getId().equals("NorMd");
    boolean result; if (isNormalIntMode)
    {
      // Normal mode: effective when any interrupt source is enabled
      result = checkORcondition(intOptSources);
    }
    else
    {
      // Any mode other than NorMd needs all four of these options enabled, and RecvErr, RevBuf and
      // Da01Match play no part. E.g. CmpMatch, DataRecv and HeadMatch enabled but SpcDatMatch not
      // gives false.
      result = (isChecked(this.optCmpMatch)) && (isChecked(this.optDataRecv)) && (isChecked(this.optHeadMatch)) && (isChecked(this.optSpcDatMatch));
    }
    return result;
  }
  
  public boolean getMasked()
  {
    return false;
  }
  
  private boolean checkORcondition(IOption[] intSources)
  {
    // Reads indices 0 to 6, so the array needs at least seven entries. Because of the
    // short-circuit OR, once one option is enabled the rest are not queried.
    boolean Enable = isChecked(intSources[0]);
    for (int i = 1; i < 7; i++) {
      Enable = (Enable) || (isChecked(intSources[i]));
    }
    return Enable;
  }
  
  private boolean isChecked(IOption intOption)
  {
    // An option counts as on only when its selected choice has the id Enable; any other id counts
    // as off.
    boolean isChecked = intOption.getSelection().getId().equals("Enable");
    return isChecked;
  }
  
  private class OptListener
    implements IOptionSelectionListener
  {
    private OptListener() {}
    
    /**
     * Runs on every selection change of any watched option, even when the effective result stays
     * the same. One event object is shared by all listeners in a single pass.
     */
    public void selectionChanged(OptionSelectionEvent event)
    {
      if (PriorityComplexCondition.this.effectiveListeners != null)
      {
        ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(PriorityComplexCondition.this);
        for (IConditionEffectiveListener listener : PriorityComplexCondition.this.effectiveListeners) {
          listener.effectiveChanged(enanbleEvent);
        }
      }
    }
  }
  
  public void addEffectiveListener(IConditionEffectiveListener listener)
  {
    if (this.effectiveListeners == null) {
      // A HashSet, so adding the same listener twice keeps one entry, and the notification order
      // is not fixed.
      this.effectiveListeners = new HashSet();
    }
    this.effectiveListeners.add(listener);
  }
  
  public void removeEffectiveListener(IConditionEffectiveListener listener)
  {
    if (this.effectiveListeners == null) {
      // Nothing has been added yet, so there is nothing to remove.
      return;
    }
    this.effectiveListeners.remove(listener);
  }
  
  public IFalseOperation getFalseOperation()
  {
    return null;
  }
  
  public ITrueOperation getTrueOperation()
  {
    return null;
  }
  
  public void attachTo(Allocatable allocatable)
  {
    // Each returned option is dereferenced just below, so all eight ids must resolve on this
    // source.
    IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
    this.optIntSet = options.getOption("IntSet");
    this.optCmpMatch = options.getOption("CmpMatch");
    this.optRecvErr = options.getOption("RecvErr");
    this.optDataRecv = options.getOption("DataRecv");
    this.optRevBuf = options.getOption("RevBuf");
    this.optHeadMatch = options.getOption("HeadMatch");
    this.optDa01Match = options.getOption("Da01Match");
    this.optSpcDatMatch = options.getOption("SpcDatMatch");
    
    // Watching IntSet as well means that switching modes alone also triggers a notification.
    this.optIntSet.addSelectionListener(this.optionSelectionListener);
    this.optCmpMatch.addSelectionListener(this.optionSelectionListener);
    this.optRecvErr.addSelectionListener(this.optionSelectionListener);
    this.optDataRecv.addSelectionListener(this.optionSelectionListener);
    this.optRevBuf.addSelectionListener(this.optionSelectionListener);
    this.optHeadMatch.addSelectionListener(this.optionSelectionListener);
    this.optDa01Match.addSelectionListener(this.optionSelectionListener);
    this.optSpcDatMatch.addSelectionListener(this.optionSelectionListener);
  }
  
  public void addCheckListener(IConditionCheckListener listener) {}
  
  public void removeCheckListener(IConditionCheckListener listener) {}
  
  public void initialize(String parameter) {}
  
  public <T> T getAdapter(Class<T> adapter)
  {
    return null;
  }
}

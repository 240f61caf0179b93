/*
 * Decides whether the input-capture digital filter is in use on any pin and tells listeners when
 * that may have changed. attachTo must run first. It looks up the register-function, pin,
 * filter-enable and clock-source options, stores the level-0 channel as unit, and subscribes the
 * inner OptListener to each option it finds. getEffective reads those options again on every call.
 * OptListener sends a ConditionEffectiveEvent to every registered listener on any selection
 * change, whether or not the result changed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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

public class SamplingComplexCondition implements IComplexCondition {


  private IOption optTRDGRCFunc;
  private IOption optTRDGRDFunc;
  private IOption optPinA;
  private IOption optPinB;
  private IOption optPinC;
  private IOption optPinD;
  private IOption optFilterA;
  private IOption optFilterB;
  private IOption optFilterC;
  private IOption optFilterD;
  private IOption optClockSource;
  private String unit;

  /**
   * Created lazily by addEffectiveListener and null until the first listener is added; OptListener
   * skips notification while it is null.
   */
  private Set<IConditionEffectiveListener> effectiveListeners;
  private OptListener optionSelectionListener = new OptListener();

  IOption FilterOptSources[] = {optFilterA, optFilterB, optFilterC, optFilterD};




  public void setParent(ICondition parent)  {
  }

  /**
   * Returns true when at least one of pins A to D is enabled together with its filter, and pins C
   * and D also need their register set to the general-register function. Example: unit "0", PinA
   * and EnFilterA set to "enable", ClockSource "TRDCLKinput" and everything else off gives
   * useFilterA false and a false result.
   */
  public boolean getEffective() {
	  boolean FilterCEnable, FilterDEnable;
	  boolean useFilterA, useFilterB, useFilterC, useFilterD;
	//The pin must be connected to GRA,GRB,GRC,GRD
	//"GeneralC"->GRC register is used for as a general register.
	//"GeneralD"->GRD register is used for as a general register.
	  if ("0".equals(unit)) {
		  useFilterA =  (isChecked(optPinA)&& isChecked(optFilterA) && !(optClockSource.getSelection().getId().equals("TRDCLKinput")));
	  }
	  else{
		  useFilterA =  (isChecked(optPinA)&& isChecked(optFilterA));
	  }
	  useFilterB = isChecked(optPinB) && isChecked(optFilterB) ;
	  FilterCEnable = optTRDGRCFunc.getSelection().getId().equals("GeneralC") && isChecked(optPinC) ;
	  useFilterC =  FilterCEnable && isChecked(optFilterC) ;
      FilterDEnable = optTRDGRDFunc.getSelection().getId().equals("GeneralD") && isChecked(optPinD) ;
      useFilterD =  FilterDEnable && isChecked(optFilterD) ;

      if ((useFilterA) || (useFilterB) || (useFilterC) || (useFilterD))  {
      	return true;
      } else {
      	return false;
      }
  }

  public boolean getMasked() {
	return false;
  }

  /**
   * Compares the selection id with "enable". The option must be non-null, because its selection is
   * dereferenced directly.
   */
  private boolean isChecked(IOption option) {
	  boolean isChecked = option.getSelection().getId().equals("enable");
	  return isChecked;
  }

  /**
   * One instance is shared by all watched options. Each change builds one event and hands it to
   * every listener in the set's iteration order, which a HashSet does not fix.
   */
  private class OptListener implements IOptionSelectionListener {
	  public void selectionChanged(OptionSelectionEvent event) {
		  if (effectiveListeners != null) {
			  ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(SamplingComplexCondition.this);
			  for (IConditionEffectiveListener listener : effectiveListeners) {
				  listener.effectiveChanged(enanbleEvent);
			  }
		  }
	  }
  }


  /**
   * Adding the same listener twice keeps one entry, because the set ignores duplicates.
   */
  public void addEffectiveListener(IConditionEffectiveListener listener) {
	  if (effectiveListeners == null) {
		  effectiveListeners = new HashSet<IConditionEffectiveListener>();
	  }
	  effectiveListeners.add(listener);
  }

  /**
   * Does nothing when no listener has ever been added.
   */
  public void removeEffectiveListener(IConditionEffectiveListener listener) {
	  if (effectiveListeners == null) {
		  return ;
	  }
	  effectiveListeners.remove(listener);
  }

  public IFalseOperation getFalseOperation() {
	  return null;
  }

  public ITrueOperation getTrueOperation() {
	  return null;
  }

  public void attachTo(Allocatable allocatable) {
	  // Dereferences allocatable, so a null argument throws NullPointerException here, before any
	  // field is assigned.
	  allocatable.getClass();
	  IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
	  optTRDGRCFunc = optionSource.getOption("RegisterC");
	  optTRDGRDFunc = optionSource.getOption("RegisterD");
	  optPinA      = optionSource.getOption("PinA");
	  optPinB      = optionSource.getOption("PinB");
	  optPinC      = optionSource.getOption("PinC");
	  optPinD      = optionSource.getOption("PinD");
	  optFilterA   = optionSource.getOption("EnFilterA");
	  optFilterB   = optionSource.getOption("EnFilterB");
	  optFilterC   = optionSource.getOption("EnFilterC");
	  optFilterD   = optionSource.getOption("EnFilterD");
	  optClockSource = optionSource.getOption("ClockSource");
	  unit = allocatable.getChannel(ChannelLevel.Level0);

	  IOption [] OptionList = new IOption[]{optTRDGRCFunc, optTRDGRDFunc, optPinA, optPinB, optPinC, optPinD, optFilterA, optFilterB, optFilterC, optFilterD, optClockSource};

	  // Options the source did not return are skipped, so only the options found can trigger
	  // notifications.
	  for (IOption opt : OptionList) {
	      if (opt != null){
			  opt.addSelectionListener(optionSelectionListener);
	      }
	  }
  }

  public void initialize(String parameter) {
  }

  public void addCheckListener(IConditionCheckListener listener) {
  }

  public void removeCheckListener(IConditionCheckListener listener) {
  }

  public <T> T getAdapter(Class<T> adapter) {
	  return null;
  }

}

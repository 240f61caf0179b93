/*
 * Decides whether a pin-related condition holds by watching check-box options from an
 * allocatable's option source. initialize must run first to fix the channel name and pin index.
 * attachTo then looks up options by names built from those two values and registers one shared
 * listener on each, and getEffective reads their current state. Any selection change on a watched
 * option is forwarded to every registered listener, which can then call getEffective again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class TagReqPinCMPCCond implements IComplexCondition {
	/**
	 * Prefix used to build option names and map keys, and stripped from poeOptions entries when
	 * forming per-pin option names.
	 */
	public static final  String CB = "cb";
	/**
	 * Base POE check boxes found by attachTo, keyed by their poeOptions entry.
	 */
	private SortedMap<String, IOption>optPOE  = new TreeMap<String, IOption>();
	/**
	 * Per-pin POE check boxes keyed by CB + pinAdd + the poeOptions entry, a key that differs from
	 * the option's own name.
	 */
	private SortedMap<String, IOption>optPOEAdd  = new TreeMap<String, IOption>();
	/**
	 * Channel CMPC check boxes keyed by their option name, CB + pinChan + the cmpcOptions entry.
	 */
	private SortedMap<String, IOption>optPOECMPC  = new TreeMap<String, IOption>();
	private String [] poeOptions = new String[]{ "cbpoe0", "cbpoe4","cbpoe8","cbpoe9","cbpoe10","cbpoe11","cbpoe12", "cbpoe13", "cbpoe14"};
	private String[]  cmpcOptions = new String[]{"cmpc0","cmpc1","cmpc2", "cmpc3", "cmpc4","cmpc5"};
	private IOption optStopDetect;
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * This one instance is registered on every watched option, so any change sends the same
	 * notification.
	 */
	private OptListener optionSelectionListener = new OptListener();
	private String pinChan;
	/**
	 * Set by initialize; pinChan holds the raw parameter, pinAdd the index derived from it.
	 */
	private String pinAdd;

  @Override
  public boolean getEffective() {
	  // Throws NullPointerException unless attachTo has already assigned optStopDetect.
	  boolean stopDetectCond = optStopDetect.isActive("check");
	  boolean cmpcCond = false;
	  boolean poePinCond = false;
	  
	  // Check CMPC condition
	  for (Map.Entry<String, IOption> opt : optPOECMPC.entrySet()){
		  if (opt.getValue().isActive("check")){
			  cmpcCond = true;
			  break;
		  }
	  }
	   
	  
	  for (Map.Entry<String, IOption> opt : optPOE.entrySet()){
		  if (opt.getValue().isActive("check")){
			  // A base option counts only when its per-pin partner is also active: for pinAdd "0"
			  // and key "cbpoe4" the lookup key is "cb0cbpoe4", matching how attachTo stored it,
			  // and absent partners fail containsKey.
			  if (optPOEAdd.containsKey(CB + pinAdd + opt.getKey()) && optPOEAdd.get(CB + pinAdd + opt.getKey()).isActive("check")){
				  poePinCond = true;
				  break;
			  }
		}
	  }
	  
	// True when any of the three checks holds.
	if (cmpcCond || stopDetectCond || poePinCond)
		return true;
	else
		return false;
  }

  @Override
  public void attachTo(Allocatable allocatable) {
	  // Throws NullPointerException on a null allocatable before any lookup.
	  allocatable.getClass();
	  IAllocatableOptionSource options = allocatable
			  .getAdapter(IAllocatableOptionSource.class);
	  for (int i=0; i < poeOptions.length; i++) {
		  IOption option      = options.getOption(poeOptions[i]);
		  // The prefix is removed and re-added ahead of pinAdd, so "cbpoe4" with pinAdd "1" looks
		  // up "cb1poe4".
		  IOption optionAdd = options.getOption(CB + pinAdd + poeOptions[i].replace(CB, ""));
		  
		  // Options the source lacks are skipped and never watched.
		  if (option != null) {
			  option.addSelectionListener(optionSelectionListener);
			  optPOE.put(poeOptions[i], option);
		  }
		  if (optionAdd != null) {
			  optionAdd.addSelectionListener(optionSelectionListener);
			  optPOEAdd.put(CB +pinAdd+ poeOptions[i], optionAdd );
		  }
	  }
	  
	  // Checkbox POE output CMPC
	  for (int j = 0; j< cmpcOptions.length; j++) {
		  // For pinChan "mtu34" this looks up "cbmtu34cmpc0" through "cbmtu34cmpc5".
		  IOption optCmpc = options.getOption(CB + pinChan+ cmpcOptions[j]);
		  if (optCmpc != null) {
			  optCmpc.addSelectionListener(optionSelectionListener);
			  optPOECMPC.put(CB+pinChan+cmpcOptions[j], optCmpc);
		  }
	  }
	  
	  // The source must provide this option; a null result throws NullPointerException on the next
	  // line.
	  optStopDetect = options.getOption("cbstopdect");
	  optStopDetect.addSelectionListener(optionSelectionListener);
	  
  }
  
  @Override
  public void addEffectiveListener(IConditionEffectiveListener listener) {
    // The set is created on first use; adding a listener already present changes nothing.
    if (effectiveListeners == null)
      effectiveListeners = new HashSet<IConditionEffectiveListener>();
    effectiveListeners.add(listener);

  }
 
  /**
   * Sends a new event naming this condition, not the new value, so listeners must call
   * getEffective to learn the result.
   */
  private class OptListener implements IOptionSelectionListener {
    @Override
    public void selectionChanged(final OptionSelectionEvent event) {
      if (effectiveListeners != null) {
        final ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
            TagReqPinCMPCCond.this);

        for (final IConditionEffectiveListener listener : effectiveListeners) {
          listener.effectiveChanged(enanbleEvent);
        }
      }
    }
  }
  
  @Override
  public void removeEffectiveListener(IConditionEffectiveListener listener) {
    if (effectiveListeners == null)
      return;

    effectiveListeners.remove(listener);

  }

  @Override
  public <T> T getAdapter(Class<T> adapter) {
    return null;
  }

  @Override
  public boolean getMasked() {
    return false;
  }

  @Override
  public void setParent(ICondition parent) {
   
    
  }

  @Override
  public void initialize(String parameter) {
    pinChan = parameter;
    // Matching ignores case but pinChan keeps the parameter as given, so "MTU0" sets pinAdd "0"
    // while CMPC names use "MTU0".
    if ("mtu0".equalsIgnoreCase(parameter)){
      pinAdd = "0";
    } else if ("mtu34".equalsIgnoreCase(parameter)){
      pinAdd = "1";
    } else if ("mtu67".equalsIgnoreCase(parameter)){
      pinAdd = "2";
    } else if ("gpt012".equalsIgnoreCase(parameter)){
      pinAdd = "3";
    }else if ("gpt3".equalsIgnoreCase(parameter)){
      pinAdd = "4";
    }else {
        // Any other parameter becomes the pin index unchanged.
        pinAdd = parameter;
    }
  }
}

/*
 * Decides whether a tag tied to one "DDperiod" selection is in effect. attachTo fetches "SDFmode",
 * "DDcharge" and "DDperiod", plus "Extendmode", "Temperature" and "Internal". Any of the last
 * three that is absent is not listened to. getEffective requires SDFmode at "Unused", DDcharge at
 * "Precharge" or "Discharge", DDperiod at the selection named by the parameter, and the optional
 * checks at "Unuse" where they apply. The inner listener only tells registered effective listeners
 * to re-query. initialize sets the selection to compare against and must precede getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2;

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
import java.util.Set;

public class TagDDSperiodCondition implements IComplexCondition {
  
  private OptListener optionSelectionListener = new OptListener();
  private Set<IConditionEffectiveListener> effectiveListeners;

  private IOption optSDFmode;
  
  private IOption optDDcharge;
  
  private IOption optDDperiod;
  
  private IOption optchkExtendmode;
  
  /* Temperature detection option, may be absent */
  private IOption optTempcheck;
  
  /* Internal reference detection option, may be absent */
  private IOption optInternalcheck;
  
  /**
   * Selection name that DDperiod must have active, taken unchanged from the parameter.
   */
  private String ddSPeriod;
  
  @Override
  public boolean getEffective() {

       boolean result = optSDFmode.isActive("Unused") && (optDDcharge.isActive("Precharge") || optDDcharge.isActive("Discharge") );
       result = result && optDDperiod.isActive(ddSPeriod);
       // Optional; when the allocatable has no "Extendmode" option this check is skipped.
       if(optchkExtendmode != null) {
           result = result && optchkExtendmode.isActive("Unuse");
       }
       // This check applies only when both options exist; with just one of them present, neither
       // is tested here. Example: SDFmode "Unused", DDcharge "Discharge", DDperiod at the
       // parameter's selection, no Extendmode, and Temperature and Internal both at "Unuse" gives
       // true; either of the last two at another value gives false.
       if (optTempcheck != null && optInternalcheck != null) {
         result = result && optTempcheck.isActive("Unuse") && optInternalcheck.isActive("Unuse");
       }
      return result;
  }

  
  private class OptListener implements IOptionSelectionListener {
      @Override
      public void selectionChanged(OptionSelectionEvent event) {

          if (effectiveListeners == null) {
              return;
          }

          ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagDDSperiodCondition.this);
          for (IConditionEffectiveListener listener : effectiveListeners) {
              listener.effectiveChanged(enanbleEvent);
          }
      }
  }

  @Override
  public void addEffectiveListener(IConditionEffectiveListener listener) {

      if (effectiveListeners == null) {
          effectiveListeners = new HashSet<IConditionEffectiveListener>();
      }

      effectiveListeners.add(listener);
  }
  
  @Override
  public void attachTo(Allocatable allocatalbe) {

      assert allocatalbe.getClass() != null;
      IAllocatableOptionSource allocatableOptionSource = allocatalbe.getAdapter(IAllocatableOptionSource.class);

      // These three lookups can yield null, which the null checks below and in getEffective rely
      // on.
      optchkExtendmode = allocatableOptionSource.getOption("Extendmode");
      optDDcharge = allocatableOptionSource.getOption("DDcharge");
      optDDperiod = allocatableOptionSource.getOption("DDperiod");
      optSDFmode = allocatableOptionSource.getOption("SDFmode");
      
      optTempcheck = allocatableOptionSource.getOption("Temperature");
      optInternalcheck = allocatableOptionSource.getOption("Internal");


      if(optchkExtendmode != null) {
          optchkExtendmode.addSelectionListener(optionSelectionListener);
      }
      // DDcharge, DDperiod and SDFmode are used without a null check, so the allocatable must
      // provide them.
      optDDcharge.addSelectionListener(optionSelectionListener);
      optDDperiod.addSelectionListener(optionSelectionListener);
      optSDFmode.addSelectionListener(optionSelectionListener);
      if (optTempcheck != null) {
        optTempcheck.addSelectionListener(optionSelectionListener);
      }
      if (optInternalcheck != null) {
        optInternalcheck.addSelectionListener(optionSelectionListener);
      }
  }

  @Override
  public boolean getMasked() {
      return false;
  }

  @Override
  public void removeEffectiveListener(IConditionEffectiveListener listener) {
      if (effectiveListeners == null) {
          return;
      }
      effectiveListeners.remove(listener);

  }

  @Override
  public void setParent(ICondition condition) {

  }

  @Override
  public <T> T getAdapter(Class<T> adapterClass) {
      return null;
  }


  @Override
  public void initialize(String parameter) {
      // The parameter is kept whole as the DDperiod selection name.
      ddSPeriod = parameter;
  }
  
}

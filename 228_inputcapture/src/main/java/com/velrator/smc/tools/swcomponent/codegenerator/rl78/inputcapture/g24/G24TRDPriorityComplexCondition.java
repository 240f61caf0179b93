/*
 * Reports this condition as effective when at least one of the A, B, C, D or overflow interrupts
 * would be in use, judged from the current option selections. attachTo must run first. It looks up
 * the twelve options from the allocatable's option source, records the unit and the project's
 * platform, and subscribes one shared listener to every option it found. After that, any selection
 * change on those options makes the listener send an effective-changed event to the registered
 * listeners, which can call getEffective to recompute the answer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.InputCaptureUtility;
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
import java.util.Iterator;
import java.util.Set;

public class G24TRDPriorityComplexCondition implements IComplexCondition {

  private IOption optTRDGRCFunc;
  private IOption optTRDGRDFunc;
  private IOption optPinA;
  private IOption optPinB;
  private IOption optPinC;
  private IOption optPinD;
  private IOption optGRAInt;
  private IOption optGRBInt;
  private IOption optGRCInt;
  private IOption optGRDInt;
  private IOption optOverInt;
  private IOption optClockSource;
  /**
   * Channel at level 0 of the allocatable; getEffective compares it with "0" to apply the unit 0
   * rules.
   */
  private String unit;
  /**
   * Created on the first addEffectiveListener and null until then, which both the notifier and
   * removeEffectiveListener check; as a set, adding the same listener twice keeps one entry.
   */
  private Set<IConditionEffectiveListener> effectiveListeners;
  /**
   * One listener instance is shared by all watched options, so each option change leads to one
   * notification round.
   */
  private OptListener optionSelectionListener = new OptListener();
  private ISMCProject smcProject;
  private IPlatform platform;

  public void setParent(ICondition parent) {
  }

  /**
   * Combines the selections into five interrupt-use flags and returns true when any is set.
   * Example: on unit "1", with pin A and interrupt A disabled but the overflow interrupt enabled,
   * only useOverInt is true and the result is true.
   */
  public boolean getEffective() {
    boolean useGRAInt;
    // Unit 0 adds two rules for the A interrupt: it is never used on the 20-pin package, and it is
    // not used when the clock source id is "TRDCLKinput", even with pin A and its interrupt
    // enabled.
    if ("0".equals(unit)) {
      // the 20-pin package has no GRA interrupt on unit 0
      if(platform.getPinCount() == 20) {
        useGRAInt = false;
      } else {
        useGRAInt = isChecked(optPinA)
            && isChecked(optGRAInt) && !optClockSource.getSelection().getId().equals("TRDCLKinput");
      }
    } else {
      // Other units ignore the pin count and clock source for the A interrupt.
      useGRAInt = isChecked(optPinA)
          && isChecked(optGRAInt);
    }
    boolean useGRBInt = isChecked(optPinB)
        && isChecked(optGRBInt);

    // The C and D interrupts count only when their register function is the general one (ids
    // "GeneralC" and "GeneralD") and the pin is enabled; any other function turns them off
    // whatever the interrupt option says.
    boolean intGRCEnable = optTRDGRCFunc.getSelection().getId().equals("GeneralC")
        && isChecked(optPinC);
    boolean useGRCInt = intGRCEnable
        && isChecked(optGRCInt);

    boolean intGRDEnable = optTRDGRDFunc.getSelection().getId().equals("GeneralD")
        && isChecked(optPinD);
    boolean useGRDInt = intGRDEnable
        && isChecked(optGRDInt);

    // The overflow interrupt needs no pin, so enabling it alone makes the condition effective.
    boolean useOverInt = isChecked(optOverInt);

    if(!useGRAInt && !useGRBInt && !useGRCInt && !useGRDInt && !useOverInt) {
      return false;
    } else {
      return true;
    }

  }

  /**
   * An option reads as on only when its selected item id is exactly "enable"; every other id reads
   * as off.
   */
  private boolean isChecked(IOption option) {
    boolean isChecked = option.getSelection().getId().equals("enable");
    return isChecked;
  }

  public void addCheckListener(final IConditionCheckListener listener) {
  }

  public void removeCheckListener(IConditionCheckListener listener) {
  }

  public void addEffectiveListener(IConditionEffectiveListener listener) {
    if (effectiveListeners == null) {
      effectiveListeners = new HashSet<IConditionEffectiveListener>();
    }
    effectiveListeners.add(listener);
  }

  private class OptListener implements IOptionSelectionListener {
    /**
     * Fires on every selection change of any watched option without comparing old and new
     * effectiveness, so listeners can get events where getEffective gives the same answer; one
     * event carrying this condition is built and passed to each listener.
     */
    public void selectionChanged(OptionSelectionEvent event) {
      if (effectiveListeners != null) {
        ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
            G24TRDPriorityComplexCondition.this);
        for (Iterator<IConditionEffectiveListener> i = effectiveListeners.iterator(); i
            .hasNext();) {
          IConditionEffectiveListener l = i.next();
          l.effectiveChanged(enanbleEvent);
        }

      }
    }
  }

  /**
   * Removing when no listener was ever added simply returns.
   */
  public void removeEffectiveListener(IConditionEffectiveListener listener) {
    if (effectiveListeners == null) {
      return;
    }
    effectiveListeners.remove(listener);
  }

  /**
   * The condition is never masked and supplies no true or false operation.
   */
  public boolean getMasked() {
    return false;
  }

  public ITrueOperation getTrueOperation() {
    return null;
  }

  public IFalseOperation getFalseOperation() {
    return null;
  }

  /**
   * Until this runs, the option fields, unit and platform are null, so getEffective depends on it
   * having been called.
   */
  public void attachTo(Allocatable allocatable) {
    IAllocatableOptionSource optionSource = allocatable
        .getAdapter(IAllocatableOptionSource.class);
    this.optTRDGRCFunc = optionSource.getOption("RegisterC");
    this.optTRDGRDFunc = optionSource.getOption("RegisterD");
    this.optPinA = optionSource.getOption("PinA");
    this.optPinB = optionSource.getOption("PinB");
    this.optPinC = optionSource.getOption("PinC");
    this.optPinD = optionSource.getOption("PinD");
    this.optGRAInt = optionSource.getOption("EnInterruptA");
    this.optGRBInt = optionSource.getOption("EnInterruptB");
    this.optGRCInt = optionSource.getOption("EnInterruptC");
    this.optGRDInt = optionSource.getOption("EnInterruptD");
    this.optOverInt = optionSource.getOption("EnInterruptOF");
    this.optClockSource = optionSource.getOption("ClockSource");
    this.unit = allocatable.getChannel(ChannelLevel.Level0);
    smcProject = allocatable.getAllocator().getContext().getProject();
    platform = InputCaptureUtility.getPlatform(smcProject);
    // Options the source did not return are skipped, so only the options found trigger change
    // events.
    for (IOption opt : new IOption[] {
        optTRDGRCFunc, optTRDGRDFunc, optPinA, optPinB, optPinC,
        optPinD, optGRAInt, optGRBInt, optGRCInt, optGRDInt, optOverInt,
        optClockSource }) {
      if (opt != null) {
        opt.addSelectionListener(optionSelectionListener);
      }
    }
  }

  public void initialize(String id) {
  }

  /**
   * No adapter is supported; every request yields null.
   */
  public <T> T getAdapter(Class<T> adapter) {
    return null;
  }

  IOption[] intOptSources = new IOption[]{optGRAInt, optGRBInt, optGRCInt,
		optGRDInt, optOverInt};

}

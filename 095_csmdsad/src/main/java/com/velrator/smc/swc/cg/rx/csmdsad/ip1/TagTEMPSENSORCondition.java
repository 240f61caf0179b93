/*
 * Becomes effective when any available channel is set to "Use" and its child's PosInSig option is
 * at "TempSensor". attachTo checks the indices below updateChildNum(). It keeps each existing
 * "Ch<i>" option with the PosInSig option of the "DSADChan<i>" child under the same key. It
 * registers both as triggers and computes the initial state.
 */
package com.velrator.smc.swc.cg.rx.csmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * This is the presentation class for Tag TEMPSENSOR
 */
public class TagTEMPSENSORCondition extends AbstractComplexCondition {
  /**
   * Both maps are keyed "Ch<i>" and filled together, so each channel key in optChans has its
   * PosInSig option under the same key in optPOSIN.
   */
  protected SortedMap<String, IOption> optChans = new TreeMap<String, IOption>();
  protected SortedMap<String, IOption> optPOSIN = new TreeMap<String, IOption>();

  /** {@inheritDoc} */
  public void attachTo(Allocatable allocatable) {
    IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
    for (int i = 0; i < updateChildNum(); i++) {
      if (options.getOption("Ch" + i) != null) {
        optChans.put("Ch" + i, options.getOption("Ch" + i));
        IAllocatableOptionSource optionsChildren = allocatable.getChild("DSADChan" + Integer.toString(i)).getAdapter(IAllocatableOptionSource.class);
        optPOSIN.put("Ch" + i, optionsChildren.getOption("PosInSig"));
      }
    }
    for (Map.Entry<String, IOption> optChan : optChans.entrySet()) {
      registerConditionTrigger(optChan.getValue());
      registerConditionTrigger(optPOSIN.get(optChan.getKey()));
    }
    setEffective(calculateEffective());
  }

  /**
   * Number of DSADChan children to check; subclasses may override it.
   * 
   * @return number of child including DSADChan.
   */
  protected int updateChildNum() {
    // With the default of 6, indices 0 to 5 are checked, meaning keys "Ch0" to "Ch5" and children
    // "DSADChan0" to "DSADChan5".
    return 6;
  }

  /** {@inheritDoc} */
  protected boolean calculateEffective() {
    boolean b = false;
    for (Map.Entry<String, IOption> optChan : optChans.entrySet()) {
      if (optChan.getValue().isActive("Use")) {
        if (optPOSIN.get(optChan.getKey()).isActive("TempSensor")) {
          b = true;
          break;
        }
      }
    }
    return b;
  }
}

/*
 * Configures one interval timer channel as an allocatable: its id and name, UI composite, three
 * code templates, interrupt handler, option defaults and peripheral bindings.
 * initializePeripherals adds bindings for the neighbouring channels that a wide counting mode
 * occupies, derived by changing digits of the Level0 channel. initializePeripheral admits the
 * ITL012 and ITL013 bindings only in 16-bit capture mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24.ui.G24ITLCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.AbstractITLIntervalTimer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G24ITLIntervaltimer extends AbstractITLIntervalTimer {

  @Override
  protected String getBindingId() {
    return G24Constants.ITL_BINDING_ID;
  }

  @Override
  public String getId() {
    // Level0 channel "000" gives the id and name "ITL000".
    return "ITL" + getChannel(ChannelLevel.Level0);
  }

  @Override
  public String getName() {
    return "ITL" + getChannel(ChannelLevel.Level0);
  }

  @Override
  protected ICompositeSource initializeComposite() {
    return new G24ITLCompositeSource(this);
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {
    ICode code = new G24ITLCHeadCode(this);
    // The header, body and user code are added in that order, each with a template entry read from
    // the bundle.
    code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G24/itl.h"));
    codeSource.addCode(code);

    code = new G24ITLConfigCBody(this);
    code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G24/itl.c"));
    codeSource.addCode(code);

    code = new ConfigurationCUserCode(this);
    code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G24/itl_user.c"));
    codeSource.addCode(code);
  }

  @Override
  protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
    String id = binding.getId();
    // Only the INTITL binding gets the r_itl_interrupt handler, but every binding still passes to
    // the superclass.
    if (G24Constants.INTITL_BINDING_ID.equals(id)) {
      binding.setInterruptHanlder(new ITLInterruptHandler("r_itl_interrupt"));
    }
    super.initializeInt(interruptSource, binding);
  }

  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    super.initializeOptionSource(optionSource);
    Option optFilter = optionSource.getOption("FilterMode");
    Option optIntervalValue = optionSource.getOption("IntervalValue");
    // FilterMode is read without a null check, so it must exist whenever IntervalValue does.
    if (optIntervalValue != null) {
      DynamicItem item = (DynamicItem) optIntervalValue.getItem("intervalValueText");
      // In 8-bit count mode both the default and the current interval text become "2".
      if (optFilter.isActive("8bitCountMode")) {
        item.setDefaultInput("2");
        item.setInput("2");
      }
    }
    Option optOperationClock0 = optionSource.getOption("OperationClock0");
    Option optTriggerSource = optionSource.getOption("TriggerSource");
    Option optOperationClock1 = optionSource.getOption(G24Constants.OPTION_ITL_OPERATION_CLOCK_1);
    // The ELCL item is masked in each of the three options that exists. Absent options are
    // skipped.
    if (optOperationClock0 != null) {
      optOperationClock0.getItem(G24Constants.ITEM_ELCL_TRIGGER).setMasked(true);
    }
    if (optOperationClock1 != null) {
      optOperationClock1.getItem(G24Constants.ITEM_ELCL_TRIGGER).setMasked(true);
    }
    if (optTriggerSource != null) {
      optTriggerSource.getItem(G24Constants.ITEM_ELCL_TRIGGER).setMasked(true);
    }
  }

  @Override
  protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {

    // ITL012 and ITL013 are bound only in 16-bit capture mode. Every other binding is always
    // added.
    if (binding.getId().equals("ITL012") || binding.getId().equals("ITL013")) {
      IAllocatableOptionSource souce = getAdapter(IAllocatableOptionSource.class);
      IOption optFilter = souce.getOption("FilterMode");
      if (optFilter.isActive("16bitCaptureMode")) {
        peripheralSource.addBinding(binding);
      }
    }
    else {
      peripheralSource.addBinding(binding);
    }
  }

  @Override
  protected AllocatablePeripheralSource initializePeripherals() {
    // Starts from the inherited peripheral source and appends extra bindings based on FilterMode.
    AllocatablePeripheralSource peripheralSource = super.initializePeripherals();
    IAllocatableOptionSource souce = getAdapter(IAllocatableOptionSource.class);
    IOption optFilter = souce.getOption("FilterMode");
    String level0 = getChannel(ChannelLevel.Level0);
    // The third character of Level0 is the channel digit incremented below, and it must be
    // numeric.
    String curLastNum = level0.substring(2, 3);
    int newLastNum = Integer.parseInt(curLastNum);
    StringBuilder newLevel0 = new StringBuilder(level0);
    // The 16-bit modes take one extra channel, so "000" adds the binding ITL001.
    if (optFilter.isActive("16bitCaptureMode")
        || optFilter.isActive("16bitCountMode")) {
      ++newLastNum;
      newLevel0 = newLevel0.replace(2, 3, Integer.toString(newLastNum));
      peripheralSource.addBinding(createPeripheralBinding(newLevel0));
    }
    else if (optFilter.isActive("32bitCountMode")) {
      for (int i = 1; i < 4; i++) {
        ++newLastNum;
        newLevel0 = newLevel0.replace(2, 3, Integer.toString(newLastNum));
        if ((i / 2) == 1) {
          String curMiddleNum = level0.substring(1, 2);
          int newMiddleNum = Integer.parseInt(curMiddleNum) + 1;
          newLevel0 = newLevel0.replace(1, 2, Integer.toString(newMiddleNum));
        }
        // createPeripheralBinding turns the builder into a string, so later edits to it do not
        // change bindings already added.
        peripheralSource.addBinding(createPeripheralBinding(newLevel0));
      }
    }
    
    return peripheralSource;
  }

  private PeripheralBinding createPeripheralBinding(StringBuilder level0) {
    PeripheralBinding itlSec = new PeripheralBinding();
    itlSec.setId("ITL" + level0);
    itlSec.setPeripheralId("ITL" + level0);
    // Each extra binding is unshared and carries a TrueCondition.
    itlSec.setShare(false);
    TrueCondition itlSecCon = new TrueCondition();
    itlSec.setCondition(itlSecCon);
    return itlSec;
  }
}

/*
 * Validates an integer whose upper limit is the period register value derived from the pwmPeriod
 * item, so the value cannot exceed the programmed PWM period count. registerCalculateTriggers must
 * run first: it caches the peers this class reads and registers pwmPeriod as a trigger. When an
 * issue checker exists for pwmPeriod, it also subscribes a listener so that an issue change on the
 * period reruns calculateInput. The register and actual values simply echo the accepted integer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TKBMFRRangeCalculator extends AbstractItemValueCalculator {

  protected int regMin = 0;

  protected DynamicItem itemInput;
  protected String channel;
  protected IOption optPeriodUnit;
  protected IInputSocket clockValue;
  protected IOption optClock;

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
    channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
    // The period option's current selection is cast to DynamicItem, so that selection must be one;
    // its text is parsed again on every range calculation.
    itemInput = ((DynamicItem) optionSource.getOption("pwmPeriod").getSelection());
    optClock = optionSource.getOption("clockSource");
    optPeriodUnit = optionSource.getOption("pwmPeriodUnit");
    clockValue = optionSource.getInputSocket("timerClockValue");
    IItemIssueChecker issueChecker = itemInput.getAdapter(IItemIssueChecker.class);
    if (issueChecker != null) {
      issueChecker.addIssueListener(itemIssueListener);
    }
    registerCalculateTrigger(itemInput);
  }

  @Override
  protected void calculateInput() {
    IItem item = getItem();
    final IItemIssueChecker dynamicItemChecker = itemInput.getAdapter(IItemIssueChecker.class);
    IIssue issue = dynamicItemChecker.getIssue();
    // While the period itself has an error no limit can be derived, so a dependency issue naming
    // the PWM period is raised and no range is set.
    if (issue != null && issue.getType() == SeverityType.Error) {
      DependInputRangeIssue tkbcrRangeIssue = new DependInputRangeIssue();
      tkbcrRangeIssue.setParam(Messages.errTKBCRRangeIssue.replace("xxx", "PWM period"));
      setIssue(tkbcrRangeIssue);
      return;
    }
    try {
      // The input is trimmed and bounded from 0 up to the period register value; any exception
      // while parsing or setting the range becomes an integer format issue.
      calculateIntInput(item.getInput().trim(), getPeriodRegisterValue(), regMin);
    } catch (Exception e) {
      setIssue(new IntegerFormatIssue());
    }
  }

  @Override
  protected void calculateRegisterValue() {
    double doubleInput = getInput();
    int registerValue;
    registerValue = (int) doubleInput;
    setRegisterValue(registerValue);
  }

  @Override
  protected void calculateActualInput() {
    double actualInput = getInput();
    setActualInput(Integer.toString((int) actualInput));
  }

  private int getPeriodRegisterValue() {
    double doubleInput = 0;
    try {
      // If the period text cannot be parsed, an issue is set but the calculation continues with 0,
      // which ends as register 0 in both count and time modes.
      doubleInput = parseDoubleInput(itemInput.getInput().trim());
    } catch (Exception e) {
      setIssue(new IntegerFormatIssue());
    }
    double clock = getClock();
    double unit = getUnit();
    int registerValue;
    // Same conversion as PeriodValueCalculator.calculateRegisterValue: count N gives N-1, and a
    // time is scaled by clock/unit, rounded and reduced by one. Example: 100 us at clock 8000
    // gives 799, so this input accepts 0 to 799.
    if (optPeriodUnit.isActive("count")) {
      registerValue = (int) (doubleInput - 1);
    } else {
      registerValue = (int) ((doubleInput * clock / unit) - 1 + 0.5);
    }
    registerValue = (registerValue < getMinRegister()) ? getMinRegister() : registerValue;
    registerValue = (registerValue > getMaxRegister()) ? getMaxRegister() : registerValue;
    return registerValue;
  }

  /**
   * Same clock scaling as PeriodValueCalculator: the Double socket value is divided by 1000 and
   * then by the selected divider.
   */
  protected double getClock() {
    String clockSelection;
    double clock = (Double) clockValue.getValue() / 1000;
    clockSelection = optClock.getSelection().getId();
    switch (clockSelection) {
      case "clk":
        break;
      case "clk2":
        clock = clock / 2;
        break;
      case "clk4":
        clock = clock / 4;
        break;
      case "clk8":
        clock = clock / 8;
        break;
      case "clk16":
        clock = clock / 16;
        break;
      case "clk32":
        clock = clock / 32;
        break;
    }
    return clock;
  }

  /**
   * Same unit factors as the period calculator: 1 for ms, 1000 for us, 1000000 for ns, otherwise
   * 1.
   */
  protected double getUnit() {
    double unit = 1;
    if (optPeriodUnit.isActive("ms")) {
      unit = 1;
    } else if (optPeriodUnit.isActive("us")) {
      unit = 1000;
    } else if (optPeriodUnit.isActive("ns")) {
      unit = 1000000;
    }
    return unit;
  }

  protected int getMaxRegister() {
    return 65535;
  }

  protected int getMinRegister() {
    return 0;
  }

  /**
   * Recalculates the range directly when the pwmPeriod item's issue state changes, so raising or
   * clearing an error there updates this item's limit or its dependency issue.
   */
  protected IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() {
    @Override
    public void issueUpdated(ItemIssueEvent event) {
      calculateInput();
    }
  };
}

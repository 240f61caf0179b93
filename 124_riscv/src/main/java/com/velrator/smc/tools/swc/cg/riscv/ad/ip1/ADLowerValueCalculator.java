/*
 * Checks the lower bound item of the AD comparison against the upper bound item. The lower value
 * may run from 0 up to one below the current upper value. registerCalculateTriggers looks up the
 * upper bound item and makes it a trigger, so the lower value is checked again whenever the upper
 * one changes. calculateInput then either reports that the upper value is in error or range-checks
 * the lower input. The accepted input becomes the register value.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swc.cg.riscv.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class ADLowerValueCalculator extends AbstractItemValueCalculator {
  protected DynamicItem itmADULInput;
  protected int rangeMinDefault = 0;

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
    // Must run before calculateInput, which reads this field. The cast assumes the upper bound
    // option's selection is a DynamicItem.
    this.itmADULInput = (DynamicItem) optionSource.getOption(IP1Constants.OPTION_ADUL_VALUE).getSelection();
    this.registerCalculateTrigger(this.itmADULInput);
  }

  @Override
  protected void calculateInput() {
    IIssue adulIssue = (this.itmADULInput.getAdapter(IItemIssueChecker.class))
        .getIssue();
    // An Error-severity issue on the upper value leaves no usable maximum, so the lower value gets
    // a dependent-range issue instead of a range check.
    if (adulIssue != null && adulIssue.getType() == SeverityType.Error) {
      DependInputRangeIssue issue = new DependInputRangeIssue();
      issue.setParam(Messages.errMsgADULInvalid);
      this.setIssue(issue);
    } else {
      try {
        // The maximum is the upper value minus one and the minimum is 0. For example, an upper
        // value of 200 gives 0..199, and an upper value of 1 gives 0..0. A non-numeric upper input
        // throws from parseIntInput and is reported as an IntegerFormatIssue.
        this.calculateIntInput(this.getItem().getInput(), this.parseIntInput(this.itmADULInput.getInput()) - 1,
            this.rangeMinDefault);
      } catch (Exception e) {
        this.setIssue(new IntegerFormatIssue());
      }
    }
  }

  @Override
  protected void calculateRegisterValue() {
    this.setRegisterValue((long) this.getInput());
  }

  @Override
  protected void calculateActualInput() {
  }
}

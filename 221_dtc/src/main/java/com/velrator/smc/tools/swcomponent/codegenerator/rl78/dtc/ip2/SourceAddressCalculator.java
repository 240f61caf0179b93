package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Source address calculator.
 * 
 * 
 */
public class SourceAddressCalculator extends AbstractItemValueCalculator {

  /** The min. */
  protected long min;

  /** The max. */
  protected long max;

  /** The min. */
  protected long min1;

  /** The max. */
  protected long max1;

  /** The string info. */
  protected String lblerr;

  /** The addr value. */
  protected IOption addrValue;

  /** The option address mode. */
  protected IOption optAddressMode;

  /** The text item. */
  protected String textitem;

  /** The tag id. */
  protected String tagId;
  
  /** The options. */
  protected IAllocatableOptionSource options;
  
  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
   * #registerCalculateTriggers()
   */
  protected void registerCalculateTriggers() {
    // The options and the error label are set after the base triggers are registered.
    super.registerCalculateTriggers();
    options = initAddressValueOption();
    lblerr = Messages.lblSrcer;

  }

  /**
   * Inits the address value option.
   * 
   * @return the iallocatable option source
   */
  protected IAllocatableOptionSource initAddressValueOption() {
    IAllocatableOptionSource option = getItem().getOption().getPeers();

    // trigger the calculation if sourceAddress is changed
    addrValue = option.getOption("sourceAddress");
    // Editing sourceAddress recalculates this item.
    registerCalculateTrigger(addrValue);
    return option;
  }

  /**
   * Update address range.
   */
  protected void updateInputRange() {

    // The bounds are inclusive, from 0 to 65535 (0x0000 to 0xFFFF), matching the range text set
    // below.
    min = 0;

    max = 65535;

  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
   */
  protected void calculateInput() {
    // digital value
    calculateIntegerInput();
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
   */
  protected void calculateIntegerInput() {
    long input;
    String output;
    IItem item = getItem();
    RangeInformation issue;

    try {
      // Unparsable input sets a format issue and returns before the stored input is changed.
      input = parseLongInput(item.getInput());
    } catch (Exception e) {
      setIssue(new IntegerFormatIssue());
      return;
    }

    // The range is refreshed on every calculation, so an override of updateInputRange takes effect
    // each time.
    updateInputRange();
    output = "0x0000 ~ 0xFFFF";

    // 65535 is accepted and 65536 is rejected with an address range issue. An accepted value also
    // gets range information attached.
    if ((min <= input) && (input <= max)) {
      setInput(input);

      issue = new RangeInformation();

      // The maximum is passed first and the minimum second.
      issue.setRange("0xFFFF", "0x0000");
      setIssue(issue);
    } else {
      AddressRangeIssue issue2 = new AddressRangeIssue();
      issue2.setRanges(lblerr, output);
      setIssue(issue2);
    }

  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
   * #calculateRegisterValue()
   */
  protected void calculateRegisterValue() {
    // set detail value to registers
    setRegisterValue((long) getInput());
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
   * #calculateActualInput()
   */
  protected void calculateActualInput() {
    // The actual input is shown in decimal, e.g. register value 0x1F gives "31".
    setActualInput(Long.toString(getRegisterValue()));
  }

}

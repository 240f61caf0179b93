package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Converts between an entered wait time and a wait count from 0 to 16383, using the clock value
 * from the CLKC_LSB socket.
 */
public class U2BWaitTimeValueCalculator extends AbstractItemValueCalculator {

  private IInputSocket inputSocket;

  // Minimum wait count
  private static final int WAIT_COUNT_MIN = 0;

  // Maximum wait count
  private static final int WAIT_COUNT_MAX = 16383;
  
  // Time units
  private static final long UNIT = 1000000L;
  
  /**
   * Register input and output trigger
   */
  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();

    IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

    // The socket is kept because all three calculation steps read the clock from it. Registering
    // it makes a clock change recalculate the value.
    inputSocket = optionSource.getInputSocket("CLKC_LSB");
    registerCalculateTrigger(inputSocket);
  }

  /**
   * Calculate Wait Time Input
   */
  protected void calculateInput() {
    // Parse Input Content
    double inputContent;
    try {
      inputContent = parseDoubleInput(getItem().getInput());
    } catch (Exception exception) {
      setIssue(new DoubleFormatIssue());
      return;
    }

    // Get clock frequency
    double STCLK = (double) inputSocket.getValue();

    // Bounds come from the count range: time = count * UNIT / STCLK.
    double actualInputMin = WAIT_COUNT_MIN * UNIT / STCLK;

    // UNIT is a long, so 16383 * 1000000 = 16383000000 is computed in long and does not overflow
    // int. With STCLK 40000000 the maximum is 409.575.
    double actualInputMax = WAIT_COUNT_MAX * UNIT / STCLK;
    // Out of range issue
    if (inputContent < actualInputMin || inputContent > actualInputMax) {
      OutRangeIssue outRangeIssue = new OutRangeIssue();
      // Arguments go in the order max, then min, as they do for the range information below.
      outRangeIssue.setRange(ADCAUtility.maxToString(actualInputMax, UNIT), ADCAUtility.minToString(actualInputMin, UNIT));
      setIssue(outRangeIssue);
      // An out-of-range input is not stored, and the range information is not set.
      return;
    }
    
    // Set calculated input value
    setInput(inputContent);

    // Set input range information
    RangeInformation inputRange = new RangeInformation();
    inputRange.setRange(ADCAUtility.maxToString(actualInputMax, UNIT), ADCAUtility.minToString(actualInputMin, UNIT));
    setIssue(inputRange);
  }

  /**
   * Calculate Wait Time Register Value
   */
  protected void calculateRegisterValue() {
    // Get input value
    double inputValue = getInput();

    // Get clock frequency
    double STCLK = (double) inputSocket.getValue();

    // Calculate register value
    long actualRegisterValue = (long) Math.ceil(STCLK * inputValue
        / UNIT);
    // Math.ceil rounds up, so the count never gives less time than the input. With STCLK 40000000,
    // an input of 1.01 gives 40.4, stored as 41.
    setRegisterValue(actualRegisterValue);
  }

  /**
   * Calculate Wait Time Actual Input
   */
  protected void calculateActualInput() {
    // Get register value
    long registerValue = getRegisterValue();

    // Get clock frequency
    double STCLK = (double) inputSocket.getValue();

    // Calculate actual input value
    double actualInputValue = registerValue * UNIT / STCLK;
    
    // The result can exceed the input by up to one clock period. Count 41 at STCLK 40000000 gives
    // 1.025 for an input of 1.01.
    setActualInput(ADCAUtility.actualInputToString(actualInputValue, UNIT));
  }
}

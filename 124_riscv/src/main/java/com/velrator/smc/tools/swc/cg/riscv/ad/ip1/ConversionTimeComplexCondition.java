/*
 * Checks whether a clock divider setting yields a permitted AD clock and a long enough conversion
 * time. parseParameter stores a "divider,sum" string, and registerConditionTriggers subscribes to
 * the PCLKB clock, VDD range, conversion mode, positive reference and channel inputs.
 * calculateEffective converts the clock to MHz and derives fAD = clock / divider. It applies the
 * fAD limits set by mode, range, reference and channel, then compares divider * sum / clock
 * against a minimum chosen by mode and range.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class ConversionTimeComplexCondition extends AbstractComplexCondition {

  private String paramerter;
  private IInputSocket clockSocket;
  private IInputSocket vddRangeSocket;
  private double clockValue;
  private IOption optConvTimeMode;
  private IOption optVREFPos;
  private IOption optADChannel;
  private String convTimeRange;
  private double minConversionTime;

  @Override
  protected void parseParameter(String parameter) {
    // Expected as two comma-separated integers, the divider then the sum. The string is parsed
    // only in calculateEffective, where a malformed value throws.
    this.paramerter = parameter;
  }

  protected void registerConditionTriggers() {
    IAllocatableOptionSource optionSource =
        this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    this.clockSocket = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_PCLK);
    // This early read is overwritten at the start of every calculateEffective.
    clockValue = (double) this.clockSocket.getValue();
    this.registerConditionTrigger(this.clockSocket);
    this.vddRangeSocket = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_VDDRANGE);
    this.registerConditionTrigger(this.vddRangeSocket);
    this.optConvTimeMode = optionSource.getOption(IP1Constants.OPTION_CONVERSION_MODE);
    this.registerConditionTrigger(this.optConvTimeMode);
    this.optVREFPos = optionSource.getOption(IP1Constants.OPTION_VREF_POSITIVE);
    this.registerConditionTrigger(this.optVREFPos);
    this.optADChannel = optionSource.getOption(IP1Constants.OPTION_AD_CHANNEL_SELECT);
    this.registerConditionTrigger(this.optADChannel);
  }

  protected boolean calculateEffective() {
    // Reset on every pass. A case with no listed minimum, such as low voltage with an unlisted
    // range or a mode that is neither normal nor low voltage, compares against 0.
    minConversionTime = 0;
    clockValue = (double) this.clockSocket.getValue();
    // With the clock in MHz, fAD is in MHz and the conversion time below is in microseconds.
    clockValue = clockValue / 1000000;// MHz
    convTimeRange = (String) this.vddRangeSocket.getValue();
    int divider = Integer.parseInt(paramerter.split(",")[0]);
    int fADSum = Integer.parseInt(paramerter.split(",")[1]);
    double fAD = (clockValue) / divider;
    if (optConvTimeMode.getSelection().getId().equals(IP1Constants.ITEM_NORMAL1)
        || optConvTimeMode.getSelection().getId().equals(IP1Constants.ITEM_NORMAL2)) {
      if ("2.7~5.5".equals(convTimeRange) || "4.0~5.5".equals(convTimeRange)) {
        // Example: a clock of 32000000 with parameter "1,52" gives fAD 32. That is inside 1..48
        // here and inside 1..32 in the else branch.
        if (fAD > 48 || fAD < 1) {
          return false;
        }
        minConversionTime = 1.33;
      } else {
        if (fAD > 32 || fAD < 1) {
          return false;
        }
        minConversionTime = 2.0;
      }
    } else if (optConvTimeMode.getSelection().getId().equals(IP1Constants.ITEM_LOW_VOLTAGE1)
        || optConvTimeMode.getSelection().getId().equals(IP1Constants.ITEM_LOW_VOLTAGE2)) {
      if ("2.7~5.5".equals(convTimeRange) || "4.0~5.5".equals(convTimeRange)) {
        if (fAD > 24 || fAD < 1) {
          return false;
        }
        minConversionTime = 3.33;
      } else if ("2.4~5.5".equals(convTimeRange)) {
        if (fAD > 16 || fAD < 1) {
          return false;
        }
        minConversionTime = 5.0;
      } else if ("1.8~5.5".equals(convTimeRange)) {
        if (fAD > 8 || fAD < 1) {
          return false;
        }
        minConversionTime = 10.0;

      } else if ("1.6~5.5".equals(convTimeRange)) {
        if (fAD > 4 || fAD < 1) {
          return false;
        }
        minConversionTime = 20.0;
      }
    }
    if (optVREFPos.getSelection().getId().equals(IP1Constants.ITEM_INTERNAL_REFERECE_VOLTAGE)) {
      // Applies on top of the mode checks: with the internal reference voltage as the positive
      // reference, fAD must lie between 1 and 2 MHz.
      if (fAD > 2 || fAD < 1) {
        return false;
      }
    }
    if (optADChannel.getSelection().getId().equals(IP1Constants.ITEM_CHANNEL_INTERNALREFERECEVOLTAGE)
        || optADChannel.getSelection().getId().equals(IP1Constants.ITEM_CHANNEL_TEMPERATURESENSOR)) {
      // Only low voltage 2 adds this cap for the internal channels; fAD above 16 fails.
      if (optConvTimeMode.getSelection().getId().equals(IP1Constants.ITEM_LOW_VOLTAGE2)) {
        if (fAD > 16) {
          return false;
        }
      }
    }
    // The product is computed in integer arithmetic, then divided by the MHz clock. Continuing the
    // example, 1 * 52 / 32 = 1.625. In normal mode that is at least 1.33 for "2.7~5.5" and
    // "4.0~5.5", so the result is true; for other ranges it is below 2.0, so the result is false.
    double conversionTime = (divider * fADSum) / clockValue;
    if (conversionTime >= minConversionTime) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public ITrueOperation getTrueOperation() {
    if (this.getEffective()) {
      return null;
    } else {
      return new ConversionTimeComplexCondition.TrueOperation();
    }
  }

  /**
   * Names the clock socket's key as the option to point at, gives no selection name, and does
   * nothing when run.
   */
  private class TrueOperation implements ITrueOperation {
    public String getOptionName() {
      return ConversionTimeComplexCondition.this.clockSocket.getKey();
    }

    public String getSelectionName() {
      return null;
    }

    public void run() {
    }
  }
}

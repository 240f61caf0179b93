/*
 * Evaluates a condition from three inputs, each registered as a trigger: the VDD range socket, the
 * channel selection option and the PCLKB clock socket. calculateEffective accepts only three VDD
 * range strings. For the internal reference voltage and temperature sensor channels, it also
 * rejects clocks above 32000000. When the condition does not hold, getTrueOperation returns an
 * operation that points at the VDD range socket.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class ConvTimeModeItemComplexCondition extends AbstractComplexCondition {
  private IInputSocket vddRangeSocket;
  private IOption optADChannel;
  private IInputSocket clockSocket;

  protected void registerConditionTriggers() {
    IAllocatableOptionSource optionSource =
        this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    this.vddRangeSocket = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_VDDRANGE);
    this.registerConditionTrigger(this.vddRangeSocket);
    this.optADChannel = optionSource.getOption(IP1Constants.OPTION_AD_CHANNEL_SELECT);
    this.registerConditionTrigger(this.optADChannel);
    this.clockSocket = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_PCLK);
    this.registerConditionTrigger(this.clockSocket);
  }

  protected boolean calculateEffective() {
    IAllocatableOptionSource optionSource =
        this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    IInputSocket clockSocket = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_PCLK);

    String characConvTimeRange = (String) this.vddRangeSocket.getValue();

    // Only effective for the listed VDD ranges; internal channels additionally limit the clock
    if ((characConvTimeRange.equals("2.4~5.5") || characConvTimeRange.equals("2.7~5.5")
        || characConvTimeRange.equals("4.0~5.5"))) {
      if (optADChannel.getSelection().getId().equals(IP1Constants.ITEM_CHANNEL_INTERNALREFERECEVOLTAGE)
          || optADChannel.getSelection().getId().equals(IP1Constants.ITEM_CHANNEL_TEMPERATURESENSOR)) {
        // For example, range "2.7~5.5" with the temperature sensor channel and a clock of 48000000
        // gives false; the same settings at 32000000 give true.
        if ((double) clockSocket.getValue() > 32000000) {
          return false;
        }
      }
      return true;
    }
    // Any other range, such as "1.8~5.5", is never effective, whatever the channel or clock.
    return false;
  }

  @Override
  public ITrueOperation getTrueOperation() {
    if (this.getEffective()) {
      return null;
    } else {
      return new ConvTimeModeItemComplexCondition.TrueOperation();
    }
  }

  /**
   * Names the VDD range socket's key as the option, gives no selection name, and does nothing when
   * run.
   */
  private class TrueOperation implements ITrueOperation {
    public String getOptionName() {
      return ConvTimeModeItemComplexCondition.this.vddRangeSocket.getKey();
    }

    public String getSelectionName() {
      return null;
    }

    public void run() {
    }
  }
}

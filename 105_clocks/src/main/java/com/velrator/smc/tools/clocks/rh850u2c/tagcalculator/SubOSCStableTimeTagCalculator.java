/*
 * Derives the SubOSC stabilization-time register value from the requested stable time and the
 * CLKLSIOSC frequency, and writes it as an eight-digit hex tag. initialize fetches both items
 * once. calculateTag falls back to 72090 when the frequency is zero, when the stable time is below
 * 2000, or when the computed count exceeds 524287.
 */
package com.velrator.smc.tools.clocks.rh850u2c.tagcalculator;

import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.AbstractTagCalculator;
import com.velrator.smc.tools.clocks.output.TimeScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Locale;
import java.util.Map;

public class SubOSCStableTimeTagCalculator extends AbstractTagCalculator {

  private DynamicItem itmCLKLSIOSCOutput;

  private DynamicItem itmStableTime;
  
  public SubOSCStableTimeTagCalculator(OptionService optionService, Map<String, String> tags) {
    super(optionService, tags);
  }
  
  @Override
  protected void initialize() {
    OptionItem optCLKLSIOSCOutput = optionService.getOptionItem("CLKLSIOSC");
    // The CLKLSIOSC item is the option's default selection, fetched once at initialization, so
    // later changes to the selection are not picked up.
    itmCLKLSIOSCOutput = (DynamicItem)optCLKLSIOSCOutput.getItem(optCLKLSIOSCOutput.defaultSelection());
    OptionItem optStableTime = optionService.getOptionItem("SubOSCStableTime");
    itmStableTime = (DynamicItem)optStableTime.getItem("SubOSCStableTimeValue");
  }
  
  @Override
  public void calculateTag() {
    // The input is parsed with 0.0 given as the default argument and then multiplied by the
    // CLK_LSIOSC scale value.
    double clklsioscFrequency = ClockUtility.convertToDouble(itmCLKLSIOSCOutput.getInputVaule(),0.0) * U2CClockOutputInfo.CLK_LSIOSC.getScale().getScaleValue();
    long registerValue = 72090;
    if(clklsioscFrequency != 0) {
      double stableTime = ClockUtility.convertToDouble(itmStableTime.getInputVaule(),0.0);
      if(stableTime < 2000) {
        registerValue = 72090;
      }else{
        // The count is the stable time divided by the millisecond scale value, multiplied by the
        // frequency, and rounded to the nearest whole number.
        registerValue = Math.round(stableTime/TimeScale.MS.getScaleValue()*clklsioscFrequency);
        if (registerValue > 524287) {
          registerValue = 72090;
        }
      }
    }else{
      registerValue = 72090;
    }
    // Uppercase hex is padded to eight digits, so the fallback value 72090 is written as
    // "0001199A".
    tags.put("SubOSC_STABILIZATION_TIME", String.format(Locale.ENGLISH, "%08X", registerValue));
  }
}

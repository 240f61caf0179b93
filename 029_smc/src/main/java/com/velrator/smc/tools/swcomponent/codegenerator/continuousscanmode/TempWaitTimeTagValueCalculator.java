/*
 * Computes a wait count from the clock frequency in input socket CountClockI as ceil((30 × MHz +
 * 1) / 5) and returns it as four uppercase hex digits. At 32 MHz that is ceil(961 / 5) = 193,
 * returned as "00C1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TempWaitTimeTagValueCalculator extends AbstractTagValueCalculator {

  public String getValue() {
    IAllocatableOptionSource opts =
      getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IInputSocket iClk = opts.getInputSocket("CountClockI");

    // The socket value must be a Double; any other type fails this cast.
    double iclkHZ = (Double) iClk.getValue();
    double iclkMHZ = iclkHZ / 1E06;

    int time =
      Double.valueOf(Math
        .ceil((30.0 * iclkMHZ + 1.0) / 5.0)).intValue();

    return String.format(Locale.ENGLISH, "%04X", Integer.valueOf(time));
  }
}

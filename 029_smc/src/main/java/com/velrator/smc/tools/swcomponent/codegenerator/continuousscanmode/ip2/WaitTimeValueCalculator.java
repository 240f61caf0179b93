/*
 * Produces a register value as four uppercase hexadecimal digits for one of two wait times, chosen
 * by the constructor argument. The value is computed from the frequency on the allocatable's
 * "CountClockI" input socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class WaitTimeValueCalculator extends AbstractTagValueCalculator {

  private String waittime;

  public WaitTimeValueCalculator(String waittime) {
    this.waittime = waittime;
  }
  
  @Override
  public String getValue() {

    IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    IInputSocket inputSocketClockI = source.getInputSocket("CountClockI");
    // I clock in MHz; 32 MHz when the socket has no usable value
    double iClockHz = 32.0;
    // The socket value is cast to Double and divided by 1000000, so it is read in Hz; a value of
    // exactly zero is ignored.
    if (inputSocketClockI.getValue() != null) {
      Double frequency = (Double) inputSocketClockI.getValue();
      if (Double.compare(frequency.doubleValue(), 0.0) != 0) {
        iClockHz = frequency / 1000000.0;
      }
    }
    
    // At 32 MHz: (200*32/1000+1)/5 = 1.48, rounded up to 2, giving "0002"; (4800*32/1000+1)/5 =
    // 30.92, rounded up to 31, giving "001F".
    int ad200nsCount = Double.valueOf(Math.ceil((200.0 * iClockHz / 1000.0 + 1.0) / 5.0)).intValue();
    int ad4800nsCount = Double.valueOf(Math.ceil((4800.0 * iClockHz / 1000.0 + 1.0) / 5.0)).intValue();

    String regValue200ns = String.format(Locale.ENGLISH, "%04X", ad200nsCount);
    String regValue4800ns = String.format(Locale.ENGLISH, "%04X", ad4800nsCount);
    
    if ("200ns".equals(waittime)) {
      return regValue200ns;
    }else if("4800ns".equals(waittime)) {
      return regValue4800ns;
    }

    // Any waittime other than "200ns" or "4800ns" yields "0".
    return "0";
  }

}

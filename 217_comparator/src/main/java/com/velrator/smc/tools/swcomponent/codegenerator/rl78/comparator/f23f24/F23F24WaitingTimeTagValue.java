/*
 * Computes a wait count tag value from the fCLK input clock for the wait3us and wait300ns tags.
 * The result is rounded up and is never below one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F23F24WaitingTimeTagValue extends AbstractTagValueCalculator
{

  public String getValue ()
  {
    double value;
    double waittime = 0;

    IAllocatableOptionSource source = getTag ().getPeers ().getAllocatalbe ().getAdapter (
        IAllocatableOptionSource.class);
    IInputSocket inputClock = source.getInputSocket ("fCLK");
    IInputSocket inputClock_Max = source.getInputSocket ("fCLK_MAX");
    double InputClockValue = ((Double) inputClock.getValue ()).doubleValue ();
    // When fCLK is zero, the count is computed from fCLK_MAX instead.
    if (InputClockValue == 0)
    {
      InputClockValue = ((Double) inputClock_Max.getValue ()).doubleValue ();
    }

    if (getTag ().getId ().equals ("wait3us"))
    {
      waittime = 3.0;
    }

    if (getTag ().getId ().equals ("wait300ns"))
    {
      waittime = 0.3;
    }
    // The clock is divided by one million and multiplied by waittime; 8 is subtracted, the result
    // is divided by 12 and rounded up. For example, fCLK 32000000 with wait3us gives ceil((96 - 8)
    // / 12) = ceil(7.33) = 8.
    value = Math.ceil (((InputClockValue / 1000000) * waittime - 8) / 12);
    // A low clock, or any other tag id (waittime stays 0), gives zero or less, and that is raised
    // to 1.
    if (0 >= value)
    {
      value = 1;
    }

    return String.valueOf ((int) value);
  }

}

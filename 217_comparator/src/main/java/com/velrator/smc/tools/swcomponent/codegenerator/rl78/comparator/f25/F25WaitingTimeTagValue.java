/*
 * Computes a wait count tag value from the fCLK input clock for the wait1us and wait300ns tags.
 * The result is rounded up and is never below one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F25WaitingTimeTagValue extends AbstractTagValueCalculator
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

    // Putting the constant first in equals means a null tag id matches neither tag and leaves
    // waittime at 0.
    if ("wait1us".equals (getTag ().getId ()))
    {
      waittime = 1.0;
    }

    if ("wait300ns".equals (getTag ().getId ()))
    {
      waittime = 0.3;
    }
    // For fCLK 40000000 with wait1us: 40 × 1 = 40, minus 8 is 32, divided by 12 is 2.67, which
    // rounds up to 3.
    value = Math.ceil (((InputClockValue / 1000000) * waittime - 8) / 12);
    // Results of zero or less, which come from low clocks or an unmatched tag, become 1.
    if (0 >= value)
    {
      value = 1;
    }

    return String.valueOf ((int) value);
  }

}

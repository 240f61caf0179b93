/*
 * Deserializes saved ADCA allocatable settings and also converts older threshold settings into the
 * current form. After the base class's test deserialization, the method looks at each index 0 to
 * 5. Where th<i>Enable, th<i>A and th<i>B are all present, it builds a single th<i> option
 * memento. That memento is then tested against the allocatable's option source through
 * testOptionDeserialize, and the result is recorded in the same tracker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class S1S4ADCAllocatableDeserializer extends AbstractAllocatableDeserializer {

  private Allocatable allocatable;
  public S1S4ADCAllocatableDeserializer(Allocatable allocatable) {
    super(allocatable);
    this.allocatable = allocatable;
  }

  @Override
  public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
    IAllocatableSerializeTracker allocatableTracker =
        super.testDeserialize(allocatableMemento);

    // convert the old TH settings (thNEnable, thNA, thNB) into a single thN option
    for (int i = 0; i < 6; i++) {
      String idx = Integer.toString(i);
      Memento memThEnable =
          allocatableMemento.getChild("option", "th[#m]Enable".replace("[#m]", idx));
      Memento memThA = allocatableMemento.getChild("option", "th[#m]A".replace("[#m]", idx));
      Memento memThB = allocatableMemento.getChild("option", "th[#m]B".replace("[#m]", idx));

      // Indices that lack any of the three old options are left to the base deserialization alone.
      if(memThEnable==null || memThA==null || memThB==null) {
        continue;
      }
      Memento memThSetting = createMementoTHSetting(memThEnable, memThA, memThB,idx);

      IAllocatableOptionSource optionSource =
          allocatable.getAdapter(IAllocatableOptionSource.class);

      testOptionDeserialize(memThSetting, optionSource, allocatableTracker);
    }

    return allocatableTracker;
  }

  /**
   * Enable "unchecked" gives Disable; otherwise A checked gives gprA, else B checked gives gprB,
   * else Disable. Example: Enable checked, A unchecked and B checked yields gprB, and A wins when
   * both A and B are checked.
   */
  private Memento createMementoTHSetting(Memento memThEnable, Memento memThA, Memento memThB,String thIdx) {
    Memento memTh = new Memento("option", "th[#m]".replace("[#m]", thIdx));
    String thEnableSelection = memThEnable.getString("selection");
    String thASelection = memThA.getString("selection");
    String thBSelection = memThB.getString("selection");

    String thSelection = "Disable";

    if (thEnableSelection.equals("unchecked")) {
      thSelection = "Disable";
    } else {
      if (thASelection.equals("checked")) {
        thSelection = "gprA";
      } else if (thBSelection.equals("checked")) {
        thSelection = "gprB";
      }
    }

    memTh.putString("selection", thSelection);
    return memTh;
  }

}

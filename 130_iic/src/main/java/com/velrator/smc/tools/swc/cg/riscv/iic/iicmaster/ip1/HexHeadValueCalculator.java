/*
 * Tag value calculator that gives the two-digit hex text for the selected "Interrupt" level. It
 * reads the allocatable's option source through its tag peers. Each level step lowers the upper
 * hex digit by one, and the lower digit is always F.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HexHeadValueCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

    IAllocatableOptionSource option = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

    // Maps the interrupt level to its header value
    switch (option.getOption("Interrupt").getSelection().getId()) {
      case "Level0":
        // Example: Level0 gives "FF" and Level3 gives "CF", so the result is 0xFF minus 0x10 times
        // the level.
        return "FF";

      case "Level1":
        return "EF";

      case "Level2":
        return "DF";

      case "Level3":
        return "CF";

      case "Level4":
        return "BF";

      case "Level5":
        return "AF";

      case "Level6":
        return "9F";

      case "Level7":
        return "8F";

      case "Level8":
        return "7F";

      case "Level9":
        return "6F";

      case "Level10":
        return "5F";

      case "Level11":
        return "4F";

      case "Level12":
        return "3F";

      case "Level13":
        return "2F";

      case "Level14":
        return "1F";

      case "Level15":
        return "0F";

    }
    // An id not listed above falls back to "0F", the same value as Level15.
    return "0F";
  }
}

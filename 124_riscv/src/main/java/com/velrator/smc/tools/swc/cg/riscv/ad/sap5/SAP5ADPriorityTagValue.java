/*
 * Produces the ADC interrupt priority for a tag. It takes the level number from the intadPriority
 * selection id, and tags whose id contains "Hex" get the matching hex string from a table.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5ADPriorityTagValue  extends AbstractTagValueCalculator{

  @Override
  public String getValue() {

    // Index 0 to 15 maps the level number to its hex text. A number outside that range throws
    // ArrayIndexOutOfBoundsException.
    String[] hexIntPriority = { "FF", "EF", "DF", "CF", "BF", "AF", "9F", "8F","7F","6F","5F","4F","3F","2F","1F","0F" };

    // "15" is used when the intadPriority option does not exist.
    String result = "15";
    String tagID = getTag().getId();

    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    IAllocatableOptionSource optionSource =
        allocatable
            .getAdapter(IAllocatableOptionSource.class);

    IOption optPriority = optionSource.getOption("intadPriority");
    if (optPriority != null) {
      // Example: selection id "Level2" gives "2".
      result = optPriority.getSelection().getId().replace("Level", "");
    }

    if (tagID.contains("Hex")) {
      // Continuing the example, "2" indexes the table and gives "DF".
      result = hexIntPriority[Integer.parseInt(result)];
    }

    return result;
  }

}

/*
 * Chooses the n_selPin value from the Level0 unit and the "inputSource" selection. TAUD0
 * selections pass the unit text through unchanged, while TAUD1 selections move it to its paired
 * unit. A missing option or an unlisted id yields an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * {@link com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator} for reading
 * n_selPin settings.
 * 
 *
 */
public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

  /**
   * {@inheritDoc} Here the values are settled for n_selPin
   * 
   *
   */
  @Override
  public String getValue() {

    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    IAllocatableOptionSource source =
        allocatable.getAdapter(IAllocatableOptionSource.class);
    IOption option = source.getOption("inputSource");
    String value = "";
    String channeln = allocatable.getChannel(ChannelLevel.Level0);

    if (option != null) {
      switch (option.getSelection().getId()) {
        case "TAUD0I0sel":
        case "TAUD0I1sel": {
          // The unit text is used unchanged, and no parsing happens here.
          value = channeln;
          break;
        }
        case "TAUD1I0sel":
        case "TAUD1I1sel": {
          // Units "0" and "2" go up by one and every other unit goes down by one, so "1" gives "0"
          // and "3" gives "2"; non-numeric text throws NumberFormatException.
          if ("0".equals(channeln) || "2".equals(channeln)) {
            value = String.valueOf(Integer.parseInt(channeln) + 1);
          } else {
            value = String.valueOf(Integer.parseInt(channeln) - 1);
          }
          break;
        }
        default:
          break;
      }
    }

    return value;
  }
}

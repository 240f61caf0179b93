/*
 * Chooses the m_selPin value from the Level1 channel m and the "inputSource" selection. The I0sel
 * choices keep m as it is, while the I1sel choices swap m with its even/odd pair partner. A
 * missing option or an unlisted id yields an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * {@link com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator} for reading
 * m_selPin settings.
 *
 */
public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

  /**
   * {@inheritDoc} Here we are calculating the m_selPin values
   *
   */
  @Override
  public String getValue() {
    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    String m = allocatable.getChannel(ChannelLevel.Level1);

    // Parsing runs for every selection, so non-numeric channel text throws even for the I0sel
    // cases.
    int intm = Integer.parseInt(m);
    IAllocatableOptionSource source =
        allocatable.getAdapter(IAllocatableOptionSource.class);
    IOption option = source.getOption("inputSource");
    String value = "";

    if (option != null) {
      switch (option.getSelection().getId()) {
        case "TAUD0I0sel": {
          // String.valueOf on a String returns the same text, so leading zeros such as "05" are
          // kept.
          value = String.valueOf(m);
          break;
        }
        case "TAUD0I1sel": {
          // Even channels step up and odd channels step down, so 4 gives 5 and 5 gives 4.
          if (intm % 2 == 0) {
            value = String.valueOf(intm + 1);
          } else {
            value = String.valueOf(intm - 1);
          }
          break;
        }
        case "TAUD1I0sel": {
          value = String.valueOf(m);
          break;
        }
        case "TAUD1I1sel": {
          if (intm % 2 == 0) {
            value = String.valueOf(intm + 1);
          } else {
            value = String.valueOf(intm - 1);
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

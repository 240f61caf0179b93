/*
 * Derives an input source value from the Level1 channel m and the "inputSource" option selection.
 * TSG30ch1 uses m+1 with m folded down by 6, TAUD0ch1 uses 2m+1 with m folded down by 8, and any
 * other case yields an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * PortInputSelectionPort calculator.
 * 
 * <p>
 * InpSrcValue = m+1, if TSG30CHm && m<6<BR>
 * InpSrcValue = m-6+1, if TSG30CHm && m>=6<BR>
 * InpSrcValue = 2*m+1, if TAUD0CHm && m<8<BR>
 * InpSrcValue = 2*m-16+1, if TAUD0CHm && m>=8<BR>
 * InpSrcValue is empty otherwise<BR>
 * </p>
 */
public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {


  /**
   * {@inheritDoc}
   *
   */
  @Override
  public String getValue() {
    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    String m = allocatable.getChannel(ChannelLevel.Level1);

    // Parsing happens before the option check, so non-numeric channel text throws even when the
    // option is missing.
    int intm = Integer.parseInt(m);
    IAllocatableOptionSource source =
        allocatable.getAdapter(IAllocatableOptionSource.class);
    IOption option = source.getOption("inputSource");
    String value = "";
    // A missing option or an unlisted selection leaves the empty string.
    if (option != null) {
      switch (option.getSelection().getId()) {
        case "TSG30ch1":
          if (intm < 6) {
            value = String.valueOf(intm + 1);
          } else {
            // m = 7 gives 2.
            value = String.valueOf(intm - 6 + 1);
          }
          break;
        case "TAUD0ch1":
          if (intm < 8) {
            // m = 3 gives 7.
            value = String.valueOf(2 * intm + 1);
          } else {
            // m = 10 gives 5.
            value = String.valueOf(2 * intm - 16 + 1);
          }
          break;
        default:
          break;
      }
    }

    return value;
  }
}

package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate SRCINT0/1 of Tag.
 * 
 * 
 */
public class SrcItmNumValueCalculator extends AbstractTagValueCalculator {

  /** channel. */
  protected int channel = 0;

  /** The vect num str. */
  protected String vectNumstr;

  /**
   * {@inheritDoc}
   * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator #getValue()
   */
  @Override
  public String getValue() {
    // get tag.
    IAllocatableOptionSource sourceparent = getTag().getPeers().getAllocatalbe().getParent()
        .getAdapter(IAllocatableOptionSource.class);
    // The Level2 channel picks actsrc0 to actsrc23 on the parent and must be a decimal integer.
    channel=Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));

    // num is used to store the subtraction value
    int num = 0;
    // A disabled source yields null, so no value is emitted for the tag.
    if (sourceparent.getOption("actsrc" + channel).getEnabled()) {

      // get selection from option
      String str = sourceparent.getOption("actsrc" + this.channel).getSelection().getId();

      // return the vector value according to the itmx
      if (str.contains("itmx")) {
        // Any itmx id containing "key_" maps to 8. Other itmx ids use their last character.
        if (str.contains("key_")) {
          this.vectNumstr = "8";
        } else {
          this.vectNumstr = str.substring(str.length() - 1);
        }
      } // return the vector value according to the _nim/cmp
      else if (str.contains("_nim") || str.contains("cmp")) {
        // For _nim and cmp ids, the last two characters are returned as they are.
        this.vectNumstr = str.substring(str.length() - 2);
      } else {
        // Ids ending 10 to 14 become 9 to 13, and ids ending 23 to 30 become 18 to 25. The result
        // stays decimal text, e.g. an id ending "14" gives "13".
        num = Integer.parseInt(str.substring(str.length() - 2));
        if ((10 <= num) && (num <= 14)) {
          num = num - 1;
          this.vectNumstr = Integer.toString(num);
        } else if ((23 <= num) && (num <= 30)) {
          num = num - 5;
          this.vectNumstr = Integer.toString(num);

        }
      }
    } else {
      vectNumstr = null;
    }

    // return the vect Numstr.
    return vectNumstr;
  }
}

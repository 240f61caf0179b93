package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate SRCINT0/1 of Tag.
 * 
 *
 */
public class SrcItmNumHValueCalculator extends AbstractTagValueCalculator {

  /** The channel. */
  protected int channel = 0;

  /** The vect numstr. */
  protected String vectNumstr;

  /**
   * {@inheritDoc}
   * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator #getValue()
   */
  @Override
  public String getValue() {
    // get tag.
    IAllocatableOptionSource sourceparent= getTag().getPeers().getAllocatalbe().getParent()
        .getAdapter(IAllocatableOptionSource.class);
    // The Level4 channel picks aHtsrc0 or aHtsrc1 on the parent and must be a decimal integer.
    channel=Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level4));
    // num is used to store the subtraction value
    int num = 0;
    // A disabled source yields null, so no value is emitted for the tag.
    if (sourceparent.getOption("aHtsrc" + channel).getEnabled()) {

      // get selection from option
      String str = sourceparent.getOption("aHtsrc" + this.channel).getSelection().getId();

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
        this.vectNumstr = str.substring(str.length() - 2);
      } else {
        // Ids ending 10 to 14 become 9 to 13, and ids ending 23 to 30 become 18 to 25. An id
        // ending "23" gives 18.
        num = Integer.parseInt(str.substring(str.length() - 2));
        if ((10 <= num) && (num <= 14)) {
          num = num - 1;
          this.vectNumstr = Integer.toString(num);
        } else if ((23 <= num) && (num <= 30)) {
          num = num - 5;
          this.vectNumstr = Integer.toString(num);

        }
      }
      
      // The decimal number is turned into two uppercase hex digits, e.g. 18 gives "12".
      vectNumstr=String.format(Locale.ENGLISH, "%02X",  Integer.parseInt(vectNumstr));
    } else {
      vectNumstr = null;
    }

    // return the vectNumstr.
    return vectNumstr;
  }
}

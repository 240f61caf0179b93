/*
 * Maps the activation source selected in the parent's "aHtsrc" + channel option, with the channel
 * taken from the Level4 channel string, to a vector number and returns the matching entry of
 * tagStatItem. The vector is derived from the suffix of the selected item id and is used 1-based,
 * so vector v returns tagStatItem[v - 1]. When the option is disabled, the result is null. Both
 * vectNumstr and strr are instance fields, so each call overwrites what the previous call left
 * there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * start calculate.
 * 
 * 
 */
public class StartTagHValueCalculator extends AbstractTagValueCalculator {

  /** The tagstat. */
  protected String[] tagStatItem = {
      "DTCEN0 |= _40_DTC_INTP0_ACTIVATION_ENABLE",
      "DTCEN0 |= _20_DTC_INTP1_ACTIVATION_ENABLE",
      "DTCEN0 |= _10_DTC_INTP2_ACTIVATION_ENABLE",
      "DTCEN0 |= _08_DTC_INTP3_ACTIVATION_ENABLE",
      "DTCEN0 |= _04_DTC_INTP4_ACTIVATION_ENABLE",
      "DTCEN0 |= _02_DTC_INTP5_ACTIVATION_ENABLE",
      "DTCEN0 |= _01_DTC_INTP6_ACTIVATION_ENABLE",
      "DTCEN1 |= _80_DTC_KEY_ACTIVATION_ENABLE",
      "DTCEN1 |= _40_DTC_AD_ACTIVATION_ENABLE",
      "DTCEN1 |= _20_DTC_UART0R_ACTIVATION_ENABLE",
      "DTCEN1 |= _10_DTC_UART0T_ACTIVATION_ENABLE",
      "DTCEN1 |= _08_DTC_UART1R_ACTIVATION_ENABLE",
      "DTCEN1 |= _04_DTC_UART1T_ACTIVATION_ENABLE",
      "DTCEN1 |= _02_DTC_LIN0R_ACTIVATION_ENABLE",
      "DTCEN1 |= _01_DTC_LIN0T_ACTIVATION_ENABLE", 
      "DTCEN2 |= _80_DTC_CANR_ACTIVATION_ENABLE",
      "null",
      "DTCEN2 |= _20_DTC_TAU00_ACTIVATION_ENABLE",
      "DTCEN2 |= _10_DTC_TAU01_ACTIVATION_ENABLE",
      "DTCEN2 |= _08_DTC_TAU02_ACTIVATION_ENABLE",
      "DTCEN2 |= _04_DTC_TAU03_ACTIVATION_ENABLE",
      "DTCEN2 |= _02_DTC_TAU04_ACTIVATION_ENABLE",
      "DTCEN2 |= _01_DTC_TAU05_ACTIVATION_ENABLE", 
      "DTCEN3 |= _80_DTC_TAU06_ACTIVATION_ENABLE",
      "DTCEN3 |= _40_DTC_TAU07_ACTIVATION_ENABLE",
      "DTCEN3 |= _20_DTC_TMRDA0_ACTIVATION_ENABLE",
      "DTCEN3 |= _10_DTC_TMRDB0_ACTIVATION_ENABLE",
      "DTCEN3 |= _08_DTC_TMRDC0_ACTIVATION_ENABLE",
      "DTCEN3 |= _04_DTC_TMRDD0_ACTIVATION_ENABLE",
      "DTCEN3 |= _02_DTC_TMRDA1_ACTIVATION_ENABLE",
      "DTCEN3 |= _01_DTC_TMRDB1_ACTIVATION_ENABLE", 
      "DTCEN4 |= _80_DTC_TMRDC1_ACTIVATION_ENABLE",
      "DTCEN4 |= _40_DTC_TMRDD1_ACTIVATION_ENABLE",
      "DTCEN4 |= _20_DTC_TMRJ0_ACTIVATION_ENABLE",
      "DTCEN4 |= _10_DTC_CMP0_ACTIVATION_ENABLE",
      "DTCEN4 |= _08_DTC_TAU10_ACTIVATION_ENABLE",
      "DTCEN4 |= _04_DTC_TAU11_ACTIVATION_ENABLE",
      "DTCEN4 |= _02_DTC_TAU12_ACTIVATION_ENABLE",
      "DTCEN4 |= _01_DTC_TAU13_ACTIVATION_ENABLE", 
      "DTCEN5 |= _80_DTC_LIN1R_ACTIVATION_ENABLE",
      "DTCEN5 |= _40_DTC_LIN1T_ACTIVATION_ENABLE",
      "DTCEN5 |= _20_DTC_TAU14_ACTIVATION_ENABLE",
      "DTCEN5 |= _10_DTC_TAU15_ACTIVATION_ENABLE",
      "DTCEN5 |= _08_DTC_TAU16_ACTIVATION_ENABLE",
      "DTCEN5 |= _04_DTC_TAU17_ACTIVATION_ENABLE"
  };

  /** The channel. */
  protected int channel = 0;

  /** The vect numstr. */
  protected String vectNumstr;

  /** The str. */
  String str;
  
  /** The strr. */
  String strr;

  /**
   * {@inheritDoc}
   * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator #getValue()
   */
  @Override
  public String getValue() {
    // get tag.
    IAllocatableOptionSource sourceparent = getTag().getPeers().getAllocatalbe().getParent()
        .getAdapter(IAllocatableOptionSource.class);
    // The Level4 channel string must parse as a decimal integer.
    channel=Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level4));

    // num is used to store the subtraction value
    int num = 0;
    // A disabled source option yields null instead of a statement.
    if (sourceparent.getOption("aHtsrc" + channel).getEnabled()) {

      // get selection from option
      str = sourceparent.getOption("aHtsrc" + this.channel).getSelection().getId();

      // return the vector value according to the itmx
      if (str.contains("itmx")) {
        // Any "itmx" id that also contains "key_" maps to vector 8, which is index 7 and selects
        // the KEY entry.
        if (str.contains("key_")) {
          this.vectNumstr = "8";
        } else {
          // For other "itmx" ids, the last character is the vector; an id ending in "3" gives
          // index 2, the INTP2 entry.
          this.vectNumstr = str.substring(str.length() - 1);
        }
      } // return the vector value according to the _nim/cmp
      else if (str.contains("_nim") || str.contains("cmp")) {
        // Uses the last two characters directly, so they must be digits for the parse at the end
        // to succeed.
        this.vectNumstr = str.substring(str.length() - 2);
      } else {
        // For the remaining ids, the last two characters must be digits, or parseInt throws.
        num = Integer.parseInt(str.substring(str.length() - 2));
        // Suffixes 10 to 14 shift down by one, to vectors 9 to 13; for example, 12 becomes 11,
        // which is index 10, the UART0T entry.
        if ((10 <= num) && (num <= 14)) {
          num = num - 1;
          this.vectNumstr = Integer.toString(num);
        } else if ((23 <= num) && (num <= 30)) {
          num = num - 5;
          // A suffix outside both ranges does not assign vectNumstr here, so the value from the
          // previous call is kept.
          this.vectNumstr = Integer.toString(num);

        }
      }
    } else {
      // Clearing the field makes the check below return null.
      vectNumstr = null;
    }

    // check whether the vectorNum is valid
    if (this.vectNumstr != null) {
      // The table has 45 entries, so only vectors 1 to 45 index it; vector 17 returns the literal
      // string "null", not a null reference.
      strr = this.tagStatItem[Integer.parseInt(this.vectNumstr) - 1];
      // The result is also kept in the strr field.
      return strr;
    } else {
      return null;
    }
  }
}

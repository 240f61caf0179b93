/*
 * Computes the tag text for the selected clock source of a TAU channel. getValue reads the unit
 * and channel of the tag's allocatable and fetches the ClockSource option, then hands off to one
 * of two lookup methods. The chosen method writes into the shared value field, which getValue then
 * returns. Unit 1 channel 3 uses its own table, and every other unit and channel uses the second
 * table.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F22ClockSourceCalculator extends AbstractTagValueCalculator {

  /**
   * Result holder shared between getValue and the two lookup methods; it starts empty and is never
   * reset between calls, so a call where no item is active returns whatever the previous call
   * stored.
   */
  String        value          = "";
  IOption       optClockSource;

  @Override
  public String getValue() {
    Allocatable allocator = getTag().getPeers().getAllocatalbe();
    String unit = allocator.getChannel(ChannelLevel.Level0);
    String channel = allocator.getChannel(ChannelLevel.Level1);
    IAllocatableOptionSource source = allocator.getAdapter(IAllocatableOptionSource.class);
    optClockSource = source.getOption("ClockSource");

    if (unit.equals("1") && channel.equals("3")) {
      getClockSourceValueForCase2();
    } else {
      getClockSourceValueForCase1();
    }
    return value;
  }

  /**
   * Each test is an independent if rather than an else-if, so when several items report active the
   * last match in the list wins; if the option is missing the value stays as it was.
   */
  private void getClockSourceValueForCase2() {
    if (optClockSource != null) {
      if (optClockSource.isActive("FCLK2")) {
        value = "_0000_TAU_CKM2_FCLK_1";
      }
      if (optClockSource.isActive("FCLK4")) {
        value = "_0100_TAU_CKM2_FCLK_2";
      }
      if (optClockSource.isActive("FCLK16")) {
        value = "_0200_TAU_CKM2_FCLK_4";
      }
      if (optClockSource.isActive("FCLK64")) {
        value = "_0300_TAU_CKM2_FCLK_6";
      }
      if (optClockSource.isActive("FCLK256")) {
        value = "_0000_TAU_CKM3_FCLK_8";
      }
      if (optClockSource.isActive("FCLK1024")) {
        value = "_1000_TAU_CKM3_FCLK_10";
      }
      if (optClockSource.isActive("FCLK4096")) {
        value = "_2000_TAU_CKM3_FCLK_12";
      }
      if (optClockSource.isActive("FCLK16384")) {
        value = "_3000_TAU_CKM3_FCLK_14";
      }
    }
  }

  /**
   * Uses the same item names as the unit 1 channel 3 table, but every entry maps to a different
   * constant.
   */
  private void getClockSourceValueForCase1() {
    if (optClockSource != null) {
      if (optClockSource.isActive("FCLK2")) {
        value = "_0100_TAU_CKM2_FCLK_1";
      }
      if (optClockSource.isActive("FCLK4")) {
        value = "_0200_TAU_CKM2_FCLK_2";
      }
      if (optClockSource.isActive("FCLK16")) {
        value = "_0400_TAU_CKM2_FCLK_4";
      }
      if (optClockSource.isActive("FCLK64")) {
        value = "_0600_TAU_CKM2_FCLK_6";
      }
      if (optClockSource.isActive("FCLK256")) {
        value = "_8000_TAU_CKM3_FCLK_8";
      }
      if (optClockSource.isActive("FCLK1024")) {
        value = "_A000_TAU_CKM3_FCLK_10";
      }
      if (optClockSource.isActive("FCLK4096")) {
        value = "_C000_TAU_CKM3_FCLK_12";
      }
      if (optClockSource.isActive("FCLK16384")) {
        value = "_E000_TAU_CKM3_FCLK_14";
      }
    }
  }
}

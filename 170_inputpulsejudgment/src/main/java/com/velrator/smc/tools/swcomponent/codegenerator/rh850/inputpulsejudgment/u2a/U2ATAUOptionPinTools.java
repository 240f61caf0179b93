/*
 * Maps a device pin count ("156" or "144") and a unit and channel pair to TAUD option ids or to a
 * TAUD2 pin index, and picks a replacement option id from a fixed order. Every lookup key is the
 * unit string followed directly by the channel string, so unit "1" with channel "12" gives "112".
 * Any pin count other than those two matches no table. The tables are static and filled once when
 * the class loads, so instances hold no state of their own. getNewOptionId accepts a list of the
 * same ids that taudOptionIdList returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>U2ATAUOptionPinTools</p>
 * <p>store calculat option for pin setting and calculat the correct setting as taudseft/taudsone</p>
 */
public class U2ATAUOptionPinTools {

  /**
   * Scan order for getNewOptionId; its first entry is also that method's fallback.
   */
  private static final List<String> taudOptionIdList =
      Arrays.asList("taudself", "taudone", "taudtwo", "taudthree");

  /**
   * 156-pin table: the value is a comma-separated list of option ids, for example key "16" (unit
   * 1, channel 6) gives "taudtwo,taudthree".
   */
  private static final Map<String, String> map156 = new HashMap<>();
  static {
    map156.put("00", "taudtwo");
    map156.put("01", "taudthree");
    map156.put("02", "taudthree");
    map156.put("03", "taudtwo");
    map156.put("06", "taudself,taudone");
    map156.put("07", "taudself,taudone");
    map156.put("08", "taudself,taudone");
    map156.put("09", "taudself,taudone");
    map156.put("012", "taudself,taudone");
    map156.put("013", "taudself,taudone");
    map156.put("014", "taudself,taudone");
    map156.put("015", "taudself,taudone");
    map156.put("10", "taudself");
    map156.put("11", "taudone");
    map156.put("12", "taudone");
    map156.put("13", "taudself");
    map156.put("16", "taudtwo,taudthree");
    map156.put("17", "taudtwo,taudthree");
    map156.put("18", "taudtwo,taudthree");
    map156.put("19", "taudtwo,taudthree");
    map156.put("112", "taudtwo,taudthree");
    map156.put("113", "taudtwo,taudthree");
    map156.put("114", "taudtwo,taudthree");
    map156.put("115", "taudtwo,taudthree");
  }
  /**
   * 144-pin table with the same key and value format; unit 0 channel 6 here gives only "taudself",
   * while the 156-pin table gives two ids for it.
   */
  private static final Map<String, String> map144 = new HashMap<>();
  static {
    map144.put("00", "taudself,taudone");
    map144.put("01", "taudself,taudone");
    map144.put("02", "taudself,taudthree");
    map144.put("03", "taudone,taudtwo");
    map144.put("04", "taudone,taudtwo");
    map144.put("05", "taudself,taudthree");
    map144.put("06", "taudself");
    map144.put("07", "taudone");
    map144.put("08", "taudself,taudone");
    map144.put("09", "taudself,taudone");
    map144.put("012", "taudself,taudone");
    map144.put("013", "taudself,taudone");
    map144.put("014", "taudself");
    map144.put("015", "taudone");
    map144.put("10", "taudtwo,taudthree");
    map144.put("11", "taudtwo,taudthree");
    map144.put("12", "taudone,taudtwo");
    map144.put("13", "taudself,taudthree");
    map144.put("14", "taudself,taudthree");
    map144.put("15", "taudone,taudtwo");
    map144.put("16", "taudtwo");
    map144.put("17", "taudthree");
    map144.put("18", "taudtwo,taudthree");
    map144.put("19", "taudtwo,taudthree");
    map144.put("112", "taudtwo,taudthree");
    map144.put("113", "taudtwo,taudthree");
    map144.put("114", "taudtwo");
    map144.put("115", "taudthree");
  }

  /**
   * TAUD2 pin index text per key; every key starts with "2", so only unit 2 can match, for example
   * "212" gives "13".
   */
  private static final Map<String, String> taud2Map156 = new HashMap<>();
  static {
    taud2Map156.put("22", "3");
    taud2Map156.put("23", "3");
    taud2Map156.put("28", "8");
    taud2Map156.put("29", "8");
    taud2Map156.put("212", "13");
    taud2Map156.put("213", "13");
    taud2Map156.put("214", "14");
    taud2Map156.put("215", "14");
  }

  /**
   * For 144 pins only unit 2 channels 14 and 15 have a TAUD2 index, and both give "14".
   */
  private static final Map<String, String> taud2Map144 = new HashMap<>();
  static {
    taud2Map144.put("214", "14");
    taud2Map144.put("215", "14");
  }

  /**
   * taudOptionIdList.
   *
   * @param pinsNum
   *            String
   * @param channelLevel0
   *            String
   * @param channelm
   *            String
   * @return List<String>
   */
  public List<String> taudOptionIdList(String pinsNum, String channelLevel0, String channelm) {
    // Stays null when the pin count is unknown or the key is absent, so callers must check for
    // null before using the result.
    List<String> optionIdList = null;
    // A null pinsNum makes a string switch throw NullPointerException.
    switch (pinsNum) {
      case "156": {
        if (map156.containsKey(channelLevel0 + channelm)) {
          String map = map156.get(channelLevel0 + channelm).toString();
          // Arrays.asList gives a fixed-size list, so add or remove on the result throws
          // UnsupportedOperationException.
          optionIdList = Arrays.asList(map.split(","));
        }
        break;
      }
      case "144": {
        if (map144.containsKey(channelLevel0 + channelm)) {
          String map = map144.get(channelLevel0 + channelm).toString();
          optionIdList = Arrays.asList(map.split(","));
        }
        break;
      }
      default:
        break;
    }
    return optionIdList;
  }

  /**
   * Get corresponding TAUD2 pin index for U2A6 156 and 144 pins, "empty" if there is none.
   * 
   * @param pinsNum String
   * @param channelLevel0 String
   * @param channelm String
   * @return pinIndex String
   *
   */
  public String taud2OptionIdList(String pinsNum, String channelLevel0, String channelm) {
    // A non-null marker string rather than null is returned when nothing matches; the composite
    // compares against this exact text.
    String taud2Input = "empty";
    switch (pinsNum) {
      case "156": {
        if (taud2Map156.containsKey(channelLevel0 + channelm)) {
          taud2Input = taud2Map156.get(channelLevel0 + channelm).toString();
        }
        break;
      }
      case "144": {
        if (taud2Map144.containsKey(channelLevel0 + channelm)) {
          taud2Input = taud2Map144.get(channelLevel0 + channelm).toString();
        }
        break;
      }
      default:
        break;
    }
    return taud2Input;
  }


  /**
   * get the correct taud option pin.
   *
   * @param optionIdList
   *            List<String>
   * @return String
   */
  public String getNewOptionId(List<String> optionIdList) {
    // Returns the first id in the fixed order that is absent from the given list, so
    // ["taudself","taudone"] gives "taudtwo"; if all four are present, "taudself" is returned.
    for (String taudItemId : taudOptionIdList) {
      if (!optionIdList.contains(taudItemId)) {
        return taudItemId;
      }
    }
    return "taudself";
  }
}

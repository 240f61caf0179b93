/*
 * Answers device-specific questions about timer input selection and output pins for RH850 U2A
 * parts, keyed by pin count and a key made by joining the unit and channel strings. Fixed tables
 * map each key to one or two TAUD input option IDs, to a fixed TAUD channel-2 input, or to the set
 * of unit-channel pairs that have no output pin. The two output-pin checks first read the
 * project's platform through the platform service, then look up its group and pin count in the
 * matching table. The lookup methods keep no state of their own, and the static tables are
 * read-only once the class has loaded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class U2ATAUOptionPinTools {

  /**
   * Sets the search order for getNewOptionId: the first entry missing from a caller's list is the
   * one picked.
   */
  private static final List<String> taudOptionIdList = Arrays.asList("TAUD0I0sel", "TAUD0I1sel",
      "TAUD1I0sel", "TAUD1I1sel");

  /**
   * Lists the unit-channel keys that have no TAUD output pin, by platform group and then by pin
   * count as a string. For example, a 144-pin RH850U2A6 with unit "1" and channel "15" gives
   * "115", which is in the set, so hasTaudOutPin returns false.
   */
  private static final Map<String, Map<String, Set<String>>> NON_TAUD_OUTPIN_MAP = Map.of(
    "RH850U2A6",
    Map.of(
      "144", Set.of("01", "03", "04", "05", "06", "07",
          "08", "09", "010", "10", "18", "19", "110", "111",
          "112", "113", "114", "115", "23", "24", "29", "210", "211",
          "215"),
      "156", Set.of("01", "02", "03", "04", "05", "06", "07",
          "08", "09", "010", "011", "012", "013", "015", "10", "11",
          "12", "15", "16", "111", "112", "113", "114", "115",
          "20", "21", "22", "23", "24", "25", "28", "29", "210",
         "211", "212", "213"),
     "176", Set.of("09", "010", "015", "10", "111", "112",
         "113", "114", "115", "20", "21", "22", "23", "24", "210", "211", "212")));

  /**
   * Lists TAUJ keys without an output pin for RH850U2A6 only. The two tables that follow hold the
   * same data for the RH850U2A8 and RH850U2A16 groups, and hasTaujOutPin combines all three.
   */
  private static final Map<String, Map<String, Set<String>>> NON_TAUJ_OUTPIN_MAP = Map.of(
    "RH850U2A6",
    Map.of(
      "144", Set.of("00", "01", "02", "03", "10", "11", "12", "13"),
      "156", Set.of("00", "01", "02", "03", "10", "11", "12", "13", "23"),
      "176", Set.of("00", "01", "02", "03", "10", "11", "12", "13"),
      "292", Set.of("00", "01", "02", "03", "10", "11", "12", "13")
   )
  );
  private static final Map<String, Map<String, Set<String>>> U2A8_NON_TAUJ_OUTPIN_MAP = Map.of(
		    "RH850U2A8",
		    Map.of(
		          "292", Set.of("00", "01", "02", "03", "10", "11", "12", "13")
		       )
		  );
  private static final Map<String, Map<String, Set<String>>> U2A16_NON_TAUJ_OUTPIN_MAP = Map.of(
		    "RH850U2A16",
		    Map.of(
		          "292", Set.of("00", "01", "02", "03", "10", "11", "12", "13")
		       )
		  );
  /**
   * Maps a 156-pin key to a comma-separated list of one or two TAUD input option IDs. Keys that
   * are not here, such as "04", make taudOptionIdList return null.
   */
  private static final Map<String,String> map156 = new HashMap<>();
  static {
    map156.put("00", "TAUD1I0sel");
    map156.put("01", "TAUD1I1sel");
    map156.put("02", "TAUD1I1sel");
    map156.put("03", "TAUD1I0sel");

    map156.put("06", "TAUD0I0sel,TAUD0I1sel");
    map156.put("07", "TAUD0I0sel,TAUD0I1sel");
    map156.put("08", "TAUD0I0sel,TAUD0I1sel");
    map156.put("09", "TAUD0I0sel,TAUD0I1sel");
    map156.put("012", "TAUD0I0sel,TAUD0I1sel");
    map156.put("013", "TAUD0I0sel,TAUD0I1sel");
    map156.put("014", "TAUD0I0sel,TAUD0I1sel");
    map156.put("015", "TAUD0I0sel,TAUD0I1sel");

    map156.put("10", "TAUD0I0sel");
    map156.put("11", "TAUD0I1sel");
    map156.put("12", "TAUD0I1sel");
    map156.put("13", "TAUD0I0sel");

    map156.put("16", "TAUD1I0sel,TAUD1I1sel");
    map156.put("17", "TAUD1I0sel,TAUD1I1sel");
    map156.put("18", "TAUD1I0sel,TAUD1I1sel");
    map156.put("19", "TAUD1I0sel,TAUD1I1sel");
    map156.put("112", "TAUD1I0sel,TAUD1I1sel");
    map156.put("113", "TAUD1I0sel,TAUD1I1sel");
    map156.put("114", "TAUD1I0sel,TAUD1I1sel");
    map156.put("115", "TAUD1I0sel,TAUD1I1sel");
  }
  /**
   * Serves the same purpose as map156 but for 144-pin parts, where every key from "00" to "115"
   * that appears has its own entry.
   */
  private static final Map<String, String> map144 = new HashMap<>();
  static {
    map144.put("00", "TAUD0I0sel,TAUD0I1sel");
    map144.put("01", "TAUD0I0sel,TAUD0I1sel");
    map144.put("02", "TAUD0I0sel,TAUD1I1sel");
    map144.put("03", "TAUD0I1sel,TAUD1I0sel");
    map144.put("04", "TAUD0I1sel,TAUD1I0sel");
    map144.put("05", "TAUD0I0sel,TAUD1I1sel");

    map144.put("06", "TAUD0I0sel");
    map144.put("07", "TAUD0I1sel");
    map144.put("08", "TAUD0I0sel,TAUD0I1sel");
    map144.put("09", "TAUD0I0sel,TAUD0I1sel");
    map144.put("012", "TAUD0I0sel,TAUD0I1sel");
    map144.put("013", "TAUD0I0sel,TAUD0I1sel");
    map144.put("014", "TAUD0I0sel");
    map144.put("015", "TAUD0I1sel");

    map144.put("10", "TAUD1I0sel,TAUD1I1sel");
    map144.put("11", "TAUD1I0sel,TAUD1I1sel");
    map144.put("12", "TAUD0I1sel,TAUD1I0sel");
    map144.put("13", "TAUD0I0sel,TAUD1I1sel");
    map144.put("14", "TAUD0I0sel,TAUD1I1sel");
    map144.put("15", "TAUD0I1sel,TAUD1I0sel");

    map144.put("16", "TAUD1I0sel");
    map144.put("17", "TAUD1I1sel");
    map144.put("18", "TAUD1I0sel,TAUD1I1sel");
    map144.put("19", "TAUD1I0sel,TAUD1I1sel");
    map144.put("112", "TAUD1I0sel,TAUD1I1sel");
    map144.put("113", "TAUD1I0sel,TAUD1I1sel");
    map144.put("114", "TAUD1I0sel");
    map144.put("115", "TAUD1I1sel");
  }

  /*This table is used when TAUD's channel 2 */
  private static final Map<String, String> taud2Map156 = new HashMap<>();
  static {
    // Each key is unit "2" plus the channel. For example, channel "12" gives "212", whose fixed
    // input is channel "13".
    taud2Map156.put("22", "3");
    taud2Map156.put("23", "3");
    taud2Map156.put("28", "8");
    taud2Map156.put("29", "8");
    taud2Map156.put("212", "13");
    taud2Map156.put("213", "13");
    taud2Map156.put("214", "14");
    taud2Map156.put("215", "14");
  }
  private static final Map<String, String> taud2Map144 = new HashMap<>();
  static {
    taud2Map144.put("214", "14");
    taud2Map144.put("215", "14");
  }
  /**
   * Returns null when the pin count is neither "156" nor "144", or when the key is absent.
   * Otherwise it splits the stored string. For example, "144", "0", "2" gives key "02" and the
   * result [TAUD0I0sel, TAUD1I1sel]. The list comes from Arrays.asList, so it is fixed-size.
   */
  public List<String> taudOptionIdList(String pinsNum, String channelLevel0, String channelm) {
    List<String> optionIdList= null;
    String map;
    switch(pinsNum) {
    case "156":
      if(map156.containsKey(channelLevel0 + channelm)) {
        map = map156.get(channelLevel0 + channelm).toString();
        optionIdList = Arrays.asList(map.split(","));
      }
      break;
    case "144":
      if(map144.containsKey(channelLevel0 + channelm)) {
        map = map144.get(channelLevel0 + channelm).toString();
        optionIdList = Arrays.asList(map.split(","));
      }
      break;
      default:
        break;
    }
    return optionIdList;
  }
  public String taud2OptionIdList(String pinsNum, String channelLevel0, String channelm) {
    // The literal "empty" stands for "no fixed input". The composite compares against this exact
    // string, so the two must stay in step.
    String taud2Input = ("empty");
    switch(pinsNum) {
    case "156":
      if(taud2Map156.containsKey(channelLevel0 + channelm))
        taud2Input = taud2Map156.get(channelLevel0 + channelm).toString();
      break;
    case "144":
      if(taud2Map144.containsKey(channelLevel0 + channelm))
        taud2Input = taud2Map144.get(channelLevel0 + channelm).toString();
      break;
    default:
      break;
    }
    return taud2Input;
  }
  /*
   * Returns the first TAUD input option not in the given list
   */
  public String getNewOptionId(List<String> optionIdList) {

    // The given list must be non-null, because contains is called on it directly.
    for (String taudItemId : taudOptionIdList) {
      if (!optionIdList.contains(taudItemId)) {
        return taudItemId;
      }
    }
    // This is reached only when all four IDs are already in the list. In that case the first ID is
    // reused rather than returning nothing.
    return "TAUD0I0sel";
  }

  /**
   * Returns true unless the platform group and pin count both have an entry and the joined key is
   * in that set. Any other group or pin count, such as 292 pins, falls through to orElse(true).
   */
  public boolean hasTaudOutPin(ISMCProject smcProject, String unit, String channel) {
    IPlatform platform = getPlatform(smcProject);
    return Optional.ofNullable(NON_TAUD_OUTPIN_MAP)
        .map(s -> s.get(platform.getGroup()))
        .map(n -> n.get(String.valueOf(platform.getPinCount())))
        .map(l -> !l.contains(unit + channel))
        .orElse(true);
  }

  /**
   * A platform has a single group, so at most one of the three tables can match it, and the other
   * two yield true through orElse. For example, RH850U2A8 at 292 pins with key "03" gives false.
   */
  public boolean hasTaujOutPin(ISMCProject smcProject, String unit, String channel) {
	    IPlatform platform = getPlatform(smcProject);
	    return Optional.ofNullable(NON_TAUJ_OUTPIN_MAP)
	        .map(s -> s.get(platform.getGroup()))
	        .map(n -> n.get(String.valueOf(platform.getPinCount())))
	        .map(l -> !l.contains(unit + channel))
	        .orElse(true)
	        && Optional.ofNullable(U2A8_NON_TAUJ_OUTPIN_MAP)
	        .map(s -> s.get(platform.getGroup()))
	        .map(n -> n.get(String.valueOf(platform.getPinCount())))
	        .map(l -> !l.contains(unit + channel))
	        .orElse(true)
	        && Optional.ofNullable(U2A16_NON_TAUJ_OUTPIN_MAP)
	        .map(s -> s.get(platform.getGroup()))
	        .map(n -> n.get(String.valueOf(platform.getPinCount())))
	        .map(l -> !l.contains(unit + channel))
	        .orElse(true);
	  }

  /**
   * Reads the platform for this project through the platform service.
   */
  private IPlatform getPlatform(ISMCProject smcProject) {
    // The anonymous reader's operation asks the service for this project's entry and takes its
    // platform. The value that run() gives back is then returned.
    ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

      @Override
      protected IPlatform operation(IPlatformService service) {
        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
        return platformServiceEntry.getPlatform();
      }
    };
    return platFormReader.run();
  }
}

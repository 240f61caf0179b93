/*
 * Answers whether a TAUD or TAUJ unit channel has an output pin on the project's device. Each
 * lookup goes from the platform group, to the pin count as a string, to a set of unit-plus-channel
 * keys that have no output pin. Any combination that is not listed counts as having a pin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class U2ATAUOptionPinTools {

  /**
   * Keys join the unit and the channel with no separator, so unit 1 channel 10 becomes "110". Only
   * the 144, 156 and 176 pin packages of RH850U2A6 are listed.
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
   * TAUJ keys use the same unit-plus-channel form. The 292 pin package is listed here as well.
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
  /**
   * Each of the three TAUJ maps is keyed by a different group, so at most one of them can match a
   * given platform.
   */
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
  public boolean hasTaudOutPin(ISMCProject smcProject, String unit, String channel) {
    IPlatform platform = getPlatform(smcProject);
    // A group or pin count that is not in the map empties the Optional and yields true. For
    // example, RH850U2A6 with 144 pins, unit 0 and channel 1 gives "01", which is listed, so the
    // result is false.
    return Optional.ofNullable(NON_TAUD_OUTPIN_MAP)
        .map(s -> s.get(platform.getGroup()))
        .map(n -> n.get(String.valueOf(platform.getPinCount())))
        .map(l -> !l.contains(unit + channel))
        .orElse(true);
  }

  public boolean hasTaujOutPin(ISMCProject smcProject, String unit, String channel) {
	    IPlatform platform = getPlatform(smcProject);
	    // All three maps must leave the key unlisted for a true result, and a match in any one of
	    // them returns false.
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

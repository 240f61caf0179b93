/*
 * Decides whether a TAUD unit and channel have an output pin on the project's device by checking a
 * fixed table of missing pins, keyed by device group and pin count. The platform is fetched from
 * the platform service on every call, and any combination not in the table counts as having a pin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class U2ATAUOptionPinTools {
  // Device group -> pin count -> unit+channel combinations without a TAUD output pin
  private static final Map<String, Map<String, Set<String>>> NON_TAUD_OUTPIN_MAP = Map.of(U2ATrianglePWMCDTonstants.RH850U2A6,
      Map.of("144", Set.of("01", "03", "04", "05", "06", "07", "08", "09", "010", "10", "18", "19", "110", "111",
          "112", "113", "114", "115", "23", "24", "29", "210", "211", "215"),
          "156", Set.of("01", "02", "03", "04", "05", "06", "07", "08", "09", "010", "011", "012", "013", "015", "10",
              "11", "12", "15", "16", "111", "112", "113", "114", "115", "20", "21", "22", "23", "24", "25", "28", "29",
              "210", "211", "212", "213"),
          "176",
          Set.of("09", "010", "015", "10", "111", "112", "113", "114", "115", "20", "21", "22", "23", "24", "210", "211",
              "212")));

  /**
   * Looks up the group, then the pin count as a string, then the unit and channel joined together.
   * For example, the listed group with 144 pins, unit "1" and channel "10" gives the key "110";
   * that key is listed, so the result is false. An unlisted group or pin count yields true.
   */
  public boolean hasTaudOutPin(ISMCProject smcProject, String unit, String channel) {
    IPlatform platform = getPlatform(smcProject);
    return Optional.ofNullable(NON_TAUD_OUTPIN_MAP)
        .map(s -> s.get(platform.getGroup()))
        .map(n -> n.get(String.valueOf(platform.getPinCount())))
        .map(l -> !l.contains(unit + channel))
        .orElse(true);
  }

  private IPlatform getPlatform(ISMCProject smcProject) {
    // The anonymous reader maps the platform service to the project's service entry and then to
    // its platform; run() is then called to obtain that platform.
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

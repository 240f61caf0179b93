/*
 * Reports the debugger connection type, derived from the "ocd" section's debugIF option, which is
 * read fresh on each call.
 */
package com.velrator.smc.tools.system.rx.debug;

import com.velrator.smc.tools.system.rx.model.SystemModel;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.SectionsService;

import java.util.HashMap;
import java.util.Map;

public class SystemDebugSetting implements IDebugSetting {
  protected SectionsService sectionsService;

  public SystemDebugSetting(SystemModel model){
    sectionsService = model.getSectionsService();
  }

  public Map<String, String> getDebuggerSettings() {
    Map<String, String> infoMap = new HashMap<String, String>();

    //populate connectionType
    OptionDao optDebugIF = sectionsService.getSection("ocd").getOption("debugIF");
    // Defaults to fine; only the jtag and jtagTrace selections switch it to jtag, so any other
    // selection, unused included, reports fine.
    String debugType = CONNECTION_TYPE_FINE;
    if ( optDebugIF.isActive("jtag")
         || optDebugIF.isActive("jtagTrace")){
      debugType = CONNECTION_TYPE_JTAG;
    }
    infoMap.put(ATTRIB_CONNECTION_TYPE, debugType);

    return infoMap;
  }
}

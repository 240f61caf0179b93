/*
 * Resolves which port a pin has been allocated to, using the project's pin information service,
 * which is looked up once at construction. Subclasses call getAllocatedPinFunction with a pin name
 * and get back a port name such as P13, or null when nothing usable is allocated.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.source.Code;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

public class BasePinCode extends Code {

   /**
    * Looked up from the configuration's project in the constructor and used for every function
    * lookup below.
    */
   private IPinInformationServiceEntry pinInfoSvcEntry;

   public BasePinCode(FitConfiguration configuration) {
      super(configuration);
      // Pin informations service entry
      pinInfoSvcEntry = SmcServiceUtil.getPinInformationServiceEntry(configuration.getProject());
   }

   /**
    * Get functions allocated pin for port
    * 
    * @param pinname
    * @return
    */
   protected String getAllocatedPinFunction(String pinname) {
      String[] funcOfGrid = null;
      // A name like "A/B" lists alternative functions; each is tried in order and the first one
      // with an allocation wins.
      if (pinname.contains("/")) {
         funcOfGrid = pinname.split("/");
      }
      IPinFunction allocatedPinFun = null;
      if (funcOfGrid != null) {
         for (int i = 0; i < funcOfGrid.length; i++) {
            allocatedPinFun = pinInfoSvcEntry.getFun(funcOfGrid[i]);
            if (allocatedPinFun != null && allocatedPinFun.getAllocate() != null) {
               break;
            }
         }
      } else {
         allocatedPinFun = pinInfoSvcEntry.getFun(pinname);
      }
      if (allocatedPinFun != null) {
         if (allocatedPinFun.getAllocate() != null && allocatedPinFun.getAllocate().getPortFunction() != null) {
            String assignedPort = allocatedPinFun.getAllocate().getPortFunction().getName();
            // Only names of three or four characters starting with P pass, e.g. P13 or P120;
            // anything else is logged and yields null.
            if (assignedPort.startsWith("P") && assignedPort.length() > 2 && assignedPort.length() < 5) {
               return assignedPort;
            } else {
               SmcDebug.printf("Invalid port setting format for %s", assignedPort);
               return null;
            }
         }
      }
      return null;
   }
}

/*
 * RX26T clock settings that change only 32-pin packages. On those packages it masks the
 * cfdckdivider and canfdclk options and the CFDCK_DIV binding, and renames cacmclk to CACMCLK with
 * "CANFD/" removed from its tooltip.
 */
package com.velrator.smc.rx.clocks.rx26t;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX26TClockSetting extends ClockSetting {
   protected ISMCProject project;

   public RX26TClockSetting(SettingServiceEntry settingService, ISMCProject project) {
      super(settingService, project);
      this.project = project;
   }

   @Override
   protected void initializeOptions() {
      if (this.pinCount == 32) {
         maskOptions("cfdckdivider", "canfdclk");

         Option cacmclk = settingService.getOption("cacmclk");
         // Removes every "CANFD/" occurrence; cacmclk and its tooltip must be non-null here, or
         // this line throws.
         String desc = cacmclk.getTooltip().replace("CANFD/", "");
         cacmclk.setTooltip(desc);
         cacmclk.setName("CACMCLK");
      }
   }

   @Override
   protected void initializeBindings() {
      if (this.pinCount == 32) {
         maskBindings("CFDCK_DIV");
      }
   }
}

/*
 * Sets the defaults and masks of RX options as each is initialized, based on the project's device
 * group and on which pin functions its pin information defines. For debugIF, it picks fine or jtag
 * as the default and current selection, and masks the jtag and trace items when TCK or TRCLK is
 * missing. The emulator and powerTarget options are masked unless board development mode is on.
 */
package com.velrator.smc.tools.system.rx.device.all;

import com.velrator.smc.tools.system.rx.SystemUtility;
import com.velrator.smc.tools.system.rx.model.SystemModel;
import com.velrator.smc.tools.system.rx.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.SectionsService;

public class RXSectionsService extends SectionsService {
    
    /**
     * The model is kept here so initOption can reach the project for the platform group and pin
     * lookups.
     */
    protected SystemModel model;
    
    public RXSectionsService(SectionsPaser paser, SystemModel model) {
        super(paser, model);
        this.model = model;
    }
    
    @Override
    protected void initOption(OptionDao option) {
        String device = SystemUtility.getPlatform(model.getProject()).getGroup();
        String optId = option.getId();

        if (optId.equals("debugIF")) {
            // On RX26T with FINED defined, fine is chosen even when TCK exists, and jtag stays
            // unmasked in this branch.
            if ("RX26T".equals(device) && SystemUtility.getPinInfoEntry(model.getProject()).getFun("FINED") != null) {
                option.setDefaultSelection("fine");
                option.setSelection("fine");
            } else if (SystemUtility.getPinInfoEntry(model.getProject()).getFun("TCK") == null) {
                option.getItem("jtag").setMasked(true);                
                if (SystemUtility.getPinInfoEntry(model.getProject()).getFun("FINED") != null) {
                    option.setDefaultSelection("fine");
                    option.setSelection("fine");
                }
            } else {
                // Reached when TCK exists and the device is not RX26T, or is RX26T without FINED.
                option.setDefaultSelection("jtag");
                option.setSelection("jtag");
            }

            // This check runs after every branch above, so the trace item is masked whenever TRCLK
            // is absent, whichever default was chosen.
            if (SystemUtility.getPinInfoEntry(model.getProject()).getFun("TRCLK") == null) {
                option.getItem("jtagTrace").setMasked(true);
            }

        }

        // The mask is set in both directions, so board development mode also clears it.
        if (optId.equals("emulator") || optId.equals("powerTarget")) {
            // Mask the emulator and power options unless in board development mode.
            option.setMasked(!SystemUtility.isBoardDevMode());
        }
    }
}

/*
 * Generates the bus-controller configuration for one RX71M part by extending the RX65N version
 * with a table of pin-to-macro values held in outputMaps. initializeTags must run first: it fills
 * outputMaps and declares one BSCpin_ tag per key, plus Bus_HighDrive. checkTagBindings clears
 * every BSCpin_ tag, runs the inherited checks, then sets tags for allocated address lines,
 * enabled child items, fixed signal pins and the drive setting. initializeCode recomputes those
 * tags before registering the header, body and user code templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BUSConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.RX65NBUSES;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx71m.ui.RX71MBUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

import java.util.HashMap;
import java.util.Map;

public class RX71MBUSES extends RX65NBUSES {

    /**
     * Maps a pin or port key to the macro value written into its BSCpin_ tag; its keys also decide
     * which BSCpin_ tags are declared and cleared, and a lookup of any other key yields null.
     */
    private Map<String, String> outputMaps = new HashMap<String, String>();

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX71MBUSESCompositeSource(this);
    }

    @Override
    protected String getSettingId() {
        // Returns the same identifier string as getBindingId.
        return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n";
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n";
    }

    @Override
    protected void addBusChildren() {
        // Creates nine children named "0" to "8"; addSubItemsTags reads the first eight through
        // options usecs0 to usecs7 and the ninth through usesdcs.
        for (int i = 0; i < 9; i ++) {
            addChild(Integer.toString(i));
        }
    }

    @Override
    protected void updateADRHMError() {
        updateTagValue("ADRHM", "error_2M");
        // A 100-pin part gets error_2M_100, a part with 121 to 159 pins (for example 144) gets
        // error_2M_144, and any other count gets error_2M.
        if (getPlatform().getPinCount() == 100) {
            updateTagValue("ADRHM", "error_2M_100");
        } else if (getPlatform().getPinCount() > 120 && getPlatform().getPinCount() < 160) {
            updateTagValue("ADRHM", "error_2M_144");
        } else {
            updateTagValue("ADRHM", "error_2M");
        }
    }

    @Override
    protected void checkA16toA23() {
        String result[] = new String[8];
        // When getAllocatedStatus reports false, the ADRHM tag and the pin tags are left
        // unchanged.
        boolean itemChecked = getAllocatedStatus(result);
        if (itemChecked == false) {
            return;
        }
        int option = -1;
        // Index i of each candidate set is compared with result[i], so the three arrays must keep
        // the same eight-slot order as result.
        String[] option0 = new String[] {"PC0" ,"PC1" ,"PC2" ,"PC3" ,"PC4" ,"PC5" ,"PC6" ,"PC7"};
        String[] option1 = new String[] {"PC0" ,"PC1" ,"P71" ,"P72" ,"P74" ,"PC5" ,"PC6" ,"PC7"};
        String[] option2 = new String[] {"P90" ,"P91" ,"P92" ,"P93" ,"P94" ,"P95" ,"P96" ,"P97"};
        // start check options
        for (int i = 0; i <= 7; i++) {
            String allocated = result[i];
            if (allocated == null) {
                continue;
            }
            if (allocated.equals(option2[i])) {
                if (this.checkRestPin(option2, result, i, true) == true) {
                    option = 2;
                }
                break;
            }
            // !result.equals(otpion2)
            else {
                option = this.checkforOption0and1(option0, option1, result, i);
                break;
            }
        }
        // update ADRHM Enumeration value
        if (option == 0) {
            this.updateTagValue("ADRHM", "_00_BSC_ADRHM_PC0_PC7");
        } else if (option == 1) {
            this.updateTagValue("ADRHM", "_04_BSC_ADRHM_PC0_P7n_PC7");
        } else if (option == 2) {
            this.updateTagValue("ADRHM", "_02_BSC_ADRHM_P90_P97");
        } else {
            this.updateADRHMError();
        }
        // Option -1 means no consistent pin set was found, so the error tag set above stands and
        // no pin tags are written.
        if (option == -1) {
            return;
        }
        // output all pins marc
        for (int i = 0; i <= 7; i ++) {
            String allocated = result[i];
            if (allocated == null) continue;
            // Each allocated pin's tag takes the value that outputMaps holds for that pin name.
            String id = "BSCpin_" + allocated;
            this.updateTagValue(id, this.outputMaps.get(allocated));
        }
    }

    @Override
    protected AllocatableTagSource initializeTags() {
        // The superclass tags are built first so the RX71M tags are added to the same source.
        AllocatableTagSource source = super.initializeTags();
        //init map value
        this.outputMaps.put("P24", "_10_P24_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P25", "_20_P25_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P26", "_40_P26_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P27", "_80_P27_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P50", "_01_P50_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P51", "_02_P51_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P52", "_04_P52_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P53", "_08_P53_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P54", "_10_P54_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P55", "_20_P55_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P90", "_01_P90_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P91", "_02_P91_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P92", "_04_P92_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P93", "_08_P93_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P94", "_10_P94_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P95", "_20_P95_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P96", "_40_P96_HIGHDRIVE_ENABLE");
        this.outputMaps.put("P97", "_80_P97_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PB0", "_01_PB0_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PB1", "_02_PB1_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PB2", "_04_PB2_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PB3", "_08_PB3_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PB4", "_10_PB4_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PB5", "_20_PB5_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PB6", "_40_PB6_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PB7", "_80_PB7_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PC0", "_01_PC0_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PC1", "_02_PC1_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PC2", "_04_PC2_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PC3", "_08_PC3_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PC4", "_10_PC4_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PC5", "_20_PC5_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PC6", "_40_PC6_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PC7", "_80_PC7_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PORT_9", "_FF_PORT9_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PORT_A", "_FF_PORTA_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PORT_D", "_FF_PORTD_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PORT_E", "_FF_PORTE_HIGHDRIVE_ENABLE");
        this.outputMaps.put("PORT_G", "_FF_PORTG_HIGHDRIVE_ENABLE");
        // Init the output macros.
        this.addNewTag(source, "Bus_HighDrive", "Bus_HighDrive",
                null, new TrueCondition());
        // HashMap iteration order is unspecified, so the BSCpin_ tags are added in no fixed order,
        // one per key, each with an always-true condition.
        for (Map.Entry<String,String> entry : this.outputMaps.entrySet()) {
            this.addNewTag(source,"BSCpin_" + entry.getKey(), "BSCpin_" + entry.getKey(),
                    null, new TrueCondition());
        }
        return source;
    }

    @Override
    protected void checkTagBindings() {
        // The tag source is fetched again here so later lookups use the current adapter.
        this.tags = this
                .getAdapter(IAllocatableTagSource.class);
        // We initialize all tags first.
        for (Map.Entry<String, String> entry : this.outputMaps.entrySet()) {
            // Every pin tag is cleared before any update in this method, so a pin that is no
            // longer allocated does not keep its old value.
            this.updateTagValue("BSCpin_" + entry.getKey(), null);
        }
        super.checkTagBindings();
        // check PORT_A
        if (this.tags.getTag("ADRLEEnable").getEffective()) {
            if (this.tags.getTag("ADRLEEnable").getValue().equals("_01_BSC_ADRLE_ENABLED")) {
                this.updateTagValue("BSCpin_" + "PORT_A", this.outputMaps.get("PORT_A"));
            }
        } // end of Port A check
        // check A8-A23
        for (int i = 8; i <= 23; i ++) {
            // Covers A8 through A23; each option must exist, because the result is used without a
            // null check. A line counts only when its option is "check" and a pin is allocated to
            // it.
            IOption itemOption = this.options.getOption("A" + i);
            if (!itemOption.getSelection().getId().equals("check")) {
                continue;
            }
            String result = this.getAllocatedPinNum("A" + i);
            if (result == null) {
                continue;
            }
            // output RX71M macro value
            String id = "BSCpin_" + result;
            this.updateTagValue(id, this.outputMaps.get(result));
        }
        // sub items check
        this.addSubItemsTags();
        // addItem Tags
        this.addItemTag("P50", "WR0#");
        this.addItemTag("P51", "BC1#");
        this.addItemTag("P51", "WR1#");
        this.addItemTag("P51", "WAIT#");
        this.addItemTag("PC5", "WAIT#");
        this.addItemTag("P55", "WAIT#");
        this.addItemTag("P52", "RD#");
        this.addItemTag("P53", "BCLK");
        this.addItemTag("P54", "ALE");

        this.addItemTag("P24", "CS4#");
        this.addItemTag("P25", "CS5#");
        this.addItemTag("P26", "CS6#");
        this.addItemTag("P27", "CS7#");
        // Bus_HighDrive tag
        IAllocatableOptionSource optionSource =
                this.getAdapter(IAllocatableOptionSource.class);
        IOption optDriveCap = optionSource.getOption("driveCap");
        IInputSocket inputSocketbckPin = optionSource.getInputSocket("bckpin");
        // The bckpin value must be a non-null Double. Bus_HighDrive becomes "true" only at
        // 30000000 or more with driveCap checked: 30000000.0 gives true, 29999999.0 gives false.
        if (Double.compare(((Double) inputSocketbckPin.getValue()).doubleValue(), (double) 30000000) >= 0
                && optDriveCap.getSelection().getId().equals("check")) {
            this.updateTagValue("Bus_HighDrive", "true");
        } else {
            this.updateTagValue("Bus_HighDrive", "false");
        }
    }

    /**
     * Looks up the pin allocated to the named signal; the tag is written only when that pin equals
     * the expected one.
     */
    private void addItemTag(String pin, String number) {
        String pinnumber = this.getAllocatedPinNum(number);
        if (pinnumber == null) {
            return;
        }
        if (pin.equals(pinnumber)) {
            String id = "BSCpin_" + pin;
            this.updateTagValue(id, this.outputMaps.get(pin));
        }
    }

    /**
     * Walks the children in iteration order, pairing each with option usecs followed by its index,
     * or usesdcs for the ninth. Any child whose option exists and is not "uncheck" sets PORT_D.
     */
    private void addSubItemsTags() {
        int i = 0;
        for (Allocatable allocatable : this.getChildren()) {
            String key = "usecs" + i;
            if (i == 8) {
                key = "usesdcs";
            }
            IOption option = this.options.getOption(key);
            if (option != null && !option.getSelection().getId().equals("uncheck")) {
                this.updateTagValue("BSCpin_PORT_D", this.outputMaps.get("PORT_D"));
                IAllocatableOptionSource suboptions = allocatable.getAdapter(
                        IAllocatableOptionSource.class);
                IOption buswith = suboptions.getOption("BusWidth");
                // 16bit adds PORT_E. 32bit adds PORT_E, PORT_9 and PORT_G and returns, since every
                // port this method can set is then set. For example, usecs0 unchecked and usecs1
                // checked with 16bit gives PORT_D and PORT_E.
                if ("16bit".equals(buswith.getSelection().getId())) {
                    this.updateTagValue("BSCpin_PORT_E", this.outputMaps.get("PORT_E"));
                } else if ("32bit".equals(buswith.getSelection().getId())) {
                    this.updateTagValue("BSCpin_PORT_E", this.outputMaps.get("PORT_E"));
                    this.updateTagValue("BSCpin_PORT_9", this.outputMaps.get("PORT_9"));
                    this.updateTagValue("BSCpin_PORT_G", this.outputMaps.get("PORT_G"));
                    return;
                }
            }
            i ++;
        }
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Tag values are refreshed before the code generators are created, so all three templates
        // see the current bindings.
        this.checkTagBindings();
        ICode code = new BUSConfigurationCHeadCode(this);
        code.setTempleate(BUSESPlugin
                .getEntry("resource/template/RX71M/bsc.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(BUSESPlugin
                .getEntry("resource/template/RX71M/bsc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(BUSESPlugin
                .getEntry("resource/template/RX71M/bsc_user.c"));
        codeSource.addCode(code);
    }

}

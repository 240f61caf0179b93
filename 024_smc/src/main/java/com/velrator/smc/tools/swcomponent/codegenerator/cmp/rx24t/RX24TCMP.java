/*
 * Configures the comparator component for one device family by reusing the parent's code
 * generation with the RX23T template folder, the RX24T panel and its own rules. maskDiff hides
 * reference-voltage choices based on a chip version taken from the device name, the channel and
 * the pin count. initializeTags rewrites two reference tags after the parent has built them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx24t.ui.RX24TCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx66t.RX66TCMP;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX24TCMP extends RX66TCMP {

    public RX24TCMP() {
        this.directoryTemplate = "resource/template/RX23T/";
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new RX24TCompositeSource(this);
    }

    /**
     * Replaces the parent's pin-count masking entirely. Version "B" hides both CVREFC0 and
     * CVREFC1. Version "A" hides DA1; then channel 0 hides CVREFC1, plus CVREFC0 on 64 pins, while
     * channels 1 to 3 hide CVREFC0. A null version masks nothing.
     */
    protected void maskDiff(AllocatableOptionSource options) {

        if("B".equals(checkChipVersion(deviceName))){
            maskItem(options.getOption("RefVolt"), "CVREFC0");
            maskItem(options.getOption("RefVolt"), "CVREFC1");
        }

        if("A".equals(checkChipVersion(deviceName))){
        maskItem(options.getOption("RefVolt"), "DA1");

        if ("0".equals(this.channo)) {

            maskItem(options.getOption("RefVolt"), "CVREFC1");
            if ("64".equals(this.pinCount)) {
                maskItem(options.getOption("RefVolt"), "CVREFC0");
            }
        } else if (("1".equals(this.channo)) || ("2".equals(this.channo)) || ("3".equals(this.channo))) {
            maskItem(options.getOption("RefVolt"), "CVREFC0");
        }
        }
    }

    @Override
    protected AllocatableTagSource initializeTags() {
        AllocatableTagSource tags = super.initializeTags();

        updateRefVoltTagValue(tags);

        return tags;
    }

    private void updateRefVoltTagValue(AllocatableTagSource tags) {
        TagBinding CVREFC0_tag = tags.getTag("RefCVREFC0");
        TagBinding CVREFC1_tag = tags.getTag("RefCVREFC1");

        CVREFC0_tag.setValue("_01_CMPC_REF_VOLTAGE_CVREFC0");
        CVREFC1_tag.setValue("_01_CMPC_REF_VOLTAGE_CVREFC1");
    }

    /**
     * Reads only the eighth character of a 12-character name: for example, an 8 there gives "A"
     * and a C gives "B". Any other length or character, or a null name, gives null.
     */
    protected String checkChipVersion(String deviceName){
        if((null != deviceName)&&(12==deviceName.length())){
            String model_type = deviceName.substring(7, 8);
            if("A".equals(model_type)||"8".equals(model_type)){
                return "A";
            }else if("E".equals(model_type)||"B".equals(model_type)||"C".equals(model_type)){
                return "B";
            }
        }
        return null;
    }

}

/*
 * RX72M variant of the DSMIF allocatable. It supplies the RX72M settings composite source and a
 * binding ID, and adjusts tag values for channel and mode. It then registers the header, body and
 * user source templates from the plugin's RX72M resource folder. The tag adjustments only
 * overwrite values that already exist in the tag source, so any tag not named here keeps its
 * value.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif.rx72m;

import com.velrator.smc.tools.swcomponent.cg.dsmif.DSMIFPlugin;
import com.velrator.smc.tools.swcomponent.cg.dsmif.ip1.AbstractDSMIF;
import com.velrator.smc.tools.swcomponent.cg.dsmif.ip1.DSMIFConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.cg.dsmif.rx72m.ui.RX72MDSMIFCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.net.URL;

public class RX72MDSMIF extends AbstractDSMIF {

    public RX72MDSMIF() {
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX72MDSMIFCompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.dsmif.ip1.rx72m";
    }

    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // When the level-0 channel is exactly "1", the edge and disable tags for indexes 0 to 2
        // are bound to values naming the 3 to 5 variants, and the three interrupt vector tags get
        // new numbers. Any other channel value, including null, leaves all of these tags
        // unchanged.
        if ("1".equals(getChannel(ChannelLevel.Level0))){
            updateTagValue(tagSource,"EDGE0Falling","_00000000_DSMIF_EDGE3_FALLING");
            updateTagValue(tagSource,"EDGE0Rising","_00000008_DSMIF_EDGE3_RISING");
            updateTagValue(tagSource,"EDGE1Falling","_00000000_DSMIF_EDGE4_FALLING");
            updateTagValue(tagSource,"EDGE1Rising","_00000010_DSMIF_EDGE4_RISING");
            updateTagValue(tagSource,"EDGE2Falling","_00000000_DSMIF_EDGE5_FALLING");
            updateTagValue(tagSource,"EDGE2Rising","_00000020_DSMIF_EDGE5_RISING");
            updateTagValue(tagSource,"DIS0EnableAll","_00000000_DSMIF_DIS3_ALL_ENABLE");
            updateTagValue(tagSource,"DIS0EnableCM","_00000008_DSMIF_DIS3_CUR_MEASUREMENT_ENABLE");
            updateTagValue(tagSource,"DIS1EnableAll","_00000000_DSMIF_DIS4_ALL_ENABLE");
            updateTagValue(tagSource,"DIS1EnableCM","_00000010_DSMIF_DIS4_CUR_MEASUREMENT_ENABLE");
            updateTagValue(tagSource,"DIS2EnableAll","_00000000_DSMIF_DIS5_ALL_ENABLE");
            updateTagValue(tagSource,"DIS2EnableCM","_00000020_DSMIF_DIS5_CUR_MEASUREMENT_ENABLE");
            updateTagValue(tagSource,"OCDIVect","4");
            updateTagValue(tagSource,"SCDIVect","6");
            updateTagValue(tagSource,"SUMEIVect","5");
        }

        // Any active mode other than exactly "Master", including null, forces CKDIR to the slave
        // value. In Master mode, CKDIR keeps whatever value it already had.
        if(!"Master".equals(getActiveMode())){
            updateTagValue(tagSource,"CKDIR","_00000000_DSMIF_CKDIR_SLAVE");
        }
    }

    /**
     * Uses the binding returned by getTag without a check, so every tag ID passed here must
     * already exist in the tag source.
     */
    private void updateTagValue(AllocatableTagSource tagSource,String tagID,String tagValue){
        TagBinding tagBinding = tagSource.getTag(tagID);
        tagBinding.setValue(tagValue);
    }

    /**
     * Codes are added in order: header, then body, then user. Each code is created with this
     * allocatable as its owner.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        URL tmpURL = DSMIFPlugin.getEntry("resource/template/RX72M/dsmif.h");
        addToCodeSource(codeSource, code, tmpURL);

        code = new DSMIFConfigCBodyCode(this);
        tmpURL = DSMIFPlugin.getEntry("resource/template/RX72M/dsmif.c");
        addToCodeSource(codeSource, code, tmpURL);

        code = new ConfigurationCUserCode(this);
        tmpURL = DSMIFPlugin.getEntry("resource/template/RX72M/dsmif_user.c");
        addToCodeSource(codeSource, code, tmpURL);
        
    }

    /**
     * A template that cannot be found (null URL) is skipped without error, so that output file is
     * simply not generated and the remaining codes are still added.
     */
    private void addToCodeSource(AllocatableCodeSource codeSource, ICode code, URL tmpURL) {
        if (tmpURL != null) {
            code.setTempleate(tmpURL);
            codeSource.addCode(code);
        }
    }
}

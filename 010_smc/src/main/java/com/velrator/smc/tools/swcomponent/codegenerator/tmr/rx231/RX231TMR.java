package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx130.RX130TMR;

/**
 * RX130 timer variant that uses RX231 templates and adjusts clock source tag values for channels 1
 * and 3.
 */
public class RX231TMR extends RX130TMR {

    /**
     * default constructor
     */
    public RX231TMR() {

    }

    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // Both adapters are taken without a null check and are used directly by the refresh calls.
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        this.getMode();
        // store the GUI custom cycle time value for TMRx with specified mode in the
        // Cycle Define
        refreshDynamicATag(tags, options);
        // store the GUI custom cycle time value for TMRx with specified mode in the
        // cont_period
        refreshDynamicBTag(tags, options);
        // Tag values are adjusted before the code objects are created, after the dynamic cycle
        // tags are refreshed.
        changeTagValue(tags);
        // Initialize configuration code head file
        ICode code = new ConfigurationCHeadCode(this);
        // Templates come from the fixed RX231 folder rather than from templateFolder.
        code.setTempleate(TMRPlugin.getEntry("resource/template/RX231/tmr.h"));
        codeSource.addCode(code);
        // Initialize configuration code body file
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(TMRPlugin.getEntry("resource/template/RX231/tmr.c"));
        codeSource.addCode(code);
        // Initialize configuration code user file
        code = new ConfigurationCUserCode(this);
        code.setTempleate(TMRPlugin.getEntry("resource/template/RX231/tmr_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Only channels "1" and "3" change a tag; other channels keep the inherited values. The tags
     * are cast and used without a null check.
     */
    private void changeTagValue(IAllocatableTagSource tagsTMR) {
        String chanNo = getChannel(ChannelLevel.Level0);

        if ("1".equals(chanNo)) {
            TagBinding compMatchATag = (TagBinding) tagsTMR.getTag("ClockSource_TMR0CompareMatchA");
            compMatchATag.setValue("_18_TMR_CLK_TMR0_COMP_MATCH_A");
        }

        if ("3".equals(chanNo)) {
            TagBinding compMatchBTag = (TagBinding) tagsTMR.getTag("ClockSource_TMR2CompareMatchB");
            compMatchBTag.setValue("_18_TMR_CLK_TMR2_COMP_MATCH_A");
        }

    }

}

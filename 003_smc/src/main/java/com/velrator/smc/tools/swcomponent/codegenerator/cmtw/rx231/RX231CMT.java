/*
 * Configures an RX231 CMT allocatable for code generation. It names itself after its level-0
 * channel and masks the CNTRegValue option. When code is initialised, it fills the CMIVectNum tag
 * from the channel and the CMCORValue tag from the selected interval value, then registers header,
 * body and user C codes built from the RX231 templates. The RX111 and RX113 subclasses replace
 * only initializeComposite, so they inherit this tag and template logic.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.CMTWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.AbstractCMT;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231.ui.RX231CMTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX231CMT extends AbstractCMT {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231CMTCompositeSource(this);
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.cmt.ip1b";
    }

    /**
     * Returns the same string as RX231Constants.CMTBINDINGID.
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.cmt.ip1b.rx231";
    }

    /**
     * The id and the name are built the same way, so level-0 channel "2" gives "CMT2" for both.
     */
    public String getId() {
        return "CMT" + getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return "CMT" + getChannel(ChannelLevel.Level0);
    }

    public String getType() {
        return "CMT";
    }

    /**
     * Masks CNTRegValue only after the base class has built the options. The null check lets an
     * option set without that entry pass through unchanged instead of throwing.
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource options = super.initializeOptions();
        if (options.getOption("CNTRegValue") != null) {
            options.getOption("CNTRegValue").setMasked(true);
        }
        return options;
    }

    /**
     * Refreshes both tags before any code object is created, so the values in place reflect the
     * current channel and interval. Then it adds three codes in this order: head, body and user.
     * Each one gets its template entry from CMTWPlugin.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        updateCMITagValues();
        updateRegTagValues();
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX231/cmt.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX231/cmt.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX231/cmt_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Maps channels "0" to "3" onto "28" to "31". Any other channel, null included, matches no
     * branch and leaves the tag's earlier value in place, because equalsIgnoreCase on a literal
     * returns false for null.
     */
    protected void updateCMITagValues() {
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        TagBinding tag = (TagBinding) tags.getTag("CMIVectNum");
        String channelNo = getChannel(ChannelLevel.Level0);
        if ("0".equalsIgnoreCase(channelNo)) {
            tag.setValue("28");
        } else if ("1".equalsIgnoreCase(channelNo)) {
            tag.setValue("29");
        } else if ("2".equalsIgnoreCase(channelNo)) {
            tag.setValue("30");
        } else if ("3".equalsIgnoreCase(channelNo)) {
            tag.setValue("31");
        }
    }

    protected void updateRegTagValues() {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();

        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        TagBinding tag = (TagBinding) tags.getTag("CMCORValue");
        long value = item.getValue();

        // Formats the IntervalValue item's value as uppercase hex, zero-padded to at least four
        // digits. For example, 1000 gives "03E8". The width is a minimum, not a cap, so 70000
        // gives the five digits "11170".
        String regValue = String.format(Locale.ENGLISH, "%04X", value);

        tag.setValue(regValue);
    }
}

/*
 * Configures one TAUJ channel as an interval timer for code generation, using TAUJ templates and
 * the TAUJ binding id from the constants class. Its id, name and type follow the same "TAUJ" plus
 * channel levels pattern as the sibling timers. Resolving tags formats the selected interval as a
 * hex compare value and derives a numeric tag value from a base chosen by Level0 plus Level1, then
 * hands every binding to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.IntervaltimerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kms1s4.ui.S1S4IntervaltimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.AbstractInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/** TAUJ interval mode **/
public class S1S4TAUJIntervaltimer extends AbstractInterval {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new S1S4IntervaltimerCompositeSource(this);
    }

    protected String getBindingId() {
        return S1S4IntervaltimerConstants.TAUJBINDINGID;
    }

    /**
     * Levels "1" and "2" give "TAUJ12" for both id and name.
     */
    @Override
    public String getId() {
        return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUJ";
    }

    /**
     * Head, body and user code are added in that order from the TAUJ templates.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // The option source is fetched for every binding, though only the compare-value tag reads
        // it.
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        if (binding.getId().equals("TAUJCDRValue")) {
            IDynamicItem item = (IDynamicItem)options.getOption("IntervalValue").getSelection();
            long value = item.getValue();
            // For example 4096 formats as "1000"; results with fewer than four hex digits are
            // zero-padded.
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }
        // Level0 picks the base: "0" gives 80, "1" gives 168, "2" gives 277, "3" gives 281, and
        // Level1 is added to it, so Level0 "2" with Level1 "1" gives 278. Any other Level0 keeps
        // the starting 142 without adding Level1. Integer.parseInt throws on a non-numeric Level1.
        if ("taujtagint".equals(binding.getId())) {
            int tagintchannel = 142;
            if ("0".equals(this.getChannel(ChannelLevel.Level0))) {
                tagintchannel = 80;
                tagintchannel += Integer.parseInt(this.getChannel(ChannelLevel.Level1));
            } else if ("1".equals(this.getChannel(ChannelLevel.Level0))) {
                tagintchannel = 168;
                tagintchannel += Integer.parseInt(this.getChannel(ChannelLevel.Level1));
            } else if ("2".equals(this.getChannel(ChannelLevel.Level0))) {
                tagintchannel = 277;
                tagintchannel += Integer.parseInt(this.getChannel(ChannelLevel.Level1));
            } else if ("3".equals(this.getChannel(ChannelLevel.Level0))) {
                tagintchannel = 281;
                tagintchannel += Integer.parseInt(this.getChannel(ChannelLevel.Level1));
            }
            binding.setValue(Integer.toString(tagintchannel));

        }
        // Called after the TAUJ-specific cases, for every binding.
        super.initializeTag(tagSource, binding);
    }

}

/*
 * Configures one TAUB channel as an interval timer for code generation. Its identity comes from
 * the two channel levels, its settings widget from the package's shared composite source, and its
 * output from three templates under the RH850F1KMS1S4 folder. When tags are resolved, the selected
 * interval becomes a hex compare value and the channel levels pick a numeric tag value, and every
 * binding is then passed on to the base class.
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

/** TAUB interval mode **/
public class S1S4TAUBIntervaltimer extends AbstractInterval {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new S1S4IntervaltimerCompositeSource(this);
    }

    /**
     * Uses the general binding id, unlike the TAUD and TAUJ classes, which use their own.
     */
    protected String getBindingId() {
        return S1S4IntervaltimerConstants.BINDINGID;
    }

    /**
     * Id and name are built the same way, so levels "0" and "3" give "TAUB03".
     */
    @Override
    public String getId() {
        return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUB";
    }

    /**
     * Registers header, body and user code in that order, each bound to its own template file.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KMS1S4/taub_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        if (binding.getId().equals("CDRValue")) {
            IDynamicItem item = (IDynamicItem)options.getOption("IntervalValue").getSelection();
            long value = item.getValue();
            // Formats as upper-case hex padded to at least four digits, so 1000 becomes "03E8";
            // values over 0xFFFF print more digits.
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }
        // Level0 "0" adds Level1 to 142, so Level1 "3" gives 145; Level0 "1" gives 256 plus
        // Level1, so "2" gives 258; any other Level0 leaves 142. Integer.parseInt throws if Level1
        // is not a decimal number.
        if ("taubtagint".equals(binding.getId())) {
            int tagintchannel = 142;
            if ("0".equals(this.getChannel(ChannelLevel.Level0))) {
                tagintchannel += Integer.parseInt(this.getChannel(ChannelLevel.Level1));
            } else if ("1".equals(this.getChannel(ChannelLevel.Level0))) {
                tagintchannel = 256 + Integer.parseInt(this.getChannel(ChannelLevel.Level1));
            }
            binding.setValue(Integer.toString(tagintchannel));
        }
        super.initializeTag(tagSource, binding);
    }

}

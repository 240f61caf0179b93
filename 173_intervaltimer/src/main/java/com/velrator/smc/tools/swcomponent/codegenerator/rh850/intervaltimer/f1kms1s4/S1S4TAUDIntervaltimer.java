/*
 * Configures one TAUD channel as an interval timer for code generation, parallel to the TAUB class
 * but with TAUD templates, its own binding id and different tag rules. Resolving tags turns the
 * selected interval into a hex compare value and maps the channel number to a numeric tag value,
 * after which the base class sees each binding.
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

/** TAUD interval mode **/
public class S1S4TAUDIntervaltimer extends AbstractInterval {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new S1S4IntervaltimerCompositeSource(this);
    }


    /**
     * Id and name match, so levels "0" and "7" give "TAUD07".
     */
    @Override
    public String getId() {
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUD";
    }

    /**
     * Adds head, body and user code in that order, each from its TAUD template.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        if (binding.getId().equals("TAUDCDRValue")) {
            // The cast fails with ClassCastException if the interval option's selection is not an
            // IDynamicItem.
            IDynamicItem item = (IDynamicItem)options.getOption("IntervalValue").getSelection();
            long value = item.getValue();
            // Upper-case hex with at least four digits, so 250 yields "00FA".
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }
        // Only Level1 matters here: even channels map to 8 plus half the channel, odd ones to 48
        // plus half, using integer division. Channel 4 gives 10; channel 5 gives 48 + 2 = 50. A
        // non-numeric Level1 makes parseInt throw.
        if ("taudtagint".equals(binding.getId())) {
            int tagintchannel;
            if (Integer.parseInt(this.getChannel(ChannelLevel.Level1)) % 2 == 0) {
                tagintchannel = 8 + Integer.parseInt(this.getChannel(ChannelLevel.Level1)) / 2;
            } else {
                tagintchannel = 48 + Integer.parseInt(this.getChannel(ChannelLevel.Level1)) / 2;
            }
            binding.setValue(Integer.toString(tagintchannel));
        }
        // Runs for every binding, whether or not one of the cases above set it.
        super.initializeTag(tagSource, binding);
    }

    protected String getBindingId() {
        return S1S4IntervaltimerConstants.TAUDBINDINGID;
    }

}

/*
 * Builds the RX231 MTU component on top of AbstractMTU2. It supplies its composite source and
 * binding id, adds interrupt priority tags, fills the register tags, attaches three code
 * templates, and skips clock pins that the current channel lacks. The tagSource field is shared
 * state. initializeTags assigns it before addPriTags writes into it. initializeCode assigns it
 * again from the adapter before setRegValue looks up tags in it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip2.AbstractMTU2;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.ui.RX231MTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * RX231 timer class
 * 
 *
 */
public class RX231MTU extends AbstractMTU2
{
    /**
     * RX device binding information
     */
    protected static final String BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.pcm.mtu2.rx231";

    /**
     * Shared by the tag and code steps. It is assigned in initializeTags and in initializeCode,
     * and addPriTags and setRegValue read it, so it must be assigned before either of those runs.
     */
    protected AllocatableTagSource tagSource;

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // RX111MTU and RX113MTU override this to return their own composite source, and they
        // inherit everything else.
        return new RX231MTUCompositeSource(this);
    }

    /**
     * Returns the binding id of this device
     */
    protected String getBindingId()
    {
        return BINDING;
    }

    /**
     * Add new tags
     */
    @Override
    protected AllocatableTagSource initializeTags()
    {
        // The base tags are stored in the field first, because addPriTags adds its bindings to
        // tagSource rather than to a returned value.
        tagSource = super.initializeTags();

        // There is one tag group per interrupt: the TGIA priority tags follow option IntAPriority,
        // and the TCIV priority tags follow option IntVPriority.
        addPriTags("TGIA_PRIORITY", "IntAPriority");
        addPriTags("TCIV_PRIORITY", "IntVPriority");

        return tagSource;
    }

    /**
     * Adds one tag for each entry of VALS_PRI. All the tags share key tagKey and have ids made of
     * tagKey plus the index. Each tag is tied by a SelectionCondition to option priId and that
     * entry.
     */
    protected void addPriTags(String tagKey, String priId)
    {
        for (int i = 0; i < VALS_PRI.length; i++)
        {
            TagBinding tag = new TagBinding();
            tag.setId(tagKey + i);
            tag.setKey(tagKey);
            // The index is written once as uppercase hex and once in decimal: index 3 gives
            // "_03_MTU_PRIORITY_LEVEL3", and index 10 gives "_0A_MTU_PRIORITY_LEVEL10".
            String value = "_0"
                    + String.format(Locale.ENGLISH, "%01X", i) + "_MTU_PRIORITY_LEVEL"
                    + i;
            tag.setValue(value);

            SelectionCondition cond = new SelectionCondition(priId, VALS_PRI[i]);
            tag.setCondition(cond);
            tagSource.addBinding(tag);
        }
    }

    /**
     * Reloads tagSource from the adapter and fills the register tags. It then adds header, body
     * and user code from the RX231 MTU templates, in that order.
     */
    protected void initializeCode(final AllocatableCodeSource codeSource)
    {
        // build tag source
        tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);

        // This must follow the lookup above, because setRegValue writes into tagSource; the option
        // and the tag must share the same id.
        setRegValue("TGRAValue");
        setRegValue("TGRBValue");

        // build code
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX231/mtu.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX231/mtu.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX231/mtu_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Sets the tag of the given register option to its value in hex
     * 
     * @param id option and tag id
     */
    protected void setRegValue(String id)
    {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

        // The selected item must be a DynamicItem; any other item type makes this cast throw
        // ClassCastException.
        DynamicItem item = (DynamicItem) options.getOption(id).getSelection();

        TagBinding tag = tagSource.getTag(id);
        // %04X pads to at least four uppercase hex digits, so 1000 becomes "03E8". Wider values
        // are not cut, so 0x12345 stays "12345".
        String tagValue = String.format(Locale.ENGLISH, "%04X", item.getValue());
        tag.setValue(tagValue);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        // The channel is compared as a string. A null channel matches no case and falls through to
        // the base method.
        String chanNo = getChannel(ChannelLevel.Level0);
        String id = binding.getId();
        // the port of mtci input which is not exist, should be ignored
        // such like like PinMTCLKC for channel 1 which does not exist in
        // RX231
        if ("1".equals(chanNo)
                && (id.equals("PinMTCLKC") || id.equals("PinMTCLKD")))
        {
        }
        else if ("2".equals(chanNo)
                && (id.equals("PinMTCLKA") || id.equals("PinMTCLKB")))
        {
        }
        else
        {
            // Only pins not excluded above are initialized here. The excluded bindings for
            // channels 1 and 2 are left untouched.
            super.initializePin(pinSource, binding);
        }
    }

}

/*
 * Builds the RX231 TPU component on top of AbstractTPU. It adjusts options by channel and by the
 * package pin count, adds interrupt priority tags, fills the register tags, attaches three code
 * templates, and skips clock pins that a channel lacks. The chanNo field is set from the Level0
 * channel in initializeOption and again in initializePin. maskNonexistPinOption reads chanNo, so
 * it must run only after that assignment. tagSource is shared in a similar way: initializeTags and
 * initializeCode assign it before addPriTags and setRegValue use it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip3.AbstractTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.ui.RX231TPUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

import org.osgi.framework.ServiceReference;

/**
 * RX231 timer class
 * 
 *
 */
public class RX231TPU extends AbstractTPU
{
    /**
     * RX device binding information
     */
    protected static final String BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.pcm.tpu.rx231";
    
    /**
     * Shared by the tag and code steps. It is assigned in initializeTags and in initializeCode
     * before addPriTags and setRegValue use it.
     */
    protected AllocatableTagSource tagSource;
    /**
     * Holds the Level0 channel number that maskNonexistPinOption reads. It is refreshed in
     * initializeOption and in initializePin.
     */
    protected String chanNo;

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX231TPUCompositeSource(this);
    }
    
    protected String getBindingId()
    {
        return BINDING;
    }
    
    /**
     * Change channel dependent options
     */
    @Override
    protected void initializeOption(Option option)
    {
        // Base initialization runs first, so the masks and conditions below are applied on top of
        // what it sets.
        super.initializeOption(option);
        
        // This must be set before maskNonexistPinOption is called, because that method reads
        // chanNo.
        chanNo = getChannel(ChannelLevel.Level0);
        // This is called for every option, but it changes an option only when its id is
        // TGRAFunction, TIOCApin, TIOCBpin or NoiseAEnable.
        maskNonexistPinOption(option);
        // For example, on channel "5" the TRGAN option is masked; on every other channel it keeps
        // whatever the base class set.
        if ("5".equals(chanNo) && option.getId().equals("TRGAN"))
        {
            // No more sync option for channel 5
            option.setMasked(true);
        }
        
        if (option.getId().equals("IntBPriority")
                || option.getId().equals("IntUPriority"))
        {
            // hidden TGIB, TCIU interrupt priority option
            option.setMasked(true);
        }
        if (option.getId().equals("IntAPriority"))
        {
            // condition is based on hidden TGIB, TCIU interrupt option
            OrCondition condition = new OrCondition("EnableTGIA", "Enable",
                    "EnableTGIB", "Enable");
            option.setCondition(condition);
        }
        if (option.getId().equals("IntVPriority"))
        {
            // condition is based on hidden TGIB, TCIU interrupt option
            OrCondition condition = new OrCondition("EnableTCIV", "Enable",
                    "EnableTCIU", "Enable");
            option.setCondition(condition);
        }
    }
    
    /**
     * Masks TIOCA-related options and items using the channel and the package pin count. It reads
     * chanNo, so chanNo must already hold the current channel.
     */
    protected void maskNonexistPinOption(Option option)
    {
        // set pin disable
        ISMCProject smcProject = getAllocator().getContext().getProject();
        // The platform service is looked up through the plug-in's OSGi bundle context on every
        // call. The platform property PinCount is then read as a string.
        ServiceReference<IPlatformService> reference = PCMPlugin.getContext().getServiceReference(IPlatformService.class);
        IPlatformService platformService = PCMPlugin.getContext().getService(reference);
        IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();
        String pinCount = platform.getProperty("PinCount");
        // Some cases: channel 5 on a 48-pin package sets noIOA5; channel 4 on a 48-pin or 64-pin
        // package sets noIOA4; channel 5 on a 64-pin package sets neither flag.
        boolean  noIOA5 = "5".equals(chanNo) && "48".equals(pinCount);
        boolean noIOA4 = "4".equals(chanNo)
                && ("48".equals(pinCount) || "64".equals(pinCount));
        // setMasked receives the flag itself, so the Input item is unmasked again when noIOA5 is
        // false.
        if (option.getId().equals("TGRAFunction"))
        {
            // TGRA's capture input source is not exist for channel 5
            option.getItem("Input").setMasked(noIOA5);
        }
        
        if (option.getId().equals("TIOCApin"))
        {
            // TIOCA pin of channel 4 & 5 does not exist
            // When any of the MTCIOC pins does not exist,
            // singleedge-single-output should not be selectable.
            boolean masked = noIOA4 || noIOA5;
            // Every Item except OutputDisabled and Input_TGRA0 gets the flag: it is masked when a
            // pin is absent and unmasked otherwise. Items that are not Item instances are skipped.
            for (IItem item : option.getItems())
            {
                if (!item.getId().equals("OutputDisabled")
                        && !item.getId().equals("Input_TGRA0")
                        && item instanceof Item)
                {
                    ((Item) item).setMasked(masked);
                }
                    
            }
        }

        // Unlike the other cases, this acts only when a pin is missing. The three InputA items get
        // a FalseCondition, and nothing here resets them when both flags are false. The getItem
        // results are cast to StaticItem, so those items must be StaticItem instances.
        if (option.getId().equals("TIOCBpin"))
        {
            // TIOCB pin of channel 4 & 5 does not exist
            if (noIOA4 || noIOA5)
            {
                StaticItem invalidItem = (StaticItem) option
                        .getItem("InputA_rising");
                invalidItem.setCondition(new FalseCondition());
                invalidItem = (StaticItem) option.getItem("InputA_falling");
                invalidItem.setCondition(new FalseCondition());
                invalidItem = (StaticItem) option.getItem("InputA_both");
                invalidItem.setCondition(new FalseCondition());
            }
        }
        if (option.getId().equals("NoiseAEnable"))
        {
            // NoiseAEnable does not exist for channel 4 & 5
            boolean masked = noIOA4 || noIOA5;
            // The whole option is masked or unmasked from the same flag used for TIOCApin.
            option.setMasked(masked);
        }
    }
    
    /**
     * Add new tags
     */
    @Override
    protected AllocatableTagSource initializeTags()
    {
        // The base tags are stored in the field first, because addPriTags adds its bindings to
        // tagSource.
        tagSource = super.initializeTags();

        addPriTags("TGIA_PRIORITY", "IntAPriority");
        addPriTags("TCIV_PRIORITY", "IntVPriority");

        return tagSource;
    }

    /**
     * Adds one tag for each entry of VALS_PRI. Each tag has id tagKey plus the index and the
     * shared key tagKey, and a SelectionCondition ties it to option priId and that entry.
     */
    protected void addPriTags(String tagKey, String priId)
    {
        for (int i = 0; i < VALS_PRI.length; i++)
        {
            TagBinding tag = new TagBinding();
            tag.setId(tagKey + i);
            tag.setKey(tagKey);
            // For example, index 3 gives "_03_TPU_PRIORITY_LEVEL3" and index 11 gives
            // "_0B_TPU_PRIORITY_LEVEL11". The index is written once in uppercase hex and once in
            // decimal.
            String value = "_0"
                    + String.format(Locale.ENGLISH, "%01X", i) + "_TPU_PRIORITY_LEVEL"
                    + i;
            tag.setValue(value);

            SelectionCondition cond = new SelectionCondition(priId, VALS_PRI[i]);
            tag.setCondition(cond);
            tagSource.addBinding(tag);
        }
    }

    /**
     * Reloads tagSource from the adapter and fills the register tags. It then adds header, body
     * and user code from the RX231 TPU templates, in that order.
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
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX231/tpu.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX231/tpu.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX231/tpu_user.c"));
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

        // The selection must be a DynamicItem, or this cast throws ClassCastException.
        DynamicItem item = (DynamicItem) options.getOption(id).getSelection();

        TagBinding tag = tagSource.getTag(id);
        // The value is zero-padded to at least four uppercase hex digits, so 255 becomes "00FF".
        String tagValue = String.format(Locale.ENGLISH, "%04X", item.getValue());
        tag.setValue(tagValue);
    }
    
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        // Overwrites the shared chanNo with the current Level0 channel. A null channel matches no
        // case and reaches the base method.
        chanNo = getChannel(ChannelLevel.Level0);
        String id = binding.getId();
        
        /*
         * the port of tcli input which is not exist, should be ignored
         * such like like PinTCLKC for channel 1 which does not exist in
         * RX231. 
         */
        if ("1".equals(chanNo) && (id.equals("PinTCLKC") || id.equals("PinTCLKD")))
        {
            // Channels 1 and 5 skip PinTCLKC and PinTCLKD, and channels 2 and 4 skip PinTCLKA and
            // PinTCLKB. These early returns leave those bindings uninitialized.
            return;
        }
        else if ("5".equals(chanNo) && (id.equals("PinTCLKC") || id.equals("PinTCLKD")))
        {
            return;
        }
        else if ("2".equals(chanNo) && (id.equals("PinTCLKA") || id.equals("PinTCLKB")))
        {
            return;
        }
        else if ("4".equals(chanNo) && (id.equals("PinTCLKA") || id.equals("PinTCLKB")))
        {
            return;
        }
        else
        {
            // Every other channel and pin pair, such as PinTCLKA on channel 1, gets the base
            // initialization.
            super.initializePin(pinSource, binding);
        }
    }

}

/*
 * Configures the RX130 form of the MTU phase-counting component. initializeTags extends the base
 * tags with one conditional tag per priority level for two interrupt priorities. initializeCode
 * copies the TGRA/TGRB option values into tags as hex text and then registers the header, body and
 * user C templates. initializePin drops the clock pins that the selected channel does not use.
 * addPriTags writes into the tagSource field, so it depends on initializeTags having assigned that
 * field first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip2.AbstractMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx130.ui.RX130MTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX130MTU extends AbstractMTU {
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX130MTUCompositeSource(this);
    }
    
    /**
     * Returned by getBindingId to select the RX130 MTU bindings.
     */
    protected static final String BINDING = 
        "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.mtu.rx130";

    @Override
    protected String getBindingId() {
        return BINDING;
    }
    
    /**
     * Holds the tag source built by the base class so that addPriTags can add to it; it stays null
     * until initializeTags runs.
     */
    protected AllocatableTagSource tagSource;
    
    @Override
    protected AllocatableTagSource initializeTags() {
        // The field must be set before the two addPriTags calls, because they add their tags
        // through it.
        tagSource = super.initializeTags();
        
        addPriTags("PRIOA", "IntAPriority");
        addPriTags("PRIOV", "IntVPriority");
        
        return tagSource;
    }

    protected static final String[] VALS_PRI = new String[] {
        "Level0",
        "Level1",
        "Level2",
        "Level3",
        "Level4",
        "Level5",
        "Level6",
        "Level7",
        "Level8",
        "Level9",
        "Level10",
        "Level11",
        "Level12",
        "Level13",
        "Level14",
        "Level15",
        };
    /**
     * Adds sixteen tags that share the key tagKey, one for each entry of VALS_PRI. Each tag
     * carries a condition, so it is tied to option priId having that level as its selection. Ids
     * run from tagKey + "0" to tagKey + "15".
     */
    protected void addPriTags(String tagKey, String priId) {
        for(int i = 0; i < VALS_PRI.length; i++) {
            // create a new tag
            TagBinding tag = new TagBinding();
            tag.setId(tagKey + i);
            tag.setKey(tagKey);
            // "%01X" gives one uppercase hex digit for i from 0 to 15. For example, i = 10 yields
            // "_0A_MTU_PRIORITY_LEVEL10".
            String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + 
                "_MTU_PRIORITY_LEVEL" + i;
            tag.setValue(value);
            // create a condition
            SelectionCondition cond = new SelectionCondition(priId, VALS_PRI[i]);
            // add the condition to the tag
            tag.setCondition(cond);
            // add the tag to the tagsource
            tagSource.addBinding(tag);
        }
    }
    
    /**
     * First writes the TGRA and TGRB option values into their tags as hex. Then it adds the three
     * template codes in the order header, body, user.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        
        setRegValue("TGRAValue");
        
        setRegValue("TGRBValue");
        
        ICode code;
        
        // Create the C Head Module
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX130/mtu.h"));
        codeSource.addCode(code);

        // Create the C Module
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX130/mtu.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX130/mtu_user.c"));
        codeSource.addCode(code);

    }
    
    /**
     * Reads the selection of option id as a dynamic item and writes its value into the tag with
     * the same id. It expects both the option and the tag to exist under that id.
     */
    protected void setRegValue(String id)
    {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);

        IDynamicItem optValue = (IDynamicItem)options.getOption(id).getSelection();
        TagBinding tag = (TagBinding)tags.getTag(id);
        
        // The value is padded to at least four uppercase hex digits. For example, 1000 becomes
        // "03E8" and 0 becomes "0000"; values above 0xFFFF give more digits.
        String tagValue = String.format(Locale.ENGLISH, "%04X", optValue.getValue());
        tag.setValue(tagValue);
    }
    
    /**
     * On channel 1, MTCLKC and MTCLKD return early; on channel 2, MTCLKA and MTCLKB do. Those
     * bindings never reach super.initializePin. All other pins and channels pass through
     * unchanged.
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        
        String chanNo = this.getChannel(ChannelLevel.Level0);
        String id = binding.getId();

        if ("1".equals(chanNo) && (id.equals("PinMTCLKC") || id.equals("PinMTCLKD"))) {
            return;
        }
        
        if ("2".equals(chanNo) && (id.equals("PinMTCLKA") || id.equals("PinMTCLKB"))) {
            return;
        }
        
        super.initializePin(pinSource, binding);
    }
}

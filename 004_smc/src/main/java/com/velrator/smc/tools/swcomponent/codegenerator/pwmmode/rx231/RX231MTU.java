/*
 * Sets up one MTU timer channel for PWM code generation on this device and then emits its C code.
 * During option setup, options listed in disOpts are masked, PrioA and PrioV get priority
 * conditions, and count-clock items that the current channel (chanNo) cannot use are hidden.
 * During tag setup, clkTagChans is filled before the inherited tags are built, so count-clock tags
 * for other channels are skipped, and then priority-level tags are added. At code time, tagSource
 * is fetched again, register and mode tags are updated, and header, body and user code templates
 * are queued in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.AbstractIP3MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.ui.RX231PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * RX231 MTU IP component. 
 *
 */
public class RX231MTU extends AbstractIP3MTU
{
    /**
     * Set in initializeTags and fetched again in initializeCode; addPriTags and
     * updateModeTagValues dereference it, so they only work after one of those assignments.
     */
    protected AllocatableTagSource tagSource;
    /**
     * Options that are masked for this device.
     */
    protected String[] disOpts = {"ExtNoiseA", "ExtNoiseB", "ExtNoiseC", "ExtNoiseD", "ExtNoiseClk", 
                                  "SynClr0A", "SynClr0B", "SynClr0C", "SynClr0D", "SynClr1A", "SynClr1B", "SynClr2A", "SynClr2B",
                                  "TRG0N",
                                  "PrioB", "PrioC", "PrioD", "PrioE", "PrioF"};

    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.mtu.rx231";
    }

    protected AbstractCompositeSource initializeComposite()
    {
        return new RX231PWMCompositeSource(this);
    }

    protected void initializeOption(Option option)
    {
        super.initializeOption(option);

        // The id is checked against the disOpts list with a linear search, so any option named
        // there is masked on every channel.
        if (Arrays.asList(disOpts).contains(option.getId()))
        {
            maskOption(option, true);
        }

        // PrioA and PrioV take conditions that are effective only while the component is in use
        // and one of their interrupt options is on "Enable".
        if (option.getId().equals("PrioA"))
        {
            option.setCondition(new RX231PriACondition());
        }

        if (option.getId().equals("PrioV"))
        {
            option.setCondition(new RX231PriVCondition());
        }
    }

    protected AllocatableTagSource initializeTags()
    {
        // The table must be filled before the inherited setup runs, so that initializeTag can
        // filter tags by channel while they are built.
        initClkTagChans();
        tagSource = super.initializeTags();
        
        // This runs after super.initializeTags, so tagSource is already assigned when addPriTags
        // adds bindings to it.
        addPriTags("PRIOA", "PrioA");
        addPriTags("PRIOV", "PrioV");
        return tagSource;
    }
    
    protected void addPriTags(String tagKey, String priId)
    {
        // One binding is made per entry of VALS_PRIO; all bindings share the key but get ids
        // tagKey0, tagKey1 and so on.
        for (int i = 0; i < VALS_PRIO.length; i++)
        {
            TagBinding tag = new TagBinding();
            tag.setId(tagKey + i);
            tag.setKey(tagKey);
            // The index is formatted as hex with at least one digit. For example, i = 3 gives
            // "_03_MTU_PRIORITY_LEVEL3", and i = 10 gives "_0A_MTU_PRIORITY_LEVEL10".
            String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_MTU_PRIORITY_LEVEL" + i;
            tag.setValue(value);
            
            // Each binding is tied to the option priId having the value VALS_PRIO[i], so the tag
            // value follows the chosen priority.
            SelectionCondition cond = new SelectionCondition(priId, VALS_PRIO[i]);
            tag.setCondition(cond);
            tagSource.addBinding(tag);
        }
    }
    
    /**
     * Maps count-clock tag ids to the channel numbers that keep them; a tag id not in this map is
     * kept on every channel.
     */
    protected Map<String, String[]> clkTagChans = new HashMap<String, String[]>();
    protected void initClkTagChans()
    {
        clkTagChans.put("CntClk_Div256_06", new String[] { "1" });
        clkTagChans.put("CntClk_Div256_04", new String[] { "3", "4" });
        clkTagChans.put("CntClk_Div1024_07", new String[] { "2" });
        clkTagChans.put("CntClk_Div1024_05", new String[] { "3", "4" });
        clkTagChans.put("CntClk_ExtA_04", new String[] { "0", "1", "2" });
        clkTagChans.put("CntClk_ExtA_06", new String[] { "3", "4" });
        clkTagChans.put("CntClk_ExtB_05", new String[] { "0", "1", "2" });
        clkTagChans.put("CntClk_ExtB_07", new String[] { "3", "4" });
    }

    /**
     * Only the "CntClk" option is processed. Its items are masked if they are missing from
     * clkItemChans or if their channel list lacks chanNo. For example, on channel "0" Div256 and
     * Div1024 are masked while ExtC and ExtD stay. Items that are not Item instances are left
     * unchanged.
     */
    protected void initMtuCntClk(Option option)
    {
        if (!option.getId().equals("CntClk"))
        {
            return;
        }
        
        clkItemChans.put("Div1", new String[] { "0", "1", "2", "3", "4" });
        clkItemChans.put("Div4", new String[] { "0", "1", "2", "3", "4" });
        clkItemChans.put("Div16", new String[] { "0", "1", "2", "3", "4" });
        clkItemChans.put("Div64", new String[] { "0", "1", "2", "3", "4" });
        clkItemChans.put("Div256", new String[] { "1", "3", "4" });
        clkItemChans.put("Div1024", new String[] { "2", "3", "4" });
        clkItemChans.put("ExtA", new String[] { "0", "1", "2", "3", "4" });
        clkItemChans.put("ExtB", new String[] { "0", "1", "2", "3", "4" });
        clkItemChans.put("ExtC", new String[] { "0", "2" });
        clkItemChans.put("ExtD", new String[] { "0" });
        clkItemChans.put("CasMtu2", new String[] { "1" });
        
        for (IItem item : option.getItems())
        {
            String itemId = item.getId();
            if (item instanceof Item)
            {
                if (!clkItemChans.keySet().contains(itemId))
                {
                    maskOptionItem((Item)item, true);
                    continue;
                }
                
                String[] chanList = clkItemChans.get(itemId);
                if (!Arrays.asList(chanList).contains(chanNo))
                {
                    maskOptionItem((Item)item, true);
                }
            }
        }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        // If a listed tag does not apply to this channel, the method returns early and never calls
        // super, so that tag is not initialized. For example, CntClk_Div256_06 on channel "3" is
        // skipped.
        String tagId = binding.getId();
        // Skip count clock tags in table clkTagChans that do not apply to this channel.
        if (clkTagChans.keySet().contains(tagId))
        {
            String[] chanList = clkTagChans.get(tagId);
            if (!Arrays.asList(chanList).contains(chanNo))
                return;
        }
        
        // Replace #n with chanNo.
        if (binding.getId().equals("TOER_OEnA") || binding.getId().equals("TOER_OEnC"))
        {
            // replaceAll takes a regular expression, but "#n" holds no special characters. With
            // chanNo "2", "#n" becomes "2".
            binding.setValue(binding.getValue().replaceAll("#n", chanNo));
        }
        
        super.initializeTag(tagSource, binding);
    }
    
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // tagSource is fetched again through the adapter, because updateModeTagValues and the
        // register setters below read tags from it.
        tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
        
        updateModeTagValues();
        setPeriodRegValues();

        //--- Set value for MTU register.
        setRegValue("TGREValue");
        setRegValue("TGRFValue");
        setRegValue("CycAValue");
        setRegValue("CycBValue");
        setRegValue("CycAbValue");
        setRegValue("CycBbValue");

        ICode code;

        // The header, body and user code are added in this order, each taking its template from
        // the plugin's resource folder.
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RX231/mtu.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RX231/mtu.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RX231/mtu_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Only PWM mode 2 changes these tags; in any other mode ModeName and ModeBit keep the values
     * they already hold.
     */
    protected void updateModeTagValues()
    {
        TagBinding tagModeName = tagSource.getTag("ModeName");
        TagBinding tagModeBit = tagSource.getTag("ModeBit");

        if (isPwm2)
        {
            tagModeName.setValue("PWM mode 2");
            tagModeBit.setValue("_03_MTU_PWM2");
        }
    }

}

/*
 * Configures one TAU master channel for pulse-output code generation. The filter's OperationMode
 * selection ("OneShot" or "TwoChannel"), read by getfiltermode, decides four things: which slave
 * channel numbers are valid, which slave type is added as the default child, which SelSlave item
 * is preselected, and whether the TAU_MODE tag gets the two-channel master value.
 * initialchannelnum fills the inherited childchannelnum array from the master channel number and
 * the project pin count. maskSlaveSelectionItems then masks every SelSlave item whose number is
 * not in that array. initializeCode adds header, body and user-code units, each tied to an RL78G16
 * template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15.ui.G15PulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.List;

public class G16TAUPulseOutput extends AbstractPulseOutput
{

    /**
     * One-shot slaves for master channel 0 on any device except a 10-pin one: every channel above
     * 0.
     */
    protected String[] tau00SlaveChans32Pinto16Pin =
    { "1", "2", "3", "4", "5", "6", "7" };

    /**
     * One-shot slaves for master channel 2, used whatever the pin count: channels 3 to 7.
     */
    protected String[] tau02SlaveChans32Pinto16Pin =
    { "3", "4", "5", "6", "7" };

    /**
     * One-shot slaves for master channel 4, used whatever the pin count: channels 5 to 7.
     */
    protected String[] tau04SlaveChans32Pinto16Pin =
    { "5", "6", "7" };

    /**
     * One-shot slave for master channel 6, used whatever the pin count.
     */
    protected String[] tau06SlaveChans =
    { "7" };

    /**
     * One-shot slaves for master channel 0 when the project reports exactly 10 pins.
     */
    protected String[] tau00SlaveChans10Pin =
    { "1", "2" };

    /**
     * In TwoChannel mode this is the only slave channel, whatever the master channel is.
     */
    protected String[] twoChanSlaveChannels =
    { "3" };

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // The settings panel is built from G15PulseOutputCompositeSource, with this allocatable
        // passed in.
        G15PulseOutputCompositeSource compositesource = new G15PulseOutputCompositeSource(this);

        return compositesource;
    }

    @Override
    protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel)
    {
        // Any mode other than "OneShot" adds a two-channel slave. That includes the empty string
        // returned when the filter has no OperationMode option. In both branches the child's
        // Level2 channel is set before addChild.
        String mode = getfiltermode();//Filter设定
        if (mode.equals("OneShot"))
        {
        	G16TAUSlaveOneShot cmd = new G16TAUSlaveOneShot();
        	cmd.setChannel(ChannelLevel.Level2, childChannel);
        	parentAllocatable.addChild(cmd);
        }
        else
        {
            G16TAUSlaveTwoChan cmd = new G16TAUSlaveTwoChan();
            cmd.setChannel(ChannelLevel.Level2, childChannel);
            parentAllocatable.addChild(cmd);
        }

    }

    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.tau";
    }

    @Override
    public String getId()
    {
        // The id joins the Level0 and Level1 channel strings, so "0" and "2" give "TAU02"; getName
        // builds the same string.
        return "TAU" + getAllocator().getChannelLevel0() + getAllocator().getChannelLevel1();
    }

    public String getName()
    {
        return "TAU" + getAllocator().getChannelLevel0() + getAllocator().getChannelLevel1();
    }

    @Override
    public String getType()
    {
        return "TAU";
    }

    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        // The tag value is only overwritten in TwoChannel mode; in every other mode the tag keeps
        // whatever value it already holds.
        TagBinding tagSource = (TagBinding) tags.getTag("TAU_MODE");
        String mode = getfiltermode();//Filter设定
        if (mode.equals("TwoChannel"))
        {
            tagSource.setValue("_0008_TAU_MODE_TWOCHAN_MASTER");
        }
        ICode code;

        // Three units are added in this order: the header template, then the body, then the
        // user-code template, each loaded from the plugin bundle.
        code = new G16TAUConfigCHeadCode(this);
        code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/RL78G16/tau.h"));
        codeSource.addCode(code);

        code = new G16TAUConfigCBodyCode(this);
        code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/RL78G16/tau.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/RL78G16/tau_user.c"));
        codeSource.addCode(code);

    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        //Default mask Trigger Input Source
        optionSource.getAnyOption("InputSrc").setMasked(true);

        // Slave masking reads childchannelnum, so initialchannelnum must already have filled it.
        Option optSelSlave = optionSource.getOption("SelSlave");
        //Default mask slave Channel.
        maskSlaveSelectionItems(optSelSlave);

        //CK2,CK3	Masked
        optionSource.getAnyOption("Operation").getAnyItem("CK2").setMasked(true);
        optionSource.getAnyOption("Operation").getAnyItem("CK3").setMasked(true);

    }

    /**
     * Masks each SelSlave item whose number is not in childchannelnum, then sets the default and
     * current selection. For example, OneShot with master "2" gives the list 3 to 7: slavechannel1
     * and slavechannel2 are masked, and slavechannel3 is selected.
     */
    private void maskSlaveSelectionItems(Option optSelSlave)
    {
        List<String> slaveitemsvalid = Arrays.asList(childchannelnum);
        for (Item item : optSelSlave.getAnyItems())
        {
            // Item ids have the form "slavechannelN", so stripping the prefix leaves the bare
            // number to compare with the list strings.
            String channelNo = item.getId().replace("slavechannel", "");
            if (!slaveitemsvalid.contains(channelNo))
            {
                item.setMasked(true);
            }
        }

        String mode = getfiltermode();//Filter设定
        if (mode.equals("OneShot"))
        {
            // In OneShot mode the preselected slave is the next channel up, for example master "4"
            // selects slavechannel5, the first entry of its list. The Level1 channel must be a
            // decimal string or parseInt throws NumberFormatException.
            int masterchannel = Integer.parseInt(getAllocator().getChannelLevel1());
            optSelSlave.setDefaultSelection("slavechannel" + (masterchannel + 1));
            optSelSlave.setSelection("slavechannel" + (masterchannel + 1));
        }
        else
        {
            // The fixed slavechannel3 matches twoChanSlaveChannels, the single valid entry in
            // TwoChannel mode.
            optSelSlave.setDefaultSelection("slavechannel3");
            optSelSlave.setSelection("slavechannel3");
        }

    }

    @Override
    protected void initialchannelnum()
    {
        // Any other mode, including an empty one, leaves childchannelnum as it was.
        String mode = getfiltermode();//Filter设定
        if (mode.equals("OneShot"))
        {
            initialChanNumOneShotMode();
        }
        else if (mode.equals("TwoChannel"))
        {
            childchannelnum = twoChanSlaveChannels;
        }
    }

    protected void initialChanNumOneShotMode()
    {
        String masterChannel = getAllocator().getChannelLevel1();
        // The pin count only matters for master channel 0.
        int pinCounts = PulseOutputUtility.getPinCounts(this.getProject());

        switch (masterChannel)
        {
        case "0":
            if (pinCounts == 10)
            {
                childchannelnum = tau00SlaveChans10Pin;
            }
            else
            {
                childchannelnum = tau00SlaveChans32Pinto16Pin;
            }
            break;
        case "2":
            childchannelnum = tau02SlaveChans32Pinto16Pin;
            break;
        case "4":
            childchannelnum = tau04SlaveChans32Pinto16Pin;
            break;
        case "6":
            childchannelnum = tau06SlaveChans;
            break;
        // Odd or any other master channels leave childchannelnum unchanged.
        default:
            break;
        }

    }

    /**
     * Returns the selected item id of the first filter option with id "OperationMode", or "" if
     * there is none. The filter is read again on each call, so every caller sees its current
     * selection.
     */
    private String getfiltermode()
    {
        IFilter filter = getAllocator().getContext().getFilter();
        for (FilterOption opt : filter.getOptions())
        {
            if (opt.getId().equals("OperationMode"))
            {
                return opt.getSelection().getId();
            }
        }
        return "";
    }

}

/*
 * TAU pulse-output allocatable for G15 devices. Its id and name come from the allocator's Level0
 * and Level1 channels. It adds its code objects from the RL78G15 templates, masks options, and
 * picks the default slave. The set of valid slave channels depends on the filter mode, the master
 * channel and the pin count. maskSlaveSelectionItems reads childchannelnum, so it relies on
 * initialchannelnum having filled that field first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15;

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

public class G15TAUPulseOutput extends AbstractPulseOutput
{  
  /**
   * These are the slave channels offered per master channel and package. On 20 pins, master 0 may
   * drive any of channels 1 to 7. The 16-pin lists drop channels 4 and 6.
   */
  protected String[] tau00SlaveChans20Pin = new String[]{"1", "2", "3", "4", "5", "6", "7"};
  protected String[] tau02SlaveChans20Pin = new String[]{"3", "4", "5", "6", "7"};
  protected String[] tau04SlaveChans20Pin = new String[]{"5","6","7"};
  protected String[] tau06SlaveChans = new String[]{"7"};
  
  protected String[] tau00SlaveChans16Pin = new String[]{"1", "2", "3","5","7"};
  protected String[] tau02SlaveChans16Pin = new String[]{"3","5","7"};
  protected String[] tau04SlaveChans16Pin = new String[]{"5","7"};
  
  /**
   * In one-shot mode, master 0 on any pin count other than 20 or 16 offers only channels 1 and 2.
   */
  protected String[] tau00SlaveChans10Pin8Pin = new String[]{"1", "2"};
  
  /**
   * Two-channel mode offers only slave channel 3, whatever the master is.
   */
  protected String[] twoChanSlaveChannels = new String[]{"3"};
 
  @Override
  protected AbstractCompositeSource initializeComposite()
  {
    return new G15PulseOutputCompositeSource(this);   
  }

  /**
   * The child's class follows the current filter mode, and childChannel becomes its Level2
   * channel. Any mode other than TwoChannel, including the empty string returned when no
   * OperationMode option exists, creates a one-shot slave.
   */
  protected void addDefaultslaveChild(Allocatable parentAllocatable,String childChannel)
  {
    String mode = getfiltermode();
    if(mode.equals("TwoChannel"))
    {
      G15TAUSlaveTwoChan cmd = new G15TAUSlaveTwoChan();
      cmd.setChannel(ChannelLevel.Level2, childChannel);
      parentAllocatable.addChild(cmd);
    }
    else
    {
      G15TAUSlaveOneShot cmd = new G15TAUSlaveOneShot();
      cmd.setChannel(ChannelLevel.Level2, childChannel);
      parentAllocatable.addChild(cmd);
    } 
  }

  protected String getBindingId()
  {
    return G15Constants.G15BINDING;
  }

  public String getId()
  {
    // The id joins the two channel digits; for example, levels "0" and "4" give "TAU04".
    return "TAU" + getAllocator().getChannelLevel0() + getAllocator().getChannelLevel1();
  }

  public String getName()
  {
    return "TAU" + getAllocator().getChannelLevel0() + getAllocator().getChannelLevel1();
  }

  public String getType()
  {
    return "TAU";
  }

  protected void initializeCode(AllocatableCodeSource codeSource)
  {
    IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
    // In two-channel mode the TAU_MODE tag value is overwritten; in one-shot mode the tag keeps
    // the value it already has.
    TagBinding tauModeTag = (TagBinding)tags.getTag("TAU_MODE");
    String mode = getfiltermode();
    
    // update tag value based on the filter mode
    if (mode.equals("TwoChannel")) 
    {
      tauModeTag.setValue("_0008_TAU_MODE_TWOCHAN_MASTER");
    }
    
    // Three code objects are added in this order: header, body and user code. Each uses its
    // template from the RL78G15 folder of the plug-in bundle.
    ICode code = new G15TAUConfigCHeadCode(this);
    code.setTempleate(PulseOutputUtility.getBundle().getEntry(
        "resource/template/RL78G15/tau.h"));
    codeSource.addCode(code);
    code = new G15TAUConfigCBodyCode(this);
    code.setTempleate(PulseOutputUtility.getBundle().getEntry(
        "resource/template/RL78G15/tau.c"));
    codeSource.addCode(code);
    code = new ConfigurationCUserCode(this);
    code.setTempleate(PulseOutputUtility.getBundle().getEntry(
        "resource/template/RL78G15/tau_user.c"));
    codeSource.addCode(code);
  }
  
  protected void initializeOptionSource(AllocatableOptionSource optionSource)
  {
    // The input-source option is masked for every G15 master.
    optionSource.getAnyOption("InputSrc").setMasked(true);
    
    maskSlaveSelectionItems(optionSource.getOption("SelSlave"));
    
    // Below 20 pins, masters 4 and 6 get no external trigger, noise filter or edge selection
    String masterChannel = getAllocator().getChannelLevel1();   
    int pinCount = PulseOutputUtility.getPinCounts(getProject());       
    if((pinCount < 20 ) && ((masterChannel.equals("4"))||(masterChannel.equals("6"))))
    {
    optionSource.getAnyOption("SelTrg").getAnyItem("Ext").setMasked(true);
    optionSource.getAnyOption("EnNoise").setMasked(true);
    optionSource.getAnyOption("EdgeSelect").setMasked(true);
    }
    // Clock sources CK2 and CK3 are masked for every master and every package.
    optionSource.getAnyOption("Operation").getAnyItem("CK2").setMasked(true);
    optionSource.getAnyOption("Operation").getAnyItem("CK3").setMasked(true);
  }
  
  /**
   * Each item id has the "slavechannel" prefix removed, so "slavechannel5" becomes "5". The item
   * is masked when that number is not in childchannelnum. This method only masks items; it never
   * unmasks them.
   */
  private void maskSlaveSelectionItems(Option optSelSlave)
  {
    List<String> slaveItemsValid = Arrays.asList(childchannelnum);
    
    for (Item item : optSelSlave.getAnyItems())
    {
      String channelNo = item.getId().replace(G15Constants.ITEM_SELECT_SLAVE, "");
      if (!slaveItemsValid.contains(channelNo))
      {
        item.setMasked(true);
      }
    }
      // select default slave option based on mode and master channel selection
      
      String mode = getfiltermode();
      // Two-channel mode always defaults to slave 3, which is its only valid item.
      if(mode.equals("TwoChannel"))
      {
        optSelSlave.setDefaultSelection(G15Constants.ITEM_SELECT_SLAVE+"3");
        optSelSlave.setSelection(G15Constants.ITEM_SELECT_SLAVE+"3");
      }
      else 
      {
        // In one-shot mode the default slave is the master plus one; for example, master "2"
        // selects "slavechannel3". parseInt throws if the Level1 channel is not an integer.
        int masterChannel = Integer.parseInt(getAllocator().getChannelLevel1());
        optSelSlave.setDefaultSelection(G15Constants.ITEM_SELECT_SLAVE+(masterChannel+1));
        optSelSlave.setSelection(G15Constants.ITEM_SELECT_SLAVE+(masterChannel+1));
      }
 
  }
  
  protected void initialchannelnum()
  {
    // Any mode other than OneShot or TwoChannel leaves childchannelnum as it was.
    String mode = getfiltermode();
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
    int pinCount = PulseOutputUtility.getPinCounts(getProject());
    
    // The master comes from the Level1 channel. Masters 2 and 4 use their 20-pin list only at
    // exactly 20 pins, and otherwise their 16-pin list. Master 6 always gets channel 7. Any other
    // master value leaves childchannelnum unchanged.
    switch (masterChannel)
    {
      case "0":
        if (pinCount==20)
        {
          childchannelnum = tau00SlaveChans20Pin;
        }
        else if(pinCount==16)
        {
          childchannelnum = tau00SlaveChans16Pin;
        }
        else
        {
          childchannelnum = tau00SlaveChans10Pin8Pin; 
        }
        break;
      case "2":
        if (pinCount==20)
        {
          childchannelnum = tau02SlaveChans20Pin;
        }
        else
        {
          childchannelnum = tau02SlaveChans16Pin;
        }
        break;
      case "4":
        if (pinCount==20)
        {
          childchannelnum = tau04SlaveChans20Pin;
        }
        else
        {
          childchannelnum = tau04SlaveChans16Pin;
        }
        break;
      case "6":
        childchannelnum = tau06SlaveChans; 
        break;
      default:
        break;
    }
  }
  
  private String getfiltermode()
  {
    // The context's filter is scanned for the "OperationMode" option, and the id of its selected
    // item is returned. An empty string is returned when no such option exists, so callers fall
    // into their default branches.
    IFilter filter = getAllocator().getContext().getFilter()
    ;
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

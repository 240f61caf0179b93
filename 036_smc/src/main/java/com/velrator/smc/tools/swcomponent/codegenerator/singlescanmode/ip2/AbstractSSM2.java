/*
 * Builds the configuration model for one single-scan A/D converter unit: the user options, the
 * code-generation tags, the interrupt bindings and the pin bindings. Channel data is read once in
 * initialize from a per-device XML resource, and the list for this unit drives every per-channel
 * loop. Option setup also records the selected dynamic items for sampling times and compare data
 * in fields. Tag setup later reads those fields to turn them into hex tag values, so options must
 * be built before tags. Subclasses supply the trigger options and the larger-channel sampling
 * options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.GetADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui.SSM2ompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class AbstractSSM2
  extends EditorGeneratedAllcatable
{
  /**
   * True only when the default JVM locale's language is Japanese; initializeOptions reads it to
   * choose the label separator.
   */
  protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
  /**
   * Separator put between joined label parts. It stays empty for Japanese and becomes a single
   * space in every other locale, so "AN000" and the Add text are joined as "AN000 Add" in English.
   */
  protected String emptySpace = "";
  /**
   * Prefix used instead of the computed bit value for the level-0 compare tag of analog channels
   * in addCMPALeveltags.
   */
  protected String unusePrefix = "_0000_AD";
  /**
   * Unit number taken from the Level0 channel. initialize, initializeTag and initializeInt each
   * refresh it from getChannel before use.
   */
  protected String chanNo;
  /**
   * Channel records read from the device XML, keyed by unit name such as "S12AD" plus the unit
   * number.
   */
  protected SortedMap<String, ArrayList<ADinformation>> adInfor;
  /**
   * Channel records for this unit only, taken from adInfor in initialize. Every option, tag and
   * pin loop iterates over it, so it must be set before those builders run.
   */
  protected List<ADinformation> s12adChaninfor;
  /**
   * Channel ids whose sampling group id is "ANLarger", filled by initializeLargerChans.
   */
  protected List<String> optionANLargerChans;
  protected String pinCount;
  protected IPlatformServiceEntry platformEntry;
  protected String deviceName;
  protected String adInforPath;
  protected GetADinformation getad;
  /**
   * Shared selection items. Every per-channel option receives the same instances; setOptionItems
   * gives them ids and names before any option is built.
   */
  protected StaticItem itemUnuse = new StaticItem();
  protected StaticItem itemUse = new StaticItem();
  protected StaticItem itemANuse = new StaticItem();
  protected StaticItem itemANunuse = new StaticItem();
  protected StaticItem itemANusedisable = new StaticItem();
  protected StaticItem itemANunusedisable = new StaticItem();
  protected StaticItem itemRef0Larger = new StaticItem();
  protected StaticItem itemRef0Smaller = new StaticItem();
  protected StaticItem itemOutofRef0Ref1 = new StaticItem();
  protected StaticItem itemBetweenRef0Ref1 = new StaticItem();
  /**
   * Selected dynamic items of the Cmp0A, Cmp1A, Cmp0B and Cmp1B options, captured by
   * setDynamicitem and read by setRefDataValue when tags are built.
   */
  protected IDynamicItem valData0A;
  protected IDynamicItem valData1A;
  protected IDynamicItem valData0B;
  protected IDynamicItem valData1B;
  /**
   * Selected sampling-time items keyed by "<sampling group id>_Sampling". The TreeMap keeps the
   * keys sorted, so setSamplingValue checks them in key order.
   */
  protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap();
  
  /**
   * The order matters. The superclass must be initialized before getChannel can report the unit,
   * and the channel list must exist before initializeLargerChans scans it. For unit "1" the list
   * is looked up under "S12AD1".
   */
  public void initialize(Allocatable parent, Allocator allocator)
  {
    super.initialize(parent, allocator);
    this.chanNo = getChannel(ChannelLevel.Level0);
    getADInfor();
    this.s12adChaninfor = ((ArrayList)this.adInfor.get("S12AD" + this.chanNo));
    initializeLargerChans();
  }
  
  protected AbstractCompositeSource initializeComposite()
  {
    return new SSM2ompositeSource(this);
  }
  
  protected String getSettingId()
  {
    return "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2";
  }
  
  protected abstract void setTriggerOptionItems(Option option);
  
  protected abstract void setANLargerSamplingOption(Option option);
  
  /**
   * Replaces the Level0 placeholder sequence in an option or tag id with this unit's channel
   * value, which turns a generic id into the unit-specific one.
   */
  protected String parseChannel(String id)
  {
    String channel = getChannel(ChannelLevel.Level0);
    return id.replace(ChannelLevel.Level0.subSequence(), channel);
  }
  
  /**
   * The three priority arrays are parallel: index i gives the option item id, the tag value and
   * the display name for level i. addInterruptTag builds "Level" + i, so the ids here must stay
   * "Level0" through "Level15".
   */
  protected static final String[] valuesPriority = { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7", "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14", "Level15" };
  protected static final String[] tagPriority = { "_00_AD_PRIORITY_LEVEL0", "_01_AD_PRIORITY_LEVEL1", "_02_AD_PRIORITY_LEVEL2", "_03_AD_PRIORITY_LEVEL3", "_04_AD_PRIORITY_LEVEL4", "_05_AD_PRIORITY_LEVEL5", "_06_AD_PRIORITY_LEVEL6", "_07_AD_PRIORITY_LEVEL7", "_08_AD_PRIORITY_LEVEL8", "_09_AD_PRIORITY_LEVEL9", "_0A_AD_PRIORITY_LEVEL10", "_0B_AD_PRIORITY_LEVEL11", "_0C_AD_PRIORITY_LEVEL12", "_0D_AD_PRIORITY_LEVEL13", "_0E_AD_PRIORITY_LEVEL14", "_0F_AD_PRIORITY_LEVEL15" };
  protected static final String[] PriorityItems = { Messages.itemLevel0, Messages.itemLevel1, Messages.itemLevel2, Messages.itemLevel3, Messages.itemLevel4, Messages.itemLevel5, Messages.itemLevel6, Messages.itemLevel7, Messages.itemLevel8, Messages.itemLevel9, Messages.itemLevel10, Messages.itemLevel11, Messages.itemLevel12, Messages.itemLevel13, Messages.itemLevel14, Messages.itemLevel15 };
  
  /**
   * Builds the option source from the superclass and then adds five kinds of option for each
   * channel. emptySpace is settled first because every label below joins its parts with it, and
   * setOptionItems must run before the adders because they attach the shared items.
   */
  protected AllocatableOptionSource initializeOptions()
  {
    AllocatableOptionSource optionSource = super.initializeOptions();
    if (!this.isJa) {
      this.emptySpace = " ";
    }
    setOptionItems();
    addANchanOptions(optionSource);
    addANchanAddOptions(optionSource);
    addANchanCMPAOptions(optionSource);
    addANchanCMPALevelOptions(optionSource);
    addANchanSamplingOptions(optionSource);
    return optionSource;
  }
  
  /**
   * Adds one on/off option per channel, keyed by the channel id itself. Records whose id is "-"
   * are skipped. Temperature and Internal get localized names, and every other channel shows its
   * raw id. The option offers all four use and unuse items and starts at "ANunuse".
   */
  protected void addANchanOptions(AllocatableOptionSource optionSource)
  {
    Option optionANchan = null;
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String chanId = this.s12adChaninfor.get(i).getChanID();
      if (!"-".equals(chanId))
      {
        optionANchan = new Option();
        optionANchan.setId(chanId);
        if (chanId.equalsIgnoreCase("Temperature")) {
          optionANchan.setName(Messages.TempCheckbox);
        } else if (chanId.equalsIgnoreCase("Internal")) {
          optionANchan.setName(Messages.InternalCheckbox);
        } else {
          optionANchan.setName(chanId);
        }
        // Default and current selection are both set so that a new option starts unused and a
        // reset returns it to the same state.
        optionANchan.setDefaultSelection("ANunuse");
        optionANchan.setSelection("ANunuse");
        optionANchan.setEnabled(true);
        optionANchan.addValue(this.itemANuse);
        optionANchan.addValue(this.itemANunuse);
        optionANchan.addValue(this.itemANusedisable);
        optionANchan.addValue(this.itemANunusedisable);
        // Called before addOption so that the id-based hooks can add items or capture the
        // selection while the option is still detached.
        initializeOption(optionANchan);
        optionSource.addOption(optionANchan);
      }
    }
  }
  
  /**
   * Adds a "<id>_Add" option for each real channel with only the use and unuse items.
   * addANChanAddtags emits its tag only when both this option and the channel's main option are
   * "Use".
   */
  protected void addANchanAddOptions(AllocatableOptionSource optionSource)
  {
    Option optionANchanAdd = null;
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String chanId = this.s12adChaninfor.get(i).channelID;
      if (!"-".equals(chanId))
      {
        optionANchanAdd = new Option();
        optionANchanAdd.setId(chanId + "_Add");
        if (chanId.equalsIgnoreCase("Temperature")) {
          optionANchanAdd.setName(Messages.TempCheckbox + this.emptySpace + Messages.Add);
        } else if (chanId.equalsIgnoreCase("Internal")) {
          optionANchanAdd.setName(Messages.InternalCheckbox + this.emptySpace + Messages.Add);
        } else {
          optionANchanAdd.setName(chanId + this.emptySpace + Messages.Add);
        }
        optionANchanAdd.setDefaultSelection("ANunuse");
        optionANchanAdd.setSelection("ANunuse");
        optionANchanAdd.setEnabled(true);
        optionANchanAdd.addValue(this.itemANuse);
        optionANchanAdd.addValue(this.itemANunuse);
        initializeOption(optionANchanAdd);
        optionSource.addOption(optionANchanAdd);
      }
    }
  }
  
  /**
   * Adds a "<id>_CMPA" option per real channel. The compare prefix text comes first in the name,
   * for example "CMP AN003" style text joined with emptySpace.
   */
  protected void addANchanCMPAOptions(AllocatableOptionSource optionSource)
  {
    Option optionANchanCMPA = null;
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String chanId = this.s12adChaninfor.get(i).channelID;
      if (!"-".equals(chanId))
      {
        optionANchanCMPA = new Option();
        optionANchanCMPA.setId(chanId + "_CMPA");
        if (chanId.equalsIgnoreCase("Temperature")) {
          optionANchanCMPA.setName(Messages.CMPprefixText + this.emptySpace + Messages.TempCheckbox);
        } else if (chanId.equalsIgnoreCase("Internal")) {
          optionANchanCMPA.setName(Messages.CMPprefixText + this.emptySpace + Messages.InternalCheckbox);
        } else {
          optionANchanCMPA.setName(Messages.CMPprefixText + this.emptySpace + chanId);
        }
        optionANchanCMPA.setDefaultSelection("ANunuse");
        optionANchanCMPA.setSelection("ANunuse");
        optionANchanCMPA.setEnabled(true);
        optionANchanCMPA.addValue(this.itemANuse);
        optionANchanCMPA.addValue(this.itemANunuse);
        initializeOption(optionANchanCMPA);
        optionSource.addOption(optionANchanCMPA);
      }
    }
  }
  
  /**
   * Adds a "<id>_CMPALEVEL" option per real channel offering the four reference-comparison items,
   * defaulting to "Ref0Larger".
   */
  protected void addANchanCMPALevelOptions(AllocatableOptionSource optionSource)
  {
    Option optionANchanCMPALevel = null;
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String chanId = this.s12adChaninfor.get(i).channelID;
      if (!"-".equals(chanId))
      {
        optionANchanCMPALevel = new Option();
        optionANchanCMPALevel.setId(chanId + "_CMPALEVEL");
        if (chanId.equalsIgnoreCase("Temperature")) {
          optionANchanCMPALevel.setName(Messages.TempCheckbox + this.emptySpace + Messages.CompareLevel);
        } else if (chanId.equalsIgnoreCase("Internal")) {
          optionANchanCMPALevel.setName(Messages.InternalCheckbox + this.emptySpace + Messages.CompareLevel);
        } else {
          optionANchanCMPALevel.setName(chanId + this.emptySpace + Messages.CompareLevel);
        }
        optionANchanCMPALevel.setDefaultSelection("Ref0Larger");
        optionANchanCMPALevel.setSelection("Ref0Larger");
        optionANchanCMPALevel.setEnabled(true);
        optionANchanCMPALevel.addValue(this.itemRef0Larger);
        optionANchanCMPALevel.addValue(this.itemRef0Smaller);
        optionANchanCMPALevel.addValue(this.itemOutofRef0Ref1);
        optionANchanCMPALevel.addValue(this.itemBetweenRef0Ref1);
        initializeOption(optionANchanCMPALevel);
        optionSource.addOption(optionANchanCMPALevel);
      }
    }
  }
  
  /**
   * Adds one sampling-time option per sampling group, not per channel. Channels sharing an
   * inputsamplingID reuse the first one, because getOption returns non-null on later visits. The
   * "-" record is not skipped here and gets the self-diagnosis label. The option holds a single
   * dynamic item with the same id, with a default value of 11 and default input text "0.183".
   */
  protected void addANchanSamplingOptions(AllocatableOptionSource optionSource)
  {
    Option optionSampling = null;
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String chanId = this.s12adChaninfor.get(i).getChanID();
      String optID = this.s12adChaninfor.get(i).inputsamplingID + "_Sampling";
      if (optionSource.getOption(optID) == null)
      {
        optionSampling = new Option();
        optionSampling.setId(optID);
        DynamicItem samplingItem = new DynamicItem();
        samplingItem.setId(optID);
        if (chanId.equalsIgnoreCase("Temperature"))
        {
          optionSampling.setName(Messages.TempCheckbox + this.emptySpace + Messages.SamplingTimeSUFIX);
          samplingItem.setName(Messages.TempCheckbox + this.emptySpace + Messages.SamplingTimeSUFIX);
        }
        else if (chanId.equalsIgnoreCase("Internal"))
        {
          optionSampling.setName(Messages.InternalCheckbox + this.emptySpace + Messages.SamplingTimeSUFIX);
          samplingItem.setName(Messages.InternalCheckbox + this.emptySpace + Messages.SamplingTimeSUFIX);
        }
        else if ("-".equalsIgnoreCase(chanId))
        {
          optionSampling.setName(Messages.ANx00Selfdiagnosis + this.emptySpace + Messages.SamplingTimeSUFIX);
          samplingItem.setName(Messages.ANx00Selfdiagnosis + this.emptySpace + Messages.SamplingTimeSUFIX);
        }
        else
        {
          optionSampling.setName(chanId + this.emptySpace + Messages.SamplingTimeSUFIX);
          samplingItem.setName(chanId + this.emptySpace + Messages.SamplingTimeSUFIX);
        }
        samplingItem.setEnabled(true);
        samplingItem.setDefaultValue(11L);
        samplingItem.setDefaultInput("0.183");
        // The option's selection is the dynamic item's id, so getSelection inside setDynamicitem
        // yields this item and it is stored in valSamplingtime under optID.
        optionSampling.setDefaultSelection(samplingItem.getId());
        optionSampling.setSelection(samplingItem.getId());
        optionSampling.setEnabled(true);
        optionSampling.addValue(samplingItem);
        initializeOption(optionSampling);
        optionSource.addOption(optionSampling);
        // The input text is set again through the option source after the option is registered, so
        // the stored option's item carries the input as well as the default.
        optionSource.getOption(optID).getItem(optID).setInput("0.183");
      }
    }
  }
  
  /**
   * Gives the shared items their ids and names. itemUse and itemANuse both use id "Use", which is
   * the value tag and pin conditions test. The two "disable" items reuse the use and unuse names
   * with separate ids, so they look alike in the list but never satisfy a "Use" condition.
   */
  protected void setOptionItems()
  {
    this.itemUse.setId("Use");
    this.itemUse.setName(Messages.ANuse);
    this.itemUse.setEnabled(true);
    this.itemUnuse.setId("Unuse");
    this.itemUnuse.setName(Messages.ANunuse);
    this.itemUnuse.setEnabled(true);
    
    this.itemANuse.setId("Use");
    this.itemANuse.setName(Messages.ANuse);
    this.itemANuse.setEnabled(true);
    this.itemANunuse.setId("ANunuse");
    this.itemANunuse.setName(Messages.ANunuse);
    this.itemANunuse.setEnabled(true);
    
    this.itemANusedisable.setId("ANusedisable");
    this.itemANusedisable.setName(Messages.ANuse);
    this.itemANusedisable.setEnabled(true);
    
    this.itemANunusedisable.setId("ANunusedisable");
    this.itemANunusedisable.setName(Messages.ANunuse);
    this.itemANunusedisable.setEnabled(true);
    this.itemRef0Larger.setId("Ref0Larger");
    this.itemRef0Larger.setName(Messages.itemComparelevel00);
    this.itemRef0Larger.setEnabled(true);
    
    this.itemRef0Smaller.setId("Ref0Smaller");
    this.itemRef0Smaller.setName(Messages.itemComparelevel01);
    this.itemRef0Smaller.setEnabled(true);
    this.itemOutofRef0Ref1.setId("OutofRef0Ref1");
    this.itemOutofRef0Ref1.setName(Messages.itemComparelevel10);
    this.itemOutofRef0Ref1.setEnabled(true);
    this.itemBetweenRef0Ref1.setId("BetweenRef0Ref1");
    this.itemBetweenRef0Ref1.setName(Messages.itemComparelevel11);
    this.itemBetweenRef0Ref1.setEnabled(true);
  }
  
  /**
   * Runs every item hook on every option. Each hook checks the option id and acts only on its own
   * id, so calling all of them is harmless for unrelated options. The two abstract hooks let
   * subclasses fill trigger and larger-channel sampling options.
   */
  protected void initializeOption(Option option)
  {
    setPriorityItems(option);
    setTriggerOptionItems(option);
    setValueCountOptionitems(option);
    setANLargerSamplingOption(option);
    setCMPBchanOptionItems(option);
    setDynamicitem(option);
  }
  
  /**
   * Fills the "S12ADIPrity" option with sixteen levels from the parallel arrays. The id test
   * ignores case.
   */
  protected void setPriorityItems(Option option)
  {
    if (option.getId().equalsIgnoreCase("S12ADIPrity"))
    {
      for (int i = 0; i < valuesPriority.length; i++)
      {
        StaticItem item = new StaticItem();
        item.setId(valuesPriority[i]);
        item.setName(PriorityItems[i]);
        item.setEnabled(true);
        option.addValue(item);
      }
      return;
    }
  }
  
  /**
   * Fills the "Valuecount" option with five items: 1, 2, 3, 4 and 16 times. Unlike the other
   * hooks, this id match is case-sensitive.
   */
  protected void setValueCountOptionitems(Option option)
  {
    if (option.getId().equals("Valuecount"))
    {
      StaticItem item1Count = new StaticItem();
      item1Count.setId("1time");
      item1Count.setName(Messages.item1time);
      item1Count.setEnabled(true);
      option.addValue(item1Count);
      
      StaticItem item2Count = new StaticItem();
      item2Count.setId("2times");
      item2Count.setName(Messages.item2time);
      item2Count.setEnabled(true);
      option.addValue(item2Count);
      
      StaticItem item3Count = new StaticItem();
      item3Count.setId("3times");
      item3Count.setName(Messages.item3time);
      item3Count.setEnabled(true);
      option.addValue(item3Count);
      
      StaticItem item4Count = new StaticItem();
      item4Count.setId("4times");
      item4Count.setName(Messages.item4time);
      item4Count.setEnabled(true);
      option.addValue(item4Count);
      
      StaticItem item16Count = new StaticItem();
      item16Count.setId("16times");
      item16Count.setName(Messages.item16time);
      item16Count.setEnabled(true);
      option.addValue(item16Count);
    }
  }
  
  /**
   * Fills the "CMPBChan" option with one item per real channel. The item id is the channel id, the
   * value CMPBChanCondition is initialized with in addCMPBChantags. Display names come from the
   * record's channelname, except for Temperature and Internal.
   */
  protected void setCMPBchanOptionItems(Option option)
  {
    if (option.getId().equalsIgnoreCase("CMPBChan"))
    {
      for (int i = 0; i < this.s12adChaninfor.size(); i++)
      {
        String optID = this.s12adChaninfor.get(i).channelID;
        if (!"-".equals(optID))
        {
          StaticItem item = new StaticItem();
          item.setId(optID);
          if (optID.equalsIgnoreCase("Temperature")) {
            item.setName(Messages.TempCheckbox);
          } else if (optID.equalsIgnoreCase("Internal")) {
            item.setName(Messages.InternalCheckbox);
          } else {
            item.setName(this.s12adChaninfor.get(i).channelname);
          }
          item.setEnabled(true);
          option.addValue(item);
        }
      }
      return;
    }
  }
  
  /**
   * Captures the current selection of sampling and compare-data options for later tag formatting.
   * The selection is cast to IDynamicItem, so these option ids must select a dynamic item. A
   * sampling option matches at most one key, but the put may repeat for several channels in the
   * same group without harm.
   */
  protected void setDynamicitem(Option option)
  {
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String optID = this.s12adChaninfor.get(i).inputsamplingID + "_Sampling";
      if (option.getId().equalsIgnoreCase(optID)) {
        this.valSamplingtime.put(optID, (IDynamicItem)option.getSelection());
      }
    }
    if (option.getId().equalsIgnoreCase("Cmp0A")) {
      this.valData0A = ((IDynamicItem)option.getSelection());
    } else if (option.getId().equalsIgnoreCase("Cmp1A")) {
      this.valData1A = ((IDynamicItem)option.getSelection());
    } else if (option.getId().equalsIgnoreCase("Cmp0B")) {
      this.valData0B = ((IDynamicItem)option.getSelection());
    } else if (option.getId().equalsIgnoreCase("Cmp1B")) {
      this.valData1B = ((IDynamicItem)option.getSelection());
    }
  }
  
  /**
   * Builds all tags after the options. setSamplingValue and setRefDataValue, reached through
   * initializeTag, read the items captured during option setup.
   */
  protected AllocatableTagSource initializeTags()
  {
    AllocatableTagSource tagSource = super.initializeTags();
    addANChantags(tagSource);
    addANChanDoubletags(tagSource);
    addANChanAddtags(tagSource);
    addCMPAChantags(tagSource);
    addCMPBChantags(tagSource);
    addCMPALeveltags(tagSource);
    addSamplingtags(tagSource);
    addInterruptTag(tagSource);
    return tagSource;
  }
  
  /**
   * Adds a "<id>_ANcheck" tag under key "<id>check" for each real channel, active when the channel
   * option is "Use". Analog ids are parsed from the fourth character on. Numbers 16 and above wrap
   * to a second 16-bit group. For example, a number of 17 gives 2^1 = 2, formatted "%04X" as
   * "0002", so the value becomes "_0002_AD_" plus the id plus "_USED".
   */
  private void addANChantags(AllocatableTagSource tagSource)
  {
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String tagID = this.s12adChaninfor.get(i).channelID;
      if (!"-".equals(tagID))
      {
        TagBinding tagANuse = new TagBinding();
        
        tagANuse.setId(tagID + "_ANcheck");
        tagANuse.setKey(tagID + "check");
        if (tagID.equalsIgnoreCase("Temperature"))
        {
          tagANuse.setValue("_0100_AD_TEMP_USED");
        }
        else if (tagID.equalsIgnoreCase("Internal"))
        {
          tagANuse.setValue("_0200_AD_IREF_USED");
        }
        else
        {
          // Throws NumberFormatException if the text after the first three characters is not a
          // decimal number, so non-analog ids must be handled by the branches above.
          int anNo = Integer.parseInt(tagID.substring(3));
          int intvalue;
          if (anNo < 16)
          {
            intvalue = (int)Math.pow(2.0D, anNo);
          }
          else
          {
            int j = anNo - 16;
            intvalue = (int)Math.pow(2.0D, j);
          }
          String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", new Object[] { Integer.valueOf(intvalue) }) + "_AD";
          tagANuse.setValue(tagValue + "_" + tagID + "_USED");
        }
        SelectionCondition condANuse = new SelectionCondition(tagID, "Use");
        tagANuse.setCondition(condANuse);
        
        initializeTag(tagSource, tagANuse);
      }
    }
  }
  
  /**
   * Adds a double-trigger tag for analog channels only. All of them share key "DBLANS", and each
   * is active only when its channel is "Use" and "DoubleTriggermode" is "Use". Here the raw
   * channel number is formatted, not a bit: number 5 gives "_0005_AD_DBCHANNEL_" plus the id.
   */
  private void addANChanDoubletags(AllocatableTagSource tagSource)
  {
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String tagID = this.s12adChaninfor.get(i).channelID;
      if ((!"-".equals(tagID)) && (!tagID.equalsIgnoreCase("Temperature")) && (!tagID.equalsIgnoreCase("Internal")))
      {
        TagBinding tagDoubleANcheck = new TagBinding();
        
        tagDoubleANcheck.setId(tagID + "_DoubleUse");
        tagDoubleANcheck.setKey("DBLANS");
        int anNo = Integer.parseInt(tagID.substring(3));
        
        String tagDBLANSvalue = String.format(Locale.ENGLISH, "%04X", new Object[] { Integer.valueOf(anNo) }) + "_AD";
        tagDoubleANcheck.setValue("_" + tagDBLANSvalue + "_DBCHANNEL_" + tagID);
        
        AndCondition condDBLADS = new AndCondition(tagID, "Use", "DoubleTriggermode", "Use");
        tagDoubleANcheck.setCondition(condDBLADS);
        initializeTag(tagSource, tagDoubleANcheck);
      }
    }
  }
  
  /**
   * Adds an addition tag per real channel under key "<id>check_add". It requires both the main
   * channel option and its "_Add" option to be "Use". Analog values use the same wrapped bit as
   * addANChantags, so number 3 gives "_0008_AD_" plus the id plus "_ADD_USED".
   */
  private void addANChanAddtags(AllocatableTagSource tagSource)
  {
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String tagID = this.s12adChaninfor.get(i).channelID;
      if (!"-".equals(tagID))
      {
        TagBinding tagANaddUse = new TagBinding();
        AndCondition condAddUse = null;
        
        tagANaddUse.setId(tagID + "_addcheck");
        tagANaddUse.setKey(tagID + "check_add");
        
        condAddUse = new AndCondition(tagID, "Use", tagID + "_Add", "Use");
        tagANaddUse.setCondition(condAddUse);
        if (tagID.equalsIgnoreCase("Temperature"))
        {
          tagANaddUse.setValue("_0001_AD_TEMP_ADD_USED");
        }
        else if (tagID.equalsIgnoreCase("Internal"))
        {
          tagANaddUse.setValue("_0002_AD_IREF_ADD_USED");
        }
        else
        {
          int anNo = Integer.parseInt(tagID.substring(3));
          int intvalue;
          if (anNo < 16)
          {
            intvalue = (int)Math.pow(2.0D, anNo);
          }
          else
          {
            int j = anNo - 16;
            intvalue = (int)Math.pow(2.0D, j);
          }
          String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", new Object[] { Integer.valueOf(intvalue) }) + "_AD";
          tagANaddUse.setValue(tagValue + "_" + tagID + "_ADD_USED");
        }
        initializeTag(tagSource, tagANaddUse);
      }
    }
  }
  
  /**
   * Adds a compare-A tag per real channel under key "<id>check_CMPA". The value is built with the
   * same wrapped-bit scheme. Activation is delegated to a CMPACheckCondition initialized with
   * "<id>_Use".
   */
  private void addCMPAChantags(AllocatableTagSource tagSource)
  {
    CMPACheckCondition condcmpaUse = null;
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String tagID = this.s12adChaninfor.get(i).channelID;
      if (!"-".equals(tagID))
      {
        TagBinding tagANcmpaUse = new TagBinding();
        tagANcmpaUse.setId(tagID + "_CMPAcheck");
        tagANcmpaUse.setKey(tagID + "check_CMPA");
        if (tagID.equalsIgnoreCase("Temperature"))
        {
          tagANcmpaUse.setValue("_01_AD_TEMP_CMPA_USED");
        }
        else if (tagID.equalsIgnoreCase("Internal"))
        {
          tagANcmpaUse.setValue("_02_AD_IREF_CMPA_USED");
        }
        else
        {
          int anNo = Integer.parseInt(tagID.substring(3));
          int intvalue;
          if (anNo < 16)
          {
            intvalue = (int)Math.pow(2.0D, anNo);
          }
          else
          {
            int j = anNo - 16;
            intvalue = (int)Math.pow(2.0D, j);
          }
          String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", new Object[] { Integer.valueOf(intvalue) }) + "_AD";
          tagANcmpaUse.setValue(tagValue + "_" + tagID + "_CMPA_USED");
        }
        condcmpaUse = new CMPACheckCondition();
        condcmpaUse.initialize(tagID + "_Use");
        tagANcmpaUse.setCondition(condcmpaUse);
        initializeTag(tagSource, tagANcmpaUse);
      }
    }
  }
  
  /**
   * Adds two tags per real channel under the same key "<id>_CMPA_Level", one for level 0 and one
   * for level 1, each with its own CMPALevelCondition. For analog channels, the level-0 value
   * carries unusePrefix and only the level-1 value carries the computed bit.
   */
  private void addCMPALeveltags(AllocatableTagSource tagSource)
  {
    CMPALevelCondition condlevel0 = null;
    CMPALevelCondition condlevel1 = null;
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String tagID = this.s12adChaninfor.get(i).channelID;
      if (!"-".equals(tagID))
      {
        TagBinding taglevel0 = new TagBinding();
        taglevel0.setId(tagID + "_CMPA_Level0");
        taglevel0.setKey(tagID + "_CMPA_Level");
        
        TagBinding taglevel1 = new TagBinding();
        taglevel1.setId(tagID + "_CMPA_Level1");
        taglevel1.setKey(tagID + "_CMPA_Level");
        if (tagID.equalsIgnoreCase("Temperature"))
        {
          taglevel0.setValue("_00_AD_TEMP_CMPA_LEVEL0");
          taglevel1.setValue("_01_AD_TEMP_CMPA_LEVEL1");
        }
        else if (tagID.equalsIgnoreCase("Internal"))
        {
          taglevel0.setValue("_00_AD_IREF_CMPA_LEVEL0");
          taglevel1.setValue("_02_AD_IREF_CMPA_LEVEL1");
        }
        else
        {
          int anNo = Integer.parseInt(tagID.substring(3));
          int intvalue;
          if (anNo < 16)
          {
            intvalue = (int)Math.pow(2.0D, anNo);
          }
          else
          {
            int j = anNo - 16;
            intvalue = (int)Math.pow(2.0D, j);
          }
          String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", new Object[] { Integer.valueOf(intvalue) }) + "_AD";
          taglevel0.setValue(this.unusePrefix + "_" + tagID + "_CMPA_LEVEL0");
          taglevel1.setValue(tagValue + "_" + tagID + "_CMPA_LEVEL1");
        }
        condlevel0 = new CMPALevelCondition();
        condlevel0.initialize(tagID + "_LEVEL0");
        taglevel0.setCondition(condlevel0);
        
        condlevel1 = new CMPALevelCondition();
        condlevel1.initialize(tagID + "_LEVEL1");
        taglevel1.setCondition(condlevel1);
        
        initializeTag(tagSource, taglevel0);
        initializeTag(tagSource, taglevel1);
      }
    }
  }
  
  /**
   * Adds two tags per real channel, both driven by one shared CMPBChanCondition: "CMPCHB" holds
   * the full channel name and "CMPCHB_NUM" holds the number alone. Analog numbers are two-digit
   * hex, so number 10 gives "0A" and a value of "_0A_AD" plus the unit, "_", the id and
   * "_CMPB_CHANNEL". Temperature and Internal use fixed numbers 20 and 21.
   */
  private void addCMPBChantags(AllocatableTagSource tagSource)
  {
    CMPBChanCondition condcmpbUse = null;
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String tagID = this.s12adChaninfor.get(i).channelID;
      if (!"-".equals(tagID))
      {
        TagBinding tagANcmpbUse = new TagBinding();
        tagANcmpbUse.setId("CMPB_" + tagID);
        tagANcmpbUse.setKey("CMPCHB");
        String tagValue;
        if (tagID.equalsIgnoreCase("Temperature"))
        {
          tagANcmpbUse.setValue("_20_AD" + this.chanNo + "_TEMP_CMPB_CHANNEL ");
          tagValue = "20";
        }
        else if (tagID.equalsIgnoreCase("Internal"))
        {
          tagANcmpbUse.setValue("_21_AD" + this.chanNo + "_IREF_CMPB_CHANNEL ");
          tagValue = "21";
        }
        else
        {
          int anNo = Integer.parseInt(tagID.substring(3));
          
          tagValue = String.format(Locale.ENGLISH, "%02X", new Object[] { Integer.valueOf(anNo) });
          tagANcmpbUse.setValue("_" + tagValue + "_AD" + this.chanNo + "_" + tagID + "_CMPB_CHANNEL");
        }
        condcmpbUse = new CMPBChanCondition();
        condcmpbUse.initialize(tagID);
        tagANcmpbUse.setCondition(condcmpbUse);
        initializeTag(tagSource, tagANcmpbUse);
        
        TagBinding tagANcmpbNo = new TagBinding();
        tagANcmpbNo.setId("CMPB_No" + tagID);
        tagANcmpbNo.setKey("CMPCHB_NUM");
        tagANcmpbNo.setCondition(condcmpbUse);
        tagANcmpbNo.setValue(tagValue);
        initializeTag(tagSource, tagANcmpbNo);
      }
    }
  }
  
  /**
   * Adds the "CMPCHB_NUM" tag for one channel from a given number string and condition, the same
   * binding addCMPBChantags builds inline.
   */
  protected void addCMPBChanNumerTag(AllocatableTagSource tagSource, String tagID, String tagValue, CMPBChanCondition condcmpbUse)
  {
    TagBinding tagANcmpbNo = new TagBinding();
    tagANcmpbNo.setId("CMPB_No" + tagID);
    tagANcmpbNo.setKey("CMPCHB_NUM");
    tagANcmpbNo.setCondition(condcmpbUse);
    tagANcmpbNo.setValue(tagValue);
    initializeTag(tagSource, tagANcmpbNo);
  }
  
  /**
   * Adds one sampling tag per sampling group, deduplicated by tag id the same way the sampling
   * options are. The key depends on the group: ADSSTRT, ADSSTRO or ADSSTRL for the named groups,
   * otherwise "ADSSTR" plus the channel number, with 0 for "-". Its value is filled in by
   * setSamplingValue during initializeTag.
   */
  private void addSamplingtags(AllocatableTagSource tagSource)
  {
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String samlingID = this.s12adChaninfor.get(i).inputsamplingID;
      String tagID = samlingID + "_Sampling_Tag";
      if (tagSource.getTag(tagID) == null)
      {
        TagBinding binding = new TagBinding();
        binding.setId(tagID);
        
        ANSamplingCondition condSampling = new ANSamplingCondition();
        // The condition is bound to the channel of the first record seen for the group, since
        // later records with the same group are skipped.
        condSampling.initialize(this.s12adChaninfor.get(i).channelID);
        if (samlingID.equalsIgnoreCase("Temperature"))
        {
          binding.setKey("ADSSTRT");
          binding.setCondition(condSampling);
        }
        else if (samlingID.equalsIgnoreCase("Internal"))
        {
          binding.setKey("ADSSTRO");
          binding.setCondition(condSampling);
        }
        else if (samlingID.equalsIgnoreCase("ANLarger"))
        {
          binding.setKey("ADSSTRL");
          ANLargerSamplingCondition condANLargeSampling = new ANLargerSamplingCondition();
          binding.setCondition(condANLargeSampling);
        }
        else
        {
          String chanId = this.s12adChaninfor.get(i).channelID;
          int anNo;
          if ("-".equals(chanId))
          {
            anNo = 0;
          }
          else
          {
            anNo = Integer.parseInt(chanId.substring(3));
          }
          binding.setKey("ADSSTR" + anNo);
          binding.setCondition(condSampling);
        }
        initializeTag(tagSource, binding);
      }
    }
  }
  
  /**
   * Adds sixteen "ADI_LEVEL" tags, one per priority level. Tag i is active when "S12ADIchk" is
   * "Use" and "S12ADIPrity" selects "Level" + i, so at most one of them matches for a given
   * selection.
   */
  private AllocatableTagSource addInterruptTag(AllocatableTagSource tagSource)
  {
    for (int i = 0; i < tagPriority.length; i++)
    {
      TagBinding tagADIlevel = new TagBinding();
      tagADIlevel.setId("ADI_priority" + i);
      tagADIlevel.setKey("ADI_LEVEL");
      tagADIlevel.setValue(tagPriority[i]);
      AndCondition condADIlevel = new AndCondition("S12ADIchk", "Use", "S12ADIPrity", "Level" + i);
      tagADIlevel.setCondition(condADIlevel);
      
      initializeTag(tagSource, tagADIlevel);
    }
    return tagSource;
  }
  
  /**
   * Every tag goes through this method. It refreshes the unit number and resolves the "xx"
   * placeholder of the "CHANNEL_NO" binding: unit "0" removes it and unit "2" turns it into "2".
   * It then lets the sampling and compare-data values overwrite the binding value before
   * registration.
   */
  protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
  {
    this.chanNo = getChannel(ChannelLevel.Level0);
    if ("CHANNEL_NO".equalsIgnoreCase(binding.getId()))
    {
      if ("0".equals(this.chanNo)) {
        binding.setValue(binding.getValue().replace("xx", ""));
      } else {
        binding.setValue(binding.getValue().replace("xx", this.chanNo));
      }
    }
    setSamplingValue(binding);
    setRefDataValue(binding);
    tagSource.addBinding(binding);
  }
  
  /**
   * Replaces the value of any binding whose id contains a sampling key with that item's value as
   * two-digit hex. For example, tag "X_Sampling_Tag" contains key "X_Sampling", and a value of 11
   * becomes "0B". Only the first matching key in sorted order applies.
   */
  private void setSamplingValue(TagBinding binding)
  {
    for (Map.Entry<String, IDynamicItem> valueSampling : this.valSamplingtime.entrySet())
    {
      if (binding.getId().contains((CharSequence)valueSampling.getKey()))
      {
        String newValue = String.format(Locale.ENGLISH, "%02X", new Object[] { Long.valueOf(this.valSamplingtime.get(valueSampling.getKey()).getValue()) });
        binding.setValue(newValue);
        break;
      }
    }
  }
  
  /**
   * Writes compare data as four-digit hex into the binding with the matching id, so 255 becomes
   * "00FF". It needs the matching valData field to have been captured during option setup.
   */
  private void setRefDataValue(TagBinding binding)
  {
    String newValue;
    if ("Cmp0A".equalsIgnoreCase(binding.getId()))
    {
      newValue = String.format(Locale.ENGLISH, "%04X", new Object[] { Long.valueOf(this.valData0A.getValue()) });
      binding.setValue(newValue);
    }
    if ("Cmp1A".equalsIgnoreCase(binding.getId()))
    {
      newValue = String.format(Locale.ENGLISH, "%04X", new Object[] { Long.valueOf(this.valData1A.getValue()) });
      binding.setValue(newValue);
    }
    if ("Cmp0B".equalsIgnoreCase(binding.getId()))
    {
      newValue = String.format(Locale.ENGLISH, "%04X", new Object[] { Long.valueOf(this.valData0B.getValue()) });
      binding.setValue(newValue);
    }
    if ("Cmp1B".equalsIgnoreCase(binding.getId()))
    {
      newValue = String.format(Locale.ENGLISH, "%04X", new Object[] { Long.valueOf(this.valData1B.getValue()) });
      binding.setValue(newValue);
    }
  }
  
  /**
   * Resolves the "xx" placeholder in the name and function id of the "S12ADI" interrupt the same
   * way initializeTag does, removing it for unit 0 and inserting the unit number otherwise. Other
   * interrupts are added unchanged.
   */
  protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
  {
    this.chanNo = getChannel(ChannelLevel.Level0);
    if (binding.getId().equalsIgnoreCase("S12ADI")) {
      if ("0".equals(this.chanNo))
      {
        binding.setName(binding.getName().replace("xx", ""));
        binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
      }
      else
      {
        binding.setName(binding.getName().replace("xx", this.chanNo));
        binding.setFunctionId(binding.getFunctionId().replace("xx", this.chanNo));
      }
    }
    interruptSource.addBinding(binding);
  }
  
  /**
   * Adds one pin binding per analog channel, skipping "-", Temperature and Internal. The function
   * id is the record's channelname, and the pin is active when the channel option is "Use".
   */
  protected AllocatablePinSource initializePins()
  {
    AllocatablePinSource pinSource = super.initializePins();
    for (int i = 0; i < this.s12adChaninfor.size(); i++)
    {
      String chanId = this.s12adChaninfor.get(i).channelID;
      if ((!"-".equals(chanId)) && (!chanId.equals("Temperature")) && (!chanId.equals("Internal")))
      {
        PinBinding pinBinding = new PinBinding();
        pinBinding.setId("Pin" + chanId);
        pinBinding.setName(this.s12adChaninfor.get(i).channelname + " pin");
        pinBinding.setFunctionId(this.s12adChaninfor.get(i).channelname);
        SelectionCondition pinCond = new SelectionCondition(chanId, "Use");
        pinBinding.setCondition(pinCond);
        initializePin(pinSource, pinBinding);
      }
    }
    return pinSource;
  }
  
  /**
   * Type and name are the same string, "S12AD" plus the unit number, which is also the key used to
   * select this unit's records from adInfor.
   */
  public String getType()
  {
    return "S12AD" + getChannel(ChannelLevel.Level0);
  }
  
  public String getName()
  {
    return "S12AD" + getChannel(ChannelLevel.Level0);
  }
  
  /**
   * Locates the channel XML from the project's platform. With group G and pin count 100 the path
   * is "resource/ADChannelInfor/G/ADInfo_G_100pin.xml". The parsed map is kept whole so that
   * getS12ADinfor can expose every unit.
   */
  protected void getADInfor()
  {
    ISMCProject smcProject = getAllocator().getContext().getProject();
    IPlatform platform = getPlatform(smcProject);
    this.pinCount = platform.getProperty("PinCount");
    this.deviceName = platform.getGroup();
    this.adInforPath = ("resource/ADChannelInfor/" + this.deviceName + "/ADInfo_" + this.deviceName + "_" + this.pinCount + "pin.xml");
    this.getad = new GetADinformation(this.adInforPath);
    this.adInfor = this.getad.getADInfo();
  }
  
  /**
   * Queries the platform service through ServiceReader; the anonymous subclass supplies the
   * per-service call that fetches the project's service entry, and the entry's platform is
   * returned.
   */
  protected IPlatform getPlatform(final ISMCProject project)
  {
    ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class)
    {
      protected IPlatformServiceEntry operation(IPlatformService service)
      {
        return service.getServiceEntry(project);
      }
    };
    return getPlatforService.run().getPlatform();
  }
  
  /**
   * Collects the ids of the channels whose sampling group is "ANLarger", ignoring case, for
   * getANLargerchan.
   */
  private void initializeLargerChans()
  {
    this.optionANLargerChans = new ArrayList();
    for (int i = 0; i < this.s12adChaninfor.size(); i++) {
      if ("ANLarger".equalsIgnoreCase(this.s12adChaninfor.get(i).inputsamplingID)) {
        this.optionANLargerChans.add(this.s12adChaninfor.get(i).channelID);
      }
    }
  }
  
  /**
   * Returns the parsed map for all units, not only this one.
   */
  public SortedMap<String, ArrayList<ADinformation>> getS12ADinfor()
  {
    return this.adInfor;
  }
  
  public List<String> getANLargerchan()
  {
    return this.optionANLargerChans;
  }
}

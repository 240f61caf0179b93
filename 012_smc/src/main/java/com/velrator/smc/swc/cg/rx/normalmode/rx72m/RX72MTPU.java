/*
 * Adapts the MTU-based code-generator component it extends to a TPU channel of an RX72M device,
 * giving it its own id, tag values, option masking, pin filtering and code templates. The option
 * and tag hooks mask items, rename labels from MTU to TPU wording and drop bindings the current
 * channel (chanNo) cannot use. initializeOptionSource sets the 100-pin flag that initializeTag and
 * initializePin later read, so until it has run they act as on other packages. initializeCode
 * fills register values and interrupt vector tags, and only then hands over to generateCode, which
 * adds the header, body and user templates.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx72m;

import com.velrator.smc.swc.cg.rx.normalmode.rx72m.ui.RX72MNMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.TPUIOANoiseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.TPUIOCNoiseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t.RX66TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.Locale;

/**
 * Most behaviour comes from RX66TMTU; the overrides below change only the channel-specific tables,
 * masks and templates.
 */
public class RX72MTPU extends RX66TMTU
{

  
  /**
   * Stays false until initializeOptionSource runs; when true it enables the pin-setting masks, the
   * pin-function filter in initializePin and the extra tag cut in initializeTag.
   */
  private boolean isRX72M100pin;
  
  /**
   * Index-parallel with vecNoTags and intTags in initializeCode, in the order TGIA, TGIB, TGIC,
   * TGID, TCIV, so all three arrays must keep this order.
   */
  private String[] regINTBTags = {"TgiaSLIBR", "TgibSLIBR", "TgicSLIBR", "TgidSLIBR", "TcivSLIBR"};
  
  @Override
  protected AbstractCompositeSource initializeComposite() 
  {
    return new RX72MNMCompositeSource(this);
  }
  
  @Override
  public String getId()
  {
    // For example, a level-0 channel of "3" gives "TPU3"; getName builds the same string.
    return "TPU" + getChannel(ChannelLevel.Level0);
  }
  
  @Override
  public String getName()
  {
    return "TPU" + getChannel(ChannelLevel.Level0);
  }
  
  @Override
  public String getType()
  {
    return "TPU"; //$NON-NLS-1$
  }
  
  @Override
  protected String getBindingId()
  {
    return "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.tpu.rx72m"; //$NON-NLS-1$
  }

  @Override
  protected void addPriTags(String tagKey, String priId) {
    // Adds one binding per priority entry, each selected when option priId holds VALS_PRIO[i]; tag
    // ids are tagKey plus the index.
    for (int i = 0; i < VALS_PRIO.length; i++)
    {
      TagBinding tag = new TagBinding();
      tag.setId(tagKey + i);
      tag.setKey(tagKey);
      // For i = 10, "%01X" gives "A", so the value is "_0A_TPU_PRIORITY_LEVEL10".
      String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_TPU_PRIORITY_LEVEL" + i;
      tag.setValue(value);
      SelectionCondition cond = new SelectionCondition(priId, VALS_PRIO[i]);
      tag.setCondition(cond);
      tagSource.addBinding(tag);
    }
  }

  @Override
  protected void maskIOitems(Option option) {
    // Only options whose id begins with "IO" are touched; all others pass through unchanged.
    if (!option.getId().startsWith("IO")) return;   
      for (IItem item : option.getItems())
      {
        String itemId = item.getId();   
        boolean validItem = false;
         // The three checks run in order and each receives the previous result, so a later check
         // can overwrite it; for example maskIOA can set InTINA1RA to false on any channel other
         // than 1.
         validItem = maskChanDiff(item, itemId, validItem);
         validItem = maskIOA(option, itemId, validItem);
         validItem = maskIOB(option, itemId, validItem);
        if (!validItem)
        {
          ((Item)item).setMasked(true);
        }    
        // The renames apply to masked and unmasked items alike; on channel 1, "MTIOC1A" becomes
        // "TIOCA1".
        item.setName(item.getName().replace("MTU", "TPU"));
        item.setName(item.getName().replace("MTIOC" + chanNo + "A",  "TIOCA" + chanNo));
        item.setName(item.getName().replace("MTIOC" + chanNo + "B",  "TIOCB" + chanNo));
        item.setName(item.getName().replace("MTIOC" + chanNo + "C",  "TIOCC" + chanNo));
        item.setName(item.getName().replace("MTIOC" + chanNo + "D",  "TIOCD" + chanNo));
      }

  }
  
  /**
   * 
   * @param item
   * @param itemId
   * @param validItem
   * @return validItem (boolean)
   */
  private boolean maskChanDiff(IItem item, String itemId, boolean validItem) {
          // Returns the incoming flag unchanged for ids it does not recognise.
          if (Arrays.asList(commonIOitems).contains(itemId))
          {
            validItem = true;
          }   
          else if (itemId.equals("InMTU1"))
          {
            // InMTU1 is offered only on channels 0 and 3, and on channel 3 its label names MTU4
            // instead of MTU1.
            validItem = "0".equals(chanNo) || "3".equals(chanNo);
            if ("3".equals(chanNo))
            {
              item.setName(item.getName().replace("U1", "U4"));
            }
          }           
          else if (itemId.equals("InAR") || itemId.equals("InAF") || itemId.equals("InAB"))
          {
            validItem = true;
            // Fills the "B#n" placeholder with this channel's A pin; on channel 2 it becomes "A2".
            item.setName(item.getName().replace("B#n", "A" + chanNo));
          }
          else if (itemId.equals("InCR") || itemId.equals("InCF") || itemId.equals("InCB"))
          {
            validItem = true;
            // Same placeholder handling for the C pin, replacing "D#n" with "C" plus the channel.
            item.setName(item.getName().replace("D#n", "C" + chanNo));
          }
    return validItem;
  }

  /**
   * 
   * @param option
   * @param itemId
   * @param validItem
   * @return validItem (boolean)
   */
  private boolean maskIOB(Option option, String itemId, boolean validItem) {
          // Acts only inside option "IOB", and only on the two TINB items; every other item keeps
          // the flag it came in with.
          if (option.getId().equals("IOB"))
          {
            if (itemId.equals("InTINB1RC"))
            {
              validItem = "1".equals(chanNo);
            }
            else if (itemId.equals("InTINB4RC"))
            {
              validItem = "4".equals(chanNo);
            }
          }
    return validItem;
  }

  /**
   *     
   * @param option
   * @param itemId
   * @param validItem
   * @return validItem (boolean)
   */
  private boolean maskIOA(Option option, String itemId, boolean validItem) {
          // Acts only inside option "IOA": InTINA1RA is valid only on channel 1 and InTINA4RA only
          // on channel 4.
          if (option.getId().equals("IOA"))
          {
            if (itemId.equals("InTINA1RA"))
            {
              validItem = "1".equals(chanNo);
            }
            else if (itemId.equals("InTINA4RA"))
            {
              validItem = "4".equals(chanNo);
            }
          }
    return validItem;
  }

  @Override
  protected void setDynamicIntSrcNo() {
    
    // Entry n of each list is stored under the key "n", so channels 0 to 5 each get one TGIA
    // source number.
    String[] lists = {"0F", "14", "18", "1C", "21", "25"};
    int index = 0;
    for (String str : lists)
    {
      tgiaSrcNo.put(String.valueOf(index), str);
      index++;
    }
    
    lists = new String[]{"10", "15", "19", "1D", "22", "26"};
    index = 0;
    for (String str : lists)
    {
      tgibSrcNo.put(String.valueOf(index), str);
      index++;
    }
    
    lists = new String[]{"11", "1E"};
    index = 0;
    // TGIC and TGID exist on fewer channels: src0 keys the two entries as "0" and "3" instead of
    // "0" and "1", so only channels 0 and 3 have an entry in these maps.
    int[] src0 = {0, 3};
    for (String str : lists)
    {
      tgicSrcNo.put(String.valueOf(src0[index]), str);
      index++;
    }
    
    lists = new String[]{"12", "1F"};
    index = 0;
    for (String str : lists)
    {
      tgidSrcNo.put(String.valueOf(src0[index]), str);
      index++;
    }
    
    lists = new String[]{"13", "16", "1A", "20", "23", "27"};
    index = 0;
    for (String str : lists)
    {
      tcivSrcNo.put(String.valueOf(index), str);
      index++;
    }
    
    TagBinding tag = tagSource.getTag("TgiaSrcNo");
    // Each source-number tag takes the value stored under this channel's key.
    tag.setValue(tgiaSrcNo.get(chanNo));
    
    tag = tagSource.getTag("TgibSrcNo");
    tag.setValue(tgibSrcNo.get(chanNo));
    
    tag = tagSource.getTag("TgicSrcNo");
    tag.setValue(tgicSrcNo.get(chanNo));
    
    tag = tagSource.getTag("TgidSrcNo");
    tag.setValue(tgidSrcNo.get(chanNo));
    
    tag = tagSource.getTag("TcivSrcNo");
    tag.setValue(tcivSrcNo.get(chanNo));
    
    TagBinding tag1024 = tagSource.getTag("CntClk_Div1024");
    // Channels 2 and 3 get their own divide-by-1024 value; every other channel gets the TPU4
    // value.
    if ("2".equals(chanNo)) {
      tag1024.setValue("_07_TPU2_PCLK_1024");
    } else if ("3".equals(chanNo)) {
      tag1024.setValue("_05_TPU3_PCLK_1024");
    } else {
      tag1024.setValue("_06_TPU4_PCLK_1024");
    }
    
    TagBinding tagClkC = tagSource.getTag("CntClk_ExtC");
    // The external TCLKC clock value is chosen by channel: 0 and 2 take one value, all others the
    // other.
    if ("0".equals(chanNo) || "2".equals(chanNo)) {
      tagClkC.setValue("_06_TPU_TCLKC");
    } else {
      tagClkC.setValue("_05_TPU_TCLKC");
    }
  }
  
  @Override
  protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) 
  {
    String tagId = binding.getId();
    // A tag listed in clkTagChans is kept only when chanNo appears in its channel list; returning
    // here means the binding is never added to tagSource.
    if (clkTagChans.keySet().contains(tagId))
    {
      String[] chanList = clkTagChans.get(tagId);
      if (!Arrays.asList(chanList).contains(chanNo))
      {
        return;
      }
    }
    
    // In two-pin mode the TGRC and TGRD value tags are dropped.
    if (is2Pin && (tagId.equals("TGRCValue") || tagId.equals("TGRDValue")))
    {
      return;
    }
    
    // The MTU1 input tags for IOC and IOD are kept only on channels 0 and 3, matching the InMTU1
    // rule in maskChanDiff.
    if (("IOC_MTU1IN".equals(tagId) || "IOD_MTU1IN".equals(tagId)) && !("0".equals(chanNo) || "3".equals(chanNo)))
    {
      return;
    }
    
    if(isRX72M100pin && cutInvalidTag(binding.getId()))
    {
      return;
    }
    if (tagId.startsWith("TOER_"))
    {
      // Replaces every "#n" with the channel number, for example "#n" becomes "4" on channel 4.
      binding.setValue(binding.getValue().replaceAll("#n", this.chanNo));
    }
    // On channels 3 and 6 two output-enable values have their suffixes swapped after the "#n"
    // substitution above.
    if ("3".equals(chanNo) || "6".equals(chanNo))
    {
      if (tagId.equals("TOER_OEnB"))
      {
        binding.setValue(binding.getValue().replace("_C4", "_C1"));
      }
      if (tagId.equals("TOER_OEnD"))
      {
        binding.setValue(binding.getValue().replace("_E0", "_C8"));
      }
    }
    
    tagSource.addBinding(binding);
  }
  
 
  /**
   * Returns true only when the channel is 3, the id begins with "IOC" and it ends with one of the
   * listed suffixes; for example an IOC id ending in "IR" on channel 3 is cut, while the same id
   * on channel 0 is kept.
   */
  private boolean cutInvalidTag(String id){
    boolean cut1, cut2;
    cut1 = "3".equals(chanNo) && id.startsWith("IOC");
    cut2 = false;
    String[] invalidKeys = {"00","01","0t","10","11","1t","IR","IF","IB"};
    for(String key :invalidKeys){
      if(id.endsWith(key)){
        cut2 = true;
        break;
      }
    }
    if(cut1 && cut2){
      return true;
    }
    
    return false;
  }
  
    @Override
  protected void initCntClk(Option option) 
  {
    if (option.getId().equals("TRGAN"))
    {
      option.setName(option.getName().replace("MTU", "TPU"));
    }
    if (option.getId().equals("NoiseA"))
    {
      option.setCondition(new TPUIOANoiseCondition());
    }
    if (option.getId().equals("NoiseC"))
    {
      option.setCondition(new TPUIOCNoiseCondition());
    }
    // Turns labels such as "TGIA1" into "TGI1A" for the interrupt options of this channel.
    if (option.getId().contains("Tgi") || option.getId().equals("Tciv"))
    {
      option.setName(option.getName().replace("TGIA" + chanNo, "TGI" + chanNo + "A"));
      option.setName(option.getName().replace("TGIB" + chanNo, "TGI" + chanNo + "B"));
      option.setName(option.getName().replace("TGIC" + chanNo, "TGI" + chanNo + "C"));
      option.setName(option.getName().replace("TGID" + chanNo, "TGI" + chanNo + "D"));
      option.setName(option.getName().replace("TCIV" + chanNo, "TCI" + chanNo + "V"));
    }
    

    if (option.getId().equals("CntClk"))
    {
      // Table of which channels offer each count-clock item; for example Div4096 exists only on
      // channel 3 and CasTpu2 only on channel 1.
      clkItemChans.put("Div1", new String[] {"0", "1", "2", "3", "4", "5"});
      clkItemChans.put("Div4", new String[] {"0", "1", "2", "3", "4", "5"});
      clkItemChans.put("Div16", new String[] {"0", "1", "2", "3", "4", "5"});
      clkItemChans.put("Div64", new String[] {"0", "1", "2", "3", "4", "5"});
      clkItemChans.put("Div256", new String[] {"1", "3", "5"});
      clkItemChans.put("Div1024", new String[] {"2", "3", "4"});
      clkItemChans.put("Div4096", new String[] {"3"});
      clkItemChans.put("ExtA", new String[] {"0", "1", "2", "3", "4", "5"});
      clkItemChans.put("ExtB", new String[] {"0", "1", "2"});
      clkItemChans.put("ExtC", new String[] {"0", "2", "4", "5"});
      clkItemChans.put("ExtD", new String[] {"0", "5"});
      clkItemChans.put("CasTpu2", new String[] {"1"});
      clkItemChans.put("CasTpu5", new String[] {"4"});
      for (IItem item : option.getItems())
      {
        String itemId = item.getId();
        // Items absent from the table are masked on every channel.
        if (!clkItemChans.keySet().contains(itemId))
        {
          ((Item)item).setMasked(true);
          continue;
        }
        String[] chanList = clkItemChans.get(itemId);
        // Listed items are masked when this channel is not in their list; on channel 1, Div1024
        // (channels 2 to 4) is masked.
        if (!Arrays.asList(chanList).contains(chanNo))
        {
          ((Item)item).setMasked(true);
          continue;
        }
        ((Item)item).setName(((Item)item).getName().replace("MTCLK", "TCLK"));
      }
      return;
    }
  }
  
  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource)
  {
    Constants.hideOption(optionSource, "ADSM0", "ADSM1", "AdSrc0", "AdSrc1");
    // Set here before the pin and tag hooks read it; true only for the RX72M group with a pin
    // count of exactly 100.
    isRX72M100pin = "RX72M".equals(Constants.getPlatform(getProject()).getGroup()) && pinCount == 100;
    if (isRX72M100pin)
    {
      maskNAPinSettings(optionSource, "A");
      maskNAPinSettings(optionSource, "B");
      maskNAPinSettings(optionSource, "C");
      maskNAPinSettings(optionSource, "D");
    }
  }

  @Override
  protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) 
  {
    if (isRX72M100pin)
    {
      // On the 100-pin package the superclass handling is skipped, and a pin binding is added only
      // when the platform pin info knows its function id.
      if (Constants.getPinInfoEntry(getProject()).getFun(binding.getFunctionId()) == null)
      {
        return;
      }
      else
      {
        pinSource.addBinding(binding);
      }
    }
    else
    {
      super.initializePin(pinSource, binding);
    }
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource)
  {
    IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
    IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);
    
    // Register value tags are set before the vector tags and code are produced.
    String[] txtValueIds = {"TGRAValue", "TGRBValue", "TGRCValue", "TGRDValue", "TGREValue", "TGRFValue", "CycAValue", "CycAbValue", "CycBValue", "CycBbValue"};
    for(String valueId : txtValueIds)
    {
      setRegValue(valueId);
    }
    
    updateIntVectNo("TgiaVecNo", "Tgia");
    updateIntVectNo("TgibVecNo", "Tgib");
    updateIntVectNo("TgicVecNo", "Tgic");
    updateIntVectNo("TgidVecNo", "Tgid");
    updateIntVectNo("TcivVecNo", "Tciv");

    // The loop is bounded by regINTBTags, so it covers the first five entries of vecNoTags and
    // intTags.
    for (int i = 0; i < regINTBTags.length; i++)
    { 
      TagBinding tag = (TagBinding)tagSource.getTag(vecNoTags[i]);
      if (tag != null)
      {
        String intFunId = intSource.getBinding(intTags[i]).getFunctionId();
        String vecNo = getVectNumberOfDynamicInterrupt(intFunId);
        tag.setValue(vecNo);
        TagBinding tagReg = (TagBinding)tagSource.getTag(regINTBTags[i]);
        // Each vector number picks the matching interrupt select register name through getRegINTB.
        tagReg.setValue(getRegINTB(vecNo));
      }
    }    
    // Runs last, after every tag value above has been set.
    generateCode(codeSource);
  }
  
  /**
   * Vector numbers 144 to 207 inclusive map to "SLIBR" and all others to "SLIBXR"; "150" gives
   * "SLIBR" and "208" gives "SLIBXR".
   */
  protected String getRegINTB(String sVectNo)
  {
    String reg = "SLIBXR";
    try{
      int vectNo = Integer.parseInt(sVectNo);
      if ( 144<=vectNo && vectNo<=207 )
      {
        reg = "SLIBR";
      }
    } catch (NumberFormatException e) {
      //nop
    }
    return reg;
  }
    
  
  @Override
  protected void generateCode(AllocatableCodeSource codeSource)
  {
    // Adds the header, body and user code units in that order, each from its RX72M TPU template.
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(NMPlugin.getEntry("resource/template/RX72M/tpu.h"));
    codeSource.addCode(code);
    
    code = new ConfigurationCBodyCode(this);
    code.setTempleate(NMPlugin.getEntry("resource/template/RX72M/tpu.c"));
    codeSource.addCode(code);
    
    code = new ConfigurationCUserCode(this);
    code.setTempleate(NMPlugin.getEntry("resource/template/RX72M/tpu_user.c"));
    codeSource.addCode(code);
  }

}

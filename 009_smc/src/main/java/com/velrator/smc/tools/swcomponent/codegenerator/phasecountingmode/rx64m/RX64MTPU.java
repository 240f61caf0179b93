/*
 * Specialises the TPU phase counting mode generator for one device, filling template tags and
 * adding three templates. Two register settings are turned into uppercase hex tag values when tags
 * are initialised, and again by a shared listener whenever a setting changes. Per-channel logic
 * replaces an "XX" placeholder in interrupt group tags, drops some option tags, and renames clock
 * pin bindings. During code initialisation, allocated vector numbers of four dynamic interrupts
 * are looked up in the project and written with a matching source select register name.
 * initializeTag needs initializeOption to have already stored both register items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx64m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.AbstractTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx64m.ui.RX64MPCMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.Locale;

/**
 * AbstractTPU extension for the RX64M device.
 */
public class RX64MTPU extends AbstractTPU
{
  /** Define storage variable for setting values.*/
  private IDynamicItem tgraValue;
  /** Define storage variable for setting values.*/
  private IDynamicItem tgrbValue;
  
  @Override
  protected AbstractCompositeSource initializeComposite()
  {
    // The composite source gets this instance so that its UI can read and edit this component's
    // settings.
    return new RX64MPCMCompositeSource(this);
  }

  protected String getBindingId()
  {
    // The base class uses this id to pick out this device's binding definition.
    return RX64MTPUConstants.bindingId_TPU;
  }
  
  @Override
  protected void initializeOption(Option option)
  {
    // The base handling runs first, so the option is fully set up before its selection is captured
    // and listened to.
    super.initializeOption(option);
    // Options are matched by id, and each matching selection is cast to IDynamicItem, so a
    // selection of another type fails here. Both register items share one listener, which tells
    // them apart by item id.
    if (option.getId().equals("TGRAValue")) {
      tgraValue = (IDynamicItem)option.getSelection();
      tgraValue.addValueListener(TgrValueListener);
    }
    if (option.getId().equals("TGRBValue")) {
      tgrbValue = (IDynamicItem)option.getSelection();
      tgrbValue.addValueListener(TgrValueListener);
    }
  }
  
  /**
   * Keeps the tagTGRA and tagTGRB tag values in step with the two register settings after tags
   * were first filled in by initializeTag.
   */
  private IItemValueListener TgrValueListener = new IItemValueListener()
  {
    public void valueChanged(ItemValueEvent event)
    {
      IDynamicItem itemIntervalValue = (IDynamicItem)event.getItem();
      /* Convert to a 4-digit uppercase hex number string. */
      String regValue = String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
      // The tag source is fetched again on every change, so the value is written to whatever tag
      // source the component currently has.
      IAllocatableTagSource tags = RX64MTPU.this.getAdapter(IAllocatableTagSource.class);
      // Events from any other item id are ignored.
      if (itemIntervalValue.getId().equals("TGRAValue")) {
        TagBinding tag = (TagBinding)tags.getTag(RX64MTPUConstants.tagTGRA);
        tag.setValue(regValue);
      }
      else if (itemIntervalValue.getId().equals("TGRBValue")) {
        TagBinding tag = (TagBinding)tags.getTag(RX64MTPUConstants.tagTGRB);
        tag.setValue(regValue);
      }
     }
   };
  
  @Override
  protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
  {
    // A cut tag returns before any value is set and is never passed to super.initializeTag.
    if (cutUnusedTags(binding.getId()))
    {
      return;
    }
    if (binding.getId().equals(RX64MTPUConstants.tagTGRA))
    {
      // Uses the same format as the listener, so the first value matches what later changes write.
      String newValue = String.format(Locale.ENGLISH, "%04X", Long.valueOf(tgraValue.getValue()));
      binding.setValue(newValue);
    }
    if (binding.getId().equals(RX64MTPUConstants.tagTGRB)) 
    {
      String newValue = String.format(Locale.ENGLISH, "%04X", Long.valueOf(tgrbValue.getValue()));
      binding.setValue(newValue);
    }
    
    // Replace interrupt No tag with No of channel
    if (binding.getId().equals(RX64MTPUConstants.tagTGIA_GroupNo))
    {
      // Only channels 1, 2, 4 and 5 have a replacement; for example channel 2 turns "XX" into
      // "18". For any other channel the "XX" stays in the value.
      if (chanNo.equals("1")){binding.setValue(binding.getValue().replace("XX","14"));}
      else if (chanNo.equals("2")){binding.setValue(binding.getValue().replace("XX","18"));}
      else if (chanNo.equals("4")){binding.setValue(binding.getValue().replace("XX","21"));}
      else if (chanNo.equals("5")){binding.setValue(binding.getValue().replace("XX","25"));}
    }
    if (binding.getId().equals(RX64MTPUConstants.tagTGIB_GroupNo))
    {
      // Same scheme as the TGIA branch, with its own value for each of the four channels.
      if (chanNo.equals("1")){binding.setValue(binding.getValue().replace("XX","15"));}
      else if (chanNo.equals("2")){binding.setValue(binding.getValue().replace("XX","19"));}
      else if (chanNo.equals("4")){binding.setValue(binding.getValue().replace("XX","22"));}
      else if (chanNo.equals("5")){binding.setValue(binding.getValue().replace("XX","26"));}
    }
    if (binding.getId().equals(RX64MTPUConstants.tagTCIV_GroupNo))
    {
      // Same scheme again; the replacements are plain strings written as given.
      if (chanNo.equals("1")){binding.setValue(binding.getValue().replace("XX","16"));}
      else if (chanNo.equals("2")){binding.setValue(binding.getValue().replace("XX","1A"));}
      else if (chanNo.equals("4")){binding.setValue(binding.getValue().replace("XX","23"));}
      else if (chanNo.equals("5")){binding.setValue(binding.getValue().replace("XX","27"));}
      
    }
    if (binding.getId().equals(RX64MTPUConstants.tagTCIU_GroupNo))
    {
      // Same scheme as the other group tags; for channel 5 "XX" becomes "28".
      if (chanNo.equals("1")){binding.setValue(binding.getValue().replace("XX","17"));}
      else if (chanNo.equals("2")){binding.setValue(binding.getValue().replace("XX","1B"));}
      else if (chanNo.equals("4")){binding.setValue(binding.getValue().replace("XX","24"));}
      else if (chanNo.equals("5")){binding.setValue(binding.getValue().replace("XX","28"));}
    }
    
    // Runs for every tag that was not cut, after any channel-specific change, so shared text
    // naming the MTU peripheral reads TPU before the base class processes the tag.
    binding.setValue(binding.getValue().replace(Messages.Peripheral_MTU,Messages.Peripheral_TPU));
    super.initializeTag(tagSource,binding);

  }
   
  /**
   * Decides whether a tag is unused for the current channel.
   * @param id Id of the tag. 
   * @return true if the tag is not used for the current channel
   */
  protected boolean cutUnusedTags(String id) {
    // Clear unnecessary tag Id according to ChNo.
    if (id.equals(RX64MTPUConstants.INPUTA_TGRA0) || id.equals(RX64MTPUConstants.INPUTB_TGRC0))
    {
      // The two input capture options are dropped for channels 2 and 5. The "2".equals form means
      // a null channel drops nothing here.
      if ("2".equals(chanNo) || "5".equals(chanNo))
      {
        return true;
      }
    }
    else if (id.equals(RX64MTPUConstants.TTGE_DIS) || id.equals(RX64MTPUConstants.TTGE_EN))
    {  
      // The TTGE options are dropped only for channel 5; all other ids are kept.
      return "5".equals(chanNo);
    }
    return false;
  }
  
  protected void initializeCode(AllocatableCodeSource codeSource)
  {
    // The peripheral id and each interrupt binding's name are the keys matched against the
    // project's dynamic interrupt functions.
    String peripheral = getId();
    String intName;
    IAllocatableInterruptSource interrupts = getAdapter(IAllocatableInterruptSource.class);
    
    // Each of the four interrupts is looked up the same way. The result is an empty string when no
    // vector is allocated.
    InterruptBinding interrupt = (InterruptBinding)interrupts.getBinding(RX64MTPUConstants.intTGIA);
    intName = interrupt.getName();
    String vectTgia = getVectNumberOfDynamicInterrupt(peripheral, intName);
    
    interrupt = (InterruptBinding)interrupts.getBinding(RX64MTPUConstants.intTGIB);
    intName = interrupt.getName();
    String vectTgib = getVectNumberOfDynamicInterrupt(peripheral, intName);
    
    interrupt = (InterruptBinding)interrupts.getBinding(RX64MTPUConstants.intTCIV);
    intName = interrupt.getName();
    String vectTciv = getVectNumberOfDynamicInterrupt(peripheral, intName);

    interrupt = (InterruptBinding)interrupts.getBinding(RX64MTPUConstants.intTCIU);
    intName = interrupt.getName();
    String vectTciu = getVectNumberOfDynamicInterrupt(peripheral, intName);
    
    // set tag values of interrupt information
    IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
    TagBinding tag;
    // Vector tags are written before the select register tags, which are derived from the same
    // strings.
    tag = (TagBinding)tags.getTag(RX64MTPUConstants.tagTGIA_VectNo);
    tag.setValue(vectTgia);
    tag = (TagBinding)tags.getTag(RX64MTPUConstants.tagTGIB_VectNo);
    tag.setValue(vectTgib);
    tag = (TagBinding)tags.getTag(RX64MTPUConstants.tagTCIV_VectNo);
    tag.setValue(vectTciv);
    tag = (TagBinding)tags.getTag(RX64MTPUConstants.tagTCIU_VectNo);
    tag.setValue(vectTciu);

    tag = (TagBinding)tags.getTag(RX64MTPUConstants.tagTGIA_SLIBR);
    // For example vector "130" gives "SLIBXR", "150" gives "SLIBR", and an empty vector gives an
    // empty string.
    tag.setValue(getSourceRegisterPERIB(vectTgia));
    tag = (TagBinding)tags.getTag(RX64MTPUConstants.tagTGIB_SLIBR);
    tag.setValue(getSourceRegisterPERIB(vectTgib));
    tag = (TagBinding)tags.getTag(RX64MTPUConstants.tagTCIV_SLIBR);
    tag.setValue(getSourceRegisterPERIB(vectTciv));
    tag = (TagBinding)tags.getTag(RX64MTPUConstants.tagTCIU_SLIBR);
    tag.setValue(getSourceRegisterPERIB(vectTciu));
    
    // Templates are added last, after every interrupt tag value has been set.
    initializeTemplateCode(codeSource);
  }
  
  /**
   * Initialize template files.
   * @param codeSource The code source the template codes are added to.
   */
  private void initializeTemplateCode(AllocatableCodeSource codeSource)
  {
    // Adds three code units, a header, a body and a user file, each built on this component and
    // each with its own template from the plugin.
    ICode code = new ConfigurationCHeadCode(RX64MTPU.this);
    code.setTempleate(PCMPlugin.getEntry("resource/template/RX64M/tpu.h"));
    codeSource.addCode(code);

    code = new ConfigurationCBodyCode(RX64MTPU.this);
    code.setTempleate(PCMPlugin.getEntry("resource/template/RX64M/tpu.c"));
    codeSource.addCode(code);

    code = new ConfigurationCUserCode(RX64MTPU.this);
    code.setTempleate(PCMPlugin.getEntry("resource/template/RX64M/tpu_user.c"));
    codeSource.addCode(code);
  }
  
  /**
   * Returns the source select register name for a vector number:
   * SLIBXR for 128-143, SLIBR for 144-207, otherwise an empty string.
   * @param vectInt The vector number as a string.
   * @return The register name.
   */
  private String getSourceRegisterPERIB(String vectInt) {
    int vectNo;
    String reg = "";

    // An empty or non-numeric vector leaves vectNo at 0, which is outside both ranges, so an empty
    // string is returned.
    vectNo = 0;
    try {
        vectNo = Integer.parseInt(vectInt);
    } catch (NumberFormatException ex) {}
    
    // Both ranges are inclusive: 143 gives SLIBXR, 144 gives SLIBR, and 208 gives an empty string.
    if (128 <= vectNo && vectNo <= 143) {
        reg = "SLIBXR";
    } else if (144 <= vectNo && vectNo <= 207) {
        reg = "SLIBR";
    }
    
    return reg;
  }
  
  /**
   * Looks up the allocated vector number of a dynamic interrupt.
   * @param peripheralName The peripheral name.
   * @param intName The interrupt name.
   * @return The vector number, or an empty string if none is allocated.
   */
  private String getVectNumberOfDynamicInterrupt(String peripheralName, String intName) {
    String vectNumber = "";

    // Interrupt information comes from the project of the allocator's context, so the result
    // reflects the current allocation.
    ISMCProject smcProject = getAllocator().getContext().getProject();
    Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);
    for (IInterruptInformation intItem : interruptInfos) {
        // Each entry is cast to the RX600 interface, so any other kind of entry fails here.
        IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation)intItem;
        // Only dynamic interrupts are scanned. A function matches only if both its peripheral name
        // and its interrupt name match.
        if (intRX600Item.getType() == InterruptType.Dynamic) {
            Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();
            for (IRX600InterruptFunction funcItem : dynamicFuncs) {
                if (funcItem.getPeripheralName().equals(peripheralName) && funcItem.getName().equals(intName)) {
                    IInterruptInformation intInfo = funcItem.getAllocate();
                    // A matching function with no allocation is skipped. The break leaves only the
                    // inner loop, so a match in a later interrupt entry replaces the number found
                    // earlier.
                    if (intInfo != null) {
                        vectNumber = String.valueOf(intInfo.getNumber());
                        break;
                    }
                }
            }
        }
    }
    
    return vectNumber;
  }
  
  @Override
  protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){
    // This local value from the level-0 channel hides the inherited chanNo inside this method.
    String chanNo = getChannel(ChannelLevel.Level0);

    // On channels 2 and 4 the TCLKA binding is rewritten to TCLKC, with its id, name and function
    // id all changed, before the base class sees it. Other channels keep TCLKA.
    if(binding.getId().equals("PinTCLKA") && (chanNo.equals("2") || chanNo.equals("4")))
    {
      binding.setId(RX64MTPUConstants.PIN_TCLKC);
      binding.setName(Messages.TCLKC);
      binding.setFunctionId(Messages.TCLKC);
    }
    // The rewritten id PinTCLKC cannot match here, so the two renames are independent. TCLKB
    // becomes TCLKD on the same channels.
    if(binding.getId().equals("PinTCLKB") && (chanNo.equals("2") || chanNo.equals("4")))
    {
      binding.setId(RX64MTPUConstants.PIN_TCLKD);
      binding.setName(Messages.TCLKD);
      binding.setFunctionId(Messages.TCLKD);
    }
    // The base class receives the binding after any rename, so it allocates the renamed pin.
    super.initializePin(pinSource, binding);
  }
}

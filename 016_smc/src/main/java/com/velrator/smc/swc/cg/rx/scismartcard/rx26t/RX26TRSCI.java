/*
 * Adapts the inherited RSCI smart card generator to the RX26T. Single-digit channels get
 * zero-padded SCK labels and pin names, and the PriExSci label is filled in per channel. Channel
 * 11 takes its clock dependence from pclka, and code is generated from the RX26T header, body and
 * user templates.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx26t;

import com.velrator.smc.swc.cg.rx.scismartcard.rx660.RX660RSCI;
import com.velrator.smc.swc.cg.rx.scismartcard.rx660.RX660RSCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX26TRSCI extends RX660RSCI
{
  protected void changeLabelMessage(AllocatableOptionSource optionSource)
  {
    super.changeLabelMessage(optionSource);
    // Integer.parseInt throws NumberFormatException if chanNo is not a decimal number. For channel
    // "7", the "#n" placeholder becomes "007".
    if (Integer.parseInt(chanNo) < 10)
    {
      String newLable = Messages.textlblSCKFunction.replace("#n", "00" + chanNo);
      optionSource.getOption("PinFunction").setName(newLable);
      changeICUGroupName(optionSource);
    }
  }
  
  /**
   * Removes "#n" from the PriExSci label text and fills "xxx" with BL1 for channels 8 and 9, or
   * with AL0 for channel 11; for any other channel, "xxx" stays. The option is renamed only if it
   * exists.
   */
  protected void changeICUGroupName(AllocatableOptionSource optionSource)
  {
    String newLable = Messages.textlblPriEx.replace("#n", "");
    if (("8".equals(chanNo)) || ("9".equals(chanNo)))
    {
      newLable = newLable.replace("xxx", "BL1");
    }
    if ("11".equals(chanNo))
    {
      newLable = newLable.replace("xxx", "AL0");
    }
    if (optionSource.getOption("PriExSci") != null)
    {
      optionSource.getOption("PriExSci").setName(newLable);
    }
  }
  
  protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding)
  {
    // The inherited version is not called: the binding is always added, and its dependence key is
    // switched to pclka only on channel 11.
    if (chanNo.equals("11"))
    {
      binding.setDependenceKey("pclka");
    }
    dependenceSource.addRequirement(binding);
  }
  
  protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
  {
    // Inherited pin setup runs first, so the padded names set below take precedence over names set
    // there.
    super.initializePin(pinSource, binding);
    
    String id = binding.getId();
    String chNo = getChannel(ChannelLevel.Level0);
    
    // Single-digit channels use the zero-padded pin function names
    if (Integer.parseInt(chNo) < 10)
    {
      // Only RXD, SCK and TXD are renamed; on channel "3", TXD becomes "TXD003" as both name and
      // function id. Any other pin id is left unchanged.
      switch (id)
      {
      case "RXD":
        binding.setName("RXD00" + chNo);
        binding.setFunctionId("RXD00" + chNo);
        break;
      case "SCK":
        binding.setName("SCK00" + chNo);
        binding.setFunctionId("SCK00" + chNo);
        break;
      case "TXD":
        binding.setName("TXD00" + chNo);
        binding.setFunctionId("TXD00" + chNo);
        break;
      default:
        break;
      }
    }
  }
  
  protected void initializeCode(AllocatableCodeSource codeSource)
  {
    // tags is fetched before the bitrate tags are updated. The header, body and user code
    // generators are then added in that order, each with its RX26T template.
    tags = getAdapter(IAllocatableTagSource.class);
    updateBitrateTags();
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(SCIPlugin.getEntry("resource/template/RX26T/rscismartcard.h"));
    codeSource.addCode(code);
    
    code = new RX660RSCIConfigCBodyCode(this);
    code.setTempleate(SCIPlugin.getEntry("resource/template/RX26T/rscismartcard.c"));
    codeSource.addCode(code);
    
    code = new ConfigurationCUserCode(this);
    code.setTempleate(SCIPlugin.getEntry("resource/template/RX26T/rscismartcard_user.c"));
    codeSource.addCode(code);
  }
}

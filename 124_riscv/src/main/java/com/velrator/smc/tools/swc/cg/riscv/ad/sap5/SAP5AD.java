/*
 * Sets up the ADC peripheral on a RISC-V target: its id, name, type, settings UI, three code
 * templates and per-option adjustments. initializeOption attaches hint calculators to the hardware
 * trigger items and conversion-time calculators to every conversionTime item. It also masks analog
 * channels that the platform's pin count cannot offer. initializeOptionSource masks the scan
 * operation modes on devices with fewer than 48 pins.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.sap5;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.ad.ip1.AbstractAD;
import com.velrator.smc.tools.swc.cg.riscv.ad.sap5.ui.SAP5ADCompositeSource;
import com.velrator.smc.tools.swc.cg.riscv.analog.AnalogUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class SAP5AD extends AbstractAD {

  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new SAP5ADCompositeSource(this); 
  }

  @Override
  public String getId() {
    return "ADC"; 
  }

  @Override
  public String getName() {
    return "ADC"; 
  }

  @Override
  public String getType() {
    return "ADC";
  }

  /**
   * Registers a header, a body and a user-code file, each filled from its own template in the
   * analog bundle.
   */
  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {
    ICode code;
    code = new ConfigurationCHeadCode(this); 
    code.setTempleate(AnalogUtility.getBundle().getEntry("resource/template/SAPPORO5/ad.h"));
    codeSource.addCode(code);

    code = new ConfigurationCBodyCode(this); 
    code.setTempleate(AnalogUtility.getBundle().getEntry("resource/template/SAPPORO5/ad.c"));
    codeSource.addCode(code);
    code = new ConfigurationCUserCode(this);
    code.setTempleate(AnalogUtility.getBundle().getEntry("resource/template/SAPPORO5/ad_user.c"));
    codeSource.addCode(code);
  }
  
  protected void initializeOption(Option option) {
    // Only these four trigger items receive a hint calculator. Each item gets its own calculator
    // instance.
    if ("hwTriggerSource".equals(option.getId())) {
      option.getItem("inttm01")
          .setValueCalculator(new ADHWTiggerHintInfoCalculater());
      
      option.getItem("intrtc")
          .setValueCalculator(new ADHWTiggerHintInfoCalculater());
      
      option.getItem("intitl")
          .setValueCalculator(new ADHWTiggerHintInfoCalculater());
      
      option.getItem("elclEvent")
      .setValueCalculator(new ADHWTiggerHintInfoCalculater());
    }
    
    // Each conversionTime item gets its own calculator, because every calculator keeps its own
    // socket and option fields.
    if("conversionTime".equals(option.getId())){
      for(IItem item:option.getItems()){
        ((Item)item).setValueCalculator(new ActualConvertionTimeCalculater());
      }
    }
    
    // Pin count examples: 16 masks ani18, ani19, ani2 to ani5, ani0to3, ani1to4 and ani2to5. 24
    // masks the same set except ani18 and ani19. 32 masks ani2, ani3 and the three range items.
    // Any other count masks nothing.
    if("adChannelSelect".equals(option.getId())){     
      int pinCount =getPlatform().getPinCount();
      int maskPin = 0;
      if(pinCount == 16){
        for(maskPin = 18; maskPin<=19; maskPin++){
          option.getItem("ani"+String.valueOf(maskPin)).setMasked(true);
        }
      }
      if(pinCount == 24 || pinCount == 16){
        for(maskPin = 2; maskPin <= 5; maskPin++){
          option.getItem("ani"+String.valueOf(maskPin)).setMasked(true);
        }
        for(maskPin = 0; maskPin <= 2; maskPin++){
          // maskPin 0 to 2 builds the ids "ani0to3", "ani1to4" and "ani2to5".
          option.getItem("ani"+String.valueOf(maskPin)+"to"+String.valueOf(maskPin+3)).setMasked(true);
        }
      }
      if(pinCount == 32){
        for(maskPin = 2; maskPin <= 3; maskPin++){
          option.getItem("ani"+String.valueOf(maskPin)).setMasked(true);
        }
        for(maskPin = 0; maskPin <= 2; maskPin++){
          option.getItem("ani"+String.valueOf(maskPin)+"to"+String.valueOf(maskPin+3)).setMasked(true);
        }
        return;
      }
    }
  }
  
  protected String getBindingId(){
    return SAP5ADConstants.BINID_AD;
  }
  
  /**
   * Looks up the platform for the allocator's project through the platform service, by way of a
   * ServiceReader whose run calls operation with that service.
   */
  private IPlatform getPlatform() {
    final ISMCProject project = getAllocator().getProject();
    ServiceReader<IPlatformService, IPlatform> getPlatform =
        new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
          @Override
          protected IPlatform operation(IPlatformService service) {
            IPlatformServiceEntry entry = service.getServiceEntry(project);
            return entry.getPlatform();
          }
        };
    return getPlatform.run();
  }
  
  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    // Example: a 32-pin device masks continuousScan and oneshotScan, while a 48-pin device keeps
    // both.
    int pinCount = AnalogUtility.getPlatform(getProject()).getPinCount();
    if (pinCount < 48) {
      optionSource.getOption("operationMode").getItem("continuousScan")
          .setMasked(true);
      optionSource.getOption("operationMode").getItem("oneshotScan")
          .setMasked(true);

    }
  }
}

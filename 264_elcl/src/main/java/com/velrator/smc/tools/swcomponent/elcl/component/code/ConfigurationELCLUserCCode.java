/*
 * Generates the user C file from the userc template, named after the configuration with extension
 * user.c. generateCode adds the configuration name and a createContent block of bound register
 * assignments. Building that block first adds the INTELCL and ToolChainName tags, then one
 * id-to-name tag per bound register, so all are set before getCode runs.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.ELCLUtility;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.RegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;

import java.net.URL;

public class ConfigurationELCLUserCCode extends AbstractELCLCode {

  protected Allocatable allocatable;

  /**
   * Configuration Config_A gives the file Config_A.user.c, because the extension itself holds the
   * inner dot.
   */
  public ConfigurationELCLUserCCode(Allocatable allocatable) {
    this.allocatable = allocatable;

    this.setProject(allocatable.getConfiguration().getProject());
    this.setFileName(allocatable.getConfiguration().getName());
    this.setFileExtend("user.c");

  }

  protected Allocatable getAllocatable() {
    return this.allocatable;
  }

  @Override
  protected URL getTemplate() {
    return ELCLPlugin.getEntry("resource/tpl/userc.tpl");
  }

  private String parserCreateConent(TagDictionary topTag) {
    StringBuffer contentBuffer = new StringBuffer();

    addINTELCLTag(topTag);
    addToolChainTag(topTag);
    RegistersService registersService = allocatable.getAdapter(RegistersService.class);
    
    for (RegisterService registerService : registersService.getRegisterServices()) {

      if (!registerService.isBinding()) {
        continue;
      }

      RegisterBinding registerBinding = registerService.getRegisterBinding();

      contentBuffer.append("    ").append(registerService.getName()).append(" = ")
          .append(registerBinding.getValue()).append(";").append(" ").append("/* ")
          .append(registerBinding.getCommentDisplay()).append(" */").append(System.lineSeparator());

      topTag.addTag(registerService.getId(), registerService.getName());
    }
    return contentBuffer.toString();
  }
  
  /**
   * Add tool chain name tag into contextTag
   * 
   * @param contextTag
   */
  protected void addToolChainTag(TagDictionary contextTag) {
    // The toolchain name is resolved from the current project, so setProject must have run first;
    // the constructor does this.
    String toolChainName = ELCLUtility.getToolChain(this.getProject());
    contextTag.addTag("ToolChainName", toolChainName);
  }

  @Override
  protected String generateCode(Template codeTemplate) {
    /** generate configuration tag. */
    TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
    topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());
    topTag.addTag("createContent", parserCreateConent(topTag));
    return codeTemplate.getCode().toString();
  }

  /**
   * Add INTELCL tag into topTag
   * 
   * @param topTag
   */
  protected void addINTELCLTag(TagDictionary topTag) {
    DiagramService diagramService = allocatable.getAdapter(DiagramService.class);
    String interruptSelect = diagramService.getBlockService("interruptblock")
        .getCellService("interruptcell0").getDiagramModelService("interruptmodel0")
        .getOptionService("interruptuse").getSelect();

    // INTELCL is added only when the interruptuse selection of interruptmodel0 is check; no
    // priority tag is set here.
    if (interruptSelect.equals("check")) {
      topTag.addTag("INTELCL", "INTELCL");
    }
  }
}

/*
 * Generates the C header file for one ELCL configuration from the head template, named after the
 * configuration with extension h. It builds the same createContent block and register id-to-name
 * tags as the body file, and adds INTELCL when interrupts are used. getGlobal announces an Include
 * entry naming this header.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.RegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;

import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationELCLCHeaderCode extends AbstractELCLCode {

  protected Allocatable allocatable;

  public ConfigurationELCLCHeaderCode(Allocatable allocatable) {
    this.allocatable = allocatable;

    this.setProject(allocatable.getConfiguration().getProject());
    this.setFileName(allocatable.getConfiguration().getName());
    // A configuration named Config_A gives the header Config_A.h.
    this.setFileExtend("h");

  }

  /**
   * Example for file name Config_A: Include with Type=Include, then Include.Config_A with
   * Type=Import and Header=Config_A.h, followed by the base class globals.
   */
  @Override
  public Collection<Global> getGlobal() {
    Collection<Global> globles = new LinkedList<>();
    String namespace = "Include";
    String key = "Type";
    String value = "Include";

    globles.add(new Global(namespace, key, value));

    namespace = "Include." + this.getFileName();
    key = "Type";
    value = "Import";
    globles.add(new Global(namespace, key, value));

    key = "Header";

    value = this.getFileName() + "." + this.getFileExtend();
    globles.add(new Global(namespace, key, value));

    globles.addAll(super.getGlobal());
    return globles;
  }

  @Override
  protected URL getTemplate() {
    return ELCLPlugin.getEntry("resource/tpl/head.tpl");
  }

  @Override
  protected String generateCode(Template codeTemplate) {
    /** generate configuration tag. */
    TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
    topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());
    // Building createContent also adds the register and INTELCL tags to topTag, so it must run
    // before getCode reads the template.
    topTag.addTag("createContent", parserCreateConent(topTag));
    return codeTemplate.getCode().toString();
  }

  /**
   * Unbound registers are skipped. Each bound register adds a line of the form name = value; with
   * its comment display in a C block comment, plus a tag mapping the register id to its name. The
   * INTELCL tag is added after the loop.
   */
  private String parserCreateConent(TagDictionary topTag) {
    StringBuffer contentBuffer = new StringBuffer();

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
    addINTELCLTag(topTag);
    return contentBuffer.toString();
  }

  /**
   * Unlike the body file, only the interruptuse option is read and no Priority tag is added;
   * INTELCL appears only when the selection is check.
   */
  protected void addINTELCLTag(TagDictionary topTag) {
    DiagramService diagramService = allocatable.getAdapter(DiagramService.class);
    String interruptSelect = diagramService.getBlockService("interruptblock")
        .getCellService("interruptcell0").getDiagramModelService("interruptmodel0")
        .getOptionService("interruptuse").getSelect();
    if (interruptSelect.equals("check")) {
      topTag.addTag("INTELCL", "INTELCL");
    }
  }
}

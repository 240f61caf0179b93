/*
 * Generates the C source file for one ELCL configuration from the body template, named after the
 * configuration. generateCode adds the configuration name and a createContent block built from the
 * bound registers. While building that block it also stores each bound register's id-to-name tag
 * and the interrupt tags, all before the template code is read. getGlobal announces an Init entry
 * naming this file's create function.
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

public class ConfigurationELCLCBodyCode extends AbstractELCLCode {

  protected Allocatable allocatable;

  /**
   * Project and file name come from the allocatable's configuration, so a configuration named
   * Config_A yields Config_A.c.
   */
  public ConfigurationELCLCBodyCode(Allocatable allocatable) {
    this.allocatable = allocatable;

    this.setProject(allocatable.getConfiguration().getProject());
    this.setFileName(allocatable.getConfiguration().getName());
    this.setFileExtend("c");

  }

  protected Allocatable getAllocatable() {
    return this.allocatable;
  }

  /**
   * Example for file name Config_A: Init with Type=Init, then Init.Config_A with Type=Create and
   * Function=R_Config_A_Create, followed by the base class globals.
   */
  @Override
  public Collection<Global> getGlobal() {
    Collection<Global> globles = new LinkedList<>();
    String namespace = "Init";
    String key = "Type";
    String value = "Init";

    globles.add(new Global(namespace, key, value));

    namespace = "Init." + this.getFileName();
    key = "Type";
    value = "Create";
    globles.add(new Global(namespace, key, value));

    key = "Function";

    value = "R_" + this.getFileName() + "_Create";
    globles.add(new Global(namespace, key, value));

    globles.addAll(super.getGlobal());
    return globles;
  }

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

  @Override
  protected URL getTemplate() {
    return ELCLPlugin.getEntry("resource/tpl/body.tpl");
  }

  @Override
  protected String generateCode(Template codeTemplate) {
    /** generate configuration tag. */
    TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
    topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());
    // Computing createContent here also adds the register and interrupt tags to topTag, so they
    // exist before getCode runs.
    topTag.addTag("createContent", parserCreateConent(topTag));
    return codeTemplate.getCode().toString();
  }

  /**
   * Reads the interruptuse and interruptcategory options of interruptmodel0. INTELCL, and Priority
   * set to the category selection, are added only when interruptuse is check.
   */
  protected void addINTELCLTag(TagDictionary topTag) {
    DiagramService diagramService = allocatable.getAdapter(DiagramService.class);
    String interruptSelect = diagramService.getBlockService("interruptblock")
        .getCellService("interruptcell0").getDiagramModelService("interruptmodel0")
        .getOptionService("interruptuse").getSelect();
    String prioritySelect = diagramService.getBlockService("interruptblock")
        .getCellService("interruptcell0").getDiagramModelService("interruptmodel0")
        .getOptionService("interruptcategory").getSelect();
    if (interruptSelect.equals("check")) {
      topTag.addTag("INTELCL", "INTELCL");
      topTag.addTag("Priority", prioritySelect);
    }
  }
}

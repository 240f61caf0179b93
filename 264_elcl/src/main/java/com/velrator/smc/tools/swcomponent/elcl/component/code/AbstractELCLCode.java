package com.velrator.smc.tools.swcomponent.elcl.component.code;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractTemplateFile;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public abstract class AbstractELCLCode extends AbstractTemplateFile implements IELCLCode {

  private String version;

  private String copyright;

  private ISMCProject project;

  protected AbstractELCLCode() {
    setCopyright("2023 Example Vendor Ltd.");
    setVersion("1.0.0.0");
    setEncode(EncodeType.SYSTEM.getKey());
  }

  @Override
  public void setVersion(String version) {
    this.version = version;
  }

  protected String getVersion() {
    return this.version;
  }


  @Override
  public void setCopyright(String copyright) {
    this.copyright = copyright;
  }

  protected String getCopyright() {
    return this.copyright;
  }

  protected abstract URL getTemplate();

  /**
   * Reads the template as UTF-8 one character at a time while the reader reports ready. On an
   * IOException the failure is logged, and a Template is still built for the current project from
   * whatever characters were read.
   */
  protected Template readTemplate() {
    StringBuilder builder = new StringBuilder();
    try (InputStreamReader reader = new InputStreamReader(this.getTemplate().openStream(), "UTF-8");) {
      while (reader.ready()) {

        char c = (char) reader.read();
        builder.append(c);
      }
    } catch (IOException e) {
      ELCLPlugin.logException(AbstractELCLCode.class,
          "Read template failed, when generate ELCL code", e);
    }
    return new Template(builder.toString().toCharArray(), project);
  }

  @Override
  public ISMCProject getProject() {
    return this.project;
  }

  public void setProject(ISMCProject project) {
    this.project = project;
  }

  protected String generate(Template codeTemplate, Globals globals) {
    /** Generate file information tags. */
    TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
    topTag.addTag("filename", getFileName() + "." + getFileExtend());
    // Both branches define today; it is left blank when the generation date is not wanted.
    if (getOutputGenDate()) {
      topTag.addTag("today", this.getDate());
    } else {
      topTag.addTag("today", "");
    }
    topTag.addTag("copyright", getCopyright());
    topTag.addTag("version", getVersion());

    if (getInitAPIMode()) {
      topTag.addTag("APIInitMode", "true");
    }
    /** generate third party tags. */
    this.generatePlatformTags(codeTemplate, globals);
    this.generateToolchainTags(codeTemplate, globals);
    /** generate user information tags. */
    this.generateGlobalTags(codeTemplate, globals.getGlobals());
    this.generateTags(codeTemplate, globals);

    return generateCode(codeTemplate);

  }

  /**
   * Empty hook that runs after all shared tags; subclasses override it to add their own tags.
   */
  protected void generateTags(Template codeTemplate, Globals globals) {

  }

  protected abstract String generateCode(Template codeTemplate);

}

package com.velrator.smc.tools.swcomponent.fit.source;

import com.velrator.smc.common.utility.AstParser;
import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.content.Globals;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractMacroCode extends Code {
  private static final String OVERWRITE_MESSAGE = "/* Generated configuration header file - do not edit */";

  protected File destinationFile;

  public AbstractMacroCode(FitConfiguration configuration, File destinationFile) {
    super(configuration);
    this.destinationFile = destinationFile;
  }

  @Override
  public void generate(Globals globals) {
    this.setOverwrited(false);
    preGeneratingProcess();
    ModuleInfo modInfo = this.configuration.getModuleInfo();

    // Nothing to do without configuration info or a valid destination file
    if ((modInfo == null) || (modInfo.getConfigInfo() == null) ||
        !this.isValidFile(this.destinationFile)) {
      return;
    }

    // Read current version of the configuration header file
    String oldContent = FileUtility.readFile(this.destinationFile);

    Map<String, String> macros = new HashMap<>();
    List<Property> keywords = new ArrayList<>();

    // Go through all properties, set found macro definitions
    // and preprocess properties for keyword replacing
    ConfigInfo configs = this.configuration.getConfigInfo();

    for (Property property : configs.getPropertyList()) {

      if (!property.getKeyword().isEmpty()) {
        keywords.add(property);
        continue;
      }

      macros.put(property.getId(), property.getEvaluatedValue());
    }

    // Replace macros in old content and keywords
    String newContent = AstParser.replaceMacroDefinitions(new StringBuilder(oldContent), macros);
    newContent = KeywordReplace.replaceKeys(newContent, keywords);
    newContent = fillFirstLine(newContent);
    // Write new version of the header
    if (!newContent.equals(oldContent) && !newContent.isEmpty()) {
      this.setOverwrited(true);
      writeFile(this.destinationFile, newContent);
    }
  }

  private String fillFirstLine(String content) {
    if (!content.isEmpty()) {
      int firstLineEnd = content.indexOf(System.lineSeparator());
      if (firstLineEnd < 0) {
        firstLineEnd = content.length();
      }
      String firstLine =
          String.copyValueOf(content.toCharArray(), 0, firstLineEnd);
      if (!firstLine.equals(OVERWRITE_MESSAGE)) {
        content = OVERWRITE_MESSAGE + System.lineSeparator() + content;
      }
    }
    return content;
  }

  private void writeFile(File file, String result) {
    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
      bw.write(result);
      bw.flush();
    } catch (IOException e) {
      this.setOverwrited(false);
      Activator.logException(e);
    }
  }

  protected abstract void preGeneratingProcess();

  protected abstract boolean isValidFile(File file);
}

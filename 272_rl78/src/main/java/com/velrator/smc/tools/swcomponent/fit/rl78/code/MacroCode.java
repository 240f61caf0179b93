package com.velrator.smc.tools.swcomponent.fit.rl78.code;

import com.velrator.smc.common.utility.AstParser;
import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.content.Globals;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.rl78.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.source.AbstractMacroCode;
import com.velrator.smc.tools.swcomponent.fit.source.KeywordReplace;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class MacroCode extends AbstractMacroCode {

   public static final String CONFIG_FOLDER = "r_config"; // NOSONAR
   public static final String CONFIG_REFERENCE = "_config_reference.h";
   public static final String CONFIG = "_config.h";

   private String mcuGroup;
   private String zipEntry;
   private File zipFile;

   /**
    * The configuration need to be generated.
    * @param configuration
    */
   public MacroCode(FitConfiguration configuration, String mcuGroup, String zipEntry, File zipFile,
         File destinationFile) {
      super(configuration, destinationFile);
      this.mcuGroup = mcuGroup;
      this.zipEntry = zipEntry;
      this.zipFile = zipFile;
      String[] fileName = destinationFile.getName().split("\\.");
      setFileName(fileName[0]);
      setFileExtend(fileName[1]);
      setGeneratePath(Path.fromOSString(destinationFile.getParent()));
   }

   public void generate(Globals globals) {
      setOverwrited(false);
      preGeneratingProcess();

      ModuleInfo modInfo = configuration.getModuleInfo();
      if (null == modInfo) {
         return;
      }

      if (null == modInfo.getConfigInfo()) {
         return;
      }
      if (!isValidFile(destinationFile)) {
         return;
      }
      // read generated file
      String oldContent = FileUtility.readFile(destinationFile);
      // find macro
      Map<String, String> macros = new HashMap<String, String>();
      // find keywords
      List<Property> keywords = new ArrayList<Property>();

      // configInfo
      ConfigInfo configs = configuration.getConfigInfo();
      for (Property property : configs.getPropertyList()) {
         if (!property.getKeyword().isEmpty()) {
            keywords.add(property);
         } else {
            macros.put(property.getId(), property.getEvaluatedValue());
         }
      }

      // generate macros
      String newContent = AstParser.replaceMacroDefinitions(new StringBuilder(oldContent), macros);
      // generate keywords
      newContent = KeywordReplace.replaceKeys(newContent, keywords);
      // fill file first line;
      newContent = fillFileFirstLine(newContent, destinationFile);
      // writeFile, check difference
      if (!newContent.equals(oldContent) && !newContent.isEmpty()) {
         setOverwrited(true);
         writeFile(destinationFile, newContent);
      }
   }

   private static final String OVERWRITE_MESSAGE_C = "/* Generated configuration header file - do not edit */";
   private static final String OVERWRITE_MESSAGE_ASM = "; Generated configuration header file - do not edit";

   /**
    * fill file first lines macros
    * @param content
    * @param file
    * @return
    */
   private String fillFileFirstLine(String content, File file) {
      // get first line content; without a line separator the whole content is the first line
      int lineEnd = content.indexOf(System.lineSeparator());
      String line = lineEnd < 0 ? content : String.copyValueOf(content.toCharArray(), 0, lineEnd);
      // check if line is comment string, asm and c comment string
      // determine file type
      if (file.getName().endsWith(".inc")) {
         if (!line.equals(OVERWRITE_MESSAGE_ASM)) {
            content = OVERWRITE_MESSAGE_ASM + System.lineSeparator() + content;
         }
      } else {
         if (!line.equals(OVERWRITE_MESSAGE_C)) {
            content = OVERWRITE_MESSAGE_C + System.lineSeparator() + content;
         }
      }

      return content;
   }

   private void writeFile(File file, String result) {
      try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
         bw.write(result);
         bw.flush();
      } catch (IOException e) {
         setOverwrited(false);
         BundleUtils.logException(e);
      }

   }

   protected boolean doReadBack(File targetFile) {
      // r_config/r_bsp_config.h
      IPath path = Path.fromOSString(targetFile.getPath());
      String parentFolder = path.segment(path.segmentCount() - 2);
      if (CONFIG_FOLDER.equals(parentFolder) && "r_bsp_config.h".equals(targetFile.getName())) {
         // check content
         if (targetFile.exists() && isSameDeviceBSPConfig(targetFile)) {
            return true;
         }
         return false;
      }
      return targetFile.exists();
   }

   protected boolean isSameDeviceBSPConfig(File targetFile) {
      // <Generic_xxx>
      String specialCaseId = mcuGroup;
      try (BufferedReader br = new BufferedReader(new FileReader(targetFile))) {
         String line;
         String def;
         while ((line = br.readLine()) != null) {
           def = line.toUpperCase(Locale.ENGLISH);
            if (def.contains("GENERIC_") && (def.replace("_", "").contains(specialCaseId.toUpperCase(Locale.ENGLISH))
                  || def.contains(specialCaseId.toUpperCase(Locale.ENGLISH)))) {
               return true;
            }
         }
      } catch (IOException e) {
         BundleUtils.logException(e);
      }
      return false;
   }

   protected boolean isValidFile(File destinationFile) {
      // if is not generated
      if (!destinationFile.getName().endsWith(CONFIG)) {
         return false;
      }
      return true;
   }

   protected void preGeneratingProcess() {
      if (copySourceFile(zipEntry, zipFile, destinationFile)) {
         setOverwrited(true);
      }
   }
}

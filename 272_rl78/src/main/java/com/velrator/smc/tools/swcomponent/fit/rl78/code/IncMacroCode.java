/*
 * Extends the macro code generator to accept .inc configuration files as well as .h ones. It also
 * adds a device check when reading back the board support configuration in the r_config folder.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code;

import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class IncMacroCode extends MacroCode {

   public static final String CONFIG_INC = "_config.inc";
   public static final String CONFIG_REFERNCE_INC = "_config_reference.inc";
   public static final String CONFIG_REFERNCE_IARINC = "_config_reference_iccrl.inc";
   public static final String CONFIG_REFERNCE_LLVMINC = "_config_reference_llvm.inc";
   public static final String CONFIG_REFERNCE_CCRLINC = "_config_reference_ccrl.inc";

   public IncMacroCode(FitConfiguration configuration, String mcuGroup, String zipEntry, File zipFile,
         File destinationFile) {
      super(configuration, mcuGroup, zipEntry, zipFile, destinationFile);
   }

   @Override
   protected boolean isValidFile(File destinationFile) {
      // Accepts names ending in _config.h or _config.inc; other files are skipped by generate.
      if (destinationFile.getName().endsWith(MacroCode.CONFIG) || destinationFile.getName().endsWith(CONFIG_INC)) {
         return true;
      }
      return false;
   }

   @Override
   protected boolean doReadBack(File targetFile) {
      IPath path = Path.fromOSString(targetFile.getPath());
      // The second-to-last path segment is the folder directly containing the file.
      String parentFolder = path.segment(path.segmentCount() - 2);
      if (MacroCode.CONFIG_FOLDER.equals(parentFolder)) {
         // In r_config, only r_bsp_config.h and r_bsp_config.inc need an existing file whose lines
         // name this MCU group; other files fall back to the parent check.
         if (!(("r_bsp_config.h".equals(targetFile.getName())) || ("r_bsp_config.inc".equals(targetFile.getName())))) {
            return super.doReadBack(targetFile);
         }
         if (targetFile.exists() && isSameDeviceBSPConfig(targetFile)) {
            return true;
         }
         return false;
      }
      return super.doReadBack(targetFile);
   }

}

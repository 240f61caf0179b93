/*
 * Produces a pin configuration header by copying a template entry from a zip archive to the
 * destination. For the r_pinset_type1 template, it then rewrites macros in that copy with the port
 * and bit numbers of each allocated pin. generate drives the flow: copy, reset the overwrite flag,
 * read the module info, then call writeToType1. writeToType1 parses the copied file, walks every
 * pin of every peripheral and channel, and writes the result back only when it differs. Read-back
 * is refused for files ending in _pin_config.h.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code;

import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.content.Globals;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.MacroInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.ftl.MacroParser;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.Path;

public class ConfigTypePinCode extends BasePinCode {

   private IPlatform platform;
   private String zipEntry;
   private File zipFile;
   private File destinationFile;

   public static final String PIN_CONFIG = "_pin_config.h";

   /**
    * 
    * @param configuration
    */
   public ConfigTypePinCode(FitConfiguration configuration, String zipEntry, File zipFile, File destinationFile) {
      super(configuration);
      this.platform = PlatformInfoUtil.getPlatform(configuration.getProject());
      this.zipFile = zipFile;
      this.zipEntry = zipEntry;
      this.destinationFile = destinationFile;

      // The destination name must contain a dot: the part before the first dot becomes the file
      // name and the part after it the extension.
      String[] fileName = destinationFile.getName().split("\\.");
      setFileName(fileName[0]);
      setFileExtend(fileName[1]);
      setGeneratePath(Path.fromOSString(destinationFile.getParent()));
   }

   public void generate(Globals globals) {

      copySourceFile(zipEntry, zipFile, destinationFile);
      // Cleared after the copy so that only a real macro change in writeToType1 marks the file as
      // overwritten.
      setOverwrited(false);
      ModuleInfo modInfo = configuration.getModuleInfo();
      if (null == modInfo) {
         return;
      }
      String type = modInfo.getFileTemplate();
      if (null == type) {
         return;
      }

      // Only the r_pinset_type1 template is rewritten; for any other template the copied file
      // stays as it is.
      if (null != type && "r_pinset_type1".equals(type)) {
         try {
            List<PeripheralInfo> peripherals = modInfo.getResourceInfo().getPeripheralInfo();
            writeToType1(peripherals, destinationFile.getPath(), destinationFile.getPath());
         } catch (Exception e) {
            Activator.logException(e);
         }
         return;
      }
   }

   @Override
   protected boolean doReadBack(File targetFile) {
      if (!super.doReadBack(targetFile) || destinationFile.getName().endsWith(PIN_CONFIG)) {
         return false;
      }
      return true;
   }

   /**
    * 
    * @param peripherals
    * @param myInpuPath
    * @param myOutPutPath
    */
   private void writeToType1(List<PeripheralInfo> peripherals, String myInpuPath, String myOutPutPath) {
      // The parser reads the destination that was just copied, so input and output are the same
      // file.
      MacroParser parser = new MacroParser();
      if (!parser.readFile(myInpuPath)) {
         return;
      }

      // Passed with every macro change; built from the BSP_MCU_ prefix followed by the platform
      // group.
      String deviceName = "BSP_MCU_" + platform.getGroup();
      for (PeripheralInfo peripheral : peripherals) {
         for (PinInfo pin : peripheral.getPinInfo()) {
            writeAllocatedPinMacro(parser, deviceName, pin);
         }

         for (ChannelInfo channel : peripheral.getChannelInfo()) {
            for (PinInfo pin : channel.getPinInfo()) {
               writeAllocatedPinMacro(parser, deviceName, pin);
            }
         }
      }

      String newContent = parser.getContent();
      String oldContent = FileUtility.readFile(destinationFile);
      // Skipping an unchanged file keeps the overwrite flag false, so callers see only real
      // changes.
      if (!newContent.equals(oldContent)) {
         try {
            parser.writeFile(myOutPutPath);
            setOverwrited(true);
         } catch (Exception e) {
            Activator.logException(e);
         }
      }
   }

   /**
    * 
    * @param parser
    * @param deviceName
    * @param pin
    */
   private void writeAllocatedPinMacro(MacroParser parser, String deviceName, PinInfo pin) {
      // get Allocated pin
      String selectedPort = getAllocatedPinFunction(pin.getName());
      // Pins with no valid allocated port, as decided by getAllocatedPinFunction, leave their
      // macros untouched.
      if (null == selectedPort) {
         return;
      }

      if (null == pin || null == pin.getListMacro()) {
         return;
      }

      for (MacroInfo macro : pin.getListMacro()) {
         // portnum takes the digits between P and the last character: P13 gives 1, while P120
         // gives 12, which is written in upper-case hex as C.
         if ("portnum".equals(macro.getMacroValue())) {
            if (selectedPort.length() == 3) {
               String portNum = selectedPort.substring(1, 2);
               parser.modifyMacro(deviceName, macro.getMacroName(), portNum);
            }

            if (selectedPort.length() == 4) {
               String portNum = selectedPort.substring(1, 3);
               parser.modifyMacro(deviceName, macro.getMacroName(),
                     Integer.toHexString(Integer.parseInt(portNum)).toUpperCase(Locale.ENGLISH));
            }
         }

         // bitnum is always the last character: P13 gives 3 and P120 gives 0.
         if ("bitnum".equals(macro.getMacroValue())) {
            if (selectedPort.length() == 3) {
               String bitNum = selectedPort.substring(2, 3);
               parser.modifyMacro(deviceName, macro.getMacroName(), bitNum);
            }

            if (selectedPort.length() == 4) {
               String bitNum = selectedPort.substring(3, 4);
               parser.modifyMacro(deviceName, macro.getMacroName(), bitNum);
            }
         }
      }
   }
}

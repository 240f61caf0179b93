/*
 * Produces one pin configuration header for a FIT module. generate first copies the file from a
 * zip archive entry to its destination. If the module's template is r_pinset_type1, it then parses
 * that destination with MacroParser and sets each allocated pin's port-number and bit-number
 * macros under a device-specific macro name. The file is rewritten only when its text changed. The
 * overwritten flag ends up true when either the copy or the rewrite replaced content.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code;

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
import com.velrator.smc.tools.swcomponent.fit.rx.code.ftl.MacroParser;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.Path;

public class Type1PinCode extends BasePinCode {
    public static final String TYPE1_PIN_CONFIG = "_pin_config.h";
    
    private IPlatform platform;
    private String zipEntry;
    private File zipFile;
    private File destinationFile;
    
    public Type1PinCode(FitConfiguration configuration, String zipEntry,
            File zipFile,
            File destinationFile) {
        super(configuration);
        // The platform is fetched once; writeToType1 uses its group to build the device macro
        // name.
        platform = PlatformInfoUtil.getPlatform(configuration.getProject());
        this.zipFile = zipFile;
        this.zipEntry = zipEntry;
        this.destinationFile = destinationFile;
        
        // The destination name must contain a dot: "r_x_pin_config.h" gives name r_x_pin_config
        // and extension h, while a name without a dot leaves index 1 out of range.
        String[] fileName = destinationFile.getName().split("\\.");
        setFileName(fileName[0]);
        setFileExtend(fileName[1]);

        setGeneratePath(Path.fromOSString(destinationFile.getParent()));
    }
    
    @Override
    public void generate(Globals globals) {
        // Reset on each run so the flag reflects only this generation.
        setOverwrited(false);

        // code from zip file
        if (copySourceFile(this.zipEntry, this.zipFile,
                this.destinationFile)) {
            setOverwrited(true);
        }

        ModuleInfo modInfo = configuration.getModuleInfo();
        if (modInfo == null) {
            return;
        }
        // generate type 1
        String type = modInfo.getFileTemplate();
        // Modules with any other template stop after the copy.
        if (type != null && "r_pinset_type1".equals(type)) {
            try {
                List<PeripheralInfo> peripherals = modInfo.getResourceInfo()
                        .getPeripheralInfo();
                writeToType1(
                        peripherals,
                        destinationFile.getPath(),
                        destinationFile.getPath());
            } catch (Exception e) {
                Activator.logException(e);
            }
        }

    }
    
    private void writeToType1(List<PeripheralInfo> peripherals,
            String myInpuPath,
            String myOutPutPath) {
        MacroParser parser = new MacroParser();
        // If the file can't be read, the copied content is left as it is.
        if (!parser.readFile(myInpuPath)) {
            return;
        }
        
        String deviceName = "BSP_MCU_" + platform.getGroup();

        // Hyphens in the group become underscores to form a macro name; for example, group A-B
        // gives BSP_MCU_A_B. BSP_MCU_RX651 is mapped to BSP_MCU_RX65N, and only when there is no
        // hyphen.
        if (deviceName.contains("-")) {
            deviceName = deviceName.replace("-", "_");
        } else {
            if (deviceName.equals("BSP_MCU_RX651"))
                deviceName = "BSP_MCU_RX65N";
        }
        for (PeripheralInfo peripheral : peripherals) {
            for (ChannelInfo channel : peripheral.getChannelInfo()) {
                for (PinInfo pin : channel.getPinInfo()) {
                    writeAllocatedPinMacro(parser, deviceName, pin);
                }
            }
        }
        
        String newContent = parser.getContent();
        String oldContent = FileUtility.readFile(destinationFile);
        
        // The file is written only on a text change, so unchanged pin settings don't mark it as
        // overwritten.
        if (!newContent.equals(oldContent)) {
            try {
                parser.writeFile(myOutPutPath);
                setOverwrited(true);
            } catch (Exception e) {
                Activator.logException(e);
            }
        }
    }
    
    private void writeAllocatedPinMacro(MacroParser parser, String deviceName,
            PinInfo pin) {
        String selectedPort = getAllocatedPinFunction(pin.getName());
        // Null means the pin has no allocated function, and its macros keep their current values.
        if (selectedPort != null) {
            for (MacroInfo macro : pin.getListMacro()) {
                if ("portnum".equals(macro.getMacroValue())) {
                    // Single characters are taken by position: for a value such as "P43", index 1
                    // gives portNum "4" and index 2 below gives bitNum "3".
                    String portNum = selectedPort.substring(1, 2);
                    parser.modifyMacro(
                            deviceName,
                            macro.getMacroName(),
                            portNum);
                }
                if ("bitnum".equals(macro.getMacroValue())) {
                    String bitNum = selectedPort.substring(2, 3);
                    parser.modifyMacro(
                            deviceName,
                            macro.getMacroName(),
                            bitNum);
                }
            }
        }
    }

}

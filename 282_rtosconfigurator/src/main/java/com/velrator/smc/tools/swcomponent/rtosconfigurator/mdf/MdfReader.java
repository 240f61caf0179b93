/*
 * Locates the MDF file for an RTOS configuration, parses it into a ModuleInfo and initializes that
 * model against the configuration. initModuleInfo gets the folder from ModuleRegistry and tries
 * the plain file name, then the same name with the extend suffix. It reads the format version and
 * uses schema-validated parsing for version 2, or unvalidated parsing for any other version. Only
 * a non-null parse result is passed to initialize. The result lives in the moduleInfo field, so a
 * call that parses nothing returns whatever an earlier call on the same instance stored.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.mdf;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.common.utility.XmlParser;
import com.velrator.smc.tools.swcomponent.fit.model.MDFReader;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.MdfVersion;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

/**
 * Mdf reader
 *
 */
public class MdfReader {

    /**
     * Schema used only for version 2 MDF files; it is looked up in the
     * com.velrator.smc.tools.swcomponent.fit bundle, not in this plugin.
     */
    private static final String SCHEMA_PATH_V2 = "schemas/schema_mdf_2.00.xsd";
    /**
     * Appended to the whole path string rather than to a stem, so a file name rtos falls back to
     * the folder path plus rtos_extend.mdf.
     */
    private static final String EXTEND_POSTFIX = "_extend.mdf";
    private ModuleInfo moduleInfo = null;

    /**
     * Init module info
     * 
     * @param rtosConfiguration
     *            rtos configuration
     * 
     * @return module info
     */
    public ModuleInfo initModuleInfo(RTOSConfiguration rtosConfiguration) {
        IPath mdfPath = ModuleRegistry.getMDFLocation(rtosConfiguration.getRtosType(), rtosConfiguration);
        String fileName = rtosConfiguration.getFileName();
        File mdfFile = mdfPath.append(fileName).toFile();
        if (!mdfFile.exists()) {
            mdfFile = new File(mdfPath.append(rtosConfiguration.getFileName()) + EXTEND_POSTFIX);
        }

        // An empty file name is refused here even when the resolved file exists. Both a missing
        // file and an empty name end in the log message, while a null format version returns
        // without logging.
        if (mdfFile.exists() && !fileName.isEmpty()) {
            String formatVersion = MDFReader.getFormatVersion(mdfFile);
            if (formatVersion != null) {
                if (formatVersion.equals(MdfVersion.V2.version())) {
                    File xmlSchema = new File(PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit", SCHEMA_PATH_V2));
                    moduleInfo = XmlParser.parseXml(mdfFile, xmlSchema, ModuleInfo.class);
                    if (moduleInfo != null) {
                        initialize(rtosConfiguration);
                    }
                } else {
                    moduleInfo = XmlParser.parseXml(mdfFile, ModuleInfo.class);
                    if (moduleInfo != null) {
                        initialize(rtosConfiguration);
                    }
                }
            }
        } else {
            RTOSConfiguratorPlugin.log("The MDF file can not be found");
        }

        return moduleInfo;
    }
    
    /**
     * Init module info for setting mdf after loading
     * 
     * @param rtosConfiguration
     *            rtos configuration
     */
    private void initialize(RTOSConfiguration rtosConfiguration) {
        Map<String, BaseNodeModel> nodeModelIdMap = new HashMap<>();
        // Each call gets a fresh id map, so node ids from an earlier parse are not reused; null is
        // passed as the second argument.
        moduleInfo.initialize(rtosConfiguration, null, nodeModelIdMap);
    }
}

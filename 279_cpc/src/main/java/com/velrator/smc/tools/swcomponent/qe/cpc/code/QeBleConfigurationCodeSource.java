/*
 * Turns the BLE profiles of a configuration into C source and header code objects, then renders
 * them on request. initialize clears the code list and calls initializeCode. For each user
 * profile, initializeCode writes JSON definition files into a working folder under the plugin
 * state location. It runs CustomProflieJsonConverter over those files to produce templates and
 * wraps each template in a QeBleCBodyCode or QeBleCHeaderCode added to codeList. generateCode
 * later renders every listed code, sending events around each one, so initialize must run first
 * because it also stores the generation setting the events carry.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.code.ISWCFile;
import com.velrator.smc.tools.swcomponent.code.event.AsynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.AsynConfigurationFileGeneratingEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationFileGeneratingEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.qe.code.IQeCode;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;
import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.BleAbsManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanningManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BleProfileManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.CharacteristicData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.DescriptorData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileUtil;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ServiceData;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.ui.utils.ConsoleUtility;
import com.velrator.smc.utility.ServiceReader;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.ease.ScriptResult;

/**
 * One instance serves one configuration; getFiles and generateCode both see whatever list the most
 * recent initialize call built.
 */
public class QeBleConfigurationCodeSource implements IConfigurationFileSource {
    
    /**
     * Shown on the console whenever initializeCode catches an error or a converter run returns no
     * result.
     */
    private static final String MESSAGE_FAILED_GENERATE_BLE_PROFILE = Messages.E_QE002_0023;

    /**
     * .c without period
     */
    private static final String EXTENSION_C_WITHOUT_PERIOD = "c";

    /**
     * .h without period
     */
    private static final String EXTENSION_H_WITHOUT_PERIOD = "h";

    private static final String PROJECT_NAME_VARIABLE = "/${ProjName}/";

    private static final String PROJECT_PATH_VARIABLE = "${ProjDirPath}/";

    /**
     * Supplies the name of the output subfolder and the project that the generation events are
     * sent for.
     */
    private QEConfiguration configuration;
    
    private List<Global> globalList;
    
    /**
     * Created lazily by getCodeList and filled only by the add methods below; it holds codes in
     * the order they were added.
     */
    private List<IQeCode> codeList;

    /**
     * Stays null until initializeCode runs, and generateCode passes it to every event it sends.
     */
    private IGenerationSetting generationSetting;
    
    /** Constructor
     * @param configuration
     */
    public QeBleConfigurationCodeSource(QEConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void initialize(IGenerationSetting setting) {
        // Clearing first means a second initialize rebuilds the list instead of appending a second
        // copy of every code.
        getCodeList().clear();
        
        initializeCode(setting);
    }

    @Override
    public IConfiguration getConfiguration() {
        return this.configuration;
    }

    @Override
    public Collection<IFile> getFiles() {
        // Collects into a new list, so a caller changing the returned collection does not change
        // codeList.
        return getCodeList().stream().map(f -> (IFile)f).collect(Collectors.toList());
    }

    @Override
    public Collection<Global> getGlobals() {
        // Nothing in this class adds globals, so callers get the same empty, lazily created list
        // each time.
        if (this.globalList == null) {
            this.globalList = new ArrayList<Global>();
        }
        return this.globalList;
    }

    @Override
    public void generateCode(Globals globals, SubMonitor progress) {
        // Runs in list order. For each profile that is its service codes, then gatt_db, then
        // app_main, then the common files.
        for(IQeCode file:getCodeList()) {
            // A null monitor is allowed; only the subtask label is skipped.
            if (progress != null) {
                progress.subTask(IFile.getFullPath(file).toOSString());
            }
            
            // For each file the order is: synchronous "generating", asynchronous "generating",
            // render, synchronous "generated", asynchronous "generated". Listeners thus see the
            // file before and after its content is produced.
            SynConfigurationFileGeneratingEvent.sendEvent(configuration.getProject(), generationSetting, configuration, file);
            AsynConfigurationFileGeneratingEvent.postEvent(configuration.getProject(), generationSetting, configuration, file);
            file.generate(globals);
            SynConfigurationFileGeneratedEvent.sendEvent(configuration.getProject(), generationSetting, configuration, file);
            AsynConfigurationFileGeneratedEvent.postEvent(configuration.getProject(), generationSetting, configuration, file);
        }
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Offers no adapters; every request gets null.
        return null;
    }

    /**
     * @param setting
     */
    protected void initializeCode(IGenerationSetting setting) {
        ConsoleUtility console = new ConsoleUtility();
        
        try {
            // The profile manager must be initialized with this configuration before its profile
            // holder is read in the loop below.
            BleProfileManager.getInstance().initialize(configuration);
            // Stored here because generateCode passes it to the events; calling generateCode
            // before initialize sends events with a null setting.
            this.generationSetting = setting;

            // Get output path
            IPath generatePath = setting.getGeneratePath();
            // Each configuration gets its own subfolder. For example, a generate path "src/gen"
            // and a configuration named "ble" give "src/gen/ble", and the pre-generate path is
            // extended the same way.
            generatePath = generatePath.append(this.configuration.getName());
            IPath preGeneratePath = setting.getPreGeneratePath();
            preGeneratePath = preGeneratePath.append(this.configuration.getName());
            
            // Prepare Python scripts and default profile items
            ProfileUtil.setupPythonScriptsAndDefaultProfileItems(setting.getProject());

            // A single working folder is shared by all profiles: JSON inputs, converter outputs
            // and the app_main and gatt_db templates all land here.
            File folder = CpcPlugin.getStateLocation().append("template").append("json").toFile();
            if (folder.exists() == false) {
                Files.createDirectories(folder.toPath());
            }
            
            // Clears JSON files left from an earlier run before new ones are written into the same
            // folder.
            BleProfileManager.getInstance().removeJsonFiles(folder);
            
            for (ProfileData pd:BleProfileManager.getInstance().getUserCustomProfileDataHolder().getProfiles()) {

                // Service codes are added before the profile-level files, which is why they come
                // first in codeList and in generateCode.
                initializeServiceCodes(pd, setting, generatePath, preGeneratePath, folder, console);
                
                // Three definitions are written per profile. The _db file and the _s file come
                // from the same writer call and differ only in its boolean flag.
                File profileFileServerRoleForGattDb = new File(folder, pd.getName() + "_db.profile.json");
                File profileFileServerRole = new File(folder, pd.getName() + "_s.profile.json");
                File profileFileClientRole = new File(folder, pd.getName() + "_c.profile.json");
                // The name does not include the profile, so ble_abs.json is rewritten for each
                // profile in turn.
                File bleAbsFile = new File(folder, "ble_abs.json");
                pd.writeToServerProfileDefinitionFile(profileFileServerRoleForGattDb, true);
                pd.writeToServerProfileDefinitionFile(profileFileServerRole, false);
                pd.writeToClientProfileDefinitionFile(profileFileClientRole, false);

                AdvertiseManager.getInstance().initialize(configuration, pd);
                ScanningManager.getInstance().initialize(configuration, pd);

                // Written after both managers have been initialized with the current profile.
                BleAbsManager.getInstance().writeToBleAbsFile(bleAbsFile);

                createGattDbSource(setting, generatePath, preGeneratePath, profileFileServerRoleForGattDb, console);
                
                // Only one app_main variant is produced per profile: the central one when the
                // profile is a central device, else the peripheral one.
                if (pd.isCentralDevice()) {
                    createCentralProfileSourceCode(setting, generatePath, preGeneratePath,
                            profileFileServerRole, profileFileClientRole, bleAbsFile, console);
                }
                else {
                    createPeripheralProfileSourceCode(setting, generatePath, preGeneratePath,
                            profileFileServerRole, profileFileClientRole, bleAbsFile, console);
                }

                // create common files
                for (File f:ProfileUtil.getCommonCSourceFileList()) {
                    // Common files are added inside the profile loop, so they are added once per
                    // profile; null entries are skipped by the add methods.
                    addCommonCSourceFile(f, setting, generatePath, preGeneratePath);
                }
                for (File f:ProfileUtil.getCommonHeaderFileList()) {
                    addCommonHeaderFile(f, setting, generatePath, preGeneratePath);
                }
            }
        } catch (IOException | InterruptedException e) {
            // Any I/O failure or interruption ends the whole loop, so later profiles are skipped,
            // while codes already added stay in codeList.
            CpcPlugin.logException(e);
            console.showMessage(MESSAGE_FAILED_GENERATE_BLE_PROFILE);
        }
    }

    /**
     * @param setting
     * @param generatePath
     * @param preGeneratePath
     * @param profileFileServerRole
     * @param profileFileClientRole
     * @param bleAbsFile
     * @param console 
     * @throws InterruptedException
     * @throws IOException
     */
    private void createPeripheralProfileSourceCode(IGenerationSetting setting, IPath generatePath, IPath preGeneratePath,
            File profileFileServerRole, File profileFileClientRole, File bleAbsFile, ConsoleUtility console)
            throws InterruptedException, IOException {
        // The converter writes into the client file's parent folder, which is the shared working
        // folder. The peripheral variant passes true where the central variant passes false.
        CustomProflieJsonConverter converter = new CustomProflieJsonConverter(
                profileFileServerRole,
                profileFileClientRole.getParentFile(),
                1,
                true,
                profileFileClientRole,
                bleAbsFile);
        // The path is only computed here; the file is expected to exist once the converter has
        // run.
        File profileClientRoleCSourceTemplate = new File(profileFileClientRole.getParentFile(), "app_main.c");
        ScriptResult result = converter.execute(console);
        // A null result is treated as failure. The message is shown and no app_main code is added,
        // but codes added earlier in the run remain.
        if (result == null) {
            console.showMessage(MESSAGE_FAILED_GENERATE_BLE_PROFILE);
            return;
        }
        // app_main.c open
        String fn = profileClientRoleCSourceTemplate.getName();
        
        // For example, "app_main.c" becomes "app_main", and the extension is supplied separately
        // as "c".
        fn = removeCSourceExtension(fn);
        IQeCode code = new QeBleCBodyCode(fn, EXTENSION_C_WITHOUT_PERIOD, generatePath, preGeneratePath);
        code.setTempleate(profileClientRoleCSourceTemplate.toURI().toURL());
        code.setEncode(setting.getEncode());
        getCodeList().add(code);
    }

    /**
     * @param setting
     * @param generatePath
     * @param preGeneratePath
     * @param profileFileServerRole
     * @param profileFileClientRole
     * @param bleAbsFile
     * @param console
     * @throws IOException
     * @throws InterruptedException
     */
    private void createCentralProfileSourceCode(IGenerationSetting setting, IPath generatePath, IPath preGeneratePath,
            File profileFileServerRole, File profileFileClientRole, File bleAbsFile,
            ConsoleUtility console)
            throws IOException, InterruptedException {
        // Differs from the peripheral method only in the boolean flag and in taking the server
        // file's parent, which is the same working folder.
        CustomProflieJsonConverter converter = new CustomProflieJsonConverter(
                profileFileServerRole, 
                profileFileServerRole.getParentFile(), 
                1,
                false,
                profileFileClientRole,
                bleAbsFile);
        File profileServerRoleCSourceTemplate = new File(profileFileServerRole.getParentFile(), "app_main.c");
        ScriptResult result = converter.execute(console);
        if (result == null) {
            console.showMessage(MESSAGE_FAILED_GENERATE_BLE_PROFILE);
            return;
        }
        
        String fn = profileServerRoleCSourceTemplate.getName();
        fn = removeCSourceExtension(fn);
        IQeCode code = new QeBleCBodyCode(fn, EXTENSION_C_WITHOUT_PERIOD, generatePath, preGeneratePath);
        code.setTempleate(profileServerRoleCSourceTemplate.toURI().toURL());
        code.setEncode(setting.getEncode());
        getCodeList().add(code);
    }

    /**
     * @param setting
     * @param generatePath
     * @param preGeneratePath
     * @param profileFileServerRole
     * @param console
     * @throws IOException
     * @throws InterruptedException
     */
    private void createGattDbSource(IGenerationSetting setting, IPath generatePath, IPath preGeneratePath,
            File profileFileServerRole, ConsoleUtility console)
            throws IOException, InterruptedException {
        // Only the _db definition is needed here, so no client-role or ble_abs file is passed.
        CustomProflieJsonConverter converter = new CustomProflieJsonConverter(
                profileFileServerRole, 
                profileFileServerRole.getParentFile(), 
                2,
                false,
                null,
                null);
        // gatt_db.c
        File dbCSourceTemplate = new File(profileFileServerRole.getParentFile(), "gatt_db.c");
        // gatt_db.h
        File dbHeaderTemplate = new File(profileFileServerRole.getParentFile(), "gatt_db.h");
        // A failed run adds neither gatt_db code; a successful run adds the .c code and then the
        // .h code.
        ScriptResult result = converter.execute(console);
        if (result == null) {
            console.showMessage(MESSAGE_FAILED_GENERATE_BLE_PROFILE);
            return;
        }
        
        String fn = dbCSourceTemplate.getName();
        fn = removeCSourceExtension(fn);
        IQeCode code = new QeBleCBodyCode(fn, EXTENSION_C_WITHOUT_PERIOD, generatePath, preGeneratePath);
        code.setTempleate(dbCSourceTemplate.toURI().toURL());
        code.setEncode(setting.getEncode());
        getCodeList().add(code);
        
        fn = dbHeaderTemplate.getName();
        fn = removeHeaderExtension(fn);
        code = new QeBleCHeaderCode(fn, EXTENSION_H_WITHOUT_PERIOD, generatePath, preGeneratePath);
        code.setTempleate(dbHeaderTemplate.toURI().toURL());
        code.setEncode(setting.getEncode());
        getCodeList().add(code);
    }

    /**
     * @param pd
     * @param setting
     * @param generatePath
     * @param preGeneratePath
     * @param folder
     * @param console
     * @throws IOException
     * @throws InterruptedException
     */
    private void initializeServiceCodes(ProfileData pd, IGenerationSetting setting, IPath generatePath,
            IPath preGeneratePath, File folder, ConsoleUtility console) throws IOException, InterruptedException {
        // A service can produce both server-role and client-role files, each through a separate
        // addServiceCodes call.
        for (ServiceData sd:pd.getServices()) {
            // The SIG-adopted definition is copied only on the first call for a service, so a
            // service with both roles copies it once.
            boolean doCopy = true;
            if (sd.isOutputServerSource()) {
                addServiceCodes(sd, true, setting, generatePath, preGeneratePath, folder, console, doCopy);
                doCopy = false;
            }
            if (sd.isOutputClientSource()) {
                addServiceCodes(sd, false, setting, generatePath, preGeneratePath, folder, console, doCopy);
            }
        }
    }

    /**
     * @param sd
     * @param isServer
     * @param setting
     * @param generatePath
     * @param preGeneratePath
     * @param folder
     * @param console
     * @param doCopySigAdoptedServiceDefinitionFill
     * @throws IOException 
     * @throws InterruptedException 
     */
    private void addServiceCodes(ServiceData sd, boolean isServer,
            IGenerationSetting setting, IPath generatePath,
            IPath preGeneratePath, File folder, ConsoleUtility console,
            boolean doCopySigAdoptedServiceDefinitionFill) throws IOException, InterruptedException {
        // The record templates stay null for custom services, so only the two main codes are added
        // for them.
        File outCSourceTemplate = null;
        File outHeaderTemplate = null;
        File outRecordCSourceTemplate = null;
        File outRecordHeaderTemplate = null;
        if (sd.isSigAdopted()) {
            // prepare service definition json file
            Path dst = Paths.get(folder.toPath().toString(), sd.getServiceDefineFileName());
            // The copy goes into the working folder under the service's definition file name.
            Path src = sd.getSigAdoptedServiceDefinitionFile().toPath();
            
            if (doCopySigAdoptedServiceDefinitionFill) {
                // The message only reports the missing source; the copy below still runs, and its
                // exception propagates to initializeCode.
                if (src.toFile().exists() == false) {
                    String msg = Messages.E_QE002_0064;
                    console.showMessage(msg.replace("{ServiceName}", sd.getName()));
                }
                // Called without copy options, Files.copy throws FileAlreadyExistsException if the
                // target exists, and that IOException ends initializeCode's loop.
                Files.copy(src, dst);
                // The copied definition then gets this service's aux properties written into it.
                replaceAuxProperties(dst.toFile(), sd);
            }
            
            // SIG-adopted services use template files that ServiceData already provides, so no
            // converter is run for them.
            outCSourceTemplate = getOutputSigAdoptedCSourceTemplateFile(sd, isServer);
            outHeaderTemplate = getOutputSigAdoptedCHeaderTemplateFile(sd, isServer);

            outRecordCSourceTemplate = getOutputSigAdoptedRecordCSourceTemplateFile(sd, isServer);
            outRecordHeaderTemplate = getOutputSigAdoptedRecordHeaderFile(sd, isServer);
        } else {
            // prepare service definition json file
            File sf = new File(folder, sd.getServiceDefineFileName());
            // A custom service's definition is generated from its data, and the converter then
            // produces the templates named by getOutputCSourceFileName and
            // getOutputHeaderFileName.
            sd.writeToServiceDefinitionFile(sf, true);

            CustomProflieJsonConverter converter = new CustomProflieJsonConverter(
                    sf, 
                    sf.getParentFile(), 
                    0,
                    isServer,
                    null,
                    null);
            outCSourceTemplate = new File(sf.getParentFile(), CustomProflieJsonConverter.getOutputCSourceFileName(sd, isServer));
            outHeaderTemplate = new File(sf.getParentFile(), CustomProflieJsonConverter.getOutputHeaderFileName(sd, isServer));
            ScriptResult result = converter.execute(console);
            // Returning here adds no code for this service and role. Other services and roles
            // still go ahead.
            if (result == null) {
                console.showMessage(MESSAGE_FAILED_GENERATE_BLE_PROFILE);
                return;
            }
        }
        
        String fn = outCSourceTemplate.getName();
        fn = removeCSourceExtension(fn);
        IQeCode code = new QeBleCBodyCode(fn, EXTENSION_C_WITHOUT_PERIOD, generatePath, preGeneratePath);
        code.setTempleate(outCSourceTemplate.toURI().toURL());
        code.setEncode(setting.getEncode());
        getCodeList().add(code);
        
        fn = outHeaderTemplate.getName();
        fn = removeHeaderExtension(fn);
        code = new QeBleCHeaderCode(fn, EXTENSION_H_WITHOUT_PERIOD, generatePath, preGeneratePath);
        code.setTempleate(outHeaderTemplate.toURI().toURL());
        code.setEncode(setting.getEncode());
        getCodeList().add(code);

        // The record templates are optional: they are added only when ServiceData returns a file
        // that exists on disk.
        if ((outRecordCSourceTemplate != null) && outRecordCSourceTemplate.exists()) {
            fn = outRecordCSourceTemplate.getName();
            fn = removeCSourceExtension(fn);
            code = new QeBleCBodyCode(fn, EXTENSION_C_WITHOUT_PERIOD, generatePath, preGeneratePath);
            code.setTempleate(outRecordCSourceTemplate.toURI().toURL());
            code.setEncode(setting.getEncode());
            getCodeList().add(code);
        }

        if ((outRecordHeaderTemplate != null) && outRecordHeaderTemplate.exists()) {
            fn = outRecordHeaderTemplate.getName();
            fn = removeHeaderExtension(fn);
            code = new QeBleCHeaderCode(fn, EXTENSION_H_WITHOUT_PERIOD, generatePath, preGeneratePath);
            code.setTempleate(outRecordHeaderTemplate.toURI().toURL());
            code.setEncode(setting.getEncode());
            getCodeList().add(code);
        }
        
    }
    
    /**
     * @param targetJsonFile
     * @param service
     */
    private void replaceAuxProperties(File targetJsonFile, ServiceData service) {
    	JSONObject root = null;
		try (FileInputStream fis = new FileInputStream(targetJsonFile);
				InputStreamReader isr = new InputStreamReader(fis);
				BufferedReader reader = new BufferedReader(isr);) {
			// Lines are joined without separators, which keeps the JSON valid because JSON strings
			// cannot contain raw line breaks.
			String s = reader.lines().collect(Collectors.joining(""));
			root = JSONObject.fromObject(s);
		} catch (IOException e) {
			// If reading fails, root stays null and the file is left as copied.
			CpcPlugin.logException(e);
		}
		
		if (root != null) {
			// The service-level aux_properties come from getAuxProperties2, while characteristics
			// and descriptors below use getAuxProperties1.
			JSONArray array = JSONArray.fromObject(service.getAuxProperties2());
			root.put("aux_properties", array);
			// characteristics
			JSONArray chars = root.optJSONArray("characteristics");
			if (chars != null) {
				// replace characteristics aux_properties
				replaceCharacteristicsAuxProperties(chars, service);
			}
			// write out to the selected json file
			try (FileOutputStream fos = new FileOutputStream(targetJsonFile);
					OutputStreamWriter osw = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
					BufferedWriter writer = new BufferedWriter(osw);) {
				// Rewrites the whole file in place as UTF-8 JSON, indented by four spaces.
				writer.write(root.toString(4));
			} catch (IOException e) {
				CpcPlugin.logException(e);
			}
		}
		
    }
    
    /**
     * @param chars
     * @param service
     */
    private void replaceCharacteristicsAuxProperties(JSONArray chars, ServiceData service) {
		// Collectors.toMap throws IllegalStateException on duplicate abbreviations.
		// initializeCode's catch does not handle that exception, so it leaves the method.
		Map<String, CharacteristicData> charMap = service.getCharacteristics().stream()
				.collect(Collectors.toMap(c -> c.getAbbreviation(), c -> c));
		
		for (int i = 0; i < chars.size(); i++) {
			JSONObject charObj = chars.getJSONObject(i);
			// An entry whose abbreviation is missing or matches none of the service's
			// characteristics keeps the aux_properties of the file.
			String abbreviation = charObj.optString("abbreviation");
			
			// For example, if the file lists "a" and "b" but the service has only "a", then "a"
			// gets the service's values and "b" keeps its own.
			if (charMap.containsKey(abbreviation)) {
				CharacteristicData cd = charMap.get(abbreviation);
				replaceCharacteristicAuxProperties(charObj, cd);
			}
		}
    }
    
    /**
     * @param charObj
     * @param cd
     */
    private void replaceCharacteristicAuxProperties(JSONObject charObj, CharacteristicData cd) {
		// characteristic
    	JSONArray charAuxPropArray = JSONArray.fromObject(cd.getAuxProperties1());
    	// The characteristic's aux_properties are replaced even when the new list is empty.
    	charObj.put("aux_properties", charAuxPropArray);
    	
    	// A characteristic without a descriptors array gets only its own aux_properties replaced.
    	JSONArray descriptors = charObj.optJSONArray("descriptors");
		if (descriptors != null) {
			// Same rules as for characteristics: duplicate descriptor abbreviations throw
			// IllegalStateException, and an unmatched one is left as it is.
			Map<String, DescriptorData> descMap = cd.getDescriptors().stream()
					.collect(Collectors.toMap(d -> d.getAbbreviation(), d -> d));
			// descriptors
			for (int j = 0; j < descriptors.size(); j++) {
				JSONObject descObj = descriptors.getJSONObject(j);
				String abbreviation = descObj.optString("abbreviation");
				
				if (descMap.containsKey(abbreviation)) {
					DescriptorData dd = descMap.get(abbreviation);
					JSONArray descAuxPropArray = JSONArray.fromObject(dd.getAuxProperties1());
					descObj.put("aux_properties", descAuxPropArray);
				}
			}
		}
    }
    
    /**
     * @param fn
     * @return
     */
    private String removeCSourceExtension(String fn) {
        // The check ignores case under a fixed locale, so "x.c" and "X.C" both lose their last two
        // characters while "readme" stays unchanged.
        return (fn.toUpperCase(Locale.ENGLISH).endsWith(".C")) ? fn.substring(0, fn.length() - 2):fn;
    }

    /**
     * @param fn
     * @return
     */
    private String removeHeaderExtension(String fn) {
        // Same rule as removeCSourceExtension, for ".h": "gatt_db.h" becomes "gatt_db".
        return (fn.toUpperCase(Locale.ENGLISH).endsWith(".H")) ? fn.substring(0, fn.length() - 2):fn;
    }

    /**
     * @return the SIG adopted record header file
     */
    private File getOutputSigAdoptedRecordHeaderFile(ServiceData sd, boolean isServer) {
        // Each of these four getters returns the server-role file when isServer is true and the
        // client-role file otherwise.
        return isServer?
                sd.getSigAdoptedRecordCHeaderFileForServer():
                sd.getSigAdoptedRecordCHeaderFileForClient();
    }

    /**
     * @return the SIG adopted record C source template file
     */
    private File getOutputSigAdoptedRecordCSourceTemplateFile(ServiceData sd, boolean isServer) {
        return isServer?
                sd.getSigAdoptedRecordCSourceFileForServer():
                sd.getSigAdoptedRecordCSourceFileForClient();
    }

    /**
     * @return the outputSigAdoptedCHeaderTemplateFile
     */
    private File getOutputSigAdoptedCHeaderTemplateFile(ServiceData sd, boolean isServer) {
        return isServer?
                sd.getSigAdoptedCHeaderFileForServer():
                sd.getSigAdoptedCHeaderFileForClient();
    }

    /**
     * @return the outputSigAdoptedCSourceTemplateFile
     */
    private File getOutputSigAdoptedCSourceTemplateFile(ServiceData sd, boolean isServer) {
        return isServer?
                sd.getSigAdoptedCSourceFileForServer():
                sd.getSigAdoptedCSourceFileForClient();
    }

    /**
     * @param cSrc
     * @param setting
     * @param generatePath
     * @param preGeneratePath
     * @throws IOException
     */
    private void addCommonCSourceFile(File cSrc, IGenerationSetting setting, IPath generatePath, IPath preGeneratePath) throws IOException {
        // Null entries in the common file list are skipped without adding a code.
        if (cSrc == null) {
            return;
        }
        String fn = cSrc.getName();
        fn = removeCSourceExtension(fn);
        IQeCode code = new QeBleCBodyCode(fn, EXTENSION_C_WITHOUT_PERIOD, generatePath, preGeneratePath);
        code.setTempleate(cSrc.toURI().toURL());
        code.setEncode(setting.getEncode());
        getCodeList().add(code);
    }

    /**
     * @param hSrc
     * @param setting
     * @param generatePath
     * @param preGeneratePath
     * @throws IOException
     */
    private void addCommonHeaderFile(File hSrc, IGenerationSetting setting, IPath generatePath, IPath preGeneratePath) throws IOException {
        if (hSrc == null) {
            return;
        }
        String fn = hSrc.getName();
        fn = removeHeaderExtension(fn);
        IQeCode code = new QeBleCHeaderCode(fn, EXTENSION_H_WITHOUT_PERIOD, generatePath, preGeneratePath);
        code.setTempleate(hSrc.toURI().toURL());
        code.setEncode(setting.getEncode());
        getCodeList().add(code);
    }

    /**
     * @return
     */
    private List<IQeCode> getCodeList() {
        // Lazy creation lets initialize, getFiles and generateCode all work before any code is
        // added.
        if(this.codeList == null) {
            this.codeList = new ArrayList<>();
        }
        return this.codeList;
    }

    /**
     * @param projectPath
     * @param file
     */
    private void sendFileGeneratedMessage(final IPath projectPath, IFile file) {
        
        // The file must be an ISWCFile, because only it exposes whether generation overwrote the
        // file.
        ISWCFile swcfile = (ISWCFile)file;
        // Only files that were overwritten are reported.
        if (!swcfile.isOverwrited()) {
            return;
        }
        
        // For example, a generate path "/p/src/gen" under project path "/p", a file name "gatt_db"
        // and extension "c" give "src/gen/gatt_db.c".
        IPath relativePath = file.getGeneratePath().makeRelativeTo(projectPath);
        relativePath = relativePath.append(file.getFileName());
        relativePath = relativePath.addFileExtension(file.getFileExtend());
        final String[] parameters = new String[]{relativePath.toOSString()};
        ServiceWriter<IMessageService> sendFileGeneratedMessage = new ServiceWriter<IMessageService>(IMessageService.class) {

            @Override
            protected void operation(IMessageService service) {

                String message = service.getErrorMessage("FileGenerated", parameters);
                // The message marks the span where the relative path first occurs, and links it to
                // the full path under the project.
                service.sendMessage(message, message.indexOf(parameters[0]), parameters[0].length(), projectPath.append(parameters[0]).toOSString());
            }
            
        };

        sendFileGeneratedMessage.run();
    }

    /**
     * @param project
     * @return
     */
    public static Object getProjectServiceKey(final ISMCProject project) {
        // Asks the project service for the attachment it holds for the given project and returns
        // it as the key.
        ServiceReader<IProjectService, Object> serviceReader = new ServiceReader<IProjectService, Object>(IProjectService.class) {

            @Override
            protected Object operation(IProjectService service) {
                return service.getAttachment(project);
            }
        };
        
        return serviceReader.run();
    }

}

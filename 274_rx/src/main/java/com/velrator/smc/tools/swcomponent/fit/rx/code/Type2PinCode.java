/*
 * Generates the C source or header that sets up the pins of one FIT configuration by rendering a
 * FreeMarker template over an XML view of that configuration's pin and channel assignments. The
 * constructor fixes the output as `<name>_pinset.c` or `.h` under the generate path's `r_pincfg`
 * folder, chosen by `codeType`. `generate` extracts the template from the zip, builds a
 * `FitSummary` through `analysePinFunctions`, `peripheralValueMapping`, `pinValueMapping` and
 * `channelValueMapping`, then marshals it with JAXB and parses it into a `NodeModel` for the
 * template. Output is rendered to a temporary file and copied to the destination only when its
 * text differs, which is what `setOverwrited(true)` reports.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code;

import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IAllocatable;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.MacroInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.rx.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.rx.code.ftl.FileDescriptorObject;
import com.velrator.smc.tools.swcomponent.fit.rx.code.ftl.FitSummary;
import com.velrator.smc.tools.swcomponent.fit.rx.code.ftl.SettingChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.rx.code.ftl.SettingMacroInfo;
import com.velrator.smc.tools.swcomponent.fit.rx.code.ftl.SettingModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.rx.code.ftl.SettingPeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.rx.code.ftl.SettingPinInfo;
import com.velrator.smc.tools.swcomponent.fit.rx.code.ftl.TemplateType;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.sun.xml.bind.v2.ContextFactory;

import freemarker.cache.ClassTemplateLoader;
import freemarker.cache.FileTemplateLoader;
import freemarker.cache.MultiTemplateLoader;
import freemarker.cache.TemplateLoader;
import freemarker.ext.dom.NodeModel;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateExceptionHandler;
import freemarker.template.Version;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.xml.sax.InputSource;

public class Type2PinCode extends BasePinCode {

    public final static String TYPE2_PIN_CODE = "ftl"; //$NON-NLS-1$
    /**
     * `TYPE_C` and `TYPE_H` serve twice: as the template name passed to `cfg.getTemplate` and as
     * the selector the constructor uses to pick the `.c` or `.h` output.
     */
    public final static String TYPE_C = "r_pinset_type2.ftl"; //$NON-NLS-1$
    public final static String TYPE_H = "r_pinset_type2_h.ftl"; //$NON-NLS-1$

    private static final String FLAG_UNUSED = "UNUSED";
    private static final String FLAG_USED = "USED";
    private static final String OUTPUT_FILENAME = "_pinset"; //$NON-NLS-1$
    private static final String OUTPUT_IODEFINE = "platform.h"; //$NON-NLS-1$
    private static final String OUTPUT_DIRECTORY = "r_pincfg"; //$NON-NLS-1$
    /**
     * Created on the first `generate` call and reused afterwards; its loader, encoding, locale and
     * handler are set again on every call.
     */
    private Configuration cfg;
    private String codeType;
    private File destinationFile;
    private String zipEntry;
    private File zipFile;

    /**
     * 
     * @param configuration
     * @param zipEntry
     *            the name of the template entry in the zip file
     * @param zipFile
     *            the zip file holding the template
     * @param codeType
     *            the template type (TYPE_C or TYPE_H)
     */
    public Type2PinCode(FitConfiguration configuration, String zipEntry, File zipFile, String codeType) {
        super(configuration);
        this.codeType = codeType;
        this.zipEntry = zipEntry;
        this.zipFile = zipFile;
        // The configuration is adapted to its file source and then to its generation setting,
        // whose generate path is the base for the output folder.
        IConfigurationFileSource fileSource = Adapters.adapt(configuration,
                IConfigurationFileSource.class);
        IPath outputDir = Adapters.adapt(fileSource, IGenerationSetting.class).getGeneratePath()
                .append(OUTPUT_DIRECTORY);
        String filename = configuration.getName() + OUTPUT_FILENAME; //$NON-NLS-1$
        // Any other `codeType` leaves `destinationFile` unassigned.
        if (codeType.equals(TYPE_H)) {
            destinationFile = new File(outputDir.append(filename + ".h").toOSString()); //$NON-NLS-1$
        } else if (codeType.equals(TYPE_C)) {
            destinationFile = new File(outputDir.append(filename + ".c").toOSString()); //$NON-NLS-1$
        }

        // For a name such as `abc_pinset.c` the split gives `abc_pinset` as file name and `c` as
        // extension.
        String[] fileName = this.destinationFile.getName().split("\\.");
        setFileName(fileName[0]);

        setFileExtend(fileName[1]);
        setGeneratePath(Path.fromOSString(this.destinationFile.getParent()));
    }


    /**
     * Generated pin files are never read back into the configuration.
     */
    @Override
    protected boolean doReadBack(File targetFile) {
        return false;
    }

    public void generate(Globals globals) {
        // The template is extracted beside the other temporary template files under the relative
        // path, keeping the zip entry's name.
        File templateFile = Paths.get(getTemplateLoc(getRelativePath()), zipEntry).toFile(); //$NON-NLS-1$
        getNewCopy(zipEntry, zipFile, templateFile);

        // The flag is reset first, so it ends true only if the destination is actually replaced
        // below.
        setOverwrited(false);
        FitSummary fitSummary = new FitSummary();
        fitSummary.addModuleInfo(analysePinFunctions(TemplateType.TYPETWO));
        try {
            if (cfg==null) {
                cfg = new Configuration(new Version(2, 3, 22));
            }
            createDirectory(destinationFile.getParent());

            File templateDirectory = templateFile.getParentFile();
            if (!templateDirectory.exists()) {
                if (!templateDirectory.mkdirs()) {
                    SmcDebug.printf("Failed to create temporary directotry: %s\n", templateDirectory.toString()); //$NON-NLS-1$
                }
            }
            // `MultiTemplateLoader` asks the loaders in order, so a template extracted into this
            // directory wins over a bundled class-path template of the same name.
            FileTemplateLoader moduleftl = new FileTemplateLoader(templateDirectory);
            ClassTemplateLoader ctl = new FitClassTemplateLoader(Type2PinCode.class, "/resources/template");

            TemplateLoader[] loaders = new TemplateLoader[] { moduleftl, ctl };

            MultiTemplateLoader mtl = new MultiTemplateLoader(loaders);
            cfg.setTemplateLoader(mtl);
            cfg.setIncompatibleImprovements(new Version(2, 3, 20));

            cfg.setDefaultEncoding("UTF-8"); //$NON-NLS-1$

            // A fixed US locale keeps number and date formatting in the templates independent of
            // the machine's default locale.
            cfg.setLocale(Locale.US);
            // Template errors are thrown out of process instead of being written into the output.
            // writeToTemplate logs and rethrows them.
            cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);

            Map<String, Object> tags = new HashMap<String, Object>();
            tags.put("headerInfo", getFileHeaderDescription()); //$NON-NLS-1$

            // `codeType` is the template file name itself, looked up through the loaders set
            // above.
            Template template = cfg.getTemplate(codeType);

            JAXBContext context
            = ContextFactory.createContext(new Class[] {FitSummary.class}, null);
            StringWriter sw = new StringWriter();
            Marshaller marshal = context.createMarshaller();
            marshal.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshal.marshal(fitSummary, sw);

            String xmlOutput = sw.toString();
            // Everything up to and including the `?>` of the XML declaration that the marshaller
            // writes is dropped, so the text handed to `NodeModel.parse` starts at the root
            // element.
            int startIndex = xmlOutput.indexOf("?>")+2;
            xmlOutput = xmlOutput.substring(startIndex);
            InputSource inputSource
            = new InputSource(new StringReader(xmlOutput));
            // These keys are the names the template reads. `fitSetting` is the parsed DOM of the
            // summary, and `headerfile_include` is the header name the `.c` output includes.
            tags.put("templateDir", moduleftl.getBaseDirectory().getCanonicalPath());
            tags.put("copyrightYear", getCopyrightYear());
            tags.put("platform_include", OUTPUT_IODEFINE);
            tags.put("headerfile_include", configuration.getName() + OUTPUT_FILENAME + ".h");
            tags.put("fitSetting", NodeModel.parse(inputSource));
            // `MultiAPIType` is only put when the module's file template is `r_pinset_multiapi`;
            // otherwise the key is absent rather than "false".
            if ("r_pinset_multiapi".equals(configuration.getModuleInfo().getFileTemplate())) {
                tags.put("MultiAPIType", "true");
            }
            tags.put("DEBUG", "false");
            //Generate to a temporary file first before calculating the content and copy to the final destination
            File tempOutputFile = Paths.get(getTemplateLoc(getRelativePath()), destinationFile.getName()).toFile(); //$NON-NLS-1$
            writeToTemplate(template, tags, tempOutputFile);
            // Comparing full text means an unchanged destination is left untouched, and
            // `setOverwrited` stays false.
            String oldContent = FileUtility.readFile(destinationFile);
            String newContent = FileUtility.readFile(tempOutputFile);
            if (!newContent.equals(oldContent)) {
                copyFileFromPrevLocation(tempOutputFile, destinationFile);
                setOverwrited(true);
            }
            tempOutputFile.delete();
        } catch (Exception e) {
            Activator.logException(e);
        }
    }

    /**
     * `mkdir` creates only the last directory level, so the parent path must already exist; a
     * `SecurityException` is logged and not rethrown.
     */
    private void createDirectory(String outputDir) {
        File directory = new File(outputDir);
        if (!directory.exists()) {
            try {
                directory.mkdir();
            } catch (SecurityException se) {
                BundleUtils.logException(se);
            }
        }
    }

    /**
     * Errors are logged and rethrown, so the caller does not compare a partial output file.
     */
    private void writeToTemplate(Template template,
            Map<String, Object> tags, File outputFile) {
        // The writer is closed in `finally` as well, so it is released when processing fails. A
        // second close after the successful one in the `try` has no effect on a `FileWriter`.
        Writer fileWriter = null;
        try {
            fileWriter = new FileWriter(outputFile);
            template.process(tags, fileWriter);
            fileWriter.close();
        } catch (Exception e) {
            Activator.logException(e);
            throw new RuntimeException(e);
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException ioe) {
                    Activator.logException(ioe);
                }
            }
        }
    }

    /**
     * Four-digit year taken from the system clock at call time.
     */
    private String getCopyrightYear() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Fills the descriptor the template reads as `headerInfo`. The date is set only when the
     * generation setting asks for it and is null otherwise. `filename` has no extension.
     */
    private FileDescriptorObject getFileHeaderDescription(){
        FileDescriptorObject des = new FileDescriptorObject();
        IConfigurationFileSource fileSource = Adapters.adapt(configuration,
                IConfigurationFileSource.class);
        IGenerationSetting setting = Adapters.adapt(fileSource, IGenerationSetting.class);
        if (setting.getOutputGenDate()) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            des.setDate(dateFormat.format(date));
        } else {
            des.setDate(null);
        }
        des.setDevice(getCurrentDevice());
        des.setFilename(configuration.getName() + OUTPUT_FILENAME);
        des.setToolchain("RXC toolchain");
        // `Locale.ENGLISH` keeps upper-casing stable across default locales; a configuration named
        // `abc` gives the guard `ABC_H`.
        des.setFiledef(configuration.getName().toUpperCase(Locale.ENGLISH) + "_H");
        return des;
    }

    /**
     * Returns the platform's display name, or the empty string when the lookup throws.
     */
    private String getCurrentDevice() {
        String device = "";
        try {
            IPlatform platform = PlatformInfoUtil.getPlatform(this.configuration.getProject());
            device = platform.getDisplay();
        } catch (Exception e) {
            Activator.logException(e);
        }
        return device;
    }

    /**
     * get the content of pin settings for Output
     * 
     * @param type
     *        the template type of the module
     * @return the module settings, or null on failure
     */
    protected SettingModuleInfo analysePinFunctions(TemplateType type) {
        try {
            ModuleInfo modInfo = configuration.getModuleInfo();
            SettingModuleInfo mSettingModuleInfo = new SettingModuleInfo();
            List<PeripheralInfo> pInfos = modInfo.getResourceInfo().getPeripheralInfo();
            peripheralValueMapping(pInfos, mSettingModuleInfo.getPeripherals());
            mSettingModuleInfo.setModuleName(configuration.getFitComponent().getDisplay());
            mSettingModuleInfo.setModuleVersion(configuration.getFitComponent().getVersion());
            mSettingModuleInfo.setTemplatePath(modInfo.getFileTemplatePath());
            mSettingModuleInfo.setTemplateType(type);
            return mSettingModuleInfo;
        } catch (Exception e) {
            Activator.logException(e);
        }
        return null;
    }

    /**
     * Every peripheral is added to the list, even one with no pins or channels. Its pin and
     * channel status are set to `USED` only when the matching helper reports at least one used
     * entry.
     */
    private void peripheralValueMapping(List<PeripheralInfo> pInfos, ArrayList<SettingPeripheralInfo> peripherals)
            throws Exception {
        for (PeripheralInfo pInfo : pInfos) {
            SettingPeripheralInfo mPeripheralInfo = new SettingPeripheralInfo();
            List<PinInfo> pinInfos = pInfo.getPinInfo();
            List<ChannelInfo> channelInfos = pInfo.getChannelInfo();
            Boolean hasChannelUsed = false;
            Boolean hasPinUsed = false;

            // Null and empty lists are skipped, so the helpers can assume a non-empty list.
            if (pinInfos != null && !pinInfos.isEmpty()) {
                hasPinUsed = pinValueMapping(pinInfos, mPeripheralInfo.getPins());
            }
            if (channelInfos != null && !channelInfos.isEmpty()) {
                hasChannelUsed = channelValueMapping(channelInfos, mPeripheralInfo.getChannels());
            }
            peripherals.add(mPeripheralInfo);
            if (hasChannelUsed) {
                mPeripheralInfo.setChannelStatus(FLAG_USED);
            }
            if (hasPinUsed) {
                mPeripheralInfo.setPinStatus(FLAG_USED);
            }
            mPeripheralInfo.setPeripheralName(pInfo.getName());
        }
    }

    /**
     * Pins without an MPC array are skipped entirely. A pin counts as used only if it is marked
     * `Resource_Used` and has an allocated function; otherwise it is added as `UNUSED`. Returns
     * true once any pin got an MPC value.
     */
    private Boolean pinValueMapping(List<PinInfo> pinInfos, ArrayList<SettingPinInfo> pins) throws Exception {
        Boolean hasPinUsed = false;

        for (PinInfo pinInfo : pinInfos) {
            if (pinInfo.getPinMpcArray() == null) {
                continue;
            }
            SettingPinInfo mPinInfo = new SettingPinInfo();

            mPinInfo.setPinName(pinInfo.getName());
            String actualPin = Adapters.adapt(configuration, IAllocatable.class).getActualPin(pinInfo.getName());
            // The allocated function may be null, and null is treated like an unused pin below.
            String selectedPort = this.getAllocatedPinFunction(actualPin);
            if (pinInfo.getAssignedItem().equals(Messages.Resource_Used) && selectedPort != null) {
                mPinInfo.setAssignedPinName(selectedPort);
                // The port is the second character and the bit the third, so `P12` gives port `1`
                // and bit `2`.
                mPinInfo.setPortNum(selectedPort.substring(1, 2));
                mPinInfo.setPinBitNum(selectedPort.substring(2, 3));

                Boolean found = false;
                // The first MPC entry containing the selected port wins, and its value is the text
                // after the first `$`; `abc$def` gives `def`. Without a `$`, `indexOf` returns -1
                // and the whole entry is taken.
                for (String pinVal : pinInfo.getPinMpcArray()) {
                    if (!pinVal.contains(selectedPort)) {
                        continue;
                    }
                    String mpcVal = pinVal.substring(pinVal.indexOf('$')+1, pinVal.length());
                    mPinInfo.setPinMPC(mpcVal);
                    found = true;
                    hasPinUsed = true;
                    break;
                }
                if (!found) {
                    SmcDebug.printf("Could not find mpc value for %s\n", actualPin);
                    // Returning here stops the loop: pins already added stay in the list, the
                    // remaining pins are not mapped, and the caller sees false even if earlier
                    // pins matched.
                    return false;
                }
                if (pinInfo.getListMacro() != null) {
                    List<SettingMacroInfo> macroList = new ArrayList<SettingMacroInfo>();
                    for (MacroInfo macroInfor : pinInfo.getListMacro()) {
                        SettingMacroInfo mMacroInfo = new SettingMacroInfo();
                        // Only the macro values `portnum` and `bitnum` fill a field; any other
                        // value still adds an empty `SettingMacroInfo`.
                        if ("portnum".equals(macroInfor.getMacroValue())) {
                            mMacroInfo.setMacroPortName(macroInfor.getMacroName());
                            mMacroInfo.setValueOfPort(mPinInfo.getPortNum());
                        } else if ("bitnum".equals(macroInfor.getMacroValue())) {
                            mMacroInfo.setMacroBitName(macroInfor.getMacroName());
                            mMacroInfo.setValueOfBit(mPinInfo.getPinBitNum());
                        }
                        macroList.add(mMacroInfo);
                    }
                    mPinInfo.setMacro(macroList);
                }
            } else {
                mPinInfo.setAssignedPinName(FLAG_UNUSED);
            }
            pins.add(mPinInfo);
        }
        return hasPinUsed;
    }

    /**
     * Only channels with selected index 1 whose action is not `DISABLE` are mapped; the others are
     * left out of the list. A channel's name is set only when it has pins. Returns true if any
     * added channel ends with status `USED`.
     */
    private Boolean channelValueMapping(List<ChannelInfo> cInfos, ArrayList<SettingChannelInfo> channels) throws Exception {
        Boolean hasChannelUsed = false;
        for (ChannelInfo cInfo : cInfos) {
            if (cInfo.getSelectedIndex() == 1 && !cInfo.getAction().equals(Constraint.ActionType.DISABLE)) { // Channel in this case must not DISABLE
                SettingChannelInfo mChannelInfo = new SettingChannelInfo();

                List<PinInfo> pinInfos = cInfo.getPinInfo();
                if (pinInfos != null && !pinInfos.isEmpty()) {
                    Boolean hasPinUsed = pinValueMapping(pinInfos, mChannelInfo.getPins());
                    if (hasPinUsed) {
                        mChannelInfo.setChannelStatus(FLAG_USED);
                    }
                    mChannelInfo.setChannelName(cInfo.getChannelNumber());
                }

                channels.add(mChannelInfo);
                if (mChannelInfo.getChannelStatus().equals(FLAG_USED)) {
                    hasChannelUsed = true;
                }
            }
        }
        return hasChannelUsed;
    }

}

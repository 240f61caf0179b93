/*
 * Generates one pin-setting C source or header for a FIT configuration by filling a template's
 * symbol table and writing the result under the generate path's r_pincfg directory. The
 * constructor fixes the output file from the code type and loads a pin-setting analyzer chosen by
 * device group through reflection. generate reads the template, builds numbered sub-tags per
 * peripheral and channel, then the top-level tags, and rewrites the file only when its content
 * differs. Each selected, allocated pin gets a setting string from the analyzer. Sub-tags must be
 * built before top tags because the last peripheral name feeds the header guard tag.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code;

import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.rl78.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.rl78.PinSettingInfoService;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 *
 * PinSet Code Generator
 *
 */
public class PinSetPinCode extends BasePinCode {
    /**
     * Pin Configuration file type 2
     */
    public final static String TYPE_C = "r_pinset_type2.ftl"; //$NON-NLS-1$
    public final static String TYPE_H = "r_pinset_type2_h.ftl"; //$NON-NLS-1$
    
    /**
     * Appended to the configuration name to form the output base name, so configuration Config_A
     * gives Config_A_pinset.c or Config_A_pinset.h.
     */
    private final static String OUTPUT_FILENAME = "_pinset"; //$NON-NLS-1$
    private final static String OUTPUT_DIRECTORY = "r_pincfg"; //$NON-NLS-1$
    
    /**
     * Selects both the output extension and the template; it is compared against TYPE_C and
     * TYPE_H.
     */
    private String codeType;//setting pinset.c pinset.h
    private File destinationFile; //Output assign file
    
    private URL templateUrl;
    /**
     * The template, its top tag and its sub-tag map are all assigned in generate; addSubTag and
     * addPinsetTag write into subTags, so they only take effect after generate has fetched them
     * from the symbol table.
     */
    private Template template = null;

    private TagDictionary toptag = null;
    private Map<String, TagDictionary> subTags = null;
    
    /**
     * Stays null when the group-specific class cannot be loaded or instantiated.
     */
    private IPinsetAnalyzer pinsetAnalyzer;
    /**
     * Overwritten for each peripheral during the sub-tag pass; addTopTags reads whatever the last
     * peripheral left here.
     */
    private String peripheralName;
    /**
     * Carries the next free sub-tag key back from analysisChannelSource, because that method's
     * index parameter is only a copy.
     */
    private int nextSubTagIndex;
    private IGenerationSetting setting;
    
    public PinSetPinCode(FitConfiguration configuration, File zipFile, String codeType, IGenerationSetting setting) {
        super(configuration);
        this.codeType = codeType;
        this.setting = setting;
        // The generate path comes from the generation setting adapted out of the configuration's
        // file source, not from the setting passed to this constructor.
        IConfigurationFileSource source = Adapters.adapt(configuration, IConfigurationFileSource.class);
        IGenerationSetting sourceSetting = Adapters.adapt(source, IGenerationSetting.class);
        IPath targetDir = sourceSetting.getGeneratePath().append(OUTPUT_DIRECTORY);
        createDirectory(targetDir.toString());
        
        String fileName = configuration.getName() + OUTPUT_FILENAME;
        
        // Only TYPE_H and TYPE_C assign destinationFile, and the name split and parent lookup
        // below read it, so codeType is expected to be one of the two.
        if (codeType.equals(TYPE_H)) {
            destinationFile = new File(targetDir.append(fileName + ".h").toOSString()); //$NON-NLS-1$
        } else if (codeType.equals(TYPE_C)) {
            destinationFile = new File(targetDir.append(fileName + ".c").toOSString()); //$NON-NLS-1$
        }
        getPinsetAnalyzer(configuration.getProject());
        templateUrl = getTemplateUrl();
        // Splitting Config_A_pinset.c on dots gives base name Config_A_pinset and extension c,
        // which the base class keeps for the filename and header tags.
        String[] fileNameStrings = destinationFile.getName().split("\\."); //$NON-NLS-1$
        setFileName(fileNameStrings[0]);
        setFileExtend(fileNameStrings[1]);
        setGeneratePath(Path.fromOSString(destinationFile.getParent()));
    }

    /**
     * Builds the class name from the device group in lower case, so group G loads the class
     * PinsetAnalyzer in subpackage pinset.g, creates it through its no-argument constructor and
     * initializes it with the project. Any reflective failure is logged and leaves pinsetAnalyzer
     * unset.
     */
    private void getPinsetAnalyzer(ISMCProject project) {
        String group = PinSettingInfoService.getGroup(project);
        try {
            Class<?> className  = Class.forName( "com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset." //$NON-NLS-1$
                          + group.toLowerCase(Locale.ENGLISH) +".PinsetAnalyzer"); //$NON-NLS-1$
            pinsetAnalyzer = (IPinsetAnalyzer)(className.getDeclaredConstructor().newInstance());
            if(pinsetAnalyzer!=null){
                pinsetAnalyzer.initialAnalyzer(configuration.getProject());
            }
        } catch (IllegalArgumentException | InvocationTargetException | NoSuchMethodException
                | SecurityException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            BundleUtils.logException(e);
        }
    }
    /**
     * Any code type other than TYPE_C gets the header template. Returns a file URL to the resource
     * inside the bundle, or null if the path cannot form a URL.
     */
    private URL getTemplateUrl() {
        String fileName;
        if (TYPE_C.equals(codeType) ){
            fileName = PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit.rl78","resource/"+TYPE_C); //$NON-NLS-1$ //$NON-NLS-2$
        }else{
            fileName = PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit.rl78","resource/"+TYPE_H); //$NON-NLS-1$ //$NON-NLS-2$
        }
        File fil = new File(fileName);
        
        try {
            return fil.toURI().toURL();
        } catch (MalformedURLException e) {
            BundleUtils.logException(e);
        }
        return null;
    }
    @SneakyThrows
    private Template getTemplate(ISMCProject smcProject){
        StringBuilder sb = new StringBuilder();
        try(InputStreamReader file=new InputStreamReader(templateUrl.openStream(),"UTF-8")){                 //$NON-NLS-1$
            while (file.ready()) {
                sb.append((char)file.read());
            }
        }catch( IOException ioe ) {
            BundleUtils.logException( ioe );
        }
        return new Template(sb.toString().toCharArray(),smcProject);
    }
    @Override
    protected boolean doReadBack(File destinationFile) {
        //not support
        return false;
    }

    /**
     * Values are stored as strings, so OutputGenDate is the text true or false. The header tag is
     * the base name plus .h even when the C file is being generated.
     */
    public void addTopTags(TagDictionary toptag) {
        toptag.addTag("filename", getFileName()+"."+getFileExtend()); //$NON-NLS-1$ //$NON-NLS-2$
        toptag.addTag("today", getDate()); //$NON-NLS-1$
        if(setting.getOutputGenDate()) {
            toptag.addTag("OutputGenDate", "true");//$NON-NLS-1$ //$NON-NLS-2$
        }else {
            toptag.addTag("OutputGenDate", "false"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        toptag.addTag("data", getCopyrightYear()); //$NON-NLS-1$
        toptag.addTag("version", "1.0.0"); //$NON-NLS-1$
        toptag.addTag("chipname", getCurrentDevice()); //$NON-NLS-1$
        toptag.addTag("modulename", configuration.getName()); //$NON-NLS-1$
        toptag.addTag("header", getFileName()+".h"); //$NON-NLS-1$ //$NON-NLS-2$
        toptag.addTag("toochain", BundleUtils.getToolchain(configuration.getProject()).getDisplay()); //$NON-NLS-1$
        // Uses the peripheral name left by the last sub-tag pass, so with peripherals A then B the
        // guard becomes R_B_RL78_H.
        toptag.addTag("filedef", "R_"+ peripheralName +"_RL78_H");
    }

    /**
     * Current date as yyyy-MM-dd, taken at generation time.
     */
    private String getDate() {
        Date date = new Date();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");//$NON-NLS-1$ 
        return simpleDate.format(date);
    }

    /**
     * Sub-tag keys are decimal strings of index. index is an int passed by value, so increments
     * made inside createPinTag never reach this loop; the next free key after the channels comes
     * back through nextSubTagIndex. Starting from 0, the first peripheral gets key "1". Its
     * channels start at key "3" when it has a pin tag, otherwise at "2".
     */
    private void analysisMoudleResource(int index) {
        List<PeripheralInfo> peripheralInfos = configuration.getModuleInfo().getResourceInfo().getPeripheralInfo();
        for (PeripheralInfo peripheralInfo : peripheralInfos) {
            peripheralName=peripheralInfo.getName().replace(" ", "_");
            index++;
            TagDictionary sub = addSubTag(String.valueOf(index), "periphalName", //$NON-NLS-1$
                    peripheralInfo.getName().replace(" ", "_")); //$NON-NLS-1$ //$NON-NLS-2$
            index++;
            List<PinInfo> pinInfos = peripheralInfo.getPinInfo();
            // Pin tags are numbered inside createPinTag starting from this index, so the first
            // selected pin of peripheral P becomes P3. The Type tag marks only peripherals with at
            // least one allocated pin.
            if(createPinTag(peripheralInfo.getName(), index, sub, pinInfos,peripheralInfo.getName().replace(" ", "_"))) {
                sub.addTag("Type","Used_" +peripheralInfo.getName().replace(" ", "_")); //$NON-NLS-1$ //$NON-NLS-2$
                index++;
            }
            nextSubTagIndex = index;
            // Post-increment passes the current key, for example 3, to the channel pass and then
            // moves index to 4; the max below then jumps past any keys the channels used. Worked
            // example: one channel with pins takes key 3 and sets nextSubTagIndex to 5, so the
            // next peripheral starts at key 6.
            analysisChannelSource(index++,peripheralInfo);
            index = Math.max(index, nextSubTagIndex);
        }

    }

    /**
     * Adds one pinset tag per pin whose selected index is 1 and whose allocated function is
     * non-null. Names are the prefix plus a local counter bumped before and after each tag, so a
     * call with 2 yields prefix3, prefix5, prefix7. Returns whether any tag was added, and the
     * caller's index is not changed.
     */
    private boolean createPinTag(String name,int index, TagDictionary sub,  List<PinInfo> pinInfos,String periphalName) {
        boolean tag=false;
        for (PinInfo pinInfo : pinInfos) {
            if (pinInfo.getSelectedIndex()==1) {//PIN Be select
            	String pinName = pinInfo.getName();
            	if(null != getAllocatedPinFunction(pinName)) {
                    tag=true;
                    index++;
                    // The setting string comes from the group analyzer for the pin and its
                    // allocated function; the peripheral or channel name is stored as parentName.
                    addPinsetTag(name+index,pinsetAnalyzer.getPinsettingCode(pinName, getAllocatedPinFunction(pinName)),sub,periphalName);      
                    index++;

            	}
            }
        }
        return tag;
    }

    /**
     * Each channel gets a sub-tag at the current key, holding its number with spaces turned into
     * underscores. A channel with allocated pins also gets periphalName and Type tags and uses one
     * extra key. nextSubTagIndex is updated for every channel so the caller can resume after the
     * last key used.
     */
    private void analysisChannelSource(int index, PeripheralInfo peripheralInfo) {
        List<ChannelInfo> channelInfos= peripheralInfo.getChannelInfo();
        for (ChannelInfo channelInfo : channelInfos) {
            TagDictionary sub = addSubTag(String.valueOf(index), "channelName", channelInfo.getChannelNumber().replace(" ", "_")); //$NON-NLS-1$
            index++;
            nextSubTagIndex = index;
            List<PinInfo> pinInfos = channelInfo.getPinInfo();                    
            // Pin tags for a channel use channel plus the channel name as prefix, while the
            // sub-tag key itself stays numeric.
            if(createPinTag("channel"+channelInfo.getName(), index, sub, pinInfos,channelInfo.getChannelNumber().replace(" ", "_"))) {
                sub.addTag("periphalName", peripheralInfo.getName().replace(" ", "_")); //$NON-NLS-1$
                sub.addTag("Type", "Used_" +channelInfo.getChannelNumber().replace(" ", "_")); //$NON-NLS-1$
                nextSubTagIndex = index + 1;
                index++;             
            }
        }
    }
       
    /**
     * The map argument is not read; sub-tags go into the subTags field set by generate, starting
     * from index 0.
     */
    public void addSubTags(Map<String, TagDictionary> subTags) {
        int index = 0;
        analysisMoudleResource(index);
    }
    /**
     * Returns null without adding anything when subTags is not set yet. An existing entry with the
     * same key is reused, so a repeated key gathers several attributes in one dictionary.
     */
    private TagDictionary addSubTag(String name, String attr, String attrVal) {
        if(subTags != null) {
            TagDictionary subtag = subTags.get(name);
            if(subtag == null) {
                subtag = new TagDictionary(name);
            }
            subtag.addTag(attr, attrVal);
            subtag.setParent(toptag);
            subTags.put(subtag.getName(), subtag);
            return subtag;
        }
        
        return null;
    }
    /**
     * Looks for an existing tag under topSub, but registers the tag in the shared subTags map
     * under its own name, with toptag as parent and value as parentName. A null topSub, as
     * addSubTag returns before generate, adds nothing.
     */
    private void addPinsetTag(String name, String attr, TagDictionary topSub, String value) {
        if(topSub != null) {
            TagDictionary subtag = topSub.getTagDic(name);
            if(subtag == null) {
                subtag = new TagDictionary(name);
            }
            subtag.addTag("setting", attr); //$NON-NLS-1$
            subtag.addTag("parentName", value); //$NON-NLS-1$
            subtag.setParent(toptag);
            subTags.put(subtag.getName(), subtag);
        }
    }

    /**
     * Order matters: the symbol table's maps are fetched first, and sub-tags are built before top
     * tags so the header guard sees a peripheral name. The file is then created empty if missing
     * so it can be read for comparison.
     */
    @SneakyThrows
    public void generate(Globals globals) {
        setOverwrited(false);
        template = getTemplate(configuration.getProject());
        template.setMainTemplate(true);
        subTags = template.getSymbolTable().getSubTag();
        toptag = template.getSymbolTable().getTopTag();
        addSubTags(subTags);
        addTopTags(toptag);
            
        createFile(destinationFile);
        String fileSource = FileUtility.readFile(destinationFile);
        String tmpcode = template.getCode().toString();
        // Writes only when the content differs, using the setting's encoding. overwrited then
        // tells the caller the file was regenerated; an unchanged file is left as it is.
        if (!fileSource.equals(tmpcode)) {           
            setOverwrited(true);
            try (Writer out = new OutputStreamWriter(new FileOutputStream(destinationFile.getPath()), setting.getEncode())) {
                out.write(tmpcode.toString());
                out.flush();
            } catch( IOException ioe ) {
                BundleUtils.logException( ioe );
            }
        }
    }

    /**
     * Create Directory
     *
     * @param path
     */
    private void createDirectory(String path) {
        // Creates any missing parent directories too; a SecurityException is logged rather than
        // thrown, so construction continues.
        File directory = new File(path);
        if (!directory.exists()) {
            try {
                directory.mkdirs();
            } catch (SecurityException se) {
                BundleUtils.logException(se);
            }
        }
    }

    /**
     * Create file If file does not exist
     *
     * @param file
     *
     */
    private void createFile(File file) {
        // Lets generate read the destination before comparing; a newly created empty file differs
        // from any non-empty generated code and is therefore written.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException se) {
                BundleUtils.logException(se);
            }
        }
    }
    
    /**
     * Four-digit year of the current date, used for the data tag.
     */
    private String getCopyrightYear() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy");//$NON-NLS-1$
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Display name of the project's platform, or an empty string when the lookup throws.
     */
    private String getCurrentDevice() {
        IPlatform platform;
        String name = ""; //$NON-NLS-1$
        try {
            platform = PlatformInfoUtil.getPlatform(this.configuration.getProject());
            name = platform.getDisplay();
        } catch (Exception e) {
            Activator.logException(e);
        }
        return name;
    }
}

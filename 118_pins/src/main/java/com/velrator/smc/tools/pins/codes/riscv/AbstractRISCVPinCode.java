/*
 * Builds one pin configuration source file from a code template and writes it under a project
 * root. generate reads the template from its URL and loads any previously generated copy from the
 * pre-generate cache. It fills the template's symbol table with header tags, then adds either
 * per-function register tags (extension "c") or symbolic-name tags (extension "h"); the subclass
 * supplies the name and extension. It writes the result only when it differs from the cached file
 * at the same location. Register values come from a JAXB-unmarshalled XML file in a code generator
 * bundle chosen by platform group, loaded once and kept in a field. Relative path, pre-generate
 * path, template URL and pin allocator must be set before generate is called.
 */
package com.velrator.smc.tools.pins.codes.riscv;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.codes.IPinCode;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public abstract class AbstractRISCVPinCode implements IPinCode
{

    /**
     * Flag for generating time. True: The code has been generated already
     * False: The code has not been generated yet
     */
    private boolean generated;

    /**
     * The file generation relative path
     */
    private String relativePath;

    /**
     * The temporary cache path, used to compare the difference between new
     * generated file and pre-generated file
     */
    private IPath preGeneratePath;

    /**
     * The code template URL
     */
    private URL template;

    /**
     * The MPC XML file path
     */
    private String xmlPath;

    /**
     * The code version
     */
    private String version;

    /**
     * The code copyright 
     */
    private String copyright;

    /**
     * The encoding of the generated file
     */
    private String encode;

    /**
     * The PinsAllocator Object which is used to get chip setting information
     */
    private IPinAllocator pinAllocator;

    /**
     * The PinSettingInformation Object which is used to get register setting information
     */
    private RISCVPinSettingInformation pinsettingInfo;
 
    /**
     * The platform current project is based on
     */
    private IPlatform platform;

    /**
     * Prefix of the code generator plugin ids
     */
    private static final String PLUGIN_ID_SOURCE = "com.velrator.smc.tools.swcomponent.codegenerator.";

    /**
     * Constructor
     */
    public AbstractRISCVPinCode()
    {
        setCopyright("2023 Sample Systems Ltd.");
        setVersion("1.0.0");
        // The same encoding is used by getOldCode to read the cached file and by generate to write
        // the new one.
        setEncode(EncodeType.SYSTEM.getKey());
    }
    @Override
    public void setEncode(String encode)
    {
        this.encode = encode;
    }
    @Override
    public boolean getGenerated()
    {
        return generated;
    }

    /**
     * Set if the code has been generated 
     * @param generated true: The code has been generated already. False: The code has not been generated yet
     */
    @Override
    public void setGenerated(boolean generated)
    {
        this.generated = generated;
    }

    @Override
    public void generate(IPath rootPath, IPlatform platform)
    {
        // get code template according to the template URL
        Template tpl = getTemplate();
        tpl.setMainTemplate(true);

        // get generated path
        IPath generatePath = rootPath;
        // The directories are created before the file name is appended, because FileOutputStream
        // cannot create missing parent folders; for the body code the target becomes
        // root/relativePath/Pin.c.
        generatePath = generatePath.append(relativePath);
        generatePath.toFile().mkdirs();
        generatePath = generatePath.append(getFileName());
        generatePath = generatePath.addFileExtension(getFileExtend());
        File generatedFile = generatePath.toFile();

        // get pre-generated file path
        IPath oldPath = preGeneratePath;
        // The cached copy is looked up directly under the pre-generate path, without the relative
        // path; a null pre-generate path fails here.
        oldPath = oldPath.append(getFileName());
        oldPath = oldPath.addFileExtension(getFileExtend());
        File oldGeneratedFile = oldPath.toFile();

        // handle merge code
        String oldCode = "";
        if (oldGeneratedFile.exists())
        {
            // The old text is read twice: character by character into the template's old-code
            // buffer for merging, and as a whole string for the equality check below.
            getOldCode(tpl, oldGeneratedFile);
            oldCode = FileUtility.readFile(oldGeneratedFile);
        }

        String newCode = generateCode(platform, tpl);

        // The write is skipped only when both File objects denote the same abstract path and the
        // text is identical; if the cache lives elsewhere, the file is rewritten on every call.
        if (!(oldGeneratedFile.equals(generatedFile) && newCode.equals(oldCode)))
        {
            try
            {
                try (OutputStreamWriter writer =
                        new OutputStreamWriter(new FileOutputStream(generatedFile), encode))
                {
                    writer.write(newCode);
                    writer.flush();
                    // The console message and the generated flag follow a successful write only;
                    // after an IOException the exception is just logged and the flag keeps its
                    // value.
                    outputGeneratedMessage(generatePath);
                }
            }
            catch (IOException e)
            {
                PAPlugin.logException(e);
            }
        }
    }

    @Override
    public void setRelativePath(String relativePath)
    {
        this.relativePath = relativePath;
    }

    @Override
    public String getRelativePath()
    {
        return relativePath;
    }

    @Override
    public void setPreGeneratePath(IPath aboslutePath)
    {
        this.preGeneratePath = aboslutePath;
    }

    @Override
    public void setTemplate(URL templateURL)
    {
        this.template = templateURL;
    }

    @Override
    public URL getTemplateURL()
    {
        return template;
    }

    @Override
    public void setMpcXmlPath(String xmlPath)
    {
        this.xmlPath = xmlPath;
    }

    @Override
    public String getMpcXmlPath()
    {
        return xmlPath;
    }

    @Override
    public void setPinAllocator(IPinAllocator pinAllocator)
    {
        this.pinAllocator = pinAllocator;
    }

    @Override
    public IPinAllocator getPinAllocator()
    {
        return pinAllocator;
    }

    @Override
    public String getVersion()
    {
        return version;
    }

    @Override
    public void setVersion(String version)
    {
        this.version = version;
    }

    @Override
    public String getCopyright()
    {
        return copyright;
    }

    @Override
    public void setCopyright(String copyright)
    {
        this.copyright = copyright;
    }

    private String generateCode(IPlatform platform, Template tpl)
    {
        // The platform is stored before any tags are built because getPinSettingInformation reads
        // this field to choose its bundle.
        this.platform = platform;
        TagDictionary topTag = tpl.getSymbolTable().getTopTag();
        Map<String, TagDictionary> subTags = tpl.getSymbolTable().getSubTag();
        // For the body code this yields "Pin.c".
        topTag.addTag("filename", getFileName() + "." + getFileExtend());
        if (pinAllocator.getOutputGenDate())
        {
            topTag.addTag("today", getDate());
        }
        topTag.addTag("version", getVersion());
        topTag.addTag("copyright", getCopyright());
        topTag.addTag("chipname", platform.getDisplay());
        topTag.addTag("copyright", getCopyright());
        topTag.addTag("versiontarget", "SMC for " + platform.getGroup());

        // The extension picks the extra tags; any extension other than "c" or "h" gets the header
        // tags only.
        if ("c".equals(getFileExtend()))
        {
            addSubTags(topTag, subTags, platform);
        }
        else if ("h".equals(getFileExtend()))
        {
            addSymbolicNameTags(topTag, subTags);
        }

        // Rendering happens only after every tag is in the symbol table, so all additions must
        // precede this call.
        return tpl.getCode().toString();
    }

    /**
     * Appends each character read to the template's old-code buffer; on an IOException the error
     * is logged and the buffer keeps whatever was read so far.
     */
    private void getOldCode(Template tpl, File oldGeneratedFile)
    {
        try (InputStreamReader reader =
                new InputStreamReader(new FileInputStream(oldGeneratedFile), encode))
        {
            int c;
            while (reader.ready())
            {
                c = reader.read();
                tpl.getOldCode().append((char)c);
            }
        }
        catch (IOException e)
        {
            PAPlugin.logException(e);
        }
    }

    /**
     * Adds one sub-tag per pin setting that has a non-empty symbolic name and a port-pin name
     * starting with "P". Sub-tags are keyed by symbolic name, so a repeated name replaces the
     * earlier entry.
     */
    private void addSymbolicNameTags(TagDictionary topTag, Map<String, TagDictionary> subTags)
    {
        boolean pinAssigned = false;
        for (PinSettingBase pinSet : getPinAllocator().getModelSetting().getPinSettingMap()
                .values())
        {
            String symbolicName = pinSet.getSymbolicName();
            String portPin = pinAllocator.getModelInfo().getPortbyPinName(pinSet.getPinNum());

            if (!symbolicName.equals("") && (portPin != null && portPin.startsWith("P")))
            {
                pinAssigned = true;
                TagDictionary subTag = new TagDictionary(symbolicName);
                subTag.addTag("symbolicname", symbolicName);
                // The port is the text between the leading "P" and the last two characters, and
                // the pin is the last two; "P105" gives port "1" and pin "05".
                subTag.addTag("port", portPin.substring(1, portPin.length() - 2));
                subTag.addTag("pin", portPin.substring(portPin.length() - 2));
                subTags.put(subTag.getName(), subTag);
            }
        }
        if (pinAssigned)
        {
            topTag.addTag("HAS_SYMBOLIC_NAME", "true");
        }
    }

    /**
     * When the setting information or its item list is null, the method returns before the loop,
     * so neither function tags nor NO_PIN_ASSIGNED are added.
     */
    private void addSubTags(TagDictionary topTag, Map<String, TagDictionary> subTags,
            IPlatform platform)
    {
        RISCVPinSettingInformation pinsettingInfo = getPinSettingInformation();
        if (pinsettingInfo == null)
        {
            return;
        }

        List<RISCVPinSettingInformation.PinSettingItem> pinsettinglst = pinsettingInfo.getPinSettingItem();

        if (pinsettinglst == null)
        {
            return;
        }

        boolean pinAssigned = false;
        // Each function known to the model info is matched against the XML items by its id and its
        // allocated port pin; functions with an empty allocated pin are skipped silently.
        for (FunInfoBase funItem : pinAllocator.getModelInfo().getFunInfoIdMap().values())
        {
            String funcName = funItem.getFunName();
            FunSettingBase funcSetting = pinAllocator.getModelSetting().getFunSetting(funcName);
            String pinName = funcSetting.getAllocatedPin();
            if (pinName.isEmpty())
            {
                continue;
            }
            String portPin = pinAllocator.getModelInfo().getPortbyPinName(pinName);
            RISCVPinSettingInformation.PinSettingItem pinSettingItem = getPinSettingItemfromList(funcName, portPin, pinsettinglst, platform);
            if (pinSettingItem != null)
            {
                pinAssigned = true;
                TagDictionary subTag = new TagDictionary(funcName);
                subTag.addTag("name", funcName);
                subTag.addTag("portname", portPin);
                setPinSettingTag(pinSettingItem, subTag);
                // Unlike the symbolic-name tags, these sub-tags get the top tag as parent.
                subTag.setParent(topTag);
                subTags.put(subTag.getName(), subTag);
            }
            else
            {
                SmcDebug.println(funcName + " cannot be found in database.");
            }
        }
        // NO_PIN_ASSIGNED is set only when no function found a matching XML item.
        if (!pinAssigned)
        {
            topTag.addTag("NO_PIN_ASSIGNED", "true");
        }
    }

    /**
     * Returns the cached result when one exists. A failed load returns null without caching it, so
     * the next call tries again.
     */
    private RISCVPinSettingInformation getPinSettingInformation() 
    {
        if (this.pinsettingInfo != null)
        {
            return this.pinsettingInfo;
        }

        String mcuGroup = this.platform.getGroup();
        String bundleId = null;

        // Only groups containing "G021" get a bundle id; for any other group the id stays null.
        if (mcuGroup.contains("G021"))
        {
            bundleId = PLUGIN_ID_SOURCE + "riscvtokyo5";
        }
        Bundle bundle = Platform.getBundle(bundleId);
        if(bundle == null)
        {
            return null;
        }
        // The path is relative to the bundle root: resource/pinsetinformation/PinSettingInfo.xml.
        String entry = "resource/pinsetinformation";
        entry += "/" + "PinSettingInfo.xml";

        URL catSrc = FileLocator.find(bundle, new Path(entry), null);
        if(catSrc == null)
        {
            String msg = entry + "is missing!";
            PAPlugin.log(msg);
            return null;
        }

        try
        {
            // The bundle entry URL is converted to a local file URL so that its path can be opened
            // as a java.io.File.
            catSrc = FileLocator.toFileURL(catSrc);
            if (null != catSrc)
            {             
                // The context path names this package, where the JAXB runtime finds ObjectFactory
                // and the types it creates; the plugin's class loader is used to load them.
                JAXBContext jaxbContext =
                        ContextFactory.createContext("com.velrator.smc.tools.pins.codes.riscv",
                                PAPlugin.class.getClassLoader(), null);

                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller(); 
                this.pinsettingInfo = (RISCVPinSettingInformation)unmarshaller.unmarshal(new File(catSrc.getPath()));

            }
        }
        catch (JAXBException | IOException e)
        {
            PAPlugin.logException(e);

        }
        return this.pinsettingInfo;
    }

    /**
     * Returns the first item whose id equals the function's id and whose port pin equals the
     * allocated port pin, provided its condition fits the platform. A null condition fits any
     * platform. Otherwise the condition text must contain the pin count, and, if it mentions
     * "Rom", also the ROM size; with 48 pins and 64 ROM, a condition containing "48" and "Rom"
     * must also contain "64".
     */
    private RISCVPinSettingInformation.PinSettingItem getPinSettingItemfromList(String funcName, String portPin, List<RISCVPinSettingInformation.PinSettingItem> pinsettingList, IPlatform platform)
    {        
        String functionId = pinAllocator.getFunInfoByName(funcName).getId();
        for (RISCVPinSettingInformation.PinSettingItem Item: pinsettingList)
        {                       
            if(Item.getId().equals(functionId) && Item.getPortPin().equals(portPin))
            {
                if (Item.getCondition() == null || (Item.getCondition().contains(String.valueOf(platform.getPinCount())) &&
                        (!Item.getCondition().contains("Rom") || Item.getCondition().contains(String.valueOf(platform.getRomSize())))))
                {
                    return Item;
                }
            }
        }
        return null;
    }

    /**
     * Registers are handled in a fixed order; a null or "-" value adds no tags, so the template
     * sees no _exist tag for that register.
     */
    private void setPinSettingTag(RISCVPinSettingInformation.PinSettingItem settingItem, TagDictionary tags)
    {
        String strValue = settingItem.getNCODR();
        if (!"-".equals(strValue) && strValue != null)
        {
            setRegisterTag(tags, strValue, "NCODR");
        }

        strValue = settingItem.getPSEL();
        if (!"-".equals(strValue) && strValue != null)
        {
            setRegisterTag(tags, strValue, "PSEL");
        }

        strValue = settingItem.getASEL();
        if (!"-".equals(strValue) && strValue != null)
        {
            setRegisterTag(tags, strValue, "ASEL");
        }

        strValue = settingItem.getISEL();
        if (!"-".equals(strValue) && strValue != null)
        {
            setRegisterTag(tags, strValue, "ISEL");
        }

        strValue = settingItem.getPMR();
        if (!"-".equals(strValue) && strValue != null)
        {
            setRegisterTag(tags, strValue, "PMR");
        }

        strValue = settingItem.getPODR();
        if (!"-".equals(strValue) && strValue != null)
        {
            setRegisterTag(tags, strValue, "PODR");
        }

        strValue = settingItem.getPDR();
        if (!"-".equals(strValue) && strValue != null)
        {
            setRegisterTag(tags, strValue, "PDR");
        }

        strValue = settingItem.getPCR();
        if (!"-".equals(strValue) && strValue != null)
        {
            setRegisterTag(tags, strValue, "PCR");
        }
    }

    /**
     * Tag names come from the lowercased register name, so PSEL yields psel_value and psel_exist;
     * an empty value adds nothing.
     */
    private void setRegisterTag(TagDictionary subTag, String strValue, String regName)
    {
        if (strValue != null && !strValue.isEmpty())
        {
            String valTag = regName.toLowerCase(Locale.ENGLISH) + "_value";
            String existTag = regName.toLowerCase(Locale.ENGLISH) + "_exist";

            /* A single-character value is used as is; a PMR value of 1
             * additionally marks the register to be cleared */
            if(2 > strValue.length())
            {
                if(regName.contains("PMR") && strValue.equals("1"))
                {
                    String clearTag = regName.toLowerCase(Locale.ENGLISH) + "_clear";
                    subTag.addTag(clearTag, "true");
                }                
                subTag.addTag(valTag, strValue);
            }
            else
            {
                // drop the last character and convert the binary string into a hex string
                String value = strValue.substring(0, strValue.length() - 1);
                // For example, "10110" becomes "1011", which is 11 and is written as "0x0B";
                // values above eight bits print more digits, such as "0x100". A non-binary string
                // throws NumberFormatException, which is not caught here.
                strValue = String.format("0x%02X", Integer.parseInt(value, 2));
                subTag.addTag(valTag, strValue);
            }
            // The exist tag is added in both branches, so every register with a usable value
            // reports itself as present.
            subTag.addTag(existTag, "true");
        }
    }
    /**
     * Formats the current moment as yyyy-MM-dd in the default time zone.
     */
    private String getDate()
    {
        Date date = new Date();
        SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
        return from.format(date);
    }

    /**
     * Reads the whole template as UTF-8, independent of the output encoding. After an IOException
     * the template is built from whatever text was read, possibly none.
     */
    private Template getTemplate()
    {
        // Read the template file content
        StringBuilder templateContentBuffer = new StringBuilder();
        try (InputStreamReader reader =
                new InputStreamReader(template.openStream(), "UTF-8"))
        {
            int c;
            while ((c = reader.read()) != -1)
            {
                templateContentBuffer.append((char)c);
            }
        }
        catch (IOException e)
        {
            PAPlugin.logException(e);
        }

        // make template object
        Template ret =
                new Template(templateContentBuffer.toString().toCharArray(), getPinAllocator()
                        .getProject());
        return ret;
    }

    /**
     * The displayed path joins the relative path and the file name by plain concatenation, so the
     * relative path needs a trailing separator ("gen/" gives "gen/Pin.c"). generate, by contrast,
     * inserts the separator through append. The prefix length and the path length are passed with
     * the absolute path.
     */
    private void outputGeneratedMessage(IPath absolutePath)
    {
        IPath relativePath =
                new Path(getRelativePath() + getFileName() + "." + getFileExtend());

        String message =
                getPinAllocator().getModelInfo().getKey("Pins_CodeGeneration") + ": "
                        + Messages.pinAllocator_CodeGeneration;

        String relativeFilePath = relativePath.makeRelative().toOSString();
        getPinAllocator().getConsoleUtility()
                .sendMessage(message + relativeFilePath, message.length(),
                        relativeFilePath.length(), absolutePath.toOSString());
        // This is the only place in this class that marks the code as generated.
        setGenerated(true);
    }
    /**
     * Get the file name, such as Pin for pin code. The file name does not contain the file extension
     * @return the file name without file extend
     */
    protected abstract String getFileName();

    /**
     * Get the file extend name without dot, such as c or h
     * @return the file extend name.
     */
    protected abstract String getFileExtend();
}

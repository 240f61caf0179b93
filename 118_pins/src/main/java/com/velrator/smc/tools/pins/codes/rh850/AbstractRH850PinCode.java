/*
 * Generates one RH850 pin configuration source or header file from a template. generate reads the
 * template from its URL and loads any previous copy of the file into it as old code. It then fills
 * the template's top tag dictionary and adds sub dictionaries, chosen by whether the subclass's
 * extension is "c" or "h". For "c" files, each function allocated to a pin is matched against a
 * pin setting table, which is unmarshalled by JAXB from an XML file in the plugin bundle and
 * cached, and its register columns become tag strings. The relative path, pre-generate path,
 * template URL, XML path and pin allocator must all be set before generate runs.
 */
package com.velrator.smc.tools.pins.codes.rh850;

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
import java.io.Writer;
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
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public abstract class AbstractRH850PinCode implements IPinCode
{
    /**
     * Set to true by outputGeneratedMessage only after a successful write; nothing in this class
     * resets it.
     */
    private boolean generated;
    private String relativePath;
    /**
     * Directory holding the previous copy of the file; generate compares it with the output
     * location to decide whether writing can be skipped.
     */
    private IPath   preGeneratePath;
    private URL     template;
    /**
     * Bundle-relative path of the pin setting XML that getPinSettingInformation resolves and
     * unmarshals.
     */
    private String  xmlPath;
    private String  version;
    private String  copyright;
    /**
     * Charset name used both to read the previous file and to write the new one; the template
     * itself is always read as UTF-8.
     */
    private String  encode;

    /**
     * Loaded lazily and kept after the first successful load; a failed load leaves it null, so the
     * next call tries again.
     */
    private RH850PinSettingInformation  pinsettingInfo;
    /** The RH850 Pin allocator reference */
    private IPinAllocator               pinAllocator;

    /**
     * These prefixes get the bit index appended, for example "_PORT_SET_BIT" with bit "3" gives
     * "_PORT_SET_BIT3", the same form getTagByValue builds.
     */
    private static final String JPORT_CLEAR_TAG = "_JPORT_CLEAR_BIT";//$NON-NLS-1$
    private static final String JPORT_SET_TAG = "_JPORT_SET_BIT";//$NON-NLS-1$
    private static final String PORT_CLEAR_TAG = "_PORT_CLEAR_BIT";//$NON-NLS-1$
    private static final String PORT_SET_TAG = "_PORT_SET_BIT";//$NON-NLS-1$
    /**
     * Tag name that setIOmodeTag fills with "in", "out" or "direct".
     */
    private static final String PCR_MODE_TAG = "IOMode";//$NON-NLS-1$

    public AbstractRH850PinCode()
    {
        setCopyright("2016, 2017 Sample Vendor Ltd.");//$NON-NLS-1$
        setVersion("1.0.0.0");//$NON-NLS-1$
        // The default charset is the key of the system encoding type; callers can replace it
        // through setEncode before generate.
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
        return this.generated;
    }

    @Override
    public void setGenerated(boolean generated)
    {
        this.generated = generated;
    }

    @Override
    public void generate(IPath projectPath, IPlatform platform)
    {
        // A new Template is built on every call, so tags added by an earlier run are not carried
        // into this one.
        Template tpl = getTemplate();
        tpl.setMainTemplate(true);
        IPath codePath = projectPath.append(this.relativePath);
        // Creates the output directory before the file is opened; the result of mkdirs is not
        // checked, so a failure shows up only as an IOException at write time.
        codePath.toFile().mkdirs();  // checkstyle:ignore
        codePath = codePath.append(getFileName());
        codePath = codePath.addFileExtension(getFileExtend());
        File fileGenerate = codePath.toFile();
        // The previous copy is looked up under preGeneratePath with the same name and extension as
        // the output file.
        File fileBackup = preGeneratePath.append(getFileName()).addFileExtension(getFileExtend()).toFile();
        String oldcode = "";//$NON-NLS-1$

        // The previous text goes into the template's old-code buffer and is also kept as a string
        // for the equality check below; with no previous file the comparison string stays empty.
        if (fileBackup.exists()) {
            getOldCode(tpl, fileBackup);
            oldcode = FileUtility.readFile(fileBackup);
        }

        String newcode = generateCode(platform, tpl);
        boolean needgenerate = true;

        // Writing is skipped only when the previous copy is the output file itself and the text is
        // unchanged; if the two paths differ the file is always written.
        if (fileBackup.equals(fileGenerate)) {
            if (newcode.equals(oldcode)) {
                needgenerate = false;

            }
        }

        if (needgenerate) {
            // On an IOException the error is logged and outputGeneratedMessage is not reached, so
            // the generated flag stays as it was.
            try (Writer out = new OutputStreamWriter(new FileOutputStream(fileGenerate), this.encode)) {
                out.write(newcode);
                out.flush();
                outputGeneratedMessage(codePath);
            } catch (IOException err) {
                PAPlugin.logException(err);
            }
        }
    }

    @Override
    public void setRelativePath(String aRelativePath)
    {
        this.relativePath = aRelativePath;
    }

    @Override
    public String getRelativePath()
    {
        return this.relativePath;

    }

    @Override
    public void setPreGeneratePath(IPath aboslutePath)
    {
        this.preGeneratePath = aboslutePath;

    }

    @Override
    public void setTemplate(URL aPinCodeTemplate)
    {
        this.template = aPinCodeTemplate;
    }

    @Override
    public URL getTemplateURL()
    {
        return this.template;
    }

    @Override
    public void setMpcXmlPath(String xmlpath)
    {
        this.xmlPath = xmlpath;
    }

    @Override
    public String getMpcXmlPath()
    {
        return this.xmlPath;
    }

    @Override
    public void setPinAllocator(IPinAllocator allocator)
    {
        this.pinAllocator = allocator;

    }

    @Override
    public IPinAllocator getPinAllocator()
    {
        return this.pinAllocator;
    }

    @Override
    public String getVersion()
    {
        return this.version;
    }

    @Override
    public void setVersion(String version)
    {
        this.version = version;
    }

    @Override
    public String getCopyright()
    {
        return this.copyright;
    }

    @Override
    public void setCopyright(String copyright)
    {
        this.copyright = copyright;
    }

    private String generateCode(IPlatform platform, Template tpl)
    {
        // Tags added here go straight into the template's symbol table, which tpl.getCode reads
        // when producing the text.
        TagDictionary topTag = tpl.getSymbolTable().getTopTag();
        Map<String, TagDictionary> subTags = tpl.getSymbolTable().getSubTag();

        topTag.addTag("filename", getFileName() + "." + getFileExtend());//$NON-NLS-1$ //$NON-NLS-2$
        // The date tag is added only when the allocator's option asks for it, so the template must
        // cope with "today" being absent.
        if (this.pinAllocator.getOutputGenDate()) {
            topTag.addTag("today", getDate());//$NON-NLS-1$
        }
        topTag.addTag("version", getVersion());//$NON-NLS-1$
        topTag.addTag("chipname", platform.getDisplay());//$NON-NLS-1$

        // The extension chooses the sub tags: "c" gets per-function register tags and "h" gets
        // symbolic-name tags. Any other extension gets only the four top tags.
        if ("c".equals(getFileExtend())) {//$NON-NLS-1$
            addSubTags(topTag, subTags, platform);

        } else if ("h".equals(getFileExtend())) {//$NON-NLS-1$
            addSymbolicNameTags(topTag, subTags);
        }
        return tpl.getCode().toString();
    }

    private void getOldCode(Template tpl, File fileBackup)
    {
        if (!fileBackup.exists()) {
            return;
        }
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(fileBackup), this.encode)) {
            // Appends the previous file one character at a time to the template's old-code buffer,
            // stopping as soon as ready reports no more buffered input.
            while (reader.ready()) {
                tpl.getOldCode().append((char)reader.read());
            }
        } catch (IOException err) {
            PAPlugin.logException(err);
        }
    }

    private void addSymbolicNameTags(TagDictionary topTag, Map<String, TagDictionary> subTags)
    {
        boolean hasSymbolicName = false;
        // Walks every pin setting and builds one sub dictionary per pin that has a symbolic name
        // and a port name starting with "P"; pins without a port mapping return null and are
        // skipped.
        for (PinSettingBase pinSet : getPinAllocator().getModelSetting().getPinSettingMap().values()) // checkstyle:ignore
        {
            String symbolicName = pinSet.getSymbolicName();
            String portPin = this.pinAllocator.getModelInfo().getPortbyPinName(pinSet.getPinNum());

            if (!symbolicName.equals("") && (portPin != null) && portPin.startsWith("P")) {//$NON-NLS-1$
                hasSymbolicName = true;
                TagDictionary subTag = new TagDictionary(symbolicName);
                // For "P10_5" the split gives "P10" and "5", so "port" becomes "10" after the
                // leading "P" is dropped and "pin" becomes "5". The negative limit keeps trailing
                // empty strings.
                String[] subString = portPin.split("_", -2);//$NON-NLS-1$
                subTag.addTag("symbolicname", symbolicName);//$NON-NLS-1$
                subTag.addTag("port", subString[0].substring(1));//$NON-NLS-1$
                subTag.addTag("pin", subString[1]);//$NON-NLS-1$
                // Entries are keyed by symbolic name, so two pins with the same name leave only
                // the later one in the map.
                subTags.put(subTag.getName(), subTag);
            }
        }

        // HAS_SYMBOLIC_NAME is added only when at least one pin qualified, letting the template
        // test for an empty section.
        if (hasSymbolicName) {
            topTag.addTag("HAS_SYMBOLIC_NAME", "true");//$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    private void addSubTags(TagDictionary topTag, Map<String, TagDictionary> subTags ,IPlatform platform)
    {
        RH850PinSettingInformation pinsettingInformation = getPinSettingInformation();
        // If the setting table or its item list cannot be loaded, no sub tags are added and
        // NO_PIN_ASSIGNED is not set either.
        if (pinsettingInformation == null) {
            return;
        }

        List<RH850PinSettingInformation.PinSettingItem> pinsettinglst = pinsettingInformation.getPinSettingItem();
        if (pinsettinglst == null) {
            return;
        }

        boolean pinAssigned = false;

        for (FunInfoBase funItem : this.pinAllocator.getModelInfo().getFunInfoIdMap().values()) { // checkstyle:ignore
            String funcName = funItem.getFunName();
            FunSettingBase funcSetting = this.pinAllocator.getModelSetting().getFunSetting(funcName);
            String pinName = funcSetting.getAllocatedPin();
            // Functions with an empty allocated pin are not assigned and produce no sub
            // dictionary.
            if (pinName.isEmpty()) {
                continue;
            }

            String portPin = this.pinAllocator.getModelInfo().getPortbyPinName(pinName);
            // "#" is removed before the database lookup and before the name is used as the sub tag
            // key, so the lookup in getPinSettingItemfromList uses the stripped name.
            funcName = funcName.replace("#", "");//$NON-NLS-1$ //$NON-NLS-2$
            RH850PinSettingInformation.PinSettingItem pinSettingItem = getPinSettingItemfromList(funcName, portPin,pinsettinglst,platform);
            if (pinSettingItem == null) {
                SmcDebug.println(funcName + " cannot be found in database.");//$NON-NLS-1$
                continue;
            }


            pinAssigned = true;
            TagDictionary subTag = new TagDictionary(funcName);
            subTag.addTag("name", funcName);//$NON-NLS-1$
            subTag.addTag("portpin", portPin);//$NON-NLS-1$

            // For "P8_3" the tags become portprefixname "PORT", registerprefix null, portindex "8"
            // and pcrindex "8_3"; for "JP0_2" they are "JTAG", "J", "0" and "0_2".
            String portName = getPortPreFixName(portPin);
            subTag.addTag("portprefixname", portName);//$NON-NLS-1$

            String registerprefix = getRegisterPreFix(portPin);
            subTag.addTag("registerprefix", registerprefix);//$NON-NLS-1$

            String protectflag = getProtectFlag(portPin);
            subTag.addTag("protectflag", protectflag);//$NON-NLS-1$

            String portchannel = getPortIndex(portPin);
            String portbit = getBitIndex(portPin);

            subTag.addTag("pweindex", getPWEIndex(portPin));//$NON-NLS-1$
            subTag.addTag("portindex", portchannel);//$NON-NLS-1$
            subTag.addTag("pcrindex", portchannel + "_" + portbit);//$NON-NLS-1$ //$NON-NLS-2$
            setPinSettingTag(pinSettingItem,subTag,portPin);
            // Linking to the top dictionary ties each function's tags to the file-level tags.
            subTag.setParent(topTag);
            subTags.put(subTag.getName(), subTag);
        }

        // Set only when no function both had a pin and matched a database item.
        if (!pinAssigned) {
            topTag.addTag("NO_PIN_ASSIGNED", "true");//$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    private String getTagByValue(String value,String pin)
    {
        String tagPrefix ;
        if (pin.startsWith("J")) {
            tagPrefix = "_J";
        } else {
            tagPrefix = "_";
        }

        // The bit part after the first underscore becomes the suffix, so a port name without "_"
        // throws ArrayIndexOutOfBoundsException.
        String tagSuffix = pin.split("_")[1];
        String tagMid ;
        // Only "1" selects the set form; "0" and any other value select the clear form. For
        // example, value "1" on "JP0_2" gives "_JPORT_SET_BIT2".
        if ("1".equals(value)) {
            tagMid = "PORT_SET_BIT";
        }  else {
            tagMid = "PORT_CLEAR_BIT";
        }

        return tagPrefix+tagMid+tagSuffix;

    }

    private void setPinSettingTag(RH850PinSettingInformation.PinSettingItem settingItem,TagDictionary tags,String port)
    {
        // Picks the register column set by port kind. "J" ports read the J columns and "A" ports
        // read only the A PCR column, while all other ports read the plain columns. A "-" entry
        // means no tag for that register.
        if (port.startsWith("J")) {
            // The *_initvalue tags do not depend on the column's value. PIBC, PBDC, PMC and PIPC
            // always get the clear constant and PM always gets the set constant, as long as the
            // entry is not "-".
            String strValue = settingItem.getJPIBC();
            if (!"-".equals(strValue)) {
                tags.addTag("pibc_initvalue",JPORT_CLEAR_TAG+getBitIndex(port));
            }
            strValue = settingItem.getJPBDC();
            if (!"-".equals(strValue)) {
                tags.addTag("pbdc_initvalue",JPORT_CLEAR_TAG+getBitIndex(port));
            }
            strValue = settingItem.getJPM();
            if (!"-".equals(strValue)) {
                tags.addTag("pm_initvalue",JPORT_SET_TAG+getBitIndex(port));
            }
            strValue = settingItem.getJPMC();
            if (!"-".equals(strValue)) {
                tags.addTag("pmc_initvalue",JPORT_CLEAR_TAG+getBitIndex(port));
                tags.addTag("pmc_value",JPORT_SET_TAG+getBitIndex(port));
            }
            strValue = settingItem.getJPIPC();
            if (!"-".equals(strValue)) {
                tags.addTag("pipc_initvalue",JPORT_CLEAR_TAG+getBitIndex(port));
            }
            // The PCR column is checked against null rather than "-", and its raw text is copied
            // into pcr_value and also used to derive IOMode.
            strValue = settingItem.getJPCR();
            if (strValue != null) {
                tags.addTag("pcr_value",strValue);
                setIOmodeTag(tags,strValue);
            }
            // PM and PIPC are read a second time here because, besides the init tags above, their
            // actual values feed setRegisterTag.
            strValue = settingItem.getJPM();
            if (!"-".equals(strValue)) {
                setRegisterTag(port,tags,strValue,"PM");
            }
            strValue = settingItem.getJPIPC();
            if (!"-".equals(strValue)) {
                setRegisterTag(port,tags,strValue,"PIPC");
            }
            strValue = settingItem.getJPFCAE();
            if (!"-".equals(strValue)) {
                setRegisterTag(port,tags,strValue,"PFCAE");
            }
            strValue = settingItem.getJPFCE();
            if (!"-".equals(strValue)) {
                setRegisterTag(port,tags,strValue,"PFCE");
            }
            strValue = settingItem.getJPFC();
            if (!"-".equals(strValue)) {
                setRegisterTag(port,tags,strValue,"PFC");
            }
        } else if (port.startsWith("A")) {
            // "A" ports get only pcr_value, with no IOMode and no register tags.
            String strValue = settingItem.getAPCR();
            if (strValue != null) {
                tags.addTag("pcr_value",strValue);
            }
        } else  {
            String strValue = settingItem.getPIBC();
            if (!"-".equals(strValue)) {
                tags.addTag("pibc_initvalue",PORT_CLEAR_TAG+getBitIndex(port));
            }
            strValue = settingItem.getPBDC();
            if (!"-".equals(strValue)) {
                tags.addTag("pbdc_initvalue",PORT_CLEAR_TAG+getBitIndex(port));
            }
            strValue = settingItem.getPM();
            if (!"-".equals(strValue)) {
                tags.addTag("pm_initvalue",PORT_SET_TAG+getBitIndex(port));
            }
            strValue = settingItem.getPMC();
            if (!"-".equals(strValue)) {
                tags.addTag("pmc_initvalue",PORT_CLEAR_TAG+getBitIndex(port));
                tags.addTag("pmc_value",PORT_SET_TAG+getBitIndex(port));
            }
            strValue = settingItem.getPIPC();
            if (!"-".equals(strValue)) {
                tags.addTag("pipc_initvalue",PORT_CLEAR_TAG+getBitIndex(port));
            }
            strValue = settingItem.getPCR();
            if (strValue != null) {
                tags.addTag("pcr_value",strValue);
                setIOmodeTag(tags,strValue);
            }
            strValue = settingItem.getPM();
            if (!"-".equals(strValue)) {
                setRegisterTag(port,tags,strValue,"PM");
            }
            strValue = settingItem.getPIPC();
            if (!"-".equals(strValue)) {
                setRegisterTag(port,tags,strValue,"PIPC");
            }
            strValue = settingItem.getPFCAE();
            if (!"-".equals(strValue)) {
                setRegisterTag(port,tags,strValue,"PFCAE");
            }
            strValue = settingItem.getPFCE();
            if (!"-".equals(strValue)) {
                setRegisterTag(port,tags,strValue,"PFCE");
            }
            strValue = settingItem.getPFC();
            if (!"-".equals(strValue)) {
                setRegisterTag(port,tags,strValue,"PFC");
            }
        }

    }

    private void setRegisterTag(String portPin,TagDictionary subTag,String strValue,String regName)
    {
        // A null or empty value adds nothing, so only real column entries yield tags.
        if ((strValue == null) || strValue.isEmpty()) {
            return;
        }

        String optType ;

        // "0" maps to AND and any other value to OR, matching the clear/set choice that
        // getTagByValue makes from the same value.
        if ("0".equals(strValue)) {
            optType = "AND";//$NON-NLS-1$
        } else {
            optType = "OR";//$NON-NLS-1$
        }


        String tagValue = getTagByValue(strValue,portPin);

        String optTag = regName.toLowerCase(Locale.ENGLISH)+"_opt";//$NON-NLS-1$
        String valTag = regName.toLowerCase(Locale.ENGLISH)+"_value";//$NON-NLS-1$

        // PIPC gets only a value tag, and only when the value is "1"; PM gets only a value tag,
        // and only when the value is "0". Every other register gets both tags, for example PFC "1"
        // on "P8_3" gives pfc_opt "OR" and pfc_value "_PORT_SET_BIT3".
        if (regName.contains("PIPC")) { //$NON-NLS-1$
            if ("1".equals(strValue)) {
                subTag.addTag(valTag,tagValue);
            }
        } else if (regName.endsWith("PM")) { //$NON-NLS-1$
            if ("0".equals(strValue)) {
                subTag.addTag(valTag,tagValue);
            }

        } else {
            subTag.addTag(optTag,optType);
            subTag.addTag(valTag,tagValue);
        }

        return;
    }

    private void setIOmodeTag(TagDictionary subTag, String strValue)
    {
        if (strValue == null) {
            return;
        }
        // The mode is matched on the prefix of the PCR text; a value matching none of the three
        // prefixes adds no IOMode tag.
        if (strValue.startsWith("_PCR_ALT_IN")) {//$NON-NLS-1$
            subTag.addTag(PCR_MODE_TAG, "in");//$NON-NLS-1$
        } else if (strValue.startsWith("_PCR_ALT_OUT")) {//$NON-NLS-1$
            subTag.addTag(PCR_MODE_TAG, "out");//$NON-NLS-1$
        } else if (strValue.startsWith("_PCR_DIRECT_ALT")) {//$NON-NLS-1$
            subTag.addTag(PCR_MODE_TAG, "direct");//$NON-NLS-1$
        }
        return;
    }

    private String getDate()
    {
        Date date = new Date();
        // Formats the current moment in the default time zone as year-month-day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//$NON-NLS-1$
        return sdf.format(date);
    }

    private Template getTemplate()
    {
        StringBuilder templateText = new StringBuilder();
        // On an IOException the error is logged and a Template is still built from whatever text
        // was read, possibly none.
        try (InputStreamReader reader = new InputStreamReader(this.template.openStream(), "UTF-8")) {//$NON-NLS-1$
            while (reader.ready()) {
                templateText.append((char)reader.read());
            }
        } catch (IOException err) {
            PAPlugin.logException(err);
        }
        return new Template(templateText.toString().toCharArray(), getPinAllocator().getProject());
    }

    private RH850PinSettingInformation getPinSettingInformation()
    {
        // Returns the cached table on every call after the first successful load.
        if(pinsettingInfo != null)
            return pinsettingInfo;

        Bundle bundle = Platform.getBundle("com.velrator.smc.tools.pins");//$NON-NLS-1$
        if (bundle == null) {
            return null;
        }

        // Resolves xmlPath inside the plugin bundle; a missing entry is logged and yields null,
        // which makes addSubTags skip all pin tags.
        URL catUrl = FileLocator.find(bundle, new org.eclipse.core.runtime.Path(xmlPath), null);

        if (catUrl == null) {
            String msg = xmlPath + "is missing!";  //$NON-NLS-1$
            PAPlugin.log(msg);
            return null;
        }

        try {
            // toFileURL gives a file URL for the bundle entry so it can be opened as a
            // java.io.File for unmarshalling.
            URL catFileURL = FileLocator.toFileURL(catUrl);
            if (catFileURL != null) {
                // The JAXB context is built for this package with the plugin's class loader, so
                // RH850PinSettingInformation must be bound in that package.
                JAXBContext jaxbContext = ContextFactory.createContext("com.velrator.smc.tools.pins.codes.rh850", PAPlugin.class.getClassLoader(), null);//$NON-NLS-1$
                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                pinsettingInfo = (RH850PinSettingInformation)unmarshaller.unmarshal(new File(catFileURL.getPath()));
            }
        } catch (JAXBException | IOException e) {
            PAPlugin.logException(e);
        }

        return pinsettingInfo;
    }

    private  RH850PinSettingInformation.PinSettingItem getPinSettingItemfromList(String funcName,String portPin,
            List<RH850PinSettingInformation.PinSettingItem> pinsettingList,IPlatform platform)
    {
        // The function is looked up by name to get its id, and items must match both that id and
        // the exact port-pin string.
        String functionId = pinAllocator.getFunInfoByName(funcName).getId();

        for(RH850PinSettingInformation.PinSettingItem Item :pinsettingList)
        {
            if(Item.getId().equals(functionId)&&Item.getPortPin().equals(portPin)){
                // An item with a condition matches only when the platform's pin count appears as
                // text within it, for example count 144 matches a condition containing "144". An
                // item with no condition matches any pin count, and the first matching item wins.
                if(Item.getCondition() != null &&!Item.getCondition().contains(String.valueOf(platform.getPinCount())))    continue;
                return Item;
            }
        }
        return null;
    }

    private String getPortPreFixName(String portPin)
    {
        String prefix;
        // Ports starting with "J" get "JTAG"; every other port, "A" ports included, gets "PORT".
        if (portPin.startsWith("J")) {
            prefix = "JTAG";//$NON-NLS-1$
        } else {
            prefix = "PORT";//$NON-NLS-1$
        }

        return prefix;
    }

    private String getRegisterPreFix(String portPin)
    {
        // Only "J" and "A" ports get a prefix; all other ports return null.
        String prefix = null;

        if (portPin.startsWith("J")) {//$NON-NLS-1$
            prefix = "J";//$NON-NLS-1$
        } else if (portPin.startsWith("A")) { //$NON-NLS-1$
            prefix = "A";//$NON-NLS-1$
        }
        return prefix;
    }

    private String getProtectFlag(String portPin)
    {
        String deviceName = this.pinAllocator.getModelInfo().getDeviceInfo().getDevName();
        // For device names starting with "RH850U2B", "P" ports return "true" only if
        // checkRH850U2BPWEExisted accepts their group; every other port returns the non-"true"
        // string.
        if (deviceName.startsWith("RH850U2B")) {//$NON-NLS-1$

            if (portPin.startsWith("P")) {//$NON-NLS-1$
                String name = portPin.replace("P", "");//$NON-NLS-1$
                // For "P12_0" all "P" characters are removed, giving "12_0", and the group number
                // is 12; a non-numeric group throws NumberFormatException.
                int portGroupNum = Integer.parseInt(name.split("_")[0]);//$NON-NLS-1$
                return checkRH850U2BPWEExisted(portGroupNum)?"true":"flase";//$NON-NLS-1$ //$NON-NLS-2$
            }
            return "flase";//$NON-NLS-1$
        }


        String flag = "true";//$NON-NLS-1$
        // For other devices, "J" ports get the non-"true" string and all other ports get "true".
        if (portPin.startsWith("J")) {  //$NON-NLS-1$
            flag = "flase";//$NON-NLS-1$
        }

        return flag;
    }

    private String getPWEIndex(String port)
    {
        String deviceName = this.pinAllocator.getModelInfo().getDeviceInfo().getDevName();
        // Device names starting with "RH850U2B" or "RH850U2C" use their own mappings; all other
        // devices use the rules below.
        if (deviceName.startsWith("RH850U2B")) {//$NON-NLS-1$
            return getRH850U2BPWEIndex(port);
        } else if (deviceName.startsWith("RH850U2C")) {//$NON-NLS-1$
            return getRH850U2CPWEIndex(port);
        }

        String index = null;
        if (port.startsWith("J")) {//$NON-NLS-1$
            index = null;
        } else if (port.startsWith("A")) { //$NON-NLS-1$
            // "A" groups map to group plus 21, so "AP0_4" gives "21".
            String name = port.replace("AP", "");//$NON-NLS-1$
            int index_int = Integer.parseInt(name.split("_")[0]);//$NON-NLS-1$
            index = String.valueOf(index_int+21);
        } else {
            String name = port.replace("P", "");//$NON-NLS-1$
            int index_int = Integer.parseInt(name.split("_")[0]);//$NON-NLS-1$
            // "P" groups map in ranges: up to 6 add one, 7 to 12 stay the same, and 13 to 24
            // subtract four. So P3 gives "4", P8 gives "8" and P20 gives "16", while groups above
            // 24 give null.
            if (index_int <= 6) {
                index = String.valueOf(index_int+1);
            } else if (index_int <= 12) {
                index = String.valueOf(index_int);
            } else if (index_int <= 24) {
                index = String.valueOf(index_int-4);
            }
        }

        return index;
    }

    private String getRH850U2BPWEIndex(String port)
    {
        // "J" and "A" ports, and groups that checkRH850U2BPWEExisted rejects, get null.
        if (port.startsWith("J") || port.startsWith("A")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            return null;
        }

        String index = null;
        String name = port.replace("P", "");//$NON-NLS-1$
        int portGroupNum = Integer.parseInt(name.split("_")[0]);//$NON-NLS-1$

        if (!checkRH850U2BPWEExisted(portGroupNum)) {
            return null;
        }

        // Groups up to 2 keep their number, 3 to 15 subtract 7, 16 to 27 subtract 11 and 28 to 34
        // subtract 13. For example, P20 gives "9" and P32 gives "19".
        if (portGroupNum <= 2) {
            index = String.valueOf(portGroupNum);
        } else if (portGroupNum <= 15) {
            index = String.valueOf(portGroupNum - 7);
        } else if (portGroupNum <= 27) {
            index = String.valueOf(portGroupNum - 11);
        } else if (portGroupNum <= 34) {
            index = String.valueOf(portGroupNum - 13);

        }

        return index;
    }

    private boolean checkRH850U2BPWEExisted(int portGroupNum)
    {
        String deviceName = this.pinAllocator.getModelInfo().getDeviceInfo().getDevName();
        // Whether a group exists depends on the device's pin count and, for group 24, on the exact
        // device name.
        int pinCount = this.pinAllocator.getModelInfo().getDeviceInfo().getPinCount();
        // At pin count 292, groups 1, 15, 24, 30 and 31 are rejected; at 373, groups 15 and 31 are
        // rejected, and so is group 24 for the two named devices. Groups above 34 are rejected at
        // any count.
        if ((portGroupNum == 1) || (portGroupNum == 30)) {
            if (pinCount == 292) {
                return false;
            }
        }

        if ((portGroupNum == 15) || (portGroupNum == 31)) {
            if ((pinCount == 292) || (pinCount == 373)) {
                return false;
            }
        }

        if ((portGroupNum == 24)) {
            if (pinCount == 292) {
                return false;
            } else if ((pinCount == 373) && (deviceName.equals("RH850U2B24") //$NON-NLS-1$
                    || deviceName.equals("RH850U2B20"))) { //$NON-NLS-1$
                return false;
            }
        }
        if ((portGroupNum > 34)) {
            return false;
        }

        return true;
    }


    private String getRH850U2CPWEIndex(String port)
    {

        String index = null;
        if (port.startsWith("J")) {//$NON-NLS-1$
            return null;
        } else if (port.startsWith("P")) { //$NON-NLS-1$
            String name = port.replace("P", "");//$NON-NLS-1$
            int portGroupNum = Integer.parseInt(name.split("_")[0]);//$NON-NLS-1$

            // "P" groups map in ranges, for example P5 gives "5", P9 gives "7", P20 gives "12" and
            // P26 gives "15"; groups above 27 give null.
            if (portGroupNum <= 6) {
                index = String.valueOf(portGroupNum);
            } else if (portGroupNum <= 8) {
                index = String.valueOf(portGroupNum - 1);
            } else if (portGroupNum <= 10) {
                index = String.valueOf(portGroupNum - 2);
            } else if (portGroupNum <= 17) {
                index = String.valueOf(portGroupNum - 7);
            } else if (portGroupNum <= 22) {
                index = String.valueOf(portGroupNum - 8);
            } else if (portGroupNum <= 24) {
                index = String.valueOf(portGroupNum - 9);
            } else if (portGroupNum <= 27) {
                index = String.valueOf(portGroupNum - 11);

            }
        } else if (port.startsWith("A")) { //$NON-NLS-1$
            String name = port.replace("AP", "");//$NON-NLS-1$
            int portGroupNum = Integer.parseInt(name.split("_")[0]);//$NON-NLS-1$
            index = String.valueOf(portGroupNum + 20);
        } else if (port.startsWith("I")) { //$NON-NLS-1$
            String name = port.replace("IP", "");//$NON-NLS-1$
            int portGroupNum = Integer.parseInt(name.split("_")[0]);//$NON-NLS-1$
            index = String.valueOf(portGroupNum + 26);
        }
        return index;

    }

    private String getPortIndex(String port)
    {
        String name;
        // Strips the port-kind prefix and keeps the group before the underscore, so "JP0_2" gives
        // "0", "AP3_1" gives "3" and "P10_5" gives "10".
        if (port.startsWith("J")) {
            name = port.replace("JP", "");//$NON-NLS-1$ //$NON-NLS-2$
        } else if (port.startsWith("A")) {
            name = port.replace("AP", "");//$NON-NLS-1$//$NON-NLS-2$
        } else {
            name = port.replace("P", "");//$NON-NLS-1$
        }

        String index = name.split("_")[0];//$NON-NLS-1$
        return index;
    }

    private String getBitIndex(String port)
    {
        // Returns the text after the first underscore, for example "3" from "P8_3"; a name without
        // an underscore throws ArrayIndexOutOfBoundsException.
        String index = port.split("_")[1];//$NON-NLS-1$
        return index;
    }

    private void outputGeneratedMessage(IPath fullFilePath)
    {
        // The relative path is concatenated directly with the file name, so any separator between
        // them must already end relativePath.
        IPath path = new org.eclipse.core.runtime.Path(getRelativePath() + getFileName() + "." + getFileExtend());//$NON-NLS-1$
        String msg = getPinAllocator().getModelInfo().getKey("Pins_CodeGeneration") + ": " + Messages.pinAllocator_CodeGeneration;//$NON-NLS-1$ //$NON-NLS-2$
        String relativeFilePath = path.makeRelative().toOSString();
        // Sends the message and path as one string, together with the length of each part and the
        // full OS path of the written file.
        getPinAllocator().getConsoleUtility().sendMessage(msg + relativeFilePath, msg.length(), relativeFilePath.length(),
                fullFilePath.toOSString());
        this.setGenerated(true);
    }

    /**
     * Base name of the output file without extension, used for the output path, the previous copy
     * and the "filename" tag.
     */
    protected abstract String getFileName();

    /**
     * Extension without the dot; "c" and "h" select which sub tags generateCode builds.
     */
    protected abstract String getFileExtend();
}

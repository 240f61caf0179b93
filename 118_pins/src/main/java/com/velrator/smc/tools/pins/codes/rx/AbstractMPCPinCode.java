/*
 * Generates one pin-configuration source or header file from a template, filling its tag
 * dictionaries from the pin allocator and, for the source file, from per-function register
 * settings read out of a device bundle's MPC XML. A caller sets the relative path, previous-output
 * path, template URL and pin allocator, then calls generate. generate loads the template, feeds it
 * any previously generated file as old code, fills tags through generateCode and writes the result
 * only when the target path or text differs. Subclasses choose the file name and extension, and
 * the extension picks the tag set: "c" gets per-function register tags, "h" gets symbolic-name
 * tags. The platform passed to generate is stored and later read by the MPC lookup, whose parsed
 * result is cached on the instance.
 */
package com.velrator.smc.tools.pins.codes.rx;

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
import java.util.Iterator;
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

public abstract class AbstractMPCPinCode
  implements IPinCode
{
  /**
   * Set to true only after a file has actually been written and reported, so it stays false when
   * generate finds nothing changed or the write fails.
   */
  private boolean generated;
  private String relativePath;
  /**
   * Folder holding the previously generated file; generate dereferences it without a check, so it
   * must be set before generate runs.
   */
  private IPath preGeneratePath;
  private URL template;
  private String xmlPath;
  private String version;
  private String copyright;
  private String encode;
  /**
   * Stored by generateCode and read by getMpcInformation, so the MPC lookup works only after
   * generateCode has run.
   */
  private IPlatform platform;
  /**
   * Parsed MPC database, loaded on first successful use and reused afterwards, even if a later
   * call passes a different platform.
   */
  private RXMpcInformation mpcInfo;
  private IPinAllocator pinAllocator;
  private static final String PLUGIN_ID_SOURCE = "com.velrator.smc.device.";
  /**
   * Function-name prefixes; a function counts as analog only when its name starts with one of
   * these and its peripheral name contains one of analogPeriphs.
   */
  private String[] analogPinFuncs = { "AN", "DA", "CMPB", "CMPC", "CVREF", "VREF", "PGAVSS" };
  private String[] analogPeriphs = { "A/D", "D/A", "Comparator", "Analog" };

  public AbstractMPCPinCode() {
    setCopyright("2018 Example Vendor Co.");
    setVersion("1.0.2");
    setEncode(EncodeType.SYSTEM.getKey());
  }

  public void setEncode(String encode)
  {
    this.encode = encode;
  }

  public boolean getGenerated()
  {
    return this.generated;
  }

  public void setGenerated(boolean generated)
  {
    this.generated = generated;
  }

  /**
   * Writes the generated file under basePath plus the relative path, creating missing folders
   * first; I/O failures are logged rather than thrown.
   */
  public void generate(IPath basePath, IPlatform platform)
  {
    Template tpl = getTemplate();
    tpl.setMainTemplate(true);

    IPath generatePath = basePath.append(this.relativePath);
    generatePath.toFile().mkdirs();

    generatePath = generatePath.append(getFileName());
    generatePath = generatePath.addFileExtension(getFileExtend());

    File generateFile = generatePath.toFile();
    // The previous output has the same name and extension but lives in preGeneratePath; when it is
    // the same file as the target and the text is unchanged, the write is skipped and the file is
    // left untouched.
    File preGenerateFile = this.preGeneratePath.append(getFileName()).addFileExtension(getFileExtend()).toFile();

    String oldCode = "";
    // The old file is read twice: into the template's old-code buffer and as a string for the
    // comparison below. If it is missing, oldCode stays empty, so any non-empty result is written.
    if (preGenerateFile.exists()) {
      getOldCode(tpl, preGenerateFile);
      oldCode = FileUtility.readFile(preGenerateFile);
      
    }
    String code = generateCode(platform, tpl);

    if ((!preGenerateFile.equals(generateFile)) || (!code.equals(oldCode))) {
      try { OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(generateFile), this.encode);
        // The writer is closed in the finally block; if the write itself failed, a failure while
        // closing is attached to it as a suppressed exception instead of replacing it.
        Throwable primaryException = null; try { fw.write(code);
          fw.flush();

          // Reached only after a successful write and flush, so the console message and the
          // generated flag reflect real output.
          outputGeneratedMessage(generatePath);
        } catch (Throwable thrown)
        {
          primaryException = thrown; throw thrown;
        }
        finally
        {
          if (fw != null)
            if (primaryException != null) try { fw.close(); } catch (Throwable closeException) { primaryException.addSuppressed(closeException); } else
              fw.close(); 
        }
      } catch (IOException e) { PAPlugin.logException(e); }
    }
  }

  public void setRelativePath(String relativePath)
  {
    this.relativePath = relativePath;
  }

  public String getRelativePath() {
    return this.relativePath;
  }

  public void setPreGeneratePath(IPath aboslutePath) {
    this.preGeneratePath = aboslutePath;
  }

  public void setTemplate(URL template) {
    this.template = template;
  }

  public URL getTemplateURL() {
    return this.template;
  }

  public void setMpcXmlPath(String xmlPath) {
    this.xmlPath = xmlPath;
  }

  public String getMpcXmlPath() {
    return this.xmlPath;
  }

  public void setPinAllocator(IPinAllocator pinAllocator) {
    this.pinAllocator = pinAllocator;
  }

  public IPinAllocator getPinAllocator() {
    return this.pinAllocator;
  }

  public String getVersion()
  {
    return this.version;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }

  public String getCopyright()
  {
    return this.copyright;
  }

  public void setCopyright(String copyright)
  {
    this.copyright = copyright;
  }

  protected abstract String getFileName();

  protected abstract String getFileExtend();

  private String generateCode(IPlatform platform, Template tpl)
  {
    // Must be stored before addSubTags, because getMpcInformation reads the group from this field.
    this.platform = platform;
    TagDictionary topTag = tpl.getSymbolTable().getTopTag();
    Map<String, TagDictionary> subTags = tpl.getSymbolTable().getSubTag();

    topTag.addTag("filename", getFileName() + "." + getFileExtend());
    // "today" is added only when the allocator asks for a generation date, so templates must cope
    // with it being absent.
    if (this.pinAllocator.getOutputGenDate())
    {
      topTag.addTag("today", getDate());
    }
    topTag.addTag("version", getVersion());
    topTag.addTag("copyright", getCopyright());

    topTag.addTag("chipname", platform.getDisplay());
    topTag.addTag("copyright", getCopyright());

    topTag.addTag("versiontarget", "SMC for " + platform.getGroup());
    if ("c".equals(getFileExtend()))
    {
      addSubTags(topTag, subTags);
    } else if ("h".equals(getFileExtend())) {
      addSymbolicNameTags(topTag, subTags);
    }

    return tpl.getCode().toString();
  }

  /**
   * Appends the previous file's characters one by one to the template's old-code buffer, decoding
   * with the configured encoding; a read error is logged and leaves whatever was appended so far.
   */
  private void getOldCode(Template tpl, File file)
  {
    if (!file.exists()) {
      return;
    }
    try {
      InputStreamReader fr = new InputStreamReader(new FileInputStream(file), this.encode);
      Throwable primaryException = null; try { while (fr.ready())
          tpl.getOldCode().append((char)fr.read());
      }
      catch (Throwable thrown)
      {
        primaryException = thrown; throw thrown;
      }
      finally
      {
        if (fr != null)
          if (primaryException != null) try { fr.close(); } catch (Throwable closeException) { primaryException.addSuppressed(closeException); } else
            fr.close();  }
    }
    catch (IOException e) {
      PAPlugin.logException(e);
    }
  }

  private void addSymbolicNameTags(TagDictionary topTag, Map<String, TagDictionary> subTags)
  {
    boolean hasSymbolicName = false;
    for (PinSettingBase pinSet : getPinAllocator().getModelSetting().getPinSettingMap().values()) {
      String symbolicName = pinSet.getSymbolicName();
      String portPin = this.pinAllocator.getModelInfo().getPortbyPinName(pinSet.getPinNum());
      // Pins with no symbolic name, no port mapping, or a port name not starting with "P" produce
      // no tag.
      if ((symbolicName.equals("")) || (portPin == null) || (!portPin.startsWith("P")))
      {
        continue;
      }

      hasSymbolicName = true;

      TagDictionary subTag = new TagDictionary(symbolicName);
      subTag.addTag("symbolicname", symbolicName);

      // The port is everything between the leading "P" and the last character, and the pin is the
      // last character: "P25" gives port "2" and pin "5", "PJ3" gives "J" and "3".
      subTag.addTag("port", portPin.substring(1, portPin.length() - 1));

      subTag.addTag("pin", portPin.substring(portPin.length() - 1));

      // A later setting with the same symbolic name replaces the earlier entry in the map.
      subTags.put(subTag.getName(), subTag);
    }
    // Set only when at least one pin qualified, so the flag is absent for an empty set.
    if (hasSymbolicName)
      topTag.addTag("HAS_SYMBOLIC_NAME", "true");
  }

  /**
   * For each function with an allocated pin, finds its MPC entry by function name and port pin and
   * builds a sub-tag with analog flag, names, MPC value and register operations. Functions without
   * a pin or without an entry are skipped, and if none produce a tag, NO_PIN_ASSIGNED is set on
   * the top tag.
   */
  private void addSubTags(TagDictionary topTag, Map<String, TagDictionary> subTags)
  {
    boolean pinAssigned = false;

    RXMpcInformation mpcInformation = getMpcInformation();
    for (FunInfoBase funItem : this.pinAllocator.getModelInfo().getFunInfoIdMap().values()) {
      String funcName = funItem.getFunName();
      FunSettingBase funcSetting = this.pinAllocator.getModelSetting().getFunSetting(funcName);
      String pinName = funcSetting.getAllocatedPin();

      // An empty allocated pin means the function is not assigned to any pin.
      if (pinName.isEmpty()) {
        continue;
      }
      String portPin = this.pinAllocator.getModelInfo().getPortbyPinName(pinName);
      RXMpcInformation.MPCItem mpcItem = getMpcItemfromList(funcName, portPin, mpcInformation.getMPCItem());
      if (mpcItem == null) {
        SmcDebug.println(funcName + " cannot be found in database.");
      }
      else
      {
        pinAssigned = true;

        TagDictionary subTag = new TagDictionary(funcName);
        // matches() needs the whole name to fit, so "TXD5" gets the tag but "TXD5A" does not; the
        // value is the port pin's last character, e.g. "5" for "P25".
        if (funcName.matches("(?i)^(txd\\d+)"))
        {
          subTag.addTag("specialsci", portPin.substring(portPin.length() - 1));
        }

        if (isAnalogPin(funItem.getPeripheral(), funcName))
          subTag.addTag("analogpin", "true");
        else {
          subTag.addTag("analogpin", "false");
        }

        subTag.addTag("name", funcName);

        subTag.addTag("portpin", portPin);

        String strValue = mpcItem.getMpc();
        if (!strValue.isEmpty())
        {
          // A non-empty MPC attribute gets a "0x" prefix, so "1A" becomes "0x1A"; an empty one
          // adds no mpcvalue tag.
          strValue = String.format("0x%s", new Object[] { strValue });
          subTag.addTag("mpcvalue", strValue);
        }

        String portName = getPortName(portPin);
        subTag.addTag("portname", portName);

        // Each register attribute becomes an opt and value tag pair through setRegisterTag; the
        // PCR call passes an upper-case name, so its tags are "PCRopt" and "PCRvalue".
        strValue = mpcItem.getPodr();
        setRegisterTag(portPin, subTag, strValue, "podr");

        strValue = mpcItem.getPmr();
        setRegisterTag(portPin, subTag, strValue, "pmr");

        strValue = mpcItem.getPdr();
        setRegisterTag(portPin, subTag, strValue, "pdr");

        strValue = mpcItem.getPidr();
        setRegisterTag(portPin, subTag, strValue, "pidr");

        strValue = mpcItem.getPcr();
        setRegisterTag(portPin, subTag, strValue, "PCR");
        // Links the sub-tag to the top tag before storing it under the function name; a repeated
        // function name replaces the earlier entry.
        subTag.setParent(topTag);
        subTags.put(subTag.getName(), subTag);
      }
    }
    if (!pinAssigned)
      topTag.addTag("NO_PIN_ASSIGNED", "true");
  }

  /**
   * A function counts as analog when the peripheral name contains one of analogPeriphs and the
   * function name starts with one of analogPinFuncs. For example, "AN003" under peripheral "A/D
   * Converter" is analog, while the same function under a peripheral matching no entry is not.
   */
  private boolean isAnalogPin(String periphName, String funcName)
  {
    for (String periph : this.analogPeriphs) {
      if (periphName.contains(periph))
        for (String func : this.analogPinFuncs) {
          if (funcName.startsWith(func))
            return true;
        }
    }
    return false;
  }

  /**
   * Empty register values add no tags. "0" gives op "AND" with the inverted bit mask, and any
   * other value gives "OR" with the bit mask; for "P25", "0" yields AND 0xDF and "1" yields OR
   * 0x20.
   */
  private void setRegisterTag(String portPin, TagDictionary subTag, String strValue, String regName)
  {
    if (!strValue.isEmpty())
    {
      String optType = null;
      String podrValue = null;

      if ("0".equals(strValue)) {
        optType = "AND";
        podrValue = getOperationValue(portPin, false);
      }
      else
      {
        optType = "OR";
        podrValue = getOperationValue(portPin, true);
      }

      String optTag = regName + "opt";
      String valTag = regName + "value";
      subTag.addTag(optTag, optType);
      subTag.addTag(valTag, podrValue);
    }
  }

  /**
   * Formats the current date in the default time zone as year-month-day.
   */
  private String getDate()
  {
    Date date = new Date();
    SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
    return from.format(date);
  }

  /**
   * Reads the whole template as UTF-8 regardless of the encode setting; if reading fails, the
   * error is logged and a Template is built from whatever text was read, possibly none.
   */
  private Template getTemplate()
  {
    StringBuilder code = new StringBuilder();
    try {
      InputStreamReader fr = new InputStreamReader(this.template.openStream(), "UTF-8");
      Throwable primaryException = null; try { int ch; while ((ch = fr.read()) != -1)
          code.append((char)ch);
      }
      catch (Throwable thrown)
      {
        primaryException = thrown; throw thrown;
      }
      finally
      {
        if (fr != null)
          if (primaryException != null) try { fr.close(); } catch (Throwable closeException) { primaryException.addSuppressed(closeException); } else
            fr.close();
      }
    }
    catch (IOException e) {
      PAPlugin.logException(e);
    }
    return new Template(code.toString().toCharArray(), getPinAllocator().getProject());
  }

  /**
   * Returns the cached database if present; otherwise maps the platform group to a device bundle
   * id, finds resources/PinInformation/MpcInfo.xml in it and unmarshals it with JAXB. Returns null
   * when the bundle or file is missing, and on a parse or I/O error it logs and returns null
   * without caching.
   */
  private RXMpcInformation getMpcInformation()
  {
    if (this.mpcInfo != null)
      return this.mpcInfo;
    String mcuGroup = this.platform.getGroup();
    // These groups are read from another group's bundle; e.g. "RX65N" is looked up as "RX651",
    // giving bundle id "com.velrator.smc.device.rx651".
    mcuGroup = "RX65N".equals(mcuGroup) ? "RX651" : mcuGroup;
    mcuGroup = "RX230".equals(mcuGroup) ? "RX231" : mcuGroup;
    mcuGroup = "RX260".equals(mcuGroup) ? "RX261" : mcuGroup;
    // Hyphens are removed before lower-casing, so a group "AB-12" becomes the bundle suffix
    // "ab12".
    if (mcuGroup.contains("-")) {
      mcuGroup = mcuGroup.replace("-", "");
    }
    String bundleId = "com.velrator.smc.device." + mcuGroup.toLowerCase(Locale.ENGLISH);
    Bundle bundle = Platform.getBundle(bundleId);
    if (bundle == null) {
      return null;
    }
    String filepath = "resources/PinInformation";
    filepath = filepath + "/MpcInfo.xml";

    URL catUrl = FileLocator.find(bundle, new Path(filepath), null);
    if (catUrl == null) {
      String msg = filepath + " is missing!";
      PAPlugin.log(msg);
      return null;
    }
    try {
      // toFileURL yields a local file URL, which is needed because the unmarshaller here reads a
      // java.io.File.
      URL catFileURL = FileLocator.toFileURL(catUrl);
      if (catFileURL != null) {
        // The context is built from this package's JAXB classes, located through its ObjectFactory
        // and loaded with the plugin's class loader.
        JAXBContext jaxbContext = ContextFactory.createContext("com.velrator.smc.tools.pins.codes.rx", PAPlugin.class.getClassLoader(), null);

        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        this.mpcInfo = ((RXMpcInformation)unmarshaller.unmarshal(new File(catFileURL.getPath())));
      }
    } catch (JAXBException|IOException e) {
      PAPlugin.logException(e);
    }
    return this.mpcInfo;
  }

  /**
   * Linear scan returning the first item whose Id equals the function name and whose portPin
   * equals the port pin, or null when none matches.
   */
  private RXMpcInformation.MPCItem getMpcItemfromList(String funcName, String portPin, List<RXMpcInformation.MPCItem> mpcList)
  {
    for (Iterator iterator = mpcList.iterator(); iterator.hasNext(); ) { RXMpcInformation.MPCItem mpcItem = (RXMpcInformation.MPCItem)iterator.next();
      if ((mpcItem.getId().equals(funcName)) && 
        (mpcItem.getPortPin().equals(portPin)))
        return mpcItem;
    }
    return null;
  }

  /**
   * Uses the second character of the port pin as the port index, so "P25" gives "PORT2".
   */
  private String getPortName(String portPin) {
    String portIndex = portPin.substring(1, 2);
    return "PORT" + portIndex;
  }

  private String getOperationValue(String portPin, boolean orOpt)
  {
    // The bit number is everything after the first two characters: "P25" gives bit 5 and mask 32,
    // printed "0x20"; in the AND case ~32 is -33, plus 256 is 223, printed "0xDF". Two hex digits
    // hold the result only for bits 0 to 7.
    String bit = portPin.substring(2);
    int index = Integer.valueOf(bit).intValue();
    int value = (int)Math.pow(2.0D, index);
    String hexValue = null;
    if (orOpt) {
      hexValue = String.format("0x%02X", new Object[] { Integer.valueOf(value) });
    }
    else {
      // inverted bit mask, kept within one byte
      value ^= -1;
      value += 256;
      hexValue = String.format("0x%02X", new Object[] { Integer.valueOf(value) });
    }
    return hexValue;
  }

  /**
   * Builds the console line from the localized prefix and a path made of the relative path plus
   * file name. It passes both parts' lengths and the full OS path to the console, then marks the
   * file as generated.
   */
  private void outputGeneratedMessage(IPath fullPath)
  {
    IPath outputPath = new Path(getRelativePath() + getFileName() + "." + getFileExtend());

    String message = getPinAllocator().getModelInfo().getKey("Pins_CodeGeneration") + ": " + Messages.pinAllocator_CodeGeneration;

    String relativeFilePath = outputPath.makeRelative().toOSString();

    getPinAllocator().getConsoleUtility().sendMessage(message + relativeFilePath, message.length(), relativeFilePath.length(), fullPath.toOSString());

    setGenerated(true);
  }
}

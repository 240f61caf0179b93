/*
 * Builds an SMSElement from a Block DOM element: its attributes go into the element's setters, and
 * each known child element is handed to its own sub-parser, whose result collections are appended
 * to the element. The other static helpers load a config file's root element from a relative
 * resource path, read single attributes from a config element, and convert numeric attribute
 * strings that may carry 0x or 0b prefixes. The class keeps no state; every member is static and
 * the constructor is private. The attribute readers return null only for a null element.
 */
package com.velrator.smc.tools.swcomponent.sms.element;

import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionParser;
import com.velrator.smc.tools.swcomponent.sms.interrupt.InterruptRequestParser;
import com.velrator.smc.tools.swcomponent.sms.iosocket.SocketParser;
import com.velrator.smc.tools.swcomponent.sms.message.MessageInfoParser;
import com.velrator.smc.tools.swcomponent.sms.replacer.ReplacerParser;
import com.velrator.smc.tools.swcomponent.sms.tag.calculator.TagCalculatorParser;
import com.velrator.smc.tools.swcomponent.sms.trigger.TriggerRequesterParser;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.io.File;
import java.util.Collection;

import org.w3c.dom.Element;

/**
 * ソフトウェア部品定義ファイルをParseするクラス
 *    
 */
public final class SMSElementsParser {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private SMSElementsParser() { }
    
    private static final String ELE_BLOCK = "Block";
    private static final String ELE_PROPERTY = "Property";
    private static final String ELE_GENERAL_UI = "GeneralUI";
    private static final String ELE_GR_REQUESTERS = "GRRequesters";
    private static final String ELE_TEMPLATE = "Template";
    private static final String ELE_INT_MASK = "IntMask";
    private static final String ELE_TRIGGER = "Trigger";
    private static final String ELE_MESSAGES = "Messages";
    
    private static final String ATT_ID = "id";
    private static final String ATT_TYPE = "type";
    private static final String ATT_FILL_COLOR = "fillColor";
    private static final String ATT_LABEL = "label";
    private static final String ATT_JP_LABEL = "jpLabel";
    private static final String ATT_NAME = "name";
    private static final String ATT_JP_NAME = "jpName";
    private static final String ATT_TOOL_TIP = "toolTip";
    private static final String ATT_JP_TOOL_TIP = "jpToolTip";
    private static final String ATT_NAME_OPT_ID = "channelId";
    private static final String ATT_NO_BRANCH_NAME = "noBranchName";
    private static final String ATT_YES_BRANCH_NAME = "yesBranchName";
    private static final String ATT_NO_BRANCH_JP_NAME = "noBranchJpName";
    private static final String ATT_YES_BRANCH_JP_NAME = "yesBranchJpName";
    private static final String ATT_FILE_VERSION = "fileVersion";
    private static final String ATT_CATEGORY = "category";
    private static final String ATT_IMAGE = "icon";
    
    /**
     * ソフトウェア部品定義ファイルをインスタンスに変換する。
     *
     * @param rootEleDnd <Block> Elementのルート
     * @return ソフトウェア部品インスタンス
     */
    public static ISMSElement parseDndElement(Element rootEleDnd) {
        // The root must be named exactly Block; any other element, or null, gives null rather than
        // a partly filled element.
        if (rootEleDnd == null || !rootEleDnd.getNodeName().equals(ELE_BLOCK)) {
            return null;
        }
        SMSElement tmp = new SMSElement();
        
        // DOM getAttribute returns an empty string, not null, for a missing attribute, so these
        // fields become empty when absent. SMSElement's Jp getters treat an empty value as absent
        // and fall back to the English value.
        tmp.setId(rootEleDnd.getAttribute(ATT_ID));
        tmp.setFillColor(rootEleDnd.getAttribute(ATT_FILL_COLOR));
        tmp.setEnName(rootEleDnd.getAttribute(ATT_LABEL));
        tmp.setJpName(rootEleDnd.getAttribute(ATT_JP_LABEL));
        tmp.setFileVersion(rootEleDnd.getAttribute(ATT_FILE_VERSION));
        
        // The name and jpName attributes feed the palette drawer entry names, while label and
        // jpLabel above feed the component name itself.
        tmp.setDrawerEntryEnName(rootEleDnd.getAttribute(ATT_NAME));
        tmp.setDrawerEntryJpName(rootEleDnd.getAttribute(ATT_JP_NAME));
        
        tmp.setEnToolTip(rootEleDnd.getAttribute(ATT_TOOL_TIP));
        tmp.setJpToolTip(rootEleDnd.getAttribute(ATT_JP_TOOL_TIP));
        // The option ID used for the component name is read from the channelId attribute.
        tmp.setNameOptId(rootEleDnd.getAttribute(ATT_NAME_OPT_ID));
        // setNoBranchName and setYesBranchName store the English branch names; the Jp variants
        // below fall back to these when empty.
        tmp.setNoBranchName(rootEleDnd.getAttribute(ATT_NO_BRANCH_NAME));
        tmp.setYesBranchName(rootEleDnd.getAttribute(ATT_YES_BRANCH_NAME));
        tmp.setNoBranchJpName(rootEleDnd.getAttribute(ATT_NO_BRANCH_JP_NAME));
        tmp.setYesBranchJpName(rootEleDnd.getAttribute(ATT_YES_BRANCH_JP_NAME));
        
        // The category attribute becomes the palette drawer ID, and icon becomes the image path.
        tmp.setPaletteDrawerId(rootEleDnd.getAttribute(ATT_CATEGORY));
        tmp.setImage(rootEleDnd.getAttribute(ATT_IMAGE));
        
        
        // Only the first GeneralUI child is read. Its options are the ones that
        // SMSElement.getOption searches before the setting groups.
        Element eleGeneralUI = XMLParser.getFirstSubElement(rootEleDnd, ELE_GENERAL_UI);
        if (eleGeneralUI != null) {
            tmp.addGeneralOptions(OptionParser.parseOptions(eleGeneralUI));
        }
        
        // All five collections come from the same first Property child. Without it they stay as
        // the element's initial empty lists, not null.
        Element prop = XMLParser.getFirstSubElement(rootEleDnd, ELE_PROPERTY);
        if (prop != null) {
            tmp.addSettingGroups(OptionParser.parseSettingGroups(prop));
            tmp.addTagCalculators(TagCalculatorParser.parseTagCalculators(prop));
            tmp.addInputSockets(SocketParser.parseInputSockets(prop));
            tmp.addOutputSockets(SocketParser.parseOutputSockets(prop));
            tmp.addInterruptRequests(InterruptRequestParser.parseInterruptRequests(prop));
        }
        
        // The IntMask text content is stored as it is, including surrounding whitespace.
        Element eleIntMask = XMLParser.getFirstSubElement(rootEleDnd, ELE_INT_MASK);
        if (eleIntMask != null) {
            String templateTxt = eleIntMask.getTextContent();
            tmp.setIntMaskTemplate(templateTxt);
        }
        
        Element eleTrigger = XMLParser.getFirstSubElement(rootEleDnd, ELE_TRIGGER);
        if (eleTrigger != null) {
            tmp.addTriggerRequesters(TriggerRequesterParser.parserTriggerRequesters(eleTrigger));
        }
        
        Element eleMessages = XMLParser.getFirstSubElement(rootEleDnd, ELE_MESSAGES);
        if (eleMessages != null) {
            tmp.addMessageInfos(MessageInfoParser.parseMessageInfos(eleMessages));
        }
        
        // The GRRequesters child inside Template feeds the replacer items, and then the whole
        // Template text is stored. getTextContent joins the text of all descendants, so text
        // inside GRRequesters is also part of the template string.
        Element eleTemplate = XMLParser.getFirstSubElement(rootEleDnd, ELE_TEMPLATE);
        if (eleTemplate != null) {
            Element grRequester =  XMLParser.getFirstSubElement(eleTemplate, ELE_GR_REQUESTERS);
            if (grRequester != null) {
                tmp.addReplacerItems(ReplacerParser.parseReplacerItems(grRequester));
            }
            String templateTxt = eleTemplate.getTextContent();
            tmp.setTemplate(templateTxt);
        }
        
        return tmp;
    }
    

    
    /**
     * ソフトウェア部品の設定ファイルパマップ一覧からDOM Elementに変換する。
     *
     * @param path 相対パス
     * @return DOM Element
     */
    public static Element getConfigElement(String path) {
        // A null or empty path returns null before any file is touched.
        if (path == null || path.isEmpty()) {
            return null;
        }
        
        // The relative path is resolved to an absolute file path through SMSPlugin, and the config
        // element is then taken from the parsed data file.
        String filePath = SMSPlugin.getResourceAbsolutePath(path);
        File file = new File(filePath);
        return XMLParser.getDataFile(file).getConfigElement();
    }
    
    /**
     * <Config> Elementの直下にある<Property> Elementから<Data> Elementリストを取得する。
     *
     * @param configElement <Config> Element
     * @return <Data> Elementリスト
     */
    public static Collection<Element> getDataConfigElements(Element configElement) {
        // Only the first Property child is searched. A missing Property gives null, not an empty
        // collection, so callers must check for null before iterating.
        Element eleProp = XMLParser.getFirstSubElement(configElement, ELE_PROPERTY);
        if (eleProp == null) {
            return null;
        }
        return XMLParser.getSubElements(eleProp, "Data");
    }
    
    /**
     * DOM Elementの@idを取得する。
     *
     * @param configElement DOM Element
     * @return @id
     */
    public static String getConfigElementId(Element configElement) {
        if (configElement == null) {
            return null;
        }
        return configElement.getAttribute(ATT_ID);
    }

    /**
     * DOM Elementの@fileVersionを取得する。
     *
     * @param configElement DOM Element
     * @return @fileVersion
     */
    public static String getConfigElementVersion(Element configElement) {
        if (configElement == null) {
            return null;
        }
        return configElement.getAttribute(ATT_FILE_VERSION);
    }
    
    /**
     * DOM Elementの@typeを取得する。
     *
     * @param configElement  DOM Element
     * @return @type
     */
    public static SMSElementType getConfigElementType(Element configElement) {
        if (configElement == null) {
            return null;
        }
        // A missing type attribute reads as the empty string, which matches no SMSElementType, so
        // the result is null for both missing and unknown types.
        return SMSElementType.getType(configElement.getAttribute(ATT_TYPE));
    }

    /**
     * DOM Elementの@channelIdを取得する。
     *
     * @param configElement  DOM Element
     * @return @channelId
     */
    public static String getConfigElementNameOptId(Element configElement) {
        if (configElement == null) {
            return null;
        }
        return configElement.getAttribute(ATT_NAME_OPT_ID);
    }
    
    /**
     * DOM Elementの@categoryを取得する。
     *
     * @param configElement  DOM Element
     * @return @category
     */
    public static String getConfigElementDrawerId(Element configElement) {
        if (configElement == null) {
            return null;
        }
        return configElement.getAttribute(ATT_CATEGORY);
    }
    
    /**
     * DOM Elementの@name/@jpNameを取得する。
     *
     * @param configElement DOM Element
     * @return @name/@jpName
     */
    public static String getDrawerEntryName(Element configElement) {
        if (configElement == null) {
            return null;
        }
        String enName = configElement.getAttribute(ATT_NAME);
        String jpName = configElement.getAttribute(ATT_JP_NAME);
        // The Japanese name is used only when the locale is Japanese and jpName is non-empty. For
        // example, under a Japanese locale with no jpName, the name attribute is returned.
        return SMSUtility.isJpLocale() && !jpName.isEmpty() ? jpName : enName;
    }
    
    public static String getConfigElementImagePath(Element configElement) {
        if (configElement == null) {
            return null;
        }
        return configElement.getAttribute(ATT_IMAGE);
    }
    
    
    /**
     * Boolean.parseBoolean gives true only for "true", ignoring case; null, empty or "1" give
     * false.
     */
    public static boolean parseBoolean(String strValue) {
        return Boolean.parseBoolean(strValue);
    }
    
    public static long parseLong(String attribute) {
        // Null or empty input gives 0 instead of throwing.
        if (attribute == null || attribute.isEmpty()) {
            return 0;
        }
        
        // Only lower-case prefixes are recognised: "0x1F" gives 31 and "0b101" gives 5, but "0X1F"
        // goes to decimal parsing and throws NumberFormatException.
        if (attribute.startsWith("0x")) {
            return Long.parseLong(attribute.substring(2), 16);
        } else if (attribute.startsWith("0b")) {
            return Long.parseLong(attribute.substring(2), 2);
        } else {
            // Any other text is parsed as a signed decimal, and malformed text throws
            // NumberFormatException.
            return Long.parseLong(attribute);
        }
    }
    
    /**
     * Follows the same rules as parseLong but within int range. For example, "0xFFFFFFFF" exceeds
     * Integer.MAX_VALUE and throws NumberFormatException, while parseLong returns 4294967295 for
     * it.
     */
    public static int parseInt(String attribute) {
        if (attribute == null || attribute.isEmpty()) {
            return 0;
        }
        
        if (attribute.startsWith("0x")) {
            return Integer.parseInt(attribute.substring(2), 16);
        } else if (attribute.startsWith("0b")) {
            return Integer.parseInt(attribute.substring(2), 2);
        } else {
            return Integer.parseInt(attribute);
        }
    }
    
}

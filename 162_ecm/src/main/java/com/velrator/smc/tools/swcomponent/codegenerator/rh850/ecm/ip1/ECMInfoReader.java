/*
 * Loads the error-control description from an XML entry in the plug-in bundle into three ordered
 * maps: categories by category id, error sources by error source id, and error source ids grouped
 * by category id. The constructor first scans the given entry for a Dependence element; if one
 * names a file, that file is read instead. Parsing streams over start elements, and for each one
 * getKey runs first (moving curKey and creating the target list), then parseData builds the object
 * and appends it. Operation and Tag elements belong to the most recent Category or ErrorSource id.
 * They are buffered per id and pushed into that id's first error source when the id changes, and
 * once more after the loop.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ECMUtility;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class ECMInfoReader {
    /**
     * Entry actually parsed: either the constructor argument or the redirect found by
     * checkDependency.
     */
    private String                                  infoPath;
    /**
     * Redirect target taken from a DependenceFileName attribute, with ".xml" appended.
     */
    private String                                  newPath;
    /**
     * Category id to categories; stays null if the entry is missing or cannot be opened.
     */
    private LinkedHashMap<String, List<IECMCategory>> catInfo;
    /**
     * Category id to the ids of its error sources, in document order.
     */
    private LinkedHashMap<String, List<String>>     errorList;
    private LinkedHashMap<String, List<IECMErrorSource>>  errorInfo;
    /**
     * Owner id to operations, held here until flushed into the owning error source.
     */
    private LinkedHashMap<String, List<IECMOperation>>  operationInfo;
    private LinkedHashMap<String, List<IECMTag>>  tagInfo;
    /**
     * Id of the latest Category or ErrorSource element that carried its id attribute; Operation
     * and Tag elements are filed under it.
     */
    private String                                  curKey;
    /**
     * Id whose operations were appended last; a change of id triggers the flush of the previous
     * id's list.
     */
    private String                                  errorFunc;
    private String                                  errorTag;
    /**
     * Element names are matched case-insensitively. Attribute names are matched exactly in getKey
     * but case-insensitively in the setter helpers.
     */
    private static final String                     DEPENDENCE         = "Dependence";
    private static final String                     DEPENDENCEFILENAME = "DependenceFileName";
    private static final String                     CATEGORY           = "Category";
    private static final String                     ERRORSOURCE        = "ErrorSource";
    private static final String                     OPERATION          = "Operation";
    private static final String                     TAG                = "Tag";
    private static final String                     CATEGORYID         = "categoryId";
    private static final String                     CATEGORYENNAME     = "categoryEnName";
    private static final String                     CATEGORYJPNAME     = "categoryJpName";
    private static final String                     ERRORSOURCEID      = "errorSourceId";
    private static final String                     ERRORSOURCENUMBER  = "errorSourceNumber";
    private static final String                     ERRORSOURCEENNAME  = "errorSourceEnName";
    private static final String                     ERRORSOURCEJPNAME  = "errorSourceJpName";
    private static final String                     FUNCID             = "funcId";
    private static final String                     SUPPORT            = "support";
    private static final String                     ERRORNOTE          = "errorNote";
    private static final String                     KEY                = "key";
    private static final String                     VALUE              = "value";

    /**
     * Constructor
     */
    public ECMInfoReader(String path) {
        // For example, if the given entry contains Dependence DependenceFileName="base", the entry
        // "base.xml" from the same bundle is parsed instead.
        if (checkDependency(path)) {
            infoPath = newPath;
        } else {
            infoPath = path;
        }
        readADinfor(infoPath);
    }

    /**
     * Check dependency
     */
    private boolean checkDependency(String pathcheck) {
        Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm");
        URL fileURL = bundle.getEntry(pathcheck);
        // A missing entry means there is no redirect. readADinfor then finds the same entry
        // missing and leaves every result map null.
        if (fileURL == null) {
            infoPath = null;
            return false;
        }
        boolean dependency = false;
        try {
            // Initialization
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            // With DTD support off, DOCTYPE declarations and external DTDs are not processed.
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);           
            // Begin reading
            InputStream in = fileURL.openStream();
            XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
            // Read per one line

            while (eventReader.hasNext()) {
                XMLEvent event = eventReader.nextEvent();
                if (event.isStartElement()) {
                    // setPath is evaluated for every start element even after a match, so the last
                    // Dependence element with a filename decides newPath.
                    dependency = setPath(event) || dependency;
                }
            }
            in.close();
            eventReader.close();

        } catch (IOException | XMLStreamException e) {
            // A read or parse failure is only logged, and a redirect found before the failure
            // still counts.
            ECMUtility.logException(e);
        }
        return dependency;
    }

    /**
     * Set new path for ECM information
     */
    private boolean setPath(XMLEvent event) {
        StartElement startElement = event.asStartElement();
        // Any element other than Dependence is ignored here.
        if (!DEPENDENCE.equalsIgnoreCase(startElement.getName().getLocalPart())) {
            return false;
        }

        Iterator<?> attributes = startElement.getAttributes();
        while (attributes.hasNext()) {
            Attribute attribute = (Attribute) attributes.next();
            if (DEPENDENCEFILENAME.equalsIgnoreCase(attribute.getName().toString())) {
                // Only one level of redirect is followed, because the constructor does not scan
                // the new file for its own Dependence.
                newPath = attribute.getValue()+".xml";
                return true;
            }
        }
        return false;
    }

    /**
     * Read ECM information, Category, Errorsoure from XML file
     */
    private void readADinfor(String aadinforPath) {
        Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm");
        URL fileURL = bundle.getEntry(aadinforPath);
        // The result maps stay null, so the public getters return null.
        if (fileURL == null) {
            return;
        }
        try {
            // Initialization
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);           
            // Begin reading
            InputStream in;
            in = fileURL.openStream();
            XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
            // Read per one line
            catInfo = new LinkedHashMap<>();
            errorList = new LinkedHashMap<>();
            errorInfo = new LinkedHashMap<>();
            operationInfo = new LinkedHashMap<>();
            tagInfo = new LinkedHashMap<>();
            while (eventReader.hasNext()) {
                XMLEvent event = eventReader.nextEvent();
                if (event.isStartElement()) {
                    StartElement startElement = event.asStartElement();
                    // getKey must run before parseData because it moves curKey and creates the
                    // list parseData appends to; if no list exists under curKey, the parsed object
                    // is discarded.
                    curKey = getKey(startElement);
                    parseData(curKey, startElement);
                }
            }
            // Flushes the operations of the last id seen, which the flush in parseData never
            // reaches because no later id change follows; only the first error source stored under
            // that id receives them.
            IECMErrorSource tempInfo = errorInfo.get(errorFunc).get(0);
            tempInfo.setFunctions(operationInfo.get(errorFunc));
            // Tags are optional, so this flush runs only if at least one Tag was filed.
            if (errorTag != null) {
                errorInfo.get(errorTag).get(0).setTags(tagInfo.get(errorTag));
            }
            in.close();
            eventReader.close();
        } catch (IOException | XMLStreamException e) {
            ECMUtility.logException(e);
        }
    }

    /**
     * Get key into curKey for collect category, errosource
     */
    private String getKey(StartElement startElement) {
        if (CATEGORY.equalsIgnoreCase(startElement.getName().getLocalPart())) {

            Iterator<?> attributes = startElement.getAttributes();
            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();
                // An exact-case comparison: an attribute spelled "CategoryId" still fills the
                // object in parseData but does not move curKey.
                if (CATEGORYID.equals(attribute.getName().toString())) {
                    curKey = attribute.getValue();
                    List<IECMCategory> catInfos = new ArrayList<>();
                    // put replaces any list already stored under this id, so a repeated categoryId
                    // drops the categories parsed earlier under it.
                    catInfo.put(curKey, catInfos);
                }
            }
            return curKey;
        } else if (ERRORSOURCE.equalsIgnoreCase(startElement.getName().getLocalPart())) {
            Iterator<?> attributes = startElement.getAttributes();
            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();
                if (ERRORSOURCEID.equals(attribute.getName().toString())) {
                    curKey = attribute.getValue();
                    List<IECMErrorSource> errorinfos = new ArrayList<>();
                    // Likewise, a repeated errorSourceId starts a fresh list, and the earlier
                    // error source is no longer reachable through errorInfo.
                    errorInfo.put(curKey, errorinfos);
                }
            }
            return curKey;
        } else if (OPERATION.equalsIgnoreCase(startElement.getName().getLocalPart())) {
            Iterator<?> attributes = startElement.getAttributes();
            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();
                if (FUNCID.equals(attribute.getName().toString())) {
                    List<IECMOperation> operationInfos = new ArrayList<>();
                    // The list is created only once per id, so Operation elements under the same
                    // owner accumulate; an Operation without a funcId attribute creates no list.
                    if (!operationInfo.containsKey(curKey)) {
                        operationInfo.put(curKey, operationInfos);
                    }
                }
            }
            return curKey;

        } else if (TAG.equalsIgnoreCase(startElement.getName().getLocalPart())) {
            Iterator<?> attributes = startElement.getAttributes();
            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();
                if (KEY.equals(attribute.getName().toString())) {
                    List<IECMTag> tags = new ArrayList<>();
                    // Same rule for Tag elements, keyed by the presence of a key attribute.
                    if (!tagInfo.containsKey(curKey)) {
                        tagInfo.put(curKey, tags);
                    }
                }
            }
            return curKey;
        }
        // Other elements leave curKey unchanged.
        return curKey;
    }

    /**
     * Start for parse input data
     */
    private void parseData(String curKey, StartElement startElement) {
        if (CATEGORY.equalsIgnoreCase(startElement.getName().getLocalPart())) {
            ECMCategory catInfos = new ECMCategory();
            Iterator<?> catAttributes = startElement.getAttributes();
            while (catAttributes.hasNext()) {
                Attribute attribute = (Attribute) catAttributes.next();
                // Attributes with an empty name string are skipped before being offered to the
                // setters.
                if (attribute.getName().toString().isEmpty())
                    continue;
                String attr = attribute.getValue();
                String attrname = attribute.getName().toString();
                // Each attribute is offered to all three setters, and only the one whose name
                // matches assigns a value, so attribute order does not matter.
                setCategoryId(catInfos, attr, attrname);
                setCategoryEnName(catInfos, attr, attrname);
                setCategoryJpName(catInfos, attr, attrname);
            }
            if (catInfo.containsKey(curKey)) {
                catInfo.get(curKey).add(catInfos);
            }          
        } else if (ERRORSOURCE.equalsIgnoreCase(startElement.getName().getLocalPart())) {
            ECMErrorSource info = new ECMErrorSource();
            ECMErrorList listinfo = new ECMErrorList();
            Iterator<?> attributes = startElement.getAttributes();
            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();
                if (attribute.getName().toString().isEmpty())
                    continue;
                String attr = attribute.getValue();
                String attrname = attribute.getName().toString();                
                // One attribute pass fills both the full error source and the lighter id pair used
                // for errorList.
                setErrorSourceId(info, attr, attrname);                
                setCategoryId(info, attr, attrname);                         
                setErrorSourceNumber(info, attr, attrname);           
                setErrorSourceEnName(info, attr, attrname);           
                setErrorSourceJpName(info, attr, attrname);
                setCategoryId(listinfo, attr, attrname);                
                setErrorSourceId(listinfo, attr, attrname);
            }
            if (errorInfo.containsKey(curKey)) {
                errorInfo.get(curKey).add(info);
                // Groups ids by category. For example, E1 and E2 with categoryId C1 followed by E3
                // with C2 give {C1: [E1, E2], C2: [E3]}.
                if (!errorList.containsKey(info.getCategoryId()))
                {
                    List<String> listinfos = new ArrayList<>();
                    errorList.put(listinfo.getCategoryId(), listinfos);
                }               
                errorList.get(listinfo.getCategoryId()).add(listinfo.getErrorSourceId());
            }
        } else if (OPERATION.equalsIgnoreCase(startElement.getName().getLocalPart())) {
            ECMOperation info = new ECMOperation();
            Iterator<?> attributes = startElement.getAttributes();
            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();
                if (attribute.getName().toString().isEmpty())
                    continue;
                String attr = attribute.getValue();
                String attrname = attribute.getName().toString();                
                setFuncId(info, attr, attrname);              
                setSupport(info, attr, attrname);               
                setErrorNote(info, attr, attrname);             
            }
            if (operationInfo.containsKey(curKey)) {
                operationInfo.get(curKey).add(info);
                // For example, after operations under E1, the first operation under E2 pushes E1's
                // list into errorInfo.get("E1").get(0). Because setFunctions merges by funcId,
                // pushing the same list again only overwrites entries.
                if (!curKey.equals(errorFunc) && errorFunc != null) {
                    IECMErrorSource tempInfo = errorInfo.get(errorFunc).get(0);
                    tempInfo.setFunctions(operationInfo.get(errorFunc));
                }
                errorFunc = curKey;
            }
        } else if (TAG.equalsIgnoreCase(startElement.getName().getLocalPart())) {
            ECMTag info = new ECMTag();
            Iterator<?> attributes = startElement.getAttributes();
            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();
                if (attribute.getName().toString().isEmpty())
                    continue;
                String attr = attribute.getValue();
                String attrname = attribute.getName().toString();
                setKey(info, attr, attrname);              
                setValue(info, attr, attrname);               
            }
            if (tagInfo.containsKey(curKey)) {
                tagInfo.get(curKey).add(info);
                // Tags follow the same flush-on-id-change scheme as operations, tracked by
                // errorTag.
                if (!curKey.equals(errorTag) && errorTag != null) {
                    IECMErrorSource tempInfo = errorInfo.get(errorTag).get(0);
                    tempInfo.setTags(tagInfo.get(errorTag));
                }
                errorTag = curKey;
            }
        }
    }

    /**
     * Set category id for each category
     */  
    private void setCategoryId(IECMCategory info, String attr, String attrname) {     
        // Each of these helpers assigns only when the attribute name equals its constant ignoring
        // case, so calling all of them for one attribute routes the value to a single field.
        if (CATEGORYID.equalsIgnoreCase(attrname))
            info.setCategoryId(attr);       
    }
    
    /**
     * Set category English name for each category
     */
    private void setCategoryEnName(IECMCategory info, String attr, String attrname) {       
        if (CATEGORYENNAME.equalsIgnoreCase(attrname))
            info.setCategoryEnName(attr);       
    }

    /**
     * Set category Japanese name for each category
     */
    private void setCategoryJpName(IECMCategory info, String attr, String attrname) {       
        if (CATEGORYJPNAME.equalsIgnoreCase(attrname))
            info.setCategoryJpName(attr);               
    }

    /**
     * Set category id for each errorlist
     */
    private void setCategoryId(IECMErrorList info, String attr, String attrname) {      
        // The errorList overloads read the same attribute names as the error source ones, so both
        // objects get identical category and error source ids.
        if (CATEGORYID.equalsIgnoreCase(attrname))
            info.setCategoryId(attr);        
    }

    /**
     * Set errorsource id for each errorlist
     */
    private void setErrorSourceId(IECMErrorList info, String attr, String attrname) {
        if (ERRORSOURCEID.equalsIgnoreCase(attrname))
            info.setErrorSourceId(attr);        
    }

    /***
     *Set category id for each errorsource 
     */
    
    private void setCategoryId(IECMErrorSource info, String attr, String attrname) {
        if (CATEGORYID.equalsIgnoreCase(attrname))
            info.setCategoryId(attr);        
    }
    
    /***
     *Set errorsource id for each errorsource 
     */
    private void setErrorSourceId(IECMErrorSource info, String attr, String attrname) {
        if (ERRORSOURCEID.equalsIgnoreCase(attrname))
            info.setErrorSourceId(attr);        
    }

    /**
     * Set error source number for each errorsource
     */

    private void setErrorSourceNumber(IECMErrorSource info, String attr, String attrname) {
        if (ERRORSOURCENUMBER.equalsIgnoreCase(attrname))
            info.setErrorSourceNumber(attr);       
    }
    
    /**
     * Set error source English name for each errorsource
     */

    private void setErrorSourceEnName(IECMErrorSource info, String attr, String attrname) {
        if (ERRORSOURCEENNAME.equalsIgnoreCase(attrname))
            info.setErrorSourceEnName(attr);        
    }


    /**
     * Set error source Japanese name for each errorsource
     */

    private void setErrorSourceJpName(IECMErrorSource info, String attr, String attrname) {
        if (ERRORSOURCEJPNAME.equalsIgnoreCase(attrname))
            info.setErrorSourceJpName(attr);       
    }

    /**
     * Set function id for each function
     */

    private void setFuncId(IECMOperation info, String attr, String attrname) {
        if (FUNCID.equalsIgnoreCase(attrname))
            info.setFuncId(attr);       
    }


    /**
     * Set support for each function
     */
    private void setSupport(IECMOperation info, String attr, String attrname) {
        if (SUPPORT.equalsIgnoreCase(attrname))
            info.setSupport(attr);
    }
    
    /**
     * Set error note for each function
     */
    private void setErrorNote(IECMOperation info, String attr, String attrname) {

        if (ERRORNOTE.equalsIgnoreCase(attrname))
            info.setErrorNote(attr);        
    }

    /**
     * Set key for each tag
     */

    private void setKey(IECMTag info, String attr, String attrname) {
        if (KEY.equalsIgnoreCase(attrname))
            info.setKey(attr);       
    }
    
    /**
     * Set value for each tag
     */
    private void setValue(IECMTag info, String attr, String attrname) {
        if (VALUE.equalsIgnoreCase(attrname))
            info.setValue(attr);        
    }

    /**
     * These getters return the live maps, or null when the entry was not found or could not be
     * opened.
     */
    public LinkedHashMap<String, List<IECMCategory>> getCatInfo() {
        return catInfo;
    }

    public LinkedHashMap<String, List<IECMErrorSource>> getErrorInfo() {
        return errorInfo;
    }

    public LinkedHashMap<String, List<String>> getErrorList() {
        return errorList;
    }
}

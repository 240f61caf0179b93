/*
 * Reads an XML resource from inside the ELC plugin bundle and turns its EventItem and Module
 * elements into lists of source and destination records. The constructor first scans the given
 * file for a Dependence element. If that element has a DependenceFileName attribute, the file it
 * names (with ".xml" appended) is read instead of the original. Both passes use StAX event readers
 * with DTD support and external DTD/schema access switched off. readELCinfor then fills srcInfo
 * and desInfo, offering every start element to both parse methods, which match attribute names
 * case-insensitively through small setter helpers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ELCUtility;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class GetElcInfo {

  
  /**
   * Bundle-relative path that readELCinfor actually reads: either the constructor argument or the
   * redirected newPath.
   */
  private String infoPath;
  /**
   * Set by setPath only; it is used only when checkDependency returns true.
   */
  private String newPath;
  /**
   * Stays null until readELCinfor opens a resource it found; the getters return it as is.
   */
  private List<ElcDesInfo> desInfo;
  private List<ElcSrcInfo> srcInfo;



  public GetElcInfo(String path) {

    // The redirect is one level only, because the dependency file itself is never checked for a
    // further Dependence element.
    if(checkDependency(path))
      infoPath = newPath;
    else
      infoPath = path;
    readELCinfor(infoPath);
  }

  private boolean checkDependency(String pathcheck) {

    XMLInputFactory inputFactory = null;
    XMLEventReader eventReader = null;
    InputStream in = null;
    boolean dependency = false;
    // The path is resolved against this plugin bundle's root through getEntry, not through the
    // class loader.
    Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc");
    URL fileURL = bundle.getEntry(pathcheck);

    try {

      // A missing resource gives false, so the constructor keeps the original path and
      // readELCinfor then returns early on the same null URL.
      if(fileURL == null) {
        infoPath = null;
        return false;
      }

      inputFactory = XMLInputFactory.newInstance();
      // DTD processing is disabled and external DTD/schema access is blocked, so parsing uses only
      // the file's own contents.
      inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      inputFactory.setProperty("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
      inputFactory.setProperty("http://javax.xml.XMLConstants/property/accessExternalSchema", "");

      in = fileURL.openStream();
      eventReader = inputFactory.createXMLEventReader(in);

      while (eventReader.hasNext()) {

        XMLEvent event = eventReader.nextEvent();

        if (event.isStartElement()) {
          dependency = setPath(event);
        }

    }
    in.close();
    eventReader.close();

    } catch (IOException  | XMLStreamException e) {
      // Errors are logged, not thrown, so construction still goes on to readELCinfor.
      ELCUtility.logException("Error reading Event Link Info file", e);
    }

    return dependency;
  }

  /**
   * Only a Dependence element counts (local name, any case), and its first DependenceFileName
   * attribute wins. For example, a value of "a/b" gives newPath "a/b.xml".
   */
  private boolean setPath(XMLEvent event) {

    StartElement startElement = event.asStartElement();

    if ("Dependence".equalsIgnoreCase(startElement.getName().getLocalPart())) {  

        Attribute attribute;

        for (@SuppressWarnings("rawtypes")Iterator iterator1 = startElement.getAttributes(); iterator1.hasNext();) {
          attribute = (Attribute) iterator1.next();

              // QName.toString() is the bare local name only for attributes without a namespace,
              // so a namespaced attribute does not match here.
              if ("DependenceFileName".equalsIgnoreCase(attribute.getName().toString())){      
                newPath = attribute.getValue()+".xml";

              return true;
              }
        }
  }
    return false;
  }

  private void readELCinfor(String elcinfoPath) {

    XMLInputFactory inputFactory = null;
    XMLEventReader eventReader = null;
    InputStream in = null;

    Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc");
    URL fileURL = bundle.getEntry(elcinfoPath);
    try {

      // Returning here leaves both lists null, so callers of the getters get null rather than
      // empty lists.
      if(fileURL == null)
        return;

      inputFactory = XMLInputFactory.newInstance();
      inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      inputFactory.setProperty("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
      inputFactory.setProperty("http://javax.xml.XMLConstants/property/accessExternalSchema", "");

      in = fileURL.openStream();
      eventReader = inputFactory.createXMLEventReader(in);

      // The lists are created only after the resource has been found and the reader opened.
      srcInfo = new ArrayList<ElcSrcInfo>();
      desInfo = new ArrayList<ElcDesInfo>();

      while (eventReader.hasNext()) {

        XMLEvent event = eventReader.nextEvent();

        if (event.isStartElement()) {

          StartElement startElement = event.asStartElement();
          // Each parser ignores element names it does not handle, so the order and nesting of
          // elements in the file do not matter.
          parseSourceData(startElement);
          parseDestinationData(startElement);

       }
    }
    in.close();
    eventReader.close();

    } catch (IOException  | XMLStreamException e) {
      ELCUtility.logException("Error reading Event Link Info file", e);
    }
  }

  /**
   * Builds one ElcSrcInfo per EventItem. Each named attribute is passed to all four setters, and
   * only the one whose name matches stores it. Unknown attributes are dropped, and the record is
   * added even when no attribute matched.
   */
  private void parseSourceData(StartElement startElement) {
        
      if ("EventItem".equalsIgnoreCase(startElement.getName().getLocalPart())) {
          Attribute attribute;
          ElcSrcInfo src = new ElcSrcInfo();
          String attr = null;
          String attrname = null;
          for (@SuppressWarnings("rawtypes")Iterator iterator1 = startElement.getAttributes(); iterator1.hasNext();) {
            attribute = (Attribute) iterator1.next();
            // Attributes with an empty name are skipped before the setters run.
            if(!(attribute.getName().toString().isEmpty())) {

              attr = attribute.getValue();
              attrname = attribute.getName().toString();
              setSrcItemId(src,attr,attrname);
              setSrcEnName(src,attr,attrname);
              setSrcJpName(src,attr,attrname);
              setSrcRegName(src,attr,attrname);
            }
          }
          srcInfo.add(src);
      } else {
        return;
      }
  }

  /**
   * Builds one ElcDesInfo per Module element in the same way: moduleId, enName, jpName and
   * regValue are copied, and any other attribute is ignored.
   */
  private void parseDestinationData(StartElement startElement) {

      if ("Module".equalsIgnoreCase(startElement.getName().getLocalPart())) {
          Attribute attribute;
          ElcDesInfo des = new ElcDesInfo();
          String attr = null;
          String attrname = null;

          for (@SuppressWarnings("rawtypes")Iterator iterator1 = startElement.getAttributes(); iterator1.hasNext();) {

              attribute = (Attribute) iterator1.next();
              if(!(attribute.getName().toString().isEmpty())) {
              attr = attribute.getValue();
              attrname = attribute.getName().toString();
              setDesModuleId(des,attr,attrname);
              setDesEnName(des,attr,attrname);
              setDesJpName(des,attr,attrname);
              setDesValueName(des,attr,attrname);
              }
          }
          desInfo.add(des);
      }else {
        return;
      }

  }

  private void setDesModuleId(ElcDesInfo des, String attr, String attrname) {
    if ("moduleId".equalsIgnoreCase(attrname))
      des.setModuleId(attr);
    else 
      return;
  }

  private void setDesEnName(ElcDesInfo des, String attr, String attrname) {
    if ("enName".equalsIgnoreCase(attrname))
      des.setEnName(attr);
    else 
      return;
  }

  private void setDesJpName(ElcDesInfo des, String attr, String attrname) {
    if ("jpName".equalsIgnoreCase(attrname))
      des.setJpName(attr);
    else 
      return;
  }

  /**
   * Maps the regValue attribute to the record's register value.
   */
  private void setDesValueName(ElcDesInfo des, String attr, String attrname) {
    if ("regValue".equalsIgnoreCase(attrname))
      des.setRegValue(attr);
    else 
      return;
  }

  private void setSrcItemId(ElcSrcInfo src, String attr, String attrname) {
    if ("itemId".equalsIgnoreCase(attrname))
      src.setItemId(attr);
    else 
      return;
  }

  private void setSrcEnName(ElcSrcInfo src, String attr, String attrname) {
    if ("enName".equalsIgnoreCase(attrname))
      src.setEnName(attr);
    else 
      return;
  }

  private void setSrcJpName(ElcSrcInfo src, String attr, String attrname) {
    if ("jpName".equalsIgnoreCase(attrname))
      src.setJpName(attr);
    else 
      return;
  }

  /**
   * Maps the regName attribute to the record's register name.
   */
  private void setSrcRegName(ElcSrcInfo src, String attr, String attrname) {
    if ("regName".equalsIgnoreCase(attrname))
     src.setRegName(attr);
    else 
      return;
  }

  /**
   * Returns the internal list itself, not a copy.
   */
  public List<ElcDesInfo> getDesInfo() {
    return desInfo;
  }

  public List<ElcSrcInfo> getSrcInfo() {
    return srcInfo;
  }
}

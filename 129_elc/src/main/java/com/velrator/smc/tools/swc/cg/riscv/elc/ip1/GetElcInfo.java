/*
 * Loads event link data from an XML file in the riscv.elc plug-in bundle and exposes it as three
 * lists. The constructor first runs checkDependency on the given bundle path, which passes each
 * start element to setPath. When that reports true, the constructor reads the file named by a
 * Dependence element's DependenceFileName attribute, with .xml appended, in place of the given
 * one. readELCinfor then streams the chosen file once and hands every start element to three
 * parsers: EventItem elements fill srcInfo, Module elements fill desInfo and ResourceItem elements
 * fill resrcInfo. Read and parse errors are logged through ELCUtility and not rethrown.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

import com.velrator.smc.tools.swc.cg.riscv.elc.ELCUtility;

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
     * Bundle-relative path of the file that readELCinfor parses, chosen in the constructor after
     * the dependency check.
     */
    private String infoPath;
    /**
     * Redirect path written by setPath; the constructor uses it only when checkDependency returns
     * true.
     */
    private String newPath;
    /**
     * These lists are created by readELCinfor and stay null if the bundle entry is missing or the
     * stream cannot be opened.
     */
    private List<ElcDesInfo> desInfo;
    private List<ElcSrcInfo> srcInfo;
    private List<ResourceInfo> resrcInfo;

    /**
     * Only one level of redirection is followed, because the redirected file is parsed directly
     * without another dependency check; for example, DependenceFileName="x" makes the constructor
     * parse x.xml.
     */
    public GetElcInfo(String path) {
        if (checkDependency(path)) {
            infoPath = newPath;
        } else {
            infoPath = path;
        }
        this.readELCinfor(infoPath);

    }


    /**
     * Returns false for a missing bundle entry; on a read error it logs the exception and returns
     * the flag as it stood when the error occurred.
     */
    private boolean checkDependency(String pathcheck) {
        boolean dependency = false;
        Bundle bundle = Platform
                .getBundle("com.velrator.smc.tools.swcomponent.codegenerator.riscv.elc");

        URL fileURL = bundle.getEntry(pathcheck);
        if (fileURL == null) {
            infoPath = null;
            return dependency;
        }

        try {
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            inputFactory.setProperty(
                    "http://javax.xml.XMLConstants/property/accessExternalDTD",
                    "");
            inputFactory
                    .setProperty(
                            "http://javax.xml.XMLConstants/property/accessExternalSchema",
                            "");
            InputStream in = fileURL.openStream();
            XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

            while (eventReader.hasNext()) {
                XMLEvent event = eventReader.nextEvent();

                if (event.isStartElement()) {
                    // The flag is reassigned for every start element, so the returned value comes
                    // from the last start element in the file, while newPath keeps whatever a
                    // matching Dependence element stored.
                    dependency = this.setPath(event);
                }

            }
            in.close();
            eventReader.close();
        } catch (IOException | XMLStreamException e) {
            ELCUtility.logException("Error reading Event Link Info file", e);
        }
        return dependency;
    }

    /**
     * Compares the element name case-insensitively and stops at the first DependenceFileName
     * attribute; attribute names come from QName.toString, so an attribute in a namespace reads as
     * {uri}name and does not match.
     */
    private boolean setPath(XMLEvent event) {
        StartElement startElement = event.asStartElement();
        if ("Dependence".equalsIgnoreCase(startElement.getName()
                .getLocalPart())) {
            Iterator<?> attributes = startElement.getAttributes();

            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();

                if (("DependenceFileName"
                        .equalsIgnoreCase(attribute.getName().toString()))) {
                    // The attribute holds the path without its extension, so resource/A becomes
                    // resource/A.xml, which the constructor later looks up in the same bundle.
                    newPath = attribute.getValue() + ".xml";
                    return true;
                }
            }
        }
        return false;
    }


    private void readELCinfor(String elcinfoPath) {
        Bundle bundle = Platform
                .getBundle("com.velrator.smc.tools.swcomponent.codegenerator.riscv.elc");

        URL fileURL = bundle.getEntry(elcinfoPath);

        // A missing entry returns before the lists are created, so all three getters then return
        // null.
        if (fileURL == null) {
            return;
        }
        try {
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            inputFactory.setProperty(
                    "http://javax.xml.XMLConstants/property/accessExternalDTD",
                    "");
            inputFactory
                    .setProperty(
                            "http://javax.xml.XMLConstants/property/accessExternalSchema",
                            "");
            InputStream in = fileURL.openStream();
            XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
            // The lists are created only after the stream has opened, and a parse error partway
            // through leaves the entries gathered up to that point.
            srcInfo = new ArrayList<>();
            desInfo = new ArrayList<>();
            resrcInfo = new ArrayList<>();

            while (eventReader.hasNext()) {
                XMLEvent event = eventReader.nextEvent();

                if (event.isStartElement()) {
                    StartElement startElement = event.asStartElement();
                    // Each parser checks its own element name, so a start element fills at most
                    // one list, and the order of these calls does not matter.
                    this.parseSourceData(startElement);
                    this.parseDestinationData(startElement);
                    this.parseRerourceData(startElement);
                }
            }
            in.close();
            eventReader.close();
        } catch (IOException | XMLStreamException e) {
            ELCUtility.logException("Error reading Event Link Info file", e);
        }
    }

    /**
     * Builds one ElcSrcInfo per EventItem element by offering every attribute to all five setters.
     * Each setter acts only on its own name, compared case-insensitively, so attribute order is
     * irrelevant and unknown attributes are ignored. The object is added even when no attribute
     * matched, leaving its fields unset.
     */
    private void parseSourceData(StartElement startElement) {
        if ("EventItem".equalsIgnoreCase(startElement
                .getName().getLocalPart())) {
            Iterator<?> attributes = startElement.getAttributes();
            ElcSrcInfo info = new ElcSrcInfo();

            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();

                if (!(attribute.getName().toString().isEmpty())) {
                    String attr = attribute.getValue();
                    String attrname = attribute.getName().toString();
                    
                    this.setSrcResourceId(info, attr, attrname);
                    this.setSrcItemId(info, attr, attrname);
                    this.setSrcEnName(info, attr, attrname);
                    this.setSrcJpName(info, attr, attrname);
                    this.setSrcRegName(info, attr, attrname);
                }
            }
            srcInfo.add(info);
        }
    }

    private void setSrcResourceId(ElcSrcInfo info, String attr, String attrname) {
        if ("resourceId".equalsIgnoreCase(attrname)) {
            info.setResourceId(attr);
        }
    }

    private void setSrcItemId(ElcSrcInfo info, String attr, String attrname) {
        if ("itemId".equalsIgnoreCase(attrname)) {
            info.setItemId(attr);
        }
    }

    private void setSrcEnName(ElcSrcInfo info, String attr, String attrname) {
        if ("enName".equalsIgnoreCase(attrname)) {
            info.setEnName(attr);
        }
    }

    private void setSrcJpName(ElcSrcInfo info, String attr, String attrname) {
        if ("jpName".equalsIgnoreCase(attrname)) {
            info.setJpName(attr);
        }
    }

    /**
     * Reads the regValue attribute and stores it with setRegValue.
     */
    private void setSrcRegName(ElcSrcInfo info, String attr, String attrname) {
        if ("regValue".equalsIgnoreCase(attrname)) {
            info.setRegValue(attr);
        }
    }

    /**
     * Follows the same pattern as parseSourceData for Module elements, using four setters; a
     * Module with no recognized attribute still adds an ElcDesInfo.
     */
    private void parseDestinationData(StartElement startElement) {
        if ("Module".equalsIgnoreCase(startElement
                .getName().getLocalPart())) {
            Iterator<?> attributes = startElement.getAttributes();
            ElcDesInfo info = new ElcDesInfo();

            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();

                if (!(attribute.getName().toString().isEmpty())) {
                    String attr = attribute.getValue();
                    String attrname = attribute.getName().toString();
                    
                    this.setDesModuleId(info, attr, attrname);
                    this.setDesEnName(info, attr, attrname);
                    this.setDesJpName(info, attr, attrname);
                    this.setDesValueName(info, attr, attrname);
                }
            }
            desInfo.add(info);
        }
    }

    private void setDesModuleId(ElcDesInfo info, String attr, String attrname) {
        if ("moduleId".equalsIgnoreCase(attrname)) {
            info.setModuleId(attr);
        }
    }

    private void setDesEnName(ElcDesInfo info, String attr, String attrname) {
        if ("enName".equalsIgnoreCase(attrname)) {
            info.setEnName(attr);
        }
    }

    private void setDesJpName(ElcDesInfo info, String attr, String attrname) {
        if ("jpName".equalsIgnoreCase(attrname)) {
            info.setJpName(attr);
        }
    }

    /**
     * Reads the regName attribute and stores it with setRegName.
     */
    private void setDesValueName(ElcDesInfo info, String attr, String attrname) {
        if ("regName".equalsIgnoreCase(attrname)) {
            info.setRegName(attr);
        }
    }

    /**
     * Adds one ResourceInfo per ResourceItem. Only resourceId, enName, jpName, moduleIds and
     * regValue are read.
     */
    private void parseRerourceData(StartElement startElement) {
        if ("ResourceItem".equalsIgnoreCase(startElement
                .getName().getLocalPart())) {
            Iterator<?> attributes = startElement.getAttributes();
            ResourceInfo info = new ResourceInfo();

            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();

                if (!(attribute.getName().toString().isEmpty())) {
                    String attr = attribute.getValue();
                    String attrname = attribute.getName().toString();
                    
                    this.setResourceId(info, attr, attrname);
                    this.setReEnName(info, attr, attrname);
                    this.setReJpName(info, attr, attrname);
                    this.setModuleIds(info, attr, attrname);
                    this.setReRegValue(info, attr, attrname);
                }
            }
            // The entry is added even when no attribute matched, so the list can hold objects with
            // unset fields.
            resrcInfo.add(info);
        }
    }

    /**
     * The moduleIds value is handed over as the single attribute string, without splitting.
     */
    private void setModuleIds(ResourceInfo info, String attr, String attrname) {
        if ("moduleIds".equalsIgnoreCase(attrname)) {
            info.setModuleIds(attr);
        }
    }

    private void setReRegValue(ResourceInfo info, String attr, String attrname) {
        if ("regValue".equalsIgnoreCase(attrname)) {
            info.setRegValue(attr);
        }
    }

    private void setResourceId(ResourceInfo info, String attr, String attrname) {
        if ("resourceId".equalsIgnoreCase(attrname)) {
            info.setResourceId(attr);
        }
    }

    private void setReEnName(ResourceInfo info, String attr, String attrname) {
        if ("enName".equalsIgnoreCase(attrname)) {
            info.setEnName(attr);
        }
    }

    private void setReJpName(ResourceInfo info, String attr, String attrname) {
        if ("jpName".equalsIgnoreCase(attrname)) {
            info.setJpName(attr);
        }
    }


    /**
     * The getters return the field lists themselves, so changes a caller makes show in later
     * calls; each is null when nothing was read.
     */
    public List<ElcDesInfo> getDesInfo() {
        return desInfo;
    }

    public List<ResourceInfo> getReSrcInfo() {
        return resrcInfo;
    }

    public List<ElcSrcInfo> getSrcInfo() {
        return srcInfo;
    }


}

/*
 * Reads DTC transfer-source descriptions from an XML file packed in the plug-in bundle and keeps
 * the ones that suit a given pin count. The constructor first scans the named file for a
 * Dependence element whose DependenceFileName attribute redirects to another file. It then parses
 * the chosen file with StAX and turns every SourceItem element into a DTCSrcInfo, with one
 * matching setter per attribute. Items whose pinSupport text contains the pin count go into a list
 * that getSrcInfo returns; parse errors are logged, not thrown.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc;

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

public class GetDTCInfo {
    /**
     * Bundle-relative path of the file that is actually parsed: the given path, or newPath when a
     * dependence redirect was found.
     */
    private String infoPath;
    /**
     * Kept as text because it is matched as a substring of pinSupport.
     */
    private String pinCount;
    private String newPath;
    /**
     * Stays null when the file is missing from the bundle, because readELCinfor returns before it
     * creates the list.
     */
    private List<DTCSrcInfo> srcInfo;

    public GetDTCInfo(String path, int pinCount){
        // checkDependency must run first because it is the step that fills newPath.
        if (checkDependency(path)){
            this.infoPath = newPath;
        } else {
            this.infoPath = path;
        }
        this.pinCount = String.valueOf(pinCount);
        readELCinfor(infoPath);
    }

    /**
     * Returns the value setPath gave for the last start element in the file, because each start
     * element overwrites isDependence. It is true only when that last element is a Dependence with
     * DependenceFileName, while newPath keeps any redirect found earlier.
     */
    private boolean checkDependency(String pathcheck) {
        Bundle bundle = Platform.getBundle(DTCUtility.PLUGINID);
        URL fileURL = bundle.getEntry(pathcheck);
        // Bundle.getEntry yields null for a path that is not in the bundle, and the method then
        // reports no dependence.
        if (fileURL == null) {
            infoPath = null;
            return false;
        }

        XMLInputFactory inputFactory;
        XMLEventReader eventReader;
        InputStream in;
        XMLEvent event;
        boolean isDependence = false;

        try {
            inputFactory = XMLInputFactory.newInstance();
            // DTD processing is turned off and the external DTD and schema access properties are
            // set to the empty string, so the reader loads no outside documents.
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            inputFactory.setProperty("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
            inputFactory.setProperty("http://javax.xml.XMLConstants/property/accessExternalSchema", "");

            in = fileURL.openStream();
            eventReader = inputFactory.createXMLEventReader(in);

            while (eventReader.hasNext()) {
                event = eventReader.nextEvent();
                if (event.isStartElement()) {
                    isDependence = setPath(event);
                }
            }
            in.close();
            eventReader.close();
        } catch (IOException | XMLStreamException e) {
            DTCUtility.logException("Error reading Event Link Info file",e);
        }
        return isDependence;
    }
    
    private boolean setPath(XMLEvent event) {
        StartElement startElement = event.asStartElement();
        if ("Dependence".equalsIgnoreCase(startElement.getName().getLocalPart())) {
            Iterator<?> attributes = startElement.getAttributes();
            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();
                // The attribute value is taken as a file name without its extension; for example,
                // DependenceFileName="srcA" gives newPath srcA.xml.
                if ("DependenceFileName".equalsIgnoreCase(attribute.getName().toString())) {
                    this.newPath = attribute.getValue() + ".xml";
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    private void readELCinfor(String elcinfoPath){
        Bundle bundle = Platform.getBundle(DTCUtility.PLUGINID);
        URL fileURL = bundle.getEntry(elcinfoPath);
        
        if (fileURL == null) {
            return;
        }
        
        XMLInputFactory inputFactory;
        XMLEventReader eventReader;
        InputStream in;
        XMLEvent event;
        StartElement startElement;
        try {
            inputFactory = XMLInputFactory.newInstance();
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            inputFactory.setProperty("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
            inputFactory.setProperty("http://javax.xml.XMLConstants/property/accessExternalSchema", "");
            in = fileURL.openStream();
            eventReader = inputFactory.createXMLEventReader(in);
            // The list is created only after the stream opens, so an IOException from openStream
            // also leaves it null.
            srcInfo = new ArrayList<DTCSrcInfo>();

            while (eventReader.hasNext()) {
                event = eventReader.nextEvent();
                if (event.isStartElement()) {
                    startElement = event.asStartElement();
                    parseSourceData(startElement);
                }
            }
            in.close();
            eventReader.close();
        } catch (IOException | XMLStreamException e) {
            DTCUtility.logException("Error reading Event Link Info file",e);
        }
    }

    private void parseSourceData(StartElement startElement){
        if ("SourceItem".equalsIgnoreCase(startElement.getName().getLocalPart())) {
            Iterator<?> attributes = startElement.getAttributes();
            String attr;
            String attrname;
            DTCSrcInfo src = new DTCSrcInfo();
            while (attributes.hasNext()) {
                Attribute attribute = (Attribute) attributes.next();
                if (attribute.getName().toString().isEmpty()){
                    continue;
                }
                attr = attribute.getValue();
                attrname = attribute.getName().toString();
                // Every attribute goes through all seven setters. Each setter matches its own name
                // case-insensitively, so at most one stores the value and unknown attributes are
                // ignored.
                setSrcItemId(src, attr, attrname);
                setSrcVectValue(src, attr, attrname);
                setSrcEnName(src, attr, attrname);
                setSrcJpName(src, attr, attrname);
                setSrcRegName(src, attr, attrname);
                setSrcRegValue(src, attr, attrname);
                setSrcPinSupport(src, attr, attrname);
            }
            // This is a substring match: with pinCount 32, an item whose pinSupport is "24,32" is
            // kept and one with "24,48" is dropped.
            if(src.getPinSupport().contains(pinCount)){
                srcInfo.add(src);
            }
        }
    }
    
    private void setSrcItemId(DTCSrcInfo src, String attr, String attrname){
        if ("itemId".equalsIgnoreCase(attrname)) {
            src.setItemId(attr);
        }
    }

    private void setSrcVectValue(DTCSrcInfo src, String attr, String attrname){
        if ("vectValue".equalsIgnoreCase(attrname)) {
            src.setVectValue(attr);
        }
    }

    private void setSrcEnName(DTCSrcInfo src, String attr, String attrname){
        if ("enName".equalsIgnoreCase(attrname)) {
            src.setEnName(attr);
        }
    }

    private void setSrcJpName(DTCSrcInfo src, String attr, String attrname){
        if ("jpName".equalsIgnoreCase(attrname)) {
            src.setJpName(attr);
        }
    }

    private void setSrcRegName(DTCSrcInfo src, String attr, String attrname){
        if ("regName".equalsIgnoreCase(attrname)) {
            src.setRegName(attr);
        }
    }

    private void setSrcRegValue(DTCSrcInfo src, String attr, String attrname){
        if ("regValue".equalsIgnoreCase(attrname)) {
            src.setRegValue(attr);
        }
    }

    private void setSrcPinSupport(DTCSrcInfo src, String attr, String attrname){
        if ("pinSupport".equalsIgnoreCase(attrname)) {
            src.setPinSupport(attr);
        }
    }

    /**
     * Returns the live list, or null when the file could not be opened.
     */
    public List<DTCSrcInfo> getSrcInfo(){
        return this.srcInfo;
    }

}

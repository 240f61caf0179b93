/*
 * Reads a pin tag XML resource from the POE bundle into a sorted map from key to pins. The
 * constructor first scans the given file for a Dependence element; if one names another file, that
 * file is parsed in its place. Parsing keeps the current PinKey in a field, so each pin element is
 * filed under the last PinKey seen before it. For example, <PinKey key="A"><pin pinNo="1"
 * tagId="t"/></PinKey> yields {"A" -> [pin with pinNo 1, tagId t]}.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class GetPinTagInfo {
    /**
     * Bundle path of the file actually parsed: either the redirect target or the path given.
     */
    private String infoPath;
    /**
     * Redirect target written by setPath; when several Dependence elements appear, the last one
     * wins.
     */
    private String newPath;
    /**
     * Key of the most recent PinKey element; it stays unchanged across the pin elements that
     * follow it.
     */
    private String pinKey;
    /**
     * Null until a file is found and parsing starts; keys are ordered by their natural String
     * order.
     */
    private SortedMap<String, List<PinTagInfo>> pinTagInfo;

    /**
     * @param path
     *            bundle path of the pin tag XML file
     */
    public GetPinTagInfo(String path) {

        // A Dependence attribute redirects the whole read, so the given file's own pins are never
        // parsed.
        if (checkDependency(path)) {
            infoPath = newPath;
        } else {
            infoPath = path;
        }

        readADinfor(infoPath);
    }

    private boolean checkDependency(String pathcheck) {
        Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.poe");
        URL fileURL = bundle.getEntry(pathcheck);
        // A missing file means no redirect; the constructor then falls back to the same path, and
        // readADinfor finds nothing.
        if (fileURL == null) {
            infoPath = null;
            return false;
        }

        boolean hasDependency = false;
        try {
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            // DTD support is off, so a DOCTYPE in the resource is never processed while scanning.
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            InputStream in = fileURL.openStream();
            XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
            XMLEvent event;
            while (eventReader.hasNext()) {
                event = eventReader.nextEvent();
                if (event.isStartElement()) {
                    // The whole file is scanned even after a match, so a later Dependence
                    // overrides newPath.
                    hasDependency |= setPath(event);
                }
            }

            in.close();
            eventReader.close();

            // On an I/O or parse error the result so far is returned after logging, so a redirect
            // found before the error still applies.
            return hasDependency;
        } catch (IOException | XMLStreamException e) {
            POEPlugin.logException(e);
        }

        return hasDependency;
    }

    private boolean setPath(XMLEvent event) {
        StartElement startElement = event.asStartElement();
        // Only the first DependenceFileName attribute, matched without regard to case, is read; a
        // Dependence element without one counts as no redirect.
        if ("Dependence".equalsIgnoreCase(startElement.getName().getLocalPart())) {
            for (Iterator<?> iterator = startElement.getAttributes(); iterator.hasNext();) {
                Attribute attribute = (Attribute) iterator.next();
                if ("DependenceFileName".equalsIgnoreCase(attribute.getName().toString())) {
                    // The attribute holds a name without extension; for example, value "x"
                    // resolves to bundle entry "x.xml".
                    newPath = attribute.getValue() + ".xml";
                    return true;
                }
            }
        }

        return false;
    }

    private void readADinfor(String path) {
        Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.poe");
        URL fileURL = bundle.getEntry(path);
        // If the file is missing, the map stays null and getPinTagInfo returns null.
        if (fileURL == null) {
            return;
        }

        try {
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            InputStream in = fileURL.openStream();
            XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
            // Created fresh for each read, after the file is known to exist.
            pinTagInfo = new TreeMap<String, List<PinTagInfo>>();
            XMLEvent event;
            while (eventReader.hasNext()) {
                event = eventReader.nextEvent();
                if (event.isStartElement()) {
                    StartElement startElement = event.asStartElement();
                    // Runs for every start element, so both PinKey and pin elements go through
                    // both calls; setPinKey returns the unchanged key for anything but PinKey.
                    pinKey = setPinKey(startElement);
                    parseData(pinKey, startElement);
                }
            }

            in.close();
            eventReader.close();
        } catch (IOException | XMLStreamException e) {
            POEPlugin.logException(e);
        }
    }

    private String setPinKey(StartElement startElement) {
        if ("PinKey".equalsIgnoreCase(startElement.getName().getLocalPart())) {
            for (Iterator<?> iterator = startElement.getAttributes(); iterator.hasNext();) {
                Attribute attribute = (Attribute) iterator.next();
                if ("key".equalsIgnoreCase(attribute.getName().toString())) {
                    pinKey = attribute.getValue();
                    List<PinTagInfo> pintags = new ArrayList<PinTagInfo>();
                    // A PinKey repeated later replaces its earlier list with an empty one,
                    // dropping the pins collected so far.
                    pinTagInfo.put(pinKey, pintags);
                }
            }
        }
        return pinKey;
    }

    private void parseData(String curKey, StartElement startElement) {
        if ("pin".equalsIgnoreCase(startElement.getName().getLocalPart())) {
            PinTagInfo info = new PinTagInfo();
            for (Iterator<?> iterator = startElement.getAttributes(); iterator.hasNext();) {
                Attribute attribute = (Attribute) iterator.next();
                // Each named attribute is offered to all four setters; only the one whose name
                // matches, without regard to case, stores the value, and unknown attributes are
                // ignored.
                if (!attribute.getName().toString().isEmpty()) {
                    String attr = attribute.getValue();
                    String attrname = attribute.getName().toString();

                    setPinNo(info, attr, attrname);
                    setTagId(info, attr, attrname);
                    setTagValue(info, attr, attrname);
                    setPinName(info, attr, attrname);
                }
            }
            // Pins under a key with no list are not stored.
            if (pinTagInfo.containsKey(curKey)) {
                pinTagInfo.get(curKey).add(info);
            }
        }
    }

    private void setPinNo(PinTagInfo info, String attr, String attrname) {
        if ("pinNo".equalsIgnoreCase(attrname)) {
            info.setPinNo(attr);
        }
    }

    private void setTagId(PinTagInfo info, String attr, String attrname) {
        if ("tagId".equalsIgnoreCase(attrname)) {
            info.setTagId(attr);
        }
    }

    private void setTagValue(PinTagInfo info, String attr, String attrname) {
        if ("tagValue".equalsIgnoreCase(attrname)) {
            info.setTagValue(attr);
        }
    }

    private void setPinName(PinTagInfo info, String attr, String attrname) {
        if ("pinName".equalsIgnoreCase(attrname)) {
            info.setPinName(attr);
        }
    }

    /**
     * Returns the live map, not a copy, so callers' edits change the stored data.
     */
    public SortedMap<String, List<PinTagInfo>> getPinTagInfo() {
        return pinTagInfo;
    }
}

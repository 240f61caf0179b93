/*
 * Loads LCD register bit data for the RL78 L23 port from an XML resource in the plugin bundle into
 * a sorted map keyed by register name. The constructor first scans the given file for a Dependence
 * element, and if one names another file, that file is read instead. Reading walks the XML events
 * once and carries the current register name across them: each RegisterKey element opens a new
 * empty list, and each later BitInfo element adds one L23LCDBitInfo to that list. The map is built
 * entirely during construction and is read through getRegisterInfo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.MapKeyComparator;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.osgi.framework.Bundle;

/**
 * 
 * RL78 LCD Register Information.
 *
 */
public class GetLCDRegInformation
{

    /**
     * The path actually read, set by the constructor to either the given path or the redirected
     * dependence path.
     */
    private String pininforPath = "";

    /**
     * Redirect target built by setPath from a DependenceFileName attribute; it keeps its initial
     * value when no such attribute is seen.
     */
    private String newpinpath = "";

    /** Register information */
    private SortedMap<String, ArrayList<L23LCDBitInfo>> regLCDInfo;

    /**
     * Constructor.
     */
    public GetLCDRegInformation(String pinpath)
    {
        // A true result means either the file redirects to another file or its bundle entry is
        // missing, and both cases send the constructor to newpinpath.
        if(checkDependency(pinpath))
        {
            pininforPath = newpinpath;
        }
        else
        {
            pininforPath =pinpath;
        }
        
        //read port infomation
        readPininfor(pininforPath);
    }

    /**
     * Check whether the file refers to a dependence file.
     * 
     */
    private boolean checkDependency(String pathcheck)
    {
        boolean Dependency = false;

        Bundle bundle = PortUtility.getBundle();
        URL fileURL = bundle.getEntry(pathcheck);

        // A missing entry counts as a dependence without opening anything, so the constructor then
        // reads newpinpath, which no Dependence element has set.
        if (fileURL == null)
        {
            pininforPath = null;
            Dependency = true;
            return Dependency;
        }
        try
        {
            // Create a new factory
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            // DTD processing is turned off so the reader does not resolve document type
            // declarations.
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);

            // Set up a reader
            InputStream in = fileURL.openStream();
            XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

            // Get information
            while (eventReader.hasNext())
            {
                XMLEvent event = eventReader.nextEvent();
                if (event.isStartElement())
                {
                    // The flag is threaded through every start element and setPath only ever
                    // raises it, so after one match it stays true; a later match overwrites
                    // newpinpath.
                    Dependency = setPath(Dependency, event);
                }
            }
            in.close();
            eventReader.close();
        }
        catch (IOException | XMLStreamException e)
        {
            // Read or parse failures are logged, and the flag gathered before the failure is
            // returned.
            PortUtility.logException(e);
        }
        return Dependency;
    }

    /**
     * set Path
     * 
     */
    private boolean setPath(boolean Dependency, XMLEvent event)
    {
        StartElement startElement = event.asStartElement();
        if ("Dependence".equals(startElement.getName().getLocalPart()))
        {
            Iterator<?> attributes = startElement.getAttributes();

            // Read each attribute
            while (attributes.hasNext())
            {
                Attribute attribute = (Attribute) attributes.next();

                // set path infomation
                if ("DependenceFileName".equals(attribute.getName().toString()))
                {                    
                    // Example: DependenceFileName="ABC" gives resource/PortInformation/ABC.xml, a
                    // path relative to the bundle root.
                    newpinpath = "resource/PortInformation/" + attribute.getValue() + ".xml";
                    Dependency = true;
                }
            }
        }
        return Dependency;
    }

    /**
     * Read port infomation file
     * 
     */
    private void readPininfor(String pininforPath)
    {
        // Get the root of the plugin
        Bundle bundle = PortUtility.getBundle();
        URL fileURL = bundle.getEntry(pininforPath);

        // With no entry, regLCDInfo is never created and getRegisterInfo returns null.
        if (fileURL == null)
        {
            return;
        }
        try
        {
            try (InputStream in = fileURL.openStream())
            {
                XMLInputFactory inputFactory = XMLInputFactory.newInstance();
                inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);

                // Set up a reader
                XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

                // Create the register list
                regLCDInfo = new TreeMap<String, ArrayList<L23LCDBitInfo>>(new MapKeyComparator());

                // Holds the register opened by the most recent RegisterKey; BitInfo elements that
                // come before any RegisterKey find no list and are dropped.
                String curRegName = "";
                // Get register information
                while (eventReader.hasNext())
                {
                    XMLEvent event = eventReader.nextEvent();
                    if (event.isStartElement())
                    {
                        StartElement startElement = event.asStartElement();
                        // setRegisterName returns the name to carry forward, which stays unchanged
                        // for elements other than RegisterKey.
                        curRegName = setRegisterName(curRegName, startElement);
                        setBitInfor(curRegName, startElement);
                    }

                }
                eventReader.close();
            }
        }
        catch (IOException | XMLStreamException e)
        {
            PortUtility.logException(e);
        }
    }
    
    /**
     * Start a new register entry when a RegisterKey element is read.
     */
    private String setRegisterName(String curRegName, StartElement startElement)
    {
        if (startElement.getName().getLocalPart().equals("RegisterKey"))
        {
            Iterator<?> attributes = startElement.getAttributes();

            // Read each attribute
            while (attributes.hasNext())
            {
                Attribute attribute = (Attribute) attributes.next();

                // Attribute names are compared through QName.toString(), which matches the bare
                // name only for attributes without a namespace.
                if ("registerName".equals(attribute.getName().toString()))
                {
                    curRegName = attribute.getValue();
                    ArrayList<L23LCDBitInfo> pfsegBitNames = new ArrayList<L23LCDBitInfo>();
                    // put replaces any existing list, so a repeated registerName discards the bits
                    // gathered for it earlier.
                    regLCDInfo.put(curRegName, pfsegBitNames);
                }
            }
        }
        return curRegName;
    }
    
    /**
     * Add the bit information of a BitInfo element to the current register.
     */
    private void setBitInfor(String curRegName, StartElement startElement)
    {
        if ("BitInfo".equals(startElement.getName().getLocalPart()))
        {
            L23LCDBitInfo bitInformation = new L23LCDBitInfo();

            Iterator<?> attributes = startElement.getAttributes();

            // Read each attribute
            while (attributes.hasNext())
            {
                Attribute attribute = (Attribute) attributes.next();

                // Each named attribute is offered to all five setters, and each setter acts only
                // on its own attribute name; unknown attributes are ignored, and absent ones keep
                // the defaults set by the L23LCDBitInfo constructor.
                if (!attribute.getName().toString().isEmpty())
                {
                    String attr = attribute.getValue();

                    // Register information     
                    setPortNo(bitInformation, attribute, attr);

                    setPinName(bitInformation, attribute, attr);

                    setBitName(bitInformation, attribute, attr);

                    setUseMacro(bitInformation, attribute, attr);

                    setUnuseMacro(bitInformation, attribute, attr);
                }

            }

            // A bit is kept only when a RegisterKey has opened the current register name.
            if (regLCDInfo.containsKey(curRegName))
            {
                regLCDInfo.get(curRegName).add(bitInformation);
            }
        }
    }
    
    private void setPortNo(L23LCDBitInfo bitInformation, Attribute attribute, String attr)
    {
        if ("portNo".equals(attribute.getName().toString()))
        {
            bitInformation.setPortNo(attr);
        }
    }
    
    private void setPinName(L23LCDBitInfo bitInformation, Attribute attribute, String attr)
    {
        if ("pinName".equals(attribute.getName().toString()))
        {
            bitInformation.setPinName(attr);
        }
    }

    private void setBitName(L23LCDBitInfo bitInformation, Attribute attribute, String attr)
    {
        if ("bitName".equals(attribute.getName().toString()))
        {
            bitInformation.setBitName(attr);
        }
    }

    private void setUseMacro(L23LCDBitInfo bitInformation, Attribute attribute, String attr)
    {
        if ("UseMacroValue".equals(attribute.getName().toString()))
        {
            bitInformation.setUseMacro(attr);
        }
    }

    private void setUnuseMacro(L23LCDBitInfo bitInformation, Attribute attribute, String attr)
    {
        if ("UnuseMacroValue".equals(attribute.getName().toString()))
        {
            bitInformation.setUnuseMacro(attr);
        }
    }

    /**
     * change pininforPath.
     * 
     */
    public void setPath(String path)
    {
        // Only replaces the stored path; the map already built by the constructor is not read
        // again.
        pininforPath = path;
    }

    /**
     * Get Information of LCD Register .
     */
    public SortedMap<String, ArrayList<L23LCDBitInfo>> getRegisterInfo()
    {
        // Returns the map field itself, so callers share its lists; it is null when the file entry
        // was missing.
        return regLCDInfo;
    }
}

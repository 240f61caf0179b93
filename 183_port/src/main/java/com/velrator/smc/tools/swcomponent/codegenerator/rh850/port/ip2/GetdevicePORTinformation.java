package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;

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

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Loads the port/pin table of a device from an XML file in the port plugin bundle. The table maps
 * each port name to its pins and is ordered by MapKeyComparator.
 */
public class GetdevicePORTinformation {
    private SortedMap<String, ArrayList<PortPin>> portInfo; 
    private String pininforPath = "";
    private String newpinpath = "";
    
    public GetdevicePORTinformation(final String pinPath) {
        // If the file has a Dependence element, the pins are read from the file it names instead.
        // The named file is not checked again, so only one level of redirection is followed.
        final boolean dependency = Checkdependency(pinPath);
        if (dependency == true) {
            pininforPath = newpinpath;
        } else {
            pininforPath = pinPath;
        }
        readPininfor(pininforPath);
    }
    
    /**
     * To check the device is dependent on other one.
     * @param pathcheck
     * @return true or false
     */
    private boolean Checkdependency(final String pathcheck) {
        boolean dependency = false ;
        InputStream in;
        final Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.rh850.port");

        final URL fileURL = bundle.getEntry(pathcheck);
        // A missing entry is no dependency. The constructor then reads the given path, which
        // has no entry either, so no port information is built.
        if (fileURL == null) {
            pininforPath = null;
            return false;
        }

        try {
            final XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            // Turns off DTD processing, so document type declarations and the entities declared in
            // them are not read.
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            in = fileURL.openStream();
            final XMLEventReader eventReader = inputFactory.createXMLEventReader(in);
            // Scans the whole document instead of stopping at the first match. If several
            // DependenceFileName attributes are found, the last one sets newpinpath.
            while (eventReader.hasNext()) {
                final XMLEvent event = eventReader.nextEvent();
                if (event.isStartElement()) {
                    dependency = setPath(dependency, event);
                }
            }
            /* Close the resource */
            in.close();
            eventReader.close();
        } catch (IOException | XMLStreamException e) {
            // On an I/O or parse error the result found so far is returned after logging.
            PORTPlugin.logException(e);
        }
            return dependency;
        
    }
    
    /**
     * Set the path when get the device information.
     * @param dependency
     * @param event
     */
    private boolean setPath(final boolean dependency, final XMLEvent event) {
        boolean result = dependency;
        final StartElement startElement = event.asStartElement();
        // The element name is matched ignoring case, but the attribute name must match exactly.
        // QName.toString puts "{uri}" in front of a namespaced name, so a namespaced attribute
        // would not match.
        if ("Dependence".equalsIgnoreCase(startElement.getName().getLocalPart())) {
            final Iterator<Attribute> attributes = startElement.getAttributes();
            while (attributes.hasNext()) {
                final Attribute attribute = attributes.next();
                if ("DependenceFileName".equals(attribute.getName().toString())) {
                    // DependenceFileName="Dev1" gives "resource/PortInformation/Dev1.xml".
                    newpinpath = "resource/PortInformation/" + attribute.getValue() + ".xml";
                    result = true;
                }
            }//end of while
            return result;
        }//end of  if
        return result;
    }
    
    /**
     * Read port information from XML file.
     * @param pininforPath path of XML file
     */
    private void readPininfor(final String pininforPath) {
        InputStream in;
        final Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.rh850.port");
        final URL fileURL = bundle.getEntry(pininforPath);
        if (fileURL == null) {
            return;
        }
        
        try {
            in = fileURL.openStream();
            final XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            final XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

            // The map is created only after the stream opens. If the entry is missing or opening
            // fails, getPortInfo returns null rather than an empty map.
            portInfo = new TreeMap<String, ArrayList<PortPin>>(new MapKeyComparator());
            String curPortName = "";
            while (eventReader.hasNext()) {
                final XMLEvent event = eventReader.nextEvent();
                if (event.isStartElement()) {
                    final StartElement startElement = event.asStartElement();
                    // Runs before setPininfor so that a PORTKey element registers its list first.
                    // Each pin goes to the most recent PORTKey in document order, whether or not
                    // it is nested inside it.
                    curPortName = setPORTname(curPortName, startElement);
                    setPininfor(curPortName, startElement); 
                }//end of if
            }//end of while
            /* Close the resource */
            in.close();
            eventReader.close();
        } catch (IOException | XMLStreamException e) {
            PORTPlugin.logException(e);
        }
    }
    
    /**
     * Get each PORT name of device
     * 
     * @param curPortName
     * @param startElement
     * @return
     */
    private String setPORTname(final String curPortName, final StartElement startElement) {
        String result = curPortName;
        if ("PORTKey".equalsIgnoreCase(startElement.getName().getLocalPart())) {
            final Iterator<Attribute> attributes = startElement.getAttributes();
            while (attributes.hasNext()) {
                final Attribute attribute = attributes.next();
                if ("portname".equals(attribute.getName().toString())) {
                    result = attribute.getValue();
                    final ArrayList<PortPin> portPins = new ArrayList<>();
                    // A repeated port name replaces the earlier list, so pins already collected
                    // under it are lost. The TreeMap uses the comparator to decide equality, so
                    // "P01" and "P1" count as the same key (same letter part, number 1).
                    portInfo.put(result, portPins);
                }//end of if
            }
            return result;
        }//end of if
        return result;
    }
    
    /**
     * Get each PORT infor of device
     * @param curPortName
     * @param startElement
     */
    private void setPininfor(final String curPortName, final StartElement startElement) {
        if ("PORTpin".equalsIgnoreCase(startElement.getName().getLocalPart())) {
            final PortPin portPin = new PortPin();
            final Iterator<Attribute> attributes = startElement.getAttributes();
            while (attributes.hasNext()) {
                final Attribute attribute = attributes.next();
                // Each named attribute is passed to every setter below. Each setter reacts only to
                // its own exact attribute name, so unknown attributes are ignored and the call
                // order does not matter.
                if (!attribute.getName().toString().isEmpty()) {
                    final String attr = attribute.getValue();
                    setpinname(portPin, attribute, attr);
                    setpinregister(portPin, attribute, attr);  
                    setIO(portPin, attribute, attr);
                    setpullup(portPin, attribute, attr);
                    setnchan(portPin, attribute, attr);
                    setpchan(portPin, attribute, attr);        
                    sethighdrive(portPin, attribute, attr);
                    sethighdrivetype(portPin, attribute, attr);
                    setinputbuffer(portPin, attribute, attr);
                    setinputbufferAdvanced(portPin, attribute, attr);
                    setOutputInverted(portPin, attribute, attr);
                    setSafeEnable(portPin, attribute, attr);
                    setSafeSelection(portPin, attribute, attr);
                    setSafeExpansion(portPin, attribute, attr);
                    setUniversalCharacteristic(portPin, attribute, attr);
                    setOpenDrainExpansion(portPin, attribute, attr);
                    setErrorInOpenDrainRegister(portPin, attribute, attr);
                    setDnfSettingRegister(portPin, attribute, attr);
                }//end of if
            }//end of while
            // Pins with no list for the current port are dropped, for example pins that appear
            // before any PORTKey registered a port.
            if (portInfo.containsKey(curPortName)) {
                portInfo.get(curPortName).add(portPin);
            }
        }//end of if
    }
    
    /**
     * set Pin name
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setpinname(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("pinname".equals(attribute.getName().toString())) {
            portPin.setpinname(attr);
        }//end of if
    }
    
    /**
     * set Pin register name
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setpinregister(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PortRegister".equals(attribute.getName().toString())) {
            portPin.setPinregister(attr);
        }
    }
    
    /**
     * set PortInputOutput
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setIO(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PinInputOutput".equals(attribute.getName().toString())) {
            portPin.setPinInputOutput(attr);
        }
    }
    
    /**
     * set registerName
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setpullup(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PullupRegister".equals(attribute.getName().toString())) {
            portPin.setPullupRegister(attr);
        }
    }
    
    /**
     * set registerName
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setnchan(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PulldownRegister".equals(attribute.getName().toString())) {
            portPin.setPulldownRegister(attr);
        }
    }
    
    /**
     * set registerName
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setpchan(final PortPin portPin, final Attribute attribute, final String attr) {
        // PortOpenDrainControlRegister is stored through setOpenDrain.
        if ("PortOpenDrainControlRegister".equals(attribute.getName().toString())) {
            portPin.setOpenDrain(attr);
        }
    }
    
    /**
     * set registerName
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void sethighdrive(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("BidirectionRegister".equals(attribute.getName().toString())) {
            portPin.setBidirectionRegister(attr);
        }
    }
    
    
    /**
     * set highdrive type
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void sethighdrivetype(final PortPin portPin, final Attribute attribute, final String attr) {
        // PortDriveStrengthControlRegister is stored through setDrivestrength.
        if ("PortDriveStrengthControlRegister".equals(attribute.getName().toString())) {
            portPin.setDrivestrength(attr);
        }
    }
    
    /**
     * set input buffer
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setinputbuffer(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PortInputBufferSelectionRegister".equals(attribute.getName().toString())) {
            portPin.setInputbuffer(attr);
        }
    }
    
    
    /**
     * set setinputbufferAdvanced
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setinputbufferAdvanced(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PortInputBufferSelectionAdvancedRegister".equals(attribute.getName().toString())) {
            // The advanced input buffer register is stored through setInputBufferttl.
            portPin.setInputBufferttl(attr);
        }
    }
    
    /**
     * set setOutputInverted
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setOutputInverted(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PortOutputInverted".equals(attribute.getName().toString())) {
            portPin.setOutputInverted(attr);
        }
    }
    
    /**
     * set setSafeEnable
     * @param portPin
     * @param attribute
     * @param attr
     */
    
    private void setSafeEnable(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PortSafeEnable".equals(attribute.getName().toString())) {
            portPin.setSafeEnable(attr);
        }
    }
    
    /**
     * set setSafeSelection
     * @param portPin
     * @param attribute
     * @param attr
     */
    
    private void setSafeSelection(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PortSafeSelection".equals(attribute.getName().toString())) {
            portPin.setSafeSelection(attr);
        }
    }
    
    /**
     * set setSafeExpansion
     * @param portPin
     * @param attribute
     * @param attr
     */
    
    private void setSafeExpansion(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PortSafeExpansion".equals(attribute.getName().toString())) {
            portPin.setSafeExpansion(attr);
        }
    }
    
    /**
     * set setUniversalCharacteristic
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setUniversalCharacteristic(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PortUniversalCharacteristicControl".equals(attribute.getName().toString())) {
            portPin.setUniversalCharacteristic(attr);
        }
    }
    
    /**
     * set setOpenDrainExpansion
     * @param portPin
     * @param attribute
     * @param attr
     */
    
    private void setOpenDrainExpansion(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("PortOpenDrainExpansionRegister".equals(attribute.getName().toString())) {
            portPin.setOpenDrainExpansion(attr);
        }
    }
    
    /**
     * set setErrorInOpenDrainRegister
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setErrorInOpenDrainRegister(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("ErrorInOpenDrainRegister".equals(attribute.getName().toString())) {
            portPin.setErrorInOpenDrainRegister(attr);
        }
    }
    
    /**
     * set setDnfSettingRegister
     * @param portPin
     * @param attribute
     * @param attr
     */
    private void setDnfSettingRegister(final PortPin portPin, final Attribute attribute, final String attr) {
        if ("DNFSettingRegister".equals(attribute.getName().toString())) {
            portPin.setDnfSettingRegister(attr);
        }
    }
    
    /**
     * Only replaces the stored path. Nothing is read again, and the result of getPortInfo does not
     * change.
     */
    public void setPath(final String path) {
        pininforPath = path;
    }
    
    /**
     * Returns the map itself, so changes made by callers show up here. The result is null if the
     * file could not be opened.
     */
    public SortedMap<String, ArrayList<PortPin>> getPortInfo() {
        return portInfo;
    }
}

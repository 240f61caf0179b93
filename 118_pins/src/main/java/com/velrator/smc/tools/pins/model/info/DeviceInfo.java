package com.velrator.smc.tools.pins.model.info;

import com.velrator.smc.service.serialize.Memento;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Store all of device information includes device name, pin count and so on.
 *
 */
public class DeviceInfo {

    /** string constants used for MarkerLocation field. */
    private static final String MARKER_LOCATION = "MarkerLocation";
    private static final String Pin_Id_Ordering_Style = "PinIdOrderingStyle";
   

    /** string constants used for Device field. */
    public static final String DEVICE = "Device";

    /** string constants used for Name field. */
    public static final String NAME = "Family";

    /** string constants used for Part Number field. */
    public static final String PART_NUM = "PartNumber";

    /** string constants used for Package field. */
    public static final String PACKAGE = "Package";

    /** string constants used for PinCount field. */
    public static final String PIN_COUNT = "PinCount";

    /** device family name. */
    private String devName           = "";
    /** variant name. */
    private String devPkgName        = "";
    /** device number. */
    private String devPartNum        = "";
    /** which used to be displayed in UI. */
    private String devDisplayName    = "";
    /** device family name. */
    private String devFamilyName;
    /** device package type. */
    private PackageType pkgType      = null;
    /** current device pin count. */
    private int pinCount             = 0;
    /** current device's total function count. */
    private int funcCount            = 0;
    /** the location of marker. */
    private MarkLocation markLocate  = MarkLocation.BOTTOM_LEFT;

    /** the ordering style. */
    private PinIdOrderingStyle pinIdOrdering  = PinIdOrderingStyle.LETTER_FIRST;

    /**
     * To parser Marker locate parameter in the XML file.
     *
     * @param doc the device info description doc.
     */
    public void parseDocument(Document doc) {
        // A null document keeps the defaults, BOTTOM_LEFT and LETTER_FIRST.
        if (doc == null) {
            return;
        }

        // Looking for MarkerLocate information.
        NodeList nodeList = doc.getElementsByTagName(MARKER_LOCATION);
        // Only the first MarkerLocation element counts. Its text must match an enum constant name
        // exactly, including case and surrounding whitespace, or valueOf throws
        // IllegalArgumentException.
        if (nodeList.getLength() > 0) {
            Node node = nodeList.item(0);
            String location = node.getTextContent();
            this.markLocate = MarkLocation.valueOf(location);
           
        }
        
        // Looking for PinId Ordering Style information.
        NodeList nodeListPinIdOrdering = doc.getElementsByTagName(Pin_Id_Ordering_Style);
        // The same rules as MarkerLocation apply: only the first element is read, and its text
        // must be an exact constant name.
        if (nodeListPinIdOrdering.getLength() > 0) {
            Node node = nodeListPinIdOrdering.item(0);
            String location = node.getTextContent();
            this.pinIdOrdering = PinIdOrderingStyle.valueOf(location);
           
        }
    }

    /**
     * get device name.
     *
     * @return the devName
     */
    public String getDevName() {
        return this.devName;
    }

    /**
     * set device name.
     *
     * @param name the device name.
     */
    public void setDevName(String name) {
        this.devName = name;
    }

    /**
     * get device family name.
     *
     * @return the devFamilyName.
     */
    public String getDevFamilyName() {
        return this.devFamilyName;
    }

    /**
     * set device family name.
     *
     * @param devFamilyName set the device family name.
     */
    public void setDevFamilyName(String devFamilyName) {
        this.devFamilyName = devFamilyName;
    }

    /**
     * get the variant name.
     *
     * @return the devPkgName.
     */
    public String getDevPkgName() {
        return this.devPkgName;
    }

    /**
     * set variant name.
     *
     * @param name the variant name.
     */
    public void setDevPkgName(String name) {
        this.devPkgName = name;
    }

    /**
     * get device part number.
     *
     * @return the devPartNum.
     */
    public String getDevPartNum() {
        return this.devPartNum;
    }

    /**
     * set device part number.
     *
     * @param number the device part number.
     */
    public void setDevPartNum(String number) {
        this.devPartNum = number;
    }

    /**
     * get the device name which used to be displayed in UI.
     *
     * @return the devDisplayName.
     */
    public String getDevDisplayName() {
        return this.devDisplayName;
    }

    /**
     * set the device name which used to be displayed in UI.
     *
     * @param display the display name.
     */
    public void setDevDisplayName(String display) {
        this.devDisplayName = display;
    }

    /**
     * Get package type.
     *
     * @return the package type.
     */
    public PackageType getPkgType() {
        return this.pkgType;
    }

    /**
     * Set package type.
     *
     * @param type
     *            the package type.
     */
    public void setPkgType(PackageType type) {
        this.pkgType = type;
    }

    /**
     * get the count of pin.
     *
     * @return the pinCount.
     */
    public int getPinCount() {
        return this.pinCount;
    }

    /**
     * set the count of pin.
     *
     * @param count the pin count.
     */
    public void setPinCount(int count) {
        this.pinCount = count;
    }

    /**
     * get the total functions' count.
     *
     * @return the funcCount.
     */
    public int getFuncCount() {
        return this.funcCount;
    }

    /**
     * set the total functions' count.
     *
     * @param count the number.
     */
    public void setFuncCount(int count) {
        this.funcCount = count;
    }

    /**
     * Get the location of marker.
     *
     * @return the Marker location.
     */
    public MarkLocation getMarkLocate() {
        return this.markLocate;
    }
    
    /**
     * Get the pin id ordering style.
     *
     * @return the ordering style.
     */
    public PinIdOrderingStyle getPinIdOrdering() {
        return this.pinIdOrdering;
    }

    
    /**
     * To generate the DOM element.
     *
     * @param doc the document.
     * @return the DOM element.
     */
    public Element createElement(Document doc) {
        // pkgType must be set before this call; it defaults to null, and toString would then throw
        // NullPointerException. Only name, part number, package and pin count are written, and
        // devName goes out under the "Family" attribute.
        Element dEle = doc.createElement(DEVICE);
        dEle.setAttribute(NAME, this.devName);
        dEle.setAttribute(PART_NUM, this.devPartNum);
        dEle.setAttribute(PACKAGE, this.pkgType.toString());
        dEle.setAttribute(PIN_COUNT, String.valueOf(this.pinCount));
        return dEle;
    }

    /**
     * Write the element to xml file.
     *
     * @param writer the stream.
     * @throws XMLStreamException if writing fails.
     */
    public void writeElement(XMLStreamWriter writer)
        throws XMLStreamException {
        // StAX requires attributes to follow writeEmptyElement before any other write, so these
        // calls cannot be reordered. The same pkgType precondition as createElement applies.
        writer.writeEmptyElement(DEVICE);
        writer.writeAttribute(NAME, this.devName);
        writer.writeAttribute(PART_NUM, this.devPartNum);
        writer.writeAttribute(PACKAGE, this.pkgType.toString());
        writer.writeAttribute(PIN_COUNT, String.valueOf(this.pinCount));
    }

    /**
     * Stores only name, part number and pin count. Package type, display name and the other fields
     * are not kept, so they must be set again after deserialize.
     */
    public Memento serialize() {
        Memento memento = new Memento(
                "com.velrator.smc.tools.pin.allocator.device",
                DeviceInfo.class.toString());
        memento.putString(NAME, this.devName);
        memento.putString(PART_NUM, this.devPartNum);
        memento.putInteger(PIN_COUNT, this.pinCount);
        return memento;
    }

    /**
     * Overwrites only the three fields that serialize wrote; every other field keeps its current
     * value.
     */
    public void deserialize(Memento memento) {
        this.devName = memento.getString(NAME);
        this.devPartNum = memento.getString(PART_NUM);
        this.pinCount = memento.getInteger(PIN_COUNT);
    }
}

/*
 * Adds per-side pin counts for a QFP package to the base device parse. The constructor sets the
 * package type and zeroes all four counts. parseDocument runs the base parse first, then reads the
 * Left, Right, Top and Bottom attributes of the first PinCount element. The getters return those
 * counts, which stay 0 when the document has no PinCount element.
 */
package com.velrator.smc.tools.pins.model.info;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QfpDeviceInfo extends DeviceInfo {
    private static final String PIN_COUNT = "PinCount";
    private static final String LEFT = "Left";
    private static final String RIGHT = "Right";
    private static final String TOP = "Top";
    private static final String BOTTOM = "Bottom";

    private int pinCntLeft;
    private int pinCntBottom;
    private int pinCntRight;
    private int pinCntTop;

    public QfpDeviceInfo() {
        setPkgType(PackageType.QFP);

        pinCntBottom = 0;
        pinCntLeft = 0;
        pinCntRight = 0;
        pinCntTop = 0;
    }

    @Override
    public void parseDocument(Document doc) {
        super.parseDocument(doc);

        // Parse the device info file for required info
        NodeList nodes = doc.getElementsByTagName(PIN_COUNT);
        // Only the first PinCount element is read; any later ones are ignored.
        if (nodes.getLength() > 0) {
            Node node = nodes.item(0);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                // Integer.valueOf throws NumberFormatException for an absent or non-numeric
                // attribute, leaving counts already read updated and the rest at their old values.
                pinCntLeft = Integer.valueOf(element.getAttribute(LEFT));
                pinCntRight = Integer.valueOf(element.getAttribute(RIGHT));
                pinCntTop = Integer.valueOf(element.getAttribute(TOP));
                pinCntBottom = Integer.valueOf(element.getAttribute(BOTTOM));
            }
        }

    }

    public int getPinCntLeft() {
        return pinCntLeft;
    }

    public int getPinCntBottom() {
        return pinCntBottom;
    }

    public int getPinCntRight() {
        return pinCntRight;
    }

    public int getPinCntTop() {
        return pinCntTop;
    }
}

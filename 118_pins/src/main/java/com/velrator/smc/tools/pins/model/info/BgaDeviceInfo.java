/*
 * Device information for BGA packages. To what the base class parses, it adds the grid size read
 * from the first PinCount element's Row and Column attributes.
 */
package com.velrator.smc.tools.pins.model.info;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BgaDeviceInfo extends DeviceInfo {

    private static final String PIN_COUNT = "PinCount";

    private static final String ROW = "Row";

    private static final String COLUMN = "Column";

    private int pinCntPerRow;

    private int pinCntPerColumn;

    /**
     * Both counts stay 0 until parseDocument finds a PinCount element.
     */
    public BgaDeviceInfo() {
        super();
        super.setPkgType(PackageType.BGA);
        this.pinCntPerRow = 0;
        this.pinCntPerColumn = 0;
    }

    @Override
    public void parseDocument(Document doc) {
        // The base parse runs first, so the marker location and pin id ordering are set before the
        // grid size.
        super.parseDocument(doc);

        // Looking for PinCount information.
        NodeList nodeList = doc.getElementsByTagName(PIN_COUNT);
        if (nodeList.getLength() > 0) {
            Node node = nodeList.item(0);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element)node;
                // Integer.valueOf throws NumberFormatException when the attribute is missing,
                // because it then reads as an empty string.
                this.pinCntPerRow = Integer.valueOf(element.getAttribute(ROW));
                this.pinCntPerColumn = Integer.valueOf(element.getAttribute(COLUMN));
            }
        }
    }

    /**
     * get the pin count per row.
     *
     * @return the pinCntPerRow.
     */
    public int getPinCntPerRow() {
        return this.pinCntPerRow;
    }

    /**
     * get the pin count per column.
     *
     * @return the pinCntPerColumn.
     */
    public int getPinCntPerColumn() {
        return this.pinCntPerColumn;
    }
}

package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * BdfExtension model: the board description file, relative to the RTOS root, of a bdfextension element
 */
public class BdfExtension extends AbstractBaseNodeModel {

    private String path;

    /**
     * BdfExtension
     * 
     * @param element     element
     */
    public BdfExtension(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                case "path":
                    // A later path tag replaces an earlier one; it stays null when there is none.
                    path = el.getTextContent();
                    break;
                default:
                    parseFilter(el.getTagName(), el);
                    break;
                }
            }
        }
    }

    /**
     * Get path
     * 
     * @return path
     */
    public String getPath() {
        return path;
    }
}

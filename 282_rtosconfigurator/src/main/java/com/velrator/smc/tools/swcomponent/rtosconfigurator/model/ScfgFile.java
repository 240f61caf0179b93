package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ScfgFile model: the folder of a scfgfilecopy element whose .scfg file is copied into the project
 */
public class ScfgFile extends AbstractBaseNodeModel {

    private String file;

    /**
     * ScfgFile
     * 
     * @param element     element
     */
    public ScfgFile(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                case "file":
                    // A later file tag replaces an earlier one; it stays null when there is none.
                    file = el.getTextContent();
                    break;
                default:
                    parseFilter(el.getTagName(), el);
                    break;
                }
            }
        }
    }

    /**
     * Get file
     * 
     * @return file
     */
    public String getFile() {
        return file;
    }
}

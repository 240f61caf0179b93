/*
 * Collects the file children of one element as strings in document order. The base class first
 * reads the element's attributes, and any child other than file goes to its filter parser.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * PreInclude model: the files of a preinc element, included before every source
 */
public class PreInclude extends AbstractBaseNodeModel {

    private Collection<String> files = new LinkedList<>();

    /**
     * PreInclude
     * 
     * @param element     element
     */
    public PreInclude(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                case "file":
                    // Untrimmed text, duplicates kept; a lone cfg.h tag gives a one-entry list.
                    files.add(el.getTextContent());
                    break;
                default:
                    parseFilter(el.getTagName(), el);
                    break;
                }
            }
        }
    }

    /**
     * Get files
     * 
     * @return files
     */
    public Collection<String> getFiles() {
        // Returns the field itself, so a caller that changes it changes this model.
        return files;
    }
}

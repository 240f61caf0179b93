/*
 * Reads one element into the ordered list of its lib entries. Base class attribute parsing runs
 * first, then one pass over the children, so getLibs is complete once the constructor returns.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * StandardLibrary model: the standard library headers of a standardlibrary element
 */
public class StandardLibrary extends AbstractBaseNodeModel {

    private Collection<String> libs = new LinkedList<>();

    /**
     * StandardLibrary
     * 
     * @param element     element
     */
    public StandardLibrary(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                // Only lib tags are listed; a lone stdio tag gives a list holding that one name.
                case "lib":
                    libs.add(el.getTextContent());
                    break;
                // Other tags are not ignored but passed to the base class filter parser.
                default:
                    parseFilter(el.getTagName(), el);
                    break;
                }
            }
        }
    }

    /**
     * Get libs
     * 
     * @return libs
     */
    public Collection<String> getLibs() {
        return libs;
    }
}

/*
 * Parses one DOM element into an ordered list of path strings. The constructor does all the work:
 * it reads the element's attributes first, then its children once, so getPaths needs no further
 * call.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * AsmIncludeDir model: the assembler include paths of an asmincdir element
 */
public class AsmIncludeDir extends AbstractBaseNodeModel {

    /**
     * Keeps document order and duplicates, and stays empty when there is no path child.
     */
    private Collection<String> paths = new LinkedList<>();

    /**
     * AsmIncludeDir
     * 
     * @param element     element
     */
    public AsmIncludeDir(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                case "path":
                    paths.add(el.getTextContent());
                    break;
                // Any other child tag, such as board or toolchain, goes to the base class filter
                // parser.
                default:
                    parseFilter(el.getTagName(), el);
                    break;
                }
            }
        }
    }

    /**
     * Get paths
     * 
     * @return paths
     */
    public Collection<String> getPaths() {
        return paths;
    }
}

/*
 * Parses one DOM element into the ordered path strings it lists. The base class reads the
 * attributes before the children are walked, and getPaths then returns the list the constructor
 * filled.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * IncludeDir model: the compiler include paths of an incdir element
 */
public class IncludeDir extends AbstractBaseNodeModel {

    private Collection<String> paths = new LinkedList<>();

    /**
     * IncludeDir
     * 
     * @param element     element
     */
    public IncludeDir(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            // Only element children count, so whitespace text between tags is skipped.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                case "path":
                    // Raw text content, untrimmed; two path tags src/include and src/portable give
                    // a two-entry list in that order.
                    paths.add(el.getTextContent());
                    break;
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

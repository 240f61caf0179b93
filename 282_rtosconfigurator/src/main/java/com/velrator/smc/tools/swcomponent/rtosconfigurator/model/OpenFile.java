/*
 * Turns one element into a list of path strings plus a package-root flag. The attributes and the
 * flag are read before the children, and both getters return what the constructor set.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * OpenFile model: the project files of an openfile element that are opened in an editor
 */
public class OpenFile extends AbstractBaseNodeModel {

    private static final String PKG_ROOT_ATT = "isPackageRoot";

    private Collection<String> paths = new LinkedList<>();

    /**
     * The constructor overwrites this default in every case.
     */
    private boolean packageRoot = false;

    /**
     * OpenFile
     * 
     * @param element     element
     */
    public OpenFile(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        // DOM returns an empty string for a missing attribute, and parseBoolean gives false for
        // it; only true, in any letter case, yields true, so yes or 1 read as false.
        packageRoot = Boolean.parseBoolean(element.getAttribute(PKG_ROOT_ATT));
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                case "path":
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

    public boolean isPackageRoot() {
        return packageRoot;
    }
}

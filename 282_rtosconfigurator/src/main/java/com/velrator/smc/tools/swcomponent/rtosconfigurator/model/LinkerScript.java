/*
 * Collects the file entries of one element as strings in document order, while the base class
 * reads the element's attributes and any filter tags. The constructor finishes all parsing before
 * getLinkerScriptFiles is called.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * LinkerScript model: the linker script files of a linkerscript element
 */
public class LinkerScript extends AbstractBaseNodeModel {

    private Collection<String> linkerScriptFiles = new LinkedList<>();

    /**
     * LinkerScript
     * 
     * @param element     element
     */
    public LinkerScript(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                // Only file tags fill the list; a path tag here falls to the filter parser.
                case "file":
                    linkerScriptFiles.add(el.getTextContent());
                    break;
                // A toolchain child such as GCC lands here, and the package test reads it back
                // from getToolchains.
                default:
                    parseFilter(el.getTagName(), el);
                    break;
                }
            }
        }
    }

    /**
     * Get linkerScriptFiles
     * 
     * @return linkerScriptFiles
     */
    public Collection<String> getLinkerScriptFiles() {
        return linkerScriptFiles;
    }
}

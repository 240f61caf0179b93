/*
 * Collects the path children of one element as build paths to exclude, in document order. All
 * other child tags go to the inherited filter parsing, so toolchain, board, series and similar
 * filters are recorded for the whole list.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ExcludeBuildPath model
 */
public class ExcludeBuildPath extends AbstractBaseNodeModel {

    private Collection<String> paths = new LinkedList<>();

    /**
     * ExcludeBuildPath
     * 
     * @param element     element
     */
    public ExcludeBuildPath(Element element) {
        // keep/parts/toolchain
        NodeList nodeList = element.getChildNodes();
        // parseAttribute is not called, so keepSetting is not read and isKeep is false for every
        // instance.
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                case "path":
                    addPath(el.getTextContent());
                    break;
                default:
                    parseFilter(el.getTagName(), el);
                    break;
                }
            }
        }
    }

    /**
     * Get directory path
     * 
     * @return path
     */
    public Collection<String> getPaths() {
        // Live list, empty when no path child exists.
        return paths;
    }

    /**
     * Add directory path
     * 
     * @param path     path
     */
    private void addPath(String path) {
        paths.add(path);
    }
}

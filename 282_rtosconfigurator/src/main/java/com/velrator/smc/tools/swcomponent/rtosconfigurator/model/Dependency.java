/*
 * Reads a module and version pair from a dependency element through the static factory
 * parseDependency. It is the only way to build one, since the constructor and setters are private.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Dependency model
 */
public class Dependency {

    private String module;
    private String version;

    private Dependency() {

    }

    /**
     * Parse dependency
     * 
     * @param element
     *            element
     * 
     * @return dependency
     */
    static Dependency parseDependency(Element element) {
        // Any other tag name yields null rather than an empty object, so callers must check the
        // result.
        if (!"dependency".equals(element.getTagName())) {
            return null;
        }

        Dependency dependency = new Dependency();
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                // Unknown child tags are ignored. If a tag repeats, the last one wins, and a
                // missing module or version leaves that field null.
                switch (el.getTagName()) {
                case "module":
                    dependency.setModule(el.getTextContent());
                    break;
                case "version":
                    dependency.setVersion(el.getTextContent());
                    break;
                default:
                    break;
                }
            }
        }

        // Callers have no setters, so the values are fixed once parsed.
        return dependency;
    }

    /**
     * Get module
     * 
     * @return module
     */
    public String getModule() {
        return module;
    }

    /**
     * Set module
     * 
     * @param module
     *            module
     */
    private void setModule(String module) {
        this.module = module;
    }

    /**
     * Get version
     * 
     * @return version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Set version
     * 
     * @param version
     *            version
     */
    private void setVersion(String version) {
        this.version = version;
    }
}

package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ScfgTemplate model: the .scfg template of a scfgtemplate element
 */
public class ScfgTemplate extends AbstractBaseNodeModel {

    private String templatePath;

    /**
     * ScfgTemplate
     * 
     * @param element     element
     */
    public ScfgTemplate(Element element) {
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
                    templatePath = el.getTextContent();
                    break;
                default:
                    parseFilter(el.getTagName(), el);
                    break;
                }
            }
        }
    }

    /**
     * Get templatePath
     * 
     * @return templatePath
     */
    public String getTemplatePath() {
        return templatePath;
    }
}

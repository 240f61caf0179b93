/*
 * Reads a mainloc element into an object holding one path. parseMainLoc returns null for any other
 * tag. A mainloc with no path child leaves path null.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MainLocation {
    private String path;

    static MainLocation parseMainLoc(Element mainNode) {
        if(!"mainloc".equals(mainNode.getTagName())) {
            return null;
        }

        MainLocation mainLoc = new MainLocation();
        NodeList mainChildren = mainNode.getChildNodes();
        for (int i = 0; i < mainChildren.getLength(); i++) {
            Node mainChild = mainChildren.item(i);
            if (mainChild.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) mainChild;
                String name = el.getTagName();
                switch (name) {
                    case "path": {
                        // When there are several path children, the last one wins because each
                        // call overwrites the field. Other child tags are ignored.
                        mainLoc.setPath(el.getTextContent());
                        break;
                    }
                }
            }
        }
        return mainLoc;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

/*
 * Reads one element into two independent lists, parsed sections and raw mapping strings, after the
 * base class reads its attributes. The same class serves elements that add sections and elements
 * that remove them.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * LinkerSection model: the sections (names at an address) and the ROM-to-RAM mapped sections of a
 * sections or removesections element
 */
public class LinkerSection extends AbstractBaseNodeModel {

    /**
     * Each entry comes from Section.parseSection, so a section with names B_HEAP and R_HEAP and
     * address 0x1000 becomes one Section holding both names.
     */
    private Collection<Section> sections = new LinkedList<>();

    private Collection<String> mappedRamRoms = new LinkedList<>();

    /**
     * LinkerSection
     * 
     * @param element     element
     */
    public LinkerSection(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                case "section":
                    sections.add(Section.parseSection(el));
                    break;
                case "mappedramrom":
                    // Stored as written: D=R is kept as one string, not split at the equals sign.
                    mappedRamRoms.add(el.getTextContent());
                    break;
                default:
                    parseFilter(el.getTagName(), el);
                    break;
                }
            }
        }
    }

    public Collection<Section> getSections() {
        return sections;
    }

    public Collection<String> getMappedRamRoms() {
        return mappedRamRoms;
    }
}

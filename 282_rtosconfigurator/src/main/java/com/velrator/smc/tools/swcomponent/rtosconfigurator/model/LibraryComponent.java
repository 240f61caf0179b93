/*
 * Models one library component entry: its name, display text, detail, category, generation paths
 * and optional application node, all filled from the children of one element. The constructor
 * reads the keepSetting attribute, then dispatches each child element by tag. Text fields take the
 * child's text, each configgenpath child becomes its own ConfigGenPath, and apps builds the
 * ApplicationNode. Tags not matched here go to parseFilter, which fills the inherited filter
 * collections or ignores the tag.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ApplicationNode;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * LibraryComponent model
 */
public class LibraryComponent extends AbstractBaseNodeModel {

    /**
     * Text fields default to empty strings, so a missing child gives "" rather than null; a
     * repeated child overwrites the earlier value.
     */
    private String name = "";
    private String display = "";
    private String category = "";
    private String detail = "";
    /**
     * Null unless an apps child exists; with several apps children only the last is kept.
     */
    private ApplicationNode appNode;

    /**
     * Holds one ConfigGenPath per configgenpath child, in document order. Each has its own path
     * prefix, so path children in one do not affect another.
     */
    private Collection<ConfigGenPath> paths = new ArrayList<>();

    /**
     * LibraryComponent
     * 
     * @param element     element
     */
    public LibraryComponent(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node childNode = nodeList.item(j);
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                Element childElement = (Element) childNode;
                switch (childElement.getTagName()) {
                case "name":
                    this.setName(childElement.getTextContent());
                    break;
                case "display":
                    this.setDisplay(childElement.getTextContent());
                    break;
                case "detail":
                    this.setDetail(childElement.getTextContent());
                    break;
                case "configgenpath":
                    addConfigGenPath(childElement);
                    break;
                case "category":
                    this.setCategory(childElement.getTextContent());
                    break;
                case "apps":
                    this.setAppNode(new ApplicationNode(childElement));
                    break;
                default:
                    // Tags such as toolchain, board, series, group, scversion and filterpartnumber
                    // are recorded by the base class; any other tag is dropped without error.
                    parseFilter(childElement.getTagName(), childElement);
                    break;
                }
            }
        }
    }

    /**
     * Set name
     * 
     * @param name     name
     */
    private void setName(String name) {
        this.name = name;
    }

    /**
     * Get name
     * 
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Set Display
     * 
     * @param display     display
     */
    private void setDisplay(String display) {
        this.display = display;
    }

    /**
     * Get display
     * 
     * @return display
     */
    public String getDisplay() {
        return this.display;
    }

    /**
     * Set detail
     * 
     * @param detail     detail
     */
    private void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Get detail
     * 
     * @return detail
     */
    public String getDetail() {
        return this.detail;
    }

    /**
     * Add configuration genplus path
     * 
     * @param element     element
     */
    private void addConfigGenPath(Element element) {
        ConfigGenPath genPath = new ConfigGenPath(element);
        paths.add(genPath);
    }

    /**
     * Get configuration genplus paths
     * 
     * @return paths
     */
    public Collection<ConfigGenPath> getConfigGenPaths() {
        // Returns the live list, which is empty when no configgenpath child was present.
        return paths;
    }

    /**
     * Set category
     * 
     * @param category     category
     */
    private void setCategory(String category) {
        this.category = category;
    }

    /**
     * Get category
     * 
     * @return category
     */
    public String getCategory() {
        return this.category;
    }

    /**
     * Get Application node
     * 
     * @return appNode
     */
    public ApplicationNode getAppNode() {
        return this.appNode;
    }

    /**
     * Set Application node
     * 
     * @param appNode     appNode
     */
    private void setAppNode(ApplicationNode appNode) {
        this.appNode = appNode;
    }
}

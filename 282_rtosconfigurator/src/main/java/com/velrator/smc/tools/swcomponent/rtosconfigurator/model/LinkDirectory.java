/*
 * Describes files and folders to link from one path, read from an element's children after the
 * keepSetting attribute. File and folder children are collected in order, a path child sets the
 * directory, and other tags go to the inherited filter parsing. Each folder child also overwrites
 * the single linked folder name and its linkedfolder flag, so those two report only the last
 * folder child.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * LinkDirectory model
 */
public class LinkDirectory extends AbstractBaseNodeModel {

    private static final String ATT_LINKED_FOLDER = "linkedfolder";

    private Collection<String> files = new LinkedList<>();
    private Collection<String> folders = new LinkedList<>();
    private String linkedFolder = "";
    /**
     * Boolean.parseBoolean gives false for a missing attribute or any value other than true, so
     * the flag is true only when the last folder child has linkedfolder set to true, ignoring
     * case.
     */
    private boolean attLinkedFolder = false;
    /**
     * Null when no path child is present; the last path child wins.
     */
    private String path;

    /**
     * LinkDirectory
     * 
     * @param element
     *            element
     */
    public LinkDirectory(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                case "file":
                    addFile(el.getTextContent());
                    break;
                case "folder":
                    // For example, folder x with linkedfolder="true" followed by folder y with no
                    // attribute leaves getFolders as x, y, getFolder as y and isLinkedFolder
                    // false.
                    setLinkedFolderAttribute(Boolean.parseBoolean(el.getAttribute(ATT_LINKED_FOLDER)));
                    setFolder(el.getTextContent());
                    this.addFolder(el.getTextContent());
                    break;
                case "path":
                    setPath(el.getTextContent());
                    break;
                default:
                    parseFilter(el.getTagName(), el);
                    break;
                }
            }
        }
    }

    /**
     * Get file
     * 
     * @return file
     */
    public Collection<String> getFiles() {
        return files;
    }

    /**
     * Add file
     * 
     * @param file
     *            file
     */
    private void addFile(String file) {
        files.add(file);
    }
    
    /**
     * Get folders
     * 
     * @return folders
     */
    public Collection<String> getFolders() {
        return folders;
    }

    /**
     * Add folder
     */
    private void addFolder(String folder) {
        folders.add(folder);
    }

    /**
     * Get linked folder
     * 
     * @return linkedFolder
     */
    public String getFolder() {
        // Returns the last folder child's text, or "" when there was none; getFolders holds every
        // folder.
        return linkedFolder;
    }
    
    /**
     * Set linked folder
     */
    private void setFolder(String folder) {
        linkedFolder = folder;
    }
    
    /**
     * Set Attribute linked folder
     * 
     * @param isLinkedFolder
     *          isLinkedFolder
     */
    private void setLinkedFolderAttribute(boolean isLinkedFolder) {
        attLinkedFolder = isLinkedFolder;
    }
    
    /**
     * Get Attribute linked folder
     * 
     * @return attLinkedFolder
     */
    public boolean isLinkedFolder() {
        return attLinkedFolder;
    }

    /**
     * Get directory path
     * 
     * @return path
     */
    public String getPath() {
        return path;
    }

    /**
     * Set directory path
     * 
     * @param path
     *            path
     */
    private void setPath(String path) {
        this.path = path;
    }
}

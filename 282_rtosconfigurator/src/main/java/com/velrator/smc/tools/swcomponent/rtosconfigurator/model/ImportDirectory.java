/*
 * Describes a set of files and folders to import from one source path, built from an element's
 * children. Each file child becomes an ImportFile carrying its optional rename attribute, folder
 * children are collected as text, and a path child sets the directory. The keepSetting attribute
 * is read first, and remaining tags go to the inherited filter parsing.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ImportDirectory model
 */
public class ImportDirectory extends AbstractBaseNodeModel {

    private Collection<ImportFile> files = new LinkedList<>();
    private Collection<String> folder = new LinkedList<>();
    /**
     * Stays null when the element has no path child; a repeated path child overwrites the earlier
     * value.
     */
    private String path;

    /**
     * ImportDirectory
     * 
     * @param element     element
     */
    public ImportDirectory(Element element) {
        parseAttribute(element);
        // keep/parts/toolchain
        NodeList nodeList = element.getChildNodes();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) node;
                switch (el.getTagName()) {
                case "file":
                    addFile(new ImportFile(el));
                    break;
                case "path":
                    setPath(el.getTextContent());
                    break;
                case "folder":
                    this.addFolder(el.getTextContent());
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
    @Deprecated
    public Collection<String> getFiles() {
        // Builds a new list of only the file paths and drops any rename value, so changes to this
        // list do not reach the model.
        Collection<String> stringList = new LinkedList<>();
        files.forEach(file -> {
            stringList.add(file.getFilePath());
        });
        return stringList;
    }

    /**
     * Get file
     * 
     * @return file
     */
    public Collection<ImportFile> getImportFiles() {
        return files;
    }

    /**
     * Add file
     * 
     * @param file     file
     */
    private void addFile(ImportFile file) {
        files.add(file);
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
     * @param path     path
     */
    private void setPath(String path) {
        this.path = path;
    }

    /**
     * Get folder
     * 
     * @return folder
     */
    public Collection<String> getFolders() {
        return folder;
    }

    /**
     * Add folder
     * 
     * @param folder     folder
     */
    public void addFolder(String folder) {
        // Public, unlike the other mutators, so callers can add folders after parsing; it adds to
        // the same collection that getFolders returns.
        this.folder.add(folder);
    }
}

package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import org.w3c.dom.Element;

/**
 * ImportFile model
 */
public class ImportFile {

    private static final String ATT_RENAME = "rename";

    /**
     * Package-private, so other classes in this package can reach these fields directly.
     */
    String file = "";
    String newName = "";

    /**
     * ImportFile
     * 
     * @param element     element
     */
    public ImportFile(Element element) {
        // An absent rename attribute gives "", never null.
        this.setNewName(element.getAttribute(ATT_RENAME));
        this.setFilePath(element.getTextContent());
    }

    /**
     * Get file path
     * 
     * @return file
     */
    public String getFilePath() {
        return this.file;
    }

    /**
     * Set file path
     * 
     * @param file     file
     */
    private void setFilePath(String file) {
        this.file = file;
    }

    /**
     * Get new name
     * 
     * @return newName
     */
    public String getNewName() {
        return this.newName;
    }

    /**
     * Set new name
     * 
     * @param newName     newName
     */
    private void setNewName(String newName) {
        this.newName = newName;
    }
}

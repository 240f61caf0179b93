/*
 * Holds per-file header data (date, description, device, filename, toolchain and a file definition
 * string) that FreeMarker templates read through its getter properties. Every field stays null
 * until its setter is called, and nothing here validates or formats the values.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code.ftl;

/**
 * The FileDescriptorObject object class is used in FreeMarker ftl version templates.
 */
public class FileDescriptorObject  {
    
    private String date;
    private String description;
    private String device;
    private String filename;
    private String toolchain;
    private String filedef;
    
    public String getDate() { return date; }
    public String getDescription() { return description; }
    public String getDeveloper() { return device; }
    public String getDevice() { return device; }
    public String getFilename() { return filename; }
    /**
     * Alias of getFilename, so a template can read the same value as either name or filename.
     */
    public String getName() { return filename; }
    public String getToolchain() { return toolchain; }
    
    
    public void setDate(String date) { this.date = date; }
    public void setDescription(String description) { this.description = description; }    
    public void setDevice(String device) { this.device = device; } 
    public void setFilename(String filename) { this.filename = filename; }
    public void setToolchain(String toolchain) { this.toolchain = toolchain; }

    public String getFiledef() {
        return filedef;
    }

    public void setFiledef(String filedef) {
        this.filedef = filedef;
    }

}

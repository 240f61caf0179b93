/*
 * Holds one section string with its address, the entry that BuilderSectionParser reads from and
 * writes to its slash-and-comma text; only the section can change after construction.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.buildsupport;

public class BuilderSection {
    private String sections;
    private String address;
    public BuilderSection(String sections, String address) {
        this.sections = sections;
        this.address = address;
    }
    public String getSection() {
        return sections;
    }
    public String getAddress() {
        return address;
    }
    public void setSection(String sections) {
        this.sections = sections;
    }
}

/*
 * Mutable pair of a comma-separated list of section names and their start address, as parsed from
 * and written back to the linker section option; only the names can be changed.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.buildsupport;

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

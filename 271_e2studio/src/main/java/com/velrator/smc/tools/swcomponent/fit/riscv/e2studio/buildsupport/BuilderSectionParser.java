/*
 * Converts between the linker section option string, a comma-joined series of "names/address"
 * pairs, and a list of BuilderSection; readSection parses and writeSection joins.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.buildsupport;

import java.util.ArrayList;
import java.util.List;

public class BuilderSectionParser {
    private BuilderSectionParser() {
        // Nothing to do here
    }

    public static List<BuilderSection> readSection(String rawSections) {
        List<BuilderSection> builderSections = new ArrayList<>();

        if (rawSections == null || rawSections.isEmpty()) {
            return builderSections;
        }

        // A limit of 2 splits only at the first separator, so the names before "/" may contain
        // commas. Example: "a,b/100,c/200" yields ("a,b","100"), and the rest, "c/200", then
        // yields ("c","200").
        int numsplit = 2;

        // Check first token
        String[] splitedSections = rawSections.split("/", numsplit);

        // token1*/token2*
        while (splitedSections.length == 2) {
            String sections = splitedSections[0];

            String[] splitedAddress = splitedSections[1].split(",", numsplit);
            String address = splitedAddress[0];
            // A pair with an empty name list or an empty address is dropped, but parsing goes on.
            // Text that has no further "/" ends the loop, and that tail is discarded.
            if (!sections.isEmpty() && !address.isEmpty()) {
                builderSections.add(new BuilderSection(sections, address));
            }
            // if splitedAddress.length is 1, so there is no anymore token
            if (splitedAddress.length == 1) {
                break;
            }

            // take second address to analyse
            rawSections = splitedAddress[1];
            splitedSections = rawSections.split("/", numsplit);
        }

        return builderSections;
    }

    public static String writeSection(List<BuilderSection> builderSections) {
        StringBuilder ret = new StringBuilder();
        if (builderSections == null || builderSections.isEmpty()) {
            return ret.toString();
        }

        for (BuilderSection builderSection : builderSections) {
            ret.append(builderSection.getSection());
            ret.append("/");
            ret.append(builderSection.getAddress());
            ret.append(",");
        }

        // Drops the trailing comma. An entry whose names were all removed is written as
        // "/address", and the next readSection skips it.
        return ret.substring(0, ret.length() - 1);
    }

}

/*
 * Converts in both directions between text of the form section/address,section/address and a list
 * of BuilderSection.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.buildsupport;

import java.util.ArrayList;
import java.util.List;

public class BuilderSectionParser {
    private BuilderSectionParser() {

    }
    public static List<BuilderSection> readSection(String rawSections) {
        List<BuilderSection> builderSections = new ArrayList<BuilderSection>();
        if(rawSections == null || rawSections.isEmpty()) {
            return builderSections;
        }
        // A limit of 2 keeps everything before the first slash as the section, so any commas there
        // stay in it; for example "a/1,b/2" gives "a" and "1,b/2".
        String[] splitedSections = rawSections.split("/",  2);
        while(splitedSections.length == 2) {
            String sections = splitedSections[0];
            String[] splitedAddress = splitedSections[1].split(",", 2);
            String address = splitedAddress[0];
            // Entries with an empty section or address are dropped without ending the parse.
            if(!sections.isEmpty() && !address.isEmpty()) {
                builderSections.add(new BuilderSection(sections, address));
            }
            // Continuing the example, "1,b/2" yields address "1" and the rest "b/2", which is
            // split again; a part with no comma ends the loop, as does a rest with no slash.
            if(splitedAddress.length == 1) {
                break;
            } else {
                rawSections = splitedAddress[1];
            }
            splitedSections = rawSections.split("/", 2);
        }
        return builderSections;
    }

    public static String writeSection(List<BuilderSection> builderSections) {
        StringBuilder ret = new StringBuilder();
        if(builderSections == null || builderSections.isEmpty()) {
            return ret.toString();
        }

        for (BuilderSection builderSection : builderSections) {
            ret.append(builderSection.getSection());
            ret.append("/");
            ret.append(builderSection.getAddress());
            ret.append(",");
        }
        // Drops the comma after the last entry.
        return ret.substring(0, ret.length() - 1);
    }
}

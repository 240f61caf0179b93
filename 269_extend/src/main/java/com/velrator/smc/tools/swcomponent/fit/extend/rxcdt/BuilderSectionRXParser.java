package com.velrator.smc.tools.swcomponent.fit.extend.rxcdt;

import java.util.ArrayList;
import java.util.List;

/**
 * section解析类
 *
 */

public class BuilderSectionRXParser {

	/**
	 * 禁用默认构造器
	 */
	private BuilderSectionRXParser() {}

	/**
	 * 
	 * @param sectionInfoString sectionString
	 * @return section's list
	 */
	public static List<BuilderSection> readSection(String sectionInfoString) {
		List<BuilderSection> sections = new ArrayList<BuilderSection>();

		if (sectionInfoString == null || sectionInfoString.isEmpty()) {
			return sections;
		}

		// section names and addresses are split by "/"
		String[] secNameAndAddrs = sectionInfoString.split("/", 2);
		// Each pass takes the names before the next "/" and the address up to the following ",".
		// So "B_1,R_1/000083FF,B_2/00008400" gives ("B_1,R_1", "000083FF") and ("B_2",
		// "00008400"). Trailing text with no "/" is dropped.
		while (secNameAndAddrs.length == 2) {

			String name = secNameAndAddrs[0];

			// "B_1,R_1/000083FF,B_2/00008400,R_2,B/00008500"
			String[] addrAndLeft = secNameAndAddrs[1].split(",", 2);

			// "000083FF"
			String addr = addrAndLeft[0];

			// A group with an empty name or empty address is skipped, and parsing goes on with the
			// rest.
			if (!name.isEmpty() && !addr.isEmpty()) {

				sections.add(new BuilderSection(name, addr));
			}

			if (addrAndLeft.length == 1) {
				break;
			}

			// continue with the rest after the address
			sectionInfoString = addrAndLeft[1];
			secNameAndAddrs = sectionInfoString.split("/", 2);

		}

		return sections;

	}

	/**
	 * 
	 * @param sections
	 * @return string of section
	 */
	public static String writeSection(List<BuilderSection> sections) {
		StringBuilder ret = new StringBuilder();
		// A null or empty list gives "". This also keeps the removal of the last "," below from
		// running on an empty builder.
		if (sections == null || sections.isEmpty()) {
			return ret.toString();
		}
		for (BuilderSection section : sections) {
			// "B_1,R_1/000083FF,B_2/00008400,R_2,B/00008500"
			ret.append(section.getSection()).append("/")
			.append(section.getAddress()).append(",");
		}

		// 去掉最后的：","
		return ret.substring(0, ret.length() - 1);
	}
}

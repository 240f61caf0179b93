/*
 * Orders board infos for sorting. Boards with different ids are ordered by display name, and
 * entries with the same id by a major.minor version such as "V1.02" or "1.2", where the "V" is
 * optional and in either case.
 */
package com.velrator.smc.tools.board.model;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoardInfoComparator implements Comparator<BoardInfo> {

	private static final Pattern VERSION_PATTERN = Pattern.compile("V?(\\d+)\\.(\\d+)", Pattern.CASE_INSENSITIVE);
	
	@Override
	public int compare(BoardInfo o1, BoardInfo o2) {
		if (!o1.getBoardItem().getId().equals(o2.getBoardItem().getId())) {
			return o1.getBoardItem().getName().compareTo(o2.getBoardItem().getName());
		}
		
		Matcher m1 = VERSION_PATTERN.matcher(o1.getVersion() == null ? "" : o1.getVersion());
		Matcher m2 = VERSION_PATTERN.matcher(o2.getVersion() == null ? "" : o2.getVersion());
		
		// matches() needs the whole string to fit the pattern, so "V1.02a" counts as unparseable.
		boolean is1VersionNumber = m1.matches();
		boolean is2VersionNumber = m2.matches();
		
		// Versions compare as numbers, so "V1.10" sorts after "V1.9" because minor 10 > 9. A
		// parseable version sorts after an unparseable one, and two unparseable versions are
		// equal.
		if (is1VersionNumber && is2VersionNumber) {
			return compareVersions(m1, m2);
		}
		
		if (is1VersionNumber) {
			return 1;
		}
		if (is2VersionNumber) {
			return -1;
		}
		
		return 0;
	}

	private int compareVersions(Matcher m1, Matcher m2) {
		
		
		Integer v1 = Integer.valueOf(m1.group(1));
		Integer v2 = Integer.valueOf(m2.group(1));
		if (!v1.equals(v2)) {
			return v1.compareTo(v2);
		} else {
			v1= Integer.valueOf(m1.group(2));
			v2= Integer.valueOf(m2.group(2));
			return v1.compareTo(v2);
		}
	}

}

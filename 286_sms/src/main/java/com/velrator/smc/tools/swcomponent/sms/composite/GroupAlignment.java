/*
 * Maps a group's alignment string to LEFT, CENTER or RIGHT by exact, case-sensitive match; null
 * gives null and any unmatched string, such as "top", falls back to CENTER.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

enum GroupAlignment {

	LEFT("left"),

	CENTER("top, bottom, fill"),

	RIGHT("right");

	private String alignment;

	private GroupAlignment(String alignment) {
		this.alignment = alignment;
	}

	private String getAlignment() {
		return this.alignment;
	}

	public static GroupAlignment getGroupAlignment(String alignment) {

		if (alignment == null) {
			return null;
		}

		for (GroupAlignment groupAlignment : GroupAlignment.values()) {
			if (groupAlignment.getAlignment().equals(alignment)) {
				return groupAlignment;
			}
		}

		return CENTER;
	}

}

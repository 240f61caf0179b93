/*
 * Holds six string values for one sequence. Its setters are package-private, so only code in this
 * package can fill it, and each getter returns its field as it was set, or null if it was never
 * set.
 */
package com.velrator.smc.tools.swcomponent.sms.sequence;

/**
 * Filled only by SequencesParser through package-private setters. The description stays null
 * when the sequence has none.
 */
final class Sequence implements ISequence {

	private String name;
	private String description;
	private String type;
	private String function;
	/**
	 * Filled from the sequence element's fileVersion attribute, as the parser test shows with
	 * "1.2".
	 */
	private String version;
	/**
	 * The path of the data file the sequence was read from, such as "seq/blink.xml".
	 */
	private String filePath;

	void setName(String name) {
		this.name = name;
	}

	void setDescription(String description) {
		this.description = description;
	}

	void setType(String type) {
		this.type = type;
	}

	void setFunction(String function) {
		this.function = function;
	}

	void setVersion(String version) {
		this.version = version;
	}

	void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public String getType() {
		return this.type;
	}

	@Override
	public String getFunction() {
		return this.function;
	}

	@Override
	public String getVersion() {
		return this.version;
	}

	@Override
	public String getFilePath() {
		return this.filePath;
	}
}

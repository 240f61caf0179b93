package com.velrator.smc.tools.swcomponent.fit.model.packs;

import javax.xml.bind.annotation.XmlElement;

/**
 * ConditionalDepInfo to hold information about packages that have dependencies on other packages according to
 * certain conditions.
 *
 */
public class ConditionalDepInfo extends DepInfo {
	/**
	 * Read in addition to the inherited module and version elements; stays null when no constraint
	 * element is present.
	 */
	@XmlElement(name = "constraint")
	private DepConstraint constraint;

	/**
	 * This method returns the DepConstraint object stored inside the current object.
	 * @return DepConstraint
	 */
	public DepConstraint getConstraint() {
		// Returns null when the XML had no constraint element.
		return constraint;
	}
}

/*
 * Supplies a collection of solutions through getSolutions.
 */
package com.velrator.smc.service.problem;

import java.util.Collection;

public interface ISolutionProvider {

	public Collection<ISolution> getSolutions();
}

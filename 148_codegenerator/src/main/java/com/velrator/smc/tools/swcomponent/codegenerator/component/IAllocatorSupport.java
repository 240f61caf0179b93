/*
 * Checks whether an allocator is supported, and whether it matches a map of string parameters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

import java.util.Map;

public interface IAllocatorSupport {

	boolean isSupport(Allocator allocator);

	boolean isMatch(Allocator allocator, Map<String, String> parmeters);

}

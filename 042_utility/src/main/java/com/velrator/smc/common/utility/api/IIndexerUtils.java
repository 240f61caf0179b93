/*
 * Declares a single operation that acts on an Eclipse path and may throw CoreException.
 */
package com.velrator.smc.common.utility.api;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

public interface IIndexerUtils {
    void freshenAllFiles(IPath iPath) throws CoreException;
}

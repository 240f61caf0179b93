/*
 * Compare item backed by a workspace resource. It is named after the resource, and for an existing
 * IFile it writes the item's current bytes back through the workspace API.
 */
package com.velrator.smc.ui.content.compare;

import com.velrator.smc.ui.Activator;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

class SCResourceCompareItem extends AbstractSCCompareItem {
	private IResource resource;

	SCResourceCompareItem(String buffer, IResource resource, boolean editable) {
		super(buffer, editable);
		this.resource = resource;
	}

	@Override
	public String getName() {
		return this.resource.getName();
	}

	@Override
	public void writeFile() {
		if (this.resource instanceof IFile) {
			byte[] bytes = getContent();
			try (ByteArrayInputStream is = new ByteArrayInputStream(bytes)) {
				IFile file = (IFile) this.resource;
				if (file.exists()) {
					// With force false the write fails if the file is out of sync with disk, and
					// keepHistory true saves the old content to local history; failures are
					// logged.
					file.setContents(is, false, true, null);
				}
			} catch (CoreException | IOException e) {
				Activator.getDefault().logException("Fail to save change", e);
			}
		}
	}
}

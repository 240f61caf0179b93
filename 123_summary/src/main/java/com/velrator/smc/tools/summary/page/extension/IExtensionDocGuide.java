/*
 * Contract for extensions that show a document list for a product.
 */
package com.velrator.smc.tools.summary.page.extension;

import com.velrator.smc.service.project.ISMCProject;

public interface IExtensionDocGuide {
    void showDocumentList(ISMCProject smcProject, String productName);
}

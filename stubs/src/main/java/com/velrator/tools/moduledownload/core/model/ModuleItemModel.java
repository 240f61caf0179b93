// Stand-in for the host IDE's module download service (the maker's plug-in com.velrator.tools.moduledownload, not published): one module offered for download.
package com.velrator.tools.moduledownload.core.model;

public class ModuleItemModel {

	private final String title;
	private final String documentNo;
	private final String rev;
	private final String issueDate;
	private final String sampleCodeZipUrl;
	private final int index;

	public ModuleItemModel(String title, String documentNo, String rev, String issueDate, String sampleCodeZipUrl,
			int index) {
		this.title = title;
		this.documentNo = documentNo;
		this.rev = rev;
		this.issueDate = issueDate;
		this.sampleCodeZipUrl = sampleCodeZipUrl;
		this.index = index;
	}

	public String getTitle() {
		return title;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public String getRev() {
		return rev;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public String getSampleCodeZipUrl() {
		return sampleCodeZipUrl;
	}

	public int getIndex() {
		return index;
	}
}

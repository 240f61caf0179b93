/*
 * Builds a report tree by hand, serializes it into a string with HtmlSerializer and checks the
 * exact HTML it gives.
 */
package com.velrator.smc.report;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class HtmlSerializerTest
{
	@Test
	void migrationReportTreeIsWrittenWithNestedHeadingsHeaderCellsAndRawText() throws Exception
	{
		Report report = new Report();
		Title title = new Title();
		title.setData("Migration Report");
		report.addChild(title);

		Section section = new Section();
		section.setData("Interrupt");
		Section subSection = new Section();
		subSection.setData("Vectors");
		section.addChild(subSection);
		Paragraph paragraph = new Paragraph();
		paragraph.setData("Summary");
		subSection.addChild(paragraph);

		// Like ReportPage.createTable, the table gets its head before its body, and each holds
		// rows of TableData cells.
		Table table = new Table();
		table.setData("Status");
		TableHead head = new TableHead();
		TableRow headRow = new TableRow();
		TableData headData = new TableData();
		headData.setData("Function");
		headRow.addChild(headData);
		head.addChild(headRow);
		table.addChild(head);
		TableBody body = new TableBody();
		TableRow bodyRow = new TableRow();
		TableData bodyData = new TableData();
		// The markup in this cell must come out as is, not escaped.
		bodyData.setData("a<br>b");
		bodyRow.addChild(bodyData);
		// A cell whose data is never set must be written as an empty td.
		bodyRow.addChild(new TableData());
		body.addChild(bodyRow);
		table.addChild(body);
		subSection.addChild(table);
		// The section is added after the title, so its heading follows the h1.
		report.addChildren(java.util.Collections.singletonList(section));

		StringWriter writer = new StringWriter();
		new HtmlSerializer().serialize(report, writer);
		String html = writer.toString();

		assertFalse(html.contains("<meta"));
		// Heading levels follow depth: the title is h1, the top section h2 and the section nested
		// in it h3. Head cells become th, and every element ends its line with a newline.
		assertTrue(html.contains("<body>\n<h1>Migration Report</h1>\n<h2>Interrupt</h2>\n<h3>Vectors</h3>\n<p>Summary</p>\n"
			+ "<table border=\"1\">\n<caption>Status</caption>\n"
			+ "<thead>\n<tr><th>Function</th></tr>\n</thead>\n"
			+ "<tbody>\n<tr><td>a<br>b</td><td></td></tr>\n</tbody>\n</table>\n</body>\n</html>\n"));
	}
}

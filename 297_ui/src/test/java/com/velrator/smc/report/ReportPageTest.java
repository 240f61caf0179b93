/*
 * Tests ReportPage without opening its dialog: a stub project gives a temporary folder and the
 * name demo, so the default report file is demo_report.html there. The tests check the written
 * file, the serialized tree from createReport, and select and updatePage on a small item tree.
 */
package com.velrator.smc.report;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.project.ISMCProject;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReportPageTest
{
	@TempDir
	Path dir;

	/**
	 * No shell is needed because only the constructor runs. The project key is a plain File, so
	 * doGenerateReport skips the workspace refresh.
	 */
	private ReportPage createReportPage(ReportItem root, String encodeType)
	{
		ISMCProject project = new ISMCProject() {
			@Override
			public IPath getPath()
			{
				return org.eclipse.core.runtime.Path.fromOSString(dir.toString());
			}

			@Override
			public String getName()
			{
				return "demo";
			}
		};
		return new ReportPage(null, dir.toFile(), project, root, encodeType);
	}

	@Test
	void generateReportWritesTheSelectedPagesAsHtml() throws Exception
	{
		SectionItem clock = new SectionItem("Clock settings");
		clock.addStringTextItem(new StringText("The clock sources:"));
		Map<Integer, List<CellData>> rows = new LinkedHashMap<>();
		// Row 1 is put before row 0, so the expected Main then Sub clock order shows that
		// createTable sorts rows by their number.
		rows.put(1, Arrays.asList(new CellData("Sub clock"), new CellData("32.768 kHz")));
		rows.put(0, Arrays.asList(new CellData("Main clock"), new CellData("16 MHz")));
		// The width given to the first column is ignored; only the names become th cells.
		clock.addTableItem(new TableX(Arrays.asList(new Column("Source", 0.5f), new Column("Frequency")), rows, "Clock values"));

		// The "UTF-8-BOM" encoding makes createWriter write a byte order mark first.
		createReportPage(new ReportItem(""), "UTF-8-BOM").doGenerateReport(Collections.singletonList(Collections.singletonList(clock)));

		byte[] bytes = Files.readAllBytes(dir.resolve("demo_report.html"));
		// U+FEFF encoded in UTF-8 is EF BB BF.
		assertArrayEquals(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF }, Arrays.copyOf(bytes, 3));
		String html = new String(bytes, StandardCharsets.UTF_8);
		assertTrue(html.contains("<meta charset=\"UTF-8\">"));
		assertTrue(html.contains("<h1>demo</h1>\n<h2>Clock settings</h2>\n<p>The clock sources:</p>\n"
			+ "<table border=\"1\">\n<caption>Clock values</caption>\n"
			+ "<thead>\n<tr><th>Source</th><th>Frequency</th></tr>\n</thead>\n"
			+ "<tbody>\n<tr><td>Main clock</td><td>16 MHz</td></tr>\n<tr><td>Sub clock</td><td>32.768 kHz</td></tr>\n</tbody>\n</table>\n"));
	}

	@Test
	void sectionItemsKeepTheirOrderAndANullTextIsAnEmptyLine() throws Exception
	{
		SectionItem pins = new SectionItem("Pins");
		pins.addSubSectionItem(new SectionItem("Pin list"));
		pins.addTableItem(new TableX(Arrays.asList(new Column("Pin")), Collections.singletonMap(0, Arrays.asList(new CellData())), ""));
		// A null text becomes a Paragraph with empty data, hence the closing empty p.
		pins.addStringTextItem(null);

		StringWriter writer = new StringWriter();
		new HtmlSerializer().serialize(ReportPage.createReport("demo", Collections.singletonList(Collections.singletonList(pins))), writer);

		// The sub section was added first, so its heading comes before the table.
		assertTrue(writer.toString().contains("<h2>Pins</h2>\n<h3>Pin list</h3>\n<table border=\"1\">\n"));
		assertTrue(writer.toString().contains("<tr><td></td></tr>\n</tbody>\n</table>\n<p></p>\n"));
	}

	@Test
	void aPageIsSelectedWhileAnyOfItsOptionsIs()
	{
		ReportItem root = new ReportItem("");
		ReportItem pins = new ReportItem("Pins");
		root.addChild(pins);
		ReportItem used = new ReportItem("Used pins");
		ReportItem unused = new ReportItem("Unused pins");
		pins.addChild(used);
		pins.addChild(unused);
		used.setSelected(true);

		// The constructor runs updatePage on each page, so pins is selected because used is.
		createReportPage(root, "");
		assertTrue(pins.getSelected());

		// With no option left selected, the page that holds them is unselected.
		ReportPage.select(used, false);
		assertFalse(pins.getSelected());

		ReportPage.select(pins, true);
		assertTrue(used.getSelected() && unused.getSelected());
	}
}

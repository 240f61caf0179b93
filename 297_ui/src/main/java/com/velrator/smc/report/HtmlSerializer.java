package com.velrator.smc.report;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Writes a report tree as a plain HTML page: a Title as the page heading, each Section as a
 * heading one level below the section holding it, Paragraphs, and Tables with their text as the
 * caption. The texts are written as they are, so they may hold markup such as "&lt;br&gt;"; a
 * missing text is written as an empty one.
 */
public class HtmlSerializer implements IReportSerializer
{
	@Override
	public void serialize(Report report, Writer writer) throws IOException
	{
		writer.write("<!DOCTYPE html>\n<html>\n<head>\n"); //$NON-NLS-1$
		// A file writer names the page's encoding, so that a browser reads the file in it.
		if (writer instanceof OutputStreamWriter)
		{
			String encoding = Charset.forName(((OutputStreamWriter) writer).getEncoding()).name();
			writer.write("<meta charset=\"" + encoding + "\">\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		writer.write("</head>\n<body>\n"); //$NON-NLS-1$
		writeChildren(report, 0, false, writer);
		writer.write("</body>\n</html>\n"); //$NON-NLS-1$
	}

	/**
	 * @param depth the number of sections around the element
	 * @param head whether the element is inside a TableHead, whose cells are header cells
	 */
	private void write(AbstractElement element, int depth, boolean head, Writer writer) throws IOException
	{
		String data = element.getData() == null ? "" : element.getData(); //$NON-NLS-1$

		if (element instanceof Title)
		{
			writer.write("<h1>" + data + "</h1>\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (element instanceof Section)
		{
			// Top sections are h2 under the h1 title; HTML has no heading below h6.
			int level = Math.min(depth + 2, 6);
			writer.write("<h" + level + ">" + data + "</h" + level + ">\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			writeChildren(element, depth + 1, false, writer);
		}
		else if (element instanceof Paragraph)
		{
			writer.write("<p>" + data + "</p>\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (element instanceof Table)
		{
			writer.write("<table border=\"1\">\n<caption>" + data + "</caption>\n"); //$NON-NLS-1$ //$NON-NLS-2$
			writeChildren(element, depth, false, writer);
			writer.write("</table>\n"); //$NON-NLS-1$
		}
		else if (element instanceof TableHead)
		{
			writer.write("<thead>\n"); //$NON-NLS-1$
			writeChildren(element, depth, true, writer);
			writer.write("</thead>\n"); //$NON-NLS-1$
		}
		else if (element instanceof TableBody)
		{
			writer.write("<tbody>\n"); //$NON-NLS-1$
			writeChildren(element, depth, false, writer);
			writer.write("</tbody>\n"); //$NON-NLS-1$
		}
		else if (element instanceof TableRow)
		{
			writer.write("<tr>"); //$NON-NLS-1$
			writeChildren(element, depth, head, writer);
			writer.write("</tr>\n"); //$NON-NLS-1$
		}
		else if (element instanceof TableData)
		{
			String tag = head ? "th" : "td"; //$NON-NLS-1$ //$NON-NLS-2$
			writer.write("<" + tag + ">" + data + "</" + tag + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	private void writeChildren(AbstractElement element, int depth, boolean head, Writer writer) throws IOException
	{
		for (AbstractElement child : element.getChildren())
		{
			write(child, depth, head, writer);
		}
	}
}

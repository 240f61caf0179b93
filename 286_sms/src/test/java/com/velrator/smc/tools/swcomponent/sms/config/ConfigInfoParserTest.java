/*
 * Both tests build a DOM element from inline XML with the parse helper and hand it straight to the
 * static parsers, so no file on disk is read. The sequence test passes its element through an
 * anonymous IDataFile, which also supplies the file name, folder and path.
 */
package com.velrator.smc.tools.swcomponent.sms.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.velrator.smc.tools.swcomponent.sms.sequence.ISequence;
import com.velrator.smc.tools.swcomponent.sms.sequence.SequencesParser;
import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Reads the SMS data files: the configuration information with its defines, and a sequence.
 */
class ConfigInfoParserTest {

	/**
	 * Returns the root element, which is what both parsers take; the XML string is turned into
	 * UTF-8 bytes before parsing.
	 */
	private static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}

	@Test
	void readsDefinesSkippingThoseWithoutId() throws Exception {
		// The second DefineInfo has no id and must be dropped, so exactly one define remains.
		IConfigInfo info = ConfigInfoParser.parseConfigInfo(parse("<ConfigInfo groupName='SMS'><DefineInfos>"
				+ "<DefineInfo id='SMS_CLOCK' value='32'/><DefineInfo value='lost'/></DefineInfos></ConfigInfo>"));

		assertEquals(1, info.getDefineInfos().size());
		assertEquals("32", info.getDefineInfo("SMS_CLOCK").getValue());
		// An empty id finds no define, even though the XML held a define without an id.
		assertFalse(info.containsDefineInfo(""));
	}

	@Test
	void readsSequenceFromItsDataFile() throws Exception {
		// The version comes from the fileVersion attribute, and the description comes from a child
		// element rather than an attribute.
		Element element = parse("<sequence name='Blink' type='user' function='blink' fileVersion='1.2'>"
				+ "<description>Toggles a port</description></sequence>");
		ISequence sequence = SequencesParser.parseSequence(new IDataFile() {
			public String getFileName() {
				return "blink.xml";
			}

			public String getFolderPath() {
				return "seq";
			}

			public String getFilePath() {
				return "seq/blink.xml";
			}

			public Element getConfigElement() {
				return element;
			}
		});

		// Joining all six values with "/" checks every one of them in a single assertion.
		assertEquals("Blink/user/blink/1.2/seq/blink.xml/Toggles a port", sequence.getName() + "/" + sequence.getType()
				+ "/" + sequence.getFunction() + "/" + sequence.getVersion() + "/" + sequence.getFilePath() + "/"
				+ sequence.getDescription());
	}
}

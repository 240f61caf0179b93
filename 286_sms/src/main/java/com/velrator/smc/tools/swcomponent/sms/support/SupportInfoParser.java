/*
 * Builds a support source from a DOM element named SupportInfos. Its id and fileVersion attributes
 * become the source's id and version. Each SupportInfo child becomes one entry: its groupName
 * attribute is the group name, and its comma-separated unsupportedBlockIds and
 * unsupportedCategoryIds attributes become id lists. The entries are passed to the source in one
 * batch, and the source keys them by group name.
 */
package com.velrator.smc.tools.swcomponent.sms.support;

import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;

public final class SupportInfoParser {

    private static final String ELE_SUPPORT_INFOS = "SupportInfos";
    private static final String ELE_SUPPORT_INFO = "SupportInfo";

    private static final String ATT_ID = "id";
    private static final String ATT_FILE_VERSION = "fileVersion";
    private static final String ATT_GROUP_NAME = "groupName";
    private static final String ATT_UNSUPPORTED_BLOCK_IDS = "unsupportedBlockIds";
    private static final String ATT_UNSUPPORTED_CATEGORY_IDS = "unsupportedCategoryIds";

    private SupportInfoParser() {

    }

    public static ISupportInfoSource parseSupportInfoSource(Element element) {
        // A null element, or one with any other name, yields null rather than an exception.
        if (element == null || !element.getNodeName().equals(ELE_SUPPORT_INFOS)) {
            return null;
        }

        SupportInfoSource supportInfoSource = new SupportInfoSource();
        supportInfoSource.setId(element.getAttribute(ATT_ID));
        supportInfoSource.setVersion(element.getAttribute(ATT_FILE_VERSION));
        supportInfoSource.addSupportInfos(parseSupportInfos(element));

        return supportInfoSource;
    }

    private static Collection<ISupportInfo> parseSupportInfos(Element element) {
        Collection<ISupportInfo> supportInfos = new LinkedList<>();
        Collection<Element> subElements = XMLParser.getSubElements(element, ELE_SUPPORT_INFO);
        for (Element subElement : subElements) {
            SupportInfo info = new SupportInfo();
            info.setChipName(subElement.getAttribute(ATT_GROUP_NAME));
            info.setUnsupportedBlockIds(parseUnsupportedIds(subElement, ATT_UNSUPPORTED_BLOCK_IDS));
            info.setUnsupportedCategoryIds(parseUnsupportedIds(subElement, ATT_UNSUPPORTED_CATEGORY_IDS));

            supportInfos.add(info);
        }

        return supportInfos;
    }

    private static Collection<String> parseUnsupportedIds(Element element, String attName) {

        Collection<String> unsupportedIds = new LinkedList<>();
        // A missing attribute reads as an empty string, which splits into one empty piece and so
        // gives an empty list. Pieces are trimmed and blanks are dropped, so " A, ,B " gives A and
        // B.
        for (String id : element.getAttribute(attName).split(",")) {
            String idTemp = id.trim();
            if (!idTemp.isEmpty()) {
                unsupportedIds.add(idTemp);
            }
        }
        return unsupportedIds;
    }

}

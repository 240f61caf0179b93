/*
 * Parses a resource filter element into a resource name, a filter type and an optional argument
 * block, and renders the argument block as one hyphen-separated string. The constructor reads
 * attributes through the inherited parseAttribute, then handles the name, type and arguments
 * children. Other tags are passed to the inherited parseFilter. The type text is parsed as an
 * integer and mapped onto ResourceFilterType by exact value. The arguments child is parsed by the
 * inner Argument class into a matching key, two flags, and file and folder lists. Getters
 * substitute defaults for unparsed or unknown values: the filter type falls back to
 * EXCLUDE_WITH_FILES_FOLDERS, and the matching type falls back to NAME.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ResourceFilter extends AbstractBaseNodeModel
{
    private String resourceName;
    private ResourceFilterType filterType;
    private Argument argument;

    /**
     * Each constant carries a fixed integer, and the integer read from the XML must equal one of
     * them exactly to select it.
     */
    public enum ResourceFilterType
    {
        INCLUDE_WITH_FILES(5),
        INCLUDE_WITH_FOLDERS(9),
        INCLUDE_WITH_FILES_FOLDERS(13),
        INCLUDE_WITH_FILES_RECURSIVE(21),
        INCLUDE_WITH_FOLDERS_RECURSIVE(25),
        INCLUDE_WITH_FILES_FOLDER_RECURSIVE(29),

        EXCLUDE_WITH_FILES(6),
        EXCLUDE_WITH_FOLDERS(10),
        EXCLUDE_WITH_FILES_FOLDERS(14),
        EXCLUDE_WITH_FILES_RECURSIVE(22),
        EXCLUDE_WITH_FOLDER_RECURSIVE(26),
        EXCLUDE_WITH_FILES_FOLDERS_RECURSIVE(30),

        UNKNOWN(-1);

        private int value;

        private ResourceFilterType(int val)
        {
            this.value = val;
        }

        public int getTypeValue()
        {
            return this.value;
        }

        /**
         * Scans all constants in order. A value matching none, such as 7, returns UNKNOWN, whose
         * value of -1 the getter below treats as unset.
         */
        public static ResourceFilterType getResourceFilterType(int val)
        {
            for (ResourceFilterType filterType : ResourceFilterType.values())
            {
                if (filterType.getTypeValue() == val)
                {
                    return filterType;
                }
            }

            return UNKNOWN;
        }
    }

    /**
     * toString returns the XML spelling rather than the constant name. That spelling is what both
     * the lookup and the argument string use.
     */
    private enum MatchingType
    {
        NAME("name"), PROJECT_RELATIVE_PATH("projectRelativePath"), UNKNOWN("unknown");

        private String value;

        private MatchingType(String val)
        {
            this.value = val;
        }

        @Override
        public String toString()
        {
            return this.value;
        }

        /**
         * Compares case-insensitively against the XML spelling, so "Name" and
         * "PROJECTRELATIVEPATH" both match. Null or an unmatched string gives UNKNOWN.
         */
        public static MatchingType getMatchingType(String val)
        {
            for (MatchingType matchingType : MatchingType.values())
            {
                if (matchingType.toString().equalsIgnoreCase(val))
                {
                    return matchingType;
                }
            }

            return UNKNOWN;
        }

    }

    public ResourceFilter(Element resFilter)
    {
        parseAttribute(resFilter);
        NodeList thisChildren = resFilter.getChildNodes();
        for (int i = 0; i < thisChildren.getLength(); i++)
        {
            Node thisChild = thisChildren.item(i);
            if (thisChild.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) thisChild;
                String thisChildName = el.getTagName();
                switch (thisChildName)
                {
                    case "name":
                    {
                        setResourceName(el.getTextContent());
                        break;
                    }
                    case "type":
                    {
                        setResourceFilterType(el.getTextContent());
                        break;
                    }
                    case "arguments":
                    {
                        setArgument(new Argument(el));
                        break;
                    }
                    default:
                    {
                        parseFilter(thisChildName, el);
                    }
                }
            }
        }
    }

    private void setResourceName(String resourceName)
    {
        this.resourceName = resourceName;
    }

    public String getResourceName()
    {
        return resourceName;
    }

    private void setResourceFilterType(String resourceType)
    {
        try
        {
            // parseInt does not trim, so text with surrounding whitespace fails like any
            // non-numeric text. On failure the message is logged and filterType keeps its previous
            // value, which is null if none was set.
            int val = Integer.parseInt(resourceType);
            this.filterType = ResourceFilterType.getResourceFilterType(val);
        }
        catch (Exception e)
        {
            RTOSConfiguratorPlugin.log("ResourceFilter: Could not parse resource filter type value to number");
        }
    }

    public ResourceFilterType getResourceFilterType()
    {
        // Both an unset type and an UNKNOWN lookup result fall back to EXCLUDE_WITH_FILES_FOLDERS,
        // so callers never receive null or UNKNOWN.
        if (this.filterType == null || this.filterType.getTypeValue() == -1)
        {
            return ResourceFilterType.EXCLUDE_WITH_FILES_FOLDERS;
        }
        else
        {
            return this.filterType;
        }
    }

    private void setArgument(Argument arg)
    {
        this.argument = arg;
    }

    public String getArgument()
    {
        // Returns an empty string when no arguments child was parsed. Otherwise the fields are
        // joined with hyphens in a fixed order: a literal "1.0", the matching type, the literal
        // "matches", case sensitivity, the regex flag, and the pipe-joined files and folders. For
        // example, defaults with file "a.c" and folder "src" give
        // "1.0-name-matches-false-false-a.c|src".
        StringBuilder sb = new StringBuilder();
        if (this.argument != null)
        {
            sb.append("1.0").append("-")
                                .append(this.argument.getMatchingType().toString()).append("-")
                                .append("matches").append("-")
                                .append(this.argument.isCaseSenstive()).append("-")
                                .append(this.argument.isRegularExpression()).append("-")
                                .append(this.argument.getFilterFileAndFolder());
        }

        return sb.toString();
    }

    /**
     * Inner class holding the parsed arguments child. Child tags other than the five handled below
     * are ignored here and are not sent to parseFilter.
     */
    private class Argument
    {
        private MatchingType matchingType;
        /**
         * The boxed flags start as false so their getters do not return null. A missing element,
         * or text other than "true", also leaves or sets false.
         */
        private Boolean isCaseSensitive = false;
        private Boolean isRegularExpression = false;
        private Collection<String> files = new ArrayList<>();
        private Collection<String> folders = new ArrayList<>();

        public Argument(Element el)
        {
            NodeList thisChildren = el.getChildNodes();
            for (int i = 0; i < thisChildren.getLength(); i++)
            {
                Node thisChild = thisChildren.item(i);
                if (thisChild.getNodeType() == Node.ELEMENT_NODE) {
                    Element el1 = (Element) thisChild;
                    String thisChildName = el1.getTagName();
                    switch (thisChildName)
                    {
                        case "key":
                        {
                            // A repeated key, casesensitive or regularexpression element
                            // overwrites the earlier one. File and folder entries accumulate.
                            setMatchingType(el1.getTextContent());
                            break;
                        }
                        case "casesensitive":
                        {
                            setCaseSensitive(Boolean.parseBoolean(el1.getTextContent()));
                            break;
                        }
                        case "regularexpression":
                        {
                            setRegularExpression(Boolean.parseBoolean(el1.getTextContent()));
                            break;
                        }
                        case "file":
                        {
                            addFilterFile(el1.getTextContent());
                            break;
                        }
                        case "folder":
                        {
                            addFilterFolder(el1.getTextContent());
                            break;
                        }
                    }
                }
            }
        }

        private void setMatchingType(String matchType)
        {
            this.matchingType = MatchingType.getMatchingType(matchType);
        }

        public MatchingType getMatchingType()
        {
            // Replaces a missing or unrecognised key with NAME and stores it, so later calls
            // return the same value.
            if (this.matchingType == null || this.matchingType.equals(MatchingType.UNKNOWN))
            {
                this.matchingType = MatchingType.NAME;
            }

            return this.matchingType;
        }

        private void setCaseSensitive(boolean isCsenstive)
        {
            this.isCaseSensitive = isCsenstive;
        }

        public Boolean isCaseSenstive()
        {
            return this.isCaseSensitive;
        }

        private void setRegularExpression(boolean isRegex)
        {
            this.isRegularExpression = isRegex;
        }

        public Boolean isRegularExpression()
        {
            return this.isRegularExpression;
        }

        private void addFilterFile(String file)
        {
            this.files.add(file);
        }

        private void addFilterFolder(String folder)
        {
            this.folders.add(folder);
        }

        /**
         * Lists all files before all folders, each followed by a pipe, and then removes the final
         * pipe. Files [a, b] and folder [c] give "a|b|c", and no entries give "".
         */
        public String getFilterFileAndFolder()
        {
            StringBuilder sb = new StringBuilder();
            for (String file : this.files)
            {
                sb.append(file).append("|");
            }

            for (String folder : this.folders)
            {
                sb.append(folder).append("|");
            }

            // The check is length greater than one, so a lone empty entry leaves the output as a
            // single "|".
            if (sb.length() > 1)
            {
                sb.deleteCharAt(sb.length() - 1);
            }

            return sb.toString();
        }

    }
}

package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;

/**
 * Base node model
 */
public abstract class AbstractBaseNodeModel {

    /**
     * Set only from the "keepSetting" attribute, and only by subclasses that call parseAttribute.
     */
    private boolean keepValue = false;

    private Collection<String> toolchains = new LinkedList<>();

    private Collection<String> boards = new LinkedList<>();
    private Collection<Board> boardList = new LinkedList<>();

    private Collection<String> series = new LinkedList<>();

    private Collection<String> groups = new LinkedList<>();

    private ScVersion scVersion;

    private Collection<FilterPartNumber> filterPartNumbers = new LinkedList<>();

    /**
     * Parsing attribute
     * 
     * @param element
     *            element
     */
    protected void parseAttribute(Element element) {
        // parseBoolean gives true only for "true" in any case; a missing attribute reads as "" and
        // so gives false.
        setKeep(Boolean.parseBoolean(element.getAttribute("keepSetting")));
    }

    /**
     * Parsing filter
     * 
     * @param nodeName
     *            node name
     * @param element
     *            element
     */
    protected void parseFilter(String nodeName, Element element) {
        // Unknown tag names are ignored. List tags append, so repeated tags accumulate in document
        // order; scversion overwrites, so the last one wins.
        switch (nodeName) {
        case "toolchain":
            this.addToolchains(element.getTextContent());
            break;
        case "board":
            // A board tag is stored twice: its text in boards and a Board, which also keeps
            // isDual, in boardList.
            addBoard(element.getTextContent());
            addBoards(new Board(element));
            break;
        case "series":
            addSeries(element.getTextContent());
            break;
        case "group":
            addGroup(element.getTextContent());
            break;
        case "scversion":
            setScVersion(new ScVersion(element));
            break;
        case "filterpartnumber":
            addFilterPartNumbers(new FilterPartNumber(element));
            break;
        default:
            break;
        }
    }

    /**
     * Get toolchains
     * 
     * @return toolchains
     */
    public Collection<String> getToolchains() {
        // The getters return the live collections, so changes made by callers alter this model.
        return toolchains;
    }

    /**
     * Add board
     * 
     * @param board
     *            board
     */
    protected void addBoard(String board) {
        boards.add(board);
    }

    /**
     * Get board
     * 
     * @return boards
     */
    public Collection<String> getBoards() {
        return boards;
    }

    /**
     * Add boards
     * 
     * @param board board
     */
    protected void addBoards(Board board) {
        boardList.add(board);
    }

    /**
     * Get boards
     * 
     * @return boards
     */
    public Collection<Board> getBoard() {
        // Returns the Board objects; the plain board names come from getBoards.
        return boardList;
    }

    /**
     * Add toolchain
     * 
     * @param toolchain
     *            toolchain
     */
    protected void addToolchains(String toolchain) {
        toolchains.add(toolchain);
    }

    /**
     * Get series
     * 
     * @return series
     */
    public Collection<String> getSeries() {
        return series;
    }

    /**
     * Add series
     * 
     * @param serie
     *            series
     */
    protected void addSeries(String serie) {
        series.add(serie);
    }

    /**
     * Get groups
     * 
     * @return groups
     */
    public Collection<String> getGroups() {
        return groups;
    }

    /**
     * Set Scversion
     * 
     * @param scVersion
     *            scVersion
     */
    protected void setScVersion(ScVersion scVersion) {
        this.scVersion = scVersion;
    }

    /**
     * Get ScVersion
     * 
     * @return ScVersion
     */
    public ScVersion getScVersion() {
        // Null unless a scversion tag was parsed.
        return scVersion;
    }

    /**
     * Get filter part numbers
     * 
     * @return filterPartNumbers
     */
    public Collection<FilterPartNumber> getFilterPartNumbers() {
        return filterPartNumbers;
    }

    /**
     * Add filter part numbers
     * 
     * @param filterPartNumber
     *            filterPartNumber
     */
    protected void addFilterPartNumbers(FilterPartNumber filterPartNumber) {
        filterPartNumbers.add(filterPartNumber);
    }

    /**
     * Add group
     * 
     * @param group
     *            group
     */
    protected void addGroup(String group) {
        groups.add(group);
    }

    /**
     * Get keep
     * 
     * @return keep
     */
    public boolean isKeep() {
        return keepValue;
    }

    /**
     * Set keep
     * 
     * @param keep
     *            keep
     */
    protected void setKeep(boolean keep) {
        this.keepValue = keep;
    }
}

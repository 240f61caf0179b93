package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import org.w3c.dom.Element;

/**
 * Board
 */
public class Board {

    private String isDual = "";
    private String boardatt = "";

    /**
     * Board
     * 
     * @param element     element
     */
    public Board(Element element) {
        // Kept as the raw attribute text, not parsed as a boolean; an absent attribute gives "".
        this.setMode(element.getAttribute("isDual"));
        this.boardatt = element.getTextContent();
    }

    /**
     * Get board
     * 
     * @return board
     */
    public String getBoard() {
        return boardatt;
    }

    /**
     * Set dual mode
     * 
     * @param isDual     is Dual
     */
    private void setMode(String isDual) {
        this.isDual = isDual;
    }

    /**
     * Get dual mode
     * 
     * @return value
     */
    public String getDualMode() {
        return isDual;
    }
}

package com.velrator.smc.report;

/**
 * A table cell.
 */
public class TableData extends AbstractElement
{
}

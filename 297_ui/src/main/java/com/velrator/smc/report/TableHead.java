package com.velrator.smc.report;

/**
 * The header rows of a table; their cells are header cells.
 */
public class TableHead extends AbstractElement
{
}

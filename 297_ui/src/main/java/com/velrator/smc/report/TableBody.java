package com.velrator.smc.report;

/**
 * The body rows of a table.
 */
public class TableBody extends AbstractElement
{
}

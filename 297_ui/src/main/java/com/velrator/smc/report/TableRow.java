package com.velrator.smc.report;

/**
 * A table row; its children are TableData cells.
 */
public class TableRow extends AbstractElement
{
}

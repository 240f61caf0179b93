package com.velrator.smc.report;

/**
 * A table; its text is the caption, its children a TableHead and a TableBody.
 */
public class Table extends AbstractElement
{
}

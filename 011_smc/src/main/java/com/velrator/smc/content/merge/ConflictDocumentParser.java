/*
 * Splits a document into ordered blocks and rebuilds either side of it into another document. A
 * conflict section in the document is a begin tag line, then last-time lines, a split tag line,
 * this-time lines and an end tag line. The constructor sizes four parallel arrays to the line
 * count and parses at once. Each block records a start line and a line count for the up
 * (last-time) side and for the down (this-time) side. A plain line becomes a one-line block shared
 * by both sides, and a tag line outside a valid section is dropped. parseDocument then appends
 * each block's text for the chosen side.
 */
package com.velrator.smc.content.merge;

import com.velrator.smc.SMCPlugin;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;

public class ConflictDocumentParser
{
	
	/**
	 * A line matches a tag only after trimming surrounding whitespace, ignoring case and with
	 * exactly the tag's length.
	 */
	final static String CONFLICTION_BEGIN_TAG="<<<<<<<Last Time Generated Code";
	final static String CONFLICTION_SPLIT_TAG="=======";
	final static String CONFLICTION_END_TAG=">>>>>>>This Time Generated Code";
	
	private IDocument conflictDocument;
	private int blockTotalCount;
	private int upBlcokLineStarts[];
	private int upBlcokLineLengths[];
	private int downBlcokLineStarts[];
	private int downBlcokLineLengths[];
	/**
	 * The line on each side whose line delimiter is left out of the copied text. Only one line per
	 * side is kept: each later conflict section overwrites it, and each plain-line block resets it
	 * to -1.
	 */
	private int trimUpBlockEnterLine;
	private int trimDownBlockEnterLine;
	
	public ConflictDocumentParser(IDocument document)
	{
		conflictDocument=document;
		blockTotalCount=0;
		trimUpBlockEnterLine=-1;
		trimDownBlockEnterLine=-1;
		// Every block uses up at least one line, so the number of blocks can never exceed the
		// number of lines.
		upBlcokLineStarts=new int[conflictDocument.getNumberOfLines()];
		upBlcokLineLengths=new int[conflictDocument.getNumberOfLines()];
		downBlcokLineStarts=new int[conflictDocument.getNumberOfLines()];
		downBlcokLineLengths=new int[conflictDocument.getNumberOfLines()];		
		parseConflictDocument();
	}
	
	public void parseDocument(IDocument document,boolean isUpDocument)
	{
		try
		{
			for(int i=0;i<blockTotalCount;i++)
			{
				// Replacing zero characters at the end of the document appends there, so the
				// blocks come out in document order.
				document.replace(document.getLength(), 0, conflictDocument.get(getBlockOffset(i,isUpDocument),getBlockLength(i,isUpDocument)));
			}			
		} catch (BadLocationException e)
		{
			SMCPlugin.logException("Fail parse document from conflict document", e);
		}
	}
	
	private int getBlockLength(int blockIndex, boolean isUpDocument)
	{
		int result=0;
		try
		{
			if(blockIndex<blockTotalCount)
			{
				int start=upBlcokLineStarts[blockIndex];
				int end=start+upBlcokLineLengths[blockIndex];
				int trimBlockEnterLine=trimUpBlockEnterLine;
				
				if(isUpDocument==false)
				{
					start=downBlcokLineStarts[blockIndex];
					end=start+downBlcokLineLengths[blockIndex];
					trimBlockEnterLine=trimDownBlockEnterLine;
				}
				
				for(int i=start;i<end;i++)
				{
					if(i==trimBlockEnterLine)
					{
						IRegion region=conflictDocument.getLineInformation(i);
						result+=region.getLength();
					}
					else
					{
						result+=conflictDocument.getLineLength(i);
					}
				} 
			}
		} catch (BadLocationException e)
		{
			SMCPlugin.logException("File to get up block length", e);
		}	
		return result;
	}

	private int getBlockOffset(int blockIndex, boolean isUpDocument)
	{
		if(blockIndex<blockTotalCount)
		{
			int lineIndex=upBlcokLineStarts[blockIndex];
			
			if(isUpDocument==false)
				lineIndex=downBlcokLineStarts[blockIndex];
			
			try
			{
				IRegion region=conflictDocument.getLineInformation(lineIndex);
				return region.getOffset();
			} catch (BadLocationException e)
			{
				SMCPlugin.logException("File to get up block offset", e);
			}
		}
		
		// An out-of-range block, or a failed lookup, yields the document end. Paired with a length
		// of 0 this copies an empty string.
		return conflictDocument.getLength();
	}

	private void parseConflictDocument()
	{
		try
		{			
			int currentLine= 0;
			int conflictionBlockMemoryIndex=0;
			int linesNumber=conflictDocument.getNumberOfLines();
			
			while(currentLine<linesNumber)
			{				
				if(matchConflictionBeginTag(currentLine))
				{
					// Remembers the block count before the section is read, so that a failed
					// section can be rolled back.
					conflictionBlockMemoryIndex=blockTotalCount;
					try
					{
						currentLine=readConflictionBlock(currentLine,linesNumber);	
					}
					catch(Exception e)
					{	
						blockTotalCount=conflictionBlockMemoryIndex;
						// A broken section drops only its begin tag line. The lines after it are
						// then read as plain blocks, and any stray split or end tag among them is
						// dropped.
						currentLine=readLineBlock(currentLine);
					}					
				}
				else
				{
					currentLine=readLineBlock(currentLine);
				}
			}
		} 	
		catch (Exception e)
		{
			// On any other failure, falls back to one block per line for the whole document,
			// identical on both sides and with no trimming.
			blockTotalCount=conflictDocument.getNumberOfLines();
			for(int i=0;i<conflictDocument.getNumberOfLines();i++)
			{
				upBlcokLineStarts[i]=i;
				upBlcokLineLengths[i]=1;
				downBlcokLineStarts[i]=i;
				downBlcokLineLengths[i]=1;
			}
			
			trimUpBlockEnterLine=-1;
			trimDownBlockEnterLine=-1;
			
			SMCPlugin.logException("Fail to get parse conflict document to blocks ", e);
		}
	}

	private int readLineBlock(int currentLine)
	{
		try
		{
			if(matchConflictionBeginTag(currentLine))	
				return ++currentLine;
			
			if(matchConflictionSplitTag(currentLine))	
				return ++currentLine;
			
			if(matchConflictionEndTag(currentLine))	
				return ++currentLine;
		}		
		catch(BadLocationException e)
		{
			SMCPlugin.logException("Fail to read line block", e);
		}
		
		upBlcokLineStarts[blockTotalCount]=currentLine;
		upBlcokLineLengths[blockTotalCount]=1;
		downBlcokLineStarts[blockTotalCount]=currentLine;
		downBlcokLineLengths[blockTotalCount]=1;
		blockTotalCount++;
		trimUpBlockEnterLine=-1;
		trimDownBlockEnterLine=-1;
		
		return ++currentLine;
	}

	private int readConflictionBlock(int beginLine, int linesNumber) throws Exception
	{
		int splitLine=readConflictionUpBlock(beginLine,linesNumber);
		int endLine=readConflictionDownBlock(splitLine,linesNumber);
		
		//up block line starts
		int lineStart=beginLine+1;
		int lineLength=splitLine-lineStart;
		
		upBlcokLineStarts[blockTotalCount]=lineStart;
		upBlcokLineLengths[blockTotalCount]=lineLength;
		
		//down block line starts
		lineStart=splitLine+1;
		lineLength=endLine-lineStart;
		downBlcokLineStarts[blockTotalCount]=lineStart;
		downBlcokLineLengths[blockTotalCount]=lineLength;
		
		blockTotalCount++;
		
		// An empty side has no last line, so no trim line is set for it.
		if(upBlcokLineLengths[blockTotalCount-1]>0)
			this.setTrimEntryLine(splitLine-1, true);
		
		if(downBlcokLineLengths[blockTotalCount-1]>0)
			this.setTrimEntryLine(endLine-1, false);
		
		
		int currentLine=endLine+1;
		
		return currentLine;
	}
	private void setTrimEntryLine(int endLine, boolean isUpBlcok)
	{
		if(isUpBlcok)
			trimUpBlockEnterLine=endLine;
		else
			trimDownBlockEnterLine=endLine;
	}

	private int readConflictionUpBlock(int beginLine, int linesNumber) throws Exception
	{
		int currentLine=beginLine+1;
		while(currentLine<linesNumber)
		{
			if(this.matchConflictionSplitTag(currentLine))
			{
				return currentLine;
			}
			else if(matchConflictionBeginTag(currentLine))
			{
				// A nested begin tag, an early end tag or running out of lines aborts the whole
				// section.
				throw new Exception("Fail to read conflict split tag");
			}
			else if(matchConflictionEndTag(currentLine))
			{
				throw new Exception("Fail to read conflict split tag");
			}
			else
				currentLine++;			
		}
		throw new Exception("Fail to read conflict split tag");
	}
	
	private int readConflictionDownBlock(int beginLine, int linesNumber) throws Exception
	{
		int currentLine=beginLine+1;
		while(currentLine<linesNumber)
		{
			if(this.matchConflictionEndTag(currentLine))
			{
				return currentLine;
			}
			else if(matchConflictionBeginTag(currentLine))
			{
				throw new Exception("Fail to read conflict end tag");
			}
			else if(matchConflictionSplitTag(currentLine))
			{
				throw new Exception("Fail to read conflict end tag");
			}
			else
				currentLine++;
		}
		throw new Exception("Fail to read conflict end tag");
	}

	private boolean matchConflictionBeginTag(int currentLine) throws BadLocationException
	{
		IRegion rg=conflictDocument.getLineInformation(currentLine);
		
		// Quick reject: a raw line shorter than the tag cannot match even before trimming.
		if(rg.getLength()<CONFLICTION_BEGIN_TAG.length())
			return false;	
		
		String lineText=getLineText(currentLine).trim();
		
		if(lineText.length()!=CONFLICTION_BEGIN_TAG.length())
			return false;
		
		return CONFLICTION_BEGIN_TAG.equalsIgnoreCase(lineText);
	}
	
	private boolean matchConflictionSplitTag(int currentLine) throws BadLocationException
	{
		IRegion rg=conflictDocument.getLineInformation(currentLine);
		
		if(rg.getLength()<CONFLICTION_SPLIT_TAG.length())
			return false;	
		
		String lineText=getLineText(currentLine).trim();
		
		if(lineText.length()!=CONFLICTION_SPLIT_TAG.length())
			return false;
		
		return CONFLICTION_SPLIT_TAG.equalsIgnoreCase(lineText);
	}
	
	private boolean matchConflictionEndTag(int currentLine) throws BadLocationException
	{
		IRegion rg=conflictDocument.getLineInformation(currentLine);
		
		if(rg.getLength()<CONFLICTION_END_TAG.length())
			return false;	
		
		String lineText=getLineText(currentLine).trim();
		
		if(lineText.length()!=CONFLICTION_END_TAG.length())
			return false;
		
		return CONFLICTION_END_TAG.equalsIgnoreCase(lineText);
	}
	
	private String getLineText(int lineNumber) throws BadLocationException
	{
		if(lineNumber<conflictDocument.getNumberOfLines())
		{
			IRegion r=conflictDocument.getLineInformation(lineNumber);
			return conflictDocument.get(r.getOffset(), r.getLength());
		}
		return "";	
	}	
}

package com.velrator.smc.content.merge;

import com.velrator.smc.SMCPlugin;

import org.eclipse.compare.rangedifferencer.IRangeComparator;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;

/**
 * Diff and merge between blocks.
 * A block consists of line or group of lines. 
 * One group of lines surround by comment tag, indicate it as a block.
 *
 */
@SuppressWarnings("restriction")
class DocumentMultiLineComparator implements IDocBlockComparator
{
	/**
	 * Begin comment tag.
	 */
	final static String MERGE_BEGIN_TAG = "/* Start user code */";
	
	/**
	 * End comment tag.
	 */
	final static String MERGE_END_TAG = "/* End user code */";
	
	/**
	 * Total block count.
	 */
	private int blockTotalCount;
	
	/**
	 * Block line offsets.
	 */
	private int[] blcokLineOffsets;
	
	/**
	 * Block line lengths
	 */
	private int[] blcokLineLengths;
	
	/**
	 * Document
	 */
	private IDocument document;
	
	/**
	 * Constructor, with document param.
	 * @param document document
	 */
	public DocumentMultiLineComparator(IDocument document)
	{
		this.document = document;
		blockTotalCount = 0;
		// Each block takes at least one line, so the block count never exceeds the line count used
		// to size the arrays.
		blcokLineOffsets = new int[document.getNumberOfLines()];
		blcokLineLengths = new int[document.getNumberOfLines()];
		parseDocument();
	}
	
	/**
	 * Parse blocks with document
	 */
	private void parseDocument()
	{
		try {
			// line index
			int lineIndex = 0;
			// block memory
			int blockTotalCountMemory = 0;
			// line max number.
			int lineNumbers = document.getNumberOfLines();
			
			//Iterate all lines.
			while(lineIndex < lineNumbers)
			{
				// match begin tag.
				if(matchMergeBeginTag(lineIndex))
				{
					// remember block total number before merge.
					blockTotalCountMemory = blockTotalCount;
					// On a nested or missing end tag, the begin-tag line becomes a single-line
					// block and scanning resumes at the next line, so the lines inside are
					// compared one by one.
					try
					{
						// read merge block
						lineIndex = readMergeBlock(lineIndex, lineNumbers);
						//continue next
						continue;
					}catch(Exception ex)
					{
						// roll back block memory
						blockTotalCount = blockTotalCountMemory;
						// if read merge block fail. just take this line as block.
						lineIndex = readLineBlock(lineIndex);
					}
				}else
				{
					lineIndex = readLineBlock(lineIndex);
				}
			}// while end
		}catch(Exception ex)
		{
			// else just take each line as a block.
			blockTotalCount = document.getNumberOfLines();
			// Fallback on a read error is one block per line. With no block of two or more lines,
			// isInMergeBlock is false everywhere and nothing is merged.
			for(int lineIndex = 0; lineIndex < document.getNumberOfLines(); lineIndex++)
			{
				
				blcokLineOffsets[lineIndex] = lineIndex;
				blcokLineLengths[lineIndex] = 1;
			}
			
			SMCPlugin.logException("Fail to get parse document to blocks ", ex);
		}
	}
	
	/**
	 * Read line as a block
	 * @param lineIndex lineIndex
	 * @return new lineIndex value
	 */
	private int readLineBlock(int lineIndex)
	{
		blcokLineOffsets[blockTotalCount] = lineIndex;
		blcokLineLengths[blockTotalCount] = 1;
		blockTotalCount++;
		
		return ++lineIndex;
	}
	
	/**
	 * Read merge block from the document.
	 * @param lineIndex lineIndex 
	 * @param linesStopNum linesStopNum
	 * @return new lineIndex value.
	 */
	private int readMergeBlock(int lineIndex, int linesStopNum) throws Exception
	{
		for(int index = lineIndex + 1; index < linesStopNum; index++)
		{
			// match end tag.
			if(matchMergeEndTag(index))
			{
				// The block runs from the begin tag line through the end tag line inclusive. Tags
				// on lines 4 and 9 give offset 4 and length 6, and scanning continues at line 10.
				blcokLineOffsets[blockTotalCount] = lineIndex;
				blcokLineLengths[blockTotalCount] = index - lineIndex + 1;
				blockTotalCount++;
				
				return ++index;
				
			}else if(matchMergeBeginTag(index)) // match begin tag again
			{
				throw new Exception("Fail to read merge end tag");
			}
		}
		
		// no end tag found in the remaining lines.
		throw new Exception("Fail to read merge end tag");
	}
	
	/**
	 * Match begin tag.
	 * @param lineIndex line index
	 * @return boolean
	 * @throws BadLocationException exception
	 */
	private boolean matchMergeBeginTag(int lineIndex) throws BadLocationException
	{
		IRegion lineRegion = document.getLineInformation(lineIndex);
		// The tag may be surrounded by whitespace but must be the only text on its line; case is
		// ignored.
		if(lineRegion.getLength() < MERGE_BEGIN_TAG.length()) return false;
		String lineText = getLineText(lineIndex).trim();
		if(lineText.length() != MERGE_BEGIN_TAG.length()) return false;
		return MERGE_BEGIN_TAG.equalsIgnoreCase(lineText);
	}
	
	/**
	 * Match end tag.
	 * @param lineIndex line index
	 * @return boolean
	 * @throws BadLocationException exception
	 */
	private boolean matchMergeEndTag(int lineIndex) throws BadLocationException
	{
		IRegion lineRegion = document.getLineInformation(lineIndex);
		if(lineRegion.getLength() < MERGE_END_TAG.length()) return false;
		String lineText = getLineText(lineIndex).trim();
		if(lineText.length() != MERGE_END_TAG.length()) return false;
		return MERGE_END_TAG.equalsIgnoreCase(lineText);
	}

	/**
	 * Get line text
	 * @param lineIndex lineIndex
	 * @return line text
	 * @throws BadLocationException exception
	 */
	private String getLineText(int lineIndex) throws BadLocationException
	{
		if(lineIndex < document.getNumberOfLines())
		{
			IRegion r = document.getLineInformation(lineIndex);
			return document.get(r.getOffset(), r.getLength());
		}
		return "";
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getRangeCount() {
		return blockTotalCount;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean rangesEqual(int thisIndex, IRangeComparator otherComparator, int otherIndex) {
		try {
			if(!(otherComparator instanceof DocumentMultiLineComparator)) return false;
			// Blocks compare by full text including line delimiters, so a last line without a
			// delimiter differs from the same line with one. Comparators of any other type never
			// match.
			return extractBlock(thisIndex).equals(((DocumentMultiLineComparator) otherComparator).extractBlock(otherIndex));
		} catch (Exception e) {
			SMCPlugin.logException("Fail to compare blocks", e);
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean skipRangeComparison(int length, int maxLength, IRangeComparator other) {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IDocument getDocument() {
		return document;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getOffset(int blockIndex) {
		if(blockIndex < blockTotalCount)
		{
			try
			{
				int lineIndex = blcokLineOffsets[blockIndex];
				IRegion r = document.getLineInformation(lineIndex);
				return r.getOffset();
			}catch(BadLocationException ex)
			{
				SMCPlugin.logException("Fail to get block offset", ex);
			}
		}
		// An index past the last block maps to the document end, so the last block's length
		// reaches the end of the document.
		return document.getLength();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getLength(int blockIndex) {
		// The length includes the trailing delimiter, since it runs to the next block's start.
		// Starts at 100 and 130 give 30.
		return getOffset(blockIndex + 1) - getOffset(blockIndex);
	}
	
	/**
	 * Extract block text.
	 * @param blockIndex
	 * @return
	 */
	private String extractBlock(int blockIndex)
	{
		String resultString = "";
		try {
			if(blockIndex < blockTotalCount)
			{
				int lineCount = blcokLineLengths[blockIndex];
				int lineStart = blcokLineOffsets[blockIndex];
				int lineEnd = lineStart + lineCount;
		 
				for(; lineStart < lineEnd; lineStart++)
				{
					resultString += document.get(document.getLineOffset(lineStart), document.getLineLength(lineStart));
				}
				return resultString;
			}
		} catch (Exception e) {
			SMCPlugin.logException("Fail to read block from document", e);
		}
		return resultString;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getLineOffset(int blockIndex) {
		if(blockIndex < blockTotalCount)
		{
			return blcokLineOffsets[blockIndex];
		}
		// Past the last block this returns the line count, matching getOffset's document end.
		return document.getNumberOfLines();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getLineLength(int blockIndex) {
		if(blockIndex < blockTotalCount)
		{
			return blcokLineLengths[blockIndex];
		}
		return 0;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isInMergeBlock(int blockIndex, int blockCount) {
		// Only a tagged region yields a block of two or more lines. A count of 0 returns false.
		for(int blockStart = blockIndex, blockEnd = blockStart + blockCount; blockStart < blockEnd; blockStart++)
		{
			if(this.blcokLineLengths[blockStart] >= 2) return true;
		}
		return false;
	}
}

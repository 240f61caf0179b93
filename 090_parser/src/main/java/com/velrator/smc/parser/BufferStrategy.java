/*
 * Holds the whole input as a char array and hands it to a scanner one character at a time,
 * tracking a 1-based line number and a column within the line. The stream constructor reads the
 * input fully in 4096-byte chunks and decodes the bytes with the platform default charset, while
 * the array constructor uses the given array directly. getChar advances and updates the position,
 * peekChar looks ahead or behind without moving, and reset rewinds to the start.
 */
package com.velrator.smc.parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BufferStrategy {

	private char[] _buf;

	public BufferStrategy(InputStream is) {
		byte[] _buf_temp = null;
		try {
			ByteArrayOutputStream _out = new ByteArrayOutputStream();
			byte[] _chunk = new byte[4096];
			int _n;
			// Reads until read returns -1, so the whole stream is buffered in memory before any
			// character is handed out.
			while ((_n = is.read(_chunk, 0, _chunk.length)) != -1) {
				_out.write(_chunk, 0, _n);
			}
			_buf_temp = _out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally
		{
			_buf = new String(_buf_temp).toCharArray();	
		}
	}
	public BufferStrategy(char[] buf) {
		
		this._buf = buf;
	}

	
	private int _lineNo = 1;
	private int _linePos = 0;
	/**
	 * Delays the line increment: a '\n' is reported on its own line, and the counter moves only
	 * when the next character is read.
	 */
	private boolean _nextLine = false;

	public int get_lineNo() {
		return _lineNo;
	}

	public int get_linePos() {
		return _linePos;
	}

	private int _index = 0;

	/**
	 * Returned once the index passes the end of the buffer, so callers compare against this
	 * constant to detect the end.
	 */
	public static final char EOF = (char) 0xffff;

	public char getChar() {
		if (_index < _buf.length) {
			char ret = _buf[_index++];
			if (_nextLine) {
				_nextLine = false;
				_lineNo++;
				_linePos = 0;
			}
			if (ret == '\n') {
				_nextLine = true;
			}
			_linePos ++ ;
			return ret;
		} else {
			return EOF;
		}

	}

	/**
	 * Skips one character and moves only the column, without checking for '\n', so _lineNo and
	 * _nextLine are left as they were.
	 */
	public void nextChar() {
		if (_index < _buf.length) {
			_index++;
			_linePos++;			
		}
	}

	public void nextChar(int i) {
		// Moves only if the whole step fits. Landing exactly on the end is allowed, and after that
		// getChar returns EOF.
		if (_index + i <= _buf.length) {
			_index += i;
			_linePos+= i;
		}
	}

	public void prevChar() {
		if (_index > 0) {
			_index--;
			_linePos--;
		}
	}

	/**
	 * The offset is relative to the next unread character: peekChar(0) is what getChar would
	 * return next, and peekChar(-1) is the last one returned.
	 */
	public char peekChar(int i) {
		if (_index + i < 0 || _index + i >= _buf.length)
			return EOF;
		return _buf[_index + i];
	}

	public void reset() {
		_lineNo = 1;
		_linePos = 0;
		_index = 0;
		_nextLine = false;
	}

}

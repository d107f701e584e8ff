package com.esri.arcgis.discovery.admin.rest.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Keeps what the filter chain writes, so that the OutputFormatterFilter's handlers write the real response.
 * The handlers find the request's wrapper through takeCurrent(), on the same thread.
 */
public class OutputCaptureResponseWrapper extends HttpServletResponseWrapper {
	/**
	 * One wrapper per thread: the constructor sets it and takeCurrent clears it.
	 */
	private static final ThreadLocal<OutputCaptureResponseWrapper> CURRENT = new ThreadLocal<OutputCaptureResponseWrapper>();
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private PrintWriter writer = null;
	private String contentType = null;

	/**
	 * Bytes from this stream and from the writer land in the same buffer.
	 */
	private final ServletOutputStream stream = new ServletOutputStream() {
		@Override
		public void write(int b) {
			buffer.write(b);
		}

		@Override
		public boolean isReady() {
			return true;
		}

		@Override
		public void setWriteListener(WriteListener listener) {
		}
	};

	public OutputCaptureResponseWrapper(HttpServletResponse response) {
		super(response);
		// A later wrapper on the same thread replaces this one.
		CURRENT.set(this);
	}

	/** The wrapper that this thread's request last created, or null; it is handed out once. */
	public static OutputCaptureResponseWrapper takeCurrent() {
		OutputCaptureResponseWrapper wrapper = CURRENT.get();
		// Removed so that a later request on the same pooled thread never finds this wrapper.
		CURRENT.remove();
		return wrapper;
	}

	@Override
	public ServletOutputStream getOutputStream() {
		return stream;
	}

	@Override
	public PrintWriter getWriter() throws UnsupportedEncodingException {
		if (writer == null) {
			// Always UTF-8, whatever encoding the chain sets; characters reach the buffer only on
			// flush.
			writer = new PrintWriter(new OutputStreamWriter(buffer, "UTF-8"));
		}
		return writer;
	}

	@Override
	public void setContentType(String type) {
		// Kept here only; the wrapped response never sees it.
		contentType = type;
	}

	@Override
	public String getContentType() {
		return contentType;
	}

	@Override
	public void flushBuffer() {
		if (writer != null) {
			writer.flush();
		}
	}

	@Override
	public void resetBuffer() {
		// Pending writer characters are flushed first, so the reset discards them too.
		flushBuffer();
		buffer.reset();
	}

	@Override
	public void reset() {
		resetBuffer();
		contentType = null;
	}

	@Override
	public boolean isCommitted() {
		// Nothing reaches the client yet, so the chain may still reset or forward.
		return false;
	}

	/** What the chain wrote, as text. */
	public String getCapturedOutput() throws IOException {
		// Flushes so that characters still held by the writer are included.
		flushBuffer();
		return buffer.toString("UTF-8");
	}
}

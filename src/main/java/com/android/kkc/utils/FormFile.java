package com.android.kkc.utils;

import java.io.File;

/**
 * A file to upload in a multipart form: its name, its content, the form field and its type.
 */
public class FormFile {
	private final String filename;
	private final File file;
	private final String parameterName;
	private final String contentType;

	public FormFile(String filename, File file, String parameterName, String contentType) {
		this.filename = filename;
		this.file = file;
		this.parameterName = parameterName;
		this.contentType = contentType;
	}

	public String getFilename() {
		return filename;
	}

	public File getFile() {
		return file;
	}

	public String getParameterName() {
		return parameterName;
	}

	public String getContentType() {
		return contentType;
	}
}

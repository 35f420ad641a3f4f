package com.android.kkc.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.util.Map;

/**
 * Sends a multipart/form-data POST straight over a socket, for uploads.
 */
public class SocketHttpRequester {
	private static final String BOUNDARY = "---------7da2137580612";

	/** Posts the fields and the file to the url and answers the body of the reply. */
	public static String post(String path, Map<String, String> params, FormFile file)
			throws Exception {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			text.append("--").append(BOUNDARY).append("\r\n");
			text.append("Content-Disposition: form-data; name=\"").append(entry.getKey())
					.append("\"\r\n\r\n");
			text.append(entry.getValue()).append("\r\n");
		}
		String fileHead = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
				+ file.getParameterName() + "\"; filename=\"" + file.getFilename()
				+ "\"\r\nContent-Type: " + file.getContentType() + "\r\n\r\n";
		String end = "\r\n--" + BOUNDARY + "--\r\n";
		byte[] head = (text + fileHead).getBytes("UTF-8");
		long length = head.length + file.getFile().length() + end.length();

		URL url = new URL(path);
		int port = url.getPort() == -1 ? 80 : url.getPort();
		Socket socket = new Socket(url.getHost(), port);
		try {
			OutputStream out = socket.getOutputStream();
			String request = "POST " + url.getFile() + " HTTP/1.1\r\n"
					+ "Host: " + url.getHost() + ":" + port + "\r\n"
					+ "Content-Type: multipart/form-data; boundary=" + BOUNDARY + "\r\n"
					+ "Content-Length: " + length + "\r\n"
					+ "Connection: close\r\n\r\n";
			out.write(request.getBytes("UTF-8"));
			out.write(head);
			InputStream in = new FileInputStream(file.getFile());
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			out.write(end.getBytes("UTF-8"));
			out.flush();

			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			InputStream answer = socket.getInputStream();
			while ((len = answer.read(buffer)) != -1) {
				reply.write(buffer, 0, len);
			}
			String response = new String(reply.toByteArray(), "UTF-8");
			if (!response.startsWith("HTTP/1.1 200") && !response.startsWith("HTTP/1.0 200")) {
				throw new Exception("upload failed: " + response);
			}
			return response.substring(response.indexOf("\r\n\r\n") + 4);
		} finally {
			socket.close();
		}
	}
}

/*
 * Uploads two small files through CheckActivity's uploadFile and uploadZip to the server's
 * uploadPhoto action. After each upload it checks, through myInfo and the introUpload path, that
 * the file became user 1's photo byte for byte.
 */
package com.android.kkc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.android.kkc.Activity.CheckActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import cn.sharesdk.R;

/** Job 23: CheckActivity's two uploads keep the file as the user's photo. */
public class UploadTest extends AppTest {

	private static String photo() throws Exception {
		// myInfo answers with a JSON array, and the photo name is read from its first object.
		return JSON.parseArray(ask("myInfo", "userId=1")).getJSONObject(0).getString("photo");
	}

	private static void assertKeptAsPhoto(String before, byte[] sent) throws Exception {
		String now = photo();
		assertNotEquals(before, now);
		assertArrayEquals(sent, new URL("http://127.0.0.1:" + port + "/introUpload/" + now).openStream().readAllBytes());
	}

	/** uploadFile (raw socket) and uploadZip (httpmime) each replace user 1's photo with the file sent. */
	@Test
	public void uploadsBecomeTheUsersPhoto() throws Exception {
		loggedIn("1");
		CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
		waitFor(() -> "张三".equals(((EditText) check.findViewById(R.id.check_tname)).getText().toString()));
		String url = "http://127.0.0.1:" + port + "/tranAction!uploadPhoto.action";
		File file = File.createTempFile("photo", ".png");
		// Both payloads start with the same PNG signature byte but differ in their tails and
		// lengths, so the second upload cannot match the first file.
		byte[] first = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
		Files.write(file.toPath(), first);
		String before = photo();
		check.uploadFile(file, url);
		assertKeptAsPhoto(before, first);
		byte[] second = {(byte) 0x89, 'P', 'N', 'G', 9, 8, 7, 6, 5};
		Files.write(file.toPath(), second);
		// Read again so the second check compares against the photo left by the first upload.
		before = photo();
		check.uploadZip(file, url);
		assertKeptAsPhoto(before, second);
	}
}

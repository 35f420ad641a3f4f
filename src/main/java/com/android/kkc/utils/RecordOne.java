package com.android.kkc.utils;

/**
 * One row of a list the server sends: a record, a log of a record, a message or a dictionary entry; fastjson fills the fields that the answer names.
 */
public class RecordOne {
	String id;
	String dialogId;
	String daylogId;
	String title;
	String content;
	String createDate;
	String address;
	String image;
	String dicTtemName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDialogId() {
		return dialogId;
	}

	public void setDialogId(String dialogId) {
		this.dialogId = dialogId;
	}

	public String getDaylogId() {
		return daylogId;
	}

	public void setDaylogId(String daylogId) {
		this.daylogId = daylogId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getDicTtemName() {
		return dicTtemName;
	}

	public void setDicTtemName(String dicTtemName) {
		this.dicTtemName = dicTtemName;
	}
}

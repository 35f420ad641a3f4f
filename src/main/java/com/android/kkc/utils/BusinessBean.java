/*
 * Serializable data holder for one business entry, made of ten String fields with no validation or
 * conversion. Dates, price and popularity are kept as raw text. Both constructors are
 * package-private, so only code in com.android.kkc.utils can create instances, and every other
 * caller works through the public getters and setters.
 */
package com.android.kkc.utils;

import java.io.Serializable;

public class BusinessBean implements Serializable {
	String id;
	String name;
	String address;
	String type;
	String startDate;
	String endDate;
	String srcLanName;
	String targetLanName;
	String price;
	String popular;

	public String getPopular() {
		return popular;
	}

	public void setPopular(String popular) {
		this.popular = popular;
	}

	BusinessBean() {

	}

	/**
	 * The argument order does not follow the field order: name through endDate come first, then
	 * price, the two language names, id and popular. Callers must pass arguments in this exact
	 * order, because swapped Strings still compile.
	 */
	BusinessBean(String name, String address, String type, String startDate,
			String endDate, String price, String srcLanName,
			String targetLanName, String id, String popular) {
		this.popular = popular;
		this.id = id;

		this.name = name;
		this.address = address;
		this.type = type;
		this.startDate = startDate;
		this.endDate = endDate;
		this.price = price;

		this.srcLanName = srcLanName;
		this.targetLanName = targetLanName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return this.address;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getStartDate() {
		return this.startDate;
	}
	
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getEndDate() {
		return this.endDate;
	}

	public void setSrcLanName(String srcLanName) {
		this.srcLanName = srcLanName;
	}

	public String getSrcLanName() {
		return this.srcLanName;
	}

	public void setTargetLanName(String targetLanName) {
		this.targetLanName = targetLanName;
	}

	public String getTargetLanName() {
		return this.targetLanName;
	}
}

/*
 * Pairs a String name with an int image value, and the int defaults to 0 until setImage runs.
 */
package com.valtefen.vkthpl.model;

public class CategroiesImgName {

	private int Image;
	private String Name;
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		this.Name = name;
	}
	public int getImage() {
		return Image;
	}
	public void setImage(int image) {
		this.Image = image;
	}
}

package com.evberio.commonzp.entity;

/**
 * One row of the popup menu: icon and text resource ids.
 */
public class PopupItemInfo {
	private int imageRes;
	private int txtRes;

	public int getImageRes() {
		return imageRes;
	}

	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}

	public int getTxtRes() {
		return txtRes;
	}

	public void setTxtRes(int txtRes) {
		this.txtRes = txtRes;
	}
}

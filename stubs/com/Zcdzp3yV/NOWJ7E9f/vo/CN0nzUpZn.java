// Stand-in for the second pay SDK's order.
package com.Zcdzp3yV.NOWJ7E9f.vo;

public class CN0nzUpZn {
	private String title;
	private String game_name;
	private String item_name;
	private String price;
	private String service_text;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGameName() {
		return game_name;
	}

	public void setGameName(String game_name) {
		this.game_name = game_name;
	}

	public String getItemName() {
		return item_name;
	}

	public void setItemName(String item_name) {
		this.item_name = item_name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setServiceText(String service_text) {
		this.service_text = service_text;
	}
}

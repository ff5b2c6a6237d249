// Stand-in for the Xiaomi game SDK's order.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
	private String cp_order_id;
	private String product_code;
	private int count;

	public void setCpOrderId(String cp_order_id) {
		this.cp_order_id = cp_order_id;
	}

	public String getCpOrderId() {
		return cp_order_id;
	}

	public void setProductCode(String product_code) {
		this.product_code = product_code;
	}

	public String getProductCode() {
		return product_code;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}

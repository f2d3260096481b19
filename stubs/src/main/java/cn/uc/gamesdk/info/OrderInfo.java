// Stand-in for the UC game SDK (sign-in and billing, not rebuilt here): the order of a payment made.
package cn.uc.gamesdk.info;

public class OrderInfo {
	private final String orderId;
	private final double orderAmount;

	public OrderInfo(String orderId, double orderAmount) {
		this.orderId = orderId;
		this.orderAmount = orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public double getOrderAmount() {
		return orderAmount;
	}

	public String getPayWay() {
		return "";
	}

	public String getPayWayName() {
		return "";
	}
}

/*
 * Reads the status, order string and signing key of one reply; nothing is checked or decoded here.
 */
package unnamed;

/**
 * Reply of /pay/PayGet: the order to hand to the payment service (the signed order string, or the
 * bank card transaction number for PayType 2) and the key that checks the result's signature.
 */
public final class PayTask2 {
	public LoadResult status;
	public String orderInfo;
	public String signKey;

	public PayTask2(JsonObject json) throws JsonException {
		status = new LoadResult(json.getObject("StatusInfo"));
		orderInfo = json.getString("OrderInfo");
		signKey = json.getString("SignKey");
	}
}

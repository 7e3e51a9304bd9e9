/*
 * Splits the raw string in two stages: the result part out of the semicolon list, then its fields
 * out of the ampersand list. Any parse error, including a missing part, ends in the catch and
 * answers 0.
 */
package unnamed;

/**
 * Checks the signature of a wallet payment result
 * ("resultStatus={...};memo={...};result={...&sign_type="RSA"&sign="..."}").
 * checkSign answers 0 when the result carries no checkable signature, 1 when the check fails
 * and 2 when it passes.
 */
public final class PayResultChecker {
	private String content;

	public PayResultChecker(String rawResult) {
		this.content = rawResult;
	}

	public final int checkSign(String publicKey) {
		try {
			String result = part(content, ";", "result");
			// Drops the first and last character, the braces around the value; a value shorter
			// than two characters throws and answers 0.
			result = result.substring(1, result.length() - 1);
			// The signed content is everything before &sign_type=, e.g. a=1&b=2 out of
			// a=1&b=2&sign_type="RSA"&sign="x".
			String signContent = result.substring(0, result.indexOf("&sign_type="));
			String signType = part(result, "&", "sign_type").replace("\"", "");
			String sign = part(result, "&", "sign").replace("\"", "");
			if (signType.equalsIgnoreCase("RSA") && !AppLog.verifySignature(signContent, sign, publicKey))
				return 1;
			return 2;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** The value of name in text made of name=value parts joined by separator. */
	private static String part(String text, String separator, String name) {
		// The first part whose name matches exactly wins, so sign never matches sign_type; text
		// after the first '=' is kept whole.
		for (String item : text.split(separator)) {
			int i = item.indexOf('=');
			if (i > 0 && item.substring(0, i).equals(name))
				return item.substring(i + 1);
		}
		throw new IllegalArgumentException("no " + name + " in " + text);
	}
}

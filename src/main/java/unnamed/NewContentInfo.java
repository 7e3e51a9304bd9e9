/*
 * Plain carrier with public fields and no checks.
 */
package unnamed;

/**
 * One new-content or push message on its way from the checker to the notification, the alert and
 * main. zhuiType 1 opens the item zhuiId, 2 opens the group zhuiId.
 */
public final class NewContentInfo {
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	/**
	 * Lists every field for logging; string concatenation prints a null newContent as "null".
	 */
	@Override
	public String toString() {
		return "NewContentInfo[scId=" + scId + ", softId=" + softId + ", newLastId=" + newLastId
				+ ", newContent=" + newContent + ", zhuiType=" + zhuiType + ", zhuiId=" + zhuiId + "]";
	}
}

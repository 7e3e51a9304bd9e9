/*
 * A plain value holder for one file part. The constructor stores the byte array reference as
 * passed, so later changes to that array show through.
 */
package unnamed;

/**
 * One file of a multipart/form-data post.
 */
public final class UploadFile {
	public String fieldName;
	public String fileName;
	public String contentType;
	public byte[] content;

	public UploadFile(String fieldName, String fileName, String contentType, byte[] content) {
		this.fieldName = fieldName;
		this.fileName = fileName;
		this.contentType = contentType;
		this.content = content;
	}
}

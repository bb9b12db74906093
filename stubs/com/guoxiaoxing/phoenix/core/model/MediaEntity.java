// Replacement for the Phoenix media library com.guoxiaoxing.phoenix (not served by any registry): description of one picked media file.
package com.guoxiaoxing.phoenix.core.model;

public class MediaEntity {

    private String localPath;
    private String compressPath;
    private long duration;
    private int fileType;
    private String mimeType;
    private long size;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getLocalPath() {
        return localPath;
    }

    /** The compressed file, or the original when no compression was needed. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** Duration in ms. */
    public long getDuration() {
        return duration;
    }

    public int getFileType() {
        return fileType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    public static final class Builder {
        private final MediaEntity entity = new MediaEntity();

        public Builder localPath(String localPath) {
            entity.localPath = localPath;
            return this;
        }

        public Builder duration(long duration) {
            entity.duration = duration;
            return this;
        }

        public Builder fileType(int fileType) {
            entity.fileType = fileType;
            return this;
        }

        public Builder mimeType(String mimeType) {
            entity.mimeType = mimeType;
            return this;
        }

        public Builder size(long size) {
            entity.size = size;
            return this;
        }

        public MediaEntity build() {
            return entity;
        }
    }
}
